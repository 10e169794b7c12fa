/*
 * Runs the application bootstrap once at deployment. This eager singleton is created only after
 * the bean named DbInit, and its post-construct hook hands off to the injected StartupBootstrap
 * between two log lines.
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
@DependsOn("DbInit")
@TransactionManagement(TransactionManagementType.BEAN)
public class StartupSingleton {

	private static final Logger LOG = LoggerFactory.getLogger(StartupSingleton.class);

	@Inject
	private transient StartupBootstrap startup;

	@PostConstruct
	public void init() {
		LOG.info("Elect-Common - bootstrap");
		// If this call throws, construction is aborted and the "done" line is never logged.
		startup.startup();
		LOG.info("Elect-Common - bootstrap - done");
	}

}
