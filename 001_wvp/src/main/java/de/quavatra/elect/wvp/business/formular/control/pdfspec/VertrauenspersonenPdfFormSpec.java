package de.quavatra.elect.wvp.business.formular.control.pdfspec;

import de.quavatra.elect.wvp.business.formular.entity.PdfFileRessource;
import de.quavatra.elect.wvp.business.model.control.WvpAnwenderDatenUtil;
import de.quavatra.elect.wvp.model.WvpAnwenderDaten;
import de.quavatra.elect.wvp.model.WvpPersonendaten;
import de.quavatra.elect.wvp.model.WvpVertrauensperson;
import de.quavatra.elect.wvp.model.WvpVertrauenspersonArt;

import java.util.List;

public class VertrauenspersonenPdfFormSpec extends PdfFormSpec {

    public VertrauenspersonenPdfFormSpec(PdfFileRessource pdfFileRessource) {
        super(pdfFileRessource);
    }

    protected WvpVertrauensperson getVertrauensperson(WvpAnwenderDaten daten) {
        return ensureNotNull(WvpAnwenderDatenUtil.findVertrauensperson(getAlleVertrauenspersonen(daten)));
    }

    protected WvpVertrauensperson getStellvertretendeVertrauensperson(WvpAnwenderDaten daten) {
        return ensureNotNull(WvpAnwenderDatenUtil.findErsteStellvertretendeVertrauensperson(getAlleVertrauenspersonen(daten)));
    }

    protected WvpVertrauensperson getErsatzVertrauensperson(WvpAnwenderDaten daten) {
        return ensureNotNull(WvpAnwenderDatenUtil.findErsatzVertrauenspersonen(getAlleVertrauenspersonen(daten)).stream().findFirst().orElse(null));
    }

    protected WvpVertrauensperson getErsatzStellvertretendeVertrauensperson(WvpAnwenderDaten daten) {
        return ensureNotNull(WvpAnwenderDatenUtil.findErsatzStellvertretendeVertrauenspersonen(getAlleVertrauenspersonen(daten)).stream().findFirst().orElse(null));
    }

    protected List<WvpVertrauensperson> getStellvertretendeVertrauenspersonen(WvpAnwenderDaten daten) {
        return WvpAnwenderDatenUtil.findStellvertretendeVertrauenspersonen(getAlleVertrauenspersonen(daten));
    }

    protected List<WvpVertrauensperson> getAlleVertrauenspersonen(WvpAnwenderDaten daten) {
        return daten.getVertrauenspersonen();
    }

    protected static WvpVertrauensperson ensureNotNull(WvpVertrauensperson vertrauensperson) {
        if (vertrauensperson == null) {
            return new WvpVertrauensperson(new WvpPersonendaten(), WvpVertrauenspersonArt.VERTRAUENSPERSON);
        }
        return vertrauensperson;
    }
}
