/*
 * Narrows EntityHolder so its entity type must be JsonSerializable, adding no methods.
 */
package app.json;

import app.data.EntityHolder;

public interface ParsableJsonEntity<T extends JsonSerializable> extends EntityHolder<T> {
}
