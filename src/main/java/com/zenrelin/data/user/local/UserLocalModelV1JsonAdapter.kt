/*
 * Converts UserLocalModelV1 to and from JSON through Moshi, using snake_case keys for the name and
 * id fields. fromJson accepts fields in any order: it matches each key against a fixed options
 * table, collects values in local variables and builds the model only after the object closes.
 * toJson writes the seven keys in one fixed order. Required and optional fields go through two
 * String adapters taken from the same Moshi instance.
 */
package com.zenrelin.data.user.local

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserLocalModelV1JsonAdapter(moshi: Moshi) : JsonAdapter<UserLocalModelV1>() {
    /**
     * The index order must match the branches in fromJson: selectName gives 0 for email through 6
     * for phone, and -1 for any key not listed.
     */
    private val options = JsonReader.Options.of(
        "email",
        "first_name",
        "last_name",
        "user_id",
        "birthday",
        "gender",
        "phone"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "birthday")

    override fun fromJson(reader: JsonReader): UserLocalModelV1 {
        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var userId: String? = null
        var birthday: String? = null
        var gender: String? = null
        var phone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required key that is present but holds JSON null fails at once, and the error
                // names both the Kotlin property and the JSON key.
                0 -> email = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "email",
                        "email",
                        reader
                    )
                1 -> firstName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "firstName",
                        "first_name",
                        reader
                    )
                2 -> lastName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "lastName",
                        "last_name",
                        reader
                    )
                3 -> userId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "userId",
                        "user_id",
                        reader
                    )
                // Optional fields take null or may be absent. If a key appears twice, the later
                // value overwrites the earlier one.
                4 -> birthday = nullableStringAdapter.fromJson(reader)
                5 -> gender = nullableStringAdapter.fromJson(reader)
                6 -> phone = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is consumed together with its value so the reader is
                    // positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared throws missingProperty. For example,
        // {"email":"a","first_name":"b","last_name":"c"} fails on userId, while birthday, gender
        // and phone stay null.
        return UserLocalModelV1(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            firstName = firstName ?: throw Util.missingProperty(
                "firstName",
                "first_name",
                reader
            ),
            lastName = lastName ?: throw Util.missingProperty(
                "lastName",
                "last_name",
                reader
            ),
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
            birthday = birthday,
            gender = gender,
            phone = phone
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserLocalModelV1?) {
        if (value_ == null) {
            // A null model is rejected here, so callers that need null written must wrap this
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written with the same snake_case names that fromJson looks up, so this output
        // reads back through this adapter.
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("first_name")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("birthday")
        nullableStringAdapter.toJson(writer, value_.birthday)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value_.gender)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserLocalModelV1)"
    }
}
