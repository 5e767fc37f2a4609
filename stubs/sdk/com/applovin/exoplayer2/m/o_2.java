// Stand-in for an AppLovin SDK internal (shrunk name): only the members the project calls; the SDK is not in this build.
package com.applovin.exoplayer2.m;

public class o_2 {
}
