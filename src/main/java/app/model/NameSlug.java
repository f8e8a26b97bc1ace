/*
 * Plain holder of a slug and a name, readable through getters only.
 */
package app.model;

public class NameSlug {
    private String slug;

    private String name;

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }
}
