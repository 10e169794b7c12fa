package de.quavatra.wahl.wus.oasis.eml.reportgenerator;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.CollapsedStringAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "listAndSeats"
})
@XmlRootElement(name = "ResultWithoutRegardingCombinedLists")
public class ResultWithoutRegardingCombinedLists {

    // Root element with one required repeated child. An empty list writes no ListAndSeats element,
    // and the document then breaks the schema.
    @XmlElement(name = "ListAndSeats", required = true)
    protected List<ResultWithoutRegardingCombinedLists.ListAndSeats> listAndSeats;

    /**
     * Gets the value of the listAndSeats property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getListAndSeats().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link ResultWithoutRegardingCombinedLists.ListAndSeats }
     * 
     * 
     */
    public List<ResultWithoutRegardingCombinedLists.ListAndSeats> getListAndSeats() {
        // Created on first access, so the getter never returns null.
        if (listAndSeats == null) {
            listAndSeats = new ArrayList<ResultWithoutRegardingCombinedLists.ListAndSeats>();
        }
        return this.listAndSeats;
    }

    /**
     * Sets the value of the listAndSeats property.
     * 
     * @param value
     *     allowed object is
     *     {@link List }
     *     
     */
    public void setListAndSeats(List<ResultWithoutRegardingCombinedLists.ListAndSeats> value) {
        // Clears, then copies the argument's elements into a new list. Later changes to the
        // argument are not seen. A null argument leaves the field null until the next getter call.
        this.listAndSeats = null;
        if (value!= null) {
            List<ResultWithoutRegardingCombinedLists.ListAndSeats> draftl = this.getListAndSeats();
            draftl.addAll(value);
        }
    }


    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class ListAndSeats {

        /**
         * ListAndSeats carries all its data in attributes and has no child elements, hence no
         * propOrder. Attribute order in XML has no meaning. listNumber is required, and a null
         * value omits the attribute.
         */
        @XmlAttribute(name = "listNumber", required = true)
        protected BigInteger listNumber;
        /**
         * Optional. A null value writes no setNumber attribute.
         */
        @XmlAttribute(name = "setNumber")
        protected BigInteger setNumber;
        /**
         * On unmarshal, whitespace is trimmed and collapsed to single spaces. The setter stores
         * the value as given.
         */
        @XmlAttribute(name = "combinationId")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        protected String combinationId;
        /**
         * Required. BigInteger means no overflow, but the value is not range-checked, so a
         * negative count passes.
         */
        @XmlAttribute(name = "seats", required = true)
        protected BigInteger seats;

        /**
         * Gets the value of the listNumber property.
         * 
         * @return
         *     possible object is
         *     {@link BigInteger }
         *     
         */
        public BigInteger getListNumber() {
            return listNumber;
        }

        /**
         * Sets the value of the listNumber property.
         * 
         * @param value
         *     allowed object is
         *     {@link BigInteger }
         *     
         */
        public void setListNumber(BigInteger value) {
            this.listNumber = value;
        }

        /**
         * Gets the value of the setNumber property.
         * 
         * @return
         *     possible object is
         *     {@link BigInteger }
         *     
         */
        public BigInteger getSetNumber() {
            return setNumber;
        }

        /**
         * Sets the value of the setNumber property.
         * 
         * @param value
         *     allowed object is
         *     {@link BigInteger }
         *     
         */
        public void setSetNumber(BigInteger value) {
            this.setNumber = value;
        }

        /**
         * Gets the value of the combinationId property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getCombinationId() {
            return combinationId;
        }

        /**
         * Sets the value of the combinationId property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setCombinationId(String value) {
            this.combinationId = value;
        }

        /**
         * Gets the value of the seats property.
         * 
         * @return
         *     possible object is
         *     {@link BigInteger }
         *     
         */
        public BigInteger getSeats() {
            return seats;
        }

        /**
         * Sets the value of the seats property.
         * 
         * @param value
         *     allowed object is
         *     {@link BigInteger }
         *     
         */
        public void setSeats(BigInteger value) {
            this.seats = value;
        }

    }

}
