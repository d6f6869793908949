/*
 * Shows a treatment video in a full-sensor-orientation screen, with a HUD and a sync overlay drawn
 * over the player view. onCreate registers the permission launcher, and setupBinding creates the
 * player and the HTTP data source factory. onViewReadyEarly then wires the views, observes the
 * view model's LiveData streams and asks it to load the treatment from the nav args. Every UI
 * state reaches onSuccess, which picks the overlay layout, fires the permission request and sync
 * result at most once, and loads media while the player is idle. The error dialog's Retry and the
 * reload event both set needsReload and re-run onSuccess through renderCurrentState. onDestroyView
 * takes the player apart step by step before calling super.
 */
package com.zenrelin.treatment.playback

import A2.F_2
import A2.S_2
import R2.m_2
import S2.v_2
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import com.google.android.exoplayer2.E_2
import com.google.android.exoplayer2.P_2
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Q_2
import com.google.android.exoplayer2.i0_2
import com.google.android.exoplayer2.n_2
import com.google.android.exoplayer2.p_2
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.u0_2
import com.zenrelin.china.R
import com.zenrelin.commonBle.bluetooth.BluetoothPermissions
import com.zenrelin.treatment.databinding.FragmentPlaybackBinding
import com.zenrelin.treatment.playback.view.PlaybackCallback
import com.zenrelin.treatment.playback.view.PlaybackListener
import com.zenrelin.treatment.playback.view.SyncView
import com.zenrelin.ui.dialog.RegularDialogFragment
import com.zenrelin.ui.ext.HapticFeedbackType
import com.zenrelin.ui.ext.ViewBindingDelegate
import com.zenrelin.ui.ext.hide
import com.zenrelin.ui.ext.navigate
import com.zenrelin.ui.ext.orFlags
import com.zenrelin.ui.ext.popBackStack
import com.zenrelin.ui.ext.setLightStatusBar
import com.zenrelin.ui.ext.show
import com.zenrelin.ui.ext.statusBarColorCompat
import com.zenrelin.ui.ext.vibrateHaptic
import com.zenrelin.ui.fragments.ObservingViewBindingFragment
import dialogs.DialogButton
import dialogs.DialogButtons
import events.EventObserver
import fragmentresult.FragmentResultHandler as SyncCompletedResult
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.reflect.full.staticFunctions
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.qualifier.named
import com.zenrelin.ui.state.LoadingState
import com.zenrelin.ui.state.ModalMessage as ErrorMessage

/**
 * The fragment passes itself to the HUD as its listener and to the sync overlay as its click
 * listener, so it implements both interfaces.
 */
class PlaybackFragment : ObservingViewBindingFragment<PlaybackUiState, FragmentPlaybackBinding>(),
    PlaybackListener, PlaybackCallback {
    private val navArgs: PlaybackFragmentArgs by navArgs()

    /**
     * The binding is inflated by reflection: it takes the first static function named inflate with
     * exactly three parameters. If no such overload exists, first throws NoSuchElementException,
     * and the cast fails if the call returns another type.
     */
    override val viewBinding: FragmentPlaybackBinding by ViewBindingDelegate(
        this,
        FragmentPlaybackBinding::class
    ) { inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean ->
        FragmentPlaybackBinding::class.staticFunctions
            .first { it.name == "inflate" && it.parameters.size == 3 }
            .call(inflater, container, attachToParent) as FragmentPlaybackBinding
    }

    /**
     * The full sensor mode lets the screen rotate to any orientation the sensor reports, including
     * reverse landscape.
     */
    override val requestedOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
    override fun isDayThemeForNavBar() = false
    override fun isDayTheme() = false

    // For auto-request
    private lateinit var requestMultiplePermissions: ActivityResultLauncher<Array<String>>
    /**
     * This flag is set right after the first launch and is never reset in this class. Repeated
     * PAIRING_PERMISSION_ERROR states therefore request permissions only once per fragment
     * instance.
     */
    private var permissionsRequested = false
    /**
     * This flag is set on the first COMPLETE state and never cleared. The fragment result is
     * therefore posted at most once, even though onSuccess runs for every later state.
     */
    private var syncCompleteHandled = false

    public override val viewModel: PlaybackViewModel by stateViewModel()
    lateinit var player: u0_2
    /**
     * When true, onSuccess rebuilds the media source even if the player already has one. It is
     * cleared only after that rebuild, so it stays set until the player is next idle with a
     * non-blank video URL.
     */
    private var needsReload = false
    /**
     * Only the value true makes a reload event set needsReload. Null and false still re-render,
     * but without forcing a rebuild.
     */
    var reloadRequested: Boolean? = null
    private lateinit var dataSourceFactory: L.b_2
    /**
     * The same tag is used to show the dialog, to recognise its buttons in onDialogAction and to
     * find it for dismissal in onSuccess. Changing it in one place breaks the other two.
     */
    private val errorDialogTag2 = "playbackErrorDialogTag"

    public override fun onViewReadyEarly() {

        // Handle back press: if SyncView is visible, hide it instead of navigating back.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            val vm = viewModel
            if (vm.uiState.overlayMode == PlaybackViewModel.OverlayMode.SYNC) {
                vm.syncManager.stop()
                vm.hideSyncOverlay()
            } else {
                popBackStack()
            }
        }

        val binding = viewBinding
        binding.hvPlaybackHud.listener = this
        binding.svPlaybackSyncOverlay.onSyncViewClickListener = this

        // The player is assigned in setupBinding; if that has not run yet, this lateinit access
        // throws.
        binding.playerView.setPlayer(player)
        binding.playerView.subtitleView?.hide()
        binding.svPlaybackSyncOverlay.setSyncViewVisible(isVisible = false, shouldAnimate = false)
        binding.playerView.setControllerAutoShow(false)

        // The window insets listener below pads only the HUD and returns the insets unchanged, so
        // they still reach the other views.
        binding.hvPlaybackHud.setOnClickListener(ClickHandler(0, this))

        ViewCompat.setOnApplyWindowInsetsListener(requireView()) { _, insets ->
            binding.hvPlaybackHud.setContentPadding(insets.getInsets(WindowInsetsCompat.Type.systemBars()))
            insets
        }
        binding.playerView.setAspectRatioListener { _, _, _ -> }

        with(viewModel) {
            playerProgress.observe(viewLifecycleOwner) { event ->
                val progress = event.content
                // Example: with startMs 10 000, endMs 70 000 and player.j1() at 25 000, the HUD
                // shows 15 s of 60 s and a progress of 0.25. When endMs is null, the end comes
                // from player.K0().
                val segmentStart = progress.startMs
                val segmentEnd = progress.endMs ?: player.K0()
                val hudPositionMs = player.j1() - segmentStart
                val hudDurationMs = segmentEnd - segmentStart
                val hudProgress = hudPositionMs.milliseconds
                val hudDuration = hudDurationMs.milliseconds
                viewBinding.hvPlaybackHud.updateTimeLabel(hudProgress, hudDuration)
                // If segmentEnd equals segmentStart, this float division gives NaN or Infinity
                // instead of throwing.
                viewBinding.hvPlaybackHud.setSegmentProgress(hudPositionMs.toFloat() / hudDurationMs)
                // Unlike the HUD values, this receives the absolute position, without subtracting
                // segmentStart.
                updatePosition(player.j1())
            }
            // The countdown comes in as whole seconds and is converted to a Duration for the HUD.
            autoplayRemainingSeconds.observe(viewLifecycleOwner, EventObserver { seconds: Long ->
                viewBinding.hvPlaybackHud.setAutoplayCountdown(seconds.seconds)
            })
            segmentProgress.observe(
                viewLifecycleOwner,
                EventObserver(viewBinding.hvPlaybackHud::setSegmentProgress)
            )
            seekPlayer.observe(viewLifecycleOwner, EventObserver { positionMs: Long ->
                player.D(player.s0(), positionMs)
            })
            navigateToCpDashboard.observe(viewLifecycleOwner, EventObserver { _: Unit ->
                navigate(ActionOnlyNavDirections(R.id.action_playbackFragment_upTo_dashboardFragment))
            })
            // The context is captured once, here, so the vibration lambda does not call
            // requireContext each time it fires.
            val context = requireContext()
            vibrateEvent.observe(viewLifecycleOwner, EventObserver { feedback: HapticFeedbackType ->
                context.vibrateHaptic(feedback)
            })
            // Blank video URLs are ignored. This path passes true as the second argument to
            // player.k.V1, whereas onSuccess passes false, and it neither clears needsReload nor
            // dismisses the error dialog.
            playerSource.observe(viewLifecycleOwner, EventObserver { (videoUrl, subtitlesUrl): Pair<String, String?> ->
                if (videoUrl.isNotBlank()) {
                    val mediaSource = buildMediaSource(videoUrl, subtitlesUrl)
                    player.V1()
                    player.k.V1(Collections.singletonList(mediaSource), true)
                    player.j()
                    player.u(true)
                }
            })
            volume.observe(viewLifecycleOwner) { level: Float ->
                player.V1()
                // The level is passed with the bounds 0 and 1. When the result equals the stored
                // player.T1, the block is skipped and nothing is written or notified.
                val clamped = v_2.f(level, 0.0f, 1.0f)
                if (player.T1 != clamped) {
                    player.T1 = clamped
                    player.R1(1, 2, player.x.f * clamped)
                    player.r.t(clamped)
                    // A CopyOnWriteArraySet iterates over a snapshot, so listeners added or
                    // removed during this loop do not disturb it.
                    for (listener in player.q as CopyOnWriteArraySet<i0_2>) {
                        listener.t(clamped)
                    }
                }
            }
            // Keeps the LiveData active; the value itself is not used
            deviceConnected.observe(viewLifecycleOwner) { }
            // A reload rebuilds the media only when reloadRequested is true, and even then
            // onSuccess acts on it only once the player reports STATE_IDLE.
            reloadEvent.observe(viewLifecycleOwner, EventObserver { _: Unit ->
                if (reloadRequested == true) {
                    needsReload = true
                }
                renderCurrentState()
            })
        }

        val args = navArgs
        // The autoplay IDs are assigned before loadTreatment is called.
        viewModel.autoplayTreatmentIds = navArgs.autoplayTreatmentIds
        // This call passes forceReload and autoStart as false. onResume repeats the same call, but
        // only when isReloadRequired returns true.
        viewModel.loadTreatment(
            treatment = args.treatment,
            forceReload = false,
            autoStart = false
        )
    }

    /**
     * Left empty because the buffering indicator is driven by content.isBuffering in
     * onSuccess.
     */
    override fun hideLoading() {
    }

    /**
     * Errors reported through this path end up in the same dialog that showErrorDialog builds.
     */
    override fun handleError(errorMessage: ErrorMessage) {
        showErrorDialog(errorMessage)
    }

    override fun showLoading() {
        viewBinding.playerBuffering.show()
    }

    /**
     * The haptic error pulse fires before the dialog is shown. Because cancelable is true, the
     * dialog can also be closed without pressing either button, and then onDialogAction gets no
     * Retry.
     */
    override fun showErrorDialog(errorMessage: ErrorMessage) {
        requireContext().vibrateHaptic(HapticFeedbackType.ERROR)
        // The dialog is tagged errorDialogTag2 so onDialogAction can spot Retry and
        // onSuccess can dismiss it after a reload.
        RegularDialogFragment.newInstance {
            cancelable = true
            descriptionRes = errorMessage.message
            titleRes = errorMessage.title
            bottomButtonTextRes = R.string.close
            topButtonTextRes = R.string.error_retry
        }.show(childFragmentManager, errorDialogTag2)
    }

    /**
     * The track selector's parameters are read from trackSelector.d twice. The first read builds a
     * changed set, which is applied. The second read, taken after that, is merged with the same
     * set and applied again.
     */
    override fun setupBinding(inflater: LayoutInflater) {
        val context = requireContext()
        val playerBuilder = p_2(context)
        val trackSelector = P2.k_2(context)
        val parametersReference = trackSelector.d
        val parametersBuilder = P2.g_2(parametersReference.get())
        parametersBuilder.d(context)
        parametersBuilder.t = true
        val parameters = P2.f_2(parametersBuilder)
        trackSelector.g(parameters)
        val mergedBuilder = P2.g_2(parametersReference.get())
        mergedBuilder.a(parameters)
        trackSelector.g(P2.f_2(mergedBuilder))
        // playerBuilder.r is false at both S2.a_2.i checks. It is set to true only after the last
        // builder field is written, just before the player is created from the builder.
        S2.a_2.i(!playerBuilder.r)
        playerBuilder.e = n_2(0, trackSelector)
        S2.a_2.i(!playerBuilder.r)
        playerBuilder.r = true
        player = u0_2(playerBuilder)

        val factory = L.b_2(1)
        val applicationName = context.applicationInfo.packageName
        var versionName: String? = "?"
        try {
            // If the package cannot be found, the "?" placeholder stays. If versionName is null,
            // the template below prints the text null.
            versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            // Keep the "?" placeholder
        }
        // Example of the resulting header value: "pkg.name/3.1 (Linux;Android 13)
        // ExoPlayerLib/2.16.1".
        factory.e = "$applicationName/$versionName (Linux;Android ${Build.VERSION.RELEASE}) ExoPlayerLib/2.16.1"
        dataSourceFactory = factory

        // The player listener is attached last, after dataSourceFactory is set, because
        // buildMediaSource relies on that field.
        player.B(PlaybackPlayerListener(this))
    }

    /**
     * Both branches build a DASH source from the video URI with dataSourceFactory, so setupBinding
     * must have run first or the lateinit access throws. When a subtitles URL is given, the DASH
     * source is combined in A2.C_2 with a second source built from a SubRip configuration.
     */
    fun buildMediaSource(videoUrl: String, subtitlesUrl: String?): A2.a_2 {
        val videoUri = Uri.parse(videoUrl)
        val subtitlesUri = if (subtitlesUrl != null) Uri.parse(subtitlesUrl) else null

        return if (subtitlesUri != null) {
            val subtitleConfig = com.android.volley.toolbox.g_2(0.toByte(), 2)
            subtitleConfig.e = subtitlesUri
            subtitleConfig.d = "application/x-subrip"
            val subtitle = P_2(subtitleConfig)

            val videoSource = DashMediaSource.Factory(dataSourceFactory).createMediaSource(Q_2.a(videoUri))
            A2.C_2(
                videoSource,
                S_2(
                    subtitle,
                    dataSourceFactory,
                    Y4.e_2(13)
                )
            )
        } else {
            DashMediaSource.Factory(dataSourceFactory).createMediaSource(Q_2.a(videoUri))
        }
    }

    override fun onSuccess(content: PlaybackUiState?) {
        content ?: return
        val binding = viewBinding
        // The branch is chosen by the enum's declaration position, so reordering OverlayMode
        // constants changes the layout each mode gets. Ordinals above 3 skip the layout code but
        // still run the checks below.
        when (content.overlayMode.ordinal) {
            0 -> {
                setLightStatusBar(false)
                SyncView.applyContent(binding.svPlaybackSyncOverlay, content)
                binding.hvPlaybackHud.showContent(content, animate = true)
            }
            1, 2 -> {
                setLightStatusBar(false)
                binding.hvPlaybackHud.showContent(content, animate = true)
                binding.svPlaybackSyncOverlay.setSyncViewVisible(isVisible = false, shouldAnimate = true)
            }
            // Only this branch makes the status bar transparent and ORs the immersive and
            // fullscreen flags into the existing ones. The other branches call setLightStatusBar
            // and leave these flags as they are.
            3 -> {
                activity?.window?.let { window ->
                    window.statusBarColorCompat(Color.TRANSPARENT)
                }
                activity?.window?.decorView?.apply {
                    systemUiVisibility = systemUiVisibility or orFlags(
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY,
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION,
                        View.SYSTEM_UI_FLAG_FULLSCREEN,
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION,
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN,
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    )
                }
                binding.svPlaybackSyncOverlay.setSyncViewVisible(isVisible = false, shouldAnimate = true)
                binding.hvPlaybackHud.showContent(content, animate = true)
            }
        }

        // Auto-request permissions when needed
        if (content.syncState == PlaybackViewModel.SyncState.PAIRING_PERMISSION_ERROR && !permissionsRequested) {
            requestMultiplePermissions.launch(BluetoothPermissions.getRequiredPermissions())
            permissionsRequested = true
        }

        // Report the completed sync once
        if (!syncCompleteHandled && content.syncState == PlaybackViewModel.SyncState.COMPLETE) {
            syncCompleteHandled = true
            // The result key and payload come from an object that Koin looks up by the
            // KEY_TREATMENT_SYNC_SUCCESS qualifier.
            val syncResult = get<SyncCompletedResult>(named("KEY_TREATMENT_SYNC_SUCCESS"))
            setFragmentResult(syncResult.key, syncResult.prepareResult(Unit))
        }

        // Player is idle
        if (player.S() == Player.STATE_IDLE) {
            val videoUri = content.videoUri
            val videoUrl = videoUri.toString()
            if (videoUrl.isNotBlank()) {
                player.V1()
                // The source is rebuilt when player.k.X1.f is null or needsReload is set.
                // Otherwise an idle player keeps its current setup.
                if (player.k.X1.f == null || needsReload) {
                    val mediaSource = buildMediaSource(videoUri.toString(), content.subtitlesUri?.toString())
                    player.V1()
                    player.k.V1(Collections.singletonList(mediaSource), false)
                    player.j()
                    player.u(true)
                    needsReload = false

                    // After a successful rebuild, any open error dialog is dismissed. A dialog
                    // matches only when its class is exactly RegularDialogFragment, not a
                    // subclass, and its tag is errorDialogTag2.
                    for (fragment in childFragmentManager.fragments) {
                        if (fragment is DialogFragment &&
                            fragment.javaClass == RegularDialogFragment::class.java &&
                            fragment.tag == errorDialogTag2
                        ) {
                            fragment.dismiss()
                        }
                    }
                }
            }
        }

        // Buffering visibility is set on every state, which is why hideLoading can stay empty.
        binding.playerBuffering.visibility = if (content.isBuffering) View.VISIBLE else View.GONE
    }

    override fun onDialogAction(
        fragment: DialogFragment,
        dialogType: DialogButtons,
        button: DialogButton,
        value: Any?
    ) {
        super.onDialogAction(fragment, dialogType, button, value)
        // Only the positive button of this fragment's own error dialog counts as Retry, and super
        // still handles every action first.
        if (fragment.tag == errorDialogTag2 && button == DialogButtons.POSITIVE) {
            player.u(true)
            player.V1()
            // Reload the media source when the player has failed
            if (player.k.X1.f != null && needsReload.not()) {
                needsReload = true
                renderCurrentState()
            }
        }
    }

    /**
     * When the state is not a LoadingState, or its data is null, nothing is rendered. Otherwise
     * the latest state is fed back through onSuccess exactly as if it had just arrived.
     */
    private fun renderCurrentState() {
        val currentState = viewModel.stateLiveData.value as? LoadingState<*>
        val completeState = currentState?.data as PlaybackUiState?
        completeState?.let { onSuccess(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher is registered in onCreate because the Activity Result API requires
        // registration before the fragment is started. The view model is told about the result
        // whatever was granted.
        requestMultiplePermissions = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            viewModel.onPermissionsResult()
        }
    }

    override fun onDestroyView() {
        // Release the player
        player.V1()
        // The player.b1 release runs only when v_2.a is below 21.
        if (v_2.a < 21) {
            val audioTrack = player.b1
            if (audioTrack != null) {
                audioTrack.release()
                player.b1 = null
            }
        }
        player.t.d()
        val volumeManager = player.y
        val volumeReceiver = volumeManager.e
        // The receiver is unregistered only if one is set. A RuntimeException is logged, and the
        // field is cleared either way.
        if (volumeReceiver != null) {
            try {
                volumeManager.a.unregisterReceiver(volumeReceiver)
            } catch (e: RuntimeException) {
                S2.a_2.E("StreamVolumeManager", "Error unregistering stream volume receiver", e)
            }
            volumeManager.e = null
        }
        val audioFocusManager = player.x
        audioFocusManager.c = null
        audioFocusManager.a()

        val playerImpl = player.k
        val playerHash = Integer.toHexString(System.identityHashCode(playerImpl))
        val deviceInfo = v_2.e
        // E_2.b is read while holding the lock on the E_2 class object.
        val registeredModules: String = synchronized(E_2::class.java) {
            E_2.b
        }
        Log.i(
            "ExoPlayerImpl",
            "Release $playerHash [ExoPlayerLib/2.16.1] [$deviceInfo] [$registeredModules]"
        )
        if (!playerImpl.q.x()) {
            val pendingListeners = playerImpl.r
            pendingListeners.b(10, F_2(25))
            pendingListeners.a()
        }
        val listeners = playerImpl.r
        val listenerHolders = listeners.e as CopyOnWriteArraySet<S2.i>
        // Each holder is marked through d before the set is cleared. Holders whose c is set also
        // pass their flags to listeners.d.
        for (holder in listenerHolders) {
            holder.d = true
            if (holder.c) {
                val flags = holder.b.h()
                (listeners.d as S2.h_2).e(holder.a, flags)
            }
        }
        listenerHolders.clear()
        listeners.a = true
        playerImpl.n.a.removeCallbacksAndMessages(null)
        val analyticsCollector = playerImpl.Y
        if (analyticsCollector != null) {
            val eventListeners = (playerImpl.b1 as m_2).b.d as CopyOnWriteArrayList<R2.b_2>
            // The list is a CopyOnWriteArrayList, so removing entries during this loop is allowed
            // and the loop keeps walking its snapshot.
            for (eventListener in eventListeners) {
                if (eventListener.b == analyticsCollector) {
                    eventListener.c = true
                    eventListeners.remove(eventListener)
                }
            }
        }
        var playbackInfo = playerImpl.X1.f(1)
        playerImpl.X1 = playbackInfo
        playbackInfo = playbackInfo.a(playbackInfo.b)
        playerImpl.X1 = playbackInfo
        playbackInfo.q = playbackInfo.s
        playerImpl.X1.r = 0L

        val collector = player.r
        val collectorHandler = collector.r
        // collectorHandler goes through S2.a_2.j before anything is posted to it.
        S2.a_2.j(collectorHandler)
        collectorHandler.a.post(Q2.e_2(20, collector))
        player.Q1()
        val surface = player.L1
        if (surface != null) {
            surface.release()
            player.L1 = null
        }
        player.V1 = Collections.emptyList()
        // super.onDestroyView runs last, after all of the player work above.
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The status bar is set to non-light on every resume, not only from onSuccess.
        setLightStatusBar(false)
        val treatment = navArgs.treatment
        if (viewModel.isReloadRequired()) {
            viewModel.loadTreatment(treatment = treatment, forceReload = false, autoStart = false)
        }
    }

    /**
     * Keep-screen-on is added in onStart and cleared in onStop, so the flag only covers the time
     * the fragment is started.
     */
    override fun onStart() {
        super.onStart()
        // Keep screen on while playback/sync screen is visible
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStop() {
        // Allow screen to sleep again when leaving this screen
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // player.u(false) is called before super.onStop. onSuccess and onDialogAction call the
        // same method with true.
        player.u(false)
        super.onStop()
    }
}
