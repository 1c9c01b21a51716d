/*
 * Loads publisher-shared notes and highlights for an opened book from a sidecar XML file and
 * imports them into the annotation manager. It also reports feature state to the reading streams
 * service when a book is shown or a reading event fires. On open, loadNotes checks the feature
 * switch, finds the sidecar, reads it as gzip or plain text, and walks the XML with a pull parser.
 * A shared element whose identity attributes match the book metadata holds one content element per
 * publisher, and each content element holds annotation elements. advanceToElement, findStartTag
 * and findEndTag move that single parser between sibling elements, so each step starts exactly
 * where the previous one stopped.
 */
package com.amazon.ebook.booklet.reader.plugin.publicnotes;

import com.amazon.ebook.booklet.reader.readingstreams.ReadingStreamsIdentifiers;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.PositionFactory;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationManager;
import com.amazon.ebook.booklet.reader.sdk.event.ReadingEventHandler;
import com.amazon.ebook.booklet.reader.utils.ArrayUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.reader.commons.events.OpenBookHandler;
import com.amazon.kindle.reader.commons.events.ShownBookHandler;
import com.amazon.kindle.reader.commons.exception.EventInvalidException;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.readingstreams.common.ReadingStreamsService;
import com.amazon.kindle.social.PublicNotesService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.zip.GZIPInputStream;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Implements the open, shown and reading event callbacks; it keeps no per-book state, and the
 * parser and annotation lists are created fresh on each call from the SDK.
 */
public class PublicNotesProvider implements ReadingEventHandler, OpenBookHandler<Book>, ShownBookHandler<Book> {

    private static final Log LOG = Log.uf("PublicNotesProvider");

    private static final LogMessage FEATURE_DISABLED_LOG = new LogMessage("FeatureDisabled", null);
    private static final LogMessage NO_SIDECAR_LOG = new LogMessage("NoSidecar", null);
    private static final LogMessage IO_EXCEPTION_LOG = new LogMessage("IOException", new String[] { "method" });
    private static final LogMessage CONTENT_MISMATCH_LOG = new LogMessage("ContentMismatch", null);
    private static final LogMessage XML_PARSING_LOG = new LogMessage("XmlParsingException", null);
    private static final LogMessage INVALID_TIMESTAMP_LOG = new LogMessage("InvalidTimestamp", new String[] { "timestamp" });
    private static final LogMessage INVALID_ANNOTATION_DATA_LOG = new LogMessage("InvalidAnnotationData", new String[] { "start", "end", "type" });
    private static final LogMessage INVALID_ANNOTATION_LOG = new LogMessage("InvalidAnnotationData", null);
    private static final LogMessage INVALID_PUBLISHER_LOG = new LogMessage("InvalidPublisherData", new String[] { "fieldName" });

    private static final String FILE_EXTENSION = ".sa";

    private static final String KEY_ATTR = "key";
    private static final String TYPE_ATTR = "type";
    private static final String VERSION_ATTR = "version";
    private static final String GUID_ATTR = "guid";

    // transfer container element
    private static final String SHARED_TAG = "shared";

    // publisher container properties
    private static final String TIMESTAMP_ATTR = "timestamp";

    // publisher container element
    private static final String CONTENT_TAG = "content";

    // publisher properties
    private static final String CNAME_ATTR = "cname";
    private static final String CID_ATTR = "cid";

    // annotation container element
    private static final String ANNOTATION_TAG = "annotation";

    // annotation types
    private static final String NOTE_TYPE = "note";

    // annotation properties
    private static final String START_POS_ATTR = "start_pos";
    private static final String END_POS_ATTR = "end_pos";
    private static final String CREATED_TIMESTAMP_ATTR = "created_timestamp";
    private static final String MODIFIED_TIMESTAMP_ATTR = "modified_timestamp";

    private static final String ANNOTATION_TYPE_ATTR = "type";

    /**
     * Accepts only timestamps ending in the literal +00:00 suffix; a value with any other offset
     * fails to parse. This single shared instance is used by parseTimestamp for every attribute.
     */
    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss+00:00", Locale.US);

    static {
        // Without the UTC zone the pattern's fields would be read in the device's default zone,
        // even though the suffix states UTC.
        DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    private ReaderSDK sdk;

    public PublicNotesProvider(ReaderSDK sdk) {
        this.sdk = sdk;
    }

    /**
     * Imports the parsed notes and highlights one at a time; when loadNotes returns an empty list
     * (feature off, no sidecar, stream failure), nothing is imported.
     */
    public void addAnnotations(Book book, boolean eager) {
        List annotations = loadNotes(book);

        AnnotationManager annotationManager = sdk.getContentSDK().getAnnotationManager();
        for (int i = 0, length = annotations.size(); i < length; i++) {
            annotationManager.importAnnotation((Annotation) annotations.get(i), book);
        }
    }

    /**
     * Never returns null: every early exit returns the empty list, and a parse or I/O error
     * returns whatever annotations were collected before it.
     */
    private List loadNotes(Book book) {
        if (!((PublicNotesService) sdk.getService(PublicNotesService.class)).isEnabled()) {
            if (Log.beF()) {
                LOG.logInfo(FEATURE_DISABLED_LOG, null, "Public Notes are disabled.  Skipping Public Notes loading.");
            }
            return Collections.EMPTY_LIST;
        }

        String sidecarPath;
        try {
            sidecarPath = book.getSidecarFilePath(FILE_EXTENSION);
        } catch (IOException e) {
            LOG.logWarning(IO_EXCEPTION_LOG, new String[] { "get_sidecar_path" },
                    "Unable to get sidecar path.", e);
            return Collections.EMPTY_LIST;
        }

        File revealFile = new File(sidecarPath);
        if (!revealFile.exists()) {
            LOG.logDebug(NO_SIDECAR_LOG, null,
                            "No Public Notes file.  Skipping Public Notes loading.");
            return Collections.EMPTY_LIST;
        }

        PositionFactory positionFactory = sdk.getContentSDK().getPositionFactory(book);

        List annotations = new LinkedList();
        KXmlParser parser = new KXmlParser();
        // Fallback times for annotations without their own timestamps: the sidecar's modification
        // time, replaced below by the shared element's timestamp when that parses.
        Date createdDate = new Date(revealFile.lastModified());
        Date modifiedDate = new Date(revealFile.lastModified());

        BufferedReader in;

        // GZIPInputStream reads the gzip header in its constructor, so a file that is not
        // compressed throws IOException here and triggers the plain-text fallback.
        try {
            in = new BufferedReader(new InputStreamReader(
                new GZIPInputStream(new FileInputStream(revealFile)),
                        "UTF-8"));
        } catch (IOException e) {
            try {
                // Fall back to an uncompressed sidecar file.
                in = new BufferedReader(new InputStreamReader(
                    new FileInputStream(revealFile),
                            "UTF-8"));
            } catch (IOException e2) {
                LOG.logWarning(IO_EXCEPTION_LOG, new String[] { "open_stream" },
                        "Unable to open sidecar stream.", e2);
                return Collections.EMPTY_LIST;
            }
        }

        try {
            parser.setInput(in);

            int eventType = parser.getEventType();
            // Scans the whole document; if several shared elements appear, each one is checked
            // against the book independently.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG && parser.getName().equals(SHARED_TAG)) {
                    BookMetadata metadata = book.getMetadata();
                    // All four identity attributes must match the book metadata. The version is
                    // compared as its decimal string, so version 3 matches "3" but not "03". A
                    // missing attribute matches only a null metadata value.
                    if (attributeEquals(parser, KEY_ATTR, metadata.getCdeKey())
                            && attributeEquals(parser, TYPE_ATTR, metadata.getCdeType())
                            && attributeEquals(parser, VERSION_ATTR, Integer.toString(metadata.getVersion()))
                            && attributeEquals(parser, GUID_ATTR, metadata.getGUID())) {

                        Date timestamp = parseTimestamp(parser, TIMESTAMP_ATTR);
                        if (timestamp != null)
                            createdDate = modifiedDate = timestamp;

                        // The first search starts from the shared start tag; each later search
                        // first skips to the end of the previous content element.
                        boolean firstElement = true;
                        while (advanceToElement(parser, CONTENT_TAG, firstElement)) {
                            firstElement = false;
                            String cname = parser.getAttributeValue(null, CNAME_ATTR);
                            String cid;
                            // A content element with an empty or missing cname or cid is skipped,
                            // but the parser is not moved past it here; the next advanceToElement
                            // call skips to its end tag.
                            if (null != cname && cname.length() != 0) {
                                cid = parser.getAttributeValue(null, CID_ATTR);
                                if (null != cid && cid.length() != 0) {
                                    // This publisher's notes are added only after parseNotes
                                    // returns, so an exception inside it drops this publisher's
                                    // partial list but keeps notes from earlier publishers.
                                    annotations.addAll(parseNotes(book, parser, positionFactory, cname, cid, createdDate,
                                            modifiedDate));
                                }
                                else {
                                     LOG.a(INVALID_PUBLISHER_LOG, new String[]{CID_ATTR},
                                                 "Publisher CID is empty in Public Notes. Ignoring content from this publisher.");
                                }
                            } else {
                                LOG.a(INVALID_PUBLISHER_LOG, new String[] { CNAME_ATTR },
                                "Publisher name is empty in Public Notes. Ignoring content from this publisher.");
                            }
                        }
                    } else {
                        LOG.a(CONTENT_MISMATCH_LOG, null,
                                        "Public Notes file is not valid for the local content");
                    }
                }

                eventType = parser.next();
            }
        } catch (XmlPullParserException e1) {
            LOG.logWarning(XML_PARSING_LOG, null, "", e1);
        } catch (IOException e2) {
            LOG.logWarning(IO_EXCEPTION_LOG, new String[] { "parser_next" },
            "Unable to parse XML", e2);
        } finally {
            // The finally block closes the reader on every path, including after parse errors.
            try {
                in.close();
            } catch (IOException e1) {
                LOG.logWarning(IO_EXCEPTION_LOG, new String[] { "reader_close" },
                "Unable to close sidecar stream", e1);
                return annotations;
            }
        }

        return annotations;
    }

    /**
     * Expects the parser on a content start tag and leaves it on that content's end tag, or at
     * document end, which the caller's next advanceToElement relies on. An annotation missing
     * start_pos, end_pos or type, or whose positions fail to resolve, is logged and skipped
     * without stopping the loop.
     */
    private List parseNotes(Book book, KXmlParser parser, PositionFactory positionFactory, String cname, String cid, Date createdDate,
            Date modifiedDate) throws NumberFormatException, XmlPullParserException, IOException {

        List annotations = new LinkedList();

        boolean firstElement = true;
        while (advanceToElement(parser, ANNOTATION_TAG, firstElement)) {
            firstElement = false;

            String startPos = parser.getAttributeValue(null, START_POS_ATTR);
            String endPos = parser.getAttributeValue(null, END_POS_ATTR);
            String type = parser.getAttributeValue(null, ANNOTATION_TYPE_ATTR);

            if (startPos == null || endPos == null || type == null) {
                 LOG.a(INVALID_ANNOTATION_DATA_LOG, new String[] { startPos,
                                     endPos, type }, "Malformed data");
                continue;
            }

            Position start = null;
            Position end = null;

            try {
                start = positionFactory.a(startPos, book);
                end = positionFactory.a(endPos, book);
            } catch (IOException iex) {
                LOG.a(INVALID_ANNOTATION_DATA_LOG, new String[] { startPos,
                                endPos, type }, "Malformed data");
                continue;
            }

            // Per-annotation timestamps override the defaults passed in; an absent or unparsable
            // value gives null and falls back to the default.
            Date created = parseTimestamp(parser, CREATED_TIMESTAMP_ATTR);
            Date modified = parseTimestamp(parser, MODIFIED_TIMESTAMP_ATTR);

            if (created == null) {
                created = createdDate;
            }
            if (modified == null) {
                modified = modifiedDate;
            }

            // Only the type "note" carries text; every other type value becomes a highlight.
            // nextText leaves the parser on the annotation's end tag, so the following findEndTag
            // matches at once. A note with empty text is skipped.
            if (type.equals(NOTE_TYPE)) {
                String text = parser.nextText();
                if (text != null && text.length() != 0) {
                    annotations.add(new PublicNote(start, end, created, modified, cid, cname, text));
                } else {
                    LOG.a(INVALID_ANNOTATION_LOG);
                    continue;
                }
            } else {
                // A highlight consumes nothing further, so the parser stays on its start tag and
                // the next findEndTag skips to its end tag, including any child content.
                annotations.add(new PublicHighlight(start, end, created, modified, cid, cname));
            }
        }
        return annotations;
    }

    /**
     * Moves to the next sibling start tag named element. Trace with two annotations inside a
     * content element: the first call (true) runs only findStartTag from the content start tag and
     * stops on the first annotation. The second call (false) runs findEndTag to that annotation's
     * end tag, then findStartTag steps past it to the second annotation. The third call reaches
     * the content end tag, which findStartTag treats as a closing parent and returns false.
     */
    private boolean advanceToElement(KXmlParser parser, String element, boolean firstElement)
            throws XmlPullParserException, IOException {

        if (parser == null || element == null) {
            return false;
        }

        if (!firstElement && !findEndTag(parser, element)) {
            return false;
        }

        return findStartTag(parser, element);
    }

    /**
     * Starts from the current event, so a parser already on a matching start tag returns true
     * without moving. An end tag with the same name is stepped over, which lets the search begin
     * at the end of the previous sibling. Any other end tag means the enclosing element closed, so
     * it returns false and leaves the parser on that tag.
     */
    public boolean findStartTag(KXmlParser parser, String elt) throws XmlPullParserException,
            IOException {
        int evt = parser.getEventType();
        while (evt != XmlPullParser.END_DOCUMENT) {
            if (evt == XmlPullParser.START_TAG && elt.equals(parser.getName())) {
                return true;
            } else if (evt == XmlPullParser.END_TAG && !elt.equals(parser.getName())) {
                // premature </ELT_2></ELT_1>
                return false;
            }

            evt = parser.next();
        }
        return false;
    }

    /**
     * Stops at the first end tag with this name, including the current event; if elements of the
     * same name are nested, the search ends at the inner one.
     */
    private boolean findEndTag(KXmlParser parser, String elt) throws XmlPullParserException,
            IOException {
        int evt = parser.getEventType();
        while (evt != XmlPullParser.END_DOCUMENT) {
            if (evt == XmlPullParser.END_TAG && elt.equals(parser.getName())) {
                return true;
            }

            evt = parser.next();
        }
        return false;
    }

    /**
     * The identity check makes two nulls equal, so an attribute absent from the XML matches a null
     * metadata value; a single null never matches.
     */
    private boolean attributeEquals(KXmlParser parser, String attr, String value) {
        String attrValue = parser.getAttributeValue(null, attr);
        if (attrValue == value) {
            return true;
        }
        if (attrValue == null || value == null) {
            return false;
        }
        return value.equals(attrValue);
    }

    /**
     * Returns null when the attribute is absent or unparsable, and logs only the unparsable case.
     * Parsing with a ParsePosition accepts a matching prefix, so extra characters after the
     * pattern do not cause a failure.
     */
    private Date parseTimestamp(KXmlParser parser, String name) {
        Date date = null;

        String timestamp = parser.getAttributeValue(null, name);
        if (timestamp != null) {
            ParsePosition pos = new ParsePosition(0);
            date = DATE_FORMAT.parse(timestamp, pos);
            if (pos.getErrorIndex() != -1) {
                LOG.a(INVALID_TIMESTAMP_LOG, new String[] { timestamp },
                                "Invalid timestamp data");
            }
        }

        return date;
    }

    /**
     * A null book or a missing service is logged and ends the call early. The feature flags are
     * computed inside the Runnable handed to the service, not at the time of this call.
     */
    private void publishReadingStreams(final Book book) {
        if (book == null) {
            LOG.error("Could not publish reading streams data for a null book.");
            return;
        }
        final ReadingStreamsService rsService = (ReadingStreamsService)sdk.getService(ReadingStreamsService.class);
        if (rsService == null) {
            LOG.error("Could not get Reading Streams Service.");
            return;
        }
        rsService.i(new Runnable() {
            @Override
            public void run() {
                int bookType = book.getType();
                BookMetadata metadata = book.getMetadata();
                // True only when the book type is one of the four listed codes, the CDE type is
                // EBOK, and the content type is one of the two listed codes.
                boolean hadUiApps =
                    ArrayUtils.containsInt(bookType,
                                    new int[] { 2, 0, 1, 4 })
                    && ArrayUtils.containsString(metadata.getCdeType(), new String[] { "EBOK" })
                    && ArrayUtils.containsInt(metadata.getContentType(),
                                    new int[] { 5, 4 });
                List highlights =
                    sdk.getContentSDK().getAnnotationManager().getAnnotationsOfTypes(new int[] { 7, 8 },
                                        book);
                // A null result from the annotation manager counts as no highlights.
                boolean hadHighlights = highlights != null && !highlights.isEmpty();
                PublicNotesService pnService =
                    (PublicNotesService) sdk.getService(PublicNotesService.class);
                boolean pnFeatureOn = pnService.isEnabled();
                boolean pnTurnedOff = false;
                rsService.setFeatureState(ReadingStreamsIdentifiers.dlZ,
                        hadUiApps, hadHighlights, pnFeatureOn, pnTurnedOff);
            }
        });
    }

    public void onReadingEvent(Integer oldValue, Integer newValue) {
        b(oldValue, newValue);
    }

    /**
     * Publishes only when the previous value is duV and the new value is duX, duZ or dvf, using
     * the book the SDK reports as current; every other transition does nothing.
     */
    public void b(Integer oldValue, Integer newValue) {
        if (oldValue == ReadingEventHandler.duV) {
            if (newValue == ReadingEventHandler.duX ||
                            newValue == ReadingEventHandler.duZ ||
                            newValue == ReadingEventHandler.dvf) {
                publishReadingStreams(sdk.getCurrentBook());
            }
        }
    }

    public void onBookShown(Book book) {
        publishReadingStreams(book);
    }

    @Override
    public int cf() {
        return 100;
    }

    @Override
    public long cg() {
        return 0;
    }

    @Override
    public void a(IBook iBook, boolean eager) throws EventInvalidException {
        addAnnotations((Book)iBook, eager);
    }

    @Override
    public void b(IBook book) {
        onBookShown((Book) book);
    }
}
