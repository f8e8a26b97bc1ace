/*
 * Holds two integer resource identifiers as compile-time constants.
 */
package app.res;

public final class ResourceIds {
    public static final int firstResourceId = 2131952061;
    public static final int secondResourceId = 2131952164;
}
