// Stand-in for an AppLovin SDK internal (shrunk name): only the members the project calls; the SDK is not in this build.
package com.applovin.impl.mediation.debugger.ui.d;

public class d_2 {
    /** Its list has no rows here. */
    public void notifyDataSetChanged() {
    }
}
