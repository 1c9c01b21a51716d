// Stand-in for the social reading service's client API (the maker's server; not reachable here): a request storing a library book.
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.LibraryBook;

public class PutLibraryBookRequest extends GrokServiceRequest {
    private final String libraryId;

    public PutLibraryBookRequest(String uri, LibraryBook book) {
        this.libraryId = uri;
    }

    /** @return the library the book is stored in (the uri given) */
    public String getLibraryId() { return libraryId; }
}
