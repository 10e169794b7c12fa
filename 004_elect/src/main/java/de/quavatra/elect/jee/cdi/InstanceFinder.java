package de.quavatra.elect.jee.cdi;

import java.io.Serializable;

/**
 * Serialisierbares Marker-Interface für Instanz-Finder.
 *
 */
public interface InstanceFinder extends Serializable {

}
