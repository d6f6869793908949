package treatmentvideo

import com.zenrelin.data.treatment.model.client.TreatmentRepoModel
import io.reactivex.Single

/**
 * The treatments kept on the device: the last catalogue loaded, until it is deleted on log-out.
 */
class TreatmentVideoDb {
    private var treatments: List<TreatmentRepoModel> = listOf()

    /** Keeps the loaded treatments and hands them on. */
    fun map(loaded: List<TreatmentRepoModel>): List<TreatmentRepoModel> = loaded.also { treatments = it }

    fun deleteAll(): Single<Unit> = Single.fromCallable { treatments = listOf() }
}
