/*
 * Callback for parsing exceptions, with two ready-made instances. LOG_LISTENER writes the
 * exception to Logger and DEBUG_LISTENER passes its message and the exception to ErrorReporter,
 * each only when that sink is enabled. onErrorWithMessage ignores its message by default.
 */
package app.json;

import app.log.ErrorReporter;
import app.log.Logger;

public interface ParsingErrorLogger {
    ParsingErrorLogger LOG_LISTENER = e -> logError(e);
    ParsingErrorLogger DEBUG_LISTENER = e -> reportError(e);

    private static void logError(Exception e) {
        if (Logger.isEnabled()) {
            Logger.error("ParsingErrorLogger", "An error occurred during parsing process", e);
        }
    }

    private static void reportError(Exception e) {
        if (ErrorReporter.isEnabled()) {
            ErrorReporter.report(e.getMessage(), e);
        }
    }

    void onError(Exception e);

    default void onErrorWithMessage(Exception e, String str) {
        onError(e);
    }
}
