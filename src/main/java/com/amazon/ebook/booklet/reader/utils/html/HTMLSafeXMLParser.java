package com.amazon.ebook.booklet.reader.utils.html;

import com.amazon.ebook.booklet.reader.sdk.util.HTMLDeentitieser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * This class will make KXMLParser uses HTML entities as per specification, i.e. not just core entities.
 */
public class HTMLSafeXMLParser extends KXmlParser {
    private static final String relaxedFeature = "http://xmlpull.org/v1/doc/features.html#relaxed";
    private static final String emptyStackMessage = "element stack empty";

    public HTMLSafeXMLParser(boolean relaxed) throws XmlPullParserException {
        // Namespace processing is switched on before relaxed mode is chosen.
        setFeature(FEATURE_PROCESS_NAMESPACES, true);
        // set relaxed mode
        setFeature(relaxedFeature, relaxed);
    }

    /**
     * Defaults to be relaxed mode
     * @throws XmlPullParserException 
     */
    public HTMLSafeXMLParser() throws XmlPullParserException {
        this(true);
    }


    /**
     * use this method to set HTML input
     * @throws XmlPullParserException 
     */
    public void setHtmlInput(String input) throws XmlPullParserException {
        // Entities are expanded before parsing because the underlying parser resolves only the
        // core XML entities.
        String deentitied = HTMLDeentitieser.x(input, true);
        super.setInput(new BufferedReader(new StringReader(deentitied)));
    }

    public void setContent(String input) throws XmlPullParserException { setHtmlInput(input); }

    public void setSource(String input) throws XmlPullParserException { setHtmlInput(input); }

    @Override
    public int next() throws XmlPullParserException, IOException
    {
        // A text event that contains the empty-stack message becomes an exception, so callers
        // never receive it as document text. Real text that contains that phrase is rejected in
        // the same way.
        int type = super.next();
        if (type == TEXT)
        {
            String text = getText();
            if (text.indexOf(emptyStackMessage) > -1)
            {
                throw new XmlPullParserException(emptyStackMessage);
            }
        }
        return type;
    }
}
