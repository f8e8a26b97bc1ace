/*
 * Generic interface over two type parameters that declares no methods.
 */
package app.rx;

public interface BiMapper<T1, T2> {
}
