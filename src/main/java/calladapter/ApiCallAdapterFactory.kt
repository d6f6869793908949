package calladapter

import com.zenrelin.commonKotlin.model.Response
import com.zenrelin.commonKotlin.model.error.ApiErrorResponse
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Retrofit

/**
 * Adapts service methods that return Single<Response<T>> or Observable<Response<T>>: the call runs
 * on subscription and a 2xx answer gives Response.Success with the body. Any other status is an
 * error: the ApiErrorResponse read from the error body (its cause the HttpException), or the
 * HttpException when the body is not one.
 */
class ApiCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val rawType = getRawType(returnType)
        if (rawType != Single::class.java && rawType != Observable::class.java) return null
        val responseType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(responseType) != Response::class.java) return null
        val bodyType = getParameterUpperBound(0, responseType as ParameterizedType)
        val errorConverter = retrofit.responseBodyConverter<ApiErrorResponse>(ApiErrorResponse::class.java, arrayOf())
        return ResponseCallAdapter(bodyType, errorConverter, rawType == Observable::class.java)
    }

    private class ResponseCallAdapter(
        private val bodyType: Type,
        private val errorConverter: Converter<ResponseBody, ApiErrorResponse>,
        private val observable: Boolean,
    ) : CallAdapter<Any, Any> {

        override fun responseType(): Type = bodyType

        override fun adapt(call: Call<Any>): Any {
            val single = Single.fromCallable<Response<Any?>> {
                val response = call.clone().execute()
                if (!response.isSuccessful) throw apiError(response)
                Response.Success(response.body())
            }
            return if (observable) single.toObservable() else single
        }

        private fun apiError(response: retrofit2.Response<Any>): Throwable {
            val httpException = HttpException(response)
            val apiError = runCatching { response.errorBody()?.let(errorConverter::convert) }.getOrNull()
            return apiError?.copy(cause = httpException) ?: httpException
        }
    }
}
