/*
 * Decorates a Faces RenderKit so that its response writers are wrapped in ElectResponseWriter
 * while the shared ENABLED switch is on.
 */
package de.quavatra.elect.jee.presentation.renderkit;

import jakarta.faces.context.ResponseWriter;
import jakarta.faces.render.RenderKit;
import jakarta.faces.render.RenderKitWrapper;

import java.io.Writer;
import java.util.concurrent.atomic.AtomicBoolean;

public class ElectRenderKit extends RenderKitWrapper {

    /**
     * This flag is static and JVM-wide, so flipping it affects every instance. It is read each
     * time a writer is created, so the change applies to the next writer.
     */
    public static final AtomicBoolean ENABLED = new AtomicBoolean(true);

    private RenderKit wrapped;

    public ElectRenderKit(RenderKit wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public ResponseWriter createResponseWriter(Writer writer, String contentTypeList, String characterEncoding) {
        if (ENABLED.get()) {
            return new ElectResponseWriter(super.createResponseWriter(writer, contentTypeList, characterEncoding));
        }
        else {
            return super.createResponseWriter(writer, contentTypeList, characterEncoding);
        }
    }

    @Override
    public RenderKit getWrapped() {
        return this.wrapped;
    }

}
