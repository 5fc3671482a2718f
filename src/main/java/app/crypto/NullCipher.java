/*
 * Cipher named none; transform returns a fresh empty array for any input.
 */
package app.crypto;

class NullCipher extends Cipher {
    NullCipher() {
        super("none", "none");
    }

    @Override
    public byte[] transform(byte[] input, byte[] key) {
        return new byte[0];
    }
}
