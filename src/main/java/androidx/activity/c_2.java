package androidx.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Reports the activity fully drawn on every invocation; nothing is cached here.
 */
public final class c_2 implements Function0<Object> {

    public final ComponentActivity activity;

    public c_2(ComponentActivity componentActivity) {
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.reportFullyDrawn();
        return Unit.INSTANCE;
    }
}
