/*
 * Binds one xNL name line: the element text goes to content and the optional NameType attribute
 * goes to nameType. For example, <NameLine NameType="t">abc</NameLine> gives content "abc" and
 * nameType "t".
 */
package de.quavatra.wahl.wus.oasis.eml.external.xnl;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NameLineType", propOrder = { "content" })
public class NameLineType {

  @XmlValue
  protected String content;
  @XmlAttribute(name = "NameType")
  protected String nameType;

  public String getContent() {
    return content;
  }

  public void setContent(String value) {
    this.content = value;
  }

  public String getNameType() {
    return nameType;
  }

  public void setNameType(String value) {
    this.nameType = value;
  }

}
