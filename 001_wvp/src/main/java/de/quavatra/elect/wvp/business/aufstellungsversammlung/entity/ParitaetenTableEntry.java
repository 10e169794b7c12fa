/*
 * Holds one row of a table of women and men counts per category and optional subcategory. The
 * counts are not stored in the row: they are read and written through the supplied getter and
 * setter functions, so the row works directly on some external object. The row also keeps a cached
 * total. That total is recomputed at construction and after each set call, with null counts
 * treated as zero. The remaining methods pass through help message keys, the required flag and the
 * placeholder, and derive table layout values from whether a subcategory is present.
 */
package de.quavatra.elect.wvp.business.aufstellungsversammlung.entity;

import de.quavatra.elect.wvp.business.validation.control.ParitaetsangabenValidator.ParitaetsangabenAttribut;

import jakarta.annotation.Nullable;

import java.util.function.Consumer;
import java.util.function.Supplier;

import org.apache.commons.lang3.StringUtils;

public class ParitaetenTableEntry {

	private final int index;

	private final ParitaetsangabenAttribut paritaetsangabenAttributFrauen;
	private final ParitaetsangabenAttribut paritaetsangabenAttributMaenner;

	private final String kategorie;
	private final String subkategorie;

	private final Supplier<Integer> anzahlFrauenGetter;
	private final Consumer<Integer> anzahlFrauenSetter;
	private final Supplier<Integer> anzahlMaennerGetter;
	private final Consumer<Integer> anzahlMaennerSetter;
	/**
	 * Cached sum of both counts. It is refreshed only by aktualisiereAnzahlGesamt, so a count
	 * changed outside this row's setters leaves the total stale until the next set call.
	 */
	private int anzahlGesamt = 0;

	private final String kategorieHilfeTitleMsgKey;
	private final String kategorieHilfeTextMsgKey;
	private final String subkategorieHilfeTitleMsgKey;
	private final String subkategorieHilfeTextMsgKey;

	private final boolean required;

	private final String placeholder;

	public ParitaetenTableEntry(int index,
						 		ParitaetsangabenAttribut paritaetsangabenAttributFrauen,
						 		ParitaetsangabenAttribut paritaetsangabenAttributMaenner, String kategorie,
						 		String subkategorie, Supplier<Integer> anzahlFrauenGetter,
						 		Consumer<Integer> anzahlFrauenSetter, Supplier<Integer> anzahlMaennerGetter,
						 		Consumer<Integer> anzahlMaennerSetter,
						 		String kategorieHilfeTitleMsgKey, String kategorieHilfeTextMsgKey,
						 		String subkategorieHilfeTitleMsgKey, String subkategorieHilfeTextMsgKey) {
		// Delegates with required set to true and no placeholder.
		this(index, paritaetsangabenAttributFrauen, paritaetsangabenAttributMaenner, kategorie, subkategorie,
				anzahlFrauenGetter, anzahlFrauenSetter, anzahlMaennerGetter, anzahlMaennerSetter, kategorieHilfeTitleMsgKey,
				kategorieHilfeTextMsgKey, subkategorieHilfeTitleMsgKey, subkategorieHilfeTextMsgKey, true, null);
	}

	public ParitaetenTableEntry(int index,
						 		ParitaetsangabenAttribut paritaetsangabenAttributFrauen,
						 		ParitaetsangabenAttribut paritaetsangabenAttributMaenner, String kategorie,
						 		String subkategorie, Supplier<Integer> anzahlFrauenGetter,
						 		Consumer<Integer> anzahlFrauenSetter, Supplier<Integer> anzahlMaennerGetter,
						 		Consumer<Integer> anzahlMaennerSetter,
						 		String kategorieHilfeTitleMsgKey, String kategorieHilfeTextMsgKey,
						 		String subkategorieHilfeTitleMsgKey, String subkategorieHilfeTextMsgKey,
						 		boolean required, String placeholder) {
		super();
		this.index = index;
		this.paritaetsangabenAttributFrauen = paritaetsangabenAttributFrauen;
		this.paritaetsangabenAttributMaenner = paritaetsangabenAttributMaenner;
		this.kategorie = kategorie;
		this.subkategorie = subkategorie;
		this.anzahlFrauenGetter = anzahlFrauenGetter;
		this.anzahlFrauenSetter = anzahlFrauenSetter;
		this.anzahlMaennerGetter = anzahlMaennerGetter;
		this.anzahlMaennerSetter = anzahlMaennerSetter;
		this.kategorieHilfeTitleMsgKey = kategorieHilfeTitleMsgKey;
		this.kategorieHilfeTextMsgKey = kategorieHilfeTextMsgKey;
		this.subkategorieHilfeTitleMsgKey = subkategorieHilfeTitleMsgKey;
		this.subkategorieHilfeTextMsgKey = subkategorieHilfeTextMsgKey;
		this.required = required;
		this.placeholder = placeholder;
		// Runs last, after both getters are assigned, because it calls them. The getter functions
		// must therefore already return usable values during construction.
		aktualisiereAnzahlGesamt();
	}

	/**
	 * Bekomme die Reihen-Nummer.
	 *
	 * @return Die Reihen-Nummer.
	 */
	public int getIndex() {
		return index;
	}

	public ParitaetsangabenAttribut getParitaetsangabenAttributFrauen() {
		return paritaetsangabenAttributFrauen;
	}

	public ParitaetsangabenAttribut getParitaetsangabenAttributMaenner() {
		return paritaetsangabenAttributMaenner;
	}

	public String getKategorie() {
		return kategorie;
	}

	public String getSubkategorie() {
		return subkategorie;
	}

	@Nullable
	public Integer getAnzahlFrauen() {
		// Passes through the supplier's value unchanged, which may be null when no count has been
		// entered.
		return anzahlFrauenGetter.get();
	}

	public void setAnzahlFrauen(Integer anzahlFrauen) {
		anzahlFrauenSetter.accept(anzahlFrauen);
		// Recomputes the total after the write, so it reflects the value just set rather than the
		// previous one.
		aktualisiereAnzahlGesamt();
	}

	@Nullable
	public Integer getAnzahlMaenner() {
		return anzahlMaennerGetter.get();
	}

	public void setAnzahlMaenner(Integer anzahlMaenner) {
		anzahlMaennerSetter.accept(anzahlMaenner);
		aktualisiereAnzahlGesamt();
	}

	public int getAnzahlGesamt() {
		return anzahlGesamt;
	}

	private void setAnzahlGesamt(int anzahlGesamt) {
		this.anzahlGesamt = anzahlGesamt;
	}

	private void aktualisiereAnzahlGesamt() {
		// Null counts count as zero. For example, women 3 and men null gives a total of 3, and
		// both null gives 0.
		setAnzahlGesamt(fixNullToZero(getAnzahlFrauen()) + fixNullToZero(getAnzahlMaenner()));
	}

	private int fixNullToZero(Integer value) {
		if (value == null) {
			return 0;
		} else {
			return value;
		}
	}

	public String getKategorieHilfeTitleMsgKey() {
		return kategorieHilfeTitleMsgKey;
	}

	public String getKategorieHilfeTextMsgKey() {
		return kategorieHilfeTextMsgKey;
	}

	public String getSubkategorieHilfeTitleMsgKey() {
		return subkategorieHilfeTitleMsgKey;
	}

	public String getSubkategorieHilfeTextMsgKey() {
		return subkategorieHilfeTextMsgKey;
	}

	public String getKategorieColspan() {
		// Without a subcategory the category cell spans both columns: "2" for a blank subcategory,
		// otherwise "1".
		if(!isSubkategorieRendered()){
			return "2";
		}
		return "1";
	}

	public boolean isSubkategorieRendered(){
		// A null, empty or whitespace-only subcategory all count as blank, so none of them renders
		// a subcategory cell.
		return !StringUtils.isBlank(getSubkategorie());
	}

	public boolean isRequired() {
		return required;
	}

	public String getPlaceholder() {
		return placeholder;
	}

	public String getRowStyleClass() {
		// Returns the empty string for every row, so rows get no extra style class.
		return "";
	}

}
