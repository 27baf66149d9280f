/*
 * Lazily builds one Retrofit client and caches the RetroDefaultApiInterface generated from it. Its
 * OkHttp client adds AppendAppIdLegacyInterceptor as a network interceptor, and Gson parses the
 * replies. The path constants feed the interface annotations, and each method takes a parameter
 * map that Retrofit sends as a query string or as a form body. getClient must run before the
 * retrofit property is read.
 */
package com.zalvara.android.data.network

import com.zalvara.android.data.interceptor.AppendAppIdLegacyInterceptor
import com.zalvara.android.data.network.models.ROGEmailEditModel
import com.zalvara.android.data.network.models.ROGEmailModel
import com.zalvara.android.data.network.models.ROGFacebookLoginIdPrfModel
import com.zalvara.android.data.network.models.ROGFacebookModel
import com.zalvara.android.data.network.models.ROGFinalVerificationModel
import com.zalvara.android.data.network.models.ROGMPCOntactModifiedModel
import com.zalvara.android.data.network.models.ROGMultplDeleteOtrModel
import com.zalvara.android.data.network.models.ROGOverviewModel
import com.zalvara.android.data.network.models.ROGResendPinModel
import com.squareup.okhttp.OkHttpClient
import retrofit.Call
import retrofit.GsonConverterFactory
import retrofit.Retrofit
import retrofit.http.FieldMap
import retrofit.http.FormUrlEncoded
import retrofit.http.GET
import retrofit.http.POST
import retrofit.http.QueryMap

/**
 * Holds one lazily built Retrofit client for the stop-page and my-zalvara ajax endpoints, shared by
 * every caller.
 */
object RetroFitRestDefaultClient {

    internal val TAG = "Retrofit"
    /**
     * Each path starts with a slash, so Retrofit resolves it against the host root of the base URL
     * rather than appending it to a base path.
     */
    private const val ROG_OVERVIEW = "/stop-page/overview"
    private const val ROG_CLR_ID_PROOF_RULE = "/stop-page/id-proof"
    private const val ROG_CAPTCHA = "/stop-page/captcha"
    private const val ROG_FACEBOOK_CONNECT = "/stop-page/facebook-connect"
    private const val ROG_FACEBOOK_LOGIN_ID_PROOF = "/stop-page/fb-ln-id-proof"
    private const val ROG_EMAIL_VRF = "/ajax/verify-and-send-confirmation-mail"
    private const val ROG_EMAIL_EDIT = "/ajax/edit-verify-email"
    private const val ROG_EMAIL_DO_LATER = "/stop-page/email-verification"
    private const val ROG_RESEND_PIN = "/my-zalvara/ajax/resend-pin"
    private const val ROG_MLTPL_DELETE_OTHER = "/stop-page/confirm-phone-verification"
    private const val ROG_MP_CONTACTNUM_MODIFIED = "/my-zalvara/ajax/save-contact"
    private const val ROG_FINAL_VERIFICATION = "/my-zalvara/ajax/final-verification-status"


    /**
     * Stays null until the first getClient call, after which the same instance is returned each
     * time.
     */
    private var retroDefaultApiInterface: RetroDefaultApiInterface? = null
    /**
     * Set only inside getClient, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var retrofit: Retrofit

    fun getClient(): RetroDefaultApiInterface {

        if (retroDefaultApiInterface == null) {
            val httpClient = OkHttpClient()
            // It is added to the network interceptor list, so it sees each request as it goes to
            // the network, after any application interceptors.
            httpClient.networkInterceptors().add(AppendAppIdLegacyInterceptor())
            retrofit = Retrofit.Builder()
                    .baseUrl("https://www.matrimony.example/")
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()

            // Retrofit generates an implementation from the interface's annotations, and the Gson
            // converter turns each reply into the declared model type.
            retroDefaultApiInterface = retrofit.create(RetroDefaultApiInterface::class.java)
        }
        // The value is non-null here because the branch above assigns it whenever it was missing.
        return retroDefaultApiInterface!!
    }

    /**
     * With encoded = true on every map, keys and values are sent as given without further
     * percent-encoding, so callers must encode them first; a value of "a b" goes out with its
     * space unescaped.
     */
    interface RetroDefaultApiInterface {

        @GET(ROG_OVERVIEW)
        fun loadRogOverviewApi(@QueryMap(encoded = true) params: Map<String, String>): Call<ROGOverviewModel>

        /**
         * Form POSTs like this one put the map in the request body, and this call, the captcha
         * call and the do-later call all reply with ROGOverviewModel.
         */
        @FormUrlEncoded
        @POST(ROG_CLR_ID_PROOF_RULE)
        fun loadRogClrIdPrfRuleApi(@FieldMap(encoded = true) params: Map<String, String>): Call<ROGOverviewModel>


        @FormUrlEncoded
        @POST(ROG_CAPTCHA)
        fun loadRogCaptchaApi(@FieldMap(encoded = true) params: Map<String, String>): Call<ROGOverviewModel>

        @GET(ROG_FACEBOOK_CONNECT)
        fun loadRogFacebookConnectApi(@QueryMap(encoded = true) params: Map<String, String>): Call<ROGFacebookModel>

        @GET(ROG_FACEBOOK_LOGIN_ID_PROOF)
        fun loadRogFbLgnIDPrfApi(@QueryMap(encoded = true) params: Map<String, String>): Call<ROGFacebookLoginIdPrfModel>

        @FormUrlEncoded
        @POST(ROG_EMAIL_VRF)
        fun loadRogEmailVrfyApi(@FieldMap(encoded = true) params: Map<String, String>): Call<ROGEmailModel>

        @FormUrlEncoded
        @POST(ROG_EMAIL_EDIT)
        fun loadRogEmailEditApi(@FieldMap(encoded = true) params: Map<String, String>): Call<ROGEmailEditModel>

        @FormUrlEncoded
        @POST(ROG_EMAIL_DO_LATER)
        fun loadRogEmailDoLtrApi(@FieldMap(encoded = true) params: Map<String, String>): Call<ROGOverviewModel>

        @FormUrlEncoded
        @POST(ROG_RESEND_PIN)
        fun loadRogResendPinApi(@FieldMap(encoded = true) params: Map<String, String>): Call<ROGResendPinModel>

        @FormUrlEncoded
        @POST(ROG_MLTPL_DELETE_OTHER)
        fun loadRogDltOtrApi(@FieldMap(encoded = true) params: Map<String, String>): Call<ROGMultplDeleteOtrModel>

        @FormUrlEncoded
        @POST(ROG_MP_CONTACTNUM_MODIFIED)
        fun loadRogMpCOntctNumModifiedApi(@FieldMap(encoded = true) params: Map<String, String>): Call<ROGMPCOntactModifiedModel>

        /**
         * Unlike the other my-zalvara ajax calls, this one is a GET, so its map goes into the
         * query string.
         */
        @GET(ROG_FINAL_VERIFICATION)
        fun loadRogFinalVerificationApi(@QueryMap(encoded = true) params: Map<String, String>): Call<ROGFinalVerificationModel>

    }

}
