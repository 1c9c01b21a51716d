package com.amazon.ebook.booklet.reader.plugin.sa.ui.widget;

import com.amazon.kindle.restricted.webservices.grok.Shelf;

import java.util.HashMap;
import java.util.Map;

/**
 * Represents the possible values of a Goodreads shelf.
 * 
 * The 4 shelf types listed in {@link GoodreadsShelf#SHELVES_BY_NAME} are 
 * returned by {@link GoodreadsShelf#fromName(String)}; other names create a new shelf.
 */
public class GoodreadsShelf {
    public static final GoodreadsShelf TO_READ = new GoodreadsShelf("to-read");
    public static final GoodreadsShelf CURRENTLY_READING = new GoodreadsShelf("currently-reading");
    public static final GoodreadsShelf READ = new GoodreadsShelf("read");
    public static final GoodreadsShelf NONE = new GoodreadsShelf("none");

    /**
     * Holds only the four built-in shelves; fromName never adds to it.
     */
    private static final Map<String, GoodreadsShelf> SHELVES_BY_NAME;
    static {
        SHELVES_BY_NAME = new HashMap<String, GoodreadsShelf>();
        SHELVES_BY_NAME.put(TO_READ.getName(), TO_READ);
        SHELVES_BY_NAME.put(CURRENTLY_READING.getName(), CURRENTLY_READING);
        SHELVES_BY_NAME.put(READ.getName(), READ);
        SHELVES_BY_NAME.put(NONE.getName(), NONE);
    }

    public static GoodreadsShelf fromName(final String shelfName) {
        GoodreadsShelf shelf = SHELVES_BY_NAME.get(shelfName);
        if (shelf != null) {
            return shelf;
        }
        // Unknown names give a fresh instance each call, so compare with equals, never ==.
        return new GoodreadsShelf(shelfName);
    }

    private final String name;

    private GoodreadsShelf(final String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * @return true if this is (read, currently-reading, to-read or none) shelf
     */
    public boolean isDefault() {
        // Matches by equals, so a shelf made by fromName with a built-in name counts as default.
        return SHELVES_BY_NAME.containsValue(this);
    }

    /**
     * @return the built-in shelves by name
     */
    public static Map<String, GoodreadsShelf> getAllShelves() {
        // Returns the shared internal map itself; changes made by callers would alter fromName and
        // isDefault.
        return SHELVES_BY_NAME;
    }

    /**
     * Convenience method to retrieve corresponding grok {@link Shelf} 
     * representation of this {@code GoodreadsShelf}.
     * 
     * @return this GoodreadsShelf as represented by grok library
     */
    public Shelf toLibraryShelf() {
        if (CURRENTLY_READING.equals(this)) {
            return Shelf.CURRENTLY_READING;
        }
        if (READ.equals(this)) {
            return Shelf.READ;
        }
        if (TO_READ.equals(this)) {
            return Shelf.TO_READ;
        }
        // NONE and custom shelves map to a new Shelf built from their name.
        return new Shelf(getName());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        final GoodreadsShelf other = (GoodreadsShelf) obj;

        // Equality depends only on the name, so equal shelves always share a hash code.
        return name != null ? name.equals(other.name) : other.name == null;
    }

    @Override
    public int hashCode() {
        return name != null ? name.hashCode() : 0;
    }
}
