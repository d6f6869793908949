package user;

import api.ApiResponse;
import com.zenrelin.commonKotlin.model.Response;
import com.zenrelin.data.user.model.device.ZiipDevice;
import com.zenrelin.data.user.model.treatmentplan.TreatmentPlanRepoModel;
import com.zenrelin.data.user.model.user.UserRepoModel;
import io.reactivex.Observable;
import io.reactivex.Single;
import kotlin.Unit;

/**
 * The signed-in user, the chosen device and the user's treatment plan, as stored on the device and
 * refreshed from the server. Written with getters so that callers may read each one as a property.
 */
public interface UserRepository {

    ZiipDevice getDevice();

    void saveDevice(ZiipDevice value);

    /** False until the device selection has been stored. */
    boolean isDeviceRegistered();

    /** The stored user, or null when nobody is signed in. */
    UserRepoModel getUser();

    /** The stored user now and on each change; absent when nobody is signed in. */
    Observable<ApiResponse<UserRepoModel>> getUserDataObservable();

    TreatmentPlanRepoModel getTreatmentPlan();

    Observable<ApiResponse<TreatmentPlanRepoModel>> getCurrentTreatmentPlanObservable();

    /** Fetches the stored user from the server and stores the answer. */
    Observable<Response<UserRepoModel>> refreshUser();

    /** Stores the user (null signs out) and hands it to analytics and push messaging. */
    void syncUser(UserRepoModel user);

    /** Forgets the signed-in user on the device. */
    Single<Unit> deleteUser();

    default UserRepoModel getUserData() {
        return getUser();
    }

    default void setUserData(UserRepoModel user) {
        syncUser(user);
    }

    default Observable<ApiResponse<UserRepoModel>> observeUser() {
        return getUserDataObservable();
    }

    default Observable<ApiResponse<UserRepoModel>> userObservable() {
        return getUserDataObservable();
    }

    default TreatmentPlanRepoModel getCurrentTreatmentPlan() {
        return getTreatmentPlan();
    }

    default Observable<ApiResponse<TreatmentPlanRepoModel>> currentTreatmentPlanObservable() {
        return getCurrentTreatmentPlanObservable();
    }
}
