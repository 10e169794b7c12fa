package de.quavatra.elect.wvp.business.formular.control;

import de.quavatra.elect.wvp.business.formular.entity.BuildContext;

import java.io.IOException;

/**
 * Ermöglicht mehrere {@link AnlageBuildDirector} in einem Dokument zu kombinieren.
 */
public abstract class CombinedBuildDirector extends AbstractAnlageBuildDirector {

    /**
     * @return die Anlagen, die nacheinander in das Dokument aufgenommen werden.
     */
    protected abstract Iterable<AnlageBuildDirector> getAnlageBuildDirectors();

    /**
     * Parts are built in iteration order into the same pdfBuilder and context. The first
     * IOException stops the loop, and the remaining parts are skipped.
     */
    @Override
    public void buildPdf(PdfBuilder pdfBuilder, BuildContext buildContext) throws IOException {
        for (AnlageBuildDirector anlageBuildDirector : getAnlageBuildDirectors()) {
            anlageBuildDirector.buildPdf(pdfBuilder, buildContext);
        }
    }
}
