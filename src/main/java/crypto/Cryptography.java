package crypto;

/** Hashing for cache keys: lowercase hex SHA-256, the same as the app's other file and cache keys. */
public final class Cryptography {
    private Cryptography() {
    }

    public static String hash(String text) {
        return l3.a_2.b(text);
    }
}
