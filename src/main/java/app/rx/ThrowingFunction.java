/*
 * Maps a T to an R and lets checked exceptions escape.
 */
package app.rx;

public interface ThrowingFunction<T, R> {
    R apply(T t) throws Exception;
}
