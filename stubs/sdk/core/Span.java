// Stand-in for OMSDK's ad session (second copy of ViewSession): its id and publisher.
package core;

import agent.SpanAgent;

public class Span {
    public final String spanId;
    public final SpanAgent agent;

    public Span(String spanId, SpanAgent agent) {
        this.spanId = spanId;
        this.agent = agent;
    }
}
