/*
 * Root container through which JAXB marshals a set of result presentations. The root name defaults
 * to ergebnisPraesentationen and the wrapper uses the same name. The XML therefore nests as
 * ergebnisPraesentationen, then ergebnisPraesentationen again, then one ergebnisPraesentation per
 * entry.
 */
package de.quavatra.elect.interfaces.was.praesentation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class ErgebnisPraesentationen implements Serializable {

	/**
	 * Null entries in the list become nil elements.
	 */
	@XmlElementWrapper(name = "ergebnisPraesentationen", nillable = false, required = true)
	@XmlElement(required = false, name = "ergebnisPraesentation", nillable = true)
	private List<ErgebnisPraesentation> ergebnisPraesentationen = new ArrayList<ErgebnisPraesentation>();

	public List<ErgebnisPraesentation> getErgebnisPraesentationen() {
		return ergebnisPraesentationen;
	}

	public void setErgebnisPraesentationen(
			List<ErgebnisPraesentation> ergebnisPraesentationen) {
		this.ergebnisPraesentationen = ergebnisPraesentationen;
	}

}
