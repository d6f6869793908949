/*
 * Turns the server's user into the stored user; the response overload unwraps the data and
 * delegates to the single-user overload.
 */
package netmapper

import com.zenrelin.commonKotlin.model.Response
import com.zenrelin.data.user.local.model.user.UserLocalModel
import com.zenrelin.data.user.net.model.response.user.UserNetModel
import com.zenrelin.data.user.net.model.response.user.UserResponseNetModel

/**
 * Maps the user the server sends to the model that is stored.
 */
class UserNetMapper {

    /**
     * If requireDataOrThrow throws, the exception reaches the caller and no model is built.
     */
    fun toUserLocalModel(response: Response<UserResponseNetModel>) = toUserLocalModel(response.requireDataOrThrow().user)

    /**
     * The treatment plan is passed on as it is, because the stored user keeps the plan in its
     * server form.
     */
    fun toUserLocalModel(user: UserNetModel) = UserLocalModel(
        id = user.id,
        email = user.email,
        firstName = user.firstName,
        lastName = user.lastName,
        birthday = user.birthday,
        gender = user.gender,
        phone = user.phone,
        treatmentPlan = user.treatmentPlan
    )
}
