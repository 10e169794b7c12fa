package de.quavatra.elect.wvp.nl;

import de.quavatra.elect.wvp.model.WvpAnwenderDaten;

import java.io.InputStream;
import java.util.Map;

/**
 * Converts between model and external formats.
 */
public interface ModelEmlConverter {

    /**
     * Initial capacity of the output buffers, 1 MiB. Larger output still grows the buffer.
     */
    public static final int BUFFER_SIZE = 1024 * 1024;

    /**
     * Creates external representation from model. It might return any number of
     * files in any file format depending on the implementation.
     *
     * @param wvpElectionContext election the data belongs to
     * @param wvpAnwenderDaten data to be converted
     * @return filename to content map
     * @throws Exception if something goes wrong
     */
    Map<String, byte[]> convertToExtern(WvpElectionContext wvpElectionContext, WvpAnwenderDaten wvpAnwenderDaten) throws Exception;

    /**
     * Creates model from external representation.
     *
     * @param is the external file as stream
     * @throws Exception if something goes wrong
     */
    WvpAnwenderDaten convertFromExtern(InputStream is) throws Exception;

}
