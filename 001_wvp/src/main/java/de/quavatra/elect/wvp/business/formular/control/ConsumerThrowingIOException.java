package de.quavatra.elect.wvp.business.formular.control;

import java.io.IOException;

/**
 * Consumer, der eine {@link IOException} werfen darf.
 *
 * @param <T> Typ des Arguments
 */
@FunctionalInterface
public interface ConsumerThrowingIOException<T> {

    /**
     * This lets lambda bodies throw IOException directly, which java.util.function.Consumer does
     * not allow.
     */
    void accept(T t) throws IOException;
}
