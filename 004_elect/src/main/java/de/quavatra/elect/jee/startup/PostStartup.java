/*
 * Callback run synchronously by PostStartupSingleton during startup.
 */
package de.quavatra.elect.jee.startup;

public interface PostStartup {

    public void postStartup();
}
