package app.api

import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observable
import retrofit2.HttpException
import retrofit2.Response

/**
 * Turns a Response stream into results, so callers that subscribe without onError never see an
 * error: a 2xx is a success, an HTTP error or an exception is a failed result.
 */
object ResultMapper {
    fun <T> toResult(source: Observable<Response<T>>, gson: Gson): Observable<FeatureResult<T>> =
        source.map { response ->
            if (response.isSuccessful) {
                FeatureResult(true, response.body(), null, response.code(), null)
            } else {
                FeatureResult<T>(false, null, parseError(response, gson), response.code(), HttpException(response))
            }
        }.onErrorReturn { FeatureResult(false, null, null, null, it) }

    fun <T> transform(source: Observable<Response<T>>, gson: Gson): Observable<FeatureResult<T>> =
        toResult(source, gson)

    private fun parseError(response: Response<*>, gson: Gson): ApiError? =
        try {
            gson.fromJson(response.errorBody()?.string(), ApiError::class.java)
        } catch (e: Exception) {
            null
        }
}
