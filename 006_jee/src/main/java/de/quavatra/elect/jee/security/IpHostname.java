/*
 * Immutable value holding the determined IP and hostname of a client next to the raw remote
 * address and host of the request; any of the four values may be null.
 */
package de.quavatra.elect.jee.security;

import java.io.Serializable;
import java.util.Objects;

/**
 * Ermittelte IP-Adresse und Hostname eines Clients, dazu die Werte aus RemoteAddr/RemoteHost des Requests.
 */
public class IpHostname implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Shared instance with all four values null, for when nothing could be determined.
	 */
	public static final IpHostname UNBEKANNT = new IpHostname(null, null, null, null);

	private final String ip;
	private final String hostname;
	private final String ipRemoteAddr;
	private final String hostnameRemoteAddr;

	public IpHostname(String ip, String hostname, String ipRemoteAddr,
			String hostnameRemoteAddr) {
		this.ip = ip;
		this.hostname = hostname;
		this.ipRemoteAddr = ipRemoteAddr;
		this.hostnameRemoteAddr = hostnameRemoteAddr;
	}

	public String getIp() {
		return ip;
	}

	public String getHostname() {
		return hostname;
	}

	public String getIpRemoteAddr() {
		return ipRemoteAddr;
	}

	public String getHostnameRemoteAddr() {
		return hostnameRemoteAddr;
	}

	@Override
	public boolean equals(Object o) {
		// instanceof is also false for null, so no separate null check is needed.
		if (!(o instanceof IpHostname)) {
			return false;
		}
		IpHostname that = (IpHostname) o;
		// All four fields must match, nulls included, so two instances that differ only in the raw
		// remote values are unequal.
		return Objects.equals(ip, that.ip) && Objects.equals(hostname, that.hostname)
				&& Objects.equals(ipRemoteAddr, that.ipRemoteAddr)
				&& Objects.equals(hostnameRemoteAddr, that.hostnameRemoteAddr);
	}

	@Override
	public int hashCode() {
		return Objects.hash(ip, hostname, ipRemoteAddr, hostnameRemoteAddr);
	}

	@Override
	public String toString() {
		return "IpHostname [ip=" + ip + ", hostname=" + hostname + ", ipRemoteAddr="
				+ ipRemoteAddr + ", hostnameRemoteAddr=" + hostnameRemoteAddr + "]";
	}
}
