// Stand-in for the social reading service's client API (the maker's server; not reachable here): a book in the user's library and the shelf it is on.
package com.amazon.kindle.grok;

public class LibraryBook extends GrokResource {
    /** The shelf of a book that is on none. */
    public static final String hXY = "to-read";

    protected String shelfName = hXY;
    protected int rating;

    /** @return the name of the book's shelf */
    public String bTu() { return shelfName; }

    /** @return a copy that can be changed */
    public MutableLibraryBook createMutableCopy() {
        MutableLibraryBook copy = new MutableLibraryBook();
        copy.shelfName = shelfName;
        copy.rating = rating;
        return copy;
    }

}
