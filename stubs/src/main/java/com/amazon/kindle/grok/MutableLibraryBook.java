// Stand-in for the social reading service's client API (the maker's server; not reachable here): a library book whose shelf and rating can be changed.
package com.amazon.kindle.grok;

public class MutableLibraryBook extends LibraryBook {
    public void setRating(int rating) { this.rating = rating; }
    public void setShelfName(String shelfName) { this.shelfName = shelfName; }
}
