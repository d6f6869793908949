package m7

import com.zenrelin.data.user.model.user.UserRepoModel
import com.zenrelin.data.user.net.model.response.user.UserNetModel
import localmapper.UserLocalMapper
import netmapper.UserNetMapper

/**
 * Maps the user the server sends to the app's model, through the stored model.
 */
class UserMapper(
    private val userNetMapper: UserNetMapper,
    private val userLocalMapper: UserLocalMapper,
) {
    fun toUserRepoModel(user: UserNetModel): UserRepoModel =
        userLocalMapper.toUserRepoModel(userNetMapper.toUserLocalModel(user))
}
