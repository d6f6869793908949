/*
 * Converts CardNetModel objects to and from JSON objects with snake_case keys for the Moshi
 * library. Writing emits all 23 keys in a fixed order through per-type delegate adapters. Reading
 * walks the object once and matches each key against a shared options table, whose positions drive
 * the when branches. A bit mask records which properties with constructor defaults were seen, and
 * it decides between the primary constructor and a defaults constructor that is found by
 * reflection and cached across calls. The keys id, brand, fingerprint and last4 have no default
 * and must be present and non-null.
 */
package com.zenrelin.data.stripe.net.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * Delegate adapters are obtained from the given Moshi instance once, at construction, so toJson
 * and fromJson do no lookups per call.
 */
class CardNetModelJsonAdapter(moshi: Moshi) : JsonAdapter<CardNetModel>() {

    @Volatile
    private var constructorRef: Constructor<CardNetModel>? = null
    /**
     * Key positions here must match the when branches in fromJson and the bit positions in the
     * mask. The key at index n clears bit 1 shl n, so "exp_month" at index 11 clears 0x800.
     * Reordering keys would send values and bits to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "object", "address_line1", "address_line1_check", "address_line2", "address_city", "address_state", "address_zip", "address_zip_check", "address_country", "brand", "exp_month", "exp_year", "country", "cvc_check", "fingerprint", "funding", "last4", "metadata", "name", "dynamic_last4", "tokenization_method", "is_default")

    /**
     * Used only for non-nullable String properties, because a JSON null read through it yields
     * null, which fromJson turns into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Accepts JSON null and returns null, for the optional String properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "addressLine1")

    /**
     * Reads and writes the primitive Int expiry fields; a JSON null read through it yields null,
     * which fromJson rejects.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "expiryMonth")

    /**
     * Reads a JSON object whose values are strings into a map, or yields null for JSON null.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java), emptySet(), "metadata")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isDefault")

    /**
     * Writes every property under its JSON key. The order matches the options table, but reading
     * does not depend on key order.
     */
    override fun toJson(writer: JsonWriter, value_: CardNetModel?) {
        // Null is refused here rather than written as JSON null; callers that need nullable output
        // must wrap the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("object")
        stringAdapter.toJson(writer, value_.objectType)
        writer.name("address_line1")
        nullableStringAdapter.toJson(writer, value_.addressLine1)
        writer.name("address_line1_check")
        nullableStringAdapter.toJson(writer, value_.addressLine1Check)
        writer.name("address_line2")
        nullableStringAdapter.toJson(writer, value_.addressLine2)
        writer.name("address_city")
        nullableStringAdapter.toJson(writer, value_.addressCity)
        writer.name("address_state")
        nullableStringAdapter.toJson(writer, value_.addressState)
        writer.name("address_zip")
        nullableStringAdapter.toJson(writer, value_.addressZip)
        writer.name("address_zip_check")
        nullableStringAdapter.toJson(writer, value_.addressZipCheck)
        writer.name("address_country")
        nullableStringAdapter.toJson(writer, value_.addressCountry)
        writer.name("brand")
        stringAdapter.toJson(writer, value_.brand)
        writer.name("exp_month")
        intAdapter.toJson(writer, value_.expiryMonth)
        writer.name("exp_year")
        intAdapter.toJson(writer, value_.expiryYear)
        writer.name("country")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.name("cvc_check")
        stringAdapter.toJson(writer, value_.cvcCheckStatus)
        writer.name("fingerprint")
        stringAdapter.toJson(writer, value_.fingerprint)
        writer.name("funding")
        stringAdapter.toJson(writer, value_.funding)
        writer.name("last4")
        stringAdapter.toJson(writer, value_.last4)
        writer.name("metadata")
        // For a null metadata, name or address value, whether the key appears in the output
        // depends on the writer's null-serialization setting.
        nullableMapOfStringStringAdapter.toJson(writer, value_.metadata)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("dynamic_last4")
        nullableStringAdapter.toJson(writer, value_.dynamicLast4)
        writer.name("tokenization_method")
        nullableStringAdapter.toJson(writer, value_.tokenizedMethod)
        writer.name("is_default")
        booleanAdapter.toJson(writer, value_.isDefault)
        writer.endObject()
    }

    /**
     * Reads one JSON object. A repeated key keeps its last value, and keys not in options are
     * skipped. An explicit JSON null for a non-nullable key throws unexpectedNull at that key. A
     * missing required key throws missingProperty after the object is closed.
     */
    override fun fromJson(reader: JsonReader): CardNetModel {
        var id: String? = null
        var brand: String? = null
        var fingerprint: String? = null
        var last4: String? = null
        // The 0 and false start values are placeholders for primitive constructor slots. When the
        // key is absent, its mask bit stays set and the defaults constructor ignores the
        // placeholder.
        var expiryMonth: Int? = 0
        var expiryYear: Int? = 0
        var isDefault: Boolean? = false
        // Each cleared bit marks a defaulted property that was present in the JSON
        var mask = -1
        // For objectType, countryCode, cvcCheckStatus and funding, a null after the loop can only
        // mean the key was absent, since a read null throws; the set mask bit then supplies the
        // default.
        var objectType: String? = null
        var addressLine1: String? = null
        var addressLine1Check: String? = null
        var addressLine2: String? = null
        var addressCity: String? = null
        var addressState: String? = null
        var addressZip: String? = null
        var addressZipCheck: String? = null
        var addressCountry: String? = null
        var countryCode: String? = null
        var cvcCheckStatus: String? = null
        var funding: String? = null
        var metadata: Map<String, String>? = null
        var name: String? = null
        var dynamicLast4: String? = null
        var tokenizedMethod: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching options entry, or -1 for an unknown
            // key.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value must be consumed so that the reader stays
                    // positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // The required keys id, brand, fingerprint and last4 clear no mask bit; their
                    // presence is checked by the null tests after the loop instead.
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    objectType = stringAdapter.fromJson(reader)
                    if (objectType == null) {
                        throw Util.unexpectedNull("objectType", "object", reader)
                    }

                    // 0x00000002.inv() is all ones except bit 1, so the and clears only the bit
                    // for index 1 and marks objectType as present.
                    mask = mask and (0x00000002.inv())
                }

                2 -> {
                    // A JSON null here is stored as null and still clears the bit, so an explicit
                    // null replaces the constructor default rather than falling back to it.
                    addressLine1 = nullableStringAdapter.fromJson(reader)

                    mask = mask and (0x00000004.inv())
                }

                3 -> {
                    addressLine1Check = nullableStringAdapter.fromJson(reader)

                    mask = mask and (0x00000008.inv())
                }

                4 -> {
                    addressLine2 = nullableStringAdapter.fromJson(reader)

                    mask = mask and (0x00000010.inv())
                }

                5 -> {
                    addressCity = nullableStringAdapter.fromJson(reader)

                    mask = mask and (0x00000020.inv())
                }

                6 -> {
                    addressState = nullableStringAdapter.fromJson(reader)

                    mask = mask and (0x00000040.inv())
                }

                7 -> {
                    addressZip = nullableStringAdapter.fromJson(reader)

                    mask = mask and (0x00000080.inv())
                }

                8 -> {
                    addressZipCheck = nullableStringAdapter.fromJson(reader)

                    mask = mask and (0x00000100.inv())
                }

                9 -> {
                    addressCountry = nullableStringAdapter.fromJson(reader)

                    mask = mask and (0x00000200.inv())
                }

                10 -> {
                    brand = stringAdapter.fromJson(reader)
                    if (brand == null) {
                        throw Util.unexpectedNull("brand", "brand", reader)
                    }
                }

                11 -> {
                    // Clearing bit 11 (0x800) makes the parsed month, not the placeholder 0, reach
                    // the constructor.
                    expiryMonth = intAdapter.fromJson(reader)
                    if (expiryMonth == null) {
                        throw Util.unexpectedNull("expiryMonth", "exp_month", reader)
                    }

                    mask = mask and (0x00000800.inv())
                }

                12 -> {
                    expiryYear = intAdapter.fromJson(reader)
                    if (expiryYear == null) {
                        throw Util.unexpectedNull("expiryYear", "exp_year", reader)
                    }

                    mask = mask and (0x00001000.inv())
                }

                13 -> {
                    countryCode = stringAdapter.fromJson(reader)
                    if (countryCode == null) {
                        throw Util.unexpectedNull("countryCode", "country", reader)
                    }

                    mask = mask and (0x00002000.inv())
                }

                14 -> {
                    cvcCheckStatus = stringAdapter.fromJson(reader)
                    if (cvcCheckStatus == null) {
                        throw Util.unexpectedNull("cvcCheckStatus", "cvc_check", reader)
                    }

                    mask = mask and (0x00004000.inv())
                }

                15 -> {
                    fingerprint = stringAdapter.fromJson(reader)
                    if (fingerprint == null) {
                        throw Util.unexpectedNull("fingerprint", "fingerprint", reader)
                    }
                }

                16 -> {
                    funding = stringAdapter.fromJson(reader)
                    if (funding == null) {
                        throw Util.unexpectedNull("funding", "funding", reader)
                    }

                    mask = mask and (0x00010000.inv())
                }

                17 -> {
                    last4 = stringAdapter.fromJson(reader)
                    if (last4 == null) {
                        throw Util.unexpectedNull("last4", "last4", reader)
                    }
                }

                18 -> {
                    // The same explicit-null rule applies: a JSON null here clears bit 18 and
                    // passes null instead of the default map.
                    metadata = nullableMapOfStringStringAdapter.fromJson(reader)

                    mask = mask and (0x00040000.inv())
                }

                19 -> {
                    name = nullableStringAdapter.fromJson(reader)

                    mask = mask and (0x00080000.inv())
                }

                20 -> {
                    dynamicLast4 = nullableStringAdapter.fromJson(reader)

                    mask = mask and (0x00100000.inv())
                }

                21 -> {
                    tokenizedMethod = nullableStringAdapter.fromJson(reader)

                    mask = mask and (0x00200000.inv())
                }

                22 -> {
                    isDefault = booleanAdapter.fromJson(reader)
                    if (isDefault == null) {
                        throw Util.unexpectedNull("isDefault", "is_default", reader)
                    }

                    mask = mask and (0x00400000.inv())
                }
            }
        }
        reader.endObject()

        // All defaulted properties were present: call the primary constructor directly
        if (mask == -8223743) {
            // The mask equals -8223743 only when all 19 defaulted bits are cleared. Those bits sum
            // to 0x7D7BFE (8223742), and -1 minus that gives -8223743. Bits 0, 10, 15 and 17 for
            // the required keys stay set, as do the bits above 22. In this branch the casts and !!
            // cannot fail, because each cleared bit means the value was read and null-checked.
            return CardNetModel(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                objectType = objectType as String,
                addressLine1 = addressLine1,
                addressLine1Check = addressLine1Check,
                addressLine2 = addressLine2,
                addressCity = addressCity,
                addressState = addressState,
                addressZip = addressZip,
                addressZipCheck = addressZipCheck,
                addressCountry = addressCountry,
                brand = brand
                    ?: throw Util.missingProperty("brand", "brand", reader),
                expiryMonth = expiryMonth!!,
                expiryYear = expiryYear!!,
                countryCode = countryCode as String,
                cvcCheckStatus = cvcCheckStatus as String,
                fingerprint = fingerprint
                    ?: throw Util.missingProperty("fingerprint", "fingerprint", reader),
                funding = funding as String,
                last4 = last4
                    ?: throw Util.missingProperty("last4", "last4", reader),
                metadata = metadata,
                name = name,
                dynamicLast4 = dynamicLast4,
                tokenizedMethod = tokenizedMethod,
                isDefault = isDefault!!
            )
        } else {
            // Otherwise use the synthetic defaults constructor, passing the mask of missing properties
            @Suppress("UNCHECKED_CAST")
            val constructor = constructorRef ?: CardNetModel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                MutableMap::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The arguments follow the constructor's parameter order. Next comes the mask, in
            // which each set bit tells the defaults constructor to use that parameter's default,
            // then null for the marker parameter. For example, JSON with only id, brand,
            // fingerprint and last4 leaves the mask at -1, so all 19 defaulted properties take
            // their defaults.
            val local = arrayOf(
                id ?: throw Util.missingProperty("id", "id", reader),
                objectType,
                addressLine1,
                addressLine1Check,
                addressLine2,
                addressCity,
                addressState,
                addressZip,
                addressZipCheck,
                addressCountry,
                brand ?: throw Util.missingProperty("brand", "brand", reader),
                expiryMonth,
                expiryYear,
                countryCode,
                cvcCheckStatus,
                fingerprint
                    ?: throw Util.missingProperty("fingerprint", "fingerprint", reader),
                funding,
                last4 ?: throw Util.missingProperty("last4", "last4", reader),
                metadata,
                name,
                dynamicLast4,
                tokenizedMethod,
                isDefault,
                mask,
                null
            )
            // The spread passes each array element as one constructor argument; an exception
            // thrown inside the constructor comes back wrapped by reflection.
            return constructor.newInstance(*local)
        }
    }

    /**
     * The capacity 34 is the exact length of the appended text: 20 characters before the
     * parenthesis and 14 from it onward.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(CardNetModel)")
    }

}
