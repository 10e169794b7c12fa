/*
 * Lazily builds a subclass's ResourceBundle on first request through createResourceBundle and
 * keeps it in a transient field for later calls.
 */
package de.quavatra.elect.jee.faces.messagehelper;

import jakarta.enterprise.context.ApplicationScoped;

import java.util.Objects;
import java.util.ResourceBundle;

@ApplicationScoped
public abstract class AbstractResourceBundleResolver {

    private transient ResourceBundle resourceBundle;

    public ResourceBundle getResourceBundle() {
        // If the factory returns null, the field stays null and the next call tries again.
        if (Objects.isNull(resourceBundle)) {
            resourceBundle = createResourceBundle();
        }

        return resourceBundle;
    }

    protected abstract ResourceBundle createResourceBundle();

}
