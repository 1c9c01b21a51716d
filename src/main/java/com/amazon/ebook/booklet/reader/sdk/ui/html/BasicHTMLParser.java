package com.amazon.ebook.booklet.reader.sdk.ui.html;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.util.log.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.Locale;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Basic HTML Parser.  
 * 
 */
public class BasicHTMLParser {

    /** Log */
    private static final Log LOG = Log.getLogger("BasicHTMLParser");

    private static final String NBSP_ENTITY = "&nbsp;";
    private static final String NBSP_REPLACEMENT = "&#160;";

    /**
     * Parse an xhtml string and return its root tag
     * @param xhtml the xhtml text
     * @param sdk reader sdk
     * @return Tag base tag
     * @throws UnsupportedTagException if the text contains an unknown tag
     */
    public static Tag parseHtml(String xhtml, ReaderSDK sdk) 
            throws UnsupportedTagException {
        
        KXmlParser parser = new KXmlParser();
        Tag baseTag = null;
        Tag currTag = null;

        StringBuffer sb = new StringBuffer(xhtml);

        // replace &nbsp; with &#160; (the numeric value of the nbsp entity)
        int offset = -1;
        // XML defines no &nbsp; entity, so the parser would fail on it; the numeric reference
        // gives the same character. The replacement holds no &nbsp;, so the loop ends.
        while ((offset = sb.indexOf(NBSP_ENTITY)) != -1) {
            sb.delete(offset, offset + NBSP_ENTITY.length());
            sb.insert(offset, NBSP_REPLACEMENT);
        }
        try {
            parser.setInput(new BufferedReader(new StringReader(sb.toString())));

            // Skips the prolog and whitespace to the first start tag, which becomes the root.
            parser.nextTag();
            int type = parser.getEventType();

            while (type != XmlPullParser.END_DOCUMENT) {
                switch(type) {
                    case XmlPullParser.START_TAG:
                        // Names are lowercased with Locale.US so the lookup does not depend on the
                        // default locale.
                        Tag newTag = 
                            TagFactory.create(parser.getName().
                                    toLowerCase(Locale.US), parser, sdk);
                        
                        // An unknown tag aborts parsing; this exception is not caught below.
                        if (newTag == null) {
                            throw new UnsupportedTagException(
                                    "UnknownTag: " + parser.getName());
                        }

                        if (baseTag == null) {
                            baseTag = newTag;
                        }
                        
                        newTag.setParent(currTag);
                        if (currTag != null) {
                            currTag.addChild(newTag);
                        }

                        currTag = newTag;
                        break;

                    case XmlPullParser.END_TAG:
                        currTag = currTag.getParent();
                        break;

                    case XmlPullParser.TEXT:
                        // Text is trimmed and takes its block setting from the enclosing tag.
                        currTag.addChild(new TextTag(parser.getText().trim(), 
                                currTag.isBlock()));
                        break;

                    default:
                        break;
                }
                type = parser.next();
            }
            
        } catch (XmlPullParserException e) {
            // On a parse or read error the tree built so far is returned, null if no start tag was
            // reached.
            LOG.warning("Failed to parse html", e);
        } catch (IOException e) {
            LOG.warning("Failed to parse html", e);
        }
        return baseTag;
    }
}
