// Stand-in for the SDKs' system clock: the wall clock, shared through instance.
package clock;

public class Clock {
    public static Clock instance;
}
