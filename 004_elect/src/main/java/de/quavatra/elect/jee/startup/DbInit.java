/*
 * Runs DbInitializer once when the application is deployed, as an eagerly started singleton. It
 * uses bean-managed transactions, so the initializer controls its own transactions.
 */
package de.quavatra.elect.jee.startup;

import jakarta.annotation.PostConstruct;
import jakarta.ejb.Singleton;
import jakarta.ejb.Startup;
import jakarta.ejb.TransactionManagement;
import jakarta.ejb.TransactionManagementType;
import jakarta.inject.Inject;

@Startup
@Singleton
@TransactionManagement(TransactionManagementType.BEAN)
public class DbInit {

    @Inject
    private transient DbInitializer dbInitializer;

    @PostConstruct
    public void init() {
        dbInitializer.init();
    }
}
