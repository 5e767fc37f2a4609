package androidx.activity;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

public final class f_2 implements Runnable {

    public final ActivityResultRegistry c;
    public final int a;
    public final ActivityResultContract.SynchronousResult<?> b;

    public f_2(ActivityResultRegistry registry, int requestCode, ActivityResultContract.SynchronousResult<?> result) {
        this.c = registry;
        this.a = requestCode;
        this.b = result;
    }

    @Override
    public final void run() {
        ActivityResultRegistry registry = this.c;
        int requestCode = this.a;
        Object result = this.b.getValue();
        // An unknown request code maps to no key, and the result is dropped. Without a registered
        // callback the result is kept as pending.
        registry.dispatchResult(requestCode, result);
    }
}
