package de.quavatra.elect.wvp.presentation.validation;

import jakarta.enterprise.inject.Specializes;
import jakarta.faces.application.FacesMessage;
import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.validator.ValidatorException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

/**
 * Validiert das Datum auf das richtige Format.
 * Kann mit TT-MM-JJJJ sowie 00-MM-JJJJ, xx-MM-JJJJ, xx-xx-JJJJ oder Sonderfällen
 * wie 00-00-0000 oder xx-xx-xxxx gefüllt werden,
 * ansonsten muss ein valides Datum (1. Feb ist valide, 31. Feb nicht) vorliegen. 
 */
@Specializes
public class NlGeburtsdatumValidator extends GeburtsdatumValidator {

	private static final long serialVersionUID = 1L;

	/**
	 * Datumsformat bestehend aus Datum, Monat und Jahr der Art "xx-xx-yyyy" oder "xx-01-yyyy" oder "01-01-yyyy".
	 * Sowie verschiedene Sonderfälle.
	 */
	protected static final String REGEX = "((00-\\d{2}|[xX]{2}-([xX]{2}|(\\d[1-9]|[1-9]0))|(\\d[1-9]|[1-9]0)-(\\d[1-9]|[1-9]0))-(\\d{2}|[1-9]\\d{3}))|00-00-0000|([xX]{2}-[xX]{2}-([xX]{2}|[xX]{4}))";

	/**
	 * Datumsformat zum Parsen des normalisierten Werts.
	 */
	protected static final String REGEX_PATTERN = "dd-MM-yyyy";

	/** 
	 * Die geworfene ValidatorException wird von JSF an der Komponente angezeigt.
	 */
	@Override
	public void validate(FacesContext context, UIComponent component, Object value) throws ValidatorException {

		// Null and blank input pass without a message.
		if (value == null) {
			return;
		}

		String source = value.toString();
		
		if (StringUtils.isBlank(source)) {
			return;
		}
		
		// Values in the placeholder shape are normalized and parsed strictly. For example,
		// "31-02-1990" matches the shape but fails the parse and gets "date.format.error.invalid".
		// All other values go to parseAndNormalizeDate and get "date.format.error".
		if (matchesRegEx(source)) {
			if (parseDateMatchingRegEx(source) == null) {
				var errorMessage = getMessages().getMessageForMessageKey("date.format.error.invalid");
				throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, errorMessage, errorMessage));
			}
		}
		else {
			try {
				parseAndNormalizeDate(source);
			} catch (ParseException ex) {
				var errorMessage = getMessages().getMessageForMessageKey("date.format.error");
				throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, errorMessage, errorMessage));
			}
		}
	}
	
	/**
	 * Überprüft, ob der übergebene Wert ein gültiges Datum ergibt
	 * @param value Wert
	 * @return True, wenn der Wert leer ist oder ein gültiges Datum ergibt, ansonsten false
	 */
	@Override
	public boolean isValidDatumFormat(String value) {
		// Mirrors validate(): blank is valid, and then the same two paths decide.
		if (StringUtils.isBlank(value)) {
			return true;
		}
		if (matchesRegEx(value)) {
			if (parseDateMatchingRegEx(value) == null) {
				return false;
			}
		}
		else {
			try {
				parseAndNormalizeDate(value);
			} catch (ParseException ex) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Überprüft, ob das Datum dem erwarteten Format entspricht (gegen Regulären Ausdruck geprüft)
	 */
	private boolean matchesRegEx(String value) {
		// This is a full-string match, so surrounding whitespace sends a value to
		// parseAndNormalizeDate instead.
		return StringUtils.isNotBlank(value) && value.matches(REGEX);
	}

	/**
	 * @return Datum, wenn der Wert nach Ersetzen von "00-"/"xx-" durch "01-" und "0000"/"xxxx" durch "2000"
	 * ein gültiges Datum im Format TT-MM-JJJJ ist; sonst null
	 */
	private Date parseDateMatchingRegEx(String value) {

		var valueNormalized = StringUtils.trimToEmpty(value);

		// Placeholders become day or month 01 and year 2000, so only the real parts are checked.
		// "00-00-0000" becomes "01-01-2000", and "XX-xx-1985" becomes "01-01-1985".
		valueNormalized = StringUtils.replaceIgnoreCase(valueNormalized, "00-", "01-");
		valueNormalized = StringUtils.replaceIgnoreCase(valueNormalized, "xx-", "01-");
		valueNormalized = StringUtils.replaceIgnoreCase(valueNormalized, "0000", "2000");
		valueNormalized = StringUtils.replaceIgnoreCase(valueNormalized, "xxxx", "2000");

		try {
			// A new instance is created per call because SimpleDateFormat is not thread-safe.
			// Non-lenient parsing rejects 31-02-1990 instead of rolling it over to 03-03-1990.
			var simpleDateFormat = new SimpleDateFormat(REGEX_PATTERN);
			simpleDateFormat.setLenient(false);
			return simpleDateFormat.parse(valueNormalized);
		} catch (Exception e) {
			return null;
		}
	}
}
