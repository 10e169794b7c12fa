package de.quavatra.elect.wvp.presentation;

import java.io.Serializable;

/**
 * The base check always passes, and subclasses override it to force a redirect.
 */
public class ViewPreConditionChecker implements Serializable {
    /// @return null wenn die Vorbedingungen erfüllt sind, der outcome für die umleitung andernfalls
    public String checkPreCondition() {
        return null;
    }
}
