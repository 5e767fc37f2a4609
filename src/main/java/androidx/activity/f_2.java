package androidx.activity;

public final class f_2 implements Runnable {

    public final ComponentActivity$b c;
    public final int a;
    public final d.a_2.a_3 b;

    public f_2(ComponentActivity$b registry, int requestCode, d.a_2.a_3 result) {
        this.c = registry;
        this.a = requestCode;
        this.b = result;
    }

    @Override
    public final void run() {
        androidx.activity.result.f_2 registry = this.c;
        int requestCode = this.a;
        Object result = this.b.a;
        // An unknown request code maps to no key, and the result is dropped.
        String key = (String) registry.b.get(requestCode);
        if (key != null) {
            androidx.activity.result.f_2.a_2 entry = (androidx.activity.result.f_2.a_2) registry.f.get(key);
            // Without a registered callback the result is kept as pending.
            if (entry == null || entry.a == null) {
                registry.h.remove(key);
                registry.g.put(key, result);
            } else if (registry.e.remove(key)) {
                entry.a.a(result);
            }
        }
    }
}
