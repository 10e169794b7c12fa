package de.quavatra.elect.wvp.business.aufstellungsversammlung.boundary;

import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpGebiet;
import de.quavatra.elect.wvp.model.WvpGeschlecht;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpAufstellungsversammlung;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Die Klasse ermittelt die Paritätsangaben, d.h. die Anzahl der weiblichen und männlichen Bewerber in der ersten
 * bzw. zweiten Hälfte eines Wahlgebiets.
 * Die Paritätsangaben werden berechnet, indem die Bewerber ihren Listenpositionen zugeordnet werden.
 */
public class ParitaetsangabenErmittler implements Serializable {

   /**
    * Bestimmt die Anzahl der weiblichen Bewerber in der ersten Hälfte des Wahlgebiets.
    * Ist in der Niederschrift ein Wert eingetragen, wird dieser verwendet, sonst wird er ermittelt.
    * 
    * @param aufstellungsversammlung Aufstellungsversammlung
    * @param anwenderDaten Stammdaten
    * @param anzahlSitzeImWahlgebiet Anzahl der Sitze im Wahlgebiet
    * @return Anzahl der weiblichen Bewerber
    */
   public static int getAnzahlWeiblicheBewerberErsteHaelfte(
         WvpAufstellungsversammlung aufstellungsversammlung, WvpAnwenderDaten anwenderDaten,
         long anzahlSitzeImWahlgebiet) {

      // A value entered in the Niederschrift takes precedence, even 0. Only null leads to the
      // computed count. The other three getters follow the same rule, each with its own Custom
      // field.
      Integer eingabe = aufstellungsversammlung.getNiederschrift().getAnzahlGewaehlterStimmberechtigterCustom1_1();
      if (eingabe == null) {
         return ermittleAnzahlWeiblicheBewerberErsteHaelfte(aufstellungsversammlung, anwenderDaten, anzahlSitzeImWahlgebiet);
      } else {
         return eingabe;
      }
   }
   
   /**
    * Bestimmt die Anzahl der weiblichen Bewerber in der zweiten Hälfte des Wahlgebiets.
    * Ist in der Niederschrift ein Wert eingetragen, wird dieser verwendet, sonst wird er ermittelt.
    * 
    * @param aufstellungsversammlung Aufstellungsversammlung
    * @param anwenderDaten Stammdaten
    * @param anzahlSitzeImWahlgebiet Anzahl der Sitze im Wahlgebiet
    * @return Anzahl der weiblichen Bewerber
    */
   public static int getAnzahlWeiblicheBewerberZweiteHaelfte(
         WvpAufstellungsversammlung aufstellungsversammlung, WvpAnwenderDaten anwenderDaten,
         long anzahlSitzeImWahlgebiet) {

      // The override for women in the second half is read from Custom1_2. Null means no entry, so
      // the count is computed.
      Integer eingabe = aufstellungsversammlung.getNiederschrift().getAnzahlGewaehlterStimmberechtigterCustom1_2();
      if (eingabe == null) {
         return ermittleAnzahlWeiblicheBewerberZweiteHaelfte(aufstellungsversammlung, anwenderDaten, anzahlSitzeImWahlgebiet);
      } else {
         return eingabe;
      }
   }
   
   /**
    * Bestimmt die Anzahl der männlichen Bewerber in der ersten Hälfte des Wahlgebiets.
    * Ist in der Niederschrift ein Wert eingetragen, wird dieser verwendet, sonst wird er ermittelt.
    * 
    * @param aufstellungsversammlung Aufstellungsversammlung
    * @param anwenderDaten Stammdaten
    * @param anzahlSitzeImWahlgebiet Anzahl der Sitze im Wahlgebiet
    * @return Anzahl der männlichen Bewerber
    */
   public static int getAnzahlMaennlicheBewerberErsteHaelfte(
         WvpAufstellungsversammlung aufstellungsversammlung, WvpAnwenderDaten anwenderDaten,
         long anzahlSitzeImWahlgebiet) {

      // The override for men in the first half is read from Custom2_1. Null means no entry, so the
      // count is computed.
      Integer eingabe = aufstellungsversammlung.getNiederschrift().getAnzahlGewaehlterStimmberechtigterCustom2_1();
      if (eingabe == null) {
         return ermittleAnzahlMaennlicheBewerberErsteHaelfte(aufstellungsversammlung, anwenderDaten, anzahlSitzeImWahlgebiet);
      } else {
         return eingabe;
      }
   }
   
   /**
    * Bestimmt die Anzahl der männlichen Bewerber in der zweiten Hälfte des Wahlgebiets.
    * Ist in der Niederschrift ein Wert eingetragen, wird dieser verwendet, sonst wird er ermittelt.
    * 
    * @param aufstellungsversammlung Aufstellungsversammlung
    * @param anwenderDaten Stammdaten
    * @param anzahlSitzeImWahlgebiet Anzahl der Sitze im Wahlgebiet
    * @return Anzahl der männlichen Bewerber
    */
   public static int getAnzahlMaennlicheBewerberZweiteHaelfte(
         WvpAufstellungsversammlung aufstellungsversammlung, WvpAnwenderDaten anwenderDaten,
         long anzahlSitzeImWahlgebiet) {

      // The override for men in the second half is read from Custom2_2. Null means no entry, so
      // the count is computed.
      Integer eingabe = aufstellungsversammlung.getNiederschrift().getAnzahlGewaehlterStimmberechtigterCustom2_2();
      if (eingabe == null) {
         return ermittleAnzahlMaennlicheBewerberZweiteHaelfte(aufstellungsversammlung, anwenderDaten, anzahlSitzeImWahlgebiet);
      } else {
         return eingabe;
      }
   }
   
   /**
    * Ermittelt die Anzahl der weiblichen Bewerber in der ersten Hälfte eines Wahlgebiets.
    * 
    * @param aufstellungsversammlung Aufstellungsversammlung
    * @param anwenderDaten Stammdaten
    * @param anzahlSitzeImWahlgebiet Anzahl der Sitze im Wahlgebiet
    * @return Anzahl der weiblichen Bewerber in der ersten Hälfte eines Wahlgebiets
    */
   public static int ermittleAnzahlWeiblicheBewerberErsteHaelfte(
      WvpAufstellungsversammlung aufstellungsversammlung, WvpAnwenderDaten anwenderDaten, long anzahlSitzeImWahlgebiet) {
      // The first half ends at seats / 2, rounded down. With 7 seats it ends at 3, so positions 1
      // to 3 form the first half.
      long endeErsteHaelfte = getEndeErsteHaelfte(anzahlSitzeImWahlgebiet);
      return ermittleAnzahlBewerberMitGeschlecht(WvpGeschlecht::isWeiblich, getErsteHaelfteFilter(endeErsteHaelfte), aufstellungsversammlung, anwenderDaten);
   }
   
   /**
    * Ermittelt die Anzahl der weiblichen Bewerber in der zweiten Hälfte eines Wahlgebiets.
    * 
    * @param aufstellungsversammlung Aufstellungsversammlung
    * @param anwenderDaten Stammdaten
    * @param anzahlSitzeImWahlgebiet Anzahl der Sitze im Wahlgebiet
    * @return Anzahl der weiblichen Bewerber in der zweiten Hälfte eines Wahlgebiets
    */
   public static int ermittleAnzahlWeiblicheBewerberZweiteHaelfte(
      WvpAufstellungsversammlung aufstellungsversammlung, WvpAnwenderDaten anwenderDaten, long anzahlSitzeImWahlgebiet) {
      long endeErsteHaelfte = getEndeErsteHaelfte(anzahlSitzeImWahlgebiet);
      // The second half runs from endeErsteHaelfte + 1 up to anzahlSitzeImWahlgebiet. With 7 seats
      // that is positions 4 to 7. Positions above the seat count fall into neither half.
      return ermittleAnzahlBewerberMitGeschlecht(WvpGeschlecht::isWeiblich, getZweiteHaelfteFilter(endeErsteHaelfte, anzahlSitzeImWahlgebiet), aufstellungsversammlung, anwenderDaten);
   }
   
   /**
    * Ermittelt die Anzahl der männlichen Bewerber in der ersten Hälfte eines Wahlgebiets.
    * 
    * @param aufstellungsversammlung Aufstellungsversammlung
    * @param anwenderDaten Stammdaten
    * @param anzahlSitzeImWahlgebiet Anzahl der Sitze im Wahlgebiet
    * @return Anzahl der männlichen Bewerber in der ersten Hälfte eines Wahlgebiets
    */
   public static int ermittleAnzahlMaennlicheBewerberErsteHaelfte(
      WvpAufstellungsversammlung aufstellungsversammlung, WvpAnwenderDaten anwenderDaten, long anzahlSitzeImWahlgebiet) {
      long endeErsteHaelfte = getEndeErsteHaelfte(anzahlSitzeImWahlgebiet);
      return ermittleAnzahlBewerberMitGeschlecht(WvpGeschlecht::isMaennlich, getErsteHaelfteFilter(endeErsteHaelfte), aufstellungsversammlung, anwenderDaten);
   }

   /**
    * Ermittelt die Anzahl der männlichen Bewerber in der zweiten Hälfte eines Wahlgebiets.
    * 
    * @param aufstellungsversammlung Aufstellungsversammlung
    * @param anwenderDaten Stammdaten
    * @param anzahlSitzeImWahlgebiet Anzahl der Sitze im Wahlgebiet
    * @return Anzahl der männlichen Bewerber in der zweiten Hälfte eines Wahlgebiets
    */
   public static int ermittleAnzahlMaennlicheBewerberZweiteHaelfte(
      WvpAufstellungsversammlung aufstellungsversammlung, WvpAnwenderDaten anwenderDaten, long anzahlSitzeImWahlgebiet) {
      long endeErsteHaelfte = getEndeErsteHaelfte(anzahlSitzeImWahlgebiet);
      return ermittleAnzahlBewerberMitGeschlecht(WvpGeschlecht::isMaennlich, getZweiteHaelfteFilter(endeErsteHaelfte, anzahlSitzeImWahlgebiet), aufstellungsversammlung, anwenderDaten);
   }

   /**
    * Bestimmt den Endpunkt der ersten Hälfte eines Wahlgebiets.
    * Entspricht der Anzahl der Ratsmitglieder der ersten Hälfte.
    * 
    * @param anzahlSitzeImWahlgebiet Anzahl der Sitze im Wahlgebiet
    * @return Endpunkt erste Hälfte eines Wahlgebiets
    */
   private static long getEndeErsteHaelfte(long anzahlSitzeImWahlgebiet) {
      return getAnzahlRatsmitgliederHaelfte(anzahlSitzeImWahlgebiet);
   }

   /**
    * Bestimmt die Anzahl der Ratsmitglieder jeder Hälfte eines Wahlgebiets.
    * Wenn die Sitzanzahl ungerade ist, hat die zweite Hälfte genau einen
    * Sitz mehr als die erste.
    * 
    * @param anzahlSitzeImWahlgebiet Anzahl der Sitze im Wahlgebiet
    * @return Anzahl der Ratsmitglieder in der ersten Hälfte
    */
   public static long getAnzahlRatsmitgliederHaelfte(long anzahlSitzeImWahlgebiet) {
      // Integer division rounds down, so for an odd seat count the extra seat goes to the second
      // half: 7 gives 3 and 4, 8 gives 4 and 4. With 1 seat the first half ends at 0 and the
      // single position belongs to the second half. With 0 seats no position from 1 upward falls
      // into either half.
      return (anzahlSitzeImWahlgebiet / 2);
   }

   /**
    * Ermittelt einen Filter, der nur Listenpositionen aus der ersten Hälfte eines Wahlgebiets zurückgibt. 
    * 
    * @param endeErsteHaelfte Ende der ersten Hälfte
    * @return Filter für die erste Hälfte eines Wahlgebiets
    */
   private static Predicate<WvpListenposition> getErsteHaelfteFilter(long endeErsteHaelfte) {
      // Positions without a number are excluded. The null check must come first, because the
      // comparison unboxes the Long and would throw NullPointerException on null.
      return (listenposition) -> (listenposition.getPosition() != null) && (listenposition.getPosition() <= endeErsteHaelfte);
   }

   /**
    * Ermittelt einen Filter, der nur Listenpositionen aus der zweiten Hälfte eines Wahlgebiets zurückgibt. 
    * 
    * @param endeErsteHaelfte Ende der ersten Hälfte
    * @param endeZweiteHaelfte Ende der zweiten Hälfte
    * @return Filter für die zweite Hälfte eines Wahlgebiets
    */
   private static Predicate<WvpListenposition> getZweiteHaelfteFilter(long endeErsteHaelfte,
         long endeZweiteHaelfte) {
      // The lower bound is exclusive, so the position equal to endeErsteHaelfte counts only for
      // the first half and never for both.
      return (listenposition) -> (listenposition.getPosition() != null)
            && (listenposition.getPosition() > endeErsteHaelfte)
            && (listenposition.getPosition() <= endeZweiteHaelfte);
   }

   /**
    * Ermittelt die Anzahl der Bewerber:innen, die den übergebenen Filtern für das
    * Geschlecht und die Listenposition entsprechen.
    * Hat die Aufstellungsversammlung keine Listenpositionen, werden die
    * Listenpositionen der zugeordneten Gebiete verwendet.
    * 
    * @param geschlechtFilter Filter für das Geschlecht
    * @param listenpositionFilter Filter für die Listenposition
    * @param aufstellungsversammlung Aufstellungsversammlung
    * @param anwenderDaten Stammdaten
    * @return Anzahl der Bewerber:innen
    */
   private static int ermittleAnzahlBewerberMitGeschlecht(Predicate<WvpGeschlecht> geschlechtFilter,
         Predicate<WvpListenposition> listenpositionFilter,
         WvpAufstellungsversammlung aufstellungsversammlung, WvpAnwenderDaten anwenderDaten) {
      // The assembly's own positions take priority. The positions of the assigned Gebiete are used
      // only when this list is empty.
      List<WvpListenposition> listenpositionen = aufstellungsversammlung.getListenpositionen();
      if (listenpositionen.isEmpty()) {
         // A new list is built so that positions gathered from the Gebiete are not appended to the
         // list returned by getListenpositionen. Positions are concatenated without
         // de-duplication, so a position delivered for several Gebiete counts once per Gebiet.
         listenpositionen = new ArrayList<>();
         for (WvpGebiet gebiet : aufstellungsversammlung.bestimmeZugeordneteGebiete()) {
            listenpositionen.addAll(
                  WvpAnwenderDatenUtil.bestimmeListenpositionenImWahlvorschlagImGebiet(anwenderDaten, gebiet));
         }
      }
      // The position filter runs first, then the check for a recorded Bewerber, then the gender
      // lookup. This way the lookup only runs for positions that can count. Null genders are
      // dropped before geschlechtFilter sees them. toIntExact throws ArithmeticException if the
      // count exceeds the int range.
      return Math.toIntExact(listenpositionen.stream()
         .filter(listenpositionFilter)
         .filter(WvpListenposition::isBewerberErfasst)
         .map(getBewerberGeschlecht(anwenderDaten))
         .filter(geschlecht -> (geschlecht != null) && geschlechtFilter.test(geschlecht))
         .count());
   }

   /**
    * Ermittelt eine Funktion, die eine Listenposition auf das Geschlecht des
    * zugeordneten Bewerbers abbildet.
    * 
    * @param anwenderDaten Stammdaten
    * @return Funktion zum Abbilden einer WvpListenposition auf ein WvpGeschlecht
    */
   private static Function<WvpListenposition, WvpGeschlecht> getBewerberGeschlecht(WvpAnwenderDaten anwenderDaten) {
      return (listenposition) -> {
         // This returns null when the Bewerber or its Personendaten cannot be resolved. The caller
         // skips such positions instead of failing.
         WvpBewerber bewerber = WvpAnwenderDatenUtil.findBewerberById(anwenderDaten, listenposition.getBewerberId());
         if (bewerber == null) {
            return null;
         } else {
            WvpPersonendaten personendaten = bewerber.getPersonendaten(anwenderDaten, true);
            if (personendaten == null) {
               return null;
            } else {
               return personendaten.getGeschlecht();
            }
         }
      };
   }

}
