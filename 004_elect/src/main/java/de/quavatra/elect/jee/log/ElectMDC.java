/*
 * Holds the logging context keys for session, user and user name, each with a placeholder for
 * absent values.
 */
package de.quavatra.elect.jee.log;

public interface ElectMDC {
    String SESSION_PARAMETER = "session";
    String SESSION_NO_VALUE = "<NO_SESSION>";

    String USER_PARAMETER = "user";
    String USER_NO_VALUE = "<NO_USER>";

    String USER_NAME_PARAMETER = "username";
    String USER_NAME_NO_VALUE = "<NO_USERNAME>";
}
