/*
 * Customer identifiers as plain enum constants, with no fields or behavior of their own.
 */
package de.quavatra.elect.wvp.business.konfiguration.entity;

public enum WvpCustomer {

    WVP,
    DESTATIS_WVP_BTW,
    DESTATIS_WVP_EUW,
    KOM_BHV_WVP,
    KOM_BY_WVP,
    KOM_HAL_WVP,
    KOM_HB_WVP,
    KOM_HE_WVP,
    KOM_HH_WVP,
    KOM_MD_WVP,
    KOM_RP_WVP,
    KOM_SH_WVP,
    KOM_SL_WVP,
    KOM_SN_WVP,
    KOM_ST_WVP, // Sachsen Anhalt
    KOM_TEMPLATE_WVP,
    MUC_WVP,
    NL_WVP
}
