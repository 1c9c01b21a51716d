package com.amazon.ebook.xyml.model;

/**
 * Identifies a form component of a page by its id and name; two are equal when both match.
 */
public class ComponentId {

    private final String id;
    private final String name;

    public ComponentId(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public boolean equals(Object o) {
        if (!(o instanceof ComponentId)) {
            return false;
        }
        ComponentId other = (ComponentId) o;
        // A null id or name matches only null, so "a"/null and "a"/"b" differ.
        return same(id, other.id) && same(name, other.name);
    }

    public int hashCode() {
        // Nulls hash as 0, consistent with equals treating two nulls as a match.
        return (id == null ? 0 : id.hashCode()) * 31 + (name == null ? 0 : name.hashCode());
    }

    public String toString() {
        // Nulls print as "null", e.g. id "a" with no name gives "a/null".
        return id + "/" + name;
    }

    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
