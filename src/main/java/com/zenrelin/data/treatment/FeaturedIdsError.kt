/*
 * Handles an error in the featured-id load: it passes the throwable and a message to c_2.a.i, then
 * returns it as a Failure value instead of rethrowing.
 */
package com.zenrelin.data.treatment

import Eb.c_2
import com.zenrelin.data.treatment.model.server.FeaturedNetModel
import com.zenrelin.commonKotlin.model.Response

internal object FeaturedIdsError : (Throwable) -> Response<List<FeaturedNetModel>> {
    override fun invoke(input: Throwable): Response<List<FeaturedNetModel>> {
        c_2.a.i(input, "Could not fetch featured id list treatments")
        return com.zenrelin.commonKotlin.model.Response.Failure(input)
    }
}
