/*
 * Carries an area's outline as a list of polygon points, bound to XML by JAXB through its field,
 * so getters and setters play no part in marshalling.
 */
package de.quavatra.elect.interfaces.gebietgeometrie;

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
public class GebietGeometrie implements Serializable {

	/**
	 * A new instance starts with an empty list, giving an empty gebietPolygonPoints wrapper; a
	 * null list leaves the wrapper out.
	 */
	@XmlElementWrapper(name = "gebietPolygonPoints", nillable = false, required = true)
	@XmlElement(required = false, name = "gebietPolygonPoint", nillable = true)
	private List<GebietPolygonPoint> gebietPolygonPoints = new ArrayList<GebietPolygonPoint>();

	public List<GebietPolygonPoint> getGebietPolygonPoints() {
		return gebietPolygonPoints;
	}

	public void setGebietPolygonPoints(
			List<GebietPolygonPoint> gebietPolygonPoints) {
		this.gebietPolygonPoints = gebietPolygonPoints;
	}

}
