/*
 * Draws the controls layered over video playback: a top bar with title and toggles, central play
 * and pause buttons, and a bottom bar with a segment bar, a seek bar and two control buttons. The
 * owner passes each new PlaybackUiState to showContent. It stores the state in currentContent and
 * shows or hides parts according to the overlay mode, optionally starting the lazily built
 * transitions first, and then calls updateControlButtons. Taps go through the listener, which is
 * cast to PlaybackFragment to reach its player and view model. Separate setters update the time
 * text, subtitles, segment progress and padding, and a configuration change re-renders the stored
 * state without animation.
 */
package com.zenrelin.treatment.playback.view

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.core.graphics.Insets
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.navigation.fragment.findNavController
import androidx.transition.Fade
import androidx.transition.SidePropagation
import animation.AutoplayFadeListener
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.text.Cue
import com.zenrelin.china.R
import com.zenrelin.treatment.databinding.ViewHudBinding
import com.zenrelin.treatment.playback.PlaybackFragment
import com.zenrelin.treatment.playback.PlaybackUiState
import com.zenrelin.treatment.playback.PlaybackViewModel
import com.zenrelin.ui.ext.HapticFeedbackType
import com.zenrelin.ui.ext.beginTransition
import com.zenrelin.ui.ext.clearTransition
import com.zenrelin.ui.ext.fadeIn
import com.zenrelin.ui.ext.fadeOut
import com.zenrelin.ui.ext.getHeightWithMargins
import com.zenrelin.ui.ext.hide
import com.zenrelin.ui.ext.hideKeyboard
import com.zenrelin.ui.ext.minuteFormat
import com.zenrelin.ui.ext.performHaptic
import com.zenrelin.ui.ext.popBackStack
import com.zenrelin.ui.ext.setOnClickAction
import com.zenrelin.ui.ext.show
import com.zenrelin.ui.viewModels.updateValue
import kotlin.time.Duration
import kotlin.time.DurationUnit
import text.fromNullable
import transition.OffsetCalculator
import transition.OffsetSlide

/**
 * The view is also its own seek bar listener, so the user's drags are turned into player seeks
 * here rather than by the owner.
 */
class HudView : FrameLayout, SeekBar.OnSeekBarChangeListener {

    constructor(context: Context, attrs: AttributeSet?)
            : super(context, attrs)

    /**
     * Read once on first use. setAutoplayCountdown fills it with the number of whole seconds left.
     */
    private val formatPlayingIn by lazy { context.getString(R.string.format_playing_in) }
    /**
     * Binds to the children added by the inflate call in init. Because it is lazy, the first
     * access has to come after inflation, and init touches it only after inflating.
     */
    private val viewBinding by lazy { ViewHudBinding.bind(this) }
    /**
     * Slide plus fade for the top bar only. It is built on the first animated showContent, since
     * it is read only when animate is true.
     */
    private val topBarTransitions by lazy {
        val slideOffset = resources.getDimensionPixelOffset(R.dimen.default_margin_2x)
        val slide = OffsetSlide().apply {
            // Without a positive offset the slide falls back to the calculator without offset
            slideCalculator = if (slideOffset <= 0) {
                OffsetSlide.NO_OFFSET
            } else {
                OffsetCalculator(slideOffset)
            }
            // A TOP side propagation staggers each view's start delay by its distance from the top
            // edge.
            propagation = SidePropagation().apply { setSide(Gravity.TOP) }
        }
        PlaybackController().apply {
            addTransition(slide)
            addTransition(Fade())
            addTarget(viewBinding.vgHudViewTopBar)
        }
    }
    /**
     * Fades only the play and pause buttons. The bars and the autoplay image are excluded along
     * with their children, so the top bar is animated only by topBarTransitions.
     */
    private val centerElementsTransition by lazy {
        CenterElementsTransition().apply {
            addTransition(Fade())
            addTarget(viewBinding.btnHudViewPlay)
            addTarget(viewBinding.btnHudViewPause)
            excludeTarget(viewBinding.vgHudViewTopBar, true)
            excludeTarget(viewBinding.vgHudViewBottomBar, true)
            excludeTarget(viewBinding.ivHudViewAutoplayImage, true)
        }
    }
    /**
     * Public handle to the seek bar. Its change callbacks come back to this view, as set at the
     * end of init.
     */
    val seekBar: SeekBar by lazy { viewBinding.seekbarHudView }

    /**
     * Stays null until the owner sets it. While it is null, every click and toggle handler below
     * does nothing.
     */
    var listener: PlaybackListener? = null
    /**
     * Last visibility applied to the autoplay image. It starts as null so that the first
     * setAutoplayImageVisible call always applies, whether it asks for true or false.
     */
    internal var autoplayEnabled: Boolean? = null
    /**
     * Last state passed to showContent. The left button's handler reads it to choose between
     * cancel and sync, and onConfigurationChanged redraws it.
     */
    private var currentContent: PlaybackUiState? = null

    init {
        // Inflation must come first, because the lazy viewBinding binds to the children this call
        // adds to the FrameLayout.
        inflate(context, R.layout.view_hud, this)

        viewBinding.vgHudViewNextOnPlanLabelComponent.txtFloatingLabel.setText(R.string.next_on_plan)
        viewBinding.apply {

            btnHudViewClose.setOnClickAction {
                // Leaves the playback screen by popping the fragment's back stack.
                listener?.let { (it as PlaybackFragment).popBackStack() }
            }

            // Checked means muted. The body runs only when the new state differs from
            // uiState.muted, so repeating the current state changes nothing.
            btnHudViewMute.onCheckedChangeListener = listeners.OnCheckedChangeListener { _, isChecked ->
                listener?.let {
                    val fragment = it as PlaybackFragment
                    val viewModel = fragment.viewModel
                    val mediaPlayer = fragment.player

                    if (viewModel.uiState.muted != isChecked) {
                        val volume = viewModel.volume

                        if (isChecked) {
                            // Before muting, the player's current volume is saved after clamping
                            // it to 0..1, so for example 1.3 is stored as 1.0. Unmuting writes the
                            // saved value back.
                            val mediaPlayerVolume = mediaPlayer.volume

                            if (viewModel.savedVolume != mediaPlayerVolume) {
                                viewModel.savedVolume =
                                    mediaPlayerVolume.coerceIn(0f, 1f)
                            }

                            // Muting sets the volume value to zero; playback itself is not paused.
                            volume.updateValue(0f)
                        } else {
                            volume.updateValue(viewModel.savedVolume)
                        }

                        // The mute flag is recorded in uiState only after the volume has been
                        // changed.
                        viewModel.updateState(
                            viewModel.uiState.copy(
                                muted = isChecked
                            )
                        )
                    }
                }
            }

            // Play and pause act on the player directly. Which of the two is visible is decided in
            // showContent from playing and isBuffering.
            btnHudViewPlay.setOnClickListener { listener?.let { (it as PlaybackFragment).player.play() } }
            btnHudViewPause.setOnClickListener { listener?.let { (it as PlaybackFragment).player.pause() } }

            // One button with two meanings, chosen from currentContent. During the autoplay
            // countdown it reads Cancel and goes to the dashboard; in any other mode it starts a
            // sync.
            btnHudViewLeftControlButton.setOnClickAction { view ->
                if (currentContent?.overlayMode == PlaybackViewModel.OverlayMode.AUTOPLAY_COUNTDOWN) {
                    listener?.let {
                        val fragment = it as PlaybackFragment
                        val bundle = Bundle()
                        fragment.hideKeyboard()
                        // Navigates up to the dashboard with an empty argument bundle and no
                        // navigation options.
                        fragment.findNavController()
                            .navigate(R.id.action_playbackFragment_upTo_dashboardFragment, bundle, null)
                    }
                } else {
                    view.performHaptic(HapticFeedbackType.IMPACT)
                    listener?.let {
                        val viewModel = (it as PlaybackFragment).viewModel
                        // Once a sync is COMPLETE, tapping again does nothing apart from the
                        // haptic.
                        if (viewModel.uiState.syncState != PlaybackViewModel.SyncState.COMPLETE) {
                            viewModel.prepareSync()
                            // Switches the overlay to SYNC, marks the state SYNCING and stamps the
                            // wall-clock start time after prepareSync and before the sync manager
                            // starts.
                            viewModel.updateState(
                                viewModel.uiState.copy(
                                    overlayMode = PlaybackViewModel.OverlayMode.SYNC,
                                    syncState = PlaybackViewModel.SyncState.SYNCING,
                                    syncStartedAt = System.currentTimeMillis()
                                )
                            )
                            // The state is read back after updateState, and startSync runs only if
                            // the mode is then SYNC and a treatment is set.
                            val uiState = viewModel.uiState
                            if (uiState.overlayMode == PlaybackViewModel.OverlayMode.SYNC) {
                                uiState.treatment?.let { treatment ->
                                    viewModel.syncManager.startSync(treatment, viewModel)
                                }
                            }
                        }
                    }
                }
            }

            // Both labels of this button, Skip intro and Continue, lead to the same next(true)
            // call.
            btnHudViewRightControlButton.setOnClickListener {
                listener?.let { (it as PlaybackFragment).viewModel.next(true) }
            }

            // The toggles write straight to the view model, and showContent sets their checked
            // state back from uiState.
            ccbHudViewSubtitles.setOnCheckedChangeListener { _, isChecked ->
                listener?.let { (it as PlaybackFragment).viewModel.setSubtitlesEnabled(isChecked) }
            }

            ccbHudViewAutoplay.setOnCheckedChangeListener { _, isChecked ->
                listener?.let { (it as PlaybackFragment).viewModel.autoplay = isChecked }
            }

            seekbarHudView.setOnSeekBarChangeListener(this@HudView)
        }
    }

    /**
     * Only user drags seek. Progress set from code arrives with fromUser false and is ignored, so
     * moving the bar programmatically does not seek. The progress value is passed unchanged as the
     * long second argument of seekTo.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser)
            listener?.let {
                val player = (it as PlaybackFragment).player
                player.seekTo(player.s0(), progress.toLong())
            }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {

    }

    /**
     * Sets the visibility and label of the two bottom control buttons for the overlay mode. In HUD
     * and IMMERSIVE the right button is Skip intro and the left is Sync treatment. In SYNC both
     * fade out. In the countdown they read Continue and Cancel.
     */
    internal fun updateControlButtons(content: PlaybackUiState) {
        viewBinding.let { binding ->
            when (content.overlayMode) {
                PlaybackViewModel.OverlayMode.IMMERSIVE,
                PlaybackViewModel.OverlayMode.HUD -> {
                    val overlayMode = content.overlayMode
                    if (overlayMode == PlaybackViewModel.OverlayMode.HUD ||
                        overlayMode == PlaybackViewModel.OverlayMode.IMMERSIVE
                    ) {
                        // Skip intro is offered only on the first segment of a multi-segment treatment
                        val firstSegment = content.treatment?.segments?.first()
                        // For example, with segmentCount 3 and the current segment equal to the
                        // treatment's first segment, Skip intro fades in. On segment two, or when
                        // there is only one segment, it fades out.
                        if (content.segment == firstSegment && content.segmentCount > 1) {
                            binding.btnHudViewRightControlButton.fadeIn()
                        } else {
                            binding.btnHudViewRightControlButton.fadeOut(true)
                        }
                    } else {
                        binding.btnHudViewRightControlButton.fadeOut(true)
                    }
                    binding.btnHudViewRightControlButton.setText(R.string.skip_intro)
                    // Sync stays offered until a sync has completed.
                    if (content.syncState == PlaybackViewModel.SyncState.COMPLETE ||
                        overlayMode == PlaybackViewModel.OverlayMode.SYNC
                    ) {
                        binding.btnHudViewLeftControlButton.fadeOut(true)
                    } else {
                        binding.btnHudViewLeftControlButton.fadeIn()
                    }
                    binding.btnHudViewLeftControlButton.setText(R.string.sync_treatment)
                }

                PlaybackViewModel.OverlayMode.SYNC -> {
                    binding.btnHudViewRightControlButton.fadeOut(true)
                    binding.btnHudViewRightControlButton.setText(R.string.skip_intro)
                    binding.btnHudViewLeftControlButton.fadeOut(true)
                    binding.btnHudViewLeftControlButton.setText(R.string.sync_treatment)
                }

                // Countdown relabels both buttons. The click handlers read currentContent.overlayMode
                // to decide what each tap does.
                PlaybackViewModel.OverlayMode.AUTOPLAY_COUNTDOWN -> {
                    binding.btnHudViewRightControlButton.fadeIn()
                    binding.btnHudViewRightControlButton.setText(R.string.app_continue)
                    binding.btnHudViewLeftControlButton.fadeIn()
                    binding.btnHudViewLeftControlButton.setText(R.string.cancel)
                }
            }
        }
    }

    /**
     * The lock on this view keeps the check and the write of autoplayEnabled together. Repeating
     * the current value does nothing, so a fade already running is not restarted.
     */
    @Synchronized
    internal fun setAutoplayImageVisible(visible: Boolean, animate: Boolean) {
        viewBinding.let {
            val alpha = if (visible) 1f else 0f

            if (visible != autoplayEnabled) {
                autoplayEnabled = visible
                // When animating, the image is shown before fading so the fade can be seen. The
                // listener receives the target visibility and the binding.
                if (animate) {
                    it.ivHudViewAutoplayImage.show()
                    it.ivHudViewAutoplayImage.animate()
                        .alpha(alpha)
                        .setListener(AutoplayFadeListener(visible, it))
                } else {
                    // Without animation, any running fade is cancelled so that it cannot overwrite
                    // the visibility and alpha set here.
                    it.ivHudViewAutoplayImage.animate().cancel()
                    it.ivHudViewAutoplayImage.visibility = if (visible) View.VISIBLE else View.GONE
                    it.ivHudViewAutoplayImage.alpha = alpha
                }
            }
        }
    }

    internal fun updateTimeLabel(elapsed: Duration, total: Duration) {
        // Each duration is formatted with ":" as the separator, and the two are joined as "elapsed
        // / total".
        viewBinding.txtHudViewTimeElapsed.text = "${elapsed.minuteFormat(":")} / ${total.minuteFormat(":")}"
    }

    /**
     * Three layouts. AUTOPLAY_COUNTDOWN and HUD show the tint and the top bar and raise the bottom
     * bar. Every other mode hides them and drops the bottom bar. When animate is true, a
     * transition is begun before the visibility changes that follow.
     */
    internal fun showContent(content: PlaybackUiState, animate: Boolean) {
        currentContent = content

        when (content.overlayMode) {
            PlaybackViewModel.OverlayMode.AUTOPLAY_COUNTDOWN -> {
                val viewBinding = viewBinding

                viewBinding.vgHudViewTopBar.clearTransition()
                if (animate) viewBinding.vgHudViewTopBar.beginTransition(topBarTransitions)

                clearTransition()
                if (animate) beginTransition(centerElementsTransition)

                viewBinding.vgHudViewTint.fadeIn()

                viewBinding.vgHudViewTopBar.show()

                viewBinding.vgHudViewNextOnPlanLabelComponent.root.show()

                // Thumbnail of the first remaining treatment. If it is missing or blank the image
                // is hidden; otherwise Glide loads it into the image view.
                val nextTreatmentImage = content.remainingTreatments?.firstOrNull()?.thumbnailUrl
                if (nextTreatmentImage.isNullOrBlank()) {
                    setAutoplayImageVisible(false, animate)
                } else {
                    setAutoplayImageVisible(true, animate)
                    Glide.with(viewBinding.ivHudViewAutoplayImage)
                        .load(nextTreatmentImage)
                        .into(viewBinding.ivHudViewAutoplayImage)
                }

                // The countdown hides play, pause, mute and the title. The segment name line shows
                // the next treatment's name instead.
                viewBinding.btnHudViewPause.hide()
                viewBinding.btnHudViewPlay.hide()
                viewBinding.btnHudViewMute.hide()

                viewBinding.txtHudViewTitle.hide()

                viewBinding.vgHudViewSubtitlesContainer.fadeOut(true)

                viewBinding.txtHudViewSegmentName.apply {
                    // fromNullable turns a missing name into text, and the line is hidden when
                    // that text is empty.
                    val text = content.remainingTreatments?.firstOrNull()?.name.fromNullable()
                    setText(text)
                    isVisible = text.isNotEmpty()
                }

                if (content.subtitlesAvailable) viewBinding.ccbHudViewSubtitles.fadeIn()
                else viewBinding.ccbHudViewSubtitles.fadeOut(true)
                viewBinding.ccbHudViewSubtitles.setChecked(content.subtitlesChecked)

                if (content.autoplayAvailable) viewBinding.ccbHudViewAutoplay.fadeIn()
                else viewBinding.ccbHudViewAutoplay.fadeOut(true)
                viewBinding.ccbHudViewAutoplay.setChecked(content.autoplayEnabled)

                // The segments are rebuilt only when the count changes, for example from 3 to 4.
                // Otherwise only the selection moves to segmentIndex.
                if (content.segmentCount != viewBinding.spbHudViewSegments.segmentCount) {
                    viewBinding.spbHudViewSegments.initSegments(
                        content.segmentCount,
                        content.segmentIndex
                    )
                } else {
                    viewBinding.spbHudViewSegments.selectSegment(content.segmentIndex)
                }

                // Brings the bottom bar back from the downward offset that the hiding branch
                // applies.
                viewBinding.vgHudViewBottomBar.animate().translationY(0f)
                viewBinding.spbHudViewSegments.fadeIn()

                updateControlButtons(content)
            }

            PlaybackViewModel.OverlayMode.HUD -> {
                val viewBinding = viewBinding

                viewBinding.vgHudViewTopBar.clearTransition()
                if (animate) viewBinding.vgHudViewTopBar.beginTransition(topBarTransitions)

                clearTransition()
                if (animate) beginTransition(centerElementsTransition)

                viewBinding.vgHudViewTint.fadeIn()

                viewBinding.vgHudViewTopBar.show()
                viewBinding.spbHudViewSegments.show()
                viewBinding.btnHudViewMute.show()

                setAutoplayImageVisible(false, animate)
                viewBinding.vgHudViewNextOnPlanLabelComponent.root.hide()

                // While buffering, neither button shows. Otherwise pause shows while playing and
                // play shows while paused.
                viewBinding.btnHudViewPause.visibility =
                    if (!content.isBuffering &&
                        content.playing
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                viewBinding.btnHudViewPlay.visibility =
                    if (!content.isBuffering &&
                        !content.playing
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                // The subtitle area shows only when subtitles are both available and switched on.
                if (content.subtitlesAvailable &&
                    content.subtitlesChecked
                ) {
                    viewBinding.vgHudViewSubtitlesContainer.fadeIn()
                } else {
                    viewBinding.vgHudViewSubtitlesContainer.fadeOut(true)
                }

                viewBinding.seekbarHudView.visibility =
                    if (content.seekBarVisible) View.VISIBLE else View.GONE
                viewBinding.btnHudViewMute.isChecked = content.muted
                viewBinding.txtHudViewTitle.apply {
                    val text = content.treatment?.name.fromNullable()
                    setText(text)
                    isVisible = text.isNotEmpty()
                }
                viewBinding.txtHudViewSegmentName.apply {
                    // The segment name may be null, and both null and empty hide the line.
                    val text = content.segment.name
                    setText(text)
                    isVisible = !text.isNullOrEmpty()
                }

                if (content.subtitlesAvailable) viewBinding.ccbHudViewSubtitles.fadeIn()
                else viewBinding.ccbHudViewSubtitles.fadeOut(true)
                viewBinding.ccbHudViewSubtitles.setChecked(content.subtitlesChecked)

                if (content.autoplayAvailable) viewBinding.ccbHudViewAutoplay.fadeIn()
                else viewBinding.ccbHudViewAutoplay.fadeOut(true)
                viewBinding.ccbHudViewAutoplay.setChecked(content.autoplayEnabled)

                if (content.segmentCount != viewBinding.spbHudViewSegments.segmentCount) {
                    viewBinding.spbHudViewSegments.initSegments(
                        content.segmentCount,
                        content.segmentIndex
                    )
                } else {
                    viewBinding.spbHudViewSegments.selectSegment(content.segmentIndex)
                }

                viewBinding.vgHudViewBottomBar.animate().translationY(0f)
                viewBinding.spbHudViewSegments.fadeIn()

                updateControlButtons(content)
            }

            else -> {
                val viewBinding = viewBinding

                // Unlike the two branches above, this one either begins a transition or clears it,
                // never both.
                if (animate) viewBinding.vgHudViewTopBar.beginTransition(topBarTransitions)
                else viewBinding.vgHudViewTopBar.clearTransition()

                if (animate) beginTransition(centerElementsTransition)
                else clearTransition()

                viewBinding.vgHudViewTopBar.hide()

                viewBinding.ccbHudViewSubtitles.fadeOut(true)
                viewBinding.ccbHudViewSubtitles.let {
                    // Each toggle's pending hide runnable is removed and its label hidden at once,
                    // so no delayed hide runs after the toggle has faded out.
                    it.handler.removeCallbacks(it.hideLabelRunnable)
                    it.setLabelVisible(false, true)
                }

                viewBinding.ccbHudViewAutoplay.fadeOut(true)
                viewBinding.ccbHudViewAutoplay.let {
                    it.handler.removeCallbacks(it.hideLabelRunnable)
                    it.setLabelVisible(false, true)
                }

                viewBinding.vgHudViewNextOnPlanLabelComponent.root.hide()
                setAutoplayImageVisible(false, animate)

                viewBinding.vgHudViewTint.fadeOut(true)

                viewBinding.btnHudViewPause.hide()
                viewBinding.btnHudViewPlay.hide()

                if (content.subtitlesAvailable &&
                    content.subtitlesChecked
                ) {
                    viewBinding.vgHudViewSubtitlesContainer.fadeIn()
                } else {
                    viewBinding.vgHudViewSubtitlesContainer.fadeOut(true)
                }

                viewBinding.seekbarHudView.visibility =
                    if (content.seekBarVisible) View.VISIBLE else View.GONE

                updateControlButtons(content)

                // Moves the bottom bar down by the segment bar's height including margins, then
                // fades the segment bar out.
                viewBinding.vgHudViewBottomBar.animate()
                    .translationY(viewBinding.spbHudViewSegments.getHeightWithMargins().toFloat())
                viewBinding.spbHudViewSegments.fadeOut(false)
            }
        }
    }

    /**
     * Applies the left, right and bottom insets as padding and keeps the current top padding.
     */
    internal fun setContentPadding(insets: Insets) {
        viewBinding.vgHudViewSpaceableContent.apply {
            setPadding(
                insets.left,
                paddingTop,
                insets.right,
                insets.bottom
            )
        }
    }

    internal fun setSubtitles(text: CharSequence?) {
        viewBinding.let {
            it.txtHudViewSubtitles.apply {
                setText(text)
                // Null or empty text hides both the text view and its container. The container
                // reads the text back after setText.
                isVisible = !text.isNullOrEmpty()
            }
            it.vgHudViewSubtitles.isVisible = it.txtHudViewSubtitles.text.isNotEmpty()
        }
    }

    internal fun setAutoplayCountdown(timeLeft: Duration) {
        // The countdown replaces the time label, in whole seconds rounded toward zero, so 4.7 s
        // shows as 4.
        viewBinding.txtHudViewTimeElapsed.text = formatPlayingIn.format(timeLeft.toLong(DurationUnit.SECONDS))
    }

    /**
     * Appends each cue's text followed by a newline, trims the result, and passes null when
     * nothing remains. For example, cues "a" and "b" become "a\nb", and no cues become null.
     */
    internal fun setSubtitles(cues: List<Cue>) = setSubtitles(
        SpannedString(
            cues.fold(SpannableStringBuilder()) { acc, cue ->
                acc.append(cue.text).append('\n')
            }
        ).trim().takeIf {
            it.isNotEmpty() && !it.isBlank()
        }
    )

    /**
     * Passes the fraction straight to the segment bar.
     */
    internal fun setSegmentProgress(progress: Float) {
        viewBinding.spbHudViewSegments.setProgress(progress)
    }

    /**
     * Switches the segment bar's bottom margin by orientation, but only while the view is attached
     * and the configuration is present.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        if (isAttachedToWindow && newConfig != null) {
            viewBinding.apply {
                spbHudViewSegments.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = if (newConfig.orientation ==
                        Configuration.ORIENTATION_LANDSCAPE
                    ) {
                        resources.getDimensionPixelSize(R.dimen.default_margin_0_5x) // Landscape margin
                    } else {
                        resources.getDimensionPixelSize(R.dimen.default_margin_2x)
                    }
                }
            }
        }
        // Re-renders the stored state without animation, so the layout matches the current state
        // after the change.
        currentContent?.let { showContent(it, false) }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
