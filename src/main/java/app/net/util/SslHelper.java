package app.net.util;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslHelper {

    /**
     * The platform trust store is resolved once, during class initialisation. A failure there
     * surfaces as an AssertionError.
     */
    public static X509TrustManager defaultTrustManager = platformTrustManager();
    public static HostnameVerifier defaultHostnameVerifier = new PermissiveHostnameVerifier();

    private static X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null KeyStore selects the system's default trusted CAs.
            trustManagerFactory.init((KeyStore) null);
            return firstX509TrustManager(trustManagerFactory.getTrustManagers());
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        } catch (KeyStoreException e) {
            throw new AssertionError(e);
        }
    }



    /**
     * Builds a socket factory and trust manager that uses the platform's default certificate validation.
     *
     * @return Object that holds a socket factory and trust manager pair.
     */
    public static SslConfig defaultConfig() {
        return createConfig(null, null, null, new InputStream[0]);
    }

    /**
     * Returns null when no streams are given or when any step fails. Callers must handle null.
     */
    public static TrustManager[] trustManagersFrom(InputStream... trustCertificates) {
        TrustManager[] trustManagers = null;

        if (trustCertificates != null && trustCertificates.length > 0) {

            // Trust custom certificates
            try {
                // Initialize KeyStore
                CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // Loading null creates an empty store, so only the supplied certificates will be
                // trusted.
                trustStore.load(null);

                // Add all certificates to trust store
                int i = 0;
                for (InputStream trustedCertificateIndputStream : trustCertificates) {
                    // Aliases "0", "1", and so on are derived from the stream order, which keeps
                    // each entry distinct.
                    trustStore.setCertificateEntry(Integer.toString(i++),
                            certificateFactory.generateCertificate(trustedCertificateIndputStream));

                    // Close input stream
                    if (trustedCertificateIndputStream != null) {
                        try {
                            trustedCertificateIndputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Initialize TrustManagerFactory
                TrustManagerFactory trustManagerFactory = TrustManagerFactory
                        .getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init(trustStore);
                trustManagers = trustManagerFactory.getTrustManagers();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return trustManagers;
    }

    /**
     * Builds a socket factory and trust manager.
     *
     * @param trustManager The trust manager that will be used. If this is set, the default trust manager will
     *            be ignored.
     * @return Object that holds a socket factory and trust manager pair.
     */
    public static SslConfig createConfig(X509TrustManager trustManager) {
        return createConfig(trustManager, null, null);
    }

    /**
     * Builds a socket factory and trust manager.
     *
     * @param trustCertificates Input streams of trusted certificates. If this is set, the default trust manager
     *            will be ignored.
     * @return Object that holds a socket factory and trust manager pair.
     */
    public static SslConfig createConfig(InputStream... trustCertificates) {
        return createConfig(null, null, null, trustCertificates);
    }

    /**
     * Builds a socket factory and trust manager.
     *
     * @param keystoreInputStream Input stream of the key store.
     * @param keystorePassword Key store password.
     * @param trustCertificates Input streams of trusted certificates. If this is set, the default trust manager
     *            will be ignored.
     * @return Object that holds a socket factory and trust manager pair.
     */
    public static SslConfig createConfig(InputStream keystoreInputStream, String keystorePassword,
                                         InputStream... trustCertificates) {
        return createConfig(null, keystoreInputStream, keystorePassword, trustCertificates);
    }

    /**
     * Builds a socket factory and trust manager with a custom key store.
     *
     * @param trustManager The trust manager that will be used. If this is set, the default trust manager will
     *            be ignored.
     * @param keystoreInputStream Input stream of the key store.
     * @param keystorePassword Key store password.
     * @return Object that holds a socket factory and trust manager pair.
     */
    public static SslConfig createConfig(InputStream keystoreInputStream, String keystorePassword,
                                         X509TrustManager trustManager) {
        return createConfig(trustManager, keystoreInputStream, keystorePassword);
    }

    /**
     * Builds a socket factory and trust manager.
     *
     * @param trustManager The trust manager that will be used. If this is set, the default trust manager will
     *            be ignored.
     * @param keystoreInputStream Input stream of the key store.
     * @param keystorePassword Key store password.
     * @param trustCertificates Input streams of trusted certificates. If this is set, the default trust manager
     *            will be ignored.
     * @return Object that holds a socket factory and trust manager pair.
     */
    public static SslConfig createConfig(X509TrustManager trustManager, InputStream keystoreInputStream,
                                         String keystorePassword, InputStream... trustCertificates) {

        SslConfig sslConfig = new SslConfig();
        try {


            // Build key manager
            KeyManager[] keyManagers = keyManagersFrom(keystoreInputStream, keystorePassword);

            // Build trust manager
            TrustManager[] trustManagers = trustManagersFrom(trustCertificates);

            // Precedence is: an explicit trustManager first, then custom certificates, then the
            // platform default.
            if (trustManager == null) {
                if (trustManagers != null) {
                    // This can still be null if the factory produced no X509TrustManager.
                    trustManager = firstX509TrustManager(trustManagers);
                } else {
                    trustManager = defaultTrustManager;
                }
            }

            // Initialize SSL context
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null keyManagers means no client certificate is presented. Null SecureRandom uses
            // the default source.
            sslContext.init(keyManagers, new TrustManager[] { trustManager }, null);

            // Return SSL socket factory and trust manager pair
            sslConfig.socketFactory = sslContext.getSocketFactory();
            sslConfig.trustManager = trustManager;

        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        } catch (KeyManagementException e) {
            throw new AssertionError(e);
        }

        return sslConfig;
    }

    /**
     * The keystore must be BKS format. Both the stream and the password must be non-null, or the
     * result is null. Load failures are printed and also give null.
     */
    public static KeyManager[] keyManagersFrom(InputStream keystoreInputStream, String keystorePassword) {
        KeyManager[] keyManagers = null;
        if (keystoreInputStream != null && keystorePassword != null) {
            try {
                KeyStore keystore = KeyStore.getInstance("BKS");
                keystore.load(keystoreInputStream, keystorePassword.toCharArray());

                KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory
                        .getDefaultAlgorithm());
                // The same password unlocks both the store and the keys inside it.
                keyManagerFactory.init(keystore, keystorePassword.toCharArray());
                keyManagers = keyManagerFactory.getKeyManagers();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return keyManagers;
    }

    public static X509TrustManager firstX509TrustManager(TrustManager[] trustManagers) {
        // trustManagers must be non-null, otherwise this throws a NullPointerException. Returns
        // null if none of them is an X509TrustManager.
        for (TrustManager trustManager : trustManagers) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        return null;
    }

    /**
     * A container class that encapsulates a socket factory and a trust manager.
     */
    public static class SslConfig {

        public SSLSocketFactory socketFactory;

        public X509TrustManager trustManager;
    }
}
