package de.quavatra.wahl.wus.oasis.eml.reportgenerator;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 *               Wrapper class for storing the lines with information
 *               about the order which lists were regarded
 *             
 * 
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}CheckingCombinedListsLine" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "checkingCombinedListsLine"
})
@XmlRootElement(name = "CheckingCombinedLists")
public class CheckingCombinedLists {

    // Optional in the schema. An empty list writes the wrapper element with no lines, and the
    // lines are written in list order.
    @XmlElement(name = "CheckingCombinedListsLine")
    protected List<CheckingCombinedListsLine> checkingCombinedListsLine;

    /**
     * Gets the value of the checkingCombinedListsLine property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getCheckingCombinedListsLine().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CheckingCombinedListsLine }
     * 
     * 
     */
    public List<CheckingCombinedListsLine> getCheckingCombinedListsLine() {
        // Created lazily, so this never returns null and edits to the returned list go straight
        // into this object.
        if (checkingCombinedListsLine == null) {
            checkingCombinedListsLine = new ArrayList<>();
        }
        return this.checkingCombinedListsLine;
    }

    /**
     * Sets the value of the checkingCombinedListsLine property.
     * @param value the data
     * @see de.quavatra.wahl.wus.oasis.eml.reportgenerator.CheckingCombinedLists#getCheckingCombinedListsLine()
     */
    public void setCheckingCombinedListsLine(List<CheckingCombinedListsLine> value) {
        // Reset first so entries are replaced, not appended. A null argument leaves an empty list,
        // and the line objects are shared with the caller.
        this.checkingCombinedListsLine = null;
        if ((value!= null)) {
            List<CheckingCombinedListsLine> draftl = this.getCheckingCombinedListsLine();
            draftl.addAll(value);
        }
        
    }

}
