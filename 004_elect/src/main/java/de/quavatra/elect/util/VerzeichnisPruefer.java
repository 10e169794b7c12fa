/*
 * Classifies a path as missing, not a directory, or a directory, and returns a VerzeichnisStatus.
 * The first method checks only existence and type, and reports EXISTIERT_UND_BESCHREIBBAR for any
 * directory. The second method probes writability by creating and then deleting a randomly named
 * file inside the directory.
 */
package de.quavatra.elect.util;

import java.io.File;

/**
 * Tests whether a given directory exists. And, optional, also tests whether the given directory is writable. This will
 * only test the first level of the directory.
 */
public class VerzeichnisPruefer {

    public static VerzeichnisStatus testeVerzeichnisExistiert(String pfad) {
        File f = new File(pfad);
        if (f.exists()) {
            if (f.isDirectory()) {
                return VerzeichnisStatus.EXISTIERT_UND_BESCHREIBBAR;
            } else {
                return VerzeichnisStatus.KEIN_VERZEICHNIS;
            }
        } else {
            return VerzeichnisStatus.EXISTIERT_NICHT;
        }
    }

    public static VerzeichnisStatus testeVerzeichnisExistiertUndIstBeschreibbar(String pfad) {
        File f = new File(pfad);
        if (f.exists()) {
            if (f.isDirectory()) {
                try {
                    // The random suffix makes a clash with an existing file unlikely. Only a
                    // thrown exception leads to NICHT_BESCHREIBBAR.
                    File test = new File(f.getAbsolutePath() + File.separator + "DUMMY" + ElectRandom.getRandom().nextDouble());
                    test.createNewFile();
                    test.delete();
                } catch (Exception e) {
                    return VerzeichnisStatus.NICHT_BESCHREIBBAR;
                }
                return VerzeichnisStatus.EXISTIERT_UND_BESCHREIBBAR;
            } else {
                return VerzeichnisStatus.KEIN_VERZEICHNIS;
            }
        } else {
            return VerzeichnisStatus.EXISTIERT_NICHT;
        }
    }

}
