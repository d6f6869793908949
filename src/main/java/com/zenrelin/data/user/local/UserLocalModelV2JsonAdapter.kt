/*
 * Converts UserLocalModelV2 to and from JSON through Moshi, using camelCase keys where V1 uses
 * snake_case. fromJson looks up each key in a fixed options table, stores each value in a local
 * variable and builds the model once the object ends, so field order does not matter. toJson emits
 * all seven keys in declaration order, sending required fields through one String adapter and
 * optional ones through a nullable adapter.
 */
package com.zenrelin.data.user.local

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserLocalModelV2JsonAdapter(moshi: Moshi) : JsonAdapter<UserLocalModelV2>() {
    /**
     * selectName returns the position in this list, 0 for email through 6 for phone, and -1 for
     * anything else. Reordering the list without reordering the when branches would store values
     * in the wrong fields.
     */
    private val options = JsonReader.Options.of(
        "email",
        "firstName",
        "lastName",
        "userId",
        "birthday",
        "gender",
        "phone"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "birthday")

    override fun fromJson(reader: JsonReader): UserLocalModelV2 {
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
                // A required field given as an explicit JSON null throws unexpectedNull straight
                // away, before the rest of the object is read.
                0 -> email = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "email",
                        "email",
                        reader
                    )
                1 -> firstName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "firstName",
                        "firstName",
                        reader
                    )
                2 -> lastName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "lastName",
                        "lastName",
                        reader
                    )
                3 -> userId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "userId",
                        "userId",
                        reader
                    )
                // Optional fields keep null when their key is absent or null. Any repeated key
                // keeps the last value read.
                4 -> birthday = nullableStringAdapter.fromJson(reader)
                5 -> gender = nullableStringAdapter.fromJson(reader)
                6 -> phone = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both the name and its value keeps the reader in step. A V1 key such
                    // as first_name ends up here because it matches nothing in the list.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never arrived throws missingProperty. For example, a V1 object
        // {"email":"a","first_name":"b","last_name":"c","user_id":"d"} leaves firstName null, so
        // the read fails on firstName.
        return UserLocalModelV2(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            firstName = firstName ?: throw Util.missingProperty(
                "firstName",
                "firstName",
                reader
            ),
            lastName = lastName ?: throw Util.missingProperty(
                "lastName",
                "lastName",
                reader
            ),
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            birthday = birthday,
            gender = gender,
            phone = phone
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserLocalModelV2?) {
        if (value_ == null) {
            // The null check comes before beginObject, so nothing is written for a null model.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        // camelCase keys are written, matching the names fromJson reads, so output from this
        // adapter round-trips through it.
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("userId")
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
        return "GeneratedJsonAdapter(UserLocalModelV2)"
    }
}
