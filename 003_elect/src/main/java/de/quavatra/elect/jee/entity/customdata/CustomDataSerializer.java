/*
 * Turns a custom data object into a string, and a string back into an object.
 */
package de.quavatra.elect.jee.entity.customdata;

public interface CustomDataSerializer {

    String serializeCustomData(Object customData);

    Object deserializeCustomData(String string);

}
