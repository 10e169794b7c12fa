package de.quavatra.elect.interfaces.was.replikation;

/**
 * Flag, welche besonderen Erfassungsvorgänge für ein Gebiet erlaubt sind.
 */
public enum Erfassungsbesonderheit {
	/**
	 * keine Besonderheit
	 */
	KEINE,

	/**
	 * Listenstimmen in Erstimmen abziehen. D.h., es dürfen keine Listenstimmen eingegeben werden. Die
	 * Listenstimmen werden aus den Erstimmen eingegebenen errechnet. Der Parteien-Stimmzettel ist nicht erfasst.
	 */
	ABZUZIEHENDE_LISTENSTIMMEN;
}
