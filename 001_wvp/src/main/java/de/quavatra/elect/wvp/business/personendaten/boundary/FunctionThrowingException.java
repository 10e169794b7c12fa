package de.quavatra.elect.wvp.business.personendaten.boundary;

/**
 * Funktionales Interface.
 */
@FunctionalInterface
public interface FunctionThrowingException<T, R, E extends Exception> {

	/**
	 * Wendet diese Funktion auf das angegebene Argument an.
	 *
	 * @param t die Funktions-Argumente
	 * @return das Funktions-Ergebnis
	 */
	R apply(T t) throws E;
}
