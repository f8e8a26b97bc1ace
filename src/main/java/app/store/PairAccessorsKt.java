package app.store;

import app.lang.ValuePair;

/**
 * Reads the two halves of a ValuePair as Strings.
 */
public final class PairAccessorsKt {
    public static final String getFirstValue(ValuePair pair) {
        return readFirst(pair);
    }

    public static final String getSecondValue(ValuePair pair) {
        return readSecond(pair);
    }

    /**
     * The raw pair is passed in unchecked. Non-String elements fail with ClassCastException on
     * return.
     */
    private static final String readFirst(ValuePair<String, String> pair) {
        return pair.getFirst();
    }

    private static final String readSecond(ValuePair<String, String> pair) {
        return pair.getSecond();
    }
}
