/*
 * Closes a Closeable that may be null. With no pending cause, a close failure propagates unchecked
 * through sneakyThrow. With a pending cause, the close failure is added to that cause as
 * suppressed and is not rethrown.
 */
package app.io;

import kotlin.ExceptionsKt;

import java.io.Closeable;

public final class IoUtils {
    public static final void closeQuietly(Closeable closeable, Throwable cause) {
        try {
            if (closeable == null) {
                return;
            }
            if (cause == null) {
                closeable.close();
                return;
            }
            try {
                closeable.close();
            } catch (Throwable closeError) {
                ExceptionsKt.addSuppressed(cause, closeError);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
