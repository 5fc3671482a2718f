/*
 * Encrypts and decrypts strings with an RSA key pair kept in the Android Keystore: text goes from
 * UTF-8 bytes through RSA/ECB/PKCS1Padding to Base64, and back the same way. The constructor loads
 * the key entry once, creating the pair on first use, and both methods then rely on that stored
 * entry. Below API 21, or when any step throws, each method returns its input unchanged, so the
 * result alone does not show whether it was transformed.
 */
package com.talnero.helpdesk.data.common.encryption.implementation;

import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.util.Base64;

import com.talnero.helpdesk.data.common.encryption.Encryption;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.security.auth.x500.X500Principal;

@SuppressWarnings("WeakerAccess")
public class RSAEncryption implements Encryption {

    /**
     * Used both as the KeyStore type and as the provider name passed to KeyPairGenerator.
     */
    private static final String ANDROID_KEYSTORE_TYPE = "AndroidKeyStore";
    private static final String ANDROID_KEYSTORE_KEY_X500_PRINCIPAL_NAME = "CN=TalneRo_key, O=Ralrolor";
    /**
     * The key is looked up and created under this alias; with a different alias a new pair is
     * made, and text encrypted under the old pair can no longer be decrypted here.
     */
    private static final String ANDROID_KEYSTORE_KEY_ALIAS = "talnero_key";
    /**
     * Added to the current time to set the end of the certificate's validity.
     */
    private static final int ANDROID_KEYSTORE_KEY_EXPIRE_IN_YEARS = 99;

    private static final String CHARSET_UTF8_ENCODING = "UTF-8";
    private static final String RSA_ALGORITHM_NAME = "RSA";
    /**
     * PKCS#1 padding encrypts a single RSA block, so the UTF-8 input must be shorter than the
     * key's modulus length minus 11 bytes.
     */
    private static final String RSA_CIPER_TRANSFORMATION = RSA_ALGORITHM_NAME + "/ECB/PKCS1Padding";

    private static RSAEncryption instance;
    /**
     * Set once by the constructor; null below API 21 or when keystore access failed.
     */
    private KeyStore.PrivateKeyEntry rsaKey;

    /**
     * May generate a key pair inside the keystore on first run.
     */
    public RSAEncryption(Context context) {
        this.rsaKey = getRSAKeyFromAndroidKeyStore(context);
    }

    @Override
    public String encryptString(final String stringToBeEncrypted) {
        // Starting from the input makes unsupported devices and any exception return the plaintext
        // unchanged.
        String encryptedText = stringToBeEncrypted;

        // Encryption to be used only on API 21 Lollipop and above
        if (isLollipopCompatible()) {
            try {
                // The public key is taken from the certificate stored alongside the private key
                // entry.
                PublicKey publicKey = rsaKey.getCertificate().getPublicKey();
                Cipher inputCipher = Cipher.getInstance(RSA_CIPER_TRANSFORMATION);
                inputCipher.init(Cipher.ENCRYPT_MODE, publicKey);

                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

                CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, inputCipher);
                cipherOutputStream.write(stringToBeEncrypted.getBytes(CHARSET_UTF8_ENCODING));
                // Closing runs the cipher's final step; reading the buffer before this would give
                // no ciphertext.
                cipherOutputStream.close();

                byte[] vals = outputStream.toByteArray();
                // Base64.DEFAULT inserts line breaks, which decode with the same flag accepts.
                encryptedText = Base64.encodeToString(vals, Base64.DEFAULT);
                outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return encryptedText;
    }

    @Override
    public String decryptString(final String stringToBeDecrypted) {
        // Same fallback as encryption: the input is returned if the API is too old or a step
        // throws.
        String decryptedString = stringToBeDecrypted;
        // Decryption to be used only on API 21 Lollipop and above
        if (isLollipopCompatible()) {
            try {
                PrivateKey privateKey = rsaKey.getPrivateKey();

                Cipher output = Cipher.getInstance(RSA_CIPER_TRANSFORMATION);
                output.init(Cipher.DECRYPT_MODE, privateKey);

                // Input must be Base64 text as produced by encryptString; invalid Base64 throws
                // inside the try, so the input comes back unchanged.
                CipherInputStream cipherInputStream = new CipherInputStream(new ByteArrayInputStream(Base64.decode(stringToBeDecrypted, Base64.DEFAULT)), output);
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                int nextByte;
                // Reads byte by byte until the decrypted stream ends.
                while ((nextByte = cipherInputStream.read()) != -1) {
                    outputStream.write(nextByte);
                }

                // Decoded as UTF-8 to match the encoding used when encrypting.
                decryptedString = outputStream.toString(CHARSET_UTF8_ENCODING);
                outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return decryptedString;
    }

    /**
     * Get RSA key from Android Keystore
     * Or, add RSA key to Android Keystore if it does not exist
     *
     * @param context - context
     */
    private KeyStore.PrivateKeyEntry getRSAKeyFromAndroidKeyStore(Context context) {
        KeyStore keyStore;
        KeyStore.PrivateKeyEntry privateKeyEntry = null;

        if (isLollipopCompatible()) {
            // This app's instance of AndroidKeyStore
            try {
                keyStore = KeyStore.getInstance(ANDROID_KEYSTORE_TYPE);
                // The Android keystore must be loaded, here with a null parameter, before it can
                // be queried.
                keyStore.load(null);

                // The pair is generated only when missing; the keystore keeps it, so later
                // instances reuse the same key.
                if (!keyStore.containsAlias(ANDROID_KEYSTORE_KEY_ALIAS)) {
                    // Generate an RSA key pair inside the Android Keystore
                    Calendar start = Calendar.getInstance();
                    Calendar end = Calendar.getInstance();
                    end.add(Calendar.YEAR, ANDROID_KEYSTORE_KEY_EXPIRE_IN_YEARS);
                    KeyPairGeneratorSpec keyPairGeneratorSpec = new KeyPairGeneratorSpec.Builder(context)
                            .setAlias(ANDROID_KEYSTORE_KEY_ALIAS)
                            .setSubject(new X500Principal(ANDROID_KEYSTORE_KEY_X500_PRINCIPAL_NAME))
                            .setSerialNumber(BigInteger.ONE)
                            .setStartDate(start.getTime())
                            .setEndDate(end.getTime())
                            .build();
                    KeyPairGenerator kpg = KeyPairGenerator.getInstance(RSA_ALGORITHM_NAME, ANDROID_KEYSTORE_TYPE);
                    kpg.initialize(keyPairGeneratorSpec);
                    // Generation stores the pair under the alias, so the returned pair is not
                    // kept.
                    kpg.generateKeyPair();
                }

                // The cast expects a private key entry under this alias; any failure is caught and
                // leaves the result null.
                privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(ANDROID_KEYSTORE_KEY_ALIAS, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return privateKeyEntry;
    }

    private boolean isLollipopCompatible() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
