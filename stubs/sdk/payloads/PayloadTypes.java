// Stand-in for the tracker SDK's list of payload kinds already queued.
package payloads;

import java.util.ArrayList;

public class PayloadTypes {
    public final ArrayList<Object> types = new ArrayList<>();
}
