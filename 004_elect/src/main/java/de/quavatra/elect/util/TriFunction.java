package de.quavatra.elect.util;

/**
 * Similar to Function, but accepting three arguments.
 *
 * @param <S> type of the first argument
 * @param <T> type of the second argument
 * @param <U> type of the third argument
 * @param <R> type of the result
 */
@FunctionalInterface
public interface TriFunction<S, T, U, R> {
  /**
   * Takes the three arguments in declaration order and returns one result.
   */
  public R apply(S s, T t, U u);
}
