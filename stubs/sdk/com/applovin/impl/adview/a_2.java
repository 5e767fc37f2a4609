// Stand-in for an AppLovin SDK internal (shrunk name): only the members the project calls; the SDK is not in this build.
package com.applovin.impl.adview;

public class a_2 {
    public void qO() {
    }
}
