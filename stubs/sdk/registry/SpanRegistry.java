// Stand-in for OMSDK's ad-session registry (second copy of app.webview.ListenerRegistry).
package registry;

import core.Span;

import java.util.ArrayList;
import java.util.Collection;

public final class SpanRegistry {
    public static SpanRegistry instance = new SpanRegistry();

    public final Collection<Span> viewTreeSpans = new ArrayList<>();
}
