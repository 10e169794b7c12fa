/*
 * Gives startup code access to every CDI bean that implements PostStartup or PostStartupAsync. It
 * does this by exposing the injected Instance handles, which resolve the beans when they are
 * iterated.
 */
package de.quavatra.elect.jee.startup;

import de.quavatra.elect.jee.cdi.InstanceFinder;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.inject.Instance;
import jakarta.inject.Inject;

@RequestScoped
public class PostStartupFinder implements InstanceFinder {

    private static final long serialVersionUID = 1L;

    @Inject
    private transient Instance<PostStartup> postStartups;

    @Inject
    private transient Instance<PostStartupAsync> postStartupsAsync;

    public Iterable<PostStartup> getPostStartups() {
        return postStartups;
    }

    public Instance<PostStartupAsync> getPostStartupsAsync() {
        return postStartupsAsync;
    }
}
