// Stand-in for the social reading service's client API (the maker's server; not reachable here): a shelf of the user's library.
package com.amazon.kindle.restricted.webservices.grok;

public class Shelf {
    public static final Shelf READ = new Shelf("read");
    public static final Shelf CURRENTLY_READING = new Shelf("currently-reading");
    public static final Shelf TO_READ = new Shelf("to-read");
    public static final Shelf lfm = READ;
    public static final Shelf lfn = CURRENTLY_READING;
    public static final Shelf lfo = TO_READ;

    private final String name;

    public Shelf(String name) {
        this.name = name;
    }

    public String getName() { return name; }

    /** @return whether the other shelf has the same name */
    public boolean i(Shelf other) {
        return other != null && (name == null ? other.name == null : name.equals(other.name));
    }
}
