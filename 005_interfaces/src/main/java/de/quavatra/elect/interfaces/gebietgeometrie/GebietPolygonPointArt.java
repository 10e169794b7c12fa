package de.quavatra.elect.interfaces.gebietgeometrie;

/**
 * Constants are written to XML by name, so renaming one changes the format.
 */
public enum GebietPolygonPointArt {

	BEGINN,

	/**
	 * normale Polygon Point
	 */
	PUNKT,

	/**
	 * bezeichnet den Mittelpunkt eines Gebietes
	 */
	MITTELPUNKT;
}
