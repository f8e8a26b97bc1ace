/*
 * Public accessors take a raw Pair and pass it to private String-typed readers, so a half that is
 * not a String throws ClassCastException on return.
 */
package app.store;

import kotlin.Pair;

/**
 * Reads the two halves of a Pair as Strings.
 */
public final class PairAccessorsKt {
    public static final String getFirstValue(Pair pair) {
        return readFirst(pair);
    }

    public static final String getSecondValue(Pair pair) {
        return readSecond(pair);
    }

    private static final String readFirst(Pair<String, String> pair) {
        return pair.getFirst();
    }

    private static final String readSecond(Pair<String, String> pair) {
        return pair.getSecond();
    }
}
