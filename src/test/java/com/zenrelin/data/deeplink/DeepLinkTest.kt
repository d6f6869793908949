/*
 * Runs the deep-link repository on a real Koin graph for the CHINA target, with Moshi using the
 * Kotlin reflection adapter. The first test creates a short link for a treatment, resolves it back
 * through DynamicLinkHelperImpl and checks the stored destination. The second stores link data
 * directly and checks that an unknown link type becomes UndefinedDeepLinkDestination and survives
 * UnhandledDeepLinkFragmentResultHandlerImpl with its URI intact. Koin starts before and stops
 * after each test, so repository state never carries over.
 */
package com.zenrelin.data.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import com.squareup.moshi.Moshi
import com.zenrelin.common.firebase.dynamiclinks.fragmentresult.UnhandledDeepLinkFragmentResultHandlerImpl
import com.zenrelin.common.firebase.dynamiclinks.helper.impl.DynamicLinkHelperImpl
import com.zenrelin.common.variant.ApplicationTargetType
import com.zenrelin.commonKotlin.di.SchedulersDiModule
import com.zenrelin.data.deeplink.impl.deepLinkBuildDependantDataModule
import com.zenrelin.data.deeplink.impl.deepLinkDataModule
import com.zenrelin.data.deeplink.local.impl.deepLinkLocalModule
import com.zenrelin.data.deeplink.model.DeepLinkDataRepoModel
import com.zenrelin.data.deeplink.model.DeepLinkSocialData
import com.zenrelin.data.deeplink.model.OpenTreatmentDetailsDeepLinkDestination
import com.zenrelin.data.deeplink.model.UndefinedDeepLinkDestination
import deeplink.DeepLinkRepository
import java.util.Date
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import result.AccountResult

@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    private lateinit var repository: DeepLinkRepository

    @Before
    fun start() {
        // The repository is the only object the tests take from the graph. The listed modules
        // supply schedulers, link building, data and local storage.
        repository = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(
                SchedulersDiModule.module,
                deepLinkBuildDependantDataModule,
                deepLinkDataModule,
                deepLinkLocalModule,
                module {
                    // The target type and the Moshi instance are bound here for the imported
                    // modules to resolve.
                    single { ApplicationTargetType.CHINA }
                    single { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }
                },
            )
        }.koin.get()
    }

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun sharedTreatmentLinkOpensTheTreatmentDetails() {
        val social = DeepLinkSocialData("Calm", "Ten quiet minutes", "https://img.example/calm.png")
        val created = repository.createOpenTreatmentDetailsDeepLink("t-42", social).test()
        // Idling the main looper runs anything queued there before the emissions are read. The
        // creation emits Loading first and a Success holding the link last.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AccountResult.Loading, created.values().first())
        val shortLink = (created.values().last() as AccountResult.Success).value
        // The link text is the assertion message, so a wrong prefix shows up in the report.
        assertTrue(shortLink.toString(), shortLink.toString().startsWith("https://app.company.example/"))

        var completed = false
        DynamicLinkHelperImpl(RuntimeEnvironment.getApplication(), repository)
            .resolveDeepLink(Intent(Intent.ACTION_VIEW, shortLink), { completed = true }, { throw it })
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(completed)
        // Resolving stores the parsed data on the repository, and its destination carries the same
        // treatment id the link was created with.
        val destination = repository.deepLinkData?.destination as OpenTreatmentDetailsDeepLinkDestination
        assertEquals("t-42", destination.treatmentId)
    }

    @Test
    fun linkOfUnknownTypeLeadsToUndefinedDestinationHandedOnWhole() {
        val link = Uri.parse("https://company.example/pages/the-app/?type=gift_card")
        // Apart from the link, the constructor values are placeholders: Date(0), 0 and empty
        // bundles.
        repository.deepLinkData = DeepLinkDataRepoModel(link, null, Date(0), 0, Bundle(), Bundle())

        val data = repository.deepLinkData!!
        assertTrue(data.destination is UndefinedDeepLinkDestination)
        val handler = UnhandledDeepLinkFragmentResultHandlerImpl
        // map turns the data into a fragment result and parseResult reads it back. The round trip
        // must return the original URI unchanged.
        assertEquals(link, handler.parseResult()(handler.map(data)).deepLinkUri)
    }
}
