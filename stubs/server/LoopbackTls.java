// Plumbing of the local replacements for the app's servers (see LocalServers): TLS for the
// loopback servers the app reaches only over HTTPS (the web licence). A self-signed certificate for
// the loopback address is made with the JDK's keytool at start, and HTTPS connections of this
// process are made to trust it (besides the usual trusted certificates) until stop.
package server;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Builds a throwaway TLS identity for the loopback address and lets this process's HTTPS
 * connections trust it. create() has the JDK keytool write a two-day RSA key and self-signed
 * certificate into a temporary PKCS12 store under a random password. It loads that store into a
 * server context and a client context, then deletes the store. install() records the earlier
 * default socket factory only once, so uninstall() can put it back. The client trust manager
 * accepts the loopback certificate while it is valid and hands other chains to the JVM's default
 * trust manager.
 */
public final class LoopbackTls {
    /** The servers' TLS context. */
    public final SSLContext serverContext;
    /** Trusts the loopback certificate and everything the JVM trusts by default. */
    public final SSLContext clientContext;
    public final X509Certificate certificate;
    private SSLSocketFactory previousDefault;

    private LoopbackTls(SSLContext serverContext, SSLContext clientContext, X509Certificate certificate) {
        this.serverContext = serverContext;
        this.clientContext = clientContext;
        this.certificate = certificate;
    }

    /** Makes a fresh key and certificate for the loopback address. */
    public static LoopbackTls create() throws IOException, GeneralSecurityException {
        char[] password = new char[24];
        SecureRandom random = new SecureRandom();
        for (int i = 0; i < password.length; i++) {
            password[i] = (char) ('a' + random.nextInt(26));
        }
        File dir = Files.createTempDirectory("loopback-tls").toFile();
        File store = new File(dir, "loopback.p12");
        try {
            String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
            String ip = InetAddress.getLoopbackAddress().getHostAddress();
            List<String> command = new ArrayList<>(List.of(keytool, "-genkeypair", "-alias", "loopback",
                    "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=localhost",
                    "-ext", "san=ip:" + ip + ",dns:localhost", "-keystore", store.getPath(), "-storetype", "PKCS12",
                    "-storepass", new String(password), "-keypass", new String(password), "-noprompt"));
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            byte[] output = process.getInputStream().readAllBytes();
            if (!process.waitFor(60, TimeUnit.SECONDS) || process.exitValue() != 0 || !store.isFile()) {
                throw new IOException("keytool failed: " + new String(output, StandardCharsets.UTF_8));
            }
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store)) {
                keys.load(in, password);
            }
            X509Certificate certificate = (X509Certificate) keys.getCertificate("loopback");
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, password);
            SSLContext server = SSLContext.getInstance("TLS");
            server.init(kmf.getKeyManagers(), null, null);
            SSLContext client = SSLContext.getInstance("TLS");
            client.init(null, new TrustManager[] {trusting(certificate)}, null);
            return new LoopbackTls(server, client, certificate);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("interrupted while making the certificate", e);
        } finally {
            store.delete();
            dir.delete();
        }
    }

    /** HttpsURLConnection of this process trusts the loopback certificate from now on. */
    public synchronized void install() {
        if (previousDefault == null) {
            previousDefault = HttpsURLConnection.getDefaultSSLSocketFactory();
            HttpsURLConnection.setDefaultSSLSocketFactory(clientContext.getSocketFactory());
        }
    }

    /** Puts back the HTTPS trust that was in force before install. */
    public synchronized void uninstall() {
        if (previousDefault != null) {
            HttpsURLConnection.setDefaultSSLSocketFactory(previousDefault);
            previousDefault = null;
        }
    }

    private static X509TrustManager trusting(final X509Certificate loopback) throws GeneralSecurityException {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init((KeyStore) null);
        X509TrustManager found = null;
        for (TrustManager tm : tmf.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                found = (X509TrustManager) tm;
                break;
            }
        }
        final X509TrustManager defaults = found;
        return new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                if (defaults == null) {
                    throw new CertificateException("no client certificates are trusted");
                }
                defaults.checkClientTrusted(chain, authType);
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                if (chain != null && chain.length > 0 && chain[0].equals(loopback)) {
                    loopback.checkValidity();
                    return;
                }
                if (defaults == null) {
                    throw new CertificateException("untrusted server certificate");
                }
                defaults.checkServerTrusted(chain, authType);
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                X509Certificate[] usual = defaults != null ? defaults.getAcceptedIssuers() : new X509Certificate[0];
                X509Certificate[] all = new X509Certificate[usual.length + 1];
                System.arraycopy(usual, 0, all, 1, usual.length);
                all[0] = loopback;
                return all;
            }
        };
    }
}
