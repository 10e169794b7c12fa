package de.quavatra.elect.interfaces.was.replikation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Enthält Attribute der ELECT-Applikation (Domäne) bzw. eines Klienten, welche aktualisiert werden können. Dazu gehört
 * beispielsweise der Systemstatus bzw. Betriebsmodus.
 */
@XmlAccessorType(value = XmlAccessType.FIELD)
public class SystemUpdate {

	/**
	 * Required only in the schema. Without validation an unmarshalled update can still hold null,
	 * so readers must handle a missing status.
	 */
	@XmlElement(required = true)
	private SystemStatus systemStatus;

	public SystemStatus getSystemStatus() {
		return systemStatus;
	}

	public void setSystemStatus(SystemStatus systemStatus) {
		this.systemStatus = systemStatus;
	}
}
