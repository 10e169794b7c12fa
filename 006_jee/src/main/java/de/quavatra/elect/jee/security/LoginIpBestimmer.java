/*
 * Works out the client address of the current request, preferring forwarding headers over the
 * socket address. The public entry point takes the current FacesContext. bestimmeIpAdresse copies
 * all request headers into a map and tries three headers in turn: the one named by the system
 * property, then X-Real-IP, then X-Forwarded-For. The first non-blank value wins; if none is
 * found, the remote address and remote host are used. Exceptions are logged and turned into
 * IpHostname.UNBEKANNT, so callers never see them.
 */
package de.quavatra.elect.jee.security;

import jakarta.faces.context.FacesContext;
import jakarta.servlet.http.HttpServletRequest;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoginIpBestimmer implements Serializable {
	public static final String HEADER_KEY_X_REAL_IP = "X-Real-IP";
	public static final String HEADER_KEY_X_FORWARDED_FOR = "X-Forwarded-For";
	public static final String HEADER_KEY_SYS_PROPERTY = "ip.header.forward.key";
	private static final Logger LOG = LoggerFactory
			.getLogger(LoginIpBestimmer.class);
	private static final long serialVersionUID = 1L;

	public IpHostname bestimmeIpAdresseAusRequest() {
		return bestimmeIpAdresseAusRequest(false);
	}

	/**
	 * Outside a faces request getCurrentInstance() returns null; the resulting
	 * NullPointerException is caught inside bestimmeIpAdresse, which then returns UNBEKANNT.
	 */
	protected IpHostname bestimmeIpAdresseAusRequest(boolean schreibeErmittelteAdresseInLog) {
		try {
			return bestimmeIpAdresse(FacesContext.getCurrentInstance(),
					schreibeErmittelteAdresseInLog);
		} catch (Exception ex) {
			LOG.warn("IP-Adresse kann nicht ermittelt werden");
			return IpHostname.UNBEKANNT;
		}
	}

	public IpHostname bestimmeIpAdresse(FacesContext facesContext, boolean schreibeErmittelteAdresseInLog) {
		try {
			HttpServletRequest request = (HttpServletRequest) facesContext.getExternalContext().getRequest();

			// UNBEKANNT acts as the "no usable header" marker, so the header lookup must return
			// exactly that constant, compared with equals, before the socket fallback is used.
			IpHostname result = bestimmeAusForwardParametern(
					request, schreibeErmittelteAdresseInLog,
					request.getRemoteAddr(), request.getRemoteHost());
			if (!IpHostname.UNBEKANNT.equals(result)) {
				return result;
			}

			// With no forwarding header, the reported pair and the socket pair are the same
			// values, so both halves repeat getRemoteAddr and getRemoteHost.
			IpHostname ipHostname = new IpHostname(request.getRemoteAddr(),
					request.getRemoteHost(), request.getRemoteAddr(),
					request.getRemoteHost());
			if (schreibeErmittelteAdresseInLog) {
				LOG.info("IP-Adresse aus RemoteAddr ermittelt: " + ipHostname);
			}
			return ipHostname;
		} catch (Exception ex) {
			LOG.warn("IP-Adresse kann nicht ermittelt werden");
			return IpHostname.UNBEKANNT;
		}
	}

	private IpHostname bestimmeAusForwardParametern(HttpServletRequest request,
			boolean schreibeErmittelteAdresseInLog, String remoteAddr,
			String remoteHost) {
		try {
			// One snapshot of the headers serves all three lookups. HashMap keys are
			// case-sensitive, so a lookup key must match the header name exactly as the container
			// reports it.
			Map<String, String> map = new HashMap<>();
			Enumeration headerNames = request.getHeaderNames();
			while (headerNames.hasMoreElements()) {
				String key = (String) headerNames.nextElement();
				String value = request.getHeader(key);
				map.put(key, value);
			}

			// If the property is unset the key is null, and bestimmeAusParameter skips it because
			// of its isNotBlank check. A configured header is tried first, so it overrides both
			// standard headers.
			IpHostname result = bestimmeAusParameter(
					map,
					System.getProperty(HEADER_KEY_SYS_PROPERTY, null),
					schreibeErmittelteAdresseInLog, remoteAddr, remoteHost);
			if (!IpHostname.UNBEKANNT.equals(result)) {
				return result;
			}

			result = bestimmeAusParameter(map, HEADER_KEY_X_REAL_IP,
					schreibeErmittelteAdresseInLog, remoteAddr, remoteHost);
			if (!IpHostname.UNBEKANNT.equals(result)) {
				return result;
			}

			result = bestimmeAusParameter(map, HEADER_KEY_X_FORWARDED_FOR,
					schreibeErmittelteAdresseInLog, remoteAddr, remoteHost);
			if (!IpHostname.UNBEKANNT.equals(result)) {
				return result;
			}
		} catch (Exception ex) {
			LOG.warn("IP-Adresse kann nicht aus Parametern ermittelt werden");
		}
		return IpHostname.UNBEKANNT;
	}

	private IpHostname bestimmeAusParameter(Map<String, String> map,
			String key, boolean schreibeErmittelteAdresseInLog,
			String remoteAddr, String remoteHost) {
		if (StringUtils.isNotBlank(key) && map.containsKey(key)) {
			String value = map.get(key);
			if (StringUtils.isNotBlank(value)) {
				IpHostname ipHostname = new IpHostname(value, value, remoteAddr,
						remoteHost);
				if (schreibeErmittelteAdresseInLog) {
					LOG.info("IP-Adresse aus Header-Parameter: '" + key
							+ "' ermittelt: " + ipHostname);
				}
				return ipHostname;
			}
		}
		return IpHostname.UNBEKANNT;
	}
}
