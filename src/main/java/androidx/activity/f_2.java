package androidx.activity;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

public final class f_2 implements Runnable {

    public final ActivityResultRegistry registry;
    public final int requestCode;
    public final ActivityResultContract.SynchronousResult<?> result;

    public f_2(ActivityResultRegistry registry, int requestCode, ActivityResultContract.SynchronousResult<?> result) {
        this.registry = registry;
        this.requestCode = requestCode;
        this.result = result;
    }

    @Override
    public final void run() {
        // An unknown request code maps to no key, and the result is dropped. Without a registered
        // callback the result is kept as pending.
        registry.dispatchResult(requestCode, result.getValue());
    }
}
