// Stand-in for the app's Bluetooth link that syncs a treatment to the wearable (the device is not
// rebuilt here, and its Bluetooth provider is not in the build): a sync answers as done after a
// short wait unless it is stopped first; no device is ever connected.
package sync

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenrelin.data.treatment.model.client.TreatmentRepoModel
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class PlayerController(private val scheduler: Scheduler, private val syncMillis: Long = 1500L) {

    /** Told when the device has the treatment. */
    interface SyncListener {
        fun onSyncCompleted()
    }

    val connected: LiveData<Boolean> = MutableLiveData(false)
    private var job: Disposable? = null

    fun isSyncing(): Boolean = job?.isDisposed == false

    fun startSync(treatment: TreatmentRepoModel, listener: SyncListener) {
        stop()
        job = Completable.timer(syncMillis, TimeUnit.MILLISECONDS, scheduler)
            .subscribe { job = null; listener.onSyncCompleted() }
    }

    fun stop() {
        job?.dispose()
        job = null
    }
}
