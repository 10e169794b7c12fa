/*
 * Persons whose personal data lives separately, referenced by an id, with an optional transient
 * copy that takes precedence. Lookups go through WvpAnwenderDaten: first the history of the
 * Aufstellungsversammlung when asked for, then the general store.
 */
package de.quavatra.elect.wvp.model;

import jakarta.annotation.Nullable;

import java.util.Objects;

public interface WvpPerson {

  String getPersonendatenId();

  void setPersonendatenId(String id);

  public WvpPersonendaten getPersonendatenTransient();

  void setPersonendatenTransient(WvpPersonendaten personendaten);

  /**
   * Die Person hat an einer Aufstellungsversammlung teilgenommen.
   */
  boolean isInAufstellungsversammlung(WvpAnwenderDaten anwenderDaten);


  @Nullable
  default WvpPersonendaten getPersonendatenWahlvorschlag(WvpAnwenderDaten anwenderDaten) {
    return getPersonendaten(anwenderDaten, false);
  }

  /**
   * Personendaten, vorrangig aus der Personendaten-Historie der Aufstellungsversammlung.
   */
  @Nullable
  default WvpPersonendaten getPersonendatenAufstellungsversammlung(WvpAnwenderDaten anwenderDaten) {
    return getPersonendaten(anwenderDaten, true);
  }


  @Nullable
  default WvpPersonendaten getPersonendaten(WvpAnwenderDaten anwenderDaten,
      boolean fuerAufstellungsversammlung) {

    // If a transient copy is set, it is returned and anwenderDaten is not consulted.
    final WvpPersonendaten personendatenTransient = getPersonendatenTransient();
    if (personendatenTransient == null) {
      WvpPersonendaten personendaten = null;
      if (fuerAufstellungsversammlung) {
        personendaten = anwenderDaten.getAufstellungsversammlung()
            .getPersonendatenHistorieById(getPersonendatenId());
      }
      if (personendaten == null) {
        personendaten = anwenderDaten.getPersonendatenById(getPersonendatenId());
      }
      // If neither lookup finds a record, an empty one is created and its id overwrites the
      // person's stored id; the record is returned but not set as the transient copy.
      if (personendaten == null) {
        // Dummy-Daten anlegen
        personendaten = new WvpPersonendaten();
        setPersonendatenId(personendaten.getId());
      }
      return personendaten;
    } else {
      return personendatenTransient;
    }
  }

  /**
   * Uses the same lookup order as getPersonendaten but never creates a record; if nothing is
   * found, the transient copy stays as it was.
   */
  default void findAndSetPersonendatenTransient(WvpAnwenderDaten anwenderDaten,
      boolean fuerAufstellungsverammlung) {
    WvpPersonendaten personendaten = null;

    if (fuerAufstellungsverammlung) {
      personendaten = anwenderDaten.getAufstellungsversammlung()
          .getPersonendatenHistorieById(getPersonendatenId());
    }

    if (personendaten == null) {
      personendaten = anwenderDaten.getPersonendatenById(getPersonendatenId());
    }

    if (Objects.nonNull(personendaten)) {
      setPersonendatenTransient(personendaten);
    }
  }

}
