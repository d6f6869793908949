/*
 * Converts TreatmentPlanDayNetModel to and from JSON, where every key is optional and an absent
 * key takes the data class default. fromJson records in a bit mask which of the four keys it saw.
 * When all four appear, it calls the primary constructor. Otherwise it calls the Kotlin
 * default-argument constructor with that mask, so the class fills in the missing values. That
 * constructor is found by reflection the first time it is needed and cached in constructorRef. The
 * two string-list keys share one adapter, and toJson always writes all four keys.
 */
package com.zenrelin.data.user.net.model.response.treatmentplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class TreatmentPlanDayNetModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TreatmentPlanDayNetModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "day", "treatments", "remaining", "completions"
    )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(Long::class.java, emptySet(), "day")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "treatments"
        )

    private val listOfCompletedTreatmentInfoNetModelAdapter:
            JsonAdapter<List<CompletedTreatmentInfoNetModel>> =
        moshi.adapter<List<CompletedTreatmentInfoNetModel>>(
            Types.newParameterizedType(
                List::class.java,
                CompletedTreatmentInfoNetModel::class.java
            ), emptySet(), "completedTreatments"
        )

    /**
     * Volatile so that a constructor stored by one thread is seen by others; if two threads race,
     * each looks up the same constructor and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<TreatmentPlanDayNetModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TreatmentPlanDayNetModel)"

    override fun fromJson(reader: JsonReader): TreatmentPlanDayNetModel {
        var constructor_0: Constructor<TreatmentPlanDayNetModel>?
        var day: Long? = 0L
        var treatments: List<String>? = null
        var remainingTreatments: List<String>? = null
        var completedTreatments: List<CompletedTreatmentInfoNetModel>? = null
        // All bits start set: bit 0 stands for day, bit 1 for treatments, bit 2 for remaining and
        // bit 3 for completions, and a bit still set means the key was absent and its default
        // applies.
        var localErrors: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    day = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "day", "day", reader
                    )
                    // Clearing bit 0 marks day as supplied, turning -1 into -2 for example.
                    localErrors = localErrors and 1.inv()
                }
                1 -> {
                    treatments = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "treatments", "treatments", reader
                    )
                    localErrors = localErrors and 2.inv()
                }
                2 -> {
                    remainingTreatments =
                        listOfStringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "remainingTreatments",
                                "remaining",
                                reader
                            )
                    localErrors = localErrors and 4.inv()
                }
                3 -> {
                    completedTreatments =
                        listOfCompletedTreatmentInfoNetModelAdapter
                            .fromJson(reader) ?: throw unexpectedNull(
                            "completedTreatments",
                            "completions",
                            reader
                        )
                    localErrors = localErrors and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with its low four bits cleared, meaning every key was read, so no defaults are
        // needed and no reflection is used.
        if (localErrors == -16) {
            return TreatmentPlanDayNetModel(
                day!!,
                treatments!!,
                remainingTreatments!!,
                completedTreatments!!
            )
        }
        constructor_0 = this.constructorRef
        if (constructor_0 == null) {
            // The parameter types match the Kotlin default-argument constructor: the four
            // properties, then the int mask, then the marker type.
            constructor_0 = TreatmentPlanDayNetModel::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                List::class.java, List::class.java,
                List::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        }
        // Example: with only day and treatments read, the mask is -4, so bits 2 and 3 make the
        // constructor ignore the nulls passed here and use empty lists for remaining and
        // completions.
        return constructor_0!!.newInstance(
            day, treatments, remainingTreatments, completedTreatments, localErrors, null
        )
    }

    override fun toJson(writer: JsonWriter, value_: TreatmentPlanDayNetModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("day")
        longAdapter.toJson(writer, value_.day)
        writer.name("treatments")
        listOfStringAdapter.toJson(writer, value_.treatments)
        writer.name("remaining")
        listOfStringAdapter.toJson(writer, value_.remainingTreatments)
        writer.name("completions")
        listOfCompletedTreatmentInfoNetModelAdapter.toJson(writer, value_.completedTreatments)
        writer.endObject()
    }
}
