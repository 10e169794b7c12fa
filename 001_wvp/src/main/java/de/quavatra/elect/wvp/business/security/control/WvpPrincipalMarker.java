/*
 * Declares the login steps a WVP principal tracks: queries for which step is still due, and
 * callbacks that mark a step done; WvpPrincipal implements them.
 */
package de.quavatra.elect.wvp.business.security.control;

import de.quavatra.elect.jee.security.PrincipalMarker;

/**
 * PrincipalMarker fuer WVP
 */
public interface WvpPrincipalMarker extends PrincipalMarker {

	boolean isMustSubmitEmailAdresse();

	boolean isMustVerifyEmailAdresse();

	void emailAdresseSubmitted();

	void emailAdresseVerified();

	boolean isMustTfaChallenge();

	void tfaChallengePassed();

	boolean isMustShowNotfallcode();

	void notfallcodeAngezeigt();

	boolean isTfaChallengeBeforePasswordChange();

}
