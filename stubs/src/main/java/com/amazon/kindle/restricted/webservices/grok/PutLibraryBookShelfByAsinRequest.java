// Stand-in for the social reading service's client API (the maker's server; not reachable here): a request moving a book to a shelf.
package com.amazon.kindle.restricted.webservices.grok;

public class PutLibraryBookShelfByAsinRequest extends GrokServiceRequest {
    private Shelf shelf;

    public PutLibraryBookShelfByAsinRequest(String accountUri, String asin) {
    }

    public void setShelf(Shelf shelf) { this.shelf = shelf; }
}
