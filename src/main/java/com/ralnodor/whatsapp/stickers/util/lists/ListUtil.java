/*
 * Null-tolerant list helpers: each returns null or an empty list instead of throwing on a null or
 * empty input.
 */
package com.ralnodor.whatsapp.stickers.util.lists;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ListUtil {

    /**
     * One shared generator, so repeated calls do not create new Random instances.
     */
    private static final Random RANDOM = new Random();

    /**
     * Never null: a null list becomes a new empty one.
     */
    public static <T> List<T> safe(List<T> list) {
        return list == null ? new ArrayList<>() : list;
    }

    public static <T> T getFirst(List<T> list) {
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public static <T> T getLast(List<T> list) {
        return list == null || list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public static <T> T getRandomElement(List<T> list) {
        // nextInt(size) gives 0 to size-1, so a list of 3 yields index 0, 1 or 2 with equal
        // chance.
        return list == null || list.isEmpty() ? null : list.get(RANDOM.nextInt(list.size()));
    }
}
