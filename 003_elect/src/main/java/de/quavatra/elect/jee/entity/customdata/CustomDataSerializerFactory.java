/*
 * Chooses one process-wide serializer when the class is first initialized and hands it out through
 * getCustomDataSerializer.
 */
package de.quavatra.elect.jee.entity.customdata;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomDataSerializerFactory {

    private static final Logger LOG = LoggerFactory.getLogger(CustomDataSerializerFactory.class);

    private static final CustomDataSerializer customDataSerializer;

    static {
        CustomDataSerializer tmp;
        // The XStream implementation is loaded by name through reflection, so this class has no
        // compile-time dependency on it. Any Exception, such as ClassNotFoundException, falls back
        // to NoopCustomDataSerializer.
        try {
            tmp = (CustomDataSerializer) Class
                    .forName("de.quavatra.elect.jee.entity.customdata.XStreamCustomDataSerializer")
                    .getDeclaredConstructor()
                    .newInstance();
            LOG.info("XStream present");
        } catch (Exception e) {
            LOG.info("XStream NOT present");
            tmp = new NoopCustomDataSerializer();
        }
        customDataSerializer = tmp;
    }

    public static CustomDataSerializer getCustomDataSerializer() {
        return customDataSerializer;
    }
}
