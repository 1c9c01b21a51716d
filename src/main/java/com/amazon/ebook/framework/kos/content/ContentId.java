package com.amazon.ebook.framework.kos.content;

/**
 * Identifies a content item in a collection by its id (ASIN or name hash) and content type.
 */
public class ContentId {
    private final String id;
    private final String type;

    public ContentId(String id, String type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    /** @return the content type, or null when not known */
    public String getType() {
        return type;
    }

    public boolean equals(Object o) {
        if (!(o instanceof ContentId)) {
            return false;
        }
        ContentId other = (ContentId) o;
        // A null type equals only a null type. "a" with no type differs from "a/EBOK".
        return id.equals(other.id) && (type == null ? other.type == null : type.equals(other.type));
    }

    public int hashCode() {
        // Hashes by id alone. Ids differing only in type share a hash, which equals permits.
        return id.hashCode();
    }

    public String toString() {
        // Id "abc" with type "EBOK" prints as "abc/EBOK"; with no type it prints "abc".
        return type == null ? id : id + "/" + type;
    }
}
