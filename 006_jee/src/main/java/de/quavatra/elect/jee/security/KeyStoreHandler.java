/*
 * Loads, creates, saves and fills Java KeyStore objects, and checks whether a keystore file holds
 * any entries. Each method receives the keystore, path, password and type from the caller, and no
 * state is kept between calls. PKCS12 is used when the check is given no type.
 */
package de.quavatra.elect.jee.security;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KeyStoreHandler {

    private static final Logger LOG = LoggerFactory.getLogger(KeyStoreHandler.class);

    public static final String DEFAULT_KEYSTORE_TYPE = "PKCS12";

    /**
     * Deletes any entry under the alias before parsing the stream, so if parsing fails the alias
     * is left with no entry. The stream must contain an X.509 certificate.
     */
    public void importRootCertificate(KeyStore keyStore, InputStream is, String alias) throws IOException, CertificateException, KeyStoreException {
        keyStore.deleteEntry(alias); // vorhandenen Eintrag mit gleichem Alias entfernen
        CertificateFactory cf = CertificateFactory.getInstance("X.509");

        Certificate certificate = cf.generateCertificate(is);
        keyStore.setCertificateEntry(alias, certificate);
    }

    /**
     * Overwrites the file at the path with the keystore, protected by the password; a null
     * password fails with a NullPointerException.
     */
    public void saveKeyStore(KeyStore keyStore, String keyStorePath, String keyStorePassword)
            throws KeyStoreException, IOException, NoSuchAlgorithmException, CertificateException {
        try (FileOutputStream out = new FileOutputStream(keyStorePath)) {
            keyStore.store(out, keyStorePassword.toCharArray());
        }
    }

    public void loadKeyStore(String keyStoreType, String keyStorePassword, InputStream inputStream)
            throws KeyStoreException, CertificateException, IOException, NoSuchAlgorithmException {
        KeyStore keyStore = KeyStore.getInstance(keyStoreType);
        keyStore.load(inputStream, keyStorePassword.toCharArray());
    }

    /**
     * An existing file is loaded with the password. Otherwise load(null, null) creates an empty
     * keystore and writes it to the path at once, so the file exists after the call.
     */
    public KeyStore loadOrCreateKeyStore(String keyStorePath, String keyStorePassword, String keyStoreType)
            throws KeyStoreException, IOException, CertificateException, NoSuchAlgorithmException {
        File file = new File(keyStorePath);
        KeyStore keyStore = KeyStore.getInstance(keyStoreType);
        if (file.exists()) {
            try (FileInputStream stream = new FileInputStream(file)) {
                keyStore.load(stream, keyStorePassword.toCharArray());
            }
        } else {
            keyStore.load(null, null);
            try (FileOutputStream stream = new FileOutputStream(file)) {
                keyStore.store(stream, keyStorePassword.toCharArray());
            }
        }
        return keyStore;
    }

    /**
     * KeyStore.load replaces whatever the given keystore held with the contents of the stream,
     * read with this password.
     */
    public void importPrivatzertifikat(KeyStore keyStore, InputStream inputStream, String password)
            throws IOException, CertificateException, NoSuchAlgorithmException {
        keyStore.load(inputStream, password.toCharArray());
    }

    /**
     * A blank path or password gives false, and a blank type falls back to PKCS12. The file must
     * already exist, so only the loading branch of loadOrCreateKeyStore is reached here. Any load
     * error is logged and reported as false.
     */
    public boolean isKeyStoreVorhandenUndNichtLeer(String keyStoreLocation, String keyStorePassword, String keyStoreType) {
        if (StringUtils.isBlank(keyStoreLocation) || StringUtils.isBlank(keyStorePassword)) {
            return false;
        }

        if (StringUtils.isBlank(keyStoreType)) {
            keyStoreType = DEFAULT_KEYSTORE_TYPE;
        }

        if (!(new File(keyStoreLocation).exists())) {
            LOG.warn("JVM-KeyStore existiert nicht.");
            return false;
        }

        KeyStore keyStore;
        try {
            keyStore = this.loadOrCreateKeyStore(keyStoreLocation, keyStorePassword, keyStoreType);
            return keyStore.size() > 0;
        } catch (Exception e) {
            LOG.warn("JVM-KeyStore konnte nicht zugegriffen werden." + e.getMessage(), e);
            return false;
        }
    }
}
