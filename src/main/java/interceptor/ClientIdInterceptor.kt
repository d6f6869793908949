package interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Names the app to the server: each request carries the client id in the Client-Id header.
 */
class ClientIdInterceptor(private val clientId: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Client-Id", clientId).build())
}
