/*
 * Holds shared string constants for rendering book covers: the JSON keys of a cover request, the
 * on-device directories that hold cover images and their data, the event names and targets for ad
 * enabled and disabled messages, MIME type values and prefixes for book formats, and the error
 * message texts for cover failures. Only public static final fields are declared, so every value
 * is fixed and read directly by the classes that use it.
 */
package com.amazon.ebook.kindlecurator.constants;

/**
 * Declares only constants and keeps the default public constructor.
 */
public class BookCoverConstants {
   /* Essential constants for Book Cover Rendering process */

    // BookCover Json Input keys
    public static final String  BOOK_TITLE_KEY                  = "bookTitle";
    public static final String  BOOK_AUTHOR_KEY                 = "bookAuthor";
    public static final String  IMAGE_PATH_KEY                  = "imagePath";
    public static final String  IMAGE_MAX_HEIGHT_KEY            = "imageMaxHeight";
    public static final String  IMAGE_MAX_WIDTH_KEY             = "imageMaxWidth";
    public static final String  BOOK_COVER_TEMPLATE_KEY         = "bookCoverTemplate";

    // Directories constants
    public static final String JPG_EXTENSION = ".jpg";

    /** Joins the parts of a cover file name, e.g. "u_k_EBOK.jpg". */
    public static final String SEPARATOR = "_";

    /**
     * Fully qualified base name of a resource bundle, in the dotted form a ResourceBundle lookup
     * takes.
     */
    public static final String RESOURCE_BUNDLE_NAME = "com.amazon.ebook.kindlecurator.resources.BookCoverLayoutResourceBundle";
    /**
     * Absolute path whose trailing slash lets a file name be appended directly.
     */
    public static final String SYSTEM_BOOKCOVERS_DIR = "/mnt/us/system/bookcovers/";
    public static final String CURATOR_LOCAL_DIR = "/var/local/kindlecurator/";
    /**
     * Built on CURATOR_LOCAL_DIR by concatenation, so this is /var/local/kindlecurator/bookcovers/
     * and BC_ITEM_DATA_DIR is /var/local/kindlecurator/bookcovers/bcItemData/; changing the base
     * moves both.
     */
    public static final String BOOK_COVERS_DIR = CURATOR_LOCAL_DIR + "bookcovers/";
    public static final String BC_ITEM_DATA_DIR = BOOK_COVERS_DIR + "bcItemData/";
    /**
     * Bare directory name matching the last segment of BC_ITEM_DATA_DIR; keep the two in step when
     * renaming either one.
     */
    public static final String BC_ITEM_DATA_DIR_NAME = "bcItemData";
    public static final String LAST_OPENED_BOOK_DIR = BOOK_COVERS_DIR + "lastOpenedBook/";
    /**
     * Bare name matching the last segment of LAST_OPENED_BOOK_DIR, which resolves to
     * /var/local/kindlecurator/bookcovers/lastOpenedBook/.
     */
    public static final String LAST_OPENED_BOOK_DIR_NAME = "lastOpenedBook";
    /**
     * Holds the same single-character value as SEPARATOR.
     */
    public static final String UNDERSCORE = "_";

    // Resource bundle class
    public static final String BOOK_COVER_RESOURCES_CLASS = "com.amazon.ebook.kindlecurator.resources.BookCoverResources";

    // Ad Manager related
    public static final String DEFAULT_LIPC_TARGET = "com.torvolor.kaf";
    /**
     * Target for ad manager messages, next to the default target; AD_EVENT_NAME, AD_ENABLED_EVENT
     * and AD_DISABLED_EVENT are the event strings sent with it.
     */
    public static final String AD_MANAGER_LIPC_TARGET = "com.torvolor.adManager";
    public static final String AD_EVENT_NAME = "adEvent";
    public static final String AD_ENABLED_EVENT = "ad_enabled";
    public static final String AD_DISABLED_EVENT = "ad_disabled";

    // Generic Constants
    public static final String EMPTY_STRING = "";
    public static final String BOOKLET_READER_PACKAGE = "com.torvolor.booklet.reader";
    public static final String BOOKLET_PERIODICALS_PACKAGE = "com.torvolor.booklet.periodicals";
    public static final String TOPAZ_MIME_TYPE = "application/x-topaz-ebook";
    /**
     * The two Mobipocket constants are named as prefixes, while the Topaz and KFX constants hold
     * whole MIME types.
     */
    public static final String MOBI7_MIME_TYPE_PREFIX = "application/x-mobipocket";
    public static final String MOBI8_MIME_TYPE_PREFIX = "application/x-mobi8";
    public static final String MIME_TYPE_KFX = "application/x-kfx-ebook";


    // Error message constants
    public static final String UNSUPPORTED_BOOK_MESSAGE = "Unsupported Book";
    /**
     * Message texts for the book, metadata and cover-data failures their names describe; changing
     * a text changes it everywhere it is reported.
     */
    public static final String UNSUPPORTED_BOOK_COVER_SHOWN_MESSAGE = "Unsupported Book cover shown";
    public static final String UNSUPPORTED_BOOK_ASIN_NULL_MESSAGE = "Unsupported Book - Asin Null";
    public static final String ASIN_MISMATCH_MESSAGE = "Asin mismatch";
    public static final String BOOK_DELETED_MESSAGE = "Book Deleted";
    public static final String BOOK_NOT_OPENED_MESSAGE = "Book not opened";
    public static final String METADATA_DIR_ACCESS_ERROR_MESSAGE = "Metadata directory access error";
    public static final String INVALID_BOOK_MESSAGE = "Invalid Book object";
    public static final String INVALID_BOOK_METADATA_MESSAGE = "Invalid Book metadata object";
    public static final String ASIN_NULL_MESSAGE = "Asin value null";
    public static final String COVER_IMAGE_REQUEST_FAILED_MESSAGE = "Failure while requesting cover image";
    public static final String COVER_DATA_RETRIEVAL_EXCEPTION_MESSAGE = "Exception while retrieving book cover data";
    public static final String COVER_AVAILABILITY_EXCEPTION_MESSAGE = "Exception while getting book cover availability status";
    public static final String COVER_SERIALIZE_EXCEPTION_MESSAGE = "Exception while serializing book cover data";
    public static final String COVER_DESERIALIZE_EXCEPTION_MESSAGE = "Exception while de-serializing book cover data";

}
