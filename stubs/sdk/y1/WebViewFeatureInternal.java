// Stand-in for the webkit glue's feature list (only the features named here).
package y1;

public final class WebViewFeatureInternal {
    public static final a_2.b_2 a = new a_2.b_2("VISUAL_STATE_CALLBACK");
    public static final a_2.b_2 e = new a_2.b_2("WEB_MESSAGE_LISTENER");
}
