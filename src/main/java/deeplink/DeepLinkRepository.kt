package deeplink

import android.net.Uri
import com.zenrelin.data.deeplink.model.DeepLinkDataRepoModel
import com.zenrelin.data.deeplink.model.DeepLinkSocialData
import io.reactivex.Observable
import result.AccountResult

/**
 * Builds the app's share links and keeps the deep link that opened the app until it is handled.
 */
interface DeepLinkRepository {

    /**
     * A short link that opens the details of the treatment, with its social preview.
     */
    fun createOpenTreatmentDetailsDeepLink(treatmentId: String, socialData: DeepLinkSocialData?): Observable<AccountResult<Uri>>

    /**
     * The deep link waiting to be handled; null when there is none.
     */
    var deepLinkData: DeepLinkDataRepoModel?
}
