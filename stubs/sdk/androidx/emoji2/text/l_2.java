// Stand-in for an internal of androidx emoji2 (shrunk name), a library not in this build: only the members the project calls.
package androidx.emoji2.text;

public class l_2 {
    /** The font-based metadata loader. */
    public static class b_2 {
        /** Loads the emoji font; there is none to load here. */
        public void c() {
        }
    }
}
