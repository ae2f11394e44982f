package app.ads;

import android.content.Context;
import android.provider.Settings;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * This device's id as a test-device setting takes it: the MD5 of its Android id in upper-case hex.
 */
public final class DeviceIdProvider {
    /**
     * Reads the Android id on every call; nothing is cached.
     */
    public static String deviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            // String.valueOf turns a missing id into the text "null", so hashing never fails on
            // null.
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(androidId).getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the number positive, and %032X pads leading zeros, so the result is
            // always 32 upper-case hex digits.
            return String.format(Locale.US, "%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
