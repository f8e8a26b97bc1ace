/*
 * Wraps a list of NameSlug entries. The getter returns the stored list itself.
 */
package app.model;

import java.util.List;

public class NameSlugList {
    private List<NameSlug> items;

    public List<NameSlug> getItems() {
        return items;
    }
}
