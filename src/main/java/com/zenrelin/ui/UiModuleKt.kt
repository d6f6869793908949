/*
 * Registers UI-layer dependencies in a Koin module. These are a UI scheduler, a cookie persistor
 * backed by shared preferences, the launch-destination view model, the app's version code and the
 * support email string. Each single is created lazily on first resolution and then reused.
 */
@file:JvmName("UiModuleKt")

package com.zenrelin.ui

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.zenrelin.china.R
import com.zenrelin.ui.viewModels.LaunchDestinationViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import io.reactivex.Scheduler

val uiModule = module {
    single<Scheduler>(named("SCHEDULER_UI")) {
        // Resolving the UI scheduler throws a NullPointerException if the referenced value is
        // null.
        xg.a_2.a ?: throw NullPointerException("scheduler == null")
    }

    single<CookiePersistor> {
        SharedPrefsCookiePersistor(androidContext())
    }

    viewModel {
        LaunchDestinationViewModel(
            get(),
            get(named("SCHEDULER_WORK"))
        )
    }

    single(named("VERSION_CODE")) {
        val context: Context = get()
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_META_DATA)

        // From API 28 on, the long version code is read; older releases only expose the int
        // versionCode, which is widened to Long.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            PackageInfoCompat.getLongVersionCode(packageInfo)
        } else {
            packageInfo.versionCode.toLong()
        }
    }

    single(named("SUPPORT_EMAIL")) {
        androidContext().getString(R.string.support_email)
    }
}
