/*
 * Binds the kiesraad ListData root element: an optional Contests child plus the PublishGender and
 * PublicationLanguage attributes. Callers reach individual contests through getContests and then
 * Contests.getContest.
 */
package de.quavatra.wahl.wus.oasis.eml.kiesraad;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"contests"})
@XmlRootElement(name = "ListData")
public class ListData {
    // Null when the element is absent, so check it before calling getContest on it.
    @XmlElement(name = "Contests")
    protected Contests contests;
    // A primitive boolean, so if the attribute is absent on unmarshal the field stays false rather
    // than null.
    @XmlAttribute(name = "PublishGender", required = true)
    protected boolean publishGender;
    // Optional attribute; it is null when absent and is then omitted on marshal.
    @XmlAttribute(name = "PublicationLanguage")
    protected PublicationLanguageType publicationLanguage;

    public Contests getContests() {
        return this.contests;
    }

    public void setContests(Contests value) {
        this.contests = value;
    }

    public boolean isPublishGender() {
        return this.publishGender;
    }

    public void setPublishGender(boolean value) {
        this.publishGender = value;
    }

    public PublicationLanguageType getPublicationLanguage() {
        return this.publicationLanguage;
    }

    public void setPublicationLanguage(PublicationLanguageType value) {
        this.publicationLanguage = value;
    }
}
