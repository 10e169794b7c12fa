package de.quavatra.elect.jee.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import jakarta.faces.context.ExternalContext;
import jakarta.faces.context.FacesContext;
import jakarta.servlet.http.HttpServletRequest;

import java.util.Collections;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class LoginIpBestimmerTest {

	@AfterEach
	void tearDown() {
		// Clearing the property keeps a header chosen in one test from changing the result of
		// another.
		System.clearProperty(LoginIpBestimmer.HEADER_KEY_SYS_PROPERTY);
	}

	private static FacesContext request(Map<String, String> header) {
		HttpServletRequest request = mock(HttpServletRequest.class);
		when(request.getRemoteAddr()).thenReturn("10.0.0.1");
		when(request.getRemoteHost()).thenReturn("proxy");
		// Each call gets a fresh enumeration, since an enumeration can be walked only once.
		when(request.getHeaderNames()).thenAnswer(i -> Collections.enumeration(header.keySet()));
		when(request.getHeader(org.mockito.ArgumentMatchers.anyString())).thenAnswer(i -> header.get(i.getArgument(0)));
		ExternalContext externalContext = mock(ExternalContext.class);
		when(externalContext.getRequest()).thenReturn(request);
		FacesContext facesContext = mock(FacesContext.class);
		when(facesContext.getExternalContext()).thenReturn(externalContext);
		return facesContext;
	}

	@Test
	void weitergeleiteteAdresseHatVorrangVorRemoteAddr() {
		Map<String, String> header = Map.of(LoginIpBestimmer.HEADER_KEY_X_FORWARDED_FOR, "1.1.1.1",
				LoginIpBestimmer.HEADER_KEY_X_REAL_IP, "2.2.2.2", "X-Client", "3.3.3.3");
		LoginIpBestimmer bestimmer = new LoginIpBestimmer();

		assertEquals(new IpHostname("2.2.2.2", "2.2.2.2", "10.0.0.1", "proxy"), bestimmer.bestimmeIpAdresse(request(header), false));

		System.setProperty(LoginIpBestimmer.HEADER_KEY_SYS_PROPERTY, "X-Client");
		assertEquals("3.3.3.3", bestimmer.bestimmeIpAdresse(request(header), false).getIp());
	}

	@Test
	void ohneWeiterleitungZaehltRemoteAddr() {
		IpHostname ipHostname = new LoginIpBestimmer().bestimmeIpAdresse(request(Map.of(LoginIpBestimmer.HEADER_KEY_X_REAL_IP, " ")), false);

		assertEquals(new IpHostname("10.0.0.1", "proxy", "10.0.0.1", "proxy"), ipHostname);
	}
}
