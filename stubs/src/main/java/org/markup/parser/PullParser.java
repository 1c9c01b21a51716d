// Stand-in for the device's XML pull parser library: kXML 2's parser.
package org.markup.parser;

import java.io.Reader;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * An XML pull parser; event codes are those of XmlPullParser (1 end of document, 2 start tag, 3 end tag).
 */
public class PullParser extends KXmlParser {

    /** Starts parsing the given reader. */
    public void open(Reader reader) throws XmlPullParserException {
        setInput(reader);
    }

    /** The type of the current event. */
    public int currentEvent() throws XmlPullParserException {
        return getEventType();
    }
}
