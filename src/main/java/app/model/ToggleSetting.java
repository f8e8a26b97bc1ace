/*
 * Holds a label with enabled and visible flags, set once by the constructor. Only isEnabled reads
 * a flag back.
 */
package app.model;

public class ToggleSetting {
    private String label;
    private boolean enabled;
    private boolean visible;

    public ToggleSetting(boolean enabled, String label, boolean visible) {
        this.enabled = enabled;
        this.label = label;
        this.visible = visible;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
