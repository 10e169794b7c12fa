/*
 * Callback run by PostStartupAsyncRunner five seconds after startup.
 */
package de.quavatra.elect.jee.startup;

public interface PostStartupAsync {

    public void postStartup();
}
