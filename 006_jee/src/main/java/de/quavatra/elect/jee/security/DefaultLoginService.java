package de.quavatra.elect.jee.security;

/**
 * Marker-Interface für den Default-{@link LoginService}.
 */
public interface DefaultLoginService extends LoginService {

}
