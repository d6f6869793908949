package deeplinklocalimpl

import android.content.Context
import com.squareup.moshi.Moshi
import com.zenrelin.common.local.source.delegate.LocalSourceDelegate
import com.zenrelin.common.local.source.delegate.SharedPreferencesDelegate
import deeplinklocal.DeepLinkLocalModel
import deeplinklocal.DeepLinkLocalSource
import io.reactivex.Scheduler

/**
 * Stores the pending deep link as JSON in its own preferences, so that it survives until it is
 * handled, even across a restart.
 */
internal class DeepLinkLocalSourceImpl(
    context: Context,
    workScheduler: Scheduler,
    computationScheduler: Scheduler,
    moshi: Moshi
) : DeepLinkLocalSource, LocalSourceDelegate by SharedPreferencesDelegate(
    context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE),
    workScheduler,
    computationScheduler
) {
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    private val adapter = moshi.adapter(DeepLinkLocalModel::class.java)

    /**
     * Unreadable stored text reads as no deep link.
     */
    override var deepLinkData: DeepLinkLocalModel?
        get() = preferences.getString(KEY_DEEP_LINK_DATA, null)?.let { runCatching { adapter.fromJson(it) }.getOrNull() }
        set(value) {
            preferences.edit().putString(KEY_DEEP_LINK_DATA, value?.let(adapter::toJson)).apply()
        }

    companion object {
        private const val PREFERENCES_NAME = "deep_link"
        private const val KEY_DEEP_LINK_DATA = "KEY_DEEP_LINK_DATA"
    }
}
