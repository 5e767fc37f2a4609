/*
 * A class with no fields whose constructor always throws NullPointerException.
 */
package androidx.activity;

public final class R$id {
    public R$id() {
        throw null;
    }
}
