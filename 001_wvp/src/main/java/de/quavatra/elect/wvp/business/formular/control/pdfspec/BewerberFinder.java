/*
 * Resolves a WvpListenposition, and through its ids a WvpBewerber, by zero-based index. The flag
 * chooses the assembly's list instead of the proposal's list. An index past the end gives null
 * rather than an exception, and the Bewerber getters pass that null on without looking up an id.
 */
package de.quavatra.elect.wvp.business.formular.control.pdfspec;

import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.bewerber.WvpBewerber;
import de.quavatra.elect.wvp.model.bewerber.WvpListenposition;

import java.util.List;

public class BewerberFinder {
  public WvpBewerber getBewerberNachIndex(WvpAnwenderDaten daten, int index, boolean fuerAufstellungsversammlung) {
    WvpListenposition listenposition = getListenpositionNachIndex(daten, index, fuerAufstellungsversammlung);
    if (listenposition == null) {
      return null;
    }
    // A position can be found while its id matches no Bewerber; the result is then whatever
    // WvpAnwenderDatenUtil.findBewerberById returns.
    return getBewerberNachId(daten, listenposition.getBewerberId());
  }

  public WvpBewerber getErsatzbewerberNachIndex(WvpAnwenderDaten daten, int index, boolean fuerAufstellungsversammlung) {
    WvpListenposition listenposition = getListenpositionNachIndex(daten, index, fuerAufstellungsversammlung);
    if (listenposition == null) {
      return null;
    }
    // Same index lookup as getBewerberNachIndex, but it reads the position's ersatzbewerber id, so
    // the same index yields that position's substitute.
    return getBewerberNachId(daten, listenposition.getErsatzbewerberId());
  }

  public WvpListenposition getListenpositionNachIndex(WvpAnwenderDaten daten, int index, boolean fuerAufstellungsversammlung) {
    if (fuerAufstellungsversammlung) {
      return getAufstellungsversammlungListenpositionNachIndex(daten, index);
    }
    List<WvpListenposition> listenpositionen = daten.getListenpositionen();
    // For a list of 3, index 3 or more returns null; indexes 0 to 2 return an entry.
    if (listenpositionen.size() <= index) {
      return null;
    }
    return listenpositionen.get(index);
  }

  public WvpBewerber getBewerberNachId(WvpAnwenderDaten daten, String bewerberId) {
    return WvpAnwenderDatenUtil.findBewerberById(daten, bewerberId);
  }

  public WvpListenposition getAufstellungsversammlungListenpositionNachIndex(WvpAnwenderDaten daten, int index) {
    // Unlike the index functions in PdfFormSpec, nothing is filtered by ersatz art here, so the
    // index counts every position of the assembly list.
    if (daten.getAufstellungsversammlung().getListenpositionen().size() <= index) {
      return null;
    }
    return daten.getAufstellungsversammlung().getListenpositionen().get(index);
  }
}
