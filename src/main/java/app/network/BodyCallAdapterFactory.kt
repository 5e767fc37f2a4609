/*
 * Retrofit converter factory that takes the response-body converter registered after itself and
 * wraps it in a BodyConverter with argument 0.
 */
package app.network

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class BodyCallAdapterFactory : Converter.Factory() {
    override fun responseBodyConverter(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        val delegate: Converter<ResponseBody, Any> = retrofit.nextResponseBodyConverter(this, returnType, annotations)
        return BodyConverter(delegate, 0)
    }
}
