/*
 * Returns a new token on each call: 16 bytes from one shared SecureRandom, encoded as Base64 text.
 */
package remote;

import android.util.Base64;

import java.security.SecureRandom;

public abstract class RandomTokenGenerator {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String generateToken() {
        byte[] randomBytes = new byte[16];
        RANDOM.nextBytes(randomBytes);
        return Base64.encodeToString(randomBytes, 11);
    }
}
