/*
 * Declares the Retrofit HTTP calls for login, logout, registration, password reset and change,
 * profile update and removal of the current account, each returning one Response wrapper that
 * LoginRepository maps into its Loading-then-result streams.
 */
package com.zenrelin.data.login

import com.zenrelin.commonKotlin.model.Response
import com.zenrelin.data.login.model.server.ChangePasswordModel
import com.zenrelin.data.login.model.server.LoginModel
import com.zenrelin.data.login.model.server.RegisterModel
import com.zenrelin.data.login.model.server.ResetPasswordModel
import com.zenrelin.data.login.model.server.UpdateProfileModel
import com.zenrelin.data.user.net.model.response.user.UserResponseNetModel
import kotlin.Unit as ResultUnit
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST

interface LoginService {

    @POST("login")
    fun logIn(
        @Body model: LoginModel
    ): Single<Response<UserResponseNetModel>>

    @POST("logout")
    fun logOut(): Single<Response<ResultUnit>>

    @POST("register")
    fun register(@Body registerModel: RegisterModel): Single<Response<UserResponseNetModel>>

    @POST("reset_password")
    fun resetPassword(@Body resetPasswordModel: ResetPasswordModel): Single<Response<Boolean>>

    @POST("update_profile")
    fun updateProfile(@Body updateProfileModel: UpdateProfileModel): Single<Response<UserResponseNetModel>>

    /**
     * Sends a DELETE to the me path with no request body; LoginRepository.deleteAccount removes
     * the account through this call.
     */
    @DELETE("me")
    fun getCurrentUser(): Single<Response<ResultUnit>>

    @POST("change_password")
    fun changePassword(@Body changePasswordModel: ChangePasswordModel): Single<Response<UserResponseNetModel>>

}
