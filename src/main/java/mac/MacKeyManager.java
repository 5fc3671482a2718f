/*
 * Wraps a set of MAC keys into one Mac primitive for Tink's registry. computeMac always uses the
 * primary key and puts its identifier in front of the tag. verifyMac reads a 5-byte identifier off
 * the tag, tries the keys with that identifier, then the keys without a prefix, and accepts the
 * first one that verifies. LEGACY-prefixed keys work on the data followed by one zero byte.
 */
package mac;

import com.google.crypto.tink.Mac;
import com.google.crypto.tink.PrimitiveSet;
import com.google.crypto.tink.PrimitiveWrapper;
import com.google.crypto.tink.Registry;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.subtle.Bytes;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

class MacKeyManager implements PrimitiveWrapper {
    private static final Logger logger = Logger.getLogger(MacKeyManager.class.getName());

    private static class MacImpl implements Mac {
        private final byte[] legacySuffix;
        private final PrimitiveSet primitiveSet;

        @Override
        public void verifyMac(byte[] mac, byte[] data) throws GeneralSecurityException {
            // Tags of 5 bytes or fewer are rejected. Example: a 21-byte tag splits into a 5-byte
            // prefix and a 16-byte MAC, which is passed to each matching key.
            if (mac.length > 5) {
                byte[] prefix = Arrays.copyOf(mac, 5);
                byte[] macWithoutPrefix = Arrays.copyOfRange(mac, 5, mac.length);
                Iterator it = this.primitiveSet.getPrimitive(prefix).iterator();
                while (it.hasNext()) {
                    PrimitiveSet.Entry entry = (PrimitiveSet.Entry) it.next();
                    try {
                        if (entry.getOutputPrefixType().equals(OutputPrefixType.LEGACY)) {
                            ((Mac) entry.getPrimitive()).verifyMac(macWithoutPrefix, Bytes.concat(data, this.legacySuffix));
                        } else {
                            ((Mac) entry.getPrimitive()).verifyMac(macWithoutPrefix, data);
                        }
                        return;
                    } catch (GeneralSecurityException e) {
                        // A key whose identifier matches but whose check fails is only logged, and
                        // the loop moves on to the next key with that identifier.
                        MacKeyManager.logger.info("tag prefix matches a key, but cannot verify: " + e);
                    }
                }
                // Keys without an output prefix are tried against the whole tag.
                for (PrimitiveSet.Entry rawEntry : (List<PrimitiveSet.Entry>) this.primitiveSet.getRawPrimitives()) {
                    try {
                        ((Mac) rawEntry.getPrimitive()).verifyMac(mac, data);
                        return;
                    } catch (GeneralSecurityException ignored) {
                    }
                }
                // Reached only when no prefixed key and no raw key accepted the tag.
                throw new GeneralSecurityException("invalid MAC");
            }
            throw new GeneralSecurityException("tag too short");
        }

        @Override
        public byte[] computeMac(byte[] data) throws GeneralSecurityException {
            // The result is the primary's identifier followed by its MAC. For a LEGACY primary the
            // MAC is computed over the data plus the zero-byte suffix, which matches what
            // verifyMac checks.
            return this.primitiveSet.getPrimary().getOutputPrefixType().equals(OutputPrefixType.LEGACY) ? Bytes.concat(this.primitiveSet.getPrimary().getIdentifier(), ((Mac) this.primitiveSet.getPrimary().getPrimitive()).computeMac(Bytes.concat(data, this.legacySuffix))) : Bytes.concat(this.primitiveSet.getPrimary().getIdentifier(), ((Mac) this.primitiveSet.getPrimary().getPrimitive()).computeMac(data));
        }

        private MacImpl(PrimitiveSet primitiveSet) {
            this.legacySuffix = new byte[]{0};
            this.primitiveSet = primitiveSet;
        }
    }

    public static void register() throws GeneralSecurityException {
        Registry.registerPrimitiveWrapper(new MacKeyManager());
    }

    @Override
    public Class getPrimitiveClass() {
        return Mac.class;
    }

    @Override
    public Mac wrap(PrimitiveSet primitiveSet) {
        return new MacImpl(primitiveSet);
    }

    @Override
    public Class getInputPrimitiveClass() {
        return Mac.class;
    }
}
