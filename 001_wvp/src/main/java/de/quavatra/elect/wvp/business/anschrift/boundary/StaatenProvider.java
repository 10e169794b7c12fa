package de.quavatra.elect.wvp.business.anschrift.boundary;

import de.quavatra.elect.wvp.model.WvpStaat;
import de.quavatra.elect.wvp.model.WvpStaatEntity;

import jakarta.enterprise.context.ApplicationScoped;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

import org.apache.commons.lang3.StringUtils;

/**
 * Liefert die Staaten der Anwendung. Sie werden aus den Ländercodes (ISO3166Alpha2) von {@link WvpStaat} gebildet,
 * die Namen liefert die deutsche Ländernamen-Übersetzung des JDK. Default-Staat ist Deutschland (beides überschreibbar).
 */
@ApplicationScoped
public class StaatenProvider implements Serializable {

    /**
     * The list is built once, while this class is being constructed. Overrides of
     * getSpracheDerNamen and isDefaultStaat therefore run before any subclass field is
     * initialized, so they must not read such fields.
     */
    private final List<WvpStaatEntity> staaten = Arrays.stream(WvpStaat.values()).map(this::erzeugeStaatEntity).toList();

    private WvpStaatEntity erzeugeStaatEntity(final WvpStaat staat) {
        String name = Locale.of("", staat.getIso3166Alpha2()).getDisplayCountry(getSpracheDerNamen());
        // getDisplayCountry returns the code itself when the JDK has no name for it. In that case
        // the constant name is used instead, so TIBET becomes "Tibet".
        if (name.equals(staat.getIso3166Alpha2())) {
            // kein ISO-Code, z.B. TIBET
            name = StringUtils.capitalize(staat.name().toLowerCase(Locale.GERMAN));
        }
        final WvpStaatEntity staatEntity = new WvpStaatEntity();
        staatEntity.setNameStaat(name);
        // Bezeichnungen der Staatsangehörigkeiten liegen nicht vor, daher gilt der Name des Staates
        staatEntity.setNameStaatsangehoerigkeit(name);
        staatEntity.setIso3166Alpha2(staat.getIso3166Alpha2());
        staatEntity.setEuStaat(staat.isEuStaat());
        staatEntity.setDefaultStaat(isDefaultStaat(staat));
        return staatEntity;
    }

    /** Sprache der Staatennamen (Kunden mit anderer Sprache überschreiben). */
    protected Locale getSpracheDerNamen() {
        return Locale.GERMAN;
    }

    /** Default-Staat der Anschriften (Kunden in einem anderen Staat überschreiben). */
    protected boolean isDefaultStaat(final WvpStaat staat) {
        return staat.isDeutschland();
    }

    public List<WvpStaatEntity> getStaaten() {
        return staaten;
    }

    public WvpStaatEntity getDefaultStaat() {
        // If isDefaultStaat matches several staaten, the first in WvpStaat order wins. If it
        // matches none, this returns null and getDefaultStaatIso3166Alpha2 throws a
        // NullPointerException.
        return staaten.stream().filter(WvpStaatEntity::isDefaultStaat).findFirst().orElse(null);
    }

    public String getDefaultStaatIso3166Alpha2() {
        return getDefaultStaat().getIso3166Alpha2();
    }

    public WvpStaatEntity getStaatByNameStaat(final String nameStaat) {
        return findeStaat(WvpStaatEntity::getNameStaat, nameStaat);
    }

    public WvpStaatEntity getStaatByNameStaatsangehoerigkeit(final String nameStaatsangehoerigkeit) {
        return findeStaat(WvpStaatEntity::getNameStaatsangehoerigkeit, nameStaatsangehoerigkeit);
    }

    public WvpStaatEntity getStaatByIso3166Alpha2(final String iso3166Alpha2) {
        return findeStaat(WvpStaatEntity::getIso3166Alpha2, iso3166Alpha2);
    }

    private WvpStaatEntity findeStaat(final Function<WvpStaatEntity, String> attribut, final String wert) {
        // Matching is exact and case-sensitive, and the first hit in WvpStaat order wins. A null
        // wert finds nothing and returns null. Staat and Staatsangehörigkeit carry the same name,
        // so both name lookups return the same entry.
        return staaten.stream().filter(staat -> attribut.apply(staat).equals(wert)).findFirst().orElse(null);
    }
}
