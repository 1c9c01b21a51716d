/*
 * Appends formatted clipping entries to the device's MyClippings text file and enforces a per-book
 * publisher clipping limit. recordAnnotation takes the book and page-number manager from the SDK
 * and passes them to recordAnnotationAt. That method clamps the limit, may swap the text for a
 * localized limit message, formats the entry, appends it, then adds the clipped size to the book's
 * running count. Counts live in an in-memory Properties keyed by book key, loaded in the public
 * constructor and rewritten in full after each update.
 */
package com.amazon.ebook.booklet.reader.plugin.clippings;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition;
import com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.ClippingData;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.file.FileSystemUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.apps.util.MetadataUtils;
import com.amazon.kindle.apps.util.QueryUtils;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.content.catalog.CatalogChangeEvent;
import com.amazon.kindle.content.catalog.CatalogChangeListener;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.restricted.runtime.Const;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.util.Date;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * This class manages the common functionalities for the MyClippings file.
 */
public class Clipping {

    /**
     * Charset for the clippings file; the BOM below is U+FEFF, which this encoding writes as its
     * byte order mark.
     */
    private static final String DEFAULT_ENCODING = "UTF-8";
    private static final String BYTE_ORDER_MARK = "\uFEFF";
    /**
     * Name of the properties file, inside the reader's app data folder, that holds the
     * clipped-character count per book key.
     */
    private static final String CLIPPING_LIMITS_FILE_NAME = "clippingLimits";

    private static final Log LOG = 
        Log.getLog("Clipping");

    /**
     * Target text file for all entries; the public constructor places it in the documents path,
     * while the package constructor may pass any file, and a null file makes getMyClippingsPath
     * return null.
     */
    private File myClippingsFile = null;
    /**
     * Set when an append finds the file missing and cleared only after the BOM is written, so if
     * the first write fails before that point the next append still writes the mark first.
     */
    private boolean writeBom = false;
    /**
     * In-memory copy of the per-book counts; addToClippingCount changes it and saveClippingLimits
     * writes all of it back to disk.
     */
    private Properties clippingLimits = null;

    private final ReaderSDK sdk;

    /**
     * Reads the limits file during construction, so counts reflect the last saved state; a missing
     * or unreadable file yields an empty set, meaning every book starts at 0.
     */
    public Clipping(final ReaderSDK _sdk) {

        sdk = _sdk;
        myClippingsFile = new File(
                (Const.getInstance().getDocumentsPath()) +
                File.separatorChar +
                MetadataUtils.getMyClippingsFileName());
        clippingLimits = loadClippingLimits();
    }

    /**
     * Package constructor accepting an alternate myClippingsFile and
     *      clippingLimits.
     */
    Clipping(final ReaderSDK _sdk, final File _file, final Properties _props) {

        // No disk access here: unlike the public constructor, the limits are not read from the
        // limits file, so counts start from whatever _props holds.
        sdk = _sdk;
        myClippingsFile = _file;
        clippingLimits = _props;
    }

    /**
     * Loads every key from the limits file in Properties format; either read failure is logged at
     * debug level and the partly or wholly empty set is returned, never null.
     */
    private final Properties loadClippingLimits() {

        final Properties clippingLimits = new Properties();
        FileInputStream fis = null;
        BufferedInputStream bis = null;
        try {
            fis = new FileInputStream(getClippingLimitFilePath());
            bis = new BufferedInputStream(fis);
            clippingLimits.load(bis);
        } catch ( final FileNotFoundException fnfe ) {
            LOG.debug("Clipping Limits File Not Found");
        } catch ( final IOException ioe ) {
            LOG.debug("Cannot read Clipping Limits File");
        } finally {
            try {
                if (bis != null ) {
                    bis.close();
                }
                if ( fis != null ) {
                    fis.close();
                }
            } catch ( final IOException e ) {
                LOG.error("Unable to close a file stream", e);
            }
        }

        return clippingLimits;
    }

    /**
     * Rewrites the whole limits file from clippingLimits, with a header comment holding the
     * current full date and time; open or write failures become ClippingSaveException, while close
     * failures are only logged.
     */
    private void saveClippingLimits() throws ClippingSaveException {

        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        try {
            fos = new FileOutputStream(getClippingLimitFilePath());
            bos = new BufferedOutputStream(fos);
            clippingLimits.store(
                bos,
                "Last Update: " + getCurrentDateTime());
        } catch ( final FileNotFoundException fnfe ) {
            throw new ClippingSaveException(
                "Clipping limit file not found: " + fnfe.getMessage());
        } catch ( final IOException ioe ) {
            throw new ClippingSaveException(
                "Updating clipping limit file failed: " + ioe.getMessage());
        } finally {
            try {
                if ( bos != null ) {
                    bos.close();
                }
                if ( fos != null ) {
                    fos.close();
                }
            } catch ( final IOException e ) {
                LOG.error("Unable to close a file stream", e);
            }
        }
    }

    /**
     * Adds _count to the stored total and stores the sum as a decimal string, e.g. a stored "40"
     * plus 25 gives "65"; only memory changes, and recordClipping persists it.
     */
    private void addToClippingCount (
            final String _bookKey,
            final int _count) {

        final int newCount = getClippingCount(_bookKey) + _count;
        clippingLimits.setProperty(_bookKey, Integer.toString(newCount));
    }

    public int getClippingCount (
            final String _bookKey) {

        // A key with no entry reads as 0.
        final String count = clippingLimits.getProperty(_bookKey, "0");
        // Start value kept when parsing fails, so a malformed entry reads as Integer.MAX_VALUE and
        // computeAllowedClippings then yields 0 remaining characters for that book.
        int retval = Integer.MAX_VALUE;
        try {
            retval = Integer.parseInt(count);
        } catch ( final NumberFormatException nfe ) {
            LOG.error("Invalid Clipping Limit data format.", nfe);
        }
        return retval;
    }

    private String getCurrentDateTime() {

        // get current date and time
        final Date now = new Date();
        // FULL style for both date and time in the default locale; the string only labels the
        // header comment of the limits file.
        final DateFormat dtf = DateFormat.getDateTimeInstance(
            DateFormat.FULL,
            DateFormat.FULL);
        return dtf.format(now);
    }

    private final String getClippingLimitFilePath () {

        // check directory path and create if needed
        final String clippingDirPath =
            Const.getInstance().getAppDataPath()
            + File.separator
            + "com.amazon.ebook.booklet.reader";

        // The reader subfolder of the app data path is created on demand before its path is handed
        // out.
        final File clippingDir = new File(clippingDirPath);
        // mkdir creates only the final folder, so the app data path itself must already exist; on
        // failure the path is still returned and the later open fails inside the caller's catch.
        if (!clippingDir.exists() && !clippingDir.mkdir()) {
            LOG.error("Unable to create Clipping Limit directory!");
        }
        return (clippingDirPath + File.separator + CLIPPING_LIMITS_FILE_NAME);
    }

    //
    // public member functions
    //

    public static String getBookKey(final Book _book) {

        // Counts are keyed by the book's identifier, or by its file path when the identifier is
        // null or empty, so such a book keeps its count only while its path stays the same.
        String value = _book.getIdentifier();
        if (value == null || value.length() == 0) {
            // No identifier, so fall back to using the path
            value = _book.getPath();
        }
        return (value);
    }

    public String getMyClippingsPath () {

        return (myClippingsFile == null) ?
            null :
            myClippingsFile.getAbsolutePath();
    }

    /**
     * Convenience method to record a clipping requiring only the associated bookKey
     *  and count. Unlike recordAnnotation, it does not need any of the
     *  Annotation-related logic.
     *
     * @param bookKey     A unique book key
     *                         (e.g. use getBookKey from Clipping to grab this).
     * @param count       An int count value to add to the clipping limits count.
     *
     */
    public void recordClipping (
            final String bookKey,
            final int count) throws ClippingSaveException {

        // The in-memory total is raised first and then the whole file is saved; if saving throws,
        // the raised total stays in memory and goes out with the next successful save.
        addToClippingCount(bookKey, count);
        saveClippingLimits();
    }

    /**
     * Adds new myClippings entry.
     *
     * @param bookKey     A unique book key
     *                         (e.g. use getBookKey from Clipping to grab this).
     * @param bookLength  An int value of the overall book length.
     * @param annotation  The Annotation to be included in MyClippings file
     *
     */
    public void recordAnnotation (
            final String bookKey,
            final int bookLength,
            final Annotation annotation) throws ClippingSaveException {

        // Stamps the entry with the current time; recordAnnotationAt lets callers pass the date,
        // book and page numbers explicitly instead.
        final PageNumberManager pageNumbers = sdk.getPageNumberManager();
        final Book book = sdk.getBook();
        recordAnnotationAt(bookKey, bookLength, annotation, new Date(), book, pageNumbers);
    }

    public void recordAnnotationAt (
        final String bookKey,
        final int bookLength,
        final Annotation a,
        final Date date,
        final Book book,
        final PageNumberManager pageNumbers) throws ClippingSaveException {

        // Rejected before any other work, so nothing is written or counted.
        if (a == null ) {
            throw new IllegalArgumentException("annotation parameter cannot be null");
        }

        // determine publisher limit, clamped to 100
        int pubLimit = book.getMetadata().getClippingLimit();
        // Negative or over-100 values are treated as 100, meaning no limit; e.g. -1 or 150 become
        // 100, while 25 means 25% of bookLength.
        if (pubLimit < 0 || pubLimit > 100) {
            pubLimit = 100;
        }

        // get the annotation's clipping data
        final ClippingData data = a.getClippingData(book);

        // Without clipping data nothing is written or counted; the annotation's label goes into
        // the exception message.
        if (data == null) {
            throw new ClippingSaveException(
                "null Clipping data for annotation type " + a.getLabel());
        }

        // The clipping data object may be non-null but carry no text.
        if (data.getText() == null ) {
            // Null text logs an error and skips the whole entry: no write and no change to the
            // count.
            LOG.error("Attempting to post null content to MyClippings");
        } else {
            // only lower limit when limit is less than the default 100%
            int clippingSize = data.getSize();
            // Limits apply only to a clipping with positive size when the limit is below 100; a
            // size of 0 is written unchanged and never counted.
            if (clippingSize > 0 && pubLimit != 100) {
                // A zero limit replaces the text with the limit message over empty content, but
                // the size is left as it was, so that size is still added to the count below.
                if (pubLimit == 0) {
                    // set text to clipping limit message
                    data.setText(
                        buildLimitMessage(book, "", 0));
                } else if (pubLimit < 100) {
                    // Example: bookLength 10000, pubLimit 10 and 950 already clipped give 1000 -
                    // 950 = 50 allowed; a clipping of size 120 is then replaced by the limit
                    // message over its first 50 characters, its size is cut to 50, and the count
                    // reaches 1000.
                    clippingSize = computeAllowedClippings(bookKey, bookLength, pubLimit);
                    // Uses >=, so once the allowance is 0 every later clipping becomes the message
                    // with empty content and size 0, leaving the count where it is.
                    if (data.getSize() >= clippingSize) {
                        // set text to clipping limit message
                        data.setText(
                            buildLimitMessage(book, data.getText(), clippingSize));
                        // truncate clipping size
                        data.setSize(clippingSize);
                    }
                }
            }
            final String text = buildClippingText(book, date, a.getEndPosition(), pageNumbers, data);
            // Write errors are logged inside appendToMyClippings and not thrown, so the count
            // below is still updated even when the entry did not reach the file.
            appendToMyClippings(text);
            // update clipping count
            if (data.getSize() > 0) {
                // Can throw ClippingSaveException after the entry has already been appended.
                recordClipping(bookKey, data.getSize());
            }
        }
    }

    /** Determines how many characters can be added to a clipping so that
     *  the limit (percentage of the book, i.e. 25 for 25%) is not exceeded.
     *  Calls Log.debug with diagnostic information, giving the maximum
     *  number of characters allowed, and the number clipped so far.
     *
     *  @param bookKey the book
     *  @param bookLength the book's length
     *  @param pubLimit the publisher's limit
     *  @return the number of characters that may be clipped
     */
    private int computeAllowedClippings (
            final String bookKey,
            final int bookLength,
            final int pubLimit) {

        // Running total built up by recordClipping for this key.
        final int clippedSoFar = getClippingCount(bookKey);
        // Integer division truncates, e.g. 999 characters at 10% allows 99.
        final int maxAllowed = bookLength * pubLimit / 100;
        int clippingSize = maxAllowed - clippedSoFar;
        // Negative when the saved count already exceeds maxAllowed; clamped so callers never get a
        // negative allowance.
        if (clippingSize < 0) {
            clippingSize = 0;
        }
        if (Log.isDebugEnabled()) {
            LOG.debug("inserting Clipping - maxAllowed: " + maxAllowed +
                " clippsedSoFar: " + clippedSoFar);
        }
        return clippingSize;
    }

    /** Builds the publisher limit message, using the truncated raw content
     *  and the publisher.
     *
     *  @param book the book containing the clipping
     *  @param section the raw text of the clipping
     *  @param clippingSize the number of characters that can be clipped
     *  @return a formatted, localized publisher limit message
     */
    private static String buildLimitMessage(
            final Book book,
            final String section,
            final int clippingSize) {

        // The publisher name is used only when the metadata flags a publisher limit; otherwise it
        // is treated as empty.
        final String maybePublisher =
            book.getMetadata().isPublisherLimit() ?
                book.getMetadata().getPublisher() :
                null;
        final String publisher =
            maybePublisher == null ? "" : maybePublisher;
        final ResourceBundle resource =
            ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.clippings.resources.ClippingsResources");
        final String limitPattern =
            resource.getString("reader.clipping.limit.pattern");
        // Selector argument: passwordProtected takes precedence, then noPublisher for an empty
        // name, else the publisher name itself, which is then passed as both argument 1 and
        // argument 2.
        final String publisherText =
            book.getMetadata().isPasswordProtected()
                ? "passwordProtected"
                : StringUtils.isEmpty(publisher)
                    ? "noPublisher"
                    : publisher;

        // Make sure the truncated section is at most the clipping size
        final String rawContent =
            (section != null && clippingSize > 0)
            ? ((clippingSize < section.length())
                ? section.substring(0, clippingSize)
                : section)
            : "";
        // Pattern arguments are 0 the truncated content, 1 the selector, 2 the publisher name and
        // 3 the content length; e.g. a 120-character section with clippingSize 50 passes its first
        // 50 characters and 50.
        return MessageFormat.format(limitPattern, new Object[]{
                rawContent,
                publisherText,
                publisher,
                new Integer(rawContent.length())});
    }

    private String buildClippingText(
        final Book book,
        final Date timestamp,
        final Position position,
        final PageNumberManager pageNumbers,
        final ClippingData data) {

        // The entry pattern takes 0 title, 1 author length, 2 author, 3 location label, 4
        // timestamp and 5 clipping text.
        final ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.clippings.resources.ClippingsResources");
        final String clippingPattern = bundle.getString("reader.clipping.pattern");
        final MessageFormat locationFormat = getLabelFormat(data);
        final Object[] args = buildPositionArgs(book, pageNumbers, data);
        final String location = locationFormat.format(args);
        final String rawContent = book.getMetadata().getAuthor();
        // A null author gives length 0, while argument 2 is still passed as null.
        final Integer len = new Integer(rawContent == null ? 0 : rawContent.length());
        final Object[] clippingArgs = new Object[] {
            book.getMetadata().getTitle(),
            len,
            rawContent,
            location,
            timestamp,
            data.getText()};
        return MessageFormat.format(clippingPattern, clippingArgs);
    }

    /**
     * Passed as the first argument to the label pattern chosen by getLabelFormat.
     */
    private static final String PAGE_TYPE = "page",
                                LOCATION_TYPE = "location",
                                PDF_TYPE = "pdf";

    /**
     * Builds the label pattern's argument array: a type word first, then either a page number and
     * the range, or the range alone.
     */
    private Object[] buildPositionArgs (
            final Book book,
            final PageNumberManager pageNumbers,
            final ClippingData data) {

        final ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.clippings.resources.ClippingsResources");
        final MessageFormat rangeFormat = new MessageFormat(bundle.getString("reader.clipping.position.range.pattern"));

        // The begin position must be non-null here, while the end position may be null.
        final String begin = data.getBeginPosition().toDisplayString(0);
        String range;
        // A single point, with no end or an end equal to the begin, shows as one position;
        // otherwise the range pattern gets the begin and end display strings as its arguments 0
        // and 1.
        if (data.getEndPosition() == null || data.getBeginPosition().equals(data.getEndPosition())) {
            range = begin;
        } else {
            final String end = data.getEndPosition().toDisplayString(0);
            range = rangeFormat.format(new Object[] { begin, end });
        }

        final Object[] retval;
        // Real page numbers are used when available, which requires the begin position to be a
        // ByteOffsetBasedPosition for the cast below.
        if (pageNumbers != null && pageNumbers.hasPageNumbers()) {
            final String pageNumber =
                pageNumbers.getPageNumber((ByteOffsetBasedPosition)data.getBeginPosition());
            // An empty page string falls back to the location form, so the range is argument 1 in
            // both two-element forms but argument 2 in the page form.
            if (pageNumber.length() != 0) {
                retval = new Object[]{
                    PAGE_TYPE,
                    pageNumber,
                    range
                };
            } else {
                retval = new Object[]{
                    LOCATION_TYPE,
                    range
                };
            }
        } else {
            // book type 3 is a PDF
            if (book.getType() == 3) {
                retval = new Object[]{
                    PDF_TYPE,
                    range
                };
            } else {
                retval = new Object[]{
                    LOCATION_TYPE,
                    range
                };
            }
        }

        return retval;
    }

    private MessageFormat getLabelFormat(final ClippingData data) {

        final ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.clippings.resources.ClippingsResources");
        // Type codes 0 to 3 select the bookmark, highlight, note and clipped-article label
        // patterns; any other code throws IllegalArgumentException, which passes through the
        // ClippingSaveException catches of the callers.
        switch (data.getType()) {
            case 0:
                return new MessageFormat(bundle.getString("bookmark.clipping.label.pattern"));
            case 1:
                return new MessageFormat(bundle.getString("highlight.clipping.label.pattern"));
            case 2:
                return new MessageFormat(bundle.getString("note.clipping.label.pattern"));
            case 3:
                return new MessageFormat(bundle.getString("clip_article.clipping.label.pattern"));
            default:
                throw new IllegalArgumentException(
                        "Only support bookmark, note, highlight, save page as clipping, not " +
                        data.getType());
        }
    }

    /**
     * Appends one entry in UTF-8, preceded by a BOM when the file is being created.
     */
    private void appendToMyClippings(final String entry) {

        int len = entry.length();

        // Write a BOM when the file is first created, and listen for catalog
        // changes until the catalog query for the file succeeds.
        if (!myClippingsFile.exists()) {
            // Each append that finds the file missing registers another listener; each one removes
            // only itself once the catalog query for the clippings location succeeds.
            writeBom = true;
            ((CatalogService)sdk.getService(CatalogService.class)).addCatalogChangeListener(new CatalogChangeListener() {
                public void catalogChanged (CatalogChangeEvent _event) {
                    try {
                        BookletContext bctx = (BookletContext)sdk.getContext();
                        if (QueryUtils.isInCatalog(bctx, MetadataUtils.getMyClippingsLocation())) {
                            CatalogService srv = (CatalogService)sdk.getService(CatalogService.class);
                            srv.removeCatalogChangeListener(this);
                        }
                    } catch (IllegalArgumentException iae) {
                        // A query that throws IllegalArgumentException is logged and the listener
                        // stays registered for the next catalog change.
                        LOG.error(iae.getMessage());
                    }
                }
            });
        }

        FileOutputStream fos = null;
        OutputStreamWriter osw = null;
        BufferedWriter bw = null;
        try {
            // Opened in append mode, so existing entries are kept and each call adds to the end.
            fos = FileSystemUtil.openOutputStream( myClippingsFile, true );
            osw = new OutputStreamWriter(fos, DEFAULT_ENCODING);
            bw = new BufferedWriter(osw);

            if (writeBom) {
                bw.write(BYTE_ORDER_MARK, 0, BYTE_ORDER_MARK.length());
                writeBom = false;
            }
            bw.write(entry, 0, len);
            // Pushes the buffered text through the writers before the close steps run.
            bw.flush();
        } catch (FileNotFoundException fnfe) {
            LOG.error("MyClippings file not found", fnfe);
        } catch (UnsupportedEncodingException uee) {
            LOG.error("Unsupported encoding for MyClippings file", uee);
        } catch (IOException ioe) {
            LOG.error("Failed writing to MyClippings file", ioe);
        } finally {
            try {
                // Closes the outermost writer first, then the inner streams; close errors are
                // logged and never thrown.
                if (bw != null) {
                    bw.close();
                }
                if (osw != null) {
                    osw.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                LOG.error("Failed closing MyClippings file", e);
            }
        }
    }
}
