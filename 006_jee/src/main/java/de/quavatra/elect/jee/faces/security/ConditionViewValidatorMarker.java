/*
 * Single-method contract for checking a view by its view id.
 */
package de.quavatra.elect.jee.faces.security;

public interface ConditionViewValidatorMarker {

    void checkView(final String viewId);
    
}
