package com.amazon.ebook.framework.kos.content;

/**
 * The key under which a content handler is registered: one of the content types it handles.
 */
public final class HandlerKey {

    private final String type;

    public HandlerKey(final String type) {
        // Keys compare case-sensitively, so "Book" and "book" are different keys.
        this.type = type;
    }

    public HandlerKey(final ContentType type) {
        // A key built from a type equals one built from the same string; a null type throws here.
        this(type.getType());
    }

    public boolean equals(final Object o) {
        return o instanceof HandlerKey && ((HandlerKey) o).type.equals(type);
    }

    public int hashCode() {
        // Consistent with equals; a null type string makes hashing and equality throw.
        return type.hashCode();
    }

    public String toString() {
        return type;
    }
}
