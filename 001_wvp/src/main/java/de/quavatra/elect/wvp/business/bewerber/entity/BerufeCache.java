/*
 * Typed AbstractExterneDateiCache holding BerufEntry lists; the capacity goes to the superclass.
 */
package de.quavatra.elect.wvp.business.bewerber.entity;

import de.quavatra.elect.wvp.business.AbstractExterneDateiCache;

import java.util.List;

public class BerufeCache extends AbstractExterneDateiCache<List<BerufEntry>> {

	public BerufeCache(int initialCapacity) {

		super(initialCapacity);
	}

}
