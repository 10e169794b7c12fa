package de.quavatra.elect.wvp.business.formular.boundary;

import de.quavatra.elect.wvp.business.formular.entity.DownloadErzeugenResult;

import java.util.concurrent.CompletableFuture;

/**
 * Bereits erledigtes Ergebnis einer Download-Erzeugung, z.B. für direkte Downloads ohne asynchrone Erzeugung.
 */
public class DownloadErzeugenResultFuture extends CompletableFuture<DownloadErzeugenResult> {

    /**
     * The future is completed in the constructor, so get() returns at once and never blocks.
     */
    public DownloadErzeugenResultFuture(DownloadErzeugenResult result) {
        complete(result);
    }
}
