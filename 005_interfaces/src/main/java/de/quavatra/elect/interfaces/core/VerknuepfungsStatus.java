package de.quavatra.elect.interfaces.core;

/**
 * Status einer Verknüpfung zwischen zwei Entitäten.
 */
public enum VerknuepfungsStatus {

	/**
	 * Die Entitäten sind ähnlich, haben aber in mindestens einem signifikanten Attribut verschiedene Werte.
	 */
    VERSCHIEDEN,

    /**
     * Die Entitäten sind ähnlich genug, um die alte bisherige Version als Vorgänger der neuen Version zu erkennen.
     */
    AEHNLICH,

    /**
     * Diese Entitäten bezeichnen dasselbe Objekt.
     */
    IDENTISCH;


    /** Liefert den Nachrichtenschlüssel in der Form "VerknuepfungsStatus.NAME". */
    public String getMessageKey() {
        // For example, AEHNLICH yields "VerknuepfungsStatus.AEHNLICH". Renaming a constant changes
        // its message key.
        return VerknuepfungsStatus.class.getSimpleName() + "." + name();
    }

}
