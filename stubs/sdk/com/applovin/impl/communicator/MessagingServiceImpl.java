// Stand-in for an AppLovin SDK internal (shrunk name): only the members the project calls; the SDK is not in this build.
package com.applovin.impl.communicator;

public class MessagingServiceImpl {
    /** A posted step of the SDK; nothing to do without it. */
    public static void b(com.applovin.communicator.AppLovinCommunicatorMessage a0) {
    }
}
