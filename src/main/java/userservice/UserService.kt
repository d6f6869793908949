package userservice

import com.zenrelin.commonKotlin.model.Response
import com.zenrelin.data.user.net.model.response.user.UserResponseNetModel
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The user's data on the server. Paths have no leading slash, so Retrofit resolves them against
 * the base URL's path.
 */
interface UserService {

    @GET("users/{id}")
    fun getUser(@Path("id") id: String): Single<Response<UserResponseNetModel>>
}
