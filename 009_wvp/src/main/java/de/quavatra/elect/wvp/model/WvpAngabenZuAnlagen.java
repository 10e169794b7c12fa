/*
 * Records the attachments of a nomination: nine optional counts, one separately entered total and
 * nineteen yes/no flags for enclosed documents. getEinzelanzahlen and getMitAngaben collect the
 * counts and flags into streams. The sum and the blank check both read those streams, so a field
 * left out of them is ignored by both. The entered total is kept apart from the sum, so the two
 * can be compared. Neither check looks at the inherited id.
 */
package de.quavatra.elect.wvp.model;

import java.util.Objects;
import java.util.stream.Stream;

/**
 * Angaben zu den Anlagen eines Wahlvorschlags: Anzahl je Art der Anlage und beigefügte Anlagen.
 */
public class WvpAngabenZuAnlagen extends AbstractWvpEntity {

    /** Gesamtzahl der Anlagen, wie vom Anwender angegeben. */
    private Integer anzahlAnlagen;
    /**
     * Counts are Integer so that null (not entered) differs from 0. Null adds nothing to the sum,
     * while 0 already makes the object non-blank.
     */
    private Integer anzahlAnlagen16A;
    private Integer anzahlZustimmungserklaerungen;
    private Integer anzahlWaehlbarkeitsbescheinigungen;
    private Integer anzahlNichtvorliegenVonAusschlussgruenden;
    private Integer anzahlEidesstattlicheVersicherungen;
    private Integer anzahlEintragungenInWaehlerverzeichnis;
    private Integer anzahlUnterstuetzungsunterschriften;
    private Integer anzahlAbsichtserklaerungen;
    private Integer anzahlErklaerungenParteilosigkeit;

    /**
     * Flags are primitive and default to false. Each true flag adds exactly one to the sum,
     * however many documents it stands for.
     */
    private boolean mitNiederschriftDerAufstellungsvesammlung;
    private boolean mitSatzungUndProgramm;
    private boolean mitNiederschriftDerWahlDerVorstaende;
    private boolean mitVollmachtDerBeteiligtenVorstaende;
    private boolean mitBescheinigungParteieigenschaft;
    private boolean mitBescheinigungKeineParteiorganisationImWahlgebiet;
    private boolean mitBescheinigungParteimitgliedschaft;
    private boolean mitNachweisMitgliedschaftlicheOrganisation;
    private boolean mitNachweisEintragungVereinsregister;
    private boolean mitBestaetigungVorstand;
    private boolean mitLogo;
    private boolean mitVollmacht;
    private boolean mitUnterstuetzerunterschriften;
    private boolean mitZustimmungserklaerungen;
    private boolean mitIdentitaetsnachweisKandidaten;
    private boolean mitZahlungsnachweis;
    private boolean mitUmzugserklaerung;
    private boolean mitEidesstattlicheVersicherung;
    private boolean mitNichtvorliegenVonAusschlussgruenden;

    /**
     * Summe aller Einzelpositionen: die angegebenen Anzahlen und je eine Anlage für jede beigefügte Anlage.
     */
    public int getSummierteAnzahlAnlagenAusEinzelpositionen() {
        // Example: anzahlAnlagen16A 3, anzahlZustimmungserklaerungen 2, all other counts null, and
        // mitLogo and mitVollmacht true gives 5 + 2 = 7; anzahlAnlagen is not part of the sum. The
        // int sum wraps on overflow. The flag count is at most 19, so the cast to int loses
        // nothing.
        return getEinzelanzahlen().filter(Objects::nonNull).mapToInt(Integer::intValue).sum()
                + (int) getMitAngaben().filter(Boolean::booleanValue).count();
    }

    public boolean isBlank() {
        // The object is blank only if the total and all nine counts are null and no flag is set.
        // For example, anzahlAbsichtserklaerungen 0 makes it non-blank while the sum stays 0.
        return anzahlAnlagen == null && getEinzelanzahlen().allMatch(Objects::isNull)
                && getMitAngaben().noneMatch(Boolean::booleanValue);
    }

    public boolean isNotBlank() {
        return !isBlank();
    }

    private Stream<Integer> getEinzelanzahlen() {
        // Builds a new stream from the current field values on each call, because a stream can be
        // used only once and both public checks need one.
        return Stream.of(anzahlAnlagen16A, anzahlZustimmungserklaerungen, anzahlWaehlbarkeitsbescheinigungen,
                anzahlNichtvorliegenVonAusschlussgruenden, anzahlEidesstattlicheVersicherungen,
                anzahlEintragungenInWaehlerverzeichnis, anzahlUnterstuetzungsunterschriften,
                anzahlAbsichtserklaerungen, anzahlErklaerungenParteilosigkeit);
    }

    private Stream<Boolean> getMitAngaben() {
        // Autoboxes each flag. Every declared flag field appears here exactly once, so a new flag
        // must be added here as well.
        return Stream.of(mitNiederschriftDerAufstellungsvesammlung, mitSatzungUndProgramm,
                mitNiederschriftDerWahlDerVorstaende, mitVollmachtDerBeteiligtenVorstaende,
                mitBescheinigungParteieigenschaft, mitBescheinigungKeineParteiorganisationImWahlgebiet,
                mitBescheinigungParteimitgliedschaft, mitNachweisMitgliedschaftlicheOrganisation,
                mitNachweisEintragungVereinsregister, mitBestaetigungVorstand, mitLogo, mitVollmacht,
                mitUnterstuetzerunterschriften, mitZustimmungserklaerungen, mitIdentitaetsnachweisKandidaten,
                mitZahlungsnachweis, mitUmzugserklaerung, mitEidesstattlicheVersicherung,
                mitNichtvorliegenVonAusschlussgruenden);
    }

    /**
     * The entered total. Only isBlank reads it; the sum ignores it.
     */
    public Integer getAnzahlAnlagen() {
        return anzahlAnlagen;
    }

    /**
     * Does not touch the counts, so the total and the sum can disagree, for example a total of 5
     * against a sum of 7.
     */
    public void setAnzahlAnlagen(Integer anzahlAnlagen) {
        this.anzahlAnlagen = anzahlAnlagen;
    }

    /**
     * Null clears the value, which then counts as not entered.
     */
    public void setAnzahlAnlagen16A(Integer anzahlAnlagen16A) {
        this.anzahlAnlagen16A = anzahlAnlagen16A;
    }

    public Integer getAnzahlZustimmungserklaerungen() {
        return anzahlZustimmungserklaerungen;
    }

    /**
     * This count and the flag mitZustimmungserklaerungen are separate fields. With 4 declarations
     * and the flag set, the sum grows by 5.
     */
    public void setAnzahlZustimmungserklaerungen(Integer anzahlZustimmungserklaerungen) {
        this.anzahlZustimmungserklaerungen = anzahlZustimmungserklaerungen;
    }

    public Integer getAnzahlWaehlbarkeitsbescheinigungen() {
        return anzahlWaehlbarkeitsbescheinigungen;
    }

    /**
     * Stored as given. A negative value is accepted and lowers the sum.
     */
    public void setAnzahlWaehlbarkeitsbescheinigungen(Integer anzahlWaehlbarkeitsbescheinigungen) {
        this.anzahlWaehlbarkeitsbescheinigungen = anzahlWaehlbarkeitsbescheinigungen;
    }

    public Integer getAnzahlNichtvorliegenVonAusschlussgruenden() {
        return anzahlNichtvorliegenVonAusschlussgruenden;
    }

    /**
     * Has a separate flag, mitNichtvorliegenVonAusschlussgruenden, and both are added: a count of
     * 2 plus the flag gives 3.
     */
    public void setAnzahlNichtvorliegenVonAusschlussgruenden(Integer anzahlNichtvorliegenVonAusschlussgruenden) {
        this.anzahlNichtvorliegenVonAusschlussgruenden = anzahlNichtvorliegenVonAusschlussgruenden;
    }

    public Integer getAnzahlEidesstattlicheVersicherungen() {
        return anzahlEidesstattlicheVersicherungen;
    }

    /**
     * Likewise paired with the flag mitEidesstattlicheVersicherung, which adds one more on top of
     * this count.
     */
    public void setAnzahlEidesstattlicheVersicherungen(Integer anzahlEidesstattlicheVersicherungen) {
        this.anzahlEidesstattlicheVersicherungen = anzahlEidesstattlicheVersicherungen;
    }

    public Integer getAnzahlEintragungenInWaehlerverzeichnis() {
        return anzahlEintragungenInWaehlerverzeichnis;
    }

    /**
     * Setting 0 instead of null leaves the sum unchanged but makes isBlank false.
     */
    public void setAnzahlEintragungenInWaehlerverzeichnis(Integer anzahlEintragungenInWaehlerverzeichnis) {
        this.anzahlEintragungenInWaehlerverzeichnis = anzahlEintragungenInWaehlerverzeichnis;
    }

    public Integer getAnzahlUnterstuetzungsunterschriften() {
        return anzahlUnterstuetzungsunterschriften;
    }

    /**
     * Paired with the flag mitUnterstuetzerunterschriften. This class never keeps the count and
     * the flag in step.
     */
    public void setAnzahlUnterstuetzungsunterschriften(Integer anzahlUnterstuetzungsunterschriften) {
        this.anzahlUnterstuetzungsunterschriften = anzahlUnterstuetzungsunterschriften;
    }

    public Integer getAnzahlAbsichtserklaerungen() {
        return anzahlAbsichtserklaerungen;
    }

    /**
     * No flag belongs to this kind, so only this count adds to the sum for it.
     */
    public void setAnzahlAbsichtserklaerungen(Integer anzahlAbsichtserklaerungen) {
        this.anzahlAbsichtserklaerungen = anzahlAbsichtserklaerungen;
    }

    public Integer getAnzahlErklaerungenParteilosigkeit() {
        return anzahlErklaerungenParteilosigkeit;
    }

    /**
     * Last of the nine counts. With every count at 1 and no flag set, the sum is 9.
     */
    public void setAnzahlErklaerungenParteilosigkeit(Integer anzahlErklaerungenParteilosigkeit) {
        this.anzahlErklaerungenParteilosigkeit = anzahlErklaerungenParteilosigkeit;
    }

    public boolean isMitNiederschriftDerAufstellungsvesammlung() {
        return mitNiederschriftDerAufstellungsvesammlung;
    }

    /**
     * Each flag setter changes the sum by exactly one: true adds one and false removes it.
     */
    public void setMitNiederschriftDerAufstellungsvesammlung(boolean mitNiederschriftDerAufstellungsvesammlung) {
        this.mitNiederschriftDerAufstellungsvesammlung = mitNiederschriftDerAufstellungsvesammlung;
    }

    public boolean isMitSatzungUndProgramm() {
        return mitSatzungUndProgramm;
    }

    /**
     * The two checks read flags only through getMitAngaben; the getters just report the stored
     * value.
     */
    public void setMitSatzungUndProgramm(boolean mitSatzungUndProgramm) {
        this.mitSatzungUndProgramm = mitSatzungUndProgramm;
    }

    public boolean isMitNiederschriftDerWahlDerVorstaende() {
        return mitNiederschriftDerWahlDerVorstaende;
    }

    public void setMitNiederschriftDerWahlDerVorstaende(boolean mitNiederschriftDerWahlDerVorstaende) {
        this.mitNiederschriftDerWahlDerVorstaende = mitNiederschriftDerWahlDerVorstaende;
    }

    public boolean isMitVollmachtDerBeteiligtenVorstaende() {
        return mitVollmachtDerBeteiligtenVorstaende;
    }

    public void setMitVollmachtDerBeteiligtenVorstaende(boolean mitVollmachtDerBeteiligtenVorstaende) {
        this.mitVollmachtDerBeteiligtenVorstaende = mitVollmachtDerBeteiligtenVorstaende;
    }

    public boolean isMitBescheinigungParteieigenschaft() {
        return mitBescheinigungParteieigenschaft;
    }

    /**
     * Setting any one flag to true makes the object non-blank, even when all counts are null.
     */
    public void setMitBescheinigungParteieigenschaft(boolean mitBescheinigungParteieigenschaft) {
        this.mitBescheinigungParteieigenschaft = mitBescheinigungParteieigenschaft;
    }

    public boolean isMitBescheinigungKeineParteiorganisationImWahlgebiet() {
        return mitBescheinigungKeineParteiorganisationImWahlgebiet;
    }

    public void setMitBescheinigungKeineParteiorganisationImWahlgebiet(boolean mitBescheinigungKeineParteiorganisationImWahlgebiet) {
        this.mitBescheinigungKeineParteiorganisationImWahlgebiet = mitBescheinigungKeineParteiorganisationImWahlgebiet;
    }

    public boolean isMitBescheinigungParteimitgliedschaft() {
        return mitBescheinigungParteimitgliedschaft;
    }

    public void setMitBescheinigungParteimitgliedschaft(boolean mitBescheinigungParteimitgliedschaft) {
        this.mitBescheinigungParteimitgliedschaft = mitBescheinigungParteimitgliedschaft;
    }

    public boolean isMitNachweisMitgliedschaftlicheOrganisation() {
        return mitNachweisMitgliedschaftlicheOrganisation;
    }

    public void setMitNachweisMitgliedschaftlicheOrganisation(boolean mitNachweisMitgliedschaftlicheOrganisation) {
        this.mitNachweisMitgliedschaftlicheOrganisation = mitNachweisMitgliedschaftlicheOrganisation;
    }

    public boolean isMitNachweisEintragungVereinsregister() {
        return mitNachweisEintragungVereinsregister;
    }

    public void setMitNachweisEintragungVereinsregister(boolean mitNachweisEintragungVereinsregister) {
        this.mitNachweisEintragungVereinsregister = mitNachweisEintragungVereinsregister;
    }

    public boolean isMitBestaetigungVorstand() {
        return mitBestaetigungVorstand;
    }

    public void setMitBestaetigungVorstand(boolean mitBestaetigungVorstand) {
        this.mitBestaetigungVorstand = mitBestaetigungVorstand;
    }

    public boolean isMitLogo() {
        return mitLogo;
    }

    /**
     * Every flag, mitLogo included, counts as one attachment in the sum.
     */
    public void setMitLogo(boolean mitLogo) {
        this.mitLogo = mitLogo;
    }

    public boolean isMitVollmacht() {
        return mitVollmacht;
    }

    public void setMitVollmacht(boolean mitVollmacht) {
        this.mitVollmacht = mitVollmacht;
    }

    public boolean isMitUnterstuetzerunterschriften() {
        return mitUnterstuetzerunterschriften;
    }

    public void setMitUnterstuetzerunterschriften(boolean mitUnterstuetzerunterschriften) {
        this.mitUnterstuetzerunterschriften = mitUnterstuetzerunterschriften;
    }

    public boolean isMitZustimmungserklaerungen() {
        return mitZustimmungserklaerungen;
    }

    /**
     * Independent of anzahlZustimmungserklaerungen: turning this flag off leaves that count in the
     * sum.
     */
    public void setMitZustimmungserklaerungen(boolean mitZustimmungserklaerungen) {
        this.mitZustimmungserklaerungen = mitZustimmungserklaerungen;
    }

    public boolean isMitIdentitaetsnachweisKandidaten() {
        return mitIdentitaetsnachweisKandidaten;
    }

    /**
     * Setting the same flag to true twice still adds only one.
     */
    public void setMitIdentitaetsnachweisKandidaten(boolean mitIdentitaetsnachweisKandidaten) {
        this.mitIdentitaetsnachweisKandidaten = mitIdentitaetsnachweisKandidaten;
    }

    public boolean isMitZahlungsnachweis() {
        return mitZahlungsnachweis;
    }

    public void setMitZahlungsnachweis(boolean mitZahlungsnachweis) {
        this.mitZahlungsnachweis = mitZahlungsnachweis;
    }

    public boolean isMitUmzugserklaerung() {
        return mitUmzugserklaerung;
    }

    public void setMitUmzugserklaerung(boolean mitUmzugserklaerung) {
        this.mitUmzugserklaerung = mitUmzugserklaerung;
    }

    public boolean isMitEidesstattlicheVersicherung() {
        return mitEidesstattlicheVersicherung;
    }

    /**
     * With this flag set and anzahlEidesstattlicheVersicherungen at 2, the sum includes 3 for this
     * kind.
     */
    public void setMitEidesstattlicheVersicherung(boolean mitEidesstattlicheVersicherung) {
        this.mitEidesstattlicheVersicherung = mitEidesstattlicheVersicherung;
    }

    public boolean isMitNichtvorliegenVonAusschlussgruenden() {
        return mitNichtvorliegenVonAusschlussgruenden;
    }

    /**
     * Last of the nineteen flags. With all of them true and no counts, the sum is 19.
     */
    public void setMitNichtvorliegenVonAusschlussgruenden(boolean mitNichtvorliegenVonAusschlussgruenden) {
        this.mitNichtvorliegenVonAusschlussgruenden = mitNichtvorliegenVonAusschlussgruenden;
    }
}
