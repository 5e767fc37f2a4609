// Stand-in for the tracker SDK's init response: expiration and removal settings in decimal seconds.
package profile;

public class InitResponse {
    public static final class Expiration {
        public double duration;
    }

    public static final class Removal {
        public double interval;
    }

    public final Expiration expiration = new Expiration();
    public final Removal removal = new Removal();
}
