// Stand-in for the webkit glue's API feature: every feature registers itself in c; it is supported
// when the installed WebView reports its name.
package y1;

import java.util.HashSet;
import java.util.Set;

public abstract class a_2 implements h_2 {
    public static final Set<h_2> c = new HashSet<>();

    public final String name;

    public a_2(String name) {
        this.name = name;
        c.add(this);
    }

    @Override
    public String a() {
        return name;
    }

    /** Whether the installed WebView reports this feature. */
    public final boolean c() {
        return r_2.b_2.a.features.contains(name);
    }

    public static final class b_2 extends a_2 {
        public b_2(String name) {
            super(name);
        }

        @Override
        public boolean isSupported() {
            return c();
        }
    }
}
