package app.core;

/**
 * The base type of the callbacks, as ParsingErrorCallback extends it.
 */
public interface BaseCallback {
}
