// Stand-in for the AppLovin SDK class: only what the project names; the SDK is not in this build.
package com.applovin.communicator;

public class AppLovinCommunicatorMessage {
}
