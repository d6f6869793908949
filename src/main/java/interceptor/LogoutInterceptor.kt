package interceptor

import java.net.HttpURLConnection
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Calls logOut when the server answers 401: the session is gone. The response goes on unchanged.
 */
class LogoutInterceptor(private val logOut: () -> Unit) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
            logOut()
        }
        return response
    }
}
