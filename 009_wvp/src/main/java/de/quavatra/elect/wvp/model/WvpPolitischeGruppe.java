/*
 * Models a political group by name, short name, kind and the id of the registering person data.
 * The setter replaces a null kind with UNBEKANNT. The getter translates the deprecated kinds
 * ORGANISIERT and NICHT_ORGANISIERT to PARTEI and EINZELBEWERBER. isBlank treats the group as
 * empty only when all three texts are blank and the kind is unknown.
 */
package de.quavatra.elect.wvp.model;

import org.apache.commons.lang3.StringUtils;

public class WvpPolitischeGruppe extends AbstractWvpEntity {

  private String name;
  private String kurzname;
  private WvpPolitischeGruppeArt politischeGruppeArt = WvpPolitischeGruppeArt.UNBEKANNT;
  private String registrierendePersonendatenId;

  public boolean isNotBlank() {
    return !isBlank();
  }

  public boolean isBlank() {
    // die Art der politischen Gruppe wird ebenfalls berücksichtigt
    return StringUtils.isAllBlank(
        getName(), getKurzname(), getRegistrierendePersonendatenId())
        && (politischeGruppeArt == null || politischeGruppeArt.isEmpty());
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getKurzname() {
    return kurzname;
  }

  public void setKurzname(String kurzname) {
    this.kurzname = kurzname;
  }

  public WvpPolitischeGruppeArt getPolitischeGruppeArt() {
    // Callers never see the deprecated kinds: ORGANISIERT is reported as PARTEI and
    // NICHT_ORGANISIERT as EINZELBEWERBER, while the stored field keeps the old value.
    if (WvpPolitischeGruppeArt.ORGANISIERT.equals(politischeGruppeArt)) {
      return WvpPolitischeGruppeArt.PARTEI;
    } else if (WvpPolitischeGruppeArt.NICHT_ORGANISIERT.equals(politischeGruppeArt)) {
      return WvpPolitischeGruppeArt.EINZELBEWERBER;
    } else {
      return politischeGruppeArt;
    }
  }

  public void setPolitischeGruppeArt(WvpPolitischeGruppeArt politischeGruppeArt) {
    // Keeps the field non-null, so isBlank and the getter normally see a real constant.
    this.politischeGruppeArt =
        politischeGruppeArt == null ? WvpPolitischeGruppeArt.UNBEKANNT : politischeGruppeArt;
  }

  public String getRegistrierendePersonendatenId() {
    return registrierendePersonendatenId;
  }

  public void setRegistrierendePersonendatenId(String registrierendePersonendatenId) {
    this.registrierendePersonendatenId = registrierendePersonendatenId;
  }

}
