// Stand-in for the tracker SDK's job preconditions; the defaults ask for nothing.
package sched;

public final class Preconditions {
    public static Preconditions defaults() {
        return new Preconditions();
    }
}
