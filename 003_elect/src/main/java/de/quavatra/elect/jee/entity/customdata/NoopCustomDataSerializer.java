/*
 * Fallback serializer: writes any object as "" and reads any string as EmptyCustomData.INSTANCE.
 */
package de.quavatra.elect.jee.entity.customdata;

public class NoopCustomDataSerializer implements CustomDataSerializer {

    @Override
    public String serializeCustomData(Object customData) {
        return "";
    }

    @Override
    public Object deserializeCustomData(String string) {
        return EmptyCustomData.INSTANCE;
    }

}
