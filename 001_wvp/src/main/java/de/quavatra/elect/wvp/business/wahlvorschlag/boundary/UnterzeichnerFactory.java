/*
 * Creates a new WvpUnterzeichner around fresh person data from the injected factory, without
 * adding it to any list or storing it.
 */
package de.quavatra.elect.wvp.business.wahlvorschlag.boundary;

import de.quavatra.elect.wvp.business.personendaten.boundary.PersonendatenFactory;
import de.quavatra.elect.wvp.model.WvpUnterzeichner;

import jakarta.inject.Inject;

public class UnterzeichnerFactory {

    @Inject
    private transient PersonendatenFactory personendatenFactory;

    public WvpUnterzeichner create() {
        return new WvpUnterzeichner(personendatenFactory.create());
    }

}
