/*
 * Adapts a book item's header data to the reader's BookMetadata interface. Each query is answered
 * by reading the book item, its metadata collection, or its extra header records, which are typed
 * records looked up by a numeric id. Both constructors set the final fields and then call
 * loadHeaderData, which caches the start position and language tag once; the other getters read
 * the book item again on every call. Four private helpers scan the extra header array for the
 * first record with a matching id and decode it as a string, a single byte, a big-endian int or a
 * big-endian long, returning null or -1 when it is absent. Derived flags such as isFullContent,
 * isExportable and the CDE checks combine these getters.
 */
package com.amazon.ebook.booklet.mobireader.impl;

import com.amazon.ebook.booklet.mobireader.impl.drawing.CoverArtImageFactory;
import com.amazon.ebook.booklet.mobireader.impl.drawing.PBPImage;
import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderException;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.FootnoteDetectionMode;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.LString;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.apps.util.MetadataUtils;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.content.catalog.CollationCriteria;
import com.amazon.kindle.content.catalog.PredicateFactory;
import com.mobipocket.common.library.reader.BookItem;
import com.mobipocket.common.library.reader.BookViewManager_Amazon;
import com.mobipocket.common.library.reader.book.ExtraHeaderDataItem;
import com.mobipocket.common.library.reader.book.MetaDataCollection;

import java.awt.Dimension;
import java.awt.Image;
import java.util.HashMap;
import java.util.Map;

/**
 * The integer constants below are extra header record ids, passed to the getExtraHeader helpers by
 * the getter that reads each one.
 */
class MobiBookMetaData extends BookMetadata {
    /**
     * Read through getExtraHeaderByte, so only a one-byte or four-byte record yields a value;
     * otherwise getClippingLimit returns -1.
     */
    static final int CLIPPING_LIMIT = 401;

    /**
     * isPublisherLimit is true only when this record's decoded byte is exactly 1.
     */
    static final int PUBLISHER_LIMIT = 402;

    static final int UNUSED_403 = 403;

    /** If the product supports TTS. */
    static final int TTS_SETTING = 404;

    /**
     * Decoded as an int by getOwnershipType, which maps the -1 absence value to 0.
     */
    static final int OWNERSHIP_TYPE = 405;

    /**
     * Decoded as an unsigned big-endian long of up to eight bytes; getOwnershipDate clamps
     * negative results to 0.
     */
    static final int OWNERSHIP_DATE = 406;

    /** The CDE type of the book. */
    static final int CDE_TYPE = 501;

    static final int UNUSED_502 = 502;

    /** The updated title of the book. */
    static final int UPDATED_TITLE = 503;

    /** Unique identifier for this content, called CDE Key. */
    static final int CDE_KEY = 504;

    /**
     * TSC_FLAG, LOCATIONS_MATCH and the location ids below are decoded with getExtraHeaderInt; the
     * two flags count as set only when the value is exactly 1.
     */
    static final int TSC_FLAG = 120;

    static final int LOCATIONS_MATCH = 450;

    static final int LOCATION = 451;

    static final int SAMPLE_START_LOCATION = 452;

    static final int SAMPLE_END_LOCATION = 453;

    /**
     * Read as a string; getFootnoteDetectionMode falls back to drA when the record is missing,
     * fails the StringUtil.vI check, or cannot be parsed.
     */
    private static final int FOOTNOTE_DETECTION_MODE = 545;
    public static final String DISABLE_FOOTNOTE_DETECTION = "DisableFootnoteDetection";
    public static final String LINK_BASED_HEURISTICS = "LinkBasedHeuristics";

    private static final Log LOG = Log.uf("MobiBookMetaData");

    /**
     * Null when built through the BookItem constructor, so getStartPosition and
     * getLocationPosition then pass null to MobiPosition.create.
     */
    private final MobiBook mobiBook;
    private final BookItem bookItem;
    /**
     * Also null for the BookItem constructor; getCoverImage hands it directly to the book item's
     * cover-art methods.
     */
    private final CoverArtImageFactory coverArtImageFactory;
    /**
     * Cached once from bookItem.duJ() during construction and used for the start position.
     */
    private int position;
    /**
     * Cached once from the view manager during construction and returned by getLanguageTag.
     */
    private String language;

    /**
     * Constructor for if the metadata is not in a MobiBook but rather coming from somewhere else.
     */
    public MobiBookMetaData(BookItem bookItem, BookViewManager_Amazon bookViewManager, ReaderContentSDK readerContentsSDK) {
        // The superclass receives no MobiBook here, so only bookItem backs this instance.
        super(null, readerContentsSDK);
        mobiBook = null;
        this.bookItem = bookItem;
        coverArtImageFactory = null;
        // Must come after bookItem is assigned, because loadHeaderData reads it.
        loadHeaderData(bookViewManager);
    }

    /**
     * Constructor for BookMetadata of a MobiBook.
     */
    public MobiBookMetaData(MobiBook mobiBook, BookViewManager_Amazon bookViewManager,
            ReaderContentSDK readerContentSDK, CoverArtImageFactory coverArtImageFactory) {
        super(mobiBook, readerContentSDK);
        // The check runs after super has already received the argument; a null book fails with a
        // RuntimeException before any field is set.
        if (mobiBook == null) {
            throw new RuntimeException("Mobibook.constructor: argument cannot be null!");
        }
        this.mobiBook = mobiBook;
        // Taken from the book, so every getter reads the same item whichever constructor was used.
        this.bookItem = mobiBook.getBookItem();
        this.coverArtImageFactory = coverArtImageFactory;
        loadHeaderData(bookViewManager);
    }

    /**
     * Called last in each constructor, after bookItem is set.
     */
    private void loadHeaderData(BookViewManager_Amazon bookViewManager) {
        position = bookItem.duJ();
        language = LanguageTag.kj(bookViewManager.j(bookItem));
        short pdsO1Value = bookViewManager.k(bookItem);
        // The short is widened to int with sign extension before the shift. For example, 0x0102
        // gives highestBit 0x01, lowestBit 0x02 and a combined 0x00010002, while a negative 0x8001
        // gives highestBit 0xFF80 because of the extended sign bits.
        int highestBit = pdsO1Value >>> 8 & 0xffff;
        int lowestBit = pdsO1Value & 0xff & 0xffff;
        int fixedLayoutValue = highestBit << 16 | lowestBit;
    }

    /**
     * Returns the string of the first record whose id matches, or null when the book has no extra
     * header array or no such record. A present but empty string is returned unchanged.
     */
    private String getExtraHeaderString(int extraHeaderRecord) {
        ExtraHeaderDataItem[] extraHeaderDataItems = bookItem.duM();
        if (extraHeaderDataItems == null) {
            return null;
        }
        ExtraHeaderDataItem item;
        for (int i = 0; i < extraHeaderDataItems.length; i++) {
            item = extraHeaderDataItems[i];

            if (item.dBc() == extraHeaderRecord) {
                return item.dBd();
            }
        }
        return null;
    }

    /**
     * Yields 0 to 255, taken from the only byte of a one-byte record or from the last byte of a
     * four-byte record; for example, bytes 00 00 00 05 give 5. A matching record of any other
     * length does not end the search: the loop moves on to later records and returns -1 if none
     * qualifies.
     */
    private int getExtraHeaderByte(int extraHeaderRecord) {
        ExtraHeaderDataItem[] extraHeaderDataItems = bookItem.duM();
        if (extraHeaderDataItems == null) {
            return -1;
        }
        ExtraHeaderDataItem item;
        for (int i = 0; i < extraHeaderDataItems.length; i++) {
            item = extraHeaderDataItems[i];

            if (item.dBc() == extraHeaderRecord) {
                byte[] data = item.getBinaryValue();
                // An empty or null payload ends the search with -1, even if a later record has the
                // same id.
                if (data == null || data.length == 0) {
                    return -1;
                }
                if (data.length == 1) {
                    int b = data[0] & 0xFF;
                    return b;
                } else if (data.length == 4) {
                    int b = data[3] & 0xFF;
                    return b;
                }
            }
        }
        return -1;
    }

    /**
     * Reads up to the first eight bytes as an unsigned big-endian number; for example, bytes 01 02
     * give 258. Eight bytes with the top bit set produce a negative value, which getOwnershipDate
     * treats like absence.
     */
    private long getExtraHeaderLong(int extraHeaderRecord) {
        ExtraHeaderDataItem[] extraHeaderDataItems = bookItem.duM();
        if (extraHeaderDataItems == null) {
            return -1;
        }
        ExtraHeaderDataItem item;
        for (int i = 0; i < extraHeaderDataItems.length; i++) {
            item = extraHeaderDataItems[i];

            if (item.dBc() == extraHeaderRecord) {
                byte[] data = item.getBinaryValue();
                if (data == null || data.length == 0) {
                    return -1;
                }
                long retVal = 0;
                int maxLen = 8;
                int len = data.length > maxLen ? maxLen : data.length;
                for (int j = 0; j < len; j++) {
                    // The cast to long comes before the shift, so shifts of 32 bits or more do not
                    // wrap as they would on an int.
                    retVal += (long) (data[j] & 0xFF) << ((len - 1 - j) * 8);
                }
                return retVal;
            }
        }
        return -1;
    }

    /**
     * Decodes up to the first four bytes big-endian; for example, 00 01 gives 1 and 01 00 00 00
     * gives 16777216. It returns -1 when there is no array, no matching record or an empty record,
     * and callers compare against that value.
     */
    private int getExtraHeaderInt(int extraHeaderRecord) {
        ExtraHeaderDataItem[] extraHeaderDataItems = bookItem.duM();
        if (extraHeaderDataItems == null) {
            return -1;
        }
        ExtraHeaderDataItem item;
        for (int i = 0; i < extraHeaderDataItems.length; i++) {
            item = extraHeaderDataItems[i];

            if (item.dBc() == extraHeaderRecord) {
                byte[] data = item.getBinaryValue();
                if (data == null || data.length == 0) {
                    return -1;
                }
                int retVal = 0;
                int maxLen = 4;
                int len = data.length > maxLen ? maxLen : data.length;
                for (int j = 0; j < len; j++) {
                    retVal += (data[j] & 0xFF) << ((len - 1 - j) * 8);
                }
                return retVal;
            }
        }
        return -1;
    }

    /**
     * Builds a new empty map on every call, so a caller's changes to it are not kept.
     */
    public Map getProperties() {
        return new HashMap();
    }

    /**
     * {@InheritDoc}
     */
    @Override
	public String getPath() {
        return bookItem.getIdentifier();
    }

    /**
     * {@InheritDoc}
     */
    @Override
	public String getTitle() {
        // check the cde
        String updatedTitle = getExtraHeaderString(MobiBookMetaData.UPDATED_TITLE);
        // A non-empty updated title always wins; an empty one is logged and ignored, falling
        // through to the book item's title.
        if (null != updatedTitle) {
            if (0 != updatedTitle.length()) {
                return updatedTitle;
            } else {
                LOG.error("Server inserted empty string as updatedTitle");
            }
        }

        String title = bookItem.getTitle();
        // The clippings file's stored title is replaced by the string MetadataUtils.brp() returns.
        if ("My Clippings".equals(title)) {
            return MetadataUtils.brp();
        }
        return title;
    }

    @Override
    public String getSortTitle() {
        try {
            // Asks the catalog for at most one entry whose location equals this book's path, and
            // prefers that entry's collation title.
            CatalogService catalogService =
                    (CatalogService) ((com.amazon.ebook.booklet.reader.sdk.ReaderSDK) ReaderSDKImpl.getSDK(com.amazon.ebook.booklet.reader.sdk.ReaderSDK.class)).getService(CatalogService.class);
            CatalogEntry[] entries =
                    catalogService.a(PredicateFactory.equalTo("location", this.getPath()),
                            CollationCriteria.gLV, 1, 0);
            if (entries != null && entries.length > 0) {
                LString lTitle =
                        (LString) entries[0]
                                .getProperty("titles[0].collation");
                // An entry without a collation title falls back to getTitle.
                if (lTitle == null) {
                    return this.getTitle();
                } else {
                    return lTitle.getDisplay();
                }
            }
        } catch (ReaderException e) {
        }
        // Reached when the catalog has no matching entry or the lookup threw a ReaderException,
        // which is swallowed.
        return this.getTitle();
    }

    /**
     * {@InheritDoc}
     */
    @Override
	public String getAuthors() {
        return bookItem.dR(",");
    }

    /**
     * {@InheritDoc}
     */
	public String getSubjects() {
        return bookItem.dR(";");
    }

    /**
     * {@InheritDoc}
     */
	public String getSourceDescription() {
        return getExtraHeaderString(106); // EXTH 106 is "Source Description" field.
    }

    /**
     * {@InheritDoc}
     */
	public String getRightsInfo() {
        return getExtraHeaderString(109); // EXTH 109 is "Rights Info" field.
    }

    /**
     * {@InheritDoc}
     */
    @Override
	public int getContentType() {
        // Checks run in order, so a book matching several predicates gets the first result. With
        // duC, type 257 gives 1, 258 gives 3, 259 gives 2 and any other type gives 1; then come
        // dictionary 4, WQ 5, duD 6, and 5 otherwise. For example, type 258 yields 3, which both
        // isFullContent and isExportable exclude.
        if (bookItem.duC()) {
            int type = bookItem.getType();
            if (type == 257) {
                return 1;
            } else if (type == 258) {
                return 3;
            } else if (type == 259) {
                return 2;
            }
            return 1;
        } else if (bookItem.isDictionary()) {
            return 4;
        } else if (bookItem.WQ()) {
            return 5;
        } else if (bookItem.duD()) {
            return 6;
        }
        return 5;
    }

    /**
     * {@InheritDoc}
     */
	public String getSeries() {
        return null;
    }

    /**
     * {@InheritDoc}
     */
    @Override
    public String getASIN() {
        MetaDataCollection col = bookItem.duO();
        if (col != null) {
            return col.asin;
        }
        return null;
    }

    /**
     * {@InheritDoc}
     */
    @Override
	public String getCdeKey() {
        // The CDE key record wins even when it is an empty string; otherwise this falls back to
        // the collection's ASIN, then to null.
        String cdeKey = getExtraHeaderString(MobiBookMetaData.CDE_KEY);
        if (cdeKey != null) {
            return cdeKey;
        }

        MetaDataCollection col = bookItem.duO();
        if (col != null) {
            return col.asin;
        }

        return null;
    }

    /**
     * {@InheritDoc}
     */
    @Override
	public String getCdeType() {
        return getExtraHeaderString(MobiBookMetaData.CDE_TYPE);
    }

    /**
     * {@InheritDoc}
     */
    @Override
	public String getPublisher() {
        MetaDataCollection col = bookItem.duO();
        if (col != null) {
            return col.fYG;
        }
        return null;
    }

    /**
     * {@InheritDoc}
     */
    @Override
	public String getGUID() {
        return bookItem.getGUID();
    }

    /**
     * {@InheritDoc}
     */
	public Position getStartPosition() {
        return MobiPosition.create(position, mobiBook);
    }

    /**
     * {@InheritDoc}
     */
    @Override
	public int getVersion() {
        MetaDataCollection col = bookItem.duO();
        // A missing collection or a negative nrC reports version 0.
        if (col != null && col.nrC >= 0) {
            return col.nrC;
        }
        return 0;
    }

    /**
     * {@InheritDoc}
     */
    @Override
	public boolean isEncrypted() {
        return bookItem.ni();
    }

    /**
     * {@InheritDoc}
     */
    @Override
	public boolean isSample() {
        MetaDataCollection col = bookItem.duO();
        if (col != null) {
            // Only an nrD of exactly 1 counts as a sample; with no collection the book is never a
            // sample.
            return col.nrD == 1;
        }
        return false;
    }

    /**
     * {@InheritDoc}
     */
	public boolean isTSC() {
        return (getExtraHeaderInt(MobiBookMetaData.TSC_FLAG) == 1);
    }

    /**
     * {@InheritDoc}
     */
	public boolean isLocationsMatch() {
        return (getExtraHeaderInt(MobiBookMetaData.LOCATIONS_MATCH) == 1);
    }

    /**
     * {@InheritDoc}
     */
	public int getLocation() {
        return getExtraHeaderInt(MobiBookMetaData.LOCATION);
    }

    /**
     * {@InheritDoc}
     */
	public Position getLocationPosition() {
        // getLocation returns -1 when the record is missing, and that -1 is passed directly to
        // MobiPosition.create.
        return MobiPosition.create(getLocation(), mobiBook);
    }

    /**
     * {@InheritDoc}
     */
	public int getSampleStartLocation() {
        return getExtraHeaderInt(MobiBookMetaData.SAMPLE_START_LOCATION);
    }

    /**
     * {@InheritDoc}
     */
	public int getSampleEndLocation() {
        return getExtraHeaderInt(MobiBookMetaData.SAMPLE_END_LOCATION);
    }

    /**
     * {@InheritDoc}
     */
	public String getKeywords() {
        // Same value getSubjects returns.
        return getSubjects();
    }

    /**
     * {@InheritDoc}
     */
	public void close() {
        // Do nothing.
    }

    /**
     * {@InheritDoc}
     */
    public boolean hasLargeCoverArt() {
        return bookItem.hasBigCoverArt();
    }

    /**
     * {@InheritDoc}
     */
    @Override
    public Image getCoverImage(java.awt.Dimension dim) {
        // Converts the AWT size to the drawing library's Dimension, the type the book item's cover
        // methods take.
        com.amazon.system.drawing.Dimension d =
                new com.amazon.system.drawing.Dimension(dim.width, dim.height);
        if (hasLargeCoverArt()) {
            // Large covers come from bookItem.a; otherwise getCoverArt is used, and a null result
            // from it becomes a null image.
            PBPImage pbpImage = (PBPImage) bookItem.a(coverArtImageFactory, d);
            return pbpImage.getImage();
        } else {
            PBPImage pbpImage = (PBPImage) bookItem.getCoverArt(coverArtImageFactory, d);

            if (pbpImage != null) {
                return pbpImage.getImage();
            } else {
                return null;
            }
        }
    }

    /**
     * {@InheritDoc}
     */
	public Image getDefaultCoverImage() {
        // Requests a 400 by 400 cover through getCoverImage.
        return getCoverImage(new Dimension(400, 400));
    }

    /**
     * {@InheritDoc}
     */
    @Override
	public int getClippingLimit() {
        return getExtraHeaderByte(MobiBookMetaData.CLIPPING_LIMIT);
    }

    /**
     * {@InheritDoc}
     */
    @Override
	public boolean isPublisherLimit() {
        return (getExtraHeaderByte(MobiBookMetaData.PUBLISHER_LIMIT) == 1);
    }

    /**
     * {@InheritDoc}
     */
	public boolean hasTtsSetting() {
        // Only checks that a decodable byte exists; a record with bytes of the wrong length counts
        // as absent.
        return getExtraHeaderByte(MobiBookMetaData.TTS_SETTING) != -1;
    }

    /**
     * {@InheritDoc}
     */
    @Override
	public boolean isTTSAllowed() {
        // Requires the byte to be exactly 0. A missing record (-1) or any non-zero byte disallows
        // TTS; for example, byte 1 makes hasTtsSetting true but this false.
        return getExtraHeaderByte(MobiBookMetaData.TTS_SETTING) == 0;
    }

    /**
     * {@InheritDoc}
     */
    public boolean isFullContent() {
        // Full content means not a sample, not content type 3, and either not TSC or TSC with
        // matching locations. For example, a TSC book whose LOCATIONS_MATCH record is 0 is not
        // full content.
        return !isSample() && (!isTSC() || isLocationsMatch())
                && !(getContentType() == 3);
    }

    /**
     * {@InheritDoc}
     */
    public boolean isExportable() {
        // Excludes samples and content types 1, 2 and 3; getContentType may run up to three times,
        // each time reading the book item again.
        return !isSample() && !(getContentType() == 2)
                && !(getContentType() == 1)
                && !(getContentType() == 3);
    }

    /**
     * {@InheritDoc}
     */
    public boolean hasCdeContent() {
        // Requires a CDE key (record or ASIN fallback) and a CDE type other than EBSP.
        if (getCdeKey() == null) {
            return false;
        }
        final String cdeType = getCdeType();
        if (cdeType == null) {
            return false;
        } else if (cdeType.equals("EBSP")) {
            return false; // EBSP content does not have CDE content
        } else {
            return true;
        }
    }

    /**
     * {@InheritDoc}
     */
    public boolean hasDownloadableCde() {
        // Unlike hasCdeContent, samples are rejected here, and PDOC rather than EBSP is the
        // excluded type.
        if (getCdeKey() == null) {
            return false;
        }
        if (isSample()) {
            return false;
        }
        final String cdeType = getCdeType();
        if (cdeType == null) {
            return false;
        } else if (cdeType.equals("PDOC")) {
            return false; // PDOC content has no downloadable CDE
        } else {
            return true;
        }
    }

    /**
     * {@InheritDoc}
     */
    public String getWatermark() {
        return bookItem.getWatermark();
    }

    /**
     * {@InheritDoc}
     */
    @Override
    public int getOwnershipType() {
        // A missing record and a stored four-byte value of 0xFFFFFFFF both decode to -1, so both
        // report 0.
        int record = getExtraHeaderInt(MobiBookMetaData.OWNERSHIP_TYPE);
        if (record == -1) {
            record = 0;
        }
        return record;
    }

    /**
     * {@InheritDoc}
     */
    public long getOwnershipDate() {
        // A missing record (-1) and an eight-byte value with the top bit set both become 0.
        long record = getExtraHeaderLong(MobiBookMetaData.OWNERSHIP_DATE);
        if (record < 0) {
            record = 0;
        }
        return record;
    }

    /**
     * {@InheritDoc}
     */
    public boolean hasDRM() {
        // Returns the same bookItem.ni() value as isEncrypted.
        return bookItem.ni();
    }

    public FootnoteDetectionMode getFootnoteDetectionMode() {
        String val = getExtraHeaderString(MobiBookMetaData.FOOTNOTE_DETECTION_MODE);
        try {
            // A blank or missing value skips parsing, and an IllegalArgumentException from lV is
            // caught below; both give drA.
            return StringUtil.vI(val) ? FootnoteDetectionMode.lV(val)
                        : FootnoteDetectionMode.drA;
        } catch (IllegalArgumentException iae) {
            LOG.info("Not a recognized footnote detection mode, setting to link based heuristics: " + val);
            return FootnoteDetectionMode.drA;
        }
    }

    @Override
    protected String getLanguageTag() {
        // Returns the tag cached by loadHeaderData at construction.
        return language;
    }

    /**
     * Returns the raw metadata bytes.
     *
     * @return raw metadata bytes
     */
    public byte[] getRawMetadata() {
        return bookItem.duQ();
    }

    // BookMetadata's members under this class's names.
    public boolean hasLargeCover() {
        return hasLargeCoverArt();
    }

    public String getRights() {
        return getRightsInfo();
    }

    public String getPublicationDate() {
        // Returns the source description record (106), just as getSourceDescription does.
        return getSourceDescription();
    }
}
