/*
 * Builds an immutable event from a booklet-event element read by a KXmlParser. parse checks the
 * element name, reads the uri, when and switch-booklet attributes, and returns null instead of an
 * event when the name differs or uri is absent. The getters and the getEventId and getEventData
 * aliases expose the three parsed values.
 */
package com.amazon.ebook.xyml.model;

import com.amazon.ebook.util.log.Logger;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;

public class BookletEvent implements XymlEvent {

    private static final Logger LOG 
        = Logger.getInstance("BookletEvent");

    public static final String ELEMENT_NAME = "booklet-event";
    public static final String DEFAULT_WHEN = "onload";
    private final URI uri;
    private final String when;
    private final boolean switchBooklet;

    private BookletEvent(URI uri, String when, boolean switchBooklet) {
        this.uri = uri;
        this.when = when;
        this.switchBooklet = switchBooklet;
    }

    public URI getUri() {
        return uri;
    }

    public String getWhen() {
        return when;
    }

    public boolean isSwitchBooklet() {
        return switchBooklet;
    }

    public URI getEventId() { return getUri(); }

    public boolean getEventData() { return isSwitchBooklet(); }

    public static BookletEvent parse(org.kxml2.io.KXmlParser element)
        throws URISyntaxException {
        
        // The name is lowercased with Locale.US before comparing, so "Booklet-Event" also matches;
        // any other element gives null, not an exception.
        if(!ELEMENT_NAME.equals(element.getName().toLowerCase(Locale.US)) ) {
            return null;
        }
        
        String uriStr = element.getAttributeValue("", "uri");
        if(uriStr == null) {
            LOG.warn("URI was not provided and is required.  Returning null event.");
            return null;
        }

        String whenStr = element.getAttributeValue("", "when");
        if(whenStr == null) {
            // A missing when attribute falls back to "onload".
            whenStr = DEFAULT_WHEN;
        }
        
        boolean switchBooklet = false;
        String switchBookletStr = element.getAttributeValue("", "switch-booklet");
        if(switchBookletStr != null) {
            // Boolean.valueOf gives true only for "true" in any letter case; "yes" or "1" give
            // false.
            switchBooklet = Boolean.valueOf(switchBookletStr).booleanValue();
        }
        
        // A malformed uri string makes the URI constructor throw URISyntaxException out of parse.
        URI uri = new URI(uriStr);
        
        return new BookletEvent(uri, whenStr, switchBooklet);
    }
}
