/*
 * Checks Moshi's adapter for CardNetModel. Reading a card must map JSON names such as "exp_month"
 * onto the model's properties and ignore the unknown key "extra". Writing must produce a constant
 * "object":"card" entry beside the JSON names, and the written text must read back to an equal
 * card. A card without "last4" must be refused with a JsonDataException that names the field.
 */
package com.zenrelin.data.stripe

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.zenrelin.data.stripe.net.model.response.CardNetModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class CardNetModelJsonAdapterTest {

    private val adapter = Moshi.Builder().build().adapter(CardNetModel::class.java)

    @Test
    fun cardIsReadWithDefaultsAndWrittenUnderItsJsonNames() {
        val json = """{"id":"card_1","brand":"Visa","exp_month":8,"exp_year":2030,"country":"US",""" +
            """"fingerprint":"fp","last4":"4242","metadata":{"k":"v"},"tokenization_method":"apple_pay","is_default":true,"extra":1}"""

        val card = adapter.fromJson(json)!!

        // "object" is not in the input yet appears in the output, so the equality here relies on
        // the model's own value for it.
        val expected = CardNetModel(
            id = "card_1", brand = "Visa", expiryMonth = 8, expiryYear = 2030, countryCode = "US",
            fingerprint = "fp", last4 = "4242", metadata = mapOf("k" to "v"), tokenizedMethod = "apple_pay", isDefault = true
        )
        assertEquals(expected, card)
        // serializeNulls makes the output include properties whose value is null rather than drop
        // them.
        val written = adapter.serializeNulls().toJson(card)
        assertTrue(written, written.contains(""""object":"card"""") && written.contains(""""tokenization_method":"apple_pay""""))
        assertEquals(card, adapter.fromJson(written))
    }

    @Test
    fun cardWithoutLast4IsRefused() {
        val error = assertThrows(JsonDataException::class.java) {
            // Only id, brand and fingerprint are given, so last4 is missing.
            adapter.fromJson("""{"id":"card_1","brand":"Visa","fingerprint":"fp"}""")
        }
        assertTrue(error.message, error.message!!.contains("last4"))
    }
}
