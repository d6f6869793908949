/*
 * Tests the support message screen's view model against the Zendesk support modules, with a
 * separate Koin started and stopped around each test. The test swaps the computation and work
 * schedulers for trampolines so that uploads and sends finish inside the calling call. Results
 * that reach LiveData on the main looper are waited for with a local awaitMain. Switching
 * Robolectric's active network off makes uploads and sends fail, and switching it back lets a
 * retry succeed. One test only inflates the two bindings to show that the layouts hold every view
 * the bindings need.
 */
package com.zenrelin.support

import android.net.ConnectivityManager
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zenrelin.china.R
import com.zenrelin.support.databinding.FragmentSupportMessageBinding
import com.zenrelin.support.databinding.ItemSupportAttachmentBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.zenrelin.analytics.AnalyticsModule
import com.zenrelin.analytics.di.MixpanelModule
import com.zenrelin.common.validator.di.validatorModule
import com.zenrelin.commonKotlin.di.SchedulersDiModule
import com.zenrelin.data.zendesk.support.impl.ZendeskSupportDataModule
import com.zenrelin.zendesk.ZendeskModule
import errors.ErrorState
import events.Event
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import io.reactivex.schedulers.Schedulers
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zendesk.belvedere.MediaResult

@RunWith(RobolectricTestRunner::class)
class SupportMessageTest {

    /**
     * Gives each test fresh attachment files, which are deleted after the test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var viewModel: SupportMessageViewModel

    @Before
    fun start() {
        val koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(
                SchedulersDiModule.module,
                MixpanelModule.mixpanelModule,
                AnalyticsModule.analyticsModule,
                validatorModule,
                ZendeskModule.module,
                ZendeskSupportDataModule.module,
                SupportModules.supportModule,
                module {
                    // Runs the uploads and sends at once, in the test's thread.
                    single(named("SCHEDULER_COMPUTATION")) { Schedulers.trampoline() }
                    single(named("SCHEDULER_WORK")) { Schedulers.trampoline() }
                },
            )
        }.koin
        // A fresh SavedStateHandle means the view model starts with no saved message or
        // attachments.
        viewModel = koin.get { parametersOf(SavedStateHandle()) }
        // Derived LiveData only computes while it has an active observer, so each output gets a
        // no-op observer for the whole test. The cast lets one lambda serve all the differently
        // typed outputs.
        listOf(viewModel.canSendMessageLiveData, viewModel.attachmentListLiveData, viewModel.isAttachmentErrorIconVisibleLiveData, viewModel.errorEventLiveData, viewModel.viewStateLiveData)
            .forEach { (it as LiveData<Any?>).observeForever { } }
    }

    @After
    fun stop() {
        // startKoin throws if a Koin context is already running, so the next test's start depends
        // on this stop.
        stopKoin()
    }

    /**
     * Polls for up to 5000 ms, checking before each idle, then asserts once more so that a timeout
     * fails the test.
     */
    private fun awaitMain(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(done())
    }

    @Test
    fun messageIsSentWithItsUploadedAttachment() {
        // The error message is observed separately because it is not in the shared list in start.
        viewModel.messageErrorMessageLiveData.observeForever { }
        viewModel.messageLiveData.value = "  "
        shadowOf(Looper.getMainLooper()).idle()
        // A blank message shows no error until the field is allowed to show one, which the next
        // two steps show.
        assertNull(viewModel.messageErrorMessageLiveData.value)
        viewModel.setMessageFieldCanShowError()
        assertNotNull(viewModel.messageErrorMessageLiveData.value)
        val file = folder.newFile("scan.pdf").apply { writeText("%PDF-1.4") }
        viewModel.uploadAttachments(listOf(MediaResult(file)))
        awaitMain { viewModel.attachmentListLiveData.value?.singleOrNull()?.hasUpload == true }
        // The upload is done but the message is only spaces, so sending stays off. The value may
        // be false or still null.
        assertNotEquals(true, viewModel.canSendMessageLiveData.value)

        viewModel.messageLiveData.value = "The device does not charge"
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, viewModel.canSendMessageLiveData.value)
        viewModel.sendMessage()

        awaitMain { viewModel.viewStateLiveData.value == SupportMessageViewModel.ViewState.DONE }
    }

    @Test
    fun failedUploadMarksTheAttachmentAndRetryUploadsIt() {
        // The network is saved so that it can be restored later for the retry.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val loadingStates = mutableListOf<Boolean>()
        // Records isLoading on every emission for the single attachment. The wait below needs a
        // true followed by a final false, which means the upload both started and ended.
        viewModel.attachmentListLiveData.observeForever { list -> list.singleOrNull()?.let { loadingStates += it.isLoading } }
        viewModel.messageLiveData.value = "Hello"
        viewModel.uploadAttachments(listOf(MediaResult(folder.newFile("log.txt").apply { writeText("log") })))
        awaitMain { true in loadingStates && loadingStates.last() == false }
        assertEquals(true, viewModel.isAttachmentErrorIconVisibleLiveData.value)
        assertEquals(false, viewModel.canSendMessageLiveData.value)

        shadowOf(connectivity).setActiveNetworkInfo(network)
        // Retries by uploading the same list item again, now that the network is back.
        viewModel.uploadAttachment(viewModel.attachmentListLiveData.value!!.single())

        awaitMain { viewModel.canSendMessageLiveData.value == true }
    }

    @Test
    fun layoutsHoldTheViewsTheirBindingsLookUp() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // A binding's inflate throws when a view it looks up is missing from the layout, so
        // reaching the end of this test is the check.
        FragmentSupportMessageBinding.inflate(LayoutInflater.from(context), FrameLayout(context), false)
        ItemSupportAttachmentBinding.inflate(LayoutInflater.from(context), FrameLayout(context), false)
    }

    @Test
    fun failedSendOffersRetry() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        viewModel.messageLiveData.value = "Hello"
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.sendMessage()
        // With no network the send fails and posts an error event instead of reaching DONE.
        awaitMain { viewModel.errorEventLiveData.value != null }

        shadowOf(connectivity).setActiveNetworkInfo(network)
        @Suppress("UNCHECKED_CAST")
        (viewModel.errorEventLiveData.value as Event<ErrorState>).content.action!!.invoke()

        awaitMain { viewModel.viewStateLiveData.value == SupportMessageViewModel.ViewState.DONE }
    }
}
