/*
 * A singleton key for the masthead section, with no payload.
 */
package app.ui;

/** Key of the masthead section; a singleton without payload. */
public final class MastheadKey implements KeyProvider {
    public static final MastheadKey INSTANCE = new MastheadKey();

    @Override
    public String getKey() { return "masthead"; }
    @Override
    public String toString() { return "Masthead"; }
    /**
     * Equality is by type, so every MastheadKey instance counts as the same key.
     */
    @Override
    public boolean equals(Object other) { return this == other || other instanceof MastheadKey; }
    /**
     * A constant hash code matches the type-based equals.
     */
    @Override
    public int hashCode() { return -650751711; }
}
