package de.quavatra.wahl.wus.oasis.eml;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAnyElement;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.XmlValue;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Java-Klasse für ChannelStructure complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ChannelStructure", propOrder = { "preferredChannel", "period", "any" })
public class ChannelStructure {

	// Marshalled first, ahead of Period and the wildcard content, in the order fixed by propOrder.
	// Field access means JAXB reads and writes this field directly, not through the getter or
	// setter.
	@XmlElement(name = "PreferredChannel")
	protected List<PreferredChannel> preferredChannel;
	@XmlElement(name = "Period")
	protected PeriodStructure period;
	// With lax set, a foreign element whose name matches a class known to the context is
	// unmarshalled into that class. Any other element is kept as a DOM Element.
	@XmlAnyElement(lax = true)
	protected List<Object> any;

	/**
	 * Gets the value of the preferredChannel property.
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object.
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getPreferredChannel().add(newItem);
	 * </pre>
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ChannelStructure.PreferredChannel }
	 *
	 *
	 * @return the value of the preferredChannel property
	 */
	public List<PreferredChannel> getPreferredChannel() {
		// The list is created on first access, so the getter never returns null. Callers can add
		// to the result without a null check.
		if (this.preferredChannel == null) {
			this.preferredChannel = new ArrayList<PreferredChannel>();
		}
		return this.preferredChannel;
	}

	/**
	 * Ruft den Wert der period-Eigenschaft ab.
	 *
	 * @return possible object is {@link PeriodStructure }
	 *
	 */
	public PeriodStructure getPeriod() {
		return this.period;
	}

	/**
	 * Legt den Wert der period-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link PeriodStructure }
	 *
	 */
	public void setPeriod(final PeriodStructure value) {
		this.period = value;
	}

	/**
	 * Gets the value of the any property.
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object.
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getAny().add(newItem);
	 * </pre>
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Object }
	 *
	 *
	 * @return the value of the any property
	 */
	public List<Object> getAny() {
		if (this.any == null) {
			this.any = new ArrayList<Object>();
		}
		return this.any;
	}

	/**
	 * Sets the value of the preferredChannel property.
	 *
	 * @param value
	 *            allowed object is {@link ChannelStructure.PreferredChannel }
	 *
	 */
	public void setPreferredChannel(final List<PreferredChannel> value) {
		// Clearing first makes the next getter call build a fresh list. The caller's elements are
		// copied into it and the caller's list itself is not kept. Passing null or an empty list
		// leaves the property empty.
		this.preferredChannel = null;
		if (value != null) {
			final List<PreferredChannel> draftl = this.getPreferredChannel();
			draftl.addAll(value);
		}
	}

	/**
	 * Sets the value of the any property.
	 *
	 * @param value
	 *            allowed object is {@link Object }
	 *
	 */
	public void setAny(final List<Object> value) {
		this.any = null;
		if (value != null) {
			final List<Object> draftl = this.getAny();
			draftl.addAll(value);
		}
	}

	/**
	 * <p>
	 * Java-Klasse für anonymous complex type.
	 *
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "value" })
	public static class PreferredChannel {

		// The enum becomes the element's text content. It stays null until set or unmarshalled.
		@XmlValue
		protected VotingChannelType value;
		// Optional Fixed attribute. It is null when the attribute is absent in the input.
		@XmlAttribute(name = "Fixed")
		protected YesNoType fixed;

		/**
		 * Ruft den Wert der value-Eigenschaft ab.
		 *
		 * @return possible object is {@link VotingChannelType }
		 *
		 */
		public VotingChannelType getValue() {
			return value;
		}

		/**
		 * Legt den Wert der value-Eigenschaft fest.
		 *
		 * @param value
		 *            allowed object is {@link VotingChannelType }
		 *
		 */
		public void setValue(VotingChannelType value) {
			this.value = value;
		}

		/**
		 * Ruft den Wert der fixed-Eigenschaft ab.
		 *
		 * @return possible object is {@link YesNoType }
		 *
		 */
		public YesNoType getFixed() {
			return fixed;
		}

		/**
		 * Legt den Wert der fixed-Eigenschaft fest.
		 *
		 * @param value
		 *            allowed object is {@link YesNoType }
		 *
		 */
		public void setFixed(YesNoType value) {
			this.fixed = value;
		}

	}

}
