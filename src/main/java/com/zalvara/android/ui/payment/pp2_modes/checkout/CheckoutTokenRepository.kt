/*
 * Obtains a checkout token by POSTing a string map to the "tokens" endpoint of the supplied
 * Retrofit instance, with the public key sent as the Authorization header. The Retrofit service is
 * built lazily through TokenServiceInitializer on first use. fetchToken hands the prepared call to
 * a NetworkHandlerCustom subclass and returns the Resource that handler ends up holding.
 */
package com.zalvara.android.ui.payment.pp2_modes.checkout

import com.zalvara.android.data.paymenttemp.CheckoutTokenResponse
import com.zalvara.android.data.retrofitwrapper.NetworkHandlerCustom
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

class CheckoutTokenRepository(retrofit: Retrofit) {

    /**
     * kotlin.lazy with an initializer object defaults to synchronized mode, so the service is
     * created once, on the first getService call, and shared afterwards.
     */
    private val serviceLazy: kotlin.Lazy<TokenService> = kotlin.lazy(TokenServiceInitializer(retrofit))

    fun fetchToken(body: Map<String,String>, publicKey: String): com.zalvara.android.data.retrofitwrapper.Resource<CheckoutTokenResponse> {
        // The result is read from the handler's response field right after the object is
        // constructed; onSuccess overwrites that field with a success Resource wrapping the body,
        // which can be null.
        return object : NetworkHandlerCustom<CheckoutTokenResponse?, CheckoutTokenResponse?>(getService().createToken(publicKey, body)) {
            override fun onSuccess(response: Response<CheckoutTokenResponse?>?) {
                this.response = com.zalvara.android.data.retrofitwrapper.Resource.success(response?.body())
            }
        }.response
    }

    fun getService(): TokenService = serviceLazy.value


    /**
     * Paths resolve against the Retrofit base URL, and the key is sent exactly as passed, with no
     * scheme prefix added here.
     */
    interface TokenService {
        @Headers("Content-Type:application/json","Accept-Charset:utf-8")
        @POST("tokens")
        fun createToken(@Header("Authorization") authHeader: String, @Body body: Map<String,String>): Call<CheckoutTokenResponse>
    }

}
