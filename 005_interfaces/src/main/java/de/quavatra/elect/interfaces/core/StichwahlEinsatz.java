/*
 * Three constants, with no members beyond those every enum provides.
 */
package de.quavatra.elect.interfaces.core;

public enum StichwahlEinsatz {

	NICHT_VORGESEHEN,

	SELBE_ROLLE,

	RESERVE;
}
