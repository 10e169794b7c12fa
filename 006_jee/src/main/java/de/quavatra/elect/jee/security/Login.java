/*
 * The persistent login account as AbstractPrincipal uses it: it supplies the primary key, user
 * name, tenant and lock state, and records login times, failed attempts and password changes.
 */
package de.quavatra.elect.jee.security;

import java.util.List;

public interface Login<PK> {

    PK getPk();

    void passwortErfolgreichGewechselt();

    void updateLastLoginTime();

    String getPasswort();

    String getSalt();

    void erfolgreicherLogin();

    void erhoeheFehlversucheUndSperre(long anzahlFehlversuche);

    void setPasswort(PasswordEncryptionService passwordEncryptionService, String passwortInClearText);

    String getBenutzerkennung();

    Long getMandantenNummer();

    @Deprecated
    List<String> getRollenAsStrings();

    boolean isGesperrt();

}
