/*
 * Wraps a map from a group key to lists of NamePair and turns it into a list of key and list
 * pairs, the shape a sectioned name list can use.
 */
package com.ralnodor.whatsapp.stickers.net.models;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.model.NamePair;

public class NameCategory {

    private Map<String, List<NamePair>> names;

    private Map<String, List<NamePair>> getNames() {
        return names;
    }

    /**
     * names must be set first, because the loop calls keySet on it and throws NullPointerException
     * when it is null. Keys whose list is null are skipped, and the sections follow the map's
     * iteration order.
     */
    public List<Pair<String, List<NamePair>>> getNamesSections() {
        Map<String, List<NamePair>> names = getNames();
        List<Pair<String, List<NamePair>>> nameSections = new ArrayList<>();
        for (String key : names.keySet()) {
            List<NamePair> groupNames = names.get(key);
            if (groupNames != null) {
                nameSections.add(new Pair(key, groupNames));
            }
        }
        return nameSections;
    }

    public void setNames(Map<String, List<NamePair>> names) {
        this.names = names;
    }

}
