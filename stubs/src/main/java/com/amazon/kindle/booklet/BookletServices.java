// Stand-in for the device's booklet launcher service: opens the booklet that handles a URI.
package com.amazon.kindle.booklet;

import java.net.URI;
import java.util.Map;

public interface BookletServices {
    /** Opens the booklet for the URI; the caller booklet may be null. */
    void launch(Booklet caller, URI uri, Map parameters) throws BookletException;
    void launchBooklet(Booklet caller, URI uri, Map parameters) throws BookletException;
    void a(Booklet caller, URI uri, Map parameters) throws BookletException;
}
