package de.quavatra.elect.util;

/**
 * Similar to Consumer, but accepting three arguments.
 *
 * @param <S> type of the first argument
 * @param <T> type of the second argument
 * @param <U> type of the third argument
 */
@FunctionalInterface
public interface TriConsumer<S,T,U> {
	/**
	 * Receives the three arguments in declaration order and returns nothing.
	 */
	void accept (S argS, T argT, U argU);
}
