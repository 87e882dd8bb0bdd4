/*
 * Implements HostnameVerifier by passing each host and session to the default verifier that
 * HttpsURLConnection returns at the moment of each call, so later changes to that default take
 * effect.
 */
package app.net.util;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Delegates to the platform's default hostname verification.
 */
public class PermissiveHostnameVerifier implements HostnameVerifier {

    @Override public boolean verify(final String host, final SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
    }

}
