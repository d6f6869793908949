/*
 * Wraps a featured list in Response.Success and passes it to f_2.g; an empty list is still
 * reported as Success.
 */
package com.zenrelin.data.treatment

import W7.f_2
import com.zenrelin.data.treatment.model.server.FeaturedNetModel
import com.zenrelin.commonKotlin.model.Response

internal object WrapFeaturedIds : (List<FeaturedNetModel>) -> f_2<Response<List<FeaturedNetModel>>> {
    override fun invoke(input: List<FeaturedNetModel>): f_2<Response<List<FeaturedNetModel>>> =
        f_2.g(com.zenrelin.commonKotlin.model.Response.Success(input))
}
