// Stand-in for a Vungle SDK internal (shrunk name): only the members the project calls; the SDK is not in this build.
package com.vungle.ads;

public class b_2 {
}
