/*
 * Picks the election leader for the current user's fixed election area: a direct nomination is
 * served by the district provider, any other by the state provider, each through its
 * getWahlleiterByGebiet.
 */
package de.quavatra.elect.wvp.business.wahlleiter.boundary;

import de.quavatra.elect.wvp.business.security.control.LoginUtil;
import de.quavatra.elect.wvp.business.wahl.boundary.WahlDAO;
import de.quavatra.elect.wvp.business.wahlleiter.entity.Wahlleiter;
import de.quavatra.elect.wvp.model.WvpGebiet;

import jakarta.annotation.Nullable;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.io.Serializable;
import java.util.Optional;

@Named(WahlleiterErmittler.COMPONENT_NAME)
public class WahlleiterErmittler implements Serializable {
    public static final String COMPONENT_NAME = "wahlleiterErmittler";
    @Inject
    private transient LoginUtil loginUtil;
    @Inject
    protected transient WahlDAO wahlDAO;
    @Inject
    private transient LandeswahlleiterProvider landeswahlleiterProvider;
    @Inject
    protected transient KreiswahlleiterProvider kreiswahlleiterProvider;

    @Nullable
    public Wahlleiter getWahlleiter() {
        // Only a logged-in user outside a transient view gets a leader; otherwise null is returned
        // without touching WahlDAO.
        if (!loginUtil.isTransientView() && loginUtil.isLoggedIn()) {
            return getWahlleiter(wahlDAO.getFestgelegtesWahlgebiet(), wahlDAO.isDirektwahlvorschlag());
        } else {
            return null;
        }
    }

    @Nullable
    public Wahlleiter getWahlleiter(final WvpGebiet festgelegtesWahlgebiet, final boolean direktwahlvorschlag) {
        // A null area yields null without asking either provider; the chosen provider may itself
        // return null.
        return Optional.ofNullable(festgelegtesWahlgebiet) //
                .map(gebiet -> {
                    if (direktwahlvorschlag) {
                        return this.kreiswahlleiterProvider.getWahlleiterByGebiet(gebiet);
                    } else {
                        return this.landeswahlleiterProvider.getWahlleiterByGebiet(gebiet);
                    }
                }).orElse(null);
    }
}
