/*
 * Abstract cipher that stores a name and a key string, both set once by the constructor.
 * getDefault hands out a NullCipher, and each subclass supplies transform.
 */
package app.crypto;

public abstract class Cipher {
    public static Cipher getDefault() {
        return new NullCipher();
    }

    protected Cipher(String name, String value) {
        this.name = name;
        this.key = value;
    }

    private final String name;
    private final String key;

    public String getName() {
        return name;
    }

    public String getKey() {
        return null;
    }

    public abstract byte[] transform(byte[] input, byte[] key);

    @Override
    public String toString() {
        return key;
    }
}
