/*
 * Marker subtype of BaseCallback that declares no members of its own.
 */
package app.json;

import app.core.BaseCallback;

public interface ParsingErrorCallback extends BaseCallback {
}
