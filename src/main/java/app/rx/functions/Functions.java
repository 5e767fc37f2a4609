/*
 * Shared, stateless callback instances for RxJava call sites that need a no-op Action, Runnable or
 * Consumer, or a Consumer that reports an unhandled error. Each constant is a single instance
 * created when the class loads, so callers can pass the same object everywhere.
 */
package app.rx.functions;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

public final class Functions {
    public static final EmptyRunnable EMPTY_RUNNABLE = new EmptyRunnable();
    public static final EmptyAction EMPTY_ACTION = new EmptyAction();
    public static final EmptyConsumer EMPTY_CONSUMER = new EmptyConsumer();
    /**
     * Intended as the default error callback when a subscriber supplies none.
     */
    public static final ErrorConsumer ERROR_CONSUMER = new ErrorConsumer();

    public static final class EmptyAction implements Action {
        public void run() {
        }

        public String toString() {
            return "EmptyAction";
        }
    }

    public static final class EmptyRunnable implements Runnable {
        public final void run() {
        }

        public String toString() {
            return "EmptyRunnable";
        }
    }

    public static final class ErrorConsumer implements Consumer {
        /**
         * The value is cast to Throwable, so any other type fails with ClassCastException. The
         * error is wrapped in OnErrorNotImplementedException and handed to RxJavaPlugins.onError,
         * the global error hook, instead of being thrown to the caller.
         */
        public final void accept(Object th) throws Exception {
            RxJavaPlugins.onError(new OnErrorNotImplementedException((Throwable) th));
        }
    }

    public static final class EmptyConsumer implements Consumer<Object> {
        public final void accept(Object th) {
        }

        public String toString() {
            return "EmptyConsumer";
        }
    }
}
