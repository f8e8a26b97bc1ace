package app.data;

/**
 * Holds an entity of type T; ParsableJsonEntity narrows T to JsonSerializable payloads.
 */
public interface EntityHolder<T> {
}
