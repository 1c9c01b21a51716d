package com.amazon.ebook.booklet.htmlreader.impl;

import com.amazon.ebook.booklet.mobireader.impl.drawing.PBPImage;
import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.sdk.ReaderException;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.FontPreferences;
import com.amazon.ebook.booklet.reader.sdk.content.FootnoteDetectionMode;
import com.amazon.ebook.booklet.reader.sdk.content.GuideItem;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.util.InvalidSideCarFileException;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.mobi8sdk.MetadataProvider;
import com.amazon.ebook.mobi8sdk.Mobi8SDKException;
import com.amazon.ebook.mobi8sdk.Resource;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.LString;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.content.catalog.CollationCriteria;
import com.amazon.kindle.content.catalog.PredicateFactory;
import com.amazon.system.drawing.ImageTools;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Rectangle;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Book Metadata implementation for HTML. Contains all the MOBI metadata. Does
 * not set anything into the book level.
 */
public class HTMLBookMetaData extends BookMetadata
{
    /* Log instance */
    private static final Log LOG = Log.getLogger("HTMLBookMetadata");

    /* Reference to the reader sdk */
    private final ReaderSDKImpl readerSdk;

    /* Reference to HTMlBookController */
    private final HTMLBookController controller;

    /**
     * BookTitle retrieved from the MetadataProvider bookMetadata.
     */
    private String bookTitle;
    /**
     * Book Rights information retrieved from the MetadataProvider
     * bookMetadata.
     */
    private String bookRights;
    /**
     * Book Size retrieved from the MetadataProvider bookMetadata.
     */
    private int bookSize;
    /**
     * List of authors retrieved from the MetadataProvider bookMetadata.
     */
    private ArrayList authors;
    /**
     * ASIN information retrieved from the MetadataProvider bookMetadata.
     */
    private String asin;
    /**
     * CdeKey information retrieved from the MetadataProvider bookMetadata.
     */
    private String cdeKey;
    /**
     * CdeType information retrieved from the MetadataProvider bookMetadata.
     */
    private String cdeType;
    /**
     * GUID information retrieved from the MetadataProvider bookMetadata.
     */
    private String guid;
    /**
     * PublicationDate information retrieved from the MetadataProvider
     * bookMetadata.
     */
    private String publicationDate;
    /**
     * Publisher information retrieved from the MetadataProvider bookMetadata.
     */
    private String publisher;
    /**
     * Version information retrieved from the MetadataProvider bookMetadata.
     */
    private int version;
    /**
     * Boolean to determine if the book is a sample retrieved from the
     * MetadataProvider bookMetadata.
     */
    private boolean sample;
    /**
     * Boolean to determine if the book is a TSC retrieved from the
     * MetadataProvider bookMetadata.
     */
    private boolean tsc;
    /**
     * Boolean to determine if the book has matching locations retrieved from
     * the MetadataProvider bookMetadata.
     */
    private boolean locationsMatch;
    /**
     * Sample start location. Locations outside of this range can't be navigated
     * to retrieved from the MetadataProvider bookMetadata.
     */
    private int sampleStartLocation;
    /**
     * Sample End location. Locations outside of this range can't be navigated
     * to retrieved from the MetadataProvider bookMetadata.
     */
    private int sampleEndLocation;
    /**
     * Clipping limit says how much one can select at a given form.
     */
    private int clippingLimit;
    /**
     * Watermark information retrieved from the MetadataProvider bookMetadata.
     */
    private String watermark;
    /**
     * Boolean to determine if the book has drm or not retrieved from the
     * MetadataProvider bookMetadata.
     */
    private boolean hasDrm;
    /**
     * Content language retrieved from the MetadataProvider bookMetadata.
     */
    private int contentLanguage;
    /**
     * Boolean to determine if tts is restricted. retrieved from the
     * MetadataProvider bookMetadata.
     */
    private boolean ttsAllowed;
    /**
     * Boolean to determine if tts metadata present. retrieved from the
     * MetadataProvider bookMetadata.
     */
    private boolean ttsMetadataPresent;
    /**
     * Content type of the book retrieved from the MetadataProvider
     * bookMetadata.
     */
    private int contentType;
    /**
     * Boolean to determine if the sample is created by publisher limit
     * retrieved from the MetadataProvider bookMetadata.
     */
    private boolean publisherLimit;
    /**
     * Title that is preferred over the metadata title when set.
     */
    private String updatedTitle;

    /**
     * {@see OWNERSHIP_TYPE_HEADER}
     * The value is set on construction, not modifiable after that.
     */
    private int ownershipType;

    /**
     * {@see OWNERSHIP_VALUE_HEADER}
     * The value is set on construction, not modifiable after that.
     */
    private long ownershipValue = 0l;

    /**
     * Boolean to indicate if the book has embedded font.
     */
    private boolean hasEmbeddedFont;
    private boolean overrideKindleFonts;

    private boolean fixedLayout;

    private Rectangle originalResolution;

    private String orientationLock;

    private int bookType;

    private String bookTypeName;

    private boolean zeroGutter;

    private boolean zeroMargin;

    private boolean regionMagnification;
    
    private int startReadingLocation;
    
    private boolean hasBigCover;
    
    private byte[] coverBytes;
    
    private int textDirection;
    
    private GuideItem[] guideItems;
    
    private String source;
    
    /*
     * Footnote detection mode
     */
    private FootnoteDetectionMode footnoteDetectionMode;

    /** Book flags: 1 = pages progress right to left, 2 = horizontal writing (from the text direction). */
    public int getFlags() {
        int flags = 0;
        if (textDirection == 2 || textDirection == 4) {
            flags |= 1;
        }
        if (textDirection == 2 || textDirection == 3) {
            flags |= 2;
        }
        return flags;
    }

    /** A book made before the seventh format generation (its header version is below 7). */
    public boolean isPreSeventhGeneration() {
        return version < 7;
    }

    /** The fixed-layout display mode: the book type from its header (comic, children's book...). */
    public int getDisplayMode() {
        return bookType;
    }

    /** Fixed-layout books keep their own line spacing. */
    public boolean hasFixedLineSpacing() {
        return fixedLayout;
    }

    /** Text direction constants. */
    private static final String VERTICAL_RL = "vertical-rl";
    private static final String VERTICAL_LR = "vertical-lr";
    private static final String HORIZONTAL_LR = "horizontal-lr";
    private static final String HORIZONTAL_RL = "horizontal-rl";

    static final int SLOT_0 = 0;
    static final int SLOT_1 = 1;
    static final int SLOT_2 = 2;
    static final int SLOT_3 = 3;
    static final int SLOT_4 = 4;
    static final int SLOT_5 = 5;
    static final int SLOT_6 = 6;
    static final int SLOT_7 = 7;
    static final int SLOT_8 = 8;
    static final int SLOT_9 = 9;
    static final int SLOT_10 = 10;
    static final int SLOT_11 = 11;
    static final int SLOT_12 = 12;
    // Author separators.
    private static final String COMMA = ",";
    private static final String SEMICOLON = ";";

    /**
     * Extended header ids.
     */
    static final int KEYS_HEADER = 209;
    static final int HEADER_401 = 401;
    static final int HEADER_402 = 402;
    static final int HEADER_403 = 403;
    static final int HEADER_404 = 404;

    static final int OWNERSHIP_TYPE_HEADER = 405;
    static final int OWNERSHIP_VALUE_HEADER = 406;

    static final int HEADER_451 = 451;

    static final int HEADER_501 = 501;
    static final int HEADER_502 = 502;
    static final int HEADER_503 = 503;
    static final int HEADER_504 = 504;
    static final int HEADER_506 = 506;
    static final int HEADER_507 = 507;
    static final int HEADER_508 = 508;
    static final int HEADER_509 = 509;
    static final int HEADER_515 = 515;
    static final int HEADER_516 = 516;
    static final int HEADER_517 = 517;
    static final int HEADER_518 = 518;
    static final int HEADER_524 = 524;

    static final int TEXT_DIRECTION_HEADER = 525;
    
    static final int OVERRIDE_KINDLE_FONTS_HEADER = 528;
    
    //Extra headers
    private static final int FIXED_LAYOUT_HEADER = 122;
    private static final int BOOK_TYPE_HEADER = 123;
    private static final int ORIENTATION_LOCK_HEADER = 124;
    private static final int ORIGINAL_RESOLUTION_HEADER = 126;
    private static final int ZERO_GUTTER_HEADER = 127;
    private static final int ZERO_MARGIN_HEADER = 128;
    private static final int REGION_MAGNIFICATION_HEADER = 132;
    private static final int SOURCE_HEADER = 112;
    
    // Header id for footnote detection algorithm
    private static final int FOOTNOTE_DETECTION_HEADER = 545;
    
    /*
     * Possible footnote detection mode values
     */
    public static final String DISABLE_FOOTNOTE_DETECTION = "DisableFootnoteDetection";
    public static final String LINK_BASED_HEURISTICS = "LinkBasedHeuristics";

    /**
     * These constants are used internally in this class.
     */
    private static final int MIN_COVER_SIZE = 90;

    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;
    public static final int VALUE_4 = 4;
    public static final int VALUE_5 = 5;
    public static final int VALUE_6 = 6;
    public static final int VALUE_100 = 100;
    public static final int VALUE_101 = 101;
    public static final int VALUE_102 = 102;
    public static final int VALUE_200 = 200;
    public static final int VALUE_255 = 255;
    public static final int VALUE_256 = 256;
    public static final int VALUE_257 = 257;
    public static final int VALUE_258 = 258;
    public static final int VALUE_259 = 259;
    public static final int VALUE_511 = 511;
    public static final int VALUE_512 = 512;
    public static final int VALUE_513 = 513;
    public static final int VALUE_514 = 514;
    public static final int VALUE_515 = 515;
    public static final int VALUE_516 = 516;
    public static final int VALUE_517 = 517;
    public static final int VALUE_518 = 518;
    public static final int VALUE_519 = 519;
    public static final int VALUE_700 = 700;
    public static final int VALUE_701 = 701;
    public static final int VALUE_702 = 702;
    public static final int VALUE_703 = 703;
    public static final int VALUE_767_A = 767;
    public static final int VALUE_767_B = 767;
    public static final int VALUE_767_C = 767;
    public static final int VALUE_768 = 768;
    public static final int VALUE_769 = 769;
    public static final int VALUE_770 = 770;
    public static final int VALUE_771 = 771;
    public static final int VALUE_772 = 772;
    public static final int VALUE_773 = 773;
    public static final int VALUE_774 = 774;
    public static final int VALUE_775 = 775;
    public static final int VALUE_1023 = 1023;
    public static final int VALUE_1024_A = 1024;
    public static final int VALUE_1024_B = 1024;

    /**
     * The constructor.
     * 
     * @param book
     *            The book that stores all the book data.
     * @param controller
     *            The controller that acts as book sdk.
     */
    protected HTMLBookMetaData(final Book book, final HTMLBookController controller)
    {
        super(book, controller.getContentSdk());

        this.readerSdk = (ReaderSDKImpl) controller.getReaderSdk();
        this.controller = controller;
        MetadataProvider provider = ((HTMLBook) book).getSdk()
                .getMetadataProvider();

        if (provider != null)
        {
            com.amazon.ebook.mobi8sdk.BookMetadata metadata = null;

            // Content type is only remapped when metadata loads; if getBookMetadata throws,
            // contentType stays 0 instead of the default 5.
            try
            {
                metadata = provider.getBookMetadata();
                loadBookMetadata(metadata);
                loadContentType(metadata);
            }
            catch (Mobi8SDKException e)
            {
                LOG.error("Failed to cache metadata", e);
            }
            finally
            {
                // The SDK metadata is disposed in all cases, so every needed value must be copied
                // out in the two load calls above.
                if (metadata != null)
                {
                    metadata.dispose();
                }
            }

            // These loaders catch their own SDK errors, so one missing header does not stop the
            // others.
            loadOwnership(provider);
            loadExtraHeaders(provider);
            loadCoverImage(provider);
            loadGuideItems(provider);
            loadTextDirection(provider);
        }
        else
        {
            /*
             * No MetadataProvider so do nothing.
             */
            LOG.error("Failed to cache metadata because of unknown provider");
        }
    }

    /**
     * Loads the extra header values of the MetadataProvider into our cache.
     * 
     * @param provider
     *            The metadata provider.
     */
    private void loadExtraHeaders(final MetadataProvider provider)
    {
        try
        {
            orientationLock = provider
                    .getExtraHeaderValueAsString(ORIENTATION_LOCK_HEADER);
        }
        catch (Mobi8SDKException e)
        {
            LOG.info("Failed to get orientation lock value");
        }

        try
        {
            bookTypeName = provider
                    .getExtraHeaderValueAsString(BOOK_TYPE_HEADER);
            // Book types: 1 comic, 2 children, 0 text.
            if ("comic".equalsIgnoreCase(bookTypeName) 
                    || "manga".equalsIgnoreCase(bookTypeName))
            {
                bookType = 1;
            }
            else if ("children".equalsIgnoreCase(bookTypeName))
            {
                bookType = 2;
            }
            else
            {
                bookType = 0;
            }
        }
        catch (Mobi8SDKException e)
        {
            LOG.info("Failed to get book type value");
        }

        try
        {
            final String fixedLayoutBool = provider
                    .getExtraHeaderValueAsString(FIXED_LAYOUT_HEADER);
            if (fixedLayoutBool != null)
            {
                // Any text other than "true", ignoring case, gives false.
                fixedLayout = Boolean.valueOf(fixedLayoutBool).booleanValue();
            }
        }
        catch (Mobi8SDKException e)
        {
            LOG.info("Unknown fixed layout value");
        }

        try
        {
            final String originalResolutionString = provider
                    .getExtraHeaderValueAsString(ORIGINAL_RESOLUTION_HEADER);
            if (originalResolutionString != null)
            {
                // The header is expected as WIDTHxHEIGHT, for example "1072x1448", which gives a
                // Rectangle of width 1072 and height 1448 at origin 0,0.
                final int index = originalResolutionString.indexOf('x');
                // With no 'x', indexOf returns -1 and substring throws
                // StringIndexOutOfBoundsException, and non-numeric parts throw
                // NumberFormatException; both are caught below and leave originalResolution
                // unset.
                final String widthString = originalResolutionString.substring(
                        0, index);
                final String heightString = originalResolutionString
                        .substring(index + 1);
                if ((widthString != null) && (heightString != null))
                {
                    originalResolution = new Rectangle(Integer.valueOf(
                            widthString).intValue(), Integer.valueOf(
                            heightString).intValue());
                }
            }
        }
        catch (Mobi8SDKException | StringIndexOutOfBoundsException | NumberFormatException e)
        {
            LOG.info("Unknown original resolution value");
        }

        try
        {
            final String zeroGutterBool = provider
                    .getExtraHeaderValueAsString(ZERO_GUTTER_HEADER);
            if (zeroGutterBool != null)
            {
                zeroGutter = Boolean.valueOf(zeroGutterBool).booleanValue();
            }
        }
        catch (Mobi8SDKException e)
        {
            LOG.info("Unknown zero gutter value");
        }

        // Fixed layout books default to zero margin, but an explicit zero margin header read next
        // still overrides it, so this must stay before that read.
        if (fixedLayout)
        {
            zeroMargin = true;
        }
        try
        {
            final String zeroMarginBool = provider
                    .getExtraHeaderValueAsString(ZERO_MARGIN_HEADER);
            if (zeroMarginBool != null)
            {
                zeroMargin = Boolean.valueOf(zeroMarginBool).booleanValue();
            }
        }
        catch (Mobi8SDKException e)
        {
            LOG.info("Unknown zero margin value");
        }

        try
        {
            final String regionMagnificationBool = provider
                    .getExtraHeaderValueAsString(REGION_MAGNIFICATION_HEADER);
            if (regionMagnificationBool != null)
            {
                regionMagnification = Boolean.valueOf(regionMagnificationBool)
                        .booleanValue();
            }
            else
            {
                // With no header, region magnification defaults on only for children's books (type
                // 2); bookType must already be set, so the book type block has to run first.
                regionMagnification = 2 == bookType;
            }
        }
        catch (Mobi8SDKException e)
        {
            LOG.info("Unknown region magnification value");
            // The same default applies when the header cannot be read.
            regionMagnification = 2 == bookType;
        }
        
        try
        {
            final String  overrideKindleFontsBool = provider.getExtraHeaderValueAsString(OVERRIDE_KINDLE_FONTS_HEADER);
            if (overrideKindleFontsBool != null)
            {
                // Boolean.valueOf is true only for "true", ignoring case; any other text gives
                // false.
                overrideKindleFonts = Boolean.valueOf(overrideKindleFontsBool);
            }
        }
        catch (Mobi8SDKException e)
        {
            LOG.info("Unknown override kindle fonts value" + e.getMessage());
        }
        
        try
        {
            source = provider.getExtraHeaderValueAsString(SOURCE_HEADER);
        }
        catch (Mobi8SDKException e)
        {
            LOG.info("Unknown source" + e.getMessage());
        }
        
        try
        {
            final String footnoteString = provider.getExtraHeaderValueAsString(FOOTNOTE_DETECTION_HEADER);
            try
            {
                // An empty or missing value falls back to link based heuristics; an unknown value
                // does the same through the IllegalArgumentException path.
                if(StringUtil.isNonEmpty(footnoteString))
                {
                    footnoteDetectionMode = FootnoteDetectionMode.fromValue(footnoteString);
                }
                else
                {
                    footnoteDetectionMode = FootnoteDetectionMode.LINK_BASED_HEURISTICS;
                }
            }
            catch(IllegalArgumentException e)
            {
                LOG.warning("Not a recognized footnote detection mode, setting to link based heuristics: " + footnoteString);
                footnoteDetectionMode = FootnoteDetectionMode.LINK_BASED_HEURISTICS;
            }
        }
        catch (Mobi8SDKException e)
        {
            LOG.info("Unknown footnote detection algorithm" + e.getMessage());
        }
    }

    /**
     * Loads the values of the MetadataProvider/BookMetadata into our cache.
     * 
     * @param bookMetadata
     *            The bookMetadata.
     */
    private void loadBookMetadata(
        final com.amazon.ebook.mobi8sdk.BookMetadata bookMetadata)
    {
        bookTitle = bookMetadata.getBookTitle();
        bookRights = bookMetadata.getBookRights();
        bookSize = bookMetadata.getBookSize();
        authors = bookMetadata.getAuthors();
        asin = bookMetadata.getASIN();
        cdeKey = bookMetadata.getCdeKey();
        cdeType = bookMetadata.getCdeType();
        guid = bookMetadata.getGUID();
        publicationDate = bookMetadata.getBookPublicationDate();
        publisher = bookMetadata.getPublisher();
        version = bookMetadata.getVersion();
        sample = bookMetadata.isSample();
        tsc = bookMetadata.isTSC();
        locationsMatch = bookMetadata.isLocationsMatch();
        sampleStartLocation = bookMetadata.getSampleStartLocation();
        sampleEndLocation = bookMetadata.getSampleEndLocation();
        clippingLimit = bookMetadata.getClippingLimit();
        watermark = bookMetadata.getWatermark();
        hasDrm = bookMetadata.hasDRM();
        contentLanguage = bookMetadata.getContentLanguage();
        ttsAllowed = bookMetadata.isTTSAllowed();
        ttsMetadataPresent = bookMetadata.isTTSMetadataPresent();
        publisherLimit = bookMetadata.isPublisherLimit();
        startReadingLocation = bookMetadata.getStartReadingLocation();
        try
        {
            // Special feature 12: embedded font.
            hasEmbeddedFont = bookMetadata
                    .hasSpecialFeature(12);
        }
        catch (final Mobi8SDKException e)
        {
            LOG.info("Unknown special feature embedded font value");
        }

    }

    /**
     * Loads ownership information.
     * 
     * @param provider
     */
    private void loadOwnership(final MetadataProvider provider)
    {
        ownershipType = readUint32Header(provider, OWNERSHIP_TYPE_HEADER);
        // The ownership value is only read when a non-zero ownership type is present; otherwise it
        // stays 0.
        if (ownershipType != 0)
        {
            ownershipValue = readLongHeader(provider, OWNERSHIP_VALUE_HEADER);
        }
    }
    
    /**
     * Retrieves text direction headers.
     * 
     * @param provider
     *            - The metadata provider.
     */
    private void loadTextDirection(final MetadataProvider provider) {
        // Direction 3 is the default for horizontal-lr, a missing header and any unrecognised
        // string; 2, 4 and 5 stand for horizontal-rl, vertical-rl and vertical-lr.
        textDirection = 3;
        String dir = readStringHeader(provider, TEXT_DIRECTION_HEADER);
        
        if (HORIZONTAL_RL.equals(dir)) {
            textDirection = 2;
        } else if (VERTICAL_RL.equals(dir)) {
            textDirection = 4;
        } else if (VERTICAL_LR.equals(dir)) {
            textDirection = 5;
        }
    }

    /**
     * Loads the content type and re-maps the values to a simplified set.
     * 
     * @param bookMetadata
     *            the bookMetadata object.
     */
    private void loadContentType(
        final com.amazon.ebook.mobi8sdk.BookMetadata bookMetadata)
    {
        final int initialContentType = bookMetadata.getContentType();

        // Anything not matched below maps to 5. Example: 6 stays 6, 258 becomes 3, 259 becomes 2,
        // and 257 or anything else from 257 to 510 becomes 1.
        contentType = 5;

        if (initialContentType == 6)
        {
            contentType = 6;
        }
        else if (initialContentType > VALUE_256 && initialContentType < VALUE_511)
        {
            if (initialContentType == VALUE_257)
            {
                contentType = 1;
            }
            else if (initialContentType == VALUE_258)
            {
                contentType = 3;
            }
            else if (initialContentType == VALUE_259)
            {
                contentType = 2;
            }
            else
            {
                contentType = 1;
            }
        }
    }
  
    /**
     * Loads the cover image data and stores to byte array.
     * 
     * @param provider
     *            - The metadata provider.
     */
    private void loadCoverImage(final MetadataProvider provider)
    {
        Resource cover = null;
        
        try
        {
            // Any failure, including a null resource, is caught below, leaving coverBytes null.
            hasBigCover = provider.hasBigCoverArt();
            if(hasBigCover)
            {
                cover = provider.getBigCoverArt();
            }
            else
            {
                cover = provider.getCoverArt();
            }
            coverBytes = cover.getContent();
        }
        catch (Exception e)
        {
            LOG.info("Unknown get big cover art");
        }
        finally
        {
            // The resource is disposed after its bytes are copied out, even when reading fails.
            if(cover != null)
            {
                cover.dispose();
            }
        }
    }
    
    /**
     * Loads the guide items of the book.
     * 
     * @param provider
     *            - The metadata provider.
     */
    private void loadGuideItems(MetadataProvider provider)
    {
        try
        {
            com.amazon.ebook.mobi8sdk.GuideItem[] guide =
                    provider.getGuideItems();
            
            // On failure guideItems stays null, not an empty array.
            guideItems = new HTMLGuideItem[guide.length];
            int index = 0;
            for (int i = 0; i < guide.length; i++) {
                
                guideItems[index] = new HTMLGuideItem(guide[i]);
                index++;
            }
            
        }
        catch (final Mobi8SDKException e)
        {
            LOG.info("Unknown guide items");
        }
    }
    
    /**
     * Reads an integer header.
     * 
     * @param provider
     *            The metadata provider to read from.
     * @param headerID
     *            The header id to read.
     */
    private int readIntHeader(final MetadataProvider provider,
                              final int headerID)
    {
        // Alias to current unsigned implementation.
        return readUint32Header(provider, headerID);
    }

    /**
     * Reads a long header.
     * 
     * @param provider
     *            The meta data provider to read from.
     * @param headerID
     *            The header id to read.
     */
    private long readLongHeader(final MetadataProvider provider,
                                final int headerID)
    {
        // A missing or unreadable header reads as 0, the same as a stored 0.
        long value = 0;
        try
        {
            value = provider.getExtraHeaderValueAsUINT64(headerID);
        }
        catch (final Mobi8SDKException e)
        {
            LOG.info("Unknown integer metadata for HXDATA constant: "
                    + headerID);
        }
        return value;
    }

    /**
     * Reads a uint32 header.
     * 
     * @param provider
     *            The meta data provider to read from.
     * @param headerID
     *            The header id to read.
     */
    private int readUint32Header(final MetadataProvider provider,
                                 final int headerID)
    {
        // A missing or unreadable header reads as 0; a stored value above Integer.MAX_VALUE comes
        // out as whatever int the SDK returns.
        int value = 0;
        try
        {
            value = provider.getExtraHeaderValueAsUINT32(headerID);
        }
        catch (final Mobi8SDKException e)
        {
            LOG.info("Unknown integer metadata for HXDATA constant: "
                    + headerID);
        }
        return value;
    }
    

    
    /**
     * Reads a string header.
     * 
     * @param provider
     *            The meta data provider to read from.
     * @param headerID
     *            The header id to read.
     */
    private String readStringHeader(final MetadataProvider provider,
                                    final int headerID)
    {
        String value = null;
        try
        {
            value = provider.getExtraHeaderValueAsString(headerID);
        }
        catch (final Mobi8SDKException e)
        {
            LOG.error("Unknown string metadata for HXDATA constant: "
                    + headerID);
        }
        return value;
    }

    /**
     * Returns the title of the book. The title returned is in the order of user
     * set title , metadata title and will return the file name.
     * 
     * @return the book title if present else the filename
     */
    @Override
    public String getTitle()
    {
        String title = null;

        if (updatedTitle != null)
        {
            // An empty updated title is replaced by a fixed marker string and stored back, so the
            // filename fallback below never applies to it.
            if ("".equals(updatedTitle))
            {
                updatedTitle = "Server inserted empty string as updatedTitle";
            }
            title = updatedTitle;
        }
        else
        {
            title = bookTitle;
        }

        // A blank or whitespace-only title falls back to the file name, which may itself be null
        // when the path is unset or the file is missing.
        if (title == null || title.trim().length() <= 0)
        {
            title = getFileName();
        }
        return title;
    }

    /**
     * Return the title of the book. If the catalog provides it, use the
     * collation title. Otherwise, use {@link #getTitle()}.
     * 
     * @return The collation title of the book
     */
    public String getCatalogTitle()
    {
        CatalogEntry[] entries = null;
        CatalogService catalogService = null;

        try
        {
            catalogService = (CatalogService) ReaderSDKImpl
                    .getReaderService(CatalogService.class);
        }
        catch (ReaderException e)
        {
            return this.getTitle();
        }

        // Looks up one catalog entry whose location matches this book's path.
        entries = catalogService.query(
                PredicateFactory.equalTo("location", this
                        .getPath()), CollationCriteria.DEFAULT, 1, 0);

        if (entries != null && entries.length > 0)
        {
            CatalogEntry entry = entries[0];

            LString titleCollationLString = (LString) entry
                    .getProperty("titles[0].collation");

            String titleCollation;
            // A catalog entry without a collation title falls back to the display title.
            if (titleCollationLString == null)
            {
                titleCollation = this.getTitle();
            }
            else
            {
                titleCollation = titleCollationLString.getString();
            }

            return titleCollation;
        }

        String title = this.getTitle();
        // Log lack of a catalog entry
        if (Log.isDebugEnabled())
        {
            String bookId = this.getASIN();
            if (Log.isDebugEnabled())
            {
                LOG.debug("Catalog entry does not have the collation title for: "
                        + (bookId != null ? bookId : Integer.toString(title.hashCode())));
            }
        }

        return title;
    }

    /**
     * Return a comma separated list of authors.
     */
    public String getAuthorsCommaSeparated()
    {
        return joinAuthors(COMMA);
    }

    /**
     * Return a semicolon separated list of authors.
     */
    public String getAuthorsSemicolonSeparated()
    {
        return joinAuthors(SEMICOLON);
    }

    /**
     * Joins the Array of authors to a single string with authors
     * separated by the passed in value.
     * 
     * @param seperator
     *            the separator where the names will be joined.
     * @return the author string.
     */
    private String joinAuthors(final String seperator)
    {

        final StringBuffer buffer = new StringBuffer();
        // authors is null when metadata failed to load, which would throw here. An empty list
        // gives "".
        final Iterator iter = authors.iterator();

        while (iter.hasNext())
        {
            buffer.append(iter.next());
            if (iter.hasNext())
            {
                buffer.append(seperator);
            }
        }
        return buffer.toString();
    }
    /*
     * (non-Javadoc)
     * @see com.amazon.ebook.booklet.reader.sdk.content.BookMetadata#getASIN()
     */
    @Override
    public String getASIN()
    {
        return asin;
    }

    @Override
    public String getCdeKey()
    {
        return cdeKey;
    }

    @Override
    public String getCdeType()
    {
        return cdeType;
    }

    public String getGUID()
    {
        return guid;
    }

    public String getPublicationDate()
    {
        return publicationDate;
    }

    public String getPublisher()
    {
        return publisher;
    }

    public int getVersion()
    {
        // Negative versions are reported as 0.
        return version < 0 ? 0 : version;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.amazon.ebook.booklet.reader.sdk.content.BookMetadata#isSample()
     */

    @Override
    public boolean isSample()
    {
        return sample;
    }

    public int getClippingLimit()
    {
        return clippingLimit;
    }

    public boolean hasDRM()
    {
        return hasDrm;
    }

    /**
     * Get content type of the book.
     * 
     * @return the int representing the content type.
     */
    public int getContentType()
    {
        return contentType;
    }

    public String getRights()
    {
        return bookRights;
    }

    public Position getPosition()
    {
        return new HTMLPosition((HTMLBook) book, getBookSize());
    }

    protected String getLanguageTag()
    {
        return LanguageTag.fromCode(contentLanguage);
    }

    public boolean isPublisherLimit()
    {
        return publisherLimit;
    }

    /**
     * Determines if the loaded book is a standard book: not a sample, and
     * neither a comic nor a children's book.
     *
     * @return true if the loaded book is a standard book false otherwise.
     */
    public boolean isStandardBook()
    {
        // A standard book is not a sample and has book type 0 (text).
        return !isSample() && (bookType != 1 && bookType != 2);
    }

    /*
     * (non-Javadoc)
     * @see com.amazon.ebook.booklet.reader.sdk.content.BookMetadata#hasBigCover()
     */
    @Override
    public boolean hasBigCover()
    {
        return hasBigCover;
    }

    /**
     * Creates the cover image of the book at the given size.
     * 
     * @return the cover image, or null if it could not be created.
     */
    public Image getCoverImage(Dimension sourceImageSize)
    {
        Image coverImage = null;      
        try
        {
            // Any failure, including a null coverBytes causing createCoverImage to return null, is
            // caught and yields a null image.
            PBPImage coverArt = (PBPImage) (Object) createCoverImage(coverBytes, sourceImageSize, hasBigCover);
            coverImage = coverArt.getImage();
        }
        catch (Exception e)
        {
            String titleString = getTitle();
            String bookId = getASIN();
            LOG.error("Failed getting the cover image for book " );
            if (Log.isDebugEnabled())
            {
                LOG.error("Failed getting the cover image for book "
                        + (bookId != null ? bookId : Integer.toString(titleString.hashCode())), e);
            }
        }
        return coverImage;
    }
    
    @Override
    public int getTextDirection()
    {
        return textDirection;
    }

    // Region magnification, and the layout direction the virtual panel page switches on (its codes
    // 2, 4, 5 and default are the text direction codes).
    public boolean isRegionMagnification()
    {
        return hasRegionMagnification();
    }

    public int getLayout()
    {
        return getTextDirection();
    }
    
    public int getOwnershipType()
    {
        return ownershipType;
    }

    public long getOwnershipValue()
    {
        return ownershipValue;
    }

    /**
     * {@inheritDoc}
     */    
    @Override
    public boolean hasEmbeddedFont()
    {
        return hasEmbeddedFont;
    }
    
    public boolean isOverrideKindleFonts() {
        return overrideKindleFonts;
    }

    /**
     * Creates a cover image from data in the cover field with the passed in
     * size.
     * 
     * @return the cover image.
     */
    private com.amazon.system.drawing.Image createCoverImage(byte[] coverImageData, final Dimension size,
            final boolean isBigCover)
    {
        com.amazon.system.drawing.Image coverImage = null;
        if (coverImageData == null)
        {
            return null;
        }
        // Set the width and height attributes of source image and desired cover image
        com.amazon.system.drawing.Dimension sourceImgDimension = new com.amazon.system.drawing.Dimension();
        ImageTools.readDimensions(coverImageData, sourceImgDimension);
        com.amazon.system.drawing.Dimension desiredCoverDimension = new com.amazon.system.drawing.Dimension(
                size.width, size.height);

        // We don't care about a image that is too small. Laying it out
        // blurry in
        // the cover isn't that interesting, and this keeps us from
        // having to
        // crop a tiny image into a void.
        if ((sourceImgDimension.height + sourceImgDimension.width) >= MIN_COVER_SIZE)
        {
            // Conversion type for a big or a small cover
            int flag = isBigCover ? 3 
                    : 2;
            coverImage = controller.getCoverArtFactory().createImage(coverImageData,
                    desiredCoverDimension, flag);
        }

        return coverImage;
    }

    public int getBookSize()
    {
        return bookSize;
    }

    public boolean isTSC()
    {
        return tsc;
    }

    public boolean isLocationsMatch()
    {
        return locationsMatch;
    }

    public int getSampleStartLocation()
    {
        return sampleStartLocation;
    }

    public int getSampleEndLocation()
    {
        return sampleEndLocation;
    }

    public String getWatermark()
    {
        return watermark;
    }

    public int getContentLanguage()
    {
        return contentLanguage;
    }

    /**
     * @return false for fixed layout books, otherwise the value of the
     *         superclass.
     */
    @Override
    public boolean isReflowable()
    {
        if(isFixedLayout())
        {
            return false;
        }
        // Fixed layout always wins over the superclass answer.
        return super.isReflowable();
    }

    public boolean isTTSAllowed()
    {
        return ttsAllowed;
    }
    
    public boolean isTTSMetadataPresent()
    {
        return ttsMetadataPresent;
    }
    
    public GuideItem[] getGuideItems()
    {
        return guideItems;
    }
    
    /**
     * Marks a value as not set.
     */
    public int getUnsetValue()
    {
        return -1;
    }

    /**
     * Get a Resource that contains data about the keys associated with this
     * book. This Resource may be passed into the
     * getKeyValues(metadata, keys) method to get an array of keyValues.
     * <p>
     * The returned KeysResource is a byte array of the following format:
     * <P>
     * Byte 0: Index Byte 1-4: KeyId Repeated
     * 
     * @param metadata
     *            The metadata object
     * @return KeysResource associated with this book.
     * @see #getKeyValues(MetadataProvider, byte[])
     */
    static byte[] getKeysResource(final MetadataProvider metadata)
    {
        byte[] keys = null;
        try
        {
            // A null return from getExtraHeaderValueAsResource would raise NullPointerException
            // here, and that is not caught.
            keys = metadata.getExtraHeaderValueAsResource(KEYS_HEADER)
                    .getContent();
        }
        catch (final Mobi8SDKException ce)
        {
            // Error code 21 is not logged as a warning; any Mobi8SDKException still yields a null
            // result.
            if (ce.getErrorCode() != 21)
            {
                LOG.warning("Failed to get keys");
            }
        }
        return keys;
    }

    /**
     * Get an array of values associated with keys.
     * 
     * @param metadata
     *            The metadata object
     * @param keysResource
     *            The KeysResource
     * @return An array of key values.
     */
    static byte[][] getKeyValues(final MetadataProvider metadata,
                                 final byte[] keysResource)
    {
        byte[][] keyValues = null;

        if ((keysResource != null) && (metadata != null))
        {

            // Each record is exactly five bytes, one index byte followed by a four-byte key id, so
            // any length that is not a multiple of five is rejected and null is returned.
            if (keysResource.length % 5 != 0)
            {
                LOG.warning("Invalid keys");
                return keyValues;
            }

            // Keys are 4 bytes, Indices are 1 byte
            int[] keys = new int[keysResource.length / 5];
            int[] indices = new int[keysResource.length / 5];
            for (int i = 0; i < keysResource.length; i += 5)
            {
                // Bytes 1-4 of each record form a big-endian key id; masking with 0xff stops sign
                // extension of bytes above 0x7F. Example: bytes 00 00 01 F4 give key id 500.
                keys[i / 5] = (keysResource[i + 1] & 0xff) << 24
                        | (keysResource[i + 2] & 0xff) << 16
                        | (keysResource[i + 3] & 0xff) << 8
                        | keysResource[i + 4] & 0xff;

                // Record index bytes are stored but never read below; values come back in record
                // order, not by index.
                indices[i / 5] = keysResource[i];
            }

            keyValues = new byte[keys.length][];

            for (int i = 0; i < keys.length; i++)
            {

                // A key whose resource lookup fails leaves a null slot, so callers must expect
                // null entries inside a non-null array.
                keyValues[i] = null;

                try
                {
                    Resource keyResource = metadata
                            .getExtraHeaderValueAsResource(keys[i]);
                    keyValues[i] = keyResource.getContent();
                }
                catch (final Mobi8SDKException de)
                {
                    LOG.warning("Failed to get key value at index " + i);
                }
            }
        }
        return keyValues;
    }

    /**
     * Get the filename of the book.
     * 
     * @return the filename of the book, null if the filename is not defined
     */
    private String getFileName()
    {
        String filename = null;
        if (getPath() != null)
        {
            File cur = new File(getPath());
            if (!cur.exists())
            {
                LOG.warning("File for current book does not exist");
            }
            else
            {
                filename = cur.getName();
            }
        }
        else
        {
            LOG.warning("Path is not defined");
        }
        return filename;
    }

    public FontPreferences getFontPreferences()
    {
        FontPreferences storededFontPrefs = null;
        try
        {
            State rareUpdateBookState = book.getRareUpdateBookState();
            if (rareUpdateBookState == null)
            {
                throw new InvalidSideCarFileException(
                        "Returned null rareUpdateBookState");
            }

            storededFontPrefs = (FontPreferences) rareUpdateBookState
                    .get("font.prefs");
        }
        catch (InvalidSideCarFileException e)
        {
            LOG.error("Unable to open a rare updated sidecar, FontPrefs retrieval skipped: ",e);
        }
        // Set the defaults
        // Get device specific preferences
        FontPreferences devicePrefs = readerSdk.getDeviceSettings().getFontPreferences();
        final String bookId = readerSdk.getBookId();
        String defaultFontName = devicePrefs.getFontName(bookId);

        // With no stored prefs, the embedded font is chosen only when the book has one and asks to
        // override device fonts.
        if (storededFontPrefs == null)
        {
            storededFontPrefs = new FontPreferences();
            if (hasEmbeddedFont() && isOverrideKindleFonts())
            {
                storededFontPrefs.setFontName("embedded_font", bookId);
            }
            else
            {
                storededFontPrefs.setFontName(defaultFontName, bookId);
            }
        }
        else if (!"embedded_font".equals(storededFontPrefs
                .getFontName(bookId)))
        {
            storededFontPrefs.setFontName(defaultFontName, bookId);
        }

        // Size, spacing, margins, weight and columns always come from device settings, whatever
        // was stored.
        storededFontPrefs.setFontSize(devicePrefs.getFontSize());
        storededFontPrefs.setJustification(devicePrefs.getJustification());
        storededFontPrefs.setLineSpacing(devicePrefs.getLineSpacing());
        storededFontPrefs.setLetterSpacing(devicePrefs.getLetterSpacing());
        storededFontPrefs.setMargin(devicePrefs.getMargin());
        storededFontPrefs.setFontWeight(devicePrefs.getFontWeight());
        storededFontPrefs.setColumnCount(devicePrefs.getColumnCount());

        return storededFontPrefs;
    }

    public boolean syncFontPreferences(final FontPreferences preferences)
    {
        try
        {
            State rareUpdateBookState = book.getRareUpdateBookState();

            if (rareUpdateBookState == null)
            {
                throw new InvalidSideCarFileException(
                        "Returned null rareUpdateBookState");
            }
            FontPreferences updatedPreferences = (FontPreferences) rareUpdateBookState
                    .get("font.prefs");
            if (updatedPreferences != null)
            {
                // Old prefs are removed before the new ones are added so the state keeps one font
                // prefs entry; a null argument just clears it.
                rareUpdateBookState.remove(updatedPreferences);
            }
            if (preferences != null)
            {
                rareUpdateBookState.add(preferences);
            }
            rareUpdateBookState.save(true);
        }
        catch (InvalidSideCarFileException e)
        {
            LOG.error("Unable to open a rare updated sidecar, FontPrefs sync skipped: ",e);
        }
        catch (IOException e)
        {
            LOG.error("I/O error when opening a rare updated sidecar, FontPrefs sync skipped: ",e);
        }
        // Returns true even when the sidecar could not be opened or saved.
        return true;
    }

    /*
     * (non-Javadoc)
     * @see com.amazon.ebook.booklet.reader.sdk.content.BookMetadata#isFixedLayout()
     */
    @Override
    public boolean isFixedLayout()
    {
        return fixedLayout;
    }

    public Rectangle getOriginalResolution()
    {
        return originalResolution;
    }

    @Override
    public String getOrientationLock()
    {
        return orientationLock;
    }

    @Override
    public int getBookType()
    {
        return bookType;
    }

    public boolean isTextType()
    {
        return getBookType() != 1 
            && getBookType() != 2;
    }

    public boolean isZeroGutter()
    {
        return zeroGutter;
    }

    public String getSource() {
        // A missing source reads as the empty string, never null.
        return source == null ? "" : source;
    }
     
    public boolean isZeroMargin()
    {
        return zeroMargin;
    }

    /*
     * (non-Javadoc)
     * @see com.amazon.ebook.booklet.reader.sdk.content.BookMetadata#hasRegionMagnification()
     */
    public boolean hasRegionMagnification()
    {
        return regionMagnification;
    }

    public int getStartReadingLocation()
    {
        return startReadingLocation;
    }

    /**
     * @return the footnote detection mode of the book.
     */
    public FootnoteDetectionMode getFootnoteDetectionMode()
    {
        return footnoteDetectionMode;
    }

    public byte[] getCoverBytes()
    {
        // Cover bytes are only exposed for big covers, even when small cover bytes were loaded.
        return hasBigCover() ? coverBytes : null;
    }

    public String getBookTypeName() 
    {
        // Without region magnification, comic and text books report "manga"; children's books, and
        // any book with region magnification, report the stored name, which may be null.
        if (!hasRegionMagnification() 
                && (getBookType() == 1 
                    || getBookType() == 0))
        {
            /*
             * Without region magnification, comic and text books report the
             * manga type. Otherwise return the original string.
             */
            return "manga";
        }
        else
        {
            return bookTypeName;
        }
    }

    public boolean hasCover()
    {
        return hasBigCover();
    }

    /** 1 for a fixed-layout book, 0 for reflowable text. */
    public int getLayoutType()
    {
        return fixedLayout ? 1 : 0;
    }
}
