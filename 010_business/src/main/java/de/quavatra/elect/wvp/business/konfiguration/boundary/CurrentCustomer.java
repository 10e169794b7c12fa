package de.quavatra.elect.wvp.business.konfiguration.boundary;

import de.quavatra.elect.wvp.business.konfiguration.entity.WvpCustomer;

import jakarta.enterprise.context.ApplicationScoped;

/**
 * Liefert den Kunden, für den die Anwendung gebaut ist; eine kundenspezifische Ausprägung spezialisiert diese Bean.
 */
@ApplicationScoped
public class CurrentCustomer {

    /**
     * Always WVP here; its lowercased name selects the configuration defaults in WvpKonfiguration.
     */
    public WvpCustomer getCustomer() {
        return WvpCustomer.WVP;
    }
}
