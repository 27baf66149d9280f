/*
 * Times one OkHttp call and reads the whole response body into a string. It then returns a copy of
 * the response with a new body built from that string, and formats request and response text along
 * the way.
 */
package com.zalvara.android.data.network

import com.squareup.okhttp.Interceptor
import com.squareup.okhttp.Response
import com.squareup.okhttp.ResponseBody
import java.io.IOException

internal object LoggingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response? {
        val request = chain.request()

        var response: Response? = null

        try {
            val t1 = System.nanoTime()
            var headers = request.headers()
            val requestLog = String.format("Sending request ------>>> \n %s on %s%n%s", request.url(), chain.connection(), headers)
            var requestLog2 = requestLog
            // The method is matched case-insensitively, so "POST" qualifies, and the request's own
            // string form is then appended.
            if (request.method().compareTo("post", ignoreCase = true) == 0) {
                requestLog2 = "\n$requestLog2\n$request"
            }
            requestLog2 = "request\n$requestLog2"

            // If proceed throws IOException, the exception is passed on to the caller.
            response = chain.proceed(request)
            val t2 = System.nanoTime()

            // Get response
            headers = response!!.headers()
            // Dividing nanoseconds by 1e6 gives milliseconds: a gap of 2,345,000 ns prints as
            // 2.3ms.
            var responseLog = String.format("Received response for ------>>> \n %s in %.1fms%n%s", response.request().url(), (t2 - t1) / 1e6, headers)
            // Reading the body consumes it, which is why a new body with the same content type
            // replaces it below.
            val bodyString = response.body().string()

            responseLog = "response\n$responseLog\n$bodyString"
            val contentType = response.body().contentType()
            val body = ResponseBody.create(contentType, bodyString)
            return response.newBuilder().body(body).build()
        } catch (e: IOException) {
            e.printStackTrace()
            throw e
        }

        return response
    }
}
