package de.quavatra.elect.jee.faces.security;

/**
 * Injected into SecurityViewPhaseListener, which calls checkView with the restored view ID.
 */
public interface SecurityViewValidatorMarker {

    /**
     * Diese Methode prüft, ob die View-ID gültig ist und mit der Annotation @View verknüpft ist.
     * Außerdem überprüft sie, ob die @UseCasePermission erfüllt ist.
     *
     * @param viewId Die ID der zu überprüfenden View.
     */
    void checkView(final String viewId);
}
