/*
 * Loads popular highlights from the book's sidecar file into the annotation manager, and reports
 * the feature's state to the reading streams service. Loading runs when a book is opened and
 * annotation type 5 is enabled, or when the service reports the setting turning on. The sidecar is
 * read as gzip-compressed or plain XML and checked against the book's metadata through the content
 * element. Each matching annotation element then becomes a PopularHighlight. Reporting runs on
 * selected reader events and when a book is shown. It submits a task that checks book eligibility,
 * existing highlights and the setting.
 */
package com.amazon.ebook.booklet.reader.plugin.phls;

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
import com.amazon.ebook.booklet.reader.utils.annotation.AnnotationUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.reader.commons.events.OpenBookHandler;
import com.amazon.kindle.reader.commons.events.ShownBookHandler;
import com.amazon.kindle.reader.commons.exception.EventInvalidException;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.readingstreams.common.ReadingStreamsService;
import com.amazon.kindle.social.PopularHighlightsService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InvalidObjectException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * This is the provider for the PHL.
 * It loads the PHL annotations from the book's sidecar file into the annotation manager
 * and publishes reading streams data.
 * 
 */
public class PopularHighlightsProvider implements PopularHighLightsSettingChangeListener, ReadingEventHandler, OpenBookHandler<Book>, ShownBookHandler<Book> {
    private static final Log LOG = Log.getLogger("PopularHighlightsProvider");

    private static final LogMessage featureDisabledMessage = new LogMessage("FeatureDisabled", null);
    private static final LogMessage noSidecarMessage = new LogMessage("NoSidecar", null);
    private static final LogMessage ioExceptionMessage = new LogMessage("IOException", new String[]{"method"});
    private static final LogMessage contentMismatchMessage = new LogMessage("ContentMismatch", null);
    private static final LogMessage xmlParsingMessage = new LogMessage("XmlParsingException", null);
    private static final LogMessage invalidTimestampMessage = new LogMessage("InvalidTimestamp", new String[]{"timestamp"});
    private static final LogMessage invalidPositionMessage = new LogMessage("InvalidPosition", new String[]{"start","end"});
    private static final LogMessage invalidNumUsersMessage = new LogMessage("InvalidNumUsers", new String[]{"numUsers"});

    
    /**
     * This suffix is passed to getSidecarPath to locate the file next to the book.
     */
    private static final String FILE_EXTENSION = ".phl";
    
    // timestamp format
    private static final String TIMESTAMP_FORMAT = "yyyy-MM-dd HH:mm:ss";
    
    // attributes
    private static final String TIMESTAMP_ATTR = "timestamp";
    /**
     * These four attributes of the content element are compared with the book's metadata key,
     * type, version and GUID.
     */
    private static final String KEY_ATTR = "key";
    private static final String TYPE_ATTR = "type";
    private static final String VERSION_ATTR = "version";
    private static final String GUID_ATTR = "guid";
    
    /**
     * These attributes are read from each annotation element. The two timestamp attributes
     * override the defaults for that one highlight only.
     */
    private static final String START_POS_ATTR = "start_pos";
    private static final String END_POS_ATTR = "end_pos";
    private static final String NUM_USERS_ATTR = "num_users";
    private static final String CREATED_TIMESTAMP_ATTR = "created_timestamp";
    private static final String MODIFIED_TIMESTAMP_ATTR = "modified_timestamp";

    /**
     * Annotation elements with any other type attribute value are skipped.
     */
    private static final String POPULAR_HIGHLIGHT_TYPE = "popular_highlight";

    // tags
    private static final String POPULAR_TAG = "popular";
    private static final String CONTENT_TAG = "content";
    private static final String ANNOTATION_TAG = "annotation";

    private ReaderSDK sdk;

    private PopularHighlightsService phlService;

    public PopularHighlightsProvider(ReaderSDK theSdk) {
        sdk = theSdk;
    }

    /* (non-Javadoc)
     * @see com.amazon.ebook.booklet.reader.plugin.phls.PopularHighLightsSettingChangeListener#onEnabledChanged(boolean)
     */
    /**
     * A listener that is fired when the phl setting changes; when enabled, the phl Annotations 
     * are loaded into the currently opened book
     */
    public void onEnabledChanged(boolean enable) {
        // Turning the setting off does nothing here. Highlights already added to the manager are
        // not removed by this class.
        if(enable){
            loadHighlightsIntoBook();
        }
    }
    
    
    private void loadHighlightsIntoBook(){
        // The book comes from the SDK at call time, so a setting change with no book open does
        // nothing.
        Book book = sdk.getCurrentBook();
        if(book == null){
            if(Log.isDebugEnabled()){
                LOG.debug("no book open, not loading popular highlights");
            }
            return;
        }
        // This is logged before the sidecar is read, even when no highlights are found.
        LOG.info("loaded popular highlights annotations");
        List phlList = readSidecar(book);
        if(phlList != null) {
            AnnotationManager am = sdk.getContentSDK().getAnnotationManager();
            int count = phlList.size();
            for (int i = 0; i < count; i++) {
                // Each highlight is added one at a time, together with the current book.
                am.addAnnotation(((Annotation)phlList.get(i)), book);
            }
        }else{
            LOG.info("Book does not have Popular Highlights or Popular Hihglights Sidecar is not yet downloaded");
        }
    }

    /**
     * Callback fired when a book is opened.
     * Loads the popular highlights of the book into the annotation manager.
     */
    public void onBookShown(Book book, boolean sameBook) {
        // The sameBook flag is ignored, and loading depends only on whether annotation type 5 is
        // enabled.
        if(AnnotationUtils.isAnnotationTypeEnabled(5)) {
            loadHighlightsIntoBook();
        }

    }

    /**
     * Returns the highlights parsed from the sidecar. The result is empty when the path cannot be
     * resolved, the file is absent or no stream can be opened. After a content mismatch or a
     * parser or read error it holds whatever was parsed before that point.
     */
    private List readSidecar(Book book) {
        // get the sidecar file path for the book
        String path = null;
        try {
            path = book.getSidecarPath(FILE_EXTENSION);
        }
        catch (IOException ex) {
            LOG.logError(ioExceptionMessage, new String[]{"get_sidecar_path"}, "Unable to get sidecar path.", ex);
            return Collections.EMPTY_LIST;
        }
        File file = new File(path);
        
        if(!file.exists()) {
            LOG.logInfo(noSidecarMessage, null, "No PHL file. Skipping PHL loading.");
            return Collections.EMPTY_LIST;
        }

        PositionFactory pf = sdk.getContentSDK().getPositionFactory(book);
        KXmlParser parser = new KXmlParser();
        LinkedList annotations = new LinkedList();
        BufferedReader reader = null;
        // The file's modification time is the default for both dates until a popular element
        // supplies a timestamp.
        Date defaultStartTime = new Date(file.lastModified());
        Date defaultEndTime = new Date(file.lastModified());
        
        try{
            // GZIPInputStream reads the gzip header in its constructor, so a file that is not gzip
            // fails here with an IOException and takes the plain-file path.
            reader = new BufferedReader(new InputStreamReader(new GZIPInputStream(new FileInputStream(file)), "UTF-8"));
        }
        catch (IOException ex) {
            // fall back to an uncompressed sidecar file
            try{
                // The uncompressed fallback uses the platform default charset, not the UTF-8 used
                // for the compressed path.
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
            }
            catch (IOException ioex) {
                LOG.logError(ioExceptionMessage, new String[]{"open_stream"}, "Unable to open sidecar stream.", ioex);
                return Collections.EMPTY_LIST;
            }
        }
        
        try {
            parser.setInput(reader);
            // The pull loop walks every event until END_DOCUMENT and acts only on start tags.
            int type = parser.getEventType();

            while (type != XmlPullParser.END_DOCUMENT) {
                switch (type) {

                    case XmlPullParser.START_TAG:
                        String tagName = parser.getName();
                        if (tagName.equals(POPULAR_TAG)) {
                            // A valid timestamp replaces both defaults for the annotations that
                            // follow. Annotation elements that appear before the popular element
                            // keep the file time. A missing or unparsable timestamp leaves the
                            // defaults unchanged.
                            Date ts = parseTimestamp(parser, TIMESTAMP_ATTR);
                            if (ts != null) {
                                defaultStartTime = ts;
                                defaultEndTime = ts;
                            }
                        }
                        else if (tagName.equals(CONTENT_TAG)) {
                            BookMetadata md = book.getBookMetadata();
                            
                            // All four attributes must match. A missing attribute matches only a
                            // null metadata value. The version is compared as a decimal string, so
                            // version 3 must appear as "3".
                            if (!attributeMatches(parser, KEY_ATTR, md.getCdeKey()) || 
                                !attributeMatches(parser, TYPE_ATTR, md.getCdeType()) || 
                                !attributeMatches(parser, VERSION_ATTR, Integer.toString(md.getVersion())) || 
                                !attributeMatches(parser, GUID_ATTR, md.getGUID())) {
                                LOG.logWarning(contentMismatchMessage, null, "PHL file is not valid for the local content");
                                // Returns the highlights collected before the content element. The
                                // finally block still closes the reader.
                                return annotations;
                            }
                        }
                        else if (tagName.equals(ANNOTATION_TAG)) {
                            String annotationType = parser.getAttributeValue(null, TYPE_ATTR);
                            if(POPULAR_HIGHLIGHT_TYPE.equals(annotationType)) {
                                // Returns null for a highlight that fails to parse, and that
                                // element is skipped.
                                PopularHighlight ph = parseHighlight(book, parser, pf, defaultStartTime, defaultEndTime);
                                if(ph != null){
                                    annotations.add(ph);
                                }
                            }
                        }
                        break;

                    default:
                        // do nothing
                }
                // Parser exceptions thrown here leave the loop and fall through to the catch
                // blocks. The list collected so far is still returned.
                type = parser.next();
            }
        }
        catch (XmlPullParserException e) {
            LOG.logError(xmlParsingMessage, null, "", e);
        }
        catch (IOException e) {
            LOG.logError(ioExceptionMessage, new String[]{"parser_next"}, "Unable to parse XML", e);
        } 
        finally{
            try{
                // The reader is non-null here because both open failures return before the parsing
                // try.
                reader.close();
            } 
            catch (IOException e) {
                LOG.logError(ioExceptionMessage, new String[]{"reader_close"}, "Unable to close sidecar stream", e);
                // On a close failure the parsed list is still returned, just as on the normal
                // path.
                return annotations;
            }
        }

        return annotations;
    }

    /**
     * Each timestamp attribute overrides its default on its own. For example, a created_timestamp
     * with no modified_timestamp gives a created date from the attribute and a modified date from
     * the popular element or the file time.
     */
    private PopularHighlight parseHighlight(Book book, KXmlParser parser, PositionFactory pf, Date defaultStartTime, Date defaultEndTime) {
        String startPos = parser.getAttributeValue(null, START_POS_ATTR);
        String endPos = parser.getAttributeValue(null, END_POS_ATTR);
        String numUsersStr = parser.getAttributeValue(null, NUM_USERS_ATTR);
        Date defaultCreatedTimestamp = parseTimestamp(parser, CREATED_TIMESTAMP_ATTR);
        // Reassigning the parameter affects only this highlight. The caller's defaults stay
        // unchanged for later elements.
        if (defaultCreatedTimestamp != null) defaultStartTime = defaultCreatedTimestamp;

        Date defaultModifiedTimestamp = parseTimestamp(parser, MODIFIED_TIMESTAMP_ATTR);
        if (defaultModifiedTimestamp != null) defaultEndTime = defaultModifiedTimestamp;
        
        try {
            Position start = pf.createPosition(startPos, book);
            Position end = pf.createPosition(endPos, book);
            // Integer.parseInt throws NumberFormatException on a missing attribute as well as on
            // bad digits. Both cases are logged and the element is skipped.
            int numUsers = Integer.parseInt(numUsersStr);
            return new PopularHighlight(start, end, defaultStartTime, defaultEndTime, numUsers);
        } catch (InvalidObjectException e) {
            LOG.logWarning(invalidPositionMessage, new String[]{startPos, endPos}, "Invalid position data");
        } catch (IOException e) {
            LOG.logWarning(invalidPositionMessage, new String[]{startPos, endPos}, "Invalid position data");
        } catch (NumberFormatException e) {
            LOG.logWarning(invalidNumUsersMessage, new String[]{numUsersStr}, "Invalid num users data");
        }
        // Returned when positions or the user count fail to parse, so the caller drops the
        // element.
        return null;
    }
    
    private boolean attributeMatches(KXmlParser parser, String name, String expectedValue) {
        String attribute = parser.getAttributeValue(null, name);
        // The identity test is true when both values are null. Otherwise the strings must be
        // equal. Example: an absent attribute with null metadata matches, but an absent attribute
        // with metadata "EBOK" does not.
        return (attribute == expectedValue) || (attribute != null && expectedValue != null && expectedValue.equals(attribute));
    }
    
    private Date parseTimestamp(KXmlParser parser, String name) {
        String timestampStr = parser.getAttributeValue(null, name);
        if (timestampStr != null) {
            try {
                // A new formatter is built for each call, so no formatter state is shared between
                // calls. The text is parsed in the default time zone.
                SimpleDateFormat sdf = new SimpleDateFormat(TIMESTAMP_FORMAT);
                return sdf.parse(timestampStr);
            } catch (ParseException e) {
                LOG
                        .logWarning(invalidTimestampMessage, new String[] { timestampStr },
                                "Invalid timestamp data");
            }
        }
        // Returns null both when the attribute is absent and when it fails to parse. Callers then
        // keep their defaults.
        return null;
    }

    /* (non-Javadoc)
     * @see com.amazon.ebook.booklet.reader.sdk.event.ReadingEventHandler#onReadingEvent(java.lang.Integer, java.lang.Integer)
     */
    public void onReadingEvent(final Integer eventId, final Integer eventType) {
        // Only reader events of the activated, resumed or refreshed kind trigger publishing, and
        // always for the current book.
        if(eventId == ReadingEventHandler.READER_EVENT && 
                (eventType == ReadingEventHandler.READER_EVENT_ACTIVATED
                || eventType == ReadingEventHandler.READER_EVENT_RESUMED
                || eventType == ReadingEventHandler.READER_EVENT_REFRESHED)){
            publishReadingStreams(sdk.getCurrentBook());
        }
    }

    private void publishReadingStreams(final Book book) {
        if (book == null) {
            LOG.error("Could not publish reading streams data for a null book.");
            return;
        }
        // Publishing stops with an error log when the reading streams service is not available.
        final ReadingStreamsService rssvc = (ReadingStreamsService) sdk
                .getService(ReadingStreamsService.class);
        if (rssvc == null) {
            LOG.error("Could not get Reading Streams Service.");
            return;
        }
        // Eligibility, highlights and the setting are read when the task runs, not when it is
        // submitted.
        rssvc.submit(new Runnable() {
            public void run() {
                int type = book.getType();
                BookMetadata md = book.getBookMetadata();
                // The book is eligible only when all three checks pass: its book type is one of 2,
                // 0, 1 or 4, its CDE type is EBOK, and its content type is 5 or 4.
                boolean bookTypeMatch = ArrayUtils.containsInt(type, new int[] {
                        2, 0, 1, 4 });
                boolean cdeTypeMatch = ArrayUtils.containsString(md.getCdeType(), new String[] {
                        "EBOK" });
                boolean formatTypeMatch = ArrayUtils.containsInt(md.getContentType(), new int[] {
                        5, 4 });
                
                boolean isBookEligible = bookTypeMatch && cdeTypeMatch && formatTypeMatch;
                
                AnnotationManager mgr = sdk.getContentSDK().getAnnotationManager();
                // The highlights check counts existing annotations of types 6 or 5 for this book.
                List phlItems = mgr.getAnnotations(new int[] {
                        6,
                        5}, book);
                boolean hasPhls = phlItems != null && !phlItems.isEmpty();

                // This assumes a PopularHighlightsService is registered. A null lookup would throw
                // NullPointerException inside the task.
                boolean isSettingOn = ((PopularHighlightsService)sdk.getService(PopularHighlightsService.class)).isEnabled();

                // The reported state combines eligibility, presence of highlights and the setting,
                // with the last flag fixed at false.
                rssvc.reportFeatureState(ReadingStreamsIdentifiers.POPULAR_HIGHLIGHTS, isBookEligible, hasPhls, isSettingOn, false);
            }
        });

    }
    
    /* (non-Javadoc)
     * @see com.amazon.ebook.booklet.reader.sdk.event.ReadingEventHandler#getPriority()
     */
    public int getPriority() {
        // The priority is a fixed constant of 100.
        return 100;
    }
    
    /* (non-Javadoc)
     * @see com.amazon.ebook.booklet.reader.sdk.event.ReadingEventHandler#getEventMask()
     */
    public long getEventMask() {
        // The event mask is always zero.
        return 0L;
    }

    public void handleOpenBook(IBook book, boolean newFormat) throws EventInvalidException {
        // The newFormat flag arrives as sameBook, which onBookShown ignores.
        onBookShown((Book)book, newFormat);
    }

    public void handleShownBook(IBook book) {
        // A shown book only triggers publishing. Highlights are loaded by the open-book path.
        onBookDisplayed((Book)book);
    }

    
    public void onBookDisplayed(Book book) {
        publishReadingStreams(book);
        
    }

}
