// Stand-in for the XML pull parser the code names org.a.c.d: kxml2's KXmlParser under its short method names.
package org.a.c;

import java.io.IOException;
import java.io.Reader;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParserException;

public class d extends KXmlParser {

    public void P(Reader reader) throws XmlPullParserException {
        setInput(reader);
    }

    /** Moves to the first element. */
    public int m() throws XmlPullParserException, IOException {
        return next();
    }

    public int t() throws XmlPullParserException {
        return getEventType();
    }

    public int Y() {
        return getAttributeCount();
    }

    public String v(int index) {
        return getAttributeName(index);
    }

    public String X(int index) {
        return getAttributeValue(index);
    }

    public String R(String namespace, String name) {
        return getAttributeValue(namespace, name);
    }

    public boolean S() throws XmlPullParserException {
        return isWhitespace();
    }

    public String f() throws XmlPullParserException, IOException {
        return nextText();
    }
}
