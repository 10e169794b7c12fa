package de.quavatra.elect.wvp.business.formular.entity;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

import java.util.Optional;

import org.primefaces.model.StreamedContent;

/**
 * Rueckgabeobjekt für die Methode zum Erzeugen/Schreiben von Streamed Content.
 * Enthaelt entweder {@link StreamedContent}, eine Exception
 * oder einen Message-Key mit optionalen Parametern.
 *
 */
public class DownloadErzeugenResult {

    /**
     * The factory methods set exactly one of content, exception or message key. The public
     * constructor does not enforce this, so several or none may be set.
     */
    private final Optional<StreamedContent> fileContent;
    private final Exception exception;
    private final String msgKey;
    private final Object[] params;

    /**
     * Constructor.
     *
     * @param fileContent optinales fileConten (wird gerendert)
     * @param exception optionale exception
     * @param msgKey optionaler msgKey
     * @param params optionale mssgParams
     */
    public DownloadErzeugenResult(@Nullable final StreamedContent fileContent,
            @Nullable final Exception exception, @Nullable final String msgKey, final Object... params) {
        // Null content becomes an empty Optional, so getFileContent never returns null.
        this.fileContent = Optional.ofNullable(fileContent);
        this.exception = exception;
        this.msgKey = msgKey;
        this.params = params;
    }

    public Optional<StreamedContent> getFileContent() {
        return fileContent;
    }

    public boolean hasDownload() {
        return this.getFileContent().isPresent();
    }

    @Nullable
    public StreamedContent getDownload() {
        return fileContent.orElse(null);
    }

    public boolean hasException() {
        return this.getException() != null;
    }

    @Nullable
    public Exception getException() {
        return exception;
    }

    @Nullable
    public String getMsgKey() {
        return msgKey;
    }

    /**
     * Returns the internal array. When no varargs are passed, it is an empty array, not null.
     */
    public Object[] getParams() {
        return params;
    }

    /**
     * @param fileContent fileContent (wird gerendert)
     * @return neues Ergebnis mit dem fileContent
     */
    public static DownloadErzeugenResult success(@Nonnull final StreamedContent fileContent) {
        // Passes no params, so getParams yields an empty array.
        return new DownloadErzeugenResult(fileContent, null, null);
    }

    /**
     * @param exception exception in case of error
     * @return neues Ergebnis mit der exception
     */
    public static DownloadErzeugenResult error(final Exception exception) {
        return new DownloadErzeugenResult(null, exception, null);
    }

    /**
     * @param msgKey optionaler msgKey
     * @param params optionale mssgParams
     * @return neues Ergebnis mit msgKey und params
     */
    public static DownloadErzeugenResult error(final String msgKey, final Object... params) {
        return new DownloadErzeugenResult(null, null, msgKey, params);
    }
}
