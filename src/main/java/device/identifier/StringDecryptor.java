/*
 * Helper that can't be instantiated. decrypt returns the value argument unchanged as an Object and
 * ignores kind, index, key and data.
 */
package device.identifier;

/**
 * Where DeviceIdFetcher's literals are kept hidden. Nothing is decoded here: the string argument
 * is handed back unchanged.
 */
final class StringDecryptor {
    private StringDecryptor() {
    }

    static Object decrypt(int kind, int index, long key, String value, byte[] data) {
        return value;
    }
}
