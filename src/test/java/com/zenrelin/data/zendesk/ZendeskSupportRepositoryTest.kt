/*
 * Robolectric tests for the Zendesk support repository. Before each test the Zendesk SDK is
 * initialised and a Koin graph built from the scheduler, analytics and Zendesk data modules
 * supplies the repository; after each test Koin is stopped. One test uploads a temporary PDF, then
 * sends a message that carries the upload's token and checks the returned Request. The other
 * removes the active network and expects a ZendeskResponseException failure. Every call is read
 * with blockingLast, so only the last AccountResult each stream emits is checked.
 */
package com.zenrelin.data.zendesk

import android.net.ConnectivityManager
import com.zenrelin.analytics.AnalyticsModule
import com.zenrelin.analytics.di.MixpanelModule
import com.zenrelin.commonKotlin.di.SchedulersDiModule
import com.zenrelin.data.zendesk.support.impl.ZendeskResponseException
import com.zenrelin.data.zendesk.support.impl.ZendeskSupportDataModule
import com.zenrelin.data.zendesk.support.impl.ZendeskSupportRepository
import com.zenrelin.data.zendesk.support.model.MessageAttachmentRepoModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import result.AccountResult
import zendesk.core.Zendesk
import zendesk.support.Request

@RunWith(RobolectricTestRunner::class)
class ZendeskSupportRepositoryTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var repository: ZendeskSupportRepository

    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Runs before startKoin, so the SDK singleton is already initialised when the graph builds
        // the repository.
        Zendesk.INSTANCE.init(app, "https://support.example", "app-id", "client-id")
        // startKoin returns the KoinApplication, and get() resolves ZendeskSupportRepository from
        // the type of the lateinit field.
        repository = startKoin {
            androidContext(app)
            modules(
                SchedulersDiModule.module,
                MixpanelModule.mixpanelModule,
                AnalyticsModule.analyticsModule,
                ZendeskSupportDataModule.module,
            )
        }.koin.get()
    }

    @After
    fun stop() {
        // Koin's global context can hold only one started application, so each test's graph must
        // be stopped before the next @Before starts a new one.
        stopKoin()
    }

    @Test
    fun messageIsSentWithItsUploadedAttachment() {
        // The extension is upper case, yet the test expects the content type application/pdf and
        // the file name left exactly as given.
        val file = folder.newFile("scan.PDF").apply { writeText("%PDF-1.4") }

        // The cast throws if the upload ends in a failure, which fails the test with a
        // ClassCastException.
        val uploaded = repository.uploadAttachment(file).blockingLast() as AccountResult.Success
        val upload = uploaded.value as MessageAttachmentRepoModel
        assertEquals("application/pdf", upload.attachment?.contentType)
        assertEquals("scan.PDF", upload.attachment?.fileName)

        // The token from the upload is what ties the attachment to the message; the Request must
        // then list scan.PDF among its attachments.
        val sent = repository.sendMessage("The device does not charge", listOf(upload.token!!)).blockingLast()
        val request = (sent as AccountResult.Success).value as Request
        assertEquals("The device does not charge", request.description)
        assertEquals(listOf("scan.PDF"), request.attachments.map { it.fileName })
    }

    @Test
    fun messageFailsWhileTheNetworkIsOff() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // With no active network info, the Robolectric ConnectivityManager reports the device as
        // offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)

        val result = repository.sendMessage("Hello", emptyList()).blockingLast()

        // Passing result.toString() as the message shows the actual result when the assertion
        // fails.
        assertTrue(result.toString(), (result as AccountResult.Failure).error is ZendeskResponseException)
    }
}
