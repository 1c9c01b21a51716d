package com.amazon.ebook.util.lang;

/**
 * A random (version 4) unique id; see java.util.UUID.
 */
public final class UUID {

    private final java.util.UUID id;

    /** A new random id. */
    public UUID() {
        this.id = java.util.UUID.randomUUID();
    }

    /** The id written as by toString. */
    public UUID(String text) {
        // fromString throws IllegalArgumentException on malformed text.
        this.id = java.util.UUID.fromString(text);
    }

    public String toString() {
        return id.toString();
    }

    public boolean equals(Object o) {
        // Equal only to this wrapper type, never to a java.util.UUID holding the same value.
        return o instanceof UUID && id.equals(((UUID) o).id);
    }

    public int hashCode() {
        return id.hashCode();
    }
}
