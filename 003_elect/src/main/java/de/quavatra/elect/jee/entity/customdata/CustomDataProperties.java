package de.quavatra.elect.jee.entity.customdata;

/**
 * Marker-Interface fuer CustomDataProperties.
 */
public interface CustomDataProperties {
}
