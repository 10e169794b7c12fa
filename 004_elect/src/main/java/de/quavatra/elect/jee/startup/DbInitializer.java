/*
 * Provides an empty database initialization hook that can be specialized.
 */
package de.quavatra.elect.jee.startup;

public class DbInitializer {

    public void init() {
    }
}
