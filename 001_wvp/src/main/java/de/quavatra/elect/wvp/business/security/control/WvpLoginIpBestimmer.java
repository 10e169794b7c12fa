/*
 * Specialises the framework's login IP lookup so that, depending on configuration, IP data is
 * either not determined at all or replaced by salted hashes. With IP logging off it returns
 * IpHostname.UNBEKANNT. With it on, it takes the base-class result and, if anonymisation is also
 * on, hashes all four of its fields. getIpAdresseAusRequest calls the base lookup directly and so
 * bypasses both settings.
 */
package de.quavatra.elect.wvp.business.security.control;

import de.quavatra.elect.jee.security.IpHostname;
import de.quavatra.elect.jee.security.LoginIpBestimmer;
import de.quavatra.elect.wvp.business.konfiguration.boundary.WvpKonfiguration;

import jakarta.enterprise.inject.Specializes;
import jakarta.inject.Inject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link WvpLoginIpBestimmer} bestimmt IP-Adresse aus Request und anonymisiert diese, wenn aktiviert.
 *
 * @see WvpKonfiguration#isIpLoggen()
 * @see WvpKonfiguration#isIpAnonymisieren()
 */
@Specializes
public class WvpLoginIpBestimmer extends LoginIpBestimmer {

	private static final String HASH_ALGORITHM = "MD5";
	/**
	 * Random bytes created once when the class loads. All hashes in one run share this salt, so
	 * the same address maps to the same value until a restart and to a different value after it.
	 */
	private static final byte[] SALT = erzeugeSalt();
	private static final Logger LOG = LoggerFactory.getLogger(WvpLoginIpBestimmer.class);

	@Inject
	private transient WvpKonfiguration wvpKonfiguration;

	@Override
	public IpHostname bestimmeIpAdresseAusRequest() {
		if (wvpKonfiguration.isIpLoggen()) {
			IpHostname ipHostname = super.bestimmeIpAdresseAusRequest();
			if (wvpKonfiguration.isIpAnonymisieren()) {
				ipHostname = new IpHostname(anonymisiere(ipHostname.getIp()),
						anonymisiere(ipHostname.getHostname()),
						anonymisiere(ipHostname.getIpRemoteAddr()),
						anonymisiere(ipHostname.getHostnameRemoteAddr()));
			}
			return ipHostname;
		}
		LOG.info("IP-Bestimmung deaktiviert");
		return IpHostname.UNBEKANNT;
	}

	/**
	 * Feeds the salt first, then the UTF-8 bytes of the value, so the result is a 32-character
	 * lowercase hex string from the 16-byte digest. If the algorithm is unavailable, it falls back
	 * to the decimal String.hashCode of the plain value.
	 */
	private String anonymisiere(String value) {
		try {
			MessageDigest md;
			md = MessageDigest.getInstance(HASH_ALGORITHM);
			md.update(SALT);
			return bytesToHex(md.digest(value.getBytes(StandardCharsets.UTF_8)));
		} catch (NoSuchAlgorithmException e) {
			LOG.warn("Algorithmus zum Hashen von IP-Adressen nicht gefunden: " + HASH_ALGORITHM);
			return String.valueOf(value.hashCode());
		}

	}

	private static byte[] erzeugeSalt() {
		byte[] salt = new byte[16];
		new SecureRandom().nextBytes(salt);
		return salt;
	}

	/**
	 * Writes two hex digits per byte, with negative bytes printed as unsigned: byte 10 gives "0a"
	 * and byte -1 gives "ff".
	 */
	private static String bytesToHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			sb.append(String.format("%02x", b));
		}
		return sb.toString();
	}

	public IpHostname getIpAdresseAusRequest() {
		return super.bestimmeIpAdresseAusRequest(false);
	}
}
