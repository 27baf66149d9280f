/*
 * Builds app-wide helpers from a Context or from AppExecutors: preference access, coroutine
 * dispatchers, a main-thread Handler, a profile card config and a string loader. Each method is
 * independent and builds or fetches its value when it is called.
 */
package com.zalvara.android.di

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.melvozo.helpers.executors.AppExecutors
import com.zalvara.android.app.AppDefaults
import com.zalvara.android.data.preference.AppPreferenceHelper
import com.zalvara.android.data.preference.IPreferenceHelper
import com.zalvara.android.data.preference.PreferenceUtil
import com.zalvara.android.ui.profile.card.ProfileCardConfig
import com.zalvara.android.utils.AppCoroutineDispatchers
import com.zalvara.android.utils.stringloader.IStringLoader
import com.zalvara.android.utils.stringloader.StringLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher

class AppModule {
    fun providePreferenceHelper(context: Context): IPreferenceHelper = AppPreferenceHelper(context)

    /**
     * Wraps the network, disk and main executors as coroutine dispatchers and uses
     * Dispatchers.Default as the third. The arguments are positional, so swapping two of them runs
     * coroutines on the wrong pool.
     */
    fun provideCoroutineDispatchers(appExecutors: AppExecutors): AppCoroutineDispatchers {
        return AppCoroutineDispatchers(
            appExecutors.networkIO().asCoroutineDispatcher(),
            appExecutors.diskIO().asCoroutineDispatcher(),
            Dispatchers.Default,
            appExecutors.mainThread().asCoroutineDispatcher()
        )
    }

    /**
     * Unlike providePreferenceHelper, which constructs a new AppPreferenceHelper on each call,
     * this goes through getInstance.
     */
    fun providePreferenceUtil(context: Context): PreferenceUtil = PreferenceUtil.getInstance(context)

    /**
     * Creates a new Handler on each call, bound to the main looper, so posted work runs on the
     * main thread.
     */
    fun provideMainHandler(): Handler = Handler(Looper.getMainLooper())

    fun provideProfileCardConfig(): ProfileCardConfig = AppDefaults.PROFILE_CARD_CONFIG

    fun provideStringLoader(context: Context): IStringLoader {
        return StringLoader(context)
    }
}
