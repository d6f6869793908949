/*
 * Refreshes the stored user in the background as a WorkManager RxWorker, getting the
 * UserRepository from Koin. createWork() first asks the repository for the current user and
 * reports success straight away when there is none. Otherwise it follows refreshUser(), drops
 * every Loading emission and maps the first state left to a work result: Result.success() for
 * Success, j_2() for any other state.
 */
package com.zenrelin.data.user.impl.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import androidx.work.j_2
import com.zenrelin.data.plans.impl.FunctionWrapper
import com.zenrelin.data.user.impl.UserRepositoryImpl
import org.koin.core.component.KoinComponent
import user.UserRepository
import io.reactivex.internal.operators.observable.v_2
import io.reactivex.internal.operators.observable.x_2
import com.zenrelin.commonKotlin.model.Response.Loading
import com.zenrelin.commonKotlin.model.Response.Success
import koinlookup.KoinLookup
import io.reactivex.Observable
import shared.PredicateWrapper

class UpdateUserMidnightWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : RxWorker(appContext, workerParams),
    KoinComponent {
    /**
     * Lazy, so the Koin lookup runs on first access inside createWork(), not when the worker is
     * built.
     */
    private val userRepository: Lazy<UserRepository> = lazy {
        KoinLookup.koinOf(this).a.d.b(null, null, UserRepository::class) as UserRepository
    }

    override fun createWork(): v_2<ListenableWorker.Result> {
        return v_2(
            if ((userRepository.value as UserRepositoryImpl).getUser() == null) {
                // With no stored user there is nothing to refresh, so refreshUser() is never
                // called and the work finishes as a success.
                Observable.just(ListenableWorker.Result.success())
            } else {
                // Skip loading states, then turn the final state into the work result
                x_2(
                    x_2(
                        (userRepository.value as UserRepositoryImpl).refreshUser(),
                        PredicateWrapper { it !is Loading },
                        2
                    ),
                    FunctionWrapper(26) {
                        if (it is Success) ListenableWorker.Result.success() else j_2()
                    },
                    3
                )
            }
        )
    }
}
