package de.quavatra.elect.interfaces.core.plausikonfiguration;

/**
 * Each constant names one plausibility rule for entered vote counts. Where a rule has a Javadoc,
 * that text describes it; for the others the rule is read from the name. UNBEKANNT comes first, so
 * its ordinal is 0. Inserting, removing or reordering constants shifts the ordinal of every later
 * constant, so new rules are best appended just before the final semicolon. Renaming a constant
 * changes its name(), and valueOf() then throws IllegalArgumentException for any text that still
 * holds the old name. Several names are very long and differ only in a middle word, so copy them
 * exactly rather than retyping.
 */
public enum StimmeingabePlausiTyp {
	/**
	 * Unknown Plausi Type
	 */
	UNBEKANNT,
	/**
	 * Die erfassten Stimmeneingaben eines Erfassungsgebietes sind untereinander korrekte
	 * Ganzzahlen (Zahlen, die durch Tausendertrennpunkte unterteilt sein koennen).
	 */
	STIMMEINGABE_ANZAHL_KONVERTIERBAR,
	/**
	 * Die Anzahl endgueltiger Stimmeneingabe eines Erfassungsgebietes ist gleich der Anzahl der
	 * vorlaeufigen Stimmeneingabe dieses Erfassungsgebietes
	 */
	STIMMEINGABE_ANZAHL_ENDGUELTIG_GLEICH_STIMMEINGABE_ANZAHL_VORLAEUFIG,
	/**
	 * Die Anzahlen endgueltiger Stimmeneingaben in den echten Vorstufen dieses Erfassungsgebietes
	 * sind untereinander gleich.
	 */
	STIMMEINGABE_ANZAHL_IN_VORSTUFEN_GLEICH,
	/**
	 * Die Anzahlen von Stimmeneingaben dieses Erfassungsgebietes unterscheiden sich von Anzahlen
	 * von Stimmeneingaben des selben Wahlgebietes in anderen Erfassungsgebieten
	 */
	STIMMEINGABE_ANZAHLEN_UNGLEICH_STIMMEINGABE_ANZAHLEN_IN_ANDEREN_ERFASSUNGSGEBIETEN,
	/**
	 * true erfasst - Die Anzahl der Wahlberechtigten wurde erfasst
	 */
	PRUEFKENNZEICHEN_WAHLBERECHTIGTE_ERFASST,
	/**
	 * Das true erfasst Kennzeichen aller Wahlberechtigten ist gleich dem true erfasst Kennzeichen
	 * der Top-Level-Gebietsobjektart in diesem Gebiet Kennzeichen am Wahlbereich.
	 */
	PRUEFKENNZEICHEN_WAHLBERECHTIGTE_GLEICH_PRUEFKENNZEICHEN_WAHLBERECHTIGTE_AM_GEBIET,
	/**
	 * Vorraussetzung: Stimmzettel Podest und etwaige weitere Podeste sind erfasst. Die Anzahl
	 * der ohne Wahlschein im ganzen Erfassungsgebiet teilnehmenden Wahlberechtigten ist Null.
	 */
	WAHLBERECHTIGTE_OHNE_WAHLSCHEIN_ANZAHL_GLEICH_NULL,
	/**
	 * Vorraussetzung: Stimmzettel Podest und etwaige weitere Podeste sind erfasst. Die Anzahl
	 * der ohne Wahlschein teilnehmenden Wahlberechtigten im Erfassungsgebiet ist gleich der
	 * entsprechenden Anzahl im Wahlbereich
	 */
	WAHLBERECHTIGTE_OHNE_WAHLSCHEIN_ANZAHL_GLEICH_ANZAHL_AM_GEBIET,
	/**
	 * Vorraussetzung: Stimmzettel Podest und etwaige weitere Podeste sind erfasst. Die Anzahl
	 * der mit Wahlschein im ganzen Erfassungsgebiet teilnehmenden Wahlberechtigten ist Null.
	 */
	WAHLBERECHTIGTE_MIT_WAHLSCHEIN_ANZAHL_GLEICH_NULL,
	/**
	 * Vorraussetzung: Stimmzettel Podest und etwaige weitere Podeste sind erfasst. Die Anzahl
	 * der mit Wahlschein teilnehmenden Wahlberechtigten im Erfassungsgebiet ist gleich der
	 * entsprechenden Anzahl im Wahlbereich
	 */
	WAHLBERECHTIGTE_MIT_WAHLSCHEIN_ANZAHL_GLEICH_ANZAHL_AM_GEBIET,
	/**
	 * Vorraussetzung: Stimmzettel Podest und etwaige weitere Podeste sind erfasst. Die Anzahl
	 * der nicht im Waehlerverzeichnis fuehrenden Wahlberechtigten ist Null.
	 */
	WAHLBERECHTIGTE_NICHT_IM_WAEHLERVERZEICHNIS_ANZAHL_GLEICH_NULL,
	/**
	 * Vorraussetzung: Stimmzettel Podest und etwaige weitere Podeste sind erfasst. Die Anzahl
	 * der nicht im Waehlerverzeichnis fuehrenden Wahlberechtigten im Erfassungsgebiet ist gleich
	 * der entsprechenden Anzahl am Wahlbereich
	 */
	WAHLBERECHTIGTE_NICHT_IM_WAEHLERVERZEICHNIS_ANZAHL_GLEICH_ANZAHL_AM_GEBIET,
	/**
	 * Vorraussetzung: Stimmzettel Podest ist erfasst. Die Anzahl aller Wahlberechtigten im
	 * ganzen Erfassungsgebiet ist Null (diese Plausi sichert also die Unmoeglichkeit der
	 * Erfassung von Stimmzetteln nur dann, wenn kein Wahlberechtigter in keine Kategorie
	 * fuehrt.
	 */
	WAHLBERECHTIGTE_GESAMT_ANZAHL_GLEICH_NULL,
	/**
	 * Vorraussetzung: Stimmzettel Podest ist erfasst. Die Anzahl aller Wahlberechtigten im
	 * Erfassungsgebiet ist gleich der entsprechenden Anzahl am Wahlbereich.
	 */
	WAHLBERECHTIGTE_GESAMT_ANZAHL_GLEICH_ANZAHL_AM_GEBIET,
	/**
	 * Vorraussetzung: Stimmzettel Podest ist erfasst. Die Anzahl aller Wahlberechtigten im
	 * Erfassungsgebiet ist gleich der Anzahl der Summe aus der Anzahl der mit Wahlschein
	 * Wahlberechtigten, der Anzahl der ohne Wahlschein Wahlberechtigten und der Anzahl der nicht
	 * im Waehlerverzeichnis fuehrenden Wahlberechtigten
	 */
	WAHLBERECHTIGTE_GESAMT_ANZAHL_GLEICH_WAHLBERECHTIGTE_ANZAHLEN_SUMME,
	/**
	 * Vorraussetzung: Stimmzettel Podest ist erfasst. Die Anzahl aller Wahlberechtigten im
	 * Erfassungsgebiet ist echt groesser als Null.
	 */
	WAHLBERECHTIGTE_GESAMT_ANZAHL_GROESSER_NULL,
	/**
	 * Vorraussetzung: Stimmzettel Podest und etwaige weitere Podeste sind erfasst. Die Anzahl
	 * der ohne Wahlschein teilnehmenden Waehler im Erfassungsgebiet ist kleiner oder gleich der
	 * entsprechenden Anzahl von Wahlberechtigten
	 */
	WAEHLER_OHNE_WAHLSCHEIN_ANZAHL_KLEINER_GLEICH_WAHLBERECHTIGTE_OHNE_WAHLSCHEIN_ANZAHL,
	/**
	 * Vorraussetzung: Stimmzettel Podest und etwaige weitere Podeste sind erfasst. Die Anzahl
	 * der ohne Wahlschein teilnehmenden Waehler im Erfassungsgebiet ist gleich der Null.
	 */
	WAEHLER_OHNE_WAHLSCHEIN_ANZAHL_GLEICH_NULL,
	/**
	 * Vorraussetzung: Stimmzettel Podest ist erfasst. Die Anzahl der ohne Wahlschein
	 * teilnehmenden Waehler im Erfassungsgebiet weicht nicht mehr als einen gewissen eingestellten
	 * Anteil von der berechneten Anzahl der ohne Wahlschein teilnehmenden Waehler im ganzen
	 * Erfassungsgebiet ab.
	 */
	WAEHLER_OHNE_WAHLSCHEIN_BERECHNET_ANZAHL_KLEINER_WAHLBERECHTIGTE_OHNE_WAHLSCHEIN_ANZAHL_ANTEIL,
	/**
	 * Vorraussetzung: Stimmzettel Podest ist erfasst. Die Anzahl der ohne Wahlschein
	 * teilnehmenden Waehler im Erfassungsgebiet ist kleiner oder gleich der berechneten Anzahl
	 * der ohne Wahlschein teilnehmenden Waehler im ganzen Erfassungsgebiet.
	 */
	WAEHLER_OHNE_WAHLSCHEIN_BERECHNET_ANZAHL_KLEINER_GLEICH_WAHLBERECHTIGTE_OHNE_WAHLSCHEIN_ANZAHL,
	/**
	 * Vorraussetzung: Stimmzettel Podest und etwaige weitere Podeste sind erfasst. Die Anzahl
	 * der mit Wahlschein teilnehmenden Waehler im Erfassungsgebiet ist kleiner oder gleich der
	 * Anzahl der mit Wahlschein Wahlberechtigten im Erfassungsgebiet
	 */
	WAEHLER_MIT_WAHLSCHEIN_ANZAHL_KLEINER_WAHLBERECHTIGTE_MIT_WAHLSCHEIN_ANZAHL,
	/**
	 * Vorraussetzung: Stimmzettel Podest und etwaige weitere Podeste sind erfasst. Die Anzahl
	 * der mit Wahlschein teilnehmenden Waehler im Erfassungsgebiet ist kleiner oder gleich der
	 * Anzahl der Summe aus der Anzahl der mit Wahlschein Wahlberechtigten
	 * und der Anzahl der nicht im Waehlerverzeichnis fuehrenden Wahlberechtigten im
	 * Erfassungsgebiet
	 */
	WAEHLER_MIT_WAHLSCHEIN_ANZAHL_KLEINER_WAHLBERECHTIGTE_MIT_WAHLSCHEIN_ANZAHL_PLUS_WAHLBERECHTIGTE_NICHT_IM_WAEHLERVERZEICHNIS_ANZAHL,
	/**
	 * Vorraussetzung: Stimmzettel Podest und etwaige weitere Podeste sind erfasst. Die Anzahl
	 * der mit Wahlschein teilnehmenden Waehler im Erfassungsgebiet weicht nicht mehr als einen
	 * gewissen eingestellten Anteil von der berechneten Anzahl in diesem Erfassungsgebiet ab
	 */
	WAEHLER_MIT_WAHLSCHEIN_ANZAHL_KLEINER_WAHLBERECHTIGTE_MIT_WAHLSCHEIN_ANZAHL_ANTEIL,
	/**
	 * Vorraussetzung: Stimmzettel Podest und etwaige weitere Podeste sind erfasst. Die Anzahl
	 * der mit Wahlschein teilnehmenden Waehler im Erfassungsgebiet weicht nicht mehr als einen
	 * gewissen eingestellten Anteil von der berechneten Anzahl in diesem Erfassungsgebiet ab
	 */
	WAEHLER_MIT_WAHLSCHEIN_ANZAHL_KLEINER_WAHLBERECHTIGTE_MIT_WAHLSCHEIN_ANZAHL_PLUS_WAHLBERECHTIGTE_NICHT_IM_WAEHLERVERZEICHNIS_ANZAHL_ANTEIL,
	/**
	 * Vorraussetzung: Stimmzettel Podest ist erfasst. Die Anzahl der mit Wahlschein teilnehmenden
	 * Waehler im Erfassungsgebiet weicht nicht mehr als einen gewissen eingestellten Anteil von
	 * der Anzahl der mit Wahlschein teilnehmenden Waehler im ganzen Erfassungsgebiet ab.
	 */
	WAEHLER_MIT_WAHLSCHEIN_ANZAHL_KLEINER_WAEHLER_GESAMT_ANZAHL,
	/**
	 * Vorraussetzung: Stimmzettel Podest ist erfasst. Die Anzahl der mit Wahlschein teilnehmenden
	 * Waehler im Erfassungsgebiet ist kleiner oder gleich der Anzahl der mit Wahlschein
	 * teilnehmenden Waehler im ganzen Erfassungsgebiet.
	 */
	WAEHLER_MIT_WAHLSCHEIN_ANZAHL_KLEINER_GLEICH_WAEHLER_GESAMT_ANZAHL,
	/**
	 * Vorraussetzung: Stimmzettel Podest ist erfasst. Die Anzahl der mit Wahlschein teilnehmenden
	 * Waehler im Erfassungsgebiet ist gleich der Anzahl der mit Wahlschein teilnehmenden Waehler
	 * im ganzen Erfassungsgebiet.
	 */
	WAEHLER_MIT_WAHLSCHEIN_ANZAHL_GLEICH_WAEHLER_GESAMT_ANZAHL,
	/**
	 * Vorraussetzung: Stimmzettel Podest und etwaige weitere Podeste sind erfasst. Wenn Waehler
	 * aus einem Briefwahlbezirk erfasst werden muessen in Stimmbezirk Gebietsobjekten werden die
	 * in diesen Gebietseinheiten vorhandenen Anzahl von Waehler mit Wahlschein nicht ueberschritten.
	 */
	WAEHLER_AUS_BRIEFWAHLBEZIRK_ERFASST_IN_URNENWAHLBEZIRK_ANZAHL_KLEINER_GLEICH_WAEHLER_MIT_WAHLSCHEIN_ANZAHL,
	/**
	 * Vorraussetzung: Stimmzettel Podest ist erfasst. Die Anzahl der erfassten oder errechneten
	 * Waehler im Erfassungsgebiet weicht nicht mehr als einen gewissen eingestellten Anteil von
	 * der entsprechenden Anzahl am Wahlbereich ab.
	 */
	WAEHLER_GESAMT_ANZAHL_KLEINER_WAHLBERECHTIGTE_GESAMT_ANZAHL_ANTEIL,
	/**
	 * Vorraussetzung: Stimmzettel Podest ist erfasst. Die Anzahl der erfassten oder errechneten
	 * Waehler im Erfassungsgebiet ist kleiner oder gleich der Anzahl aller Wahlberechtigten im
	 * ganzen Erfassungsgebiet.
	 */
	WAEHLER_GESAMT_ANZAHL_KLEINER_GLEICH_WAHLBERECHTIGTE_GESAMT_ANZAHL,
	/**
	 * Die Anzahl der erfassten oder errechneten Waehler im Erfassungsgebiet ist gleich der
	 * Summe der gueltigen und ungueltigen Direktstimmen in diesem Gebiet, sofern entweder
	 * die Direktstimmeneingabe des Erfassungsgebietes komplett erfasst ist oder die
	 * Direktstimmeneingabe des Wahlbereiches errechnet wird.
	 */
	WAEHLER_GESAMT_ANZAHL_GLEICH_GUELTIGE_DIREKTSTIMMEN_ANZAHL_PLUS_UNGUELTIGE_DIREKTSTIMMEN_ANZAHL,
	/**
	 * Die Anzahl der erfassten oder errechneten Waehler im Erfassungsgebiet ist gleich der
	 * Summe der gueltigen und ungueltigen Listenstimmen in diesem Gebiet, sofern entweder die
	 * Listenstimmeneingabe des Erfassungsgebietes komplett erfasst ist oder die
	 * Listenstimmeneingabe des Wahlbereiches errechnet wird.
	 */
	WAEHLER_GESAMT_ANZAHL_GLEICH_GUELTIGE_LISTENSTIMMEN_ANZAHL_PLUS_UNGUELTIGE_LISTENSTIMMEN_ANZAHL,
	/**
	 * The total of voters recorded or computed in the capture area equals valid plus invalid
	 * referendum votes. It parallels the Direktstimmen and Listenstimmen constants just above.
	 * Example: 480 valid and 20 invalid referendum votes require 500 voters.
	 */
	WAEHLER_GESAMT_ANZAHL_GLEICH_GUELTIGE_REFERENDUM_STIMMEN_ANZAHL_PLUS_UNGUELTIGE_REFERENDUM_STIMMEN_ANZAHL,
	/**
	 * Die Anzahl der erfassten oder errechneten Waehler im Erfassungsgebiet ist gleich der Summe
	 * der Anzahlen der Waehler mit und ohne Wahlschein in diesem Erfassungsgebiet.
	 */
	WAEHLER_GESAMT_ANZAHL_GLEICH_WAEHLER_ANZAHLEN_SUMME,
	/**
	 * Die Anzahl der erfassten oder errechneten Waehler im Erfassungsgebiet ist kleiner oder
	 * gleich dem theoretischen Maximum, das sich aus der Annahme ergibt, dass jeder Stimmzettel
	 * genau eine ueberhaupt moegliche Stimme vermerkt und dass die entsprechenden ungueltigen
	 * Stimmen nicht vermerkt werden.
	 */
	WAEHLER_GESAMT_ANZAHL_KLEINER_GLEICH_THEORETISCHES_MAXIMUM_BY_GUELTIGE_STIMMEN_ANZAHL_PLUS_UNGUELTIGE_STIMMEN_ANZAHL,
	/**
	 * Die Anzahl der erfassten oder errechneten Waehler im Erfassungsgebiet ist gleich oder
	 * groesser als das theoretische Minimum, das sich aus der Annahme ergibt, dass jede gueltige
	 * Stimme die Stimme eines Waehlers war und dass jeder Waehler maximal eine ungueltige Stimme
	 * vermerkt hatte.
	 */
	WAEHLER_GESAMT_ANZAHL_GROESSER_GLEICH_THEORETISCHES_MINIMUM_BY_GUELTIGE_STIMMEN_ANZAHL_PLUS_UNGUELTIGE_STIMMEN_ANZAHL,
	/**
	 * Die Anzahl der erfassten oder errechneten Waehler im Erfassungsgebiet ist gleich oder
	 * groesser als die Summe der gueltigen und ungueltigen Direktstimmen in diesem Gebiet,
	 * sofern entweder die Direktstimmeneingabe des Erfassungsgebietes komplett erfasst ist oder
	 * die Direktstimmeneingabe des Wahlbereiches errechnet wird.
	 */
	WAEHLER_GESAMT_ANZAHL_GROESSER_GLEICH_GUELTIGE_DIREKTSTIMMEN_ANZAHL_PLUS_UNGUELTIGE_DIREKTSTIMMEN_ANZAHL,
	/**
	 * Die Anzahl der erfassten oder errechneten Waehler im Erfassungsgebiet ist gleich oder
	 * groesser als die Summe der gueltigen und ungueltigen Listenstimmen in diesem Gebiet,
	 * sofern entweder die Listenstimmeneingabe des Erfassungsgebietes komplett erfasst ist oder
	 * die Listenstimmeneingabe des Wahlbereiches errechnet wird.
	 */
	WAEHLER_GESAMT_ANZAHL_GROESSER_GLEICH_GUELTIGE_LISTENSTIMMEN_ANZAHL_PLUS_UNGUELTIGE_LISTENSTIMMEN_ANZAHL,
	/**
	 * Wenn im Erfassungsgebiet eine Wahlbeteiligung erfasst wird, ist die Anzahl der Waehler im
	 * Erfassungsgebiet groesser oder gleich einer eingestellten Mindestanzahl.
	 */
	WAEHLER_GESAMT_ANZAHL_GROESSER_GLEICH_MINDESTANZAHL,
	/**
	 * Die Anzahl der erfassten oder errechneten Waehler im Erfassungsgebiet ist echt groesser als
	 * Null.
	 */
	WAEHLER_GESAMT_ANZAHL_GROESSER_NULL,
	/**
	 * Vorraussetzung: Stimmzettel Podest ist erfasst. Die Anzahl der erfassten oder errechneten
	 * Waehler im Erfassungsgebiet weicht nicht mehr als einen gewissen eingestellten Anteil von
	 * der entsprechenden Anzahl am Wahlbereich ab.
	 */
	WAEHLER_GESAMT_ANZAHL_GROESSER_WAHLBERECHTIGTE_GESAMT_ANZAHL_ANTEIL,
	/**
	 * Der Wert des Attributes Stimmzettel Gesamt Anzahl im Gebietsbericht ist echt groesser als Null.
	 */
	STIMMZETTEL_GESAMT_ANZAHL_GROESSER_NULL,
	/**
	 * Der Wert des Attributes Stimmzettel Gesamt Anzahl im Gebietsbericht ist gleich der Summe
	 * der Werte des Attributes Stimmzettel Anzahl in den Gruppensummen dieser Gebietsobjekte.
	 */
	STIMMZETTEL_GESAMT_ANZAHL_GLEICH_STIMMZETTEL_ANZAHLEN_SUMME,
	/**
	 * Vorraussetzung: Stimmzettel Podest und etwaige weitere Podeste sind erfasst. Die Anzahl
	 * der eingegangenen Stimmzettel im ganzen Erfassungsgebiet ist kleiner oder gleich der Anzahl
	 * der Wahlberechtigten im ganzen Erfassungsgebiet
	 */
	STIMMZETTEL_GESAMT_ANZAHL_KLEINER_GLEICH_WAHLBERECHTIGTE_GESAMT_ANZAHL,
	/**
	 * Die Anzahl der im Erfassungsgebiet eingegangenen Stimmzettel ist gleich der Anzahl der
	 * Waehler in diesem Erfassungsgebiet.
	 */
	STIMMZETTEL_GESAMT_ANZAHL_GLEICH_WAEHLER_GESAMT_ANZAHL,
	/**
	 * The total of ballots received equals the voter total minus the count of missing ballots
	 * (ZUWENIG). Example: 120 voters with 3 missing ballots give 117 ballots. The next constant
	 * covers the surplus case.
	 */
	STIMMZETTEL_GESAMT_ANZAHL_GLEICH_WAEHLER_GESAMT_ANZAHL_MINUS_STIMMZETTEL_ZUWENIG_ANZAHL,
	/**
	 * The total of ballots received equals the voter total plus the count of surplus ballots
	 * (ZUVIEL). Example: 120 voters with 2 surplus ballots give 122 ballots. This mirrors the
	 * constant above with the opposite sign.
	 */
	STIMMZETTEL_GESAMT_ANZAHL_GLEICH_WAEHLER_GESAMT_ANZAHL_PLUS_STIMMZETTEL_ZUVIEL_ANZAHL,
	/**
	 * Vorraussetzung: Stimmzettel Podest ist erfasst. Die Anzahl der im Erfassungsgebiet
	 * eingegangenen Stimmzettel ist ungleich der Anzahl der Waehler in diesem Erfassungsgebiet.
	 */
	STIMMZETTEL_GESAMT_ANZAHL_UNGLEICH_WAEHLER_GESAMT_ANZAHL,
	/**
	 * Vorraussetzung: Direktstimmeneingabe des Erfassungsgebietes komplett erfasst. Der Wert des
	 * Attributes Gueltige Direktstimmen Anzahl im Gebietsbericht ist gleich der Summe der Werte
	 * des Attributes Direktstimmen Anzahl in den Gruppensummen dieser Gebietsobjekte.
	 */
	GUELTIGE_DIREKTSTIMMEN_ANZAHL_GLEICH_GRUPPE_DIREKTSTIMMEN_ANZAHLEN_SUMME,
	/**
	 * Vorraussetzung: Direktstimmeneingabe des Erfassungsgebietes komplett erfasst. Der Wert des
	 * Attributes Gueltige Direktstimmen Anzahl im Gebietsbericht ist groesser oder gleich der
	 * Anzahl der Waehler im Erfassungsgebiet minus der Anzahl der ungueltigen Direktstimmen dieses
	 * Erfassungsgebietes.
	 */
	GUELTIGE_DIREKTSTIMMEN_ANZAHL_GROESSER_GLEICH_WAEHLER_GESAMT_ANZAHL_MINUS_UNGUELTIGE_DIREKTSTIMMEN_ANZAHL,
	/**
	 * Vorraussetzung: Direktstimmeneingabe des Erfassungsgebietes komplett erfasst. Der Wert des
	 * Attributes Gueltige Direktstimmen Anzahl im Gebietsbericht ist echt groesser als Null.
	 */
	GUELTIGE_DIREKTSTIMMEN_ANZAHL_GROESSER_NULL,
	/**
	 * Vorraussetzung: Listenstimmeneingabe des Erfassungsgebiet komplett erfasst. Der Wert des
	 * Attributes Gueltige Listenstimmen Anzahl im Gebietsbericht ist gleich der Summe der Werte
	 * des Attributes Listenstimmen Anzahl in den Gruppensummen dieser Gebietsobjekte.
	 */
	GUELTIGE_LISTENSTIMMEN_ANZAHL_GLEICH_GRUPPE_LISTENSTIMMEN_ANZAHLEN_SUMME,
	/**
	 * Vorraussetzung: Listenstimmeneingabe des Erfassungsgebietes komplett erfasst. Der Wert des
	 * Attributes Gueltige Listenstimmen Anzahl im Gebietsbericht ist gleich der Summe der Werte
	 * des Attributes Listenstimmen Anzahl in den Listenkandidatur Summen dieser Gebietsobjekte.
	 */
	GUELTIGE_LISTENSTIMMEN_ANZAHL_GLEICH_LISTENKANDIDATUR_LISTENSTIMMEN_ANZAHLEN_SUMME,
	/**
	 * Vorraussetzung: Listenstimmeneingabe des Erfassungsgebietes komplett erfasst. Der Wert des
	 * Attributes Gueltige Listenstimmen Anzahl im Gebietsbericht ist echt groesser als Null.
	 */
	GUELTIGE_LISTENSTIMMEN_ANZAHL_GROESSER_NULL,
	/**
	 * Vorraussetzung: Listenstimmeneingabe des Erfassungsgebietes komplett erfasst. Der Wert des
	 * Attributes Gueltige Listenstimmen abzuziehen Anzahl im Gebietsbericht ist gleich der Summe
	 * der Werte des Attributes Listenstimmen abzuziehen Anzahl in den Gruppensummen dieser
	 * Gebietsobjekte.
	 */
	GUELTIGE_LISTENSTIMMEN_ABZUZIEHEN_ANZAHL_GLEICH_GRUPPE_LISTENSTIMMEN_ABZUZIEHEN_ANZAHLEN_SUMME,
	/**
	 * Vorraussetzung: Referendumstimmeneingabe des Erfassungsgebietes komplett erfasst. Der Wert
	 * des Attributes Gueltige Referendum Stimmen Anzahl im Referendum Option Bericht ist gleich
	 * der Summe der Werte des Attributes Referendumstimmen Anzahl in den Referendum Option Bericht.
	 */
	GUELTIGE_REFERENDUM_STIMMEN_ANZAHL_GLEICH_REFERENDUM_OPTION_REFERENDUM_STIMMEN_ANZAHLEN_SUMME,
	/**
	 * Vorraussetzung: Referendumstimmeneingabe des Erfassungsgebietes komplett erfasst. Der Wert
	 * des Attributes Gueltige Referendum Stimmen Anzahl im Referendum Bericht ist echt groesser als
	 * Null.
	 */
	GUELTIGE_REFERENDUM_STIMMEN_ANZAHL_GROESSER_NULL,
	/**
	 * Vorraussetzung: Direktstimmeneingabe des Erfassungsgebietes komplett erfasst. Der Wert des
	 * Attributes Ungueltige Direktstimmen Anzahl im Gebietsbericht ist kleiner oder gleich der
	 * Anzahl der gueltigen Direktstimmen dieses Gebietsobjektes mal einen bestimmten Anteil.
	 */
	UNGUELTIGE_DIREKTSTIMMEN_ANZAHL_KLEINER_GLEICH_GUELTIGE_DIREKTSTIMMEN_ANZAHL_ANTEIL,
	/**
	 * Vorraussetzung: Direktstimmeneingabe des Erfassungsgebietes komplett und Wahlergebniseingabe
	 * der Waehler erfasst. Der Wert des Attributes Ungueltige Direktstimmen Anzahl im Gebietsbericht
	 * ist kleiner oder gleich der Anzahl der Waehler in diesem Erfassungsgebiet.
	 */
	UNGUELTIGE_DIREKTSTIMMEN_ANZAHL_KLEINER_GLEICH_WAEHLER_GESAMT_ANZAHL,
	/**
	 * Vorraussetzung: Direktstimmeneingabe des Erfassungsgebietes komplett erfasst. Der Wert des
	 * Attributes Ungueltige Direktstimmen Anzahl im Gebietsbericht ist kleiner oder gleich der
	 * Anzahl der Waehler in diesem Erfassungsgebiet mal einen bestimmten Anteil.
	 */
	UNGUELTIGE_DIREKTSTIMMEN_ANZAHL_KLEINER_GLEICH_WAEHLER_GESAMT_ANZAHL_ANTEIL,
	/**
	 * Vorraussetzung: Listenstimmeneingabe des Erfassungsgebietes komplett erfasst. Der Wert des
	 * Attributes Ungueltige Listenstimmen Anzahl im Gebietsbericht ist kleiner oder gleich der
	 * Anzahl der gueltigen Listenstimmen dieses Gebietsobjektes mal einen bestimmten Anteil.
	 */
	UNGUELTIGE_LISTENSTIMMEN_ANZAHL_KLEINER_GLEICH_GUELTIGE_LISTENSTIMMEN_ANZAHL_ANTEIL,
	/**
	 * Vorraussetzung: Listenstimmeneingabe des Erfassungsgebietes komplett erfasst und
	 * Wahlergebniseingabe der Waehler erfasst. Der Wert des Attributes Ungueltige Listenstimmen
	 * Anzahl im Gebietsbericht ist kleiner oder gleich der Anzahl der Waehler in diesem
	 * Erfassungsgebiet mal einen bestimmten Anteil.
	 */
	UNGUELTIGE_LISTENSTIMMEN_ANZAHL_KLEINER_GLEICH_WAEHLER_GESAMT_ANZAHL_ANTEIL,
	/**
	 * Vorraussetzung: Listenstimmeneingabe des Erfassungsgebietes komplett erfasst und
	 * Wahlergebniseingabe der Waehler erfasst. Der Wert des Attributes Blanko Listenstimmen
	 * Anzahl im Gebietsbericht ist kleiner oder gleich der Anzahl der Waehler in diesem
	 * Erfassungsgebiet mal einen bestimmten Anteil.
	 */
	BLANKO_LISTENSTIMMEN_ANZAHL_KLEINER_GLEICH_WAEHLER_GESAMT_ANZAHL_ANTEIL,
	/**
	 * Vorraussetzung: Direktstimmeneingabe des Erfassungsgebietes komplett erfasst. In jedem
	 * Attribut Direktstimmen Anzahl in den Gruppensummen dieses Erfassungsgebietes ist der Wert
	 * echt groesser als Null.
	 */
	GRUPPE_DIREKTSTIMMEN_ANZAHL_GROESSER_NULL,
	/**
	 * Vorraussetzung: Listenstimmeneingabe des Erfassungsgebietes komplett erfasst. In jedem
	 * Attribut Listenstimmen Anzahl in den Gruppensummen dieses Erfassungsgebietes ist der Wert
	 * echt groesser als Null.
	 */
	GRUPPE_LISTENSTIMMEN_ANZAHL_GROESSER_NULL,
	/**
	 * Vorraussetzung: Direktstimmeneingabe und Listenstimmeneingabe des Erfassungsgebietes
	 * komplett erfasst. Die Summe der Werte des Attributes Direktstimmen Anzahl in den
	 * Gruppensummen dieser Gebietsobjekte ist gleich der Summe der Werte des Attributes
	 * Listenstimmen Anzahl in den Gruppensummen dieser Gebietsobjekte.
	 */
	GRUPPE_DIREKTSTIMMEN_ANZAHLEN_UNGLEICH_GRUPPE_LISTENSTIMMEN_ANZAHLEN,
	/**
	 * Die Summe der Werte der Attribute Direktstimmen Anzahl in den Gruppensummen der
	 * Gruppensummen dieser Erfassungsgebieten ist gleich der Anzahl der Anzahl der erfassten
	 * Direktstimmen im ganzen Erfassungsgebiet in der ersten Eingabestufe.
	 */
	GRUPPE_STIMMEN_ANZAHLEN_UNGLEICH_GRUPPE_STIMMEN_ANZAHLEN_IN_ANDEREN_ERFASSUNGSGEBIETEN,
	/**
	 * Vorraussetzung: Anzahl der Stimmen pro Waehler im Erfassungsgebiet erfasst. Der Wert des
	 * Attributes Gueltige Listenstimmen Anzahl in den Gruppe Wahlvorschlag im Gebietsbericht ist
	 * kleiner oder gleich dem theoretischen Maximum, das sich aus der Annahme ergibt, dass jeder
	 * Waehler die Anzahl der Stimmen pro Waehler verwendet, entweder alle gueltig fuer nur
	 * diesen Wahlvorschlag oder alle ungueltig.
	 */
	GUELTIGE_LISTENSTIMMEN_ANZAHL_KLEINER_GLEICH_THEORETISCHES_MAXIMUM_BY_ANZAHL_STIMMEN_PRO_WAEHLER,
	/**
	 * The subtotal (ZWISCHENSUMME) of valid list votes is strictly greater than zero. A subtotal
	 * of 0 fails, so an area where list votes are entered cannot report none.
	 */
	GUELTIGE_LISTENSTIMMEN_ZWISCHENSUMME_GROESSER_NULL,
	/**
	 * The subtotal of valid list votes is at most the valid list vote count. Example: with 488
	 * valid list votes, a subtotal of 489 fails and 488 passes.
	 */
	GUELTIGE_LISTENSTIMMEN_ZWISCHENSUMME_KLEINER_GLEICH_GUELTIGE_LISTENSTIMMEN_ANZAHL,
	/**
	 * The subtotal of valid list votes equals the voter total minus the invalid list votes.
	 * Example: 500 voters and 12 invalid list votes require a subtotal of 488.
	 */
	GUELTIGE_LISTENSTIMMEN_ZWISCHENSUMME_GLEICH_WAEHLER_GESAMT_ANZAHL_MINUS_UNGUELTIGE_LISTENSTIMMEN_ANZAHL,
	/**
	 * This is the same equation as the constant above, with the voter total on the checked side:
	 * subtotal plus invalid list votes equals the voter total. Example: 488 + 12 = 500. It is a
	 * separate constant, so it can be listed independently.
	 */
	WAEHLER_GESAMT_ANZAHL_GLEICH_GUELTIGE_LISTENSTIMMEN_ZWISCHENSUMME_PLUS_UNGUELTIGE_LISTENSTIMMEN_ANZAHL,
	/**
	 * Vorraussetzung: Listenstimmeneingabe des Erfassungsgebiets komplett erfasst. Der Wert des
	 * Attributes Gueltige Listenstimmen in den Gruppensummen ist gleich der Summe der Werte des
	 * Attributes Listenstimmen Anzahl in den Listenkandidatur Summen dieses Erfassungsgebietes.
	 */
	GRUPPE_LISTENSTIMMEN_ANZAHL_GLEICH_LISTENKANDIDATUR_LISTENSTIMMEN_ANZAHLEN_SUMME,
	/**
	 * Each list candidacy's list vote count is at most the subtotal of valid list votes. The bound
	 * applies to every candidacy on its own, not to their sum.
	 */
	LISTENKANDIDATUR_LISTENSTIMMEN_ANZAHL_KLEINER_GLEICH_GUELTIGE_LISTENSTIMMEN_ZWISCHENSUMME,
	/**
	 * The number of cast referendum votes equals valid plus invalid referendum votes. Example: 290
	 * valid and 10 invalid give 300 cast.
	 */
	ABGEGEBENE_REFERENDUM_STIMMEN_ANZAHL_GLEICH_GUELTIGE_REFERENDUM_STIMMEN_ANZAHL_PLUS_UNGUELTIGE_REFERENDUM_STIMMEN_ANZAHL,
	/**
	 * The number of cast referendum votes equals the voter total. Together with the constant
	 * above, this ties valid plus invalid referendum votes to the voter count.
	 */
	ABGEGEBENE_REFERENDUM_STIMMEN_ANZAHL_GLEICH_WAEHLER_GESAMT_ANZAHL,
	/**
	 * The valid list vote count computed from the votes per voter stays below a configured share
	 * (ANTEIL) of the theoretical maximum from votes per voter. Example: 200 voters with 3 votes
	 * each give a maximum of 600, and a share of 0.5 sets the bound at 300.
	 */
	GUELTIGE_LISTENSTIMMEN_ANZAHL_BERECHNET_BY_ANZAHL_STIMMEN_PRO_WAEHLER_KLEINER_THEORETISCHES_MAXIMUM_BY_ANZAHL_STIMMEN_PRO_WAEHLER_ANTEIL,
	/**
	 * This is the seat-based counterpart of the constant above: the computed count stays below a
	 * configured share of the maximum from the number of seats. Example: 200 voters and 5 seats
	 * give a maximum of 1000.
	 */
	GUELTIGE_LISTENSTIMMEN_ANZAHL_BERECHNET_BY_ANZAHL_SITZE_KLEINER_THEORETISCHES_MAXIMUM_BY_ANZAHL_SITZE_ANTEIL,
	/**
	 * The valid list vote count computed from votes per voter is at most the full theoretical
	 * maximum, with no share applied. Example: 200 voters with 3 votes each allow up to 600.
	 */
	GUELTIGE_LISTENSTIMMEN_ANZAHL_BERECHNET_BY_ANZAHL_STIMMEN_PRO_WAEHLER_KLEINER_GLEICH_THEORETISCHES_MAXIMUM_BY_ANZAHL_STIMMEN_PRO_WAEHLER,
	/**
	 * The seat-based computed valid list vote count is at most the full seat-based maximum.
	 * Example: 200 voters and 5 seats allow up to 1000.
	 */
	GUELTIGE_LISTENSTIMMEN_ANZAHL_BERECHNET_BY_ANZAHL_SITZE_KLEINER_GLEICH_THEORETISCHES_MAXIMUM_BY_ANZAHL_SITZE,
	/**
	 * The valid list vote count computed from votes per voter is strictly greater than zero.
	 */
	GUELTIGE_LISTENSTIMMEN_ANZAHL_BERECHNET_BY_ANZAHL_STIMMEN_PRO_WAEHLER_GROESSER_NULL,
	/**
	 * The valid list vote count computed from the number of seats is strictly greater than zero.
	 */
	GUELTIGE_LISTENSTIMMEN_ANZAHL_BERECHNET_BY_ANZAHL_SITZE_GROESSER_NULL,
	/**
	 * The area's SUMME_WAHLVORSCHLAG count of valid list votes equals the sum of the matching
	 * counts over all groups. Example: groups with 150, 100 and 50 require 300.
	 */
	GUELTIGE_LISTENSTIMMEN_SUMME_WAHLVORSCHLAG_ANZAHL_GLEICH_GRUPPE_LISTENSTIMMEN_SUMME_WAHLVORSCHLAG_ANZAHLEN_SUMME,
	/**
	 * The area's count of list votes from unchanged (UNVERAENDERT) Wahlvorschlag ballots equals
	 * the sum of the group values.
	 */
	GUELTIGE_LISTENSTIMMEN_WAHLVORSCHLAG_UNVERAENDERT_ANZAHL_GLEICH_GRUPPE_LISTENSTIMMEN_WAHLVORSCHLAG_UNVERAENDERT_ANZAHLEN_SUMME,
	/**
	 * The area's count of list votes from changed (VERAENDERT) Wahlvorschlag ballots equals the
	 * sum of the group values.
	 */
	GUELTIGE_LISTENSTIMMEN_WAHLVORSCHLAG_VERAENDERT_ANZAHL_GLEICH_GRUPPE_LISTENSTIMMEN_WAHLVORSCHLAG_VERAENDERT_ANZAHLEN_SUMME,
	/**
	 * The area's SUMME_LISTENKANDIDATUREN count equals the sum of the group values. The doubled
	 * ANZAHL is part of the constant name, and the name must be used as it stands.
	 */
	GUELTIGE_LISTENSTIMMEN_SUMME_LISTENKANDIDATUREN_ANZAHL_ANZAHL_GLEICH_GRUPPE_LISTENSTIMMEN_SUMME_LISTENKANDIDATUREN_ANZAHLEN_SUMME,
	/**
	 * The SUMME_WAHLVORSCHLAG count equals the unchanged count plus the changed count. Example:
	 * 250 unchanged plus 150 changed require 400.
	 */
	GUELTIGE_LISTENSTIMMEN_SUMME_WAHLVORSCHLAG_ANZAHL_GLEICH_GUELTIGE_LISTENSTIMMEN_WAHLVORSCHLAG_UNVERAENDERT_ANZAHL_PLUS_GUELTIGE_LISTENSTIMMEN_WAHLVORSCHLAG_VERAENDERT_ANZAHL,
	/**
	 * The list votes from changed Wahlvorschlag ballots are at most the SUMME_LISTENKANDIDATUREN
	 * count at area level.
	 */
	GUELTIGE_LISTENSTIMMEN_WAHLVORSCHLAG_VERAENDERT_ANZAHL_KLEINER_GLEICH_GUELTIGE_LISTENSTIMMEN_SUMME_LISTENKANDIDATUREN_ANZAHL,
	/**
	 * This is the per-group form of the equation in the area-level constant above:
	 * SUMME_WAHLVORSCHLAG equals unchanged plus changed within each group. ANZANL is spelled this
	 * way in the constant name, and the name must be used exactly.
	 */
	GRUPPE_LISTENSTIMMEN_SUMME_WAHLVORSCHLAG_ANZANL_GLEICH_GRUPPE_LISTENSTIMMEN_WAHLVORSCHLAG_UNVERAENDERT_ANZAHL_PLUS_GRUPPE_LISTENSTIMMEN_WAHLVORSCHLAG_VERAENDERT_ANZAHL,
	/**
	 * This is the per-group form of the bound for changed ballots: changed Wahlvorschlag list
	 * votes are at most the group's SUMME_LISTENKANDIDATUREN count.
	 */
	GRUPPE_LISTENSTIMMEN_WAHLVORSCHLAG_VERAENDERT_ANZAHL_KLEINER_GLEICH_GRUPPE_LISTENSTIMMEN_SUMME_LISTENKANDIDATUREN_ANZAHL,
	/**
	 * A group's SUMME_LISTENKANDIDATUREN count is at least the theoretical minimum derived from
	 * the number of mentions (NENNUNGEN) per list candidacy.
	 */
	GRUPPE_LISTENSTIMMEN_SUMME_LISTENKANDIDATUREN_ANZAHL_GROESSER_GLEICH_THEORETISCHES_MINIMUM_BY_ANZAHL_NENNUNGEN_PRO_LISTENKANDIDATUR,
	/**
	 * A group's SUMME_LISTENKANDIDATUREN count equals the total (GESAMT) list vote count of its
	 * list candidacies.
	 */
	GRUPPE_LISTENSTIMMEN_SUMME_LISTENKANDIDATUREN_ANZAHL_GLEICH_LISTENKANDIDATUR_LISTENSTIMMEN_GESAMT_ANZAHL,
	/**
	 * A group's total (GESAMT) of unchanged Wahlvorschlag list votes equals its own count of
	 * unchanged Wahlvorschlag list votes.
	 */
	GRUPPE_LISTENSTIMMEN_WAHLVORSCHLAG_UNVERAENDERT_GESAMT_ANZAHL_GLEICH_GRUPPE_LISTENSTIMMEN_WAHLVORSCHLAG_UNVERAENDERT_ANZAHL,
	/**
	 * Vorraussetzung: Listenstimmeneingabe des Erfassungsgebiets komplett erfasst. Die Summe der
	 * Listenstimmen in einer Listenkandidatur Summe unterschreitet dieses Gebietsobjektes
	 * mindestens eine echt sinnvolle Anzahl (aus jedem nicht ausgeschiedenen Bewerber muss ein Sitz
	 * zuteilbar sein)
	 */
	LISTENKANDIDATUR_LISTENSTIMMEN_ANZAHL_GROESSER_GLEICH_THEORETISCHES_MINIMUM_BY_ANZAHL_NENNUNGEN_PRO_LISTENKANDIDATUR,
	/**
	 * Each list candidacy's list votes are at most the theoretical maximum from votes per voter
	 * per list candidacy. Example: 200 voters with at most 2 votes per candidacy allow up to 400.
	 */
	LISTENKANDIDATUR_LISTENSTIMMEN_ANZAHL_KLEINER_GLEICH_THEORETISCHES_MAXIMUM_BY_ANZAHL_STIMMEN_PRO_WAEHLER_PRO_LISTENKANDIDATUR,
	/**
	 * Each list candidacy's list votes are at most the theoretical maximum from the number of
	 * mentions per list candidacy. This is the upper counterpart of the minimum in the constant
	 * above its Javadoc.
	 */
	LISTENKANDIDATUR_LISTENSTIMMEN_ANZAHL_KLEINER_GLEICH_THEORETISCHES_MAXIMUM_BY_ANZAHL_NENNUNGEN_PRO_LISTENKANDIDATUR,
	/**
	 * The SPALTE count of list candidacy list votes equals the sum of the individual list
	 * candidacy list vote counts.
	 */
	LISTENKANDIDATUR_LISTENSTIMMEN_SPALTE_ANZAHL_GLEICH_LISTENKANDIDATUR_LISTENSTIMMEN_ANZAHLEN_SUMME,
	/**
	 * Vorraussetzung: Listenstimmeneingabe des Erfassungsgebietes komplett erfasst. Der Wert des
	 * Attributes Gesamt Anzahl in den Listenkandidatur Listenstimmen Summen dieses
	 * Erfassungsgebietes ist gleich der Summe der Werte des Attributes Listenstimmen Anzahl in
	 * diesen Gebietsobjekten.
	 */
	LISTENKANDIDATUR_LISTENSTIMMEN_GESAMT_ANZAHL_GLEICH_LISTENKANDIDATUR_LISTENSTIMMEN_SPALTE_ANZAHLEN_SUMME,
	/**
	 * Vorraussetzung: Direktstimmeneingabe des Erfassungsgebietes komplett erfasst. Der Wert des
	 * Attributes Gueltige Direktstimmen Anzahl im Gebietsbericht ist kleiner oder gleich dem
	 * theoretische Maximum, das sich aus der Annahme ergibt, dass jeder Waehler die Anzahl der
	 * Stimmen pro Waehler verwendet, entweder alle gueltig fuer nur diesen Wahlvorschlag oder
	 * alle ungueltig.
	 */
	GUELTIGE_DIREKTSTIMMEN_ANZAHL_KLEINER_GLEICH_THEORETISCHES_MAXIMUM_BY_ANZAHL_STIMMEN_PRO_WAEHLER,
	/**
	 * Vorraussetzung: Direktstimmeneingabe des Erfassungsgebietes komplett erfasst. Der Wert des
	 * Attributes Gueltige Direktstimmen Anzahl im Gebietsbericht ist kleiner oder gleich dem
	 * theoretische Maximum, das sich aus der Annahme ergibt, dass jeder Waehler die Anzahl der
	 * Sitze verwendet, entweder alle gueltig fuer nur diesen Wahlvorschlag oder alle ungueltig.
	 */
	GUELTIGE_DIREKTSTIMMEN_ANZAHL_KLEINER_GLEICH_THEORETISCHES_MAXIMUM_BY_ANZAHL_SITZE,
	/**
	 * Vorraussetzung: Anzahl der Stimmen pro Waehler im Erfassungsgebiet erfasst. Der Wert des
	 * Attributes Direktstimmen Anzahl in den Gruppe Direktkandidatur Summen dieses Erfassungsgebietes
	 * unterschreitet dieses Gebietsobjektes keine echt positive Anzahl.
	 */
	GRUPPE_DIREKTSTIMMEN_ANZAHL_KLEINER_GLEICH_THEORETISCHES_MAXIMUM_BY_ANZAHL_STIMMEN_PRO_WAEHLER_PRO_DIREKTKANDIDATUR,
	/**
	 * Vorraussetzung: Anzahl der Stimmen pro Waehler im Erfassungsgebiet erfasst. Der Wert des
	 * Attributes Direktstimmen Anzahl in den Gruppe Wahlvorschlag Summen dieses Erfassungsgebietes
	 * unterschreitet dieses Gebietsobjektes keine echt positive Anzahl.
	 */
	GRUPPE_DIREKTSTIMMEN_ANZAHL_KLEINER_GLEICH_THEORETISCHES_MAXIMUM_BY_ANZAHL_DIREKTSTIMMEN_PRO_WAEHLER_PRO_WAHLVORSCHLAG,
	/**
	 * Vorraussetzung: Direktstimmeneingabe des Erfassungsgebiets komplett erfasst. Wenn in diesem
	 * Erfassungsgebiet die Waehlerzahl erfasst wird, mindestens ein Wert des Attributes Direktstimmen
	 * Anzahl in den Gruppensummen dieses Gebietsobjektes echt groesser als Null. Die Summe der
	 * Werte des Attributes Direktstimmen Anzahl in den Gruppensummen ist gleich der Waehleranzahl.
	 */
	WAEHLER_DIREKTSTIMMEN_ZWISCHENSUMME_GLEICH_GUELTIGE_DIREKTSTIMMEN_ANZAHL_PLUS_UNGUELTIGE_DIREKTSTIMMEN_ANZAHL,
	/**
	 * Vorraussetzung: Direktstimmeneingabe und Wahlergebniseingabe der Waehler des Erfassungsgebiets
	 * komplett erfasst. Die Summe der Werte des Attributes Direktstimmen Anzahl in den Gruppensummen
	 * ist gleich der Waehleranzahl.
	 */
	WAEHLER_DIREKTSTIMMEN_ZWISCHENSUMME_GLEICH_WAEHLER_GESAMT_ANZAHL,
	/**
	 * Vorraussetzung: Direktstimmeneingabe des Erfassungsgebiets komplett erfasst. Wenn in diesem
	 * Erfassungsgebiet die Waehlerzahl erfasst wird, ist die Summe der Werte des Attributes
	 * Direktstimmen Anzahl in den Gruppensummen nicht groesser als die Waehleranzahl plus einem
	 * gewissen eingestellten Anteil.
	 */
	WAEHLER_DIREKTSTIMMEN_ZWISCHENSUMME_GROESSER_WAEHLER_GESAMT_ANZAHL_ANTEIL_STUFE_1,
	/**
	 * Vorraussetzung: Direktstimmeneingabe des Erfassungsgebiets komplett erfasst und deren
	 * Wahlergebniseingabe der Waehler erfasst. Wenn in diesem Erfassungsgebiet die Waehlerzahl
	 * erfasst wird, ist die Summe der Werte des Attributes Direktstimmen Anzahl in den Gruppensummen
	 * nicht groesser als die Waehleranzahl plus einem gewissen eingestellten Anteil.
	 */
	WAEHLER_DIREKTSTIMMEN_ZWISCHENSUMME_GROESSER_WAEHLER_GESAMT_ANZAHL_ANTEIL_STUFE_2,
	/**
	 * Vorraussetzung: Listenstimmeneingabe des Erfassungsgebiets komplett erfasst. Wenn in diesem
	 * Erfassungsgebiet die Direktstimmeneingabe erfasst wird, ist die Summe der Werte des Attributes
	 * Direktstimmen Anzahl in den Gruppensummen nicht groesser als die Waehleranzahl.
	 */
	WAEHLER_DIREKTSTIMMEN_ZWISCHENSUMME_KLEINER_GLEICH_WAEHLER_GESAMT_ANZAHL,
	/**
	 * Vorraussetzung: Direktstimmeneingabe des Erfassungsgebietes komplett erfasst. Wenn in diesem
	 * Erfassungsgebiet die Waehlerzahl erfasst wird, ist die Summe der Werte des Attributes
	 * Direktstimmen Anzahl in den Gruppensummen nicht groesser als die Waehleranzahl plus einem
	 * gewissen eingestellten Anteil.
	 */
	UNGUELTIGE_DIREKTSTIMMEN_ANZAHL_KLEINER_WAEHLER_GESAMT_ANZAHL_ANTEIL,
	/**
	 * Vorraussetzung: Listenstimmeneingabe des Erfassungsgebiets komplett erfasst. Wenn in diesem
	 * Erfassungsgebiet die Waehlerzahl erfasst wird, ist die Summe der Werte des Attributes
	 * Listenstimmen Anzahl in den Gruppensummen gleich der Waehleranzahl.
	 */
	WAEHLER_LISTENSTIMMEN_ZWISCHENSUMME_GLEICH_GUELTIGE_LISTENSTIMMEN_ANZAHL_PLUS_UNGUELTIGE_LISTENSTIMMEN_ANZAHL,
	/**
	 * Vorraussetzung: Listenstimmeneingabe und Wahlergebniseingabe des Erfassungsgebiets komplett
	 * erfasst. Die Summe der Werte des Attributes Listenstimmen Anzahl in den Gruppensummen
	 * ist gleich der Waehleranzahl.
	 */
	WAEHLER_LISTENSTIMMEN_ZWISCHENSUMME_GLEICH_WAEHLER_GESAMT_ANZAHL,
	/**
	 * Vorraussetzung: Listenstimmeneingabe des Erfassungsgebiet komplett erfasst. Wenn in diesem
	 * Erfassungsgebiet die Waehlerzahl erfasst wird, sind mindestens ein Wert des Attributes
	 * Listenstimmen Anzahl in den Gruppensummen echt groesser als Null. Die Summe der Werte des
	 * Attributes Listenstimmen Anzahl in den Gruppensummen ist nicht groesser als die Waehleranzahl
	 * plus einem gewissen eingestellten Anteil.
	 */
	WAEHLER_LISTENSTIMMEN_ZWISCHENSUMME_GROESSER_WAEHLER_GESAMT_ANZAHL_ANTEIL_STUFE_1,
	/**
	 * Vorraussetzung: Listenstimmeneingabe und Wahlergebniseingabe des Erfassungsgebiet komplett
	 * erfasst. Wenn diesen Gebietsobjektes die Waehlerzahl erfasst wird, ist die Summe der Werte
	 * des Attributes Listenstimmen Anzahl in den Gruppensummen nicht groesser als die Waehleranzahl
	 * plus einem gewissen eingestellten Anteil.
	 */
	WAEHLER_LISTENSTIMMEN_ZWISCHENSUMME_GROESSER_WAEHLER_GESAMT_ANZAHL_ANTEIL_STUFE_2,
	/**
	 * Vorraussetzung: Listenstimmeneingabe des Erfassungsgebiet komplett erfasst. Wenn in diesem
	 * Erfassungsgebiet die Waehlerzahl erfasst wird, soll sein: Die Summe der Werte des Attributes
	 * Listenstimmen Anzahl in den Gruppensummen ist nicht groesser als die Waehleranzahl.
	 */
	WAEHLER_LISTENSTIMMEN_ZWISCHENSUMME_KLEINER_GLEICH_WAEHLER_GESAMT_ANZAHL,
	/**
	 * Vorraussetzung: Listenstimmeneingabe des Erfassungsgebiet komplett erfasst. Wenn in diesem
	 * Erfassungsgebiet die Waehlerzahl erfasst wird, soll sein: Die Summe der Werte des Attributes
	 * Listenstimmen Anzahl in den Gruppensummen ist nicht groesser als die Waehleranzahl plus einem
	 * gewissen eingestellten Anteil.
	 */
	UNGUELTIGE_LISTENSTIMMEN_ANZAHL_KLEINER_WAEHLER_GESAMT_ANZAHL_ANTEIL,
	/**
	 * Vorraussetzung: Listenstimmeneingabe des Erfassungsgebiets komplett erfasst. Der Wert des
	 * Attributes Listenstimmen Anzahl in den Gruppensummen dieses Erfassungsgebietes ist gleich
	 * deren Gesamt Anzahl.
	 */
	GRUPPE_LISTENSTIMMEN_ANZAHL_GLEICH_GRUPPE_LISTENSTIMMEN_GESAMT_ANZAHL,
	/**
	 * Vorraussetzung: Listenstimmeneingabe des Erfassungsgebiets komplett erfasst. Der Wert des
	 * Attributes Gesamt Anzahl in den Listenkandidatur Listenstimmen Summen dieses
	 * Erfassungsgebietes ist gleich der Summe der Werte des Attributes Listenstimmen Anzahl in
	 * diesen Gebietsobjekten.
	 */
	GRUPPE_LISTENSTIMMEN_SPALTE_ANZAHL_GLEICH_LISTENKANDIDATUR_LISTENSTIMMEN_ANZAHLEN_SUMME,
	/**
	 * Vorraussetzung: Listenstimmeneingabe des Erfassungsgebiets komplett erfasst. Der Wert des
	 * Attributes Gesamt Anzahl in den Listenkandidatur Listenstimmen Summen dieses
	 * Erfassungsgebietes ist gleich der Summe der Werte des Attributes Listenstimmen Anzahl in
	 * diesen Gebietsobjekten.
	 */
	GRUPPE_LISTENSTIMMEN_GESAMT_ANZAHL_GLEICH_GRUPPE_LISTENSTIMMEN_SPALTE_ANZAHLEN_SUMME,
	/**
	 * In den Erfassungsgebieten, in der in der ersten Eingabestufe (betrachteten) Stufe erfasst
	 * werden (vorlaeufig und endgueltig), unterscheidet sich der Wert des Attributes Listenstimmen
	 * Anteil im Gebietsbericht nicht mehr als ein gewisser einstellbarer Schwellwert von der
	 * entsprechenden Anteil aus der Vorperiode
	 */
	GRUPPE_LISTENSTIMMEN_ANTEIL_COMPARED_TO_VORPERIODE_KLEINER_GLEICH_SCHWELLWERT,
	/**
	 * In den Wahlbezirken, in denen in der ersten Eingabestufe (betrachteten) Stufe erfasst werden
	 * (vorlaeufig und endgueltig), unterscheidet sich der Wert Gesamt Anzahl im Gebietsbericht
	 * nicht mehr als ein gewisser einstellbarer Schwellwert von der entsprechenden Anzahl aus der
	 * Vorperiode
	 */
	WAHLBERECHTIGTE_GESAMT_COMPARED_TO_VORPERIODE_KLEINER_GLEICH_SCHWELLWERT;
}
