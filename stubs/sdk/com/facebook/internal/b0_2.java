// Stand-in for the Facebook SDK's utility: data processing is restricted only by options the app
// sets, and this app sets none.
package com.facebook.internal;

public class b0_2 {
    public static boolean x() {
        return false;
    }
}
