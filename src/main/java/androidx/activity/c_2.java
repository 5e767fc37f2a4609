package androidx.activity;

import kotlin.jvm.functions.Function0;

/**
 * Calls ComponentActivity.d on every invocation; nothing is cached here.
 */
public final class c_2 implements Function0<Object> {

    public final ComponentActivity a;

    public c_2(ComponentActivity componentActivity) {
        this.a = componentActivity;
    }

    @Override
    public final Object invoke() {
        return ComponentActivity.d(this.a);
    }
}
