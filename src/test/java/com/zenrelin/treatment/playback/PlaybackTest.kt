/*
 * Tests the playback screen with its view model built on a TestScheduler. Countdowns, sync steps
 * and the player controller only advance when a test moves virtual time forward. open sends
 * Schedulers.computation() to the same scheduler, hosts the fragment in a plain activity, and
 * gives its view a NavController set to the playback destination, so navigation from the fragment
 * can be read back. Player events are fed in by calling PlaybackPlayerListener directly. After
 * state changes the main looper is idled so that posted events and view updates are applied before
 * the asserts.
 */
package com.zenrelin.treatment.playback

import androidx.navigation.fragment.DialogFragmentNavigator
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.zenrelin.addresslist.RecordingNavigator
import com.zenrelin.china.R
import com.zenrelin.data.treatment.model.client.SegmentRepoModel
import com.zenrelin.data.treatment.model.client.TreatmentIntensity
import com.zenrelin.data.treatment.model.client.TreatmentRepoModel
import com.zenrelin.testing.AppTestKoin
import com.zenrelin.treatment.playback.PlaybackViewModel.OverlayMode
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sync.PlayerController

@RunWith(RobolectricTestRunner::class)
class PlaybackTest {

    /**
     * Virtual time shared by the view model, the PlayerController and, once open runs, every
     * computation-scheduler user. Nothing timed happens until advanceTimeBy is called.
     */
    private val time = TestScheduler()
    /**
     * The view model gets the test scheduler and a trampoline in its constructor, so the timed
     * work follows the test's clock.
     */
    private val app = AppTestKoin(module {
        viewModel { PlaybackViewModel(time, Schedulers.trampoline(), PlayerController(time), get()) }
    })

    /**
     * Two segments: Intro covers 0 to 60 and Treatment starts at 60 with no end. The seek and
     * segment checks below depend on these bounds.
     */
    private val treatment = TreatmentRepoModel(
        "t1", "Morning Calm", "A gentle start to the day.", "10 min", TreatmentIntensity.LOW, null, listOf("Relax"),
        videoUrl = "http://127.0.0.1:9/t1/manifest.mpd", subtitlesUrl = "http://127.0.0.1:9/t1/en.srt",
        segments = listOf(SegmentRepoModel("Intro", 0, 60), SegmentRepoModel("Treatment", 60, null)),
    )

    @After
    fun stop() {
        // The computation handler set in open would otherwise remain for later tests.
        RxJavaPlugins.reset()
        app.stop()
    }

    private fun open(autoplayIds: Array<String>? = null): Pair<PlaybackFragment, NavController> {
        // The handler is set here so that it is in place before the activity, fragment and view
        // model are created.
        RxJavaPlugins.setComputationSchedulerHandler { time }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val args = bundleOf("treatment" to treatment, "autoplayTreatmentIds" to autoplayIds)
        // The controller's graph is set and it navigates to the playback graph with the same
        // arguments. The fragment's navigation then starts from that destination.
        val navController = NavController(activity).apply {
            navigatorProvider.addNavigator(RecordingNavigator())
            navigatorProvider.addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
            setGraph(R.xml.nav_graph)
            navigate(R.id.graph_playback, args)
        }
        val fragment = PlaybackFragment().apply { arguments = args }
        // commitNow creates the fragment's view at once, which the next line needs to attach the
        // controller.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The fragment finds its NavController through its view, so this makes its navigation go
        // to the controller built above.
        Navigation.setViewNavController(fragment.requireView(), navController)
        shadowOf(Looper.getMainLooper()).idle()
        return fragment to navController
    }

    @Test
    fun aTreatmentPlaysItsVideoWithItsSubtitlesUnderTheHud() {
        val (fragment, _) = open()

        // The player's current item is loaded from the treatment's video URL, and play is
        // requested as soon as the screen opens.
        assertEquals(treatment.videoUrl, fragment.player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(fragment.player.playWhenReady)
        val view = fragment.requireView()
        assertEquals("Morning Calm", view.requireViewById<android.widget.TextView>(R.id.txtHudViewTitle).text.toString())
        assertEquals("Intro", view.requireViewById<android.widget.TextView>(R.id.txtHudViewSegmentName).text.toString())
        // with subtitles the video and the subtitle play merged; without, the video alone
        assertTrue(fragment.buildMediaSource(treatment.videoUrl!!, treatment.subtitlesUrl) is A2.C_2)
        assertFalse(fragment.buildMediaSource(treatment.videoUrl!!, null) is A2.C_2)
    }

    @Test
    fun theEndOfAVideoCountsDownToThePlansNextTreatmentWhenAutoplayIsOn() {
        app.register("ann@example.com")
        // The user is registered first, and the next treatments t3 then t2 are given as autoplay
        // ids. Whether a next treatment is available arrives on the main looper, so it is polled.
        val (fragment, _) = open(arrayOf("t3", "t2"))
        val viewModel = fragment.viewModel
        app.awaitMain { viewModel.uiState.isNextAvailable }
        assertEquals(listOf("t3", "t2"), viewModel.uiState.remainingTreatments!!.map { it.id })

        // The listener is called directly with state 4, which here starts the autoplay countdown.
        PlaybackPlayerListener(fragment).onPlayerStateChanged(false, 4)
        assertEquals(OverlayMode.AUTOPLAY_COUNTDOWN, viewModel.uiState.overlayMode)
        time.advanceTimeBy(1, TimeUnit.SECONDS)
        // One virtual second in, the countdown reads 9. Nine more seconds, 10 in all, load t3 and
        // drop it from the remaining list.
        assertEquals(9L, viewModel.autoplayRemainingSeconds.value!!.content)
        time.advanceTimeBy(9, TimeUnit.SECONDS)

        assertEquals("t3", viewModel.uiState.treatment!!.id)
        assertEquals(listOf("t2"), viewModel.uiState.remainingTreatments!!.map { it.id })
        assertEquals(OverlayMode.HUD, viewModel.uiState.overlayMode)
    }

    @Test
    fun theEndOfTheLastVideoGoesBackToTheDashboard() {
        val (fragment, navController) = open()

        // With no autoplay ids there is no next treatment, so the same player state leads back to
        // the dashboard destination.
        PlaybackPlayerListener(fragment).onPlayerStateChanged(false, 4)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.dashboardFragment, navController.currentDestination!!.id)
    }

    @Test
    fun theHudPausesAndResumesThePlayer() {
        val (fragment, _) = open()
        val view = fragment.requireView()

        // The HUD buttons are tapped through the view, and the player's playWhenReady shows
        // whether the view model passed the pause and the play on.
        view.requireViewById<View>(R.id.btnHudViewPause).performClick()
        assertFalse(fragment.player.playWhenReady)
        view.requireViewById<View>(R.id.btnHudViewPlay).performClick()
        assertTrue(fragment.player.playWhenReady)
    }

    @Test
    fun skipIntroSeeksToTheNextSegmentAndThePositionPicksTheSegment() {
        val (fragment, _) = open()
        val viewModel = fragment.viewModel

        // Skipping from Intro seeks to the Treatment segment's start, 60 s, which is 60 000 ms.
        viewModel.next(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(60_000L, viewModel.seekPlayer.value!!.content)
        // At 61 000 ms the position lies inside the Treatment segment, which starts at 60 s and
        // has no end.
        viewModel.updatePosition(61_000L)
        assertEquals("Treatment", viewModel.uiState.segment.name)
        // From the last segment, the seek value still reads 60 000 after the next skip.
        viewModel.next(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(60_000L, viewModel.seekPlayer.value!!.content)
    }

    @Test
    fun syncSendsTheTreatmentToTheDeviceUnderTheSyncOverlay() {
        val (fragment, _) = open()
        val viewModel = fragment.viewModel
        val view = fragment.requireView()

        // The left HUD control starts the sync, and the sync sheet shows while the state is
        // SYNCING.
        view.requireViewById<View>(R.id.btnHudViewLeftControlButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(OverlayMode.SYNC, viewModel.uiState.overlayMode)
        assertEquals(PlaybackViewModel.SyncState.SYNCING, viewModel.uiState.syncState)
        assertEquals(View.VISIBLE, view.requireViewById<View>(R.id.vgSyncViewSheet).visibility)

        // Two virtual seconds complete the sync. Two more return the overlay to the HUD and hide
        // the sheet. The main looper is idled after each step so that the views catch up.
        time.advanceTimeBy(2, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PlaybackViewModel.SyncState.COMPLETE, viewModel.uiState.syncState)
        assertEquals("has been synced to your device", view.requireViewById<android.widget.TextView>(R.id.txtSyncViewDescription).text.toString())
        time.advanceTimeBy(2, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(OverlayMode.HUD, viewModel.uiState.overlayMode)
        assertEquals(View.GONE, view.requireViewById<View>(R.id.vgSyncViewSheet).visibility)
    }
}
