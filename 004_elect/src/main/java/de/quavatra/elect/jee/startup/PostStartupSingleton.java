/*
 * Starts eagerly after the "StartupSingleton" bean. It first runs each PostStartup callback in
 * order on the startup thread, then schedules the asynchronous callbacks through
 * PostStartupAsyncRunner. A synchronous callback that throws is not caught, so it aborts this init
 * before the timer is created.
 */
package de.quavatra.elect.jee.startup;

import jakarta.annotation.PostConstruct;
import jakarta.ejb.DependsOn;
import jakarta.ejb.Singleton;
import jakarta.ejb.Startup;
import jakarta.ejb.TransactionManagement;
import jakarta.ejb.TransactionManagementType;
import jakarta.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Startup
@Singleton
@DependsOn("StartupSingleton")
@TransactionManagement(TransactionManagementType.BEAN)
public class PostStartupSingleton {

    private static final Logger LOG = LoggerFactory.getLogger(PostStartupSingleton.class);

    @Inject
    private transient PostStartupFinder postStartupFinder;
    @Inject
    private transient PostStartupAsyncRunner postStartupAsyncRunner;

    @PostConstruct
    public void init() {
        LOG.info("Post startup");
        for (PostStartup postStartup : postStartupFinder.getPostStartups()) {
            postStartup.postStartup();
        }
        LOG.info("Post startup - starte async timer");
        postStartupAsyncRunner.createTimer();
        LOG.info("startup done");
    }
}
