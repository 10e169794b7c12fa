/*
 * Hands the inherited resolver logic the shared LokalisierungResourceBundle.INSTANCE on every
 * call, rather than a newly built bundle.
 */
package de.quavatra.elect.wvp.business.lokalisierung.control;

import de.quavatra.elect.jee.faces.messagehelper.AbstractResourceBundleResolver;

import jakarta.enterprise.context.Dependent;

import java.util.ResourceBundle;

@Dependent
public class LokalisierungResourceBundleResolver extends AbstractResourceBundleResolver {

    @Override
    protected ResourceBundle createResourceBundle() {
        return LokalisierungResourceBundle.INSTANCE;
    }

}
