package app.network

import if_.f0_2
import java.lang.reflect.Type

class UserCallAdapterFactory : sg.f_2.a_2() {
    override fun b(returnType: Type, annotations: Array<Annotation>, retrofit: sg.b0_2): sg.f_2<f0_2, *> {
        val delegate: sg.f_2<f0_2, Any> = retrofit.d(this, returnType, annotations)
        // Matches BodyCallAdapterFactory except BodyConverter receives 1 instead of 0.
        return BodyConverter(delegate, 1)
    }
}
