/*
 * Wraps a FacesMessage so messages can be compared and tested for equality by content: severity
 * first, then summary, then detail, with both texts ordered by DEFAULT_STRING_COMPARATOR. The
 * wrapped message is dereferenced in every comparison and in hashCode, so it must not be null.
 * equals accepts either another wrapper or a bare FacesMessage, and treats any pair that compares
 * to 0 as equal.
 */
package de.quavatra.elect.jee.faces;

import de.quavatra.elect.util.CaseAndDiacriticIgnoringComparator;

import jakarta.faces.application.FacesMessage;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

/**
 * Diese Wrapper-Klasse f&uuml;r {@link FacesMessage}s erm&ouml;glicht einerseits ein {@code equals} gem&auml;&szlig; des Inhalts, nicht der
 * Objektreferenz. Andererseits ist sie durch das {@link Comparable} in der Anzeigereihenfolge &uuml;ber sich geordnet darf also nicht
 * {@code null} sein.
 */
public class FacesMessageComparable implements Comparable<FacesMessage>, Serializable {

  private static final long serialVersionUID = 1L;

  private static final Comparator<String> DEFAULT_STRING_COMPARATOR = CaseAndDiacriticIgnoringComparator.DEFAULT_INSTANCE;

  private final FacesMessage facesMessage;

  public FacesMessageComparable(FacesMessage facesMessage) {
    this.facesMessage = facesMessage;
  }

  public int compareTo(FacesMessageComparable another) {
    // Unwraps the other wrapper, so a null argument throws here and never reaches the null branch
    // of compareTo(FacesMessage).
    return compareTo(another.facesMessage);
  }

  @Override
  public int compareTo(FacesMessage another) {
    if ( Objects.nonNull(another) ) {
      int comparedBySeverity = compare(facesMessage.getSeverity(), another.getSeverity());

      if ( comparedBySeverity == 0 ) {
        int comparedBySummary = compare(facesMessage.getSummary(), another.getSummary());

        if ( comparedBySummary == 0 ) {
          return DEFAULT_STRING_COMPARATOR.compare(facesMessage.getDetail(), another.getDetail());
        }
        else {
          return comparedBySummary;
        }
      }
      else {
        return comparedBySeverity;
      }
    }
    else {
      // Returning -1 for a null message puts this message before it, so null sorts last.
      return -1;
    }
  }

  private int compare(FacesMessage.Severity one, FacesMessage.Severity another) {
    if ( Objects.nonNull(one) && Objects.nonNull(another) ) {
      return one.compareTo(another);
    }
    else {
      // A null severity sorts before any set severity, and two null severities count as equal.
      if ( Objects.isNull(one) ) {
        if ( Objects.isNull(another) ) {
          return 0;
        }
        else {
          return -1;
        }
      }
      else {
        return 1;
      }
    }
  }

  private int compare(String one, String another) {
    return DEFAULT_STRING_COMPARATOR.compare(one, another);
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // Only severity feeds the hash. Messages that equals treats as equal share a severity, so
    // their hashes match, while messages that differ only in summary or detail simply collide.
    result = prime * result + (Objects.isNull(facesMessage.getSeverity()) ? 0 : facesMessage.getSeverity().hashCode());
    return result;
  }

  @Override
  public boolean equals(Object object) {
    if ( this == object ) {
      return true;
    }
    else {
      if ( object instanceof FacesMessageComparable ) {
        return compareTo((FacesMessageComparable)object) == 0;
      }
      else {
        if ( object instanceof FacesMessage ) {
          return compareTo((FacesMessage)object) == 0;
        }
        else {
          return false;
        }
      }
    }
  }
}
