/*
 * Converts UpdateAddressRequestNetModel to and from a JSON object with the keys address_id and
 * address. The id goes through a String adapter and the address goes through a nested
 * AddressRequestNetModel adapter. Both adapters are looked up once from the Moshi instance when
 * this adapter is built, and every call reuses them. Reading requires both keys with non-null
 * values, and writing always emits both keys in that fixed order.
 */
package com.zenrelin.data.user.net.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class UpdateAddressRequestNetModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateAddressRequestNetModel>() {
    /**
     * Positions here are what selectName returns, so 0 means address_id and 1 means address;
     * reordering these strings changes which branch in fromJson handles each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "address_id",
            "address"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    private val addressRequestNetModelAdapter: JsonAdapter<AddressRequestNetModel> =
            moshi.adapter<AddressRequestNetModel>(AddressRequestNetModel::class.java, emptySet(),
            "address")

    override fun toString(): String = "GeneratedJsonAdapter(UpdateAddressRequestNetModel)"

    override fun fromJson(reader: JsonReader): UpdateAddressRequestNetModel {
        var id: String? = null
        var address: AddressRequestNetModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields 0 or 1 for the two known keys and -1 for any other key, whose name
            // and whole value are skipped so the loop stays on the next name.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here right away, while a key that appears twice
                    // simply overwrites the earlier value.
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id",
                            "address_id", reader)
                }
                1 -> {
                    address = addressRequestNetModelAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "address", "address", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are caught only here, after the object has closed, so {"address_id":"7"}
        // reads the id and then fails because address is missing.
        return UpdateAddressRequestNetModel(
            id = id ?: throw missingProperty("id", "address_id", reader),
            address = address ?: throw missingProperty("address", "address", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateAddressRequestNetModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("address")
        addressRequestNetModelAdapter.toJson(writer, value_.address)
        writer.endObject()
    }
}
