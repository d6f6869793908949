/*
 * Drives LoginRepository, UserRepository and LogOutHelper from the AppTestKoin graph, whose
 * account backend remembers registrations within a test. It covers registering, logging in,
 * profile and password changes, logging out, deleting an account, carrying an old stored user into
 * the current storage, and the midnight refresh worker. Each test builds a fresh AppTestKoin in
 * @Before and stops it in @After. The repositories are read through getters, so they always come
 * from the current graph.
 */
package com.zenrelin.data.login

import android.content.Context
import android.os.Looper
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.zenrelin.analytics.analyticsModule
import com.zenrelin.analytics.di.mixpanelModule
import com.zenrelin.common.variant.ApplicationTargetType
import com.zenrelin.commonKotlin.di.schedulersModule
import com.zenrelin.commonKotlin.model.Response
import com.zenrelin.data.treatment.dataTreatmentModule
import com.zenrelin.data.user.impl.worker.UpdateUserMidnightWorker
import com.zenrelin.data.user.model.user.UserRepoModel
import com.zenrelin.net.coreNetModule
import com.zenrelin.net.httpLoggingModule
import com.zenrelin.net.repositories.SubscriptionRepository
import com.zenrelin.net.repositories.SubscriptionRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.zenrelin.testing.AppTestKoin
import com.zenrelin.testing.runToEnd
import user.UserRepository

@RunWith(RobolectricTestRunner::class)
class AccountDataTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var app: AppTestKoin
    private lateinit var koin: Koin
    /**
     * Resolved again on every use, so no instance from an earlier test's graph is kept.
     */
    private val loginRepository get() = koin.get<LoginRepository>()
    private val userRepository get() = koin.get<UserRepository>()

    @Before
    fun start() {
        app = AppTestKoin()
        koin = app.koin
    }

    @After
    fun stop() {
        app.stop()
    }

    /**
     * Blocks until the Observable completes and returns its final emission, skipping any earlier
     * Loading. If nothing was emitted, List.last() throws NoSuchElementException.
     */
    private fun <T : Any> io.reactivex.Observable<T>.last() = toList().blockingGet().last()

    private fun register(email: String = "ann@example.com") =
        loginRepository.register("Ann", "Lee", email, "secret1").last()

    @Test
    fun registerStoresTheUserAndLogInFindsTheSameAccount() {
        val registered = (register() as Response.Success).data
        assertEquals(registered, userRepository.getUser())
        assertEquals("ann@example.com", registered.email)

        // Removing the stored user does not touch the server account. Logging in then yields
        // exactly Loading followed by the same user, and stores it again.
        userRepository.deleteUser().blockingGet()
        val loggedIn = loginRepository.logIn("ann@example.com", "secret1").toList().blockingGet()

        assertEquals(listOf(Response.Loading, Response.Success(registered)), loggedIn)
        assertEquals(registered, userRepository.getUser())
    }

    @Test
    fun wrongPasswordOrUnknownEmailAreInvalidCredentials() {
        register()

        // A wrong password and an unknown email fail with the same exception, so callers cannot
        // tell them apart.
        assertEquals(Response.Failure(InvalidCredentialsException), loginRepository.logIn("ann@example.com", "wrong").last())
        assertEquals(Response.Failure(InvalidCredentialsException), loginRepository.logIn("bob@example.com", "secret1").last())
    }

    @Test
    fun registeringATakenEmailIsAnEmailConflict() {
        register()

        assertEquals(Response.Failure(EmailConflictException), register())
    }

    @Test
    fun updateProfileChangesTheServerAndStoredUser() {
        register()
        // The second registration leaves bob as the current user, so updateProfile changes bob.
        // Taking ann's email is then refused as a conflict.
        register("bob@example.com")

        val updated = (loginRepository.updateProfile(firstName = "Bobby").last() as Response.Success).data
        assertEquals(Response.Failure(EmailConflictException), loginRepository.updateProfile(email = "ann@example.com").last())

        assertEquals("Bobby", updated.firstName)
        assertEquals(updated, userRepository.getUser())
        // Logging in again returns the updated user, so the change reached the server and not only
        // local storage.
        assertEquals(updated, (loginRepository.logIn("bob@example.com", "secret1").last() as Response.Success).data)
    }

    @Test
    fun changePasswordNeedsTheCurrentPassword() {
        register()

        assertEquals(Response.Failure(InvalidCredentialsException), loginRepository.changePassword("wrong", "secret2").last())
        assertEquals(Response.Success(Unit), loginRepository.changePassword("secret1", "secret2").last())
        // verifyPassword accepts only the new password after a successful change.
        assertEquals(Response.Success(Unit), loginRepository.verifyPassword("secret2").last())
    }

    @Test
    fun logOutEndsTheSessionAndClearsTheStoredUser() {
        register()

        // logOut emits a single Success(Unit) and completes.
        assertEquals(listOf(Response.Success(Unit)), koin.get<LogOutHelper>().logOut().toList().blockingGet())

        assertNull(userRepository.getUser())
        // take(1) reads the current stored-user value. No present value passes the filter, so the
        // stored user is empty right after log-out.
        assertEquals(emptyList<Any>(), userRepository.getUserDataObservable().take(1).filter { it.isPresent() }.toList().blockingGet())
    }

    @Test
    fun deleteAccountRemovesItFromTheServer() {
        register()

        assertEquals(Response.Success(Unit), loginRepository.deleteAccount().last())
        assertEquals(Response.Failure(InvalidCredentialsException), loginRepository.logIn("ann@example.com", "secret1").last())
    }

    @Test
    fun theOldestStoredUserIsCarriedThroughEachLayoutIntoTheCurrentOne() {
        // The user is written as snake_case JSON under the old preferences file and key. Reading
        // it must give the model and also rewrite it in the "User" file as camelCase JSON, with
        // the null birthday left out.
        context.getSharedPreferences("com.zenrelin", Context.MODE_PRIVATE).edit().putString(
            "LOGGED_IN_USER_STRING_KEY",
            """{"email":"ann@example.com","first_name":"Ann","last_name":"Lee","user_id":"u1","birthday":null,"gender":"f","phone":"123"}"""
        ).commit()

        val expected = UserRepoModel("u1", "ann@example.com", "Ann", "Lee", null, "f", "123")
        assertEquals(expected, userRepository.getUser())
        assertEquals(
            """{"id":"u1","email":"ann@example.com","firstName":"Ann","lastName":"Lee","gender":"f","phone":"123"}""",
            context.getSharedPreferences("User", Context.MODE_PRIVATE).getString("KEY_USER_DATA", null)
        )
    }

    @Test
    fun midnightWorkerRefreshesTheStoredUserFromTheServer() {
        // Initialising WorkManager with an executor that runs each task on the calling thread
        // makes the work run synchronously. initialize must come before getInstance.
        val workManager = WorkManager.getInstance(context.also {
            WorkManager.initialize(it, Configuration.Builder().setExecutor { task -> task.run() }.build())
        })
        fun runWorker(): WorkInfo.State {
            return workManager.runToEnd(OneTimeWorkRequestBuilder<UpdateUserMidnightWorker>().build())
        }
        val registered = (register() as Response.Success).data
        // A stale copy is stored locally. The worker's success is then shown by the stored user
        // matching the server's copy again.
        userRepository.syncUser(registered.copy(firstName = "Old"))

        assertEquals(WorkInfo.State.SUCCEEDED, runWorker())
        assertEquals(registered, userRepository.getUser())

        // With the session ended, the same worker ends FAILED.
        loginRepository.logOut().blockingLast()
        assertEquals(WorkInfo.State.FAILED, runWorker())
    }
}
