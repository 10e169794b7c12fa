/*
 * Wraps a Faces ResponseWriter so that attributes written as "style" come out under the name
 * "electstyle", while every other attribute passes through unchanged.
 */
package de.quavatra.elect.jee.presentation.renderkit;

import jakarta.faces.context.ResponseWriter;
import jakarta.faces.context.ResponseWriterWrapper;

import java.io.IOException;
import java.io.Writer;

public class ElectResponseWriter extends ResponseWriterWrapper {

    private ResponseWriter wrapped;

    public ElectResponseWriter(ResponseWriter wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public ResponseWriter cloneWithWriter(Writer writer) {
        // Cloned writers, such as those used for partial responses, are wrapped again so the
        // renaming survives cloning.
        return new ElectResponseWriter(super.cloneWithWriter(writer));
    }

    @Override
    public void writeAttribute(String name, Object value, String property) throws IOException {
        if (name.equals("style")) {
            super.writeAttribute("electstyle", value, property);
        }
        else {
            super.writeAttribute(name, value, property);
        }
    }

    @Override
    public ResponseWriter getWrapped() {
        return this.wrapped;
    }
}
