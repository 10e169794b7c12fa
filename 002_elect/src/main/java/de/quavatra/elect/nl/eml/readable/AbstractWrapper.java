package de.quavatra.elect.nl.eml.readable;

import de.quavatra.wahl.wus.oasis.eml.ObjectFactory;

/**
 * Basis der Wrapper, die ein JAXB-Objekt einer EML-Nachricht lesbar befüllen.
 *
 * @param <T> Typ des gekapselten JAXB-Objekts
 */
public abstract class AbstractWrapper<T> {
	/**
	 * Shared by all wrappers to create the JAXB elements of the EML schema.
	 */
	protected static final ObjectFactory of = new ObjectFactory(); // NOSONAR

	private final T content;

	/**
	 * The object is kept as passed; all setters fill it in place.
	 */
	protected AbstractWrapper(final T content) {
		this.content = content;
	}

	public T getContent() {
		return content;
	}
}
