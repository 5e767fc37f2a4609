package diagnostic;

import androidx.annotation.NonNull;

import logging.ClassLogger;
import logging.ClassLoggerImpl;
import logging.LogController;

/**
 * Logs diagnostic messages.
 */
public final class DiagnosticLog {

    /**
     * Lock for syncing logger creation.
     */
    public static final Object lock = new Object();

    public static volatile LogController logger;

    /**
     * Returns the logger or creates a new one if needed.
     *
     * @return the logger or creates a new one if needed.
     */
    @NonNull
    public static LogController getLogger() {
        // The first check skips locking once the logger exists. The second check, inside the lock,
        // stops two threads that both saw null from each creating a logger.
        if (logger == null) {
            synchronized (lock) {
                if (logger == null) {
                    logger = new LogController();
                }
            }
        }
        return logger;
    }

    /**
     * Logs debug information.
     *
     * @param loggerOuter {@link ClassLoggerImpl} to log messages with.
     * @param msg         {@link String} The message.
     */
    public static void logDebug(@NonNull final ClassLoggerImpl loggerOuter, @NonNull final String msg) {
        // Passes level 3 with the diagnostic prefix. logInfo uses 4, and the failure,
        // invalid-parameter and truncation messages use 5.
        loggerOuter.controller.log(loggerOuter.source, loggerOuter.name, 3, "Kochava Diagnostic - " + msg);
    }

    /**
     * Logs error for parameters that are over max length and will be truncated.
     *
     * @param maxLength   The maximum length allowed for the parameter.
     * @param loggerOuter {@link ClassLogger} to log messages with.
     * @param key         {@link String} The name of the interface the parameter belongs to.
     * @param parameter   {@link String} the name of the parameter with over max length.
     */
    public static void logTruncated(final int maxLength,
                                    @NonNull final ClassLogger loggerOuter,
                                    @NonNull final String key,
                                    @NonNull final String parameter) {
        // This method only logs. For example, key "Event", parameter "name" and maxLength 256 give
        // "Event parameter 'name' exceeds maximum length of 256 and will be truncated".
        String msg = key + " parameter '" + parameter + "' exceeds maximum length of " + maxLength + " and will be truncated";
        // The ClassLogger must be a ClassLoggerImpl, or this cast throws ClassCastException. The
        // same holds in the methods below.
        ClassLoggerImpl impl = (ClassLoggerImpl) loggerOuter;
        impl.controller.log(impl.source, impl.name, 5, msg);
    }

    /**
     * Logs failure message.
     *
     * @param loggerOuter {@link ClassLogger} to log messages with.
     * @param key         {@link String} The name of the interface that the failure occurred in.
     * @param msg         {@link String} The failure message.
     */
    public static void logFailure(@NonNull final ClassLogger loggerOuter, @NonNull final String key, @NonNull final String msg) {
        // For example, key "Event" with msg "timeout" logs "Event failure, timeout".
        String text = key + " failure, " + msg;
        ClassLoggerImpl impl = (ClassLoggerImpl) loggerOuter;
        impl.controller.log(impl.source, impl.name, 5, text);
    }

    /**
     * Logs message for an invalid parameter.
     *
     * @param log       {@link ClassLogger} to log messages with.
     * @param key       {@link String} The name of the interface that the failure occurred in.
     * @param parameter {@link String} The name of the invalid parameter.
     */
    public static void logInvalidParameter(@NonNull final ClassLogger log, @NonNull final String key, @NonNull final String parameter) {
        // For example, key "Event" with parameter "id" logs "Event failure, parameter 'id' is
        // invalid".
        String text = key + " failure, parameter '" + parameter + "' is invalid";
        ClassLoggerImpl impl = (ClassLoggerImpl) log;
        impl.controller.log(impl.source, impl.name, 5, text);
    }

    /**
     * Logs information.
     *
     * @param loggerOuter {@link ClassLogger} to log messages with.
     * @param msg         {@link String} The information message.
     */
    public static void logInfo(@NonNull final ClassLogger loggerOuter, @NonNull final String msg) {
        ClassLoggerImpl impl = (ClassLoggerImpl) loggerOuter;
        // Uses the same prefix as logDebug, but at level 4.
        impl.controller.log(impl.source, impl.name, 4, "Kochava Diagnostic - " + msg);
    }
}
