package com.amazon.ebook.booklet.reader.impl.lpr;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.FurthestPageRead;
import com.amazon.ebook.booklet.reader.sdk.content.LastPageRead;
import com.amazon.ebook.booklet.reader.sdk.content.LprSidecarAdapter;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.PositionFactory;
import com.amazon.ebook.booklet.reader.sdk.content.SyncLpr;
import com.amazon.ebook.booklet.reader.sdk.content.UpdatedLpr;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;
import com.amazon.ebook.booklet.reader.sdk.content.util.InvalidSideCarFileException;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.booklet.reader.sdk.util.PeriodicalsUtil;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.net.HTTPUtil;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.apps.util.CommunicationUtils;
import com.amazon.kindle.apps.util.DemoUtils;
import com.amazon.kindle.apps.util.ReaderUtils;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.content.catalog.CollationCriteria;
import com.amazon.kindle.content.catalog.Predicate;
import com.amazon.kindle.content.catalog.PredicateFactory;
import com.amazon.kindle.net.CommunicationException;
import com.amazon.kindle.net.ServerException;
import com.amazon.kindle.restricted.net.KindleConnectionService;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.restricted.webservices.authentication.TokenAuthenticationService;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A number of utility functions for LPR usage, especially around building
 * and executing the get.annotations request, parsing the response, and
 * turning the response into an object we can use.
 */
public class LprUtil {

    private static final Log LOG = Log.getLogger("LprUtil");

    // logged messages
    private static final LogMessage unknownTagMessage = new LogMessage("UnknownTagInLpr", new String[]{"tag"});
    private static final LogMessage failedToParseMessage = new LogMessage("FailedToParseData", new String[]{"entry"});
    private static final LogMessage missingDataMessage = new LogMessage("MissingDataInEntry",
            new String[]{"data"});
    private static final LogMessage invalidPositionMessage = new LogMessage("InvalidPosition",
            new String[]{"position"});

    // maximum distance a new position can be past the end of the book; anything further is reset to the book end
    private static final int maxPositionDelta = 3000;

    // get.annotations
    public static final String getAnnotationsCommand = "cmd.reader.get.annotations";
    /**
     * Query parameter names for get.annotations. The filter is always sent as last_read; key, type
     * and guid come from the caller.
     */
    private static final String keyParam = "key";
    private static final String typeParam = "type";
    private static final String guidParam = "guid";
    private static final String filterParam = "filter";
    private static final String lastReadFilterValue = "last_read";

    // get.annotations response
    private static final String bookTag = "book";
    /**
     * Element names below are matched with equalsIgnoreCase, so LAST_READ and last_read are
     * treated the same.
     */
    private static final String lastReadTag = "last_read";
    private static final String mostRecentReadTag = "most_recent_read";
    /**
     * Attribute names are also matched case-insensitively. Attributes not listed here are skipped
     * without logging.
     */
    private static final String versionAttr = "version";
    private static final String positionAttr = "pos";
    private static final String localTimeOffsetAttr = "lto";
    private static final String countryCodeAttr = "country_code";
    private static final String sourceDeviceAttr = "source_device";
    private static final String annotationTimeAttr = "annotation_time_utc";
    /**
     * Compared with equals, so only exactly PDOC matches, unlike the case-insensitive tag and
     * attribute names.
     */
    private static final String pdocType = "PDOC";

    // the only supported get.annotations response version
    private static final int defaultValue = 0;

    /**
     * Fetch LprJournal with mandatory parameters from Book object for simplicity
     *
     * @param book Book to get LPR data for
     * @return LprJournal, or null if the book or its metadata is missing
     * @throws CommunicationException
     */
    public static LprJournal fetchLprJournal(Book book) throws CommunicationException {
        // A null book or metadata ends here without any network request, and callers get null
        // instead of an exception. This also covers RefreshMrprTask, which passes the result of
        // openBook without a null check.
        if (null == book || null == book.getMetadata()) {
            LOG.error("Cannot retrieve LprJournal for null book or book with no metadata");
            return null;
        }
        // Only the guid is validated downstream; a null cdeKey or cdeType goes into the request
        // parameters as is.
        return fetchLprJournalByKeys(book.getMetadata().getCdeKey(), book.getMetadata().getCdeType(),
                book.getMetadata().getGUID());
    }

    /**
     * Fetch the LprJournal for a particular content key (asin or cdeKey), content type (EBOK, PDOC),
     * and guid
     *
     * @param key  contentKey to use to identify the content
     * @param type content type for the key provided
     * @param guid guid for the account whose annotations we're interested in
     * @return LprJournal
     */
    public static LprJournal fetchLprJournalByKeys(String key, String type, String guid) throws CommunicationException {
        // Checked before any URL is built, so an empty guid never reaches the server.
        Validate.notEmpty(guid, "Guid cannot be null or empty for retrieving lpr");
        Map params = buildAnnotationParams(key, type, guid);
        // Blocks on the network. Connection failures and missing services surface as
        // CommunicationException.
        String response = requestAnnotations(getAnnotationsCommand, params);
        // An empty body yields a null journal rather than an exception.
        return parseLprJournal(response);
    }

    public static LprJournal loadJournal(String key, String type, String guid) throws CommunicationException {
        return fetchLprJournalByKeys(key, type, guid);
    }

    /**
     * Convert an LprJournalEntry to an UpdatedLpr that can be consumed by the
     * LastPageReadManager.  If LprJournalEntry is null, we'll return null rather
     * than throwing an exception.
     *
     * @param readerSdk the readerSdk
     * @param book      the book the update is for
     * @param entry     the LprJournalEntry to convert
     * @return the UpdatedLpr
     */
    public static UpdatedLpr toUpdatedLpr(ReaderSDK readerSdk, Book book, LprJournalEntry entry) {
        // check for bad/missing parameters and provide substitute values when appropriate.
        // At a minimum, we must have a valid position.  If annotation time is provided,
        // use that.  If not, use the current time.

        if (null == entry) {
            // A null entry is expected input, for instance when the response had no matching
            // element, so it is logged and null is returned.
            LOG.error("Cannot get UpdatedLpr for null LprJournalEntry");
            return null;
        }

        // entry must have a position.  No point in continuing if there's no position.
        String position = entry.getContentKey();
        // guid and profileId may be null; they are passed to UpdatedLpr unchanged.
        String guid = entry.getGuid();
        String profileId = entry.getProfileId();
        // Annotation time is taken from the entry's sequence, and -1 marks it as unset. The
        // timestamp has no such fallback.
        long annotationTime = entry.getSequence();
        long timestamp = entry.getTimestamp();
        if (null == position) {
            LOG.log(missingDataMessage, new String[]{"position"}, "Missing position in LprJournalEntry, returning null");
            return null;
        }

        // a missing annotation time is replaced by the current time
        if (-1 == annotationTime) {
            LOG.log(missingDataMessage, new String[]{"annotationTime"},
                    "Missing annotation time in LprJournalEntry, setting to be current time");
            annotationTime = System.currentTimeMillis();
        }

        // create a Position from the string and generate an UpdatedLpr
        try {
            // A missing factory or book ends with null, the same result as every other failure
            // here, so callers only need a null check.
            PositionFactory posFactory = readerSdk.getContentFactory().getPositionFactory(book);
            if (null == posFactory) {
                LOG.error("Failed to get Position Factory, returning null");
                return null;
            }
            if (null == book) {
                return null;
            }
            // A position string the factory can't read throws IOException, which is caught below.
            Position realPosition = posFactory.createPosition(position, book);

            // don't allow position to be out of bounds from the end of the book
            int delta = realPosition.compareTo(book.getEndPosition());
            // Positions at or before the end give a result of 0 or less and are kept. A result of
            // exactly 3000 is still kept; 3001 or more is replaced by the book end.
            if (delta > maxPositionDelta) {
                LOG.log(invalidPositionMessage, new String[]{realPosition.toPositionString()}, "Lpr position larger than expected, setting to book end");
                realPosition = book.getEndPosition();
            }

            // turn the LprJournalEntry into an UpdatedLpr
            return new UpdatedLpr(realPosition, annotationTime, timestamp, guid, profileId, readerSdk.getContentFactory());
        } catch (IOException ioe) {
            LOG.error("Failed to create position for LprJournalEntry", ioe);
            return null;
        }
    }

    /** The updated LPR the journal entry stands for (the entry fetched from the server). */
    public static UpdatedLpr requestUpdatedLpr(ReaderSDK readerSdk, Book book, LprJournalEntry entry) {
        return toUpdatedLpr(readerSdk, book, entry);
    }

    /**
     * Create the URL params for get.annotations
     *
     * @param key  contentKey to use (asin or cdeKey)
     * @param type contentType for the key (EBOK, PDOC)
     * @param guid guid for the account we are interested in
     * @return Map of the request parameters for use with URLBuilder
     */
    public static Map buildAnnotationParams(String key, String type, String guid) {
        // Key and type are stored even if null, since HashMap accepts null values; the filter is
        // fixed.
        Map params = new HashMap(4);
        params.put(keyParam, key);
        params.put(typeParam, type);
        params.put(guidParam, guid);
        params.put(filterParam, lastReadFilterValue);
        return params;
    }

    /**
     * Make annotation request with the given params.
     *
     * @param commandName command to execute - currently just get.annotations
     * @param params      map of params/values to send
     * @return LastReadProgress for the book as a string if the request is successful
     * @throws com.amazon.kindle.net.CommunicationException
     */
    public static String requestAnnotations(String commandName, Map params) throws CommunicationException {
        SystemServices sysServices = Framework.getService(SystemServices.class);
        // The URL is built first; a null URL fails before any service lookup.
        URL propertyUrl = sysServices.getURLBuilder().getUrl(commandName, params);
        if (null == propertyUrl) {
            throw new CommunicationException("null URL");
        }
        KindleConnectionService connService =
                Framework.getService(KindleConnectionService.class);
        // Missing services are reported as CommunicationException too, so callers handle one
        // exception type for these failures.
        if (null == connService) {
            LOG.log(Log.SERVICE_NOT_AVAILABLE, new String[]{"KindleConnectionService"}, "Service not loaded when trying to get LPR");
            throw new CommunicationException("Unable to connect with server, no connection service");
        }

        TokenAuthenticationService authService = Framework
                .getService(TokenAuthenticationService.class);
        if (null == authService) {
            LOG.log(Log.SERVICE_NOT_AVAILABLE, new String[]{"TokenAuthenticationService"}, "Service not loaded when trying to get LPR");
            throw new CommunicationException("Unable to authenticate with server, no authentication service");
        }

        InputStream inputStream = null;
        try {
            URLConnection connection = connService.openConnection(propertyUrl);
            if (null == connection) {
                LOG.error("Unable to open connection to url, possibly due to device connection not available at this time");
                throw new CommunicationException("Unable to open connection");
            }

            // The auth headers are computed for this exact URL and GET, the default method of
            // HttpURLConnection. They must be set before getResponseCode, which sends the request;
            // headers can't be added afterwards.
            Map authHeaders = authService.getAuthHeaders(propertyUrl, "GET", null);
            HTTPUtil.setHeaders(connection, authHeaders);
            int responseCode = ((HttpURLConnection) connection).getResponseCode();

            // ensure that the connection was successful
            if (responseCode != HttpURLConnection.HTTP_OK) {
                // Any status other than 200 fails, including other 2xx codes, and the code is
                // passed along.
                throw new ServerException("HTTP connection attempt failed, response code", responseCode);
            }
            inputStream = connection.getInputStream();
            // The whole body is read into a string and parsed separately by parseLprJournal.
            return HTTPUtil.readString(inputStream);
        } catch (IOException ioe) {
            // I/O errors, including those from getResponseCode, become CommunicationException with
            // the cause kept.
            throw new CommunicationException("Unable to connect to server", ioe);
        }
    }

    /**
     * Parse an LprJournal from a response.  The parsing of this xml into objects becomes very simple due to
     * the flat return format, so we don't really need a callback or anything.  Also, we know the version so
     * we don't really need to deal with unknown tags/version issues - we'll just ignore anything unexpected
     * and log it.
     * <p>
     * The last_read and most_recent_read elements are read from inside the book element; their attributes
     * hold the entry data.
     *
     * @return the parsed LprJournal, or null if the response is empty or cannot be parsed
     */
    public static LprJournal parseLprJournal(String lprStringResponse) {
        // An empty response returns null rather than a journal with two null entries, so null
        // means nothing usable came back.
        if (StringUtil.isEmpty(lprStringResponse)) {
            LOG.warning("Cannot parse LprJournal from empty response string is empty, returning null.");
            return null;
        }
        // Either entry stays null if its element is missing. A repeated element replaces the
        // earlier one, so the last occurrence wins.
        LprJournalEntry lastRead = null;
        LprJournalEntry mostRecentRead = null;

        // create xml pull parser for reading the response
        StringReader reader = new StringReader(lprStringResponse);
        KXmlParser parser = new KXmlParser();
        // Entry elements count only between a book start tag and its end tag; the same elements
        // elsewhere are logged as unknown and ignored.
        boolean inBook = false;

        try {
            parser.setInput(reader);

            // iterate tags returned until we hit the end of doc
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {

                // process based on tag type
                if (eventType == XmlPullParser.START_TAG) {
                    // getName is never null for a START_TAG, so equalsIgnoreCase is always called
                    // on a real name here.
                    String tagName = parser.getName();

                    // look for bookTag to ensure we're in the right part of the doc
                    if (inBook && tagName.equalsIgnoreCase(lastReadTag)) {
                        // parse out last read progress
                        lastRead = parseLprJournalEntry(parser);
                    } else if (inBook && tagName.equalsIgnoreCase(mostRecentReadTag)) {
                        mostRecentRead = parseLprJournalEntry(parser);
                    } else if (!inBook && tagName.equalsIgnoreCase(bookTag)) {
                        inBook = true;
                    } else {
                        // Every other start tag is logged, including the response root and a
                        // nested book tag. For example <r><book><last_read/></book></r> logs r
                        // once.
                        LOG.log(unknownTagMessage, new String[]{tagName},
                                "Ignoring unknown tag while parsing LPR response");
                    }
                } else if (eventType == XmlPullParser.END_TAG) {
                    // only care about terminating the book block
                    String endTag = parser.getName();
                    if (StringUtil.isNotEmpty(endTag)) {
                        // The first book end tag closes the block, even if a nested book tag was
                        // seen.
                        if (endTag.equalsIgnoreCase(bookTag)) {
                            inBook = false;
                        }
                    }
                }
                // parseLprJournalEntry reads attributes only and never moves the parser, so the
                // entry's own end tag is still seen by this loop.
                eventType = parser.next();
            }
        } catch (XmlPullParserException xpe) {
            // Entries already read are discarded; a malformed document yields null, not a partial
            // journal.
            LOG.error("Unable to parse response XML from server for updated LPR.", xpe);
            return null;
        } catch (IOException ioe) {
            LOG.error("IOException when parsing response XML from server for updated LPR.", ioe);
            return null;
        } finally {
            if (null != reader) {
                reader.close();
            }
        }
        // Either entry may be null here, and both are when the document has no book element.
        return new LprJournal(lastRead, mostRecentRead);
    }

    /**
     * Parse the LprJournalEntry from the current open tag in the given parser
     *
     * @param parser parser that's open at the entry tag
     * @return the LprJournalEntry read via parser
     */
    private static LprJournalEntry parseLprJournalEntry(KXmlParser parser) {

        // build the LprJournalEntry
        LprJournalEntry progress = new LprJournalEntry();

        // for now, ensure this is version 0, which is all that's supported
        int attrCount = parser.getAttributeCount();
        // Reads only the attributes of the current start tag. Child elements and text are ignored,
        // and attribute order doesn't matter.
        for (int i = 0; i < attrCount; i++) {
            String attrName = parser.getAttributeName(i);
            if (attrName.equalsIgnoreCase(positionAttr)) {
                // Kept as the raw string. It becomes a Position and is bounds-checked only in
                // toUpdatedLpr or toFurthestPageRead.
                progress.setContentKey(parser.getAttributeValue(i));
            } else if (attrName.equalsIgnoreCase(localTimeOffsetAttr)) {
                try {
                    // A non-numeric value is logged, and the field keeps the value it had when the
                    // entry was created.
                    progress.setTimestamp(Long.parseLong(parser.getAttributeValue(i)));
                } catch (NumberFormatException nfe) {
                    LOG.log(failedToParseMessage, new String[]{parser.getAttributeValue(i)},
                            "Failed to parse while getting local time offset");
                }
            } else if (attrName.equalsIgnoreCase(countryCodeAttr)) {
                progress.setGuid(parser.getAttributeValue(i));
            } else if (attrName.equalsIgnoreCase(sourceDeviceAttr)) {
                progress.setProfileId(parser.getAttributeValue(i));
            } else if (attrName.equalsIgnoreCase(annotationTimeAttr)) {
                try {
                    // Same handling as the timestamp above.
                    progress.setSequence(Long.parseLong(parser.getAttributeValue(i)));
                } catch (NumberFormatException nfe) {
                    LOG.log(failedToParseMessage, new String[]{parser.getAttributeValue(i)},
                            "Failed to parse while getting annotation time");
                }
            } else if (attrName.equalsIgnoreCase(versionAttr)) {
                int version = Integer.parseInt(parser.getAttributeValue(i));
                // A version other than 0 is only logged; the entry is still filled in and
                // returned.
                if (version != defaultValue) {
                    LOG.warning("attempting to parse unknown get.annotation version");
                }
            }
        }
        return progress;
    }

    /**
     * Checks whether lpr sync should be enabled for this booklet on this book.
     *
     * @return true if lpr sync is enabled
     */
    public static boolean isLprSyncEnabled(Booklet booklet, Book book) {
        // return false if in demo mode
        if (DemoUtils.isDemoMode()) {
            // These checks run before any sidecar read, so demo mode, periodicals, disabled sync
            // and no connectivity all return false without touching the sidecar or catalog.
            return false;
        }

        // return false if book is null or if it is a periodical.
        if (book == null || PeriodicalsUtil.isPeriodical(book)) {
            return false;
        }

        // Never sync if whisper sync is turned off or if we don't have
        // internet connectivity
        if (!ReaderUtils.isWhispersyncEnabled() || !CommunicationUtils.hasConnectivity(booklet)) {
            return false;
        }

        // If the syncLpr object was stored in the booklet State, use our
        // stored value...
        SyncLpr lpr = new LprSidecarAdapter(book).getSyncLpr();
        // A stored flag wins over the default policy below, so a book keeps its earlier result
        // even if its metadata would now give another.
        if (lpr != null) {
            return lpr.isEnabled();
        }

        // Otherwise use default sync policy.
        BookMetadata md = book.getMetadata();
        String cdeType = md.getCdeType();
        // Default policy: true for a book with an ASIN and a cdeType that is neither PDOC nor
        // content type 4. A PDOC is enabled only when the catalog has it archived. For example, a
        // PDOC with an ASIN and no archived entry gives false.
        boolean enabled = (StringUtil.isNotEmpty(md.getASIN()) &&
                StringUtil.isNotEmpty(cdeType) &&
                md.getContentType() != 4 &&
                !pdocType.equals(cdeType)
        ) || isArchivedPdoc(md.getCdeKey(), cdeType);

        // Save the default value, except for a pdoc with sync disabled.
        if (!pdocType.equals(cdeType) || enabled) {
            // A disabled PDOC is not stored, so the catalog check runs again on the next call and
            // can enable sync once the document is archived.
            new LprSidecarAdapter(book).saveSyncLpr(enabled);
        }
        return enabled;
    }

    public static boolean isSyncAvailable(Booklet booklet, Book book) {
        return isLprSyncEnabled(booklet, book);
    }

    /**
     * Check if pdoc has been archived.
     *
     * @param cdeKey The cdeKey of the pdoc
     * @param cdeType Type of the book
     * @return true if the book is a pdoc with an archived catalog entry
     */
    private static boolean isArchivedPdoc(String cdeKey, String cdeType) {
        // Other types return false without a catalog query.
        if (!pdocType.equals(cdeType)) {
            return false;
        }

        CatalogService catalogService = Framework.getService(CatalogService.class);
        CatalogEntry[] archivedPdoc = catalogService.query(
                PredicateFactory.and(new Predicate[] { PredicateFactory.equalTo("cdeKey", cdeKey),
                                                       PredicateFactory.isTrue("isArchived")}),
                CollationCriteria.DEFAULT, 1, 0);

        // Only existence matters; any non-empty result counts as archived.
        return (archivedPdoc != null && archivedPdoc.length > 0);
    }

    /**
     * Convert a LprJournalEntry to a FurthestPageRead
     *
     * @param readerSdk
     * @param book
     * @param lprJournal
     * @return A FurthestPageRead
     */
    public static FurthestPageRead toFurthestPageRead(ReaderSDK readerSdk, Book book, LprJournal lprJournal)
    {
        // Works like toUpdatedLpr: same null checks, the same fallback to the current time and the
        // same clamp at the book end.
        if (lprJournal == null || lprJournal.getFurthestEntry() == null || book == null)
        {
            LOG.error("Cannot get FurthestPageRead for null LprJournal, LprJournalEntry, or book");
            return null;
        }
        LprJournalEntry entry = lprJournal.getFurthestEntry();
        String position = entry.getContentKey();
        String guid = entry.getGuid();
        String profileId = entry.getProfileId();
        long annotationTime = entry.getSequence();
        long timestamp = entry.getTimestamp();

        // If the lprJournalEntry does not have valid position data return null
        if (null == position)
        {
            LOG.log(missingDataMessage, new String[]{"position"}, "Returning null");
            return null;
                }

        // If the lprJournalEntry does not have valid sequence data default it to current time
        if (-1 == annotationTime)
        {
            LOG.log(missingDataMessage, new String[]{"annotationTime"}, "Setting to be current time");
            annotationTime = System.currentTimeMillis();
                }

        try
        {
            PositionFactory posFactory = readerSdk.getContentFactory().getPositionFactory(book);
            if (null == posFactory)
            {
                LOG.error("Failed to get Position Factory, returning null");
                return null;
            }
            Position realPosition = posFactory.createPosition(position, book);

            // don't allow position to be out of bounds from the end of the book
            int delta = realPosition.compareTo(book.getEndPosition());
            // Same rule as in toUpdatedLpr: results up to 3000 past the end are kept, larger ones
            // become the book end.
            if (delta > maxPositionDelta)
            {
                LOG.log(invalidPositionMessage, new String[]{realPosition.toPositionString()}, "Lpr position larger than expected, setting to book end");
                realPosition = book.getEndPosition();
            }

            // The argument order differs from UpdatedLpr; here the content factory comes first.
            return new FurthestPageRead(readerSdk.getContentFactory(), realPosition, annotationTime, timestamp, guid, profileId);
        }
        catch (IOException ioe)
        {
            // Logged only; execution falls through to the null return below.
            LOG.error("Failed to create position for LprJournalEntry", ioe);
        }
        return null;
    }

    /**
     * Reset the saved last page read position in the frequently updated sidecar.
     *
     * @param book
     */
    public static boolean resetLpr(Book book) {

        // Try opening the state object, return if failure
        State state = null;
        try {
            // A sidecar exception leaves state null, which is handled by the check below.
            state = book.getState();
        } catch (InvalidSideCarFileException e) {
            LOG.error("Unable to get state object, LPR did not get reset.", e);
        }
        if (null == state) {
            LOG.error("Error opening state file. LPR cannot be reset.");
            return false;
        }
        // Check if the last page read exists in State, log accordingly
        DataStoreObject lprObject = state.getObject("lpr");
        // Uses the same lpr key that saveLpr reads and writes. No stored object means nothing to
        // reset, which counts as success.
        if (lprObject == null) {
            LOG.info("LastPageRead position is null. No need to reset LPR.");
            return true;
        }

        // Remove the Lpr and try to save the state
        state.removeObject(lprObject);
        try {
            // The reset counts only once save completes; a failed save returns false.
            state.save();
        }
        // Return false if state save failed
        catch (IOException ioe) {
            LOG.error("State save failed. LPR did not get reset.", ioe);
            return false;
        }
        return true;
    }

    /**
     * Reset the cached most recently read progress position in the frequently updated sidecar.
     *
     * @param book
     */
    public static boolean resetMrpr(Book book) {

        // Try opening the state object, return if failure
        State state = null;
        try {
            state = book.getState();
        } catch (InvalidSideCarFileException e) {
            LOG.error("Unable to get state object, MRPR did not get reset.", e);
        }
        if (null == state) {
            LOG.error("Error opening state file. MRPR cannot be reset.");
            return false;
        }
        // Check if the updated lpr exists in State, log accordingly
        DataStoreObject updatedLprObject = state.getObject("updated_lpr");
        // An absent updated_lpr object counts as success, as in resetLpr.
        if (updatedLprObject == null) {
            LOG.info("MRPR position is null. No need to reset MRPR.");
            return true;
        }

        // Remove the updated Lpr and try to save the state
        state.removeObject(updatedLprObject);
        try {
            state.save();
        }
        // Return false if state save failed
        catch (IOException ioe) {
            LOG.error("State save failed. MRPR did not get reset.", ioe);
            return false;
        }
        return true;
    }

    /**
     * Synchronously save the Lpr to the frequently updated sidecar.
     *
     * @param position The current progress position to save
     * @param book     The book whose Lpr is being saved
     * @param readerSDK The ReaderSDK instance
     *
     * @return boolean which indicates whether the local state file was saved
     */
    public static boolean saveLpr(final Position position, final Book book, final ReaderSDK readerSDK) {
        boolean saved = false;
        // Synchronize this block on the Book object, to ensure no other thread
        // can save the same sidecar while this method is saving it.
        synchronized (book) {
            State state = null;

            // Try to get the state from the book, allowing one retry
            try {
                state = book.getState();
            } catch (InvalidSideCarFileException e) {
                LOG.error("Unable to open frequently updated sidecar during LPR save.", e);
                // Try to get a new state object if the first try failed.
                try {
                    // One retry only. If it fails too, state stays null and the method returns
                    // false.
                    state = book.getState();
                } catch (InvalidSideCarFileException e2) {
                    LOG.error("Unable to create new frequently updated sidecar to save LPR.", e2);
                }
            }
            // If the state has been retrieved successfully update the LPR
            if (state != null) {
                // Reuse an existing Lpr from the state if there is one,
                // so other fields saved into it are kept
                LastPageRead lpr = (LastPageRead) state.getObject("lpr");
                if (lpr == null) {
                    lpr = new LastPageRead(readerSDK.getContentFactory());
                    // A new object is added before its position is set; both are written by the
                    // close below.
                    state.addObject(lpr);
                }
                lpr.setPosition(position);
                // Try to save the Lpr update
                try {
                    // close, not save, commits the change here; saved stays false if it throws.
                    state.close();
                    saved = true;
                    // The guard avoids building the message string when debug logging is off.
                    if (Log.isDebugEnabled()) {
                        LOG.debug("succesfully updated lpr position to " + position + " for book " +
                                book.getMetadata().getCdeKey());
                    }
                } catch (IOException ioe) {
                    LOG.error("exception when closing the state file while saving LPR", ioe);
                }
            }
        }
        return saved;
    }
}
