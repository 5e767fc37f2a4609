// Stand-in for an AppLovin SDK internal (shrunk name): only the members the project calls; the SDK is not in this build.
package com.applovin.exoplayer2.d;

public class g_2 {
    public static class a_2 {
        /** A posted step of the SDK; nothing to do without it. */
        public static void c(a_2 a0, g_2 a1) {
        }
    }
}
