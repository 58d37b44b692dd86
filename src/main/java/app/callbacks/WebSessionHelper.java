/*
 * Static helpers for a web premium license. The premium state is read from a SharedPreferences
 * cache. HTTPS JSON connections are opened with an optional bearer token, and response bodies are
 * read as UTF-8 text. Session strings are encrypted and decrypted with an AES-GCM key kept in the
 * Android keystore, and encryptSession produces exactly the packed format that decryptSession
 * unpacks. There is also a hashed device identifier, and results are posted to callbacks on the
 * main thread.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import app.util.TaskRunnable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public abstract class WebSessionHelper {

    /**
     * One worker thread, so submitted tasks run one at a time in submission order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper, so callbacks posted through notifyResult run on the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * True only when the active flag is set, verified_at is positive and not in the future,
     * verification is at most 24 hours old, and expires_at is still ahead. For example, a check
     * verified 25 hours ago fails even if expires_at is next week. Missing keys read as 0 or
     * false, so an empty cache gives false.
     */
    public static boolean isPremium(Context c) {
        SharedPreferences s = c.getApplicationContext().getSharedPreferences("df_web_premium_v1", Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        long v = s.getLong("verified_at", 0L);
        long exp = s.getLong("expires_at", 0L);
        return s.getBoolean("active", false)
                && v > 0L
                && now >= v
                && now - v <= 24L * 60L * 60L * 1000L
                && exp > now;
    }

    /**
     * Rejects non-https URLs with SecurityException before any connection is opened. The returned
     * connection is configured but not yet connected, so callers can still set a body or headers.
     */
    public static HttpURLConnection createConnection(String endpoint, String method, String bearerToken) throws IOException {
        URL url = new URL(endpoint);
        if (!"https".equalsIgnoreCase(url.getProtocol())) throw new SecurityException("HTTPS required");

        HttpURLConnection con = (HttpURLConnection) url.openConnection();
        con.setRequestMethod(method);
        con.setConnectTimeout(10000);
        con.setReadTimeout(10000);
        con.setUseCaches(false);
        con.setRequestProperty("Accept", "application/json");

        // A null token sends no Authorization header.
        if (bearerToken != null) {
            con.setRequestProperty("Authorization", "Bearer " + bearerToken);
        }
        return con;
    }

    /**
     * readLine drops line terminators, so a multi-line body comes back joined without newlines.
     * The reader and stream are closed even when reading throws.
     */
    public static String readStream(InputStream input) throws IOException {
        StringBuilder out = new StringBuilder();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8))) {
            String line;
            while ((line = r.readLine()) != null) out.append(line);
        }
        return out.toString();
    }

    /**
     * Returns Base64 without line wraps of the IV followed by the ciphertext, with its GCM tag
     * appended. The cipher picks a fresh IV at init, so encrypting the same text twice gives
     * different output.
     */
    public static String encryptSession(String plainText) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
        c.init(Cipher.ENCRYPT_MODE, sessionKey());
        byte[] iv = c.getIV();
        byte[] encrypted = c.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        byte[] combined = new byte[iv.length + encrypted.length];
        System.arraycopy(iv, 0, combined, 0, iv.length);
        System.arraycopy(encrypted, 0, combined, iv.length, encrypted.length);
        return Base64.encodeToString(combined, Base64.NO_WRAP);
    }

    public static String decryptSession(String packed) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // DEFAULT decoding also accepts the NO_WRAP text that encryptSession writes.
        byte[] combined = Base64.decode(packed, Base64.DEFAULT);
        // The first 12 bytes are the IV, so at least 13 bytes are needed before any ciphertext
        // remains.
        if (combined.length <= 12) throw new SecurityException("Invalid session");
        byte[] iv = new byte[12];
        System.arraycopy(combined, 0, iv, 0, iv.length);

        Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
        // Uses a 128-bit tag. doFinal throws a BadPaddingException subtype when the data, IV or
        // key does not match.
        c.init(Cipher.DECRYPT_MODE, sessionKey(), new GCMParameterSpec(128, iv));
        byte[] plain = c.doFinal(combined, iv.length, combined.length - iv.length);
        return new String(plain, StandardCharsets.UTF_8);
    }

    /**
     * Reuses the keystore key under the alias, or on first use creates a 256-bit AES key limited
     * to GCM without padding, for encryption and decryption.
     */
    public static SecretKey sessionKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, CertificateException {
        KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
        // AndroidKeyStore must be loaded with a null parameter before entries can be read.
        ks.load(null);
        String alias = "examplecorp_web_session";

        // A missing entry, or one that is not a secret key, leads to generating a new key under
        // the same alias.
        KeyStore.Entry e = ks.getEntry(alias, null);
        if (e instanceof KeyStore.SecretKeyEntry) {
            return ((KeyStore.SecretKeyEntry) e).getSecretKey();
        }

        KeyGenerator g = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        g.init(new KeyGenParameterSpec.Builder(
                alias,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(256)
                .build());
        return g.generateKey();
    }

    /**
     * Returns the lowercase hex SHA-256 of "packageName:ANDROID_ID", 64 characters long, or an
     * empty string when the ID is missing or any step throws. Prefixing the package name gives
     * each app a different hash on the same device.
     */
    public static String deviceHash(Context c) {
        try {
            String id = Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (id == null || id.isEmpty()) return "";
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] h = md.digest((c.getPackageName() + ":" + id).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            // Masking with 0xff makes a byte such as -1 format as "ff" instead of a sign-extended
            // value.
            for (byte b : h) sb.append(String.format(Locale.US, "%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A null callback is ignored. Otherwise a TaskRunnable built from the result, 6 and the
     * callback runs later on the main thread.
     */
    public static void notifyResult(LicenseCallback callback, int result) {
        if (callback != null) mainHandler.post(new TaskRunnable(result,6,callback));
    }

    // Names the callers use for the members above.
    public static void reportFailure(LicenseCallback callback, int result) { notifyResult(callback, result); }
    public static String getDeviceId(Context c) { return deviceHash(c); }
    public static boolean hasCachedLicense(Context c) { return isPremium(c); }
    public static HttpURLConnection openConnection(String endpoint, String method, String bearerToken) throws IOException { return createConnection(endpoint, method, bearerToken); }
    /**
     * Same as decryptSession, with its checked exception list widened to Exception.
     */
    public static String decodeSession(String packed) throws Exception { return decryptSession(packed); }
}
