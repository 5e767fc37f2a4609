/*
 * Wraps the converter the same way as BodyCallAdapterFactory but with argument 1. UserRepository
 * registers it before the Gson factory, so its delegate is Gson's converter.
 */
package app.network

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class UserCallAdapterFactory : Converter.Factory() {
    override fun responseBodyConverter(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        val delegate: Converter<ResponseBody, Any> = retrofit.nextResponseBodyConverter(this, returnType, annotations)
        return BodyConverter(delegate, 1)
    }
}
