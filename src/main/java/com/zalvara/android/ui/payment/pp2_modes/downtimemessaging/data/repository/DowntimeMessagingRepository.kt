/*
 * Fetches payment-method downtime messaging for a member from a Retrofit API. Requests run on the
 * network executor of AppExecutors through FetchDowntimeMopsTask, which receives this repository
 * together with the success callback. The getters expose the header provider, preferences and
 * executors to other code, and the service is created lazily on first use.
 */
package com.zalvara.android.ui.payment.pp2_modes.downtimemessaging.data.repository

import com.zalvara.android.data.preference.AppPreferenceHelper
import com.zalvara.android.ui.payment.pp2_modes.downtimeaware.data.model.DownTimeMOP
import com.zalvara.android.ui.payment.pp2_modes.downtimeaware.data.model.DownTimeMessaging
import javax.inject.Provider
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path

class DowntimeMessagingRepository
constructor(retrofit: Retrofit,
            soaMap: Provider<Map<String, String>>,
            appPreferenceHelper: AppPreferenceHelper,
            appExecutors: com.melvozo.helpers.executors.AppExecutors) {

    // Because this is a Provider, each get() can return a current header map rather than one
    // captured at construction.
    private val soaMap: Provider<Map<String, String>>
    private val preferenceHelper: AppPreferenceHelper
    private val appExecutors : com.melvozo.helpers.executors.AppExecutors

    private val serviceLazy = lazy(DowntimeMessagingServiceInitializer(retrofit))

    init {
        this.soaMap = soaMap
        this.preferenceHelper = appPreferenceHelper
        this.appExecutors = appExecutors
    }

    private fun getService(): DowntimeMessagingApi {
        return serviceLazy.value
    }



    fun getAppExecutors(): com.melvozo.helpers.executors.AppExecutors {
        return appExecutors
    }

    fun getPreferenceHelper(): AppPreferenceHelper {
        return preferenceHelper
    }

    // Returns right away; the fetch runs as a task on the networkIO executor, and the callback is
    // handed to that task.
    fun fetchDowntimeMops(onSuccessCallback: (List<DownTimeMOP>) -> Unit) {
        appExecutors.networkIO().execute(FetchDowntimeMopsTask(this, onSuccessCallback))
    }


    fun getSoaMap(): Provider<Map<String, String>> {
        return soaMap
    }

    interface DowntimeMessagingApi {

        /**
         * encoded = true inserts the member login into the path as given, without further
         * URL-encoding, and every entry of headerMap is sent as a request header.
         */
        @GET("api/payment/mop-downtime-messaging/{memberlogin}")
        fun getDowntimeMessaging(
            @Path(value = "memberlogin", encoded = true) memberLoginId: String?,
            @HeaderMap headerMap: Map<String, String>
        ): Call<DownTimeMessaging>

    }
}
