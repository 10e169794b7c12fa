/*
 * Builds a properties view of type P from a given custom data object.
 */
package de.quavatra.elect.jee.entity.customdata;

public interface CustomDataPropertiesFactory<C extends CustomData, P extends CustomDataProperties> {

    P getProperties(C customData);

}
