/*
 * Adapts a Kotlin function to the platform back-invocation callback, running the captured function
 * each time the system delivers a back event.
 */
package androidx.activity;

import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class m_2 implements OnBackInvokedCallback {

    public final Function0<?> onBackInvoked;

    public m_2(Function0<?> onBackInvoked) {
        this.onBackInvoked = onBackInvoked;
    }

    @Override
    public final void onBackInvoked() {
        Intrinsics.checkNotNullParameter(onBackInvoked, "$onBackInvoked");
        onBackInvoked.invoke();
    }
}
