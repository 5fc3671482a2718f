/*
 * Registers the HMAC and AES-CMAC key managers and the MAC wrapper with Tink's registry. The
 * static block does this once when the class loads and rethrows a GeneralSecurityException as
 * ExceptionInInitializerError, so a failed registration leaves the class unusable.
 */
package mac;

import com.google.crypto.tink.proto.RegistryConfig;

import java.security.GeneralSecurityException;

public abstract class MacConfig {
    public static final String typeUrl = new HmacKeyManager().getKeyType();
    public static final RegistryConfig defaultConfig = RegistryConfig.getDefaultInstance();
    /**
     * All three config fields refer to the same default RegistryConfig instance.
     */
    public static final RegistryConfig compatibleConfig = MacConfig.defaultConfig;
    public static final RegistryConfig latestConfig = MacConfig.compatibleConfig;

    static {
        try {
            initialize();
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void initialize() throws GeneralSecurityException {
        registerAll();
    }

    public static void registerAll() throws GeneralSecurityException {
        HmacKeyManager.register(true);
        AesCmacKeyManager.register(true);
        MacKeyManager.register();
    }
}
