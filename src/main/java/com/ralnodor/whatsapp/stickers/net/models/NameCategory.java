package com.ralnodor.whatsapp.stickers.net.models;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NameCategory {

    private Map<String, List<Name>> names;

    private Map<String, List<Name>> getNames() {
        return names;
    }

    /**
     * Builds one (key, names) pair per map entry, in the map's iteration order, and skips null
     * lists. A null map throws NullPointerException.
     */
    public List<Pair<String, List<Name>>> getNamesSections() {
        Map<String, List<Name>> names = getNames();
        List<Pair<String, List<Name>>> nameSections = new ArrayList<>();
        for (String key : names.keySet()) {
            List<Name> groupNames = names.get(key);
            if (groupNames != null) {
                nameSections.add(new Pair(key, groupNames));
            }
        }
        return nameSections;
    }

    public void setNames(Map<String, List<Name>> names) {
        this.names = names;
    }

}
