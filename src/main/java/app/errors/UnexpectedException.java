/*
 * Unchecked exception carrying either a message or an interrupted-thread exception as its cause.
 */
package app.errors;

import androidx.annotation.NonNull;

public final class UnexpectedException extends RuntimeException {

    public UnexpectedException(@NonNull final String message) {
        super(message);
    }

    public UnexpectedException(@NonNull final InterruptedException e) {
        super(e);
    }
}
