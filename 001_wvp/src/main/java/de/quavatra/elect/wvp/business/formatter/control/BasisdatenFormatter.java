/*
 * Builds display strings for a party's base data and for a political group from name, additional
 * designation, short name and address. The base-data variants join their parts through
 * StringJoiner with ", " or " - ". The political-group variant builds "Name (Kurzname)" itself and
 * leaves out blank parts.
 */
package de.quavatra.elect.wvp.business.formatter.control;

import de.quavatra.elect.jee.faces.Messages;
import de.quavatra.elect.util.StringJoiner;
import de.quavatra.elect.wvp.model.WvpBasisdaten;
import de.quavatra.elect.wvp.model.WvpPolitischeGruppe;

import jakarta.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class BasisdatenFormatter {
	@Inject
	private transient AnschriftFormatter anschriftFormatter;
	
	public String formatNameZusatzbezeichnungKurznameAnschrift(WvpBasisdaten basisdaten, Messages messages) {
		return StringJoiner.joinWithCustomSeparator(", ", 
				formatNameZusatzbezeichnungKurzname(basisdaten), anschriftFormatter.formatStrasseHausnummerPostleitzahlOrt(basisdaten.getAnschrift(), messages));
	}
	
	/**
	 * Joins name and additional designation with a comma first, then adds the short name after " -
	 * ", giving the shape "name, addition - short".
	 */
	public String formatNameZusatzbezeichnungKurzname(WvpBasisdaten basisdaten) {
		String nameZusatzbezeichnungFormatted = StringJoiner.joinWithComma(basisdaten.getName(), basisdaten.getZusatzbezeichnung());
		return StringJoiner.joinWithCustomSeparator(" - ", nameZusatzbezeichnungFormatted, basisdaten.getKurzname());
	}
	
	public String formatNameZusatzbezeichnung(WvpBasisdaten basisdaten) {
		return StringJoiner.joinWithComma(basisdaten.getName(), basisdaten.getZusatzbezeichnung());
	}
	
	public String formatNameKurzname(WvpBasisdaten basisdaten) {
		return StringJoiner.joinWithCustomSeparator(" - ", basisdaten.getName(), basisdaten.getKurzname());
	}
	
	/**
	 * A blank name or short name is left out. With only a short name, the result starts with " (",
	 * as in " (ABC)".
	 */
	public String formatNameKurzname(WvpPolitischeGruppe politischeGruppe) {
		StringBuilder sb = new StringBuilder();

        if (StringUtils.isNotBlank(politischeGruppe.getName())) {
            sb.append(politischeGruppe.getName());
        }

        if (StringUtils.isNotBlank(politischeGruppe.getKurzname())) {
            sb.append(" (");
            sb.append(politischeGruppe.getKurzname());
            sb.append(")");
        }

        return sb.toString();
	}
	
	/**
	 * Reuses the name, addition and short-name format without change.
	 */
	public String formatVorbelegungBewerberKandidiertAuchFuer(WvpBasisdaten basisdaten) {
		return formatNameZusatzbezeichnungKurzname(basisdaten);
	}
}
