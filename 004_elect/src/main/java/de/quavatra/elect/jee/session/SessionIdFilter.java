/*
 * Shortens session ids for display. Ids up to 15 characters, and blank or null ids, are returned
 * as given.
 */
package de.quavatra.elect.jee.session;

import org.apache.commons.lang3.StringUtils;

public class SessionIdFilter {

    private static final int MAX_LENGTH = 15;

    public static String maskiere(String sessionId) {
        if (StringUtils.isBlank(sessionId)) {
            return sessionId;
        }

        if (sessionId.length() > MAX_LENGTH) {
            // A 20-character id becomes its first 12 characters plus "...", which is 15 characters
            // in total.
            return StringUtils.abbreviate(sessionId, "...", MAX_LENGTH);
        }
        else {
            return sessionId;
        }
    }
}
