package de.quavatra.elect.wvp.business.konfiguration.entity;

import java.io.File;

public enum WvpKonfigurationWert {

    IP_LOGGEN_AKTIVIEREN(Boolean.FALSE.toString()), // IP-Adressen werden nicht protokolliert.
    IP_ANONYMISIEREN(Boolean.TRUE.toString()), //IP-Adressen werden anonymisiert
    SESSION_COOKIE_SECURE(Boolean.TRUE.toString()), //Setzt das Secure-Flag am Session-Cookie. In DEV-Umgebungen kann die Konfigurationsoption gesetzt werden, um
                                                    //die Webseite auch über einen HTTP (nicht: HTTPS) Zugriff zu erreichen.
    OFFLINE_MODE(Boolean.FALSE.toString()), // Konfigurations-Option um die WVP in den Offline-Betrieb zu setzen, um z.B. Wartungsarbeiten durchführen zu können.

    SERVER_URL(null), // Adresse des Servers (z.B. https://wvp.example.de) für die Bestätigungslinks in E-Mails. Ohne sie gilt die
                      // Adresse, unter der der Server die Anfrage angenommen hat, nie der Host-Header der Anfrage.

    ALLOW_TFA(Boolean.FALSE.toString()),

    FORCE_TFA(Boolean.FALSE.toString()),

    /**
     * <table summary="">
     * <tr><th>Konfiguration</th><th>Beschreibung des Ladens</th></tr>
     * <tr><td>DEAKTIVIERT</td><td>Deaktiviert das Nachladen von ext. Ressourcen.</td></tr>
     * <tr><td>ALLE</td><td>Erlaubt das nachladen von allen ext. Ressourcen.</td></tr>
     * <tr><td>IMPRESSUM_DATENSCHUTZ</td><td>Erlaubt das nachladen der Impressums- und Datenschutzressourcen.</td></tr>
     * <tr><td>IMPRESSUM_DATENSCHUTZ_URL</td><td>Aktiviert Knöpfe, um externe Impressums/Datenschutz-Ressource zu laden.</td></tr>
     * <tr><td>FORMULARE</td><td>Erlaubt das Nachladen von ext. Frontend-Ressourcen, aber nicht das der Impressums/Datenschutz Ressourcen.</td></tr>
     * </table>
     *
     */
    EXTERNE_RESSOURCEN(WvpExterneRessourcenArt.DEAKTIVIERT.name()),

    ABLAGEVERZEICHNIS(null) {
        @Override
        public String getDefaultValue(String customerDefaultDirectory) {
            return String.join(File.separator, System.getProperty("user.home"), "elect", customerDefaultDirectory, "anwender");
        }
    },

    ZERTIFIKAT(null) {
        @Override
        public String getDefaultValue(String customerDefaultDirectory) {
            return String.join(File.separator, System.getProperty("user.home"), "elect", customerDefaultDirectory, "zertifikat", "wvpcert.crt");
        }
    },

    RESSOURCENVERZEICHNIS(null) {
        @Override
        public String getDefaultValue(String customerDefaultDirectory) {
            return String.join(File.separator, System.getProperty("user.home"), "elect", customerDefaultDirectory, "resources");
        }
    },

    TFA_TOTP_SECRET_LENGTH("32"), //Der Wert 32 gibt 160 Bits an.

    TFA_TOTP_SYSTEM_NAME(null), //Wert, welcher als Systembezeichnung verwendet werden soll.

    TFA_TOTP_ZUSATZZEITSCHLITZE("1"), //Anzahl an Zeitschlitzen zusätzlich zum aktuellen Zeitpunkt, welche geprüft werden.
                                      //Ein Slot wird standardmäßig alle 30 Sekunden gewechselt. Wenn die Standardabweichung der
                                      //Zeitverschiebung größer ist, müssen weitere Slots einbezogen werden. (Wert größer 0)

    LIBREOFFICE_PATH("") {
        //Systemeigenschaft, welche Pfad zum Starten von LibreOffice angibt
        @Override
        public String getSystemProperty() {
            return "de.votegroup.elect.installer.libreoffice.path";
        }
    },

    LIBREOFFICE_PORTS("21021") {
        //Systemeigenschaft, welche die Ports zum Starten von LibreOffice angibt
        @Override
        public String getSystemProperty() {
            return "de.votegroup.elect.libreoffice.ports";
        }
    },

    TEMP_DIR("") {
        //Systemeigenschaft, welche das temp Verzeichnis für alle Device Components angibt
        @Override
        public String getSystemProperty() {
            return "de.votegroup.elect.temp.dir";
        }
    },

    LIBREOFFICE_TEMPLATE_PROFILE_DIR("") {
        //Systemeigenschaft, welche den Pfad des Templates für das Profil-Verzeichnis von LibreOffice angibt
        @Override
        public String getSystemProperty() {
            return "de.votegroup.elect.libreoffice.template.profile.dir";
        }
    },

    LIBREOFFICE_KILL_EXISTING_PROCESS(Boolean.TRUE.toString()) {
        //Systemeigenschaft, welche angibt, ob vor dem Start von LibreOffice ein existierender Prozess gekillt werden soll
        @Override
        public String getSystemProperty() {
            return "de.votegroup.elect.libreoffice.kill.existing.process";
        }
    },

    LIBREOFFICE_DISABLE_OPENGL(Boolean.TRUE.toString()) {
        //Systemeigenschaft, welche angibt, ob opengl deaktiviert (true) werden soll
        @Override
        public String getSystemProperty() {
            return "de.votegroup.elect.libreoffice.disable.opengl";
        }
    },

    LIBREOFFICE_FAIL_FAST(Boolean.TRUE.toString()) {
        //Systemeigenschaft, welche angibt, ob eine RuntimeException geworfen werden soll, wenn LibreOffice nach dem Retry immer noch nicht funktioniert.
        @Override
        public String getSystemProperty() {
            return "de.votegroup.elect.libreoffice.fail.fast";
        }
    },

    LIBREOFFICE_MAX_TASKS_PER_PROCESS("50") {
        //Maximale Anzahl an Tasks pro Libre Office Prozess
        @Override
        public String getSystemProperty() {
            return "de.votegroup.elect.libreoffice.max.tasks.per.process";
        }
    },

    LIBREOFFICE_PROCESS_TIMEOUT_IN_MS("30000") {
        //Timeout für den Start eines Libre Office Prozesses
        @Override
        public String getSystemProperty() {
            return "de.votegroup.elect.libreoffice.process.timeout.in.ms";
        }
    },

    LIBREOFFICE_PROCESS_RETRY_INTERVAL_IN_MS("250") {
        //Intervall zwischen den Versuchen, einen Libre Office Prozess zu erreichen
        @Override
        public String getSystemProperty() {
            return "de.votegroup.elect.libreoffice.process.retry.interval.in.ms";
        }
    },

    LIBREOFFICE_TASK_EXECUTION_TIMEOUT_IN_MS("120000") {
        //Zeit die auf das Ergebnis (Result) eines Tasks gewartet wird
        @Override
        public String getSystemProperty() {
            return "de.votegroup.elect.libreoffice.task.execution.timeout.in.ms";
        }
    },

    LIBREOFFICE_TASK_QUEUE_TIMEOUT_IN_MS("300000") {
        //Timeout um einen neuen Task in die Libre Office Prozessqueue einzufügen.
        @Override
        public String getSystemProperty() {
            return "de.votegroup.elect.libreoffice.task.queue.timeout.in.ms";
        }
    },

    LIBREOFFICE_ANZAHL_RETRIES("1") {
        //Anzahl an Retries beim Starten von LibreOffice
        @Override
        public String getSystemProperty() {
            return "de.votegroup.elect.libreoffice.anzahl.retries";
        }
    };

    private final String defaultValue;

    private WvpKonfigurationWert(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getDefaultValue(String customerDefaultDirectory) {
        return defaultValue;
    }

    public String getSystemProperty() {
        return "elect.wvp." + this.name().replace('_', '.').toLowerCase();
    }

    public static void main(String[] args) {
        for (final WvpKonfigurationWert value : values()) {
            System.out.println(value + " = " + value.getSystemProperty());
        }
    }

}
