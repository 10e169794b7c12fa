/*
 * Specializes the person-editing form builder so that two sections of the form use one id scheme:
 * the person ("person") and the authorised person ("bevollmaechtigtePerson"). Each public list
 * method joins the list built for the "person" prefix with the list built for the
 * "bevollmaechtigtePerson" prefix.
 */
package de.quavatra.elect.wvp.presentation.adressbuch.form;

import de.quavatra.elect.wvp.presentation.PersonendatenComponentIds;

import jakarta.enterprise.inject.Specializes;

import java.util.ArrayList;
import java.util.List;

/**
 * View Form Builder für die View PersonBearbeitenView.
 */
@Specializes
public class NlPersonBearbeitenViewFormBuilder extends PersonBearbeitenViewFormBuilder {

    @Override
    public List<String> getRenderedComponentIds() {
        // Order is kept by prefix: every "person" id comes before every "bevollmaechtigtePerson"
        // id. The per-prefix rendered ids come from the inherited method, which this class does
        // not override.
        List<String> results = new ArrayList<>();
        results.addAll(getRenderedComponentIds("person"));
        results.addAll(getRenderedComponentIds("bevollmaechtigtePerson"));
        return results;
    }

    @Override
    public List<String> getRequiredComponentIds() {
        List<String> results = new ArrayList<>();
        results.addAll(getRequiredComponentIds("person"));
        results.addAll(getRequiredComponentIds("bevollmaechtigtePerson"));
        return results;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected List<String> getRequiredComponentIds(String componentIdPrefix) {
        // Each prefix requires four ids: family name, full first names, address and reachability
        // address. The two-prefix getRequiredComponentIds therefore yields eight ids.
        List<String> results = new ArrayList<>();
        results.add(PersonendatenComponentIds.getFamiliennameId(componentIdPrefix));
        results.add(PersonendatenComponentIds.getVornamenVollstaendigId(componentIdPrefix));
        results.add(PersonendatenComponentIds.getAnschriftId(componentIdPrefix));
        results.add(PersonendatenComponentIds.getErreichbarkeitsanschriftId(componentIdPrefix));
        return results;
    }

}
