/*
 * Keeps a single collapsed flag, true by default; the second constructor sets the starting value
 * instead.
 */
package de.quavatra.elect.wvp.presentation;

public class ToggleHandler {
    private boolean collapsed = true;

    public ToggleHandler() {
    }

    public ToggleHandler(boolean initiallyCollapsed) {
        this();
        collapsed = initiallyCollapsed;
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }
}
