/*
 * Shows a bottom sheet over a dimmed lining that tells the user how a treatment sync is going: in
 * progress, failed, or complete. The owner passes in window insets and PlaybackUiState through
 * applyContent, which makes the sheet visible and picks which rows show for each SyncState.
 * setSyncViewVisible handles every change in visibility. It cancels running transitions first and
 * can animate with one shared fade-and-slide set. Clicks on the lining and buttons reach onClick,
 * which treats onSyncViewClickListener as a PlaybackFragment in order to reach its view model.
 */
package com.zenrelin.treatment.playback.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionSet
import com.zenrelin.china.R
import com.zenrelin.treatment.databinding.ViewSyncBinding
import com.zenrelin.treatment.playback.PlaybackFragment
import com.zenrelin.treatment.playback.PlaybackUiState
import com.zenrelin.treatment.playback.PlaybackViewModel.OverlayMode
import com.zenrelin.treatment.playback.PlaybackViewModel.SyncState
import com.zenrelin.ui.ext.beginTransition
import com.zenrelin.ui.ext.cancelTransitions
import com.zenrelin.ui.ext.hide
import com.zenrelin.ui.ext.openAppSettings
import com.zenrelin.ui.ext.setClickListenersCompat
import com.zenrelin.ui.ext.show

class SyncView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), View.OnClickListener {

    /**
     * This must only be read after init has inflated view_sync into this view, because the bind
     * looks up the inflated children.
     */
    private val viewBinding: ViewSyncBinding by lazy { ViewSyncBinding.bind(this) }

    // Fades the lining while the sheet and the reminder slide in from the bottom.
    private val syncViewVisibilityTransition: PlaybackSession by lazy {
        // It is built once and reused, so every animated show or hide runs the same fade and slide
        // together.
        PlaybackSession().apply {
            ordering = TransitionSet.ORDERING_TOGETHER
            addTransition(Fade().apply {
                addTarget(viewBinding.vSyncViewLining)
            })
            addTransition(TransitionSet().apply {
                // It is nested so the slide applies only to the sheet and the reminder, while the
                // fade stays on the lining.
                addTransition(Slide(Gravity.BOTTOM))
                addTarget(viewBinding.vgSyncViewSheet)
                addTarget(viewBinding.vgSyncViewReminder)
            })
        }
    }

    /**
     * While this is null, clicks on the lining and buttons do nothing.
     */
    var onSyncViewClickListener: PlaybackCallback? = null

    init {
        inflate(context, R.layout.view_sync, this)

        // This registers the view itself as handler for the lining and both buttons, so all three
        // reach onClick.
        setClickListenersCompat(
            this,
            viewBinding.vSyncViewLining,
            viewBinding.btnSyncViewCancelSync,
            viewBinding.btnSyncViewErrorOpenAppSettings
        )
    }

    fun applyWindowInsets(insets: WindowInsetsCompat) {
        val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Only the sheet's bottom is padded. A 48px navigation bar gives 48px of padding, so the
        // sheet's content sits above the bar.
        viewBinding.vgSyncViewSheet.updatePadding(bottom = systemBarsInsets.bottom)
    }

    fun setSyncViewVisible(isVisible: Boolean, shouldAnimate: Boolean) {
        val binding = viewBinding
        // Cancelling first keeps an unfinished fade or slide from playing over the new state.
        cancelTransitions(this)
        // The lining's visibility stands for the whole view. If it already matches the request,
        // nothing changes and no transition starts.
        if (isVisible != (binding.vSyncViewLining.visibility == View.VISIBLE)) {
            if (shouldAnimate) {
                // This must start before the visibility changes so the transition captures both
                // the before and after states.
                beginTransition(this, syncViewVisibilityTransition)
            }
            binding.vSyncViewLining.isVisible = isVisible
            binding.vgSyncViewSheet.isVisible = isVisible
            // The reminder is only hidden here. Showing it is left to applyContent, which does so
            // only for SYNCING.
            if (!isVisible) {
                binding.vgSyncViewReminder.hide()
            }
        }
    }

    override fun onClick(view: View?) {
        // Any view id not listed here is ignored.
        when (view?.id) {
            R.id.btnSyncViewCancelSync -> {
                (onSyncViewClickListener as PlaybackFragment?)?.run {
                    with(viewModel) {
                        player.stop()
                        stopSync()
                    }
                }
            }

            R.id.btnSyncViewErrorOpenAppSettings -> {
                (onSyncViewClickListener as PlaybackFragment?)?.openAppSettings()
            }

            R.id.vSyncViewLining -> {
                (onSyncViewClickListener as PlaybackFragment?)?.run {
                    with(viewModel) {
                        // Tapping the lining stops an active sync directly. Otherwise, if the UI
                        // still shows the sync overlay in the SYNCING state, it stops playback and
                        // the sync.
                        if (isSyncing()) {
                            stopSync()
                        } else {
                            with(uiState) {
                                if (overlayMode == OverlayMode.SYNC && syncState == SyncState.SYNCING) {
                                    player.stop()
                                    stopSync()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {

        @JvmStatic
        fun applyContent(view: SyncView, content: PlaybackUiState) {
            val viewBinding = view.viewBinding
            // This is read before setSyncViewVisible, since that call makes the lining visible.
            val isSyncViewVisible = viewBinding.vSyncViewLining.isVisible
            view.setSyncViewVisible(true, true)
            cancelTransitions(viewBinding.vgSyncViewSheet)
            // Transitions for changes inside the sheet and to the reminder start only when the
            // view was already showing. On a first show, only the visibility transition runs.
            if (isSyncViewVisible) {
                beginTransition(viewBinding.vgSyncViewSheet, null)
                beginTransition(
                    view,
                    TransitionSet().apply {
                        addTarget(viewBinding.vgSyncViewReminder)
                    }
                )
            }
            with(content) {
                when (syncState) {
                    SyncState.SYNCING -> {
                        with(viewBinding) {
                            vgSyncViewReminder.show()
                            vgSyncViewSyncing.show()
                            vgSyncViewError.hide()
                            btnSyncViewCancelSync.show()
                            zpbSyncViewSpinner.show()
                            imgSyncViewCheckmark.hide()
                            // If the treatment or its name is null, the title is left empty.
                            txtSyncViewTitle.text = treatment?.name.orEmpty()
                            txtSyncViewDescription.setText(R.string.syncing_treatment)
                        }
                    }

                    // Both of these errors share one layout: the Bluetooth hint, divider, power
                    // and distance hints, with no settings button.
                    SyncState.START_ERROR,
                    SyncState.RUNNING_ERROR -> {
                        with(viewBinding) {
                            vgSyncViewReminder.hide()
                            vgSyncViewSyncing.hide()
                            vgSyncViewError.show()
                            btnSyncViewCancelSync.show()
                            txtSyncViewErrorBluetooth.setText(R.string.bluetooth_should_be_on)
                            dividerSyncView.show()
                            txtSynViewErrorDescription.hide()
                            btnSyncViewErrorOpenAppSettings.hide()
                            txtSyncViewErrorPower.show()
                            txtSyncViewErrorDistance.show()
                        }
                    }

                    // A pairing error replaces the power and distance hints with a single
                    // description and drops the divider.
                    SyncState.PAIRING_ERROR -> {
                        with(viewBinding) {
                            vgSyncViewReminder.hide()
                            vgSyncViewSyncing.hide()
                            vgSyncViewError.show()
                            btnSyncViewCancelSync.show()
                            txtSyncViewErrorBluetooth.setText(R.string.bluetooth_should_be_on)
                            dividerSyncView.hide()
                            txtSynViewErrorDescription.show()
                            txtSynViewErrorDescription.setText(R.string.ziip_uses_bluetooth)
                            btnSyncViewErrorOpenAppSettings.hide()
                            txtSyncViewErrorPower.hide()
                            txtSyncViewErrorDistance.hide()
                        }
                    }

                    // Only this state shows the settings button, which onClick handles by opening
                    // the app settings.
                    SyncState.PAIRING_PERMISSION_ERROR -> {
                        with(viewBinding) {
                            vgSyncViewReminder.hide()
                            vgSyncViewSyncing.hide()
                            vgSyncViewError.show()
                            btnSyncViewCancelSync.show()
                            txtSyncViewErrorBluetooth.setText(R.string.need_app_permissions)
                            dividerSyncView.hide()
                            txtSynViewErrorDescription.show()
                            txtSynViewErrorDescription.setText(R.string.need_app_permissions_details)
                            btnSyncViewErrorOpenAppSettings.show()
                            txtSyncViewErrorPower.hide()
                            txtSyncViewErrorDistance.hide()
                        }
                    }

                    SyncState.COMPLETE -> {
                        with(viewBinding) {
                            vgSyncViewReminder.hide()
                            vgSyncViewSyncing.show()
                            vgSyncViewError.hide()
                            // INVISIBLE keeps the cancel button's space in the layout while it
                            // can't be tapped.
                            btnSyncViewCancelSync.visibility = View.INVISIBLE
                            zpbSyncViewSpinner.hide()
                            imgSyncViewCheckmark.show()
                            txtSyncViewTitle.text = treatment?.name.orEmpty()
                            txtSyncViewDescription.setText(R.string.has_successfully_synced)
                        }
                    }

                    // With no sync state, the sheet is still made visible, but its rows keep
                    // whatever they showed before.
                    null -> Unit
                }
            }
        }
    }
}
