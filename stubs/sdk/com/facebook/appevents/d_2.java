// Stand-in for the Facebook SDK's app event: only passed on to the event sender.
package com.facebook.appevents;

public class d_2 {
}
