/*
 * Holds per-user flags and account values: whether a password change is due, an e-mail address
 * with its verification status, and the totpSecret and notfallcode strings, plus many show-flags
 * for help texts and hints. Most show-flags are primitives that start as true and are returned as
 * stored. Five hint flags and basisdatenBearbeitet are nullable Booleans whose getters turn null
 * into a default, and the Erfassung art getter substitutes UNBEKANNT for null. Reading one of the
 * five nullable show-flags writes TRUE into its field, so a getter call can change the object's
 * state.
 */
package de.quavatra.elect.wvp.model;

import de.quavatra.elect.wvp.model.aufstellungsversammlung.WvpAufstellungsversammlungErfassungArt;

import java.util.Objects;

/**
 * Zustandsdaten des Nutzers, die über eine Session hinaus gespeichert werden
 * sollen.
 */
public class WvpAnwendungZustand extends AbstractWvpEntity {

	/**
	 * Starts true, so a freshly created instance asks for a password change until
	 * setMussPasswortWechseln(false) is called.
	 */
	private boolean mussPasswortWechseln = true;
	private String emailAdresse;
	/**
	 * Defaults to NICHT_VERIFIZIERT. setEmailAdresse leaves this status untouched, so changing the
	 * address keeps the old status unless the caller also sets it.
	 */
	private WvpEmailAdresseStatus emailAdresseStatus = WvpEmailAdresseStatus.NICHT_VERIFIZIERT;
	private String totpSecret;
	private String notfallcode;

	/**
	 * The primitive show-flags start true and stay false once cleared, until set back to true.
	 */
	private boolean showEinfuehrung = true;
	/**
	 * Null means not yet decided, and isShowAdressbuchHilfe turns it into TRUE on first read.
	 * Unlike the other nullable flags, its setter takes a Boolean, so setShowAdressbuchHilfe(null)
	 * puts the field back to null and the next read yields true again.
	 */
	private Boolean showAdressbuchHilfe = null;
	private boolean showBewerberHilfe = true;
	private boolean showAufstellungsversammlungHilfe = true;
	private boolean showReihenfolgeBearbeitenHilfe = true;
	private boolean showHinweisFormularDatenFehlen = true;
	/**
	 * This and the next two Boolean fields follow the same null-means-true rule. Their setters
	 * take a primitive, so once set, these fields cannot return to null through this class.
	 */
	private Boolean showHinweisDatenNachtragenAnlageZustimmungserklaerung = null;
	private Boolean showHinweisDatenNachtragenAnlageWaehlbarkeitsbescheinigung = null;
	private Boolean showHinweisDatenNachtragenAnlageNichtvorliegenVonAusschlussgruenden = null;
	private boolean showHinweisDatenNachtragenAnlageEidesstattlicheVersicherung = true;
	private boolean showHinweisDatenNachtragenAnlageAbsichtserklaerung = true;
	private boolean showHinweisDatenNachtragenAnlageEintragungInWaehlerverzeichnis = true;
	private boolean showHinweisNiederschriftWarnungen = true;
	/**
	 * Same null-means-true rule as the Anlage hints above, with a primitive setter.
	 */
	private Boolean showHinweisPersonendatenUeberallAendern = null;
	/**
	 * Null reads as false in isBasisdatenBearbeitet, which is the opposite default from the
	 * show-flags, and that getter leaves the field null.
	 */
	private Boolean basisdatenBearbeitet = null;
	/**
	 * Null stays in the field, and the getter reports UNBEKANNT instead, so callers never receive
	 * null from it.
	 */
	private WvpAufstellungsversammlungErfassungArt aufstellungsversammlungErfassungArt = null;

	public boolean isMussPasswortWechseln() {
		return mussPasswortWechseln;
	}

	public void setMussPasswortWechseln(boolean mussPasswortWechseln) {
		this.mussPasswortWechseln = mussPasswortWechseln;
	}

	public String getEmailAdresse() {
		return emailAdresse;
	}

	public void setEmailAdresse(String emailAdresse) {
		this.emailAdresse = emailAdresse;
	}

	public WvpEmailAdresseStatus getEmailAdresseStatus() {
		return emailAdresseStatus;
	}

	public void setEmailAdresseStatus(WvpEmailAdresseStatus emailAdresseStatus) {
		this.emailAdresseStatus = emailAdresseStatus;
	}

	public String getTotpSecret() {
		return totpSecret;
	}

	public void setTotpSecret(String totpSecret) {
		this.totpSecret = totpSecret;
	}

	public String getNotfallcode() {
		return notfallcode;
	}

	public void setNotfallcode(String notfallcode) {
		this.notfallcode = notfallcode;
	}

	public boolean isShowEinfuehrung() {
		return showEinfuehrung;
	}

	public void setShowEinfuehrung(boolean showEinfuehrung) {
		this.showEinfuehrung = showEinfuehrung;
	}

	public boolean isShowAdressbuchHilfe() {
		// Writes TRUE back before returning, so the field is non-null after the first read and the
		// auto-unboxing in the return cannot hit null.
		if (showAdressbuchHilfe == null) {
			showAdressbuchHilfe = Boolean.TRUE;
		}
		return showAdressbuchHilfe;
	}

	public void setShowAdressbuchHilfe(Boolean showAdressbuchHilfe) {
		this.showAdressbuchHilfe = showAdressbuchHilfe;
	}

	public boolean isShowBewerberHilfe() {
		return showBewerberHilfe;
	}

	public void setShowBewerberHilfe(boolean showBewerberHilfe) {
		this.showBewerberHilfe = showBewerberHilfe;
	}

	public boolean isShowAufstellungsversammlungHilfe() {
		return showAufstellungsversammlungHilfe;
	}

	public void setShowAufstellungsversammlungHilfe(boolean showAufstellungsversammlungHilfe) {
		this.showAufstellungsversammlungHilfe = showAufstellungsversammlungHilfe;
	}

	public boolean isShowReihenfolgeBearbeitenHilfe() {
		return showReihenfolgeBearbeitenHilfe;
	}

	public void setShowReihenfolgeBearbeitenHilfe(boolean showReihenfolgeBearbeitenHilfe) {
		this.showReihenfolgeBearbeitenHilfe = showReihenfolgeBearbeitenHilfe;
	}

	public boolean isShowHinweisFormularDatenFehlen() {
		return showHinweisFormularDatenFehlen;
	}

	public void setShowHinweisFormularDatenFehlen(boolean showHinweisFormularDatenFehlen) {
		this.showHinweisFormularDatenFehlen = showHinweisFormularDatenFehlen;
	}

	public boolean isShowHinweisDatenNachtragenAnlageZustimmungserklaerung() {
		// Same lazy default as isShowAdressbuchHilfe: null becomes TRUE and stays TRUE.
		if (showHinweisDatenNachtragenAnlageZustimmungserklaerung == null) {
			showHinweisDatenNachtragenAnlageZustimmungserklaerung = Boolean.TRUE;
		}
		return showHinweisDatenNachtragenAnlageZustimmungserklaerung;
	}

	public void setShowHinweisDatenNachtragenAnlageZustimmungserklaerung(
			boolean showHinweisDatenNachtragenAnlageZustimmungserklaerung) {
		// Autoboxing the primitive parameter stores Boolean.TRUE or Boolean.FALSE, never null.
		this.showHinweisDatenNachtragenAnlageZustimmungserklaerung = showHinweisDatenNachtragenAnlageZustimmungserklaerung;
	}

	public boolean isShowHinweisDatenNachtragenAnlageWaehlbarkeitsbescheinigung() {
		// Null becomes TRUE and stays TRUE, as in the other nullable hint getters.
		if (showHinweisDatenNachtragenAnlageWaehlbarkeitsbescheinigung == null) {
			showHinweisDatenNachtragenAnlageWaehlbarkeitsbescheinigung = Boolean.TRUE;
		}
		return showHinweisDatenNachtragenAnlageWaehlbarkeitsbescheinigung;
	}

	public void setShowHinweisDatenNachtragenAnlageWaehlbarkeitsbescheinigung(
			boolean showHinweisDatenNachtragenAnlageWaehlbarkeitsbescheinigung) {
		this.showHinweisDatenNachtragenAnlageWaehlbarkeitsbescheinigung = showHinweisDatenNachtragenAnlageWaehlbarkeitsbescheinigung;
	}

	public boolean isShowHinweisDatenNachtragenAnlageNichtvorliegenVonAusschlussgruenden() {
		// Null becomes TRUE and stays TRUE, as in the other nullable hint getters.
		if (showHinweisDatenNachtragenAnlageNichtvorliegenVonAusschlussgruenden == null) {
			showHinweisDatenNachtragenAnlageNichtvorliegenVonAusschlussgruenden = Boolean.TRUE;
		}
		return showHinweisDatenNachtragenAnlageNichtvorliegenVonAusschlussgruenden;
	}

	public void setShowHinweisDatenNachtragenAnlageNichtvorliegenVonAusschlussgruenden(
			boolean showHinweisDatenNachtragenAnlageNichtvorliegenVonAusschlussgruenden) {
		this.showHinweisDatenNachtragenAnlageNichtvorliegenVonAusschlussgruenden = showHinweisDatenNachtragenAnlageNichtvorliegenVonAusschlussgruenden;
	}

	public boolean isShowHinweisDatenNachtragenAnlageEidesstattlicheVersicherung() {
		return showHinweisDatenNachtragenAnlageEidesstattlicheVersicherung;
	}

	public void setShowHinweisDatenNachtragenAnlageEidesstattlicheVersicherung(
			boolean showHinweisDatenNachtragenAnlageEidesstattlicheVersicherung) {
		this.showHinweisDatenNachtragenAnlageEidesstattlicheVersicherung = showHinweisDatenNachtragenAnlageEidesstattlicheVersicherung;
	}

	public boolean isShowHinweisDatenNachtragenAnlageAbsichtserklaerung() {
		return showHinweisDatenNachtragenAnlageAbsichtserklaerung;
	}

	public void setShowHinweisDatenNachtragenAnlageAbsichtserklaerung(
			boolean showHinweisDatenNachtragenAnlageAbsichtserklaerung) {
		this.showHinweisDatenNachtragenAnlageAbsichtserklaerung = showHinweisDatenNachtragenAnlageAbsichtserklaerung;
	}

	public boolean isShowHinweisDatenNachtragenAnlageEintragungInWaehlerverzeichnis() {
		return showHinweisDatenNachtragenAnlageEintragungInWaehlerverzeichnis;
	}

	public void setShowHinweisDatenNachtragenAnlageEintragungInWaehlerverzeichnis(
			boolean showHinweisDatenNachtragenAnlageEintragungInWaehlerverzeichnis) {
		this.showHinweisDatenNachtragenAnlageEintragungInWaehlerverzeichnis = showHinweisDatenNachtragenAnlageEintragungInWaehlerverzeichnis;
	}

	public boolean isShowHinweisNiederschriftWarnungen() {
		return showHinweisNiederschriftWarnungen;
	}

	public void setShowHinweisNiederschriftWarnungen(boolean showHinweisNiederschriftWarnungen) {
		this.showHinweisNiederschriftWarnungen = showHinweisNiederschriftWarnungen;
	}

	public boolean isShowHinweisPersonendatenUeberallAendern() {
		// Null becomes TRUE and stays TRUE, as in the other nullable hint getters.
		if (showHinweisPersonendatenUeberallAendern == null) {
			showHinweisPersonendatenUeberallAendern = Boolean.TRUE;
		}
		return showHinweisPersonendatenUeberallAendern;
	}

	public void setShowHinweisPersonendatenUeberallAendern(boolean showHinweisPersonendatenUeberallAendern) {
		this.showHinweisPersonendatenUeberallAendern = showHinweisPersonendatenUeberallAendern;
	}

	public boolean isBasisdatenBearbeitet() {
		// Returning early avoids unboxing a null field. Unlike the show-flag getters, this one
		// does not store its default.
		if (basisdatenBearbeitet == null) {
			return false;
		}
		return basisdatenBearbeitet;
	}

	public void setBasisdatenBearbeitet(boolean basisdatenBearbeitet) {
		this.basisdatenBearbeitet = basisdatenBearbeitet;
	}

	public WvpAufstellungsversammlungErfassungArt getAufstellungsversammlungErfassungArt() {
		// requireNonNullElse returns the stored art, or UNBEKANNT when the field is null, without
		// assigning it. A later setter call with null brings this fallback back.
		return Objects.requireNonNullElse(aufstellungsversammlungErfassungArt, WvpAufstellungsversammlungErfassungArt.UNBEKANNT);
	}

	public void setAufstellungsversammlungErfassungArt(
			WvpAufstellungsversammlungErfassungArt aufstellungsversammlungErfassungArt) {
		this.aufstellungsversammlungErfassungArt = aufstellungsversammlungErfassungArt;
	}

}
