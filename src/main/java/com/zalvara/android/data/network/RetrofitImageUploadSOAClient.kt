/*
 * Keeps two lazily built Retrofit clients on different upload hosts that share one upload
 * interface. getClient adds only AppendAppIdInterceptor. getClient2 also sets three-minute
 * timeouts and logs full request and response bodies with the access token hidden. Each getter
 * caches its own instance and returns a nullable type, though it assigns the value before
 * returning.
 */
package com.zalvara.android.data.network

import com.zalvara.android.data.interceptor.AppendAppIdInterceptor
import com.zalvara.android.data.network.models.UploadPhotoResponseModel
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import java.util.concurrent.TimeUnit

object RetrofitImageUploadSOAClient {
    /**
     * This field is public, cached separately from retroApiInterface2, and null until its getter
     * first runs.
     */
    var retroApiInterface: RetroApiInterface? = null
    var retroApiInterface2: RetroApiInterface? = null

    fun getClient(): RetroApiInterface? {
        if (retroApiInterface == null) {
            val httpClient = OkHttpClient.Builder()
            httpClient.addInterceptor(AppendAppIdInterceptor())

            val client = httpClient.build()


            val retrofit = Retrofit.Builder()
                .baseUrl("https://upload-file.matrimony.example/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()

            retroApiInterface = retrofit.create(RetroApiInterface::class.java)
        }
        return retroApiInterface
    }


    fun getClient2(): RetroApiInterface? {
        if (retroApiInterface2 == null) {
            val interceptor = HttpLoggingInterceptor()
            interceptor.level = HttpLoggingInterceptor.Level.BODY
            // Body-level logging would print X-Access-Token, so its value is replaced in the log
            // output.
            interceptor.redactHeader("X-Access-Token")

            val httpClient = OkHttpClient.Builder()
            // Connect, write and read each allow three minutes.
            httpClient.connectTimeout(3, TimeUnit.MINUTES).writeTimeout(3, TimeUnit.MINUTES).readTimeout(3, TimeUnit.MINUTES)
            httpClient.addInterceptor(AppendAppIdInterceptor())
            // As a network interceptor, it runs after AppendAppIdInterceptor and logs the request
            // with whatever that interceptor added.
            httpClient.addNetworkInterceptor(interceptor)
            val client = httpClient.build()


            val retrofit = Retrofit.Builder()
                .baseUrl("https://ww4.matrimony.example/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()

            retroApiInterface2 = retrofit.create(RetroApiInterface::class.java)
        }
        return retroApiInterface2
    }


    interface RetroApiInterface {

        /**
         * {memberlogin} is filled from logged_user_name as given, because encoded = true skips
         * percent-encoding, and the description text goes in a part named "type" next to the file
         * part.
         */
        @Multipart
        @POST("/api/files/{memberlogin}/uploads")
        fun getPhotoUploadApi(
            @Header("X-Access-Token") accessToken: String, @Header("x-appver") xappver: String, @Header("x-device") xdevice: String,
            @Header("x-device-os") deviceOS: String, @Header("x-entpt") xentpt: String, @Header("x-evtref") evtref: String,
            @Header("X-App-Key") appkey: String,
            @Path(value = "memberlogin", encoded = true) logged_user_name: String,
            @Part imageFile: MultipartBody.Part, @Part("type") description: RequestBody
        ): Call<UploadPhotoResponseModel>


        /**
         * Here memberlogin is percent-encoded, each PartMap entry becomes a part named by its key,
         * and Gson parses the reply into untyped values.
         */
        @Multipart
        @POST(" /api/photo/{memberlogin}/uploads")
        fun getNewPhotoUploadApi(
            @Header("X-Access-Token") accessToken: String,
            @Header("X-App-Key") appkey: String, @Header("X-Platform") xplatform: String,
            @Path(value = "memberlogin") memberlogin: String,
            @Part imageFile: MultipartBody.Part,
            @PartMap description: HashMap<String, RequestBody>
        ): Call<Any>


    }

}
