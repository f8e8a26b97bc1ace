/*
 * Cancel callback whose single method may throw any checked exception.
 */
package app.rx;

public interface ThrowingCancelAction {
    void cancel() throws Exception;
}
