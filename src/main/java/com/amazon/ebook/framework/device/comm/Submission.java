/*
 * Reads a server error document with the kXML pull parser into a value holding a code, title,
 * message, link text and link href. Element names are matched case-insensitively at any depth, and
 * for each recognized element the last text read while it is open is kept. The protected
 * constructor lets a subclass or a class in the same package build one directly. The get methods
 * near the end are aliases, except getCancelLabel, which looks up a localized label only when
 * there is link text.
 */
package com.amazon.ebook.framework.device.comm;

import com.amazon.ebook.util.log.Command;
import com.amazon.ebook.util.log.Logger;

import java.io.StringReader;
import java.util.Locale;

public class Submission {
    private static final Logger LOG =
            Logger.getInstance("ErrorMessageData");

    private String title = null;
    private String message = null;
    private String linkText = null;
    private String href = null;
    private String code = null;

    /**
     * This variant carries the raw document and is used only when debug logging is enabled.
     */
    private static final Command BAD_FORMAT_WITH_MSG =
            new Command("Badly formed message", new String[]{"msg"});
    private static final Command BAD_FORMAT =
            new Command("Badly formed message", null);

    // Parser states: which element's text is being read
    private static final int STATE_NONE = 0;
    private static final int STATE_CODE = 1;
    private static final int STATE_TITLE = 2;
    private static final int STATE_MESSAGE = 3;
    private static final int STATE_LINK = 4;

    public static void main(String[] args) {
        test();
    }

    public static com.amazon.ebook.framework.device.comm.Submission test() {
        // Parsing this sample gives a word as the code, the title, a message and link text that
        // both keep their trailing spaces, and the href taken from the Link attribute.
        String msg = "";
        msg += "<Errors> <Error> <Code>AMAZON_PERMISSIONS_ERROR</Code>";
        msg += "<Title>License limit exceeded</Title>";
        msg += "<Message>We have decided that you need to purchase a copy of " +
                "The Da Vinci Code. </Message>";
        msg += "<Link href=\"https://www.store.example/gp/g7g/fws/anchor/detailPageEbook.xml?asin=B000FA675C" +
                "\">";
        msg += "Buy additional licenses </Link>";
        msg += "</Error> </Errors>";

        return com.amazon.ebook.framework.device.comm.Submission.getInstance(msg);
    }


    /**
     * Returns null for null input, for input the parser rejects (a broken tag, an end tag that does
     * not match, an unknown entity), and for a document with none of the Code, Title, Message or
     * Link elements. A document that ends before its elements are closed is not rejected: the
     * values read up to its end are returned, a cut-off text included.
     */
    public static com.amazon.ebook.framework.device.comm.Submission getInstance(String message) {
        if (message == null)
            return null;

        org.kxml2.io.KXmlParser parser = new org.kxml2.io.KXmlParser();
        String title = null;
        String msg = null;
        String linkText = null;
        String href = null;
        String code = null;
        int state = STATE_NONE;
        // Stays true until a Code, Title, Message or Link start tag is seen. For example,
        // "<Errors><Error/></Errors>" parses without error but returns null.
        boolean badFormat = true;

        //*** Parse XML Error Message
        try {
            parser.setInput(new StringReader(message));
            parser.next();
            int eventType = parser.getEventType();
            while (eventType != 1) { // end of document
                if (eventType == 2) { // start tag
                    // Locale.US keeps the lowercasing independent of the device locale, so "TITLE"
                    // still matches "title".
                    String name = parser.getName().toLowerCase(Locale.US);
                    if (name.equals("title")) {
                        state = STATE_TITLE;
                        badFormat = false;
                    } else if (name.equals("code")) {
                        state = STATE_CODE;
                        badFormat = false;
                    } else if (name.equals("message")) {
                        state = STATE_MESSAGE;
                        badFormat = false;
                    } else if (name.equals("link")) {
                        state = STATE_LINK;
                        badFormat = false;
                        int count = parser.getAttributeCount();
                        for (int i = 0; i < count; i++) {
                            // Only the href attribute is read, and its name is matched
                            // case-insensitively; other attributes are ignored.
                            String attrName = parser.getAttributeName(i).
                                    toLowerCase(Locale.US);
                            if (attrName.equals("href"))
                                href = parser.getAttributeValue(i);
                        }
                    }
                } else if (eventType == 3) { // end tag
                    // Any end tag, even a nested one, stops capture. So whitespace between
                    // elements is dropped, and "<Title>a<b/>c</Title>" gives the title "a".
                    state = STATE_NONE;
                } else if (eventType == 4) { // text
                    String text = parser.getText();
                    switch (state) {
                        case STATE_TITLE:
                            // The text is not trimmed, and a second Title element overwrites the
                            // first; the other fields behave the same way.
                            title = text;
                            break;
                        case STATE_CODE:
                            code = text;
                            break;
                        case STATE_MESSAGE:
                            msg = text;
                            break;
                        case STATE_LINK:
                            do {
                                linkText = text;
                            } while (false);
                            break;
                    }
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            // The full document is logged only at debug level.
            if (Logger.isDebugEnabled()) {
                LOG.log(Logger.ERROR, null, "Can not parse error XML: " +
                        message, e);
            } else {
                LOG.log(Logger.ERROR, null, "Can not parse error XML", e);
            }

            return null;
        }

        if (badFormat) {
            if (Logger.isDebugEnabled()) {
                LOG.logMessage(BAD_FORMAT_WITH_MSG,
                        new String[]{message},
                        "Can not convert to errorMsgData.");
            } else {
                LOG.logMessage(BAD_FORMAT, null, "Can not convert to errorMsgData.");
            }

            return null;
        }

        // Construct the Submission
        return new com.amazon.ebook.framework.device.comm.Submission(code, title, msg, linkText, href);
    }

    /**
     * Stores the values exactly as given, without parsing or trimming.
     */
    protected Submission(String code, String title, String message,
                         String linkText, String href) {
        this.code = code;
        this.title = title;
        this.message = message;
        this.linkText = linkText;
        this.href = href;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getHref() {
        return href;
    }

    public String getMessage() {
        return message;
    }

    public String getLinkText() {
        return linkText;
    }

    public String getSubmitLabel() { return getLinkText(); }

    /** A submission with a link is answered by submit or cancel: the device's cancel label. */
    public String getCancelLabel() {
        // With no link there is nothing to submit, so there is no cancel label either.
        return getLinkText() == null ? null
                : java.util.ResourceBundle.getBundle("com.amazon.ebook.framework.resources.WidgetsResources").getString("button.cancel.text");
    }
    public String getUrl() { return getHref(); }

    /** The server's failure code (getCode). */
    public String getFailCode() { return getCode(); }
}
