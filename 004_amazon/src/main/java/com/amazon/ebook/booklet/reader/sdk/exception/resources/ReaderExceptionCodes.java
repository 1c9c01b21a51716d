package com.amazon.ebook.booklet.reader.sdk.exception.resources;

/**
 *  Source of error code definitions
 */
public interface ReaderExceptionCodes {

    /**
     * Resource keys append these values in decimal, so every code must stay unique across ranges.
     * NO_ERROR and SUCCESS are both 0 and share one message.
     */
    int NO_ERROR = 0x00000000;
    /** Base code for general error values */
    int GENERAL_BASE = 0x00010000;
    /** Base code for item related error values */
    int ITEM_BASE = 0x00020000;
    /** Base code for synchronization issues */
    int SYNC_BASE = 0x00030000;

    /*
     * errors below GENERAL_BASE
     */
    int SUCCESS = 0x00;
    int PAGE_NOT_DISPLAYABLE = 0x01;
    int LICENSE_MISMATCH = 0x02;
    int REDOWNLOAD = 0x03;
    int ITEM_REMOVED = 0x04;
    int OPEN_FAILED = 0x05;
    int TITLE_TOO_LARGE = 0x06;
    int ERROR_7 = 0x07;
    int CANNOT_LOAD_DATA = 0x08;
    int INSUFFICIENT_MEMORY_SEARCH = 0x09;
    int COMPONENTS_LOAD_FAILED = 0x0A;
    int ERROR_11 = 0x0B;
    int NO_DICTIONARY_PAGE = 0x0C;

    /*
     * general errors in GENERAL_BASE range
     */
    int CLIPPING_LIMIT_REACHED = 0x10020;
    /**
     * Values here are GENERAL_BASE plus an offset: 0x10021 is 65536 + 33 = 65569.
     */
    int CLIPPING_LIMIT_PUBLISHER = 0x10021;
    int ACTION_FAILED = 0x10022;
    int MEMORY_FULL = 0x10023;
    int SD_MEMORY_INSUFFICIENT = 0x10024;
    int TEXT_SIZE_CHANGE_DENIED = 0x10025;
    int CHANGE_FAILED = 0x10026;
    int OPERATION_NOT_ALLOWED = 0x10027;
    int DATA_NOT_DISPLAYED = 0x10028;
    int LOCATION_FAILED = 0x10029;
    int FILE_NOT_SUPPORTED = 0x1002A;
    
    /*
     * synchro errors in SYNC_BASE range
     */
    int SYNC_FAILED = 0x30030;
    
    /*
     * item errors in ITEM_BASE range
     */

    int ITEM_ERROR_131136 = ITEM_BASE + 0x40;
    /**
     * ITEM_BASE is 0x20000 (131072), so this is 131072 + 65 = 131137.
     */
    int COMPONENTS_NOT_LOADED = ITEM_BASE + 0x41;
    int ITEM_METADATA_MISSING = ITEM_BASE + 0x42;
    int SEARCH_NOT_INDEXED = ITEM_BASE + 0x43;
    int DATA_NOT_DISPLAYED_ITEM = ITEM_BASE + 0x44;
    int PREVIOUS_BOOK_CLOSE_FAILED = ITEM_BASE + 0x45;
    int TOC_LOAD_FAILED = ITEM_BASE + 0x46;
    int HOME_UPDATE_FAILED = ITEM_BASE + 0x47;
    int PREFERENCES_LOAD_FAILED = ITEM_BASE + 0x48;
    int DICTIONARY_NOT_FOUND = ITEM_BASE + 0x49;
    int PAGE_DATA_ERROR = ITEM_BASE + 0x4A;
    int ITEM_ERROR_131147 = ITEM_BASE + 0x4B;

    /*
     * Other names booklet code uses: the reader SDK could not be loaded; the reader failed to start.
     */
    int dvy = COMPONENTS_LOAD_FAILED;
    int dBR = COMPONENTS_NOT_LOADED;

    /*
     * Names the exception classes use; each stands for the code above whose message fits it.
     */
    int ERROR_BOOK_OPEN = OPEN_FAILED;
    int BOOK_OPEN_FAILED = OPEN_FAILED;
    int ERROR_BOOK_INVALID = FILE_NOT_SUPPORTED;
    int ERROR_BOOK_IS_GONE = ITEM_REMOVED;
    int ERROR_BOOK_OUT_OF_SPACE = MEMORY_FULL;
    int ERROR_CHANGE_FAILED = CHANGE_FAILED;
    int ERROR_CHANGE_SIZE_FAILED = TEXT_SIZE_CHANGE_DENIED;
    int ERROR_CLIPPING_LIMIT = CLIPPING_LIMIT_REACHED;
    int ERROR_CLIPPING_LIMIT_BY_PUBLISHER = CLIPPING_LIMIT_PUBLISHER;
    int ERROR_CORE_SERVICE = COMPONENTS_LOAD_FAILED;
    int ERROR_READER_SDK_LOAD_FAILED = COMPONENTS_LOAD_FAILED;
    int ERROR_PLUGIN_LOAD_FAILED = COMPONENTS_NOT_LOADED;
    int ERROR_DATA = CANNOT_LOAD_DATA;
    int ERROR_PARSING = CANNOT_LOAD_DATA;
    int INVALID_SIDECAR_FILE = CANNOT_LOAD_DATA;
    int INVALID_SIDECAR_FILE_NAMED = CANNOT_LOAD_DATA;
    int ERROR_ELEMENTS = PAGE_DATA_ERROR;
    int ERROR_RENDERING = PAGE_NOT_DISPLAYABLE;
    int ERROR_DICTIONARY_NOT_FOUND = DICTIONARY_NOT_FOUND;
    int ERROR_DIFFERENT_USER_BOOK = LICENSE_MISMATCH;
    int ERROR_READER_AUTHENTICATION = LICENSE_MISMATCH;
    int BOOK_EXPIRED = LICENSE_MISMATCH;
    int ERROR_FAILED_CLOSING_PREV_BOOK = PREVIOUS_BOOK_CLOSE_FAILED;
    int ERROR_FAILED_TO_UPDATE_CONTENT_CATALOG = HOME_UPDATE_FAILED;
    int ERROR_LOCATION_NOT_FOUND = LOCATION_FAILED;
    int ERROR_MISSING_METADATA = ITEM_METADATA_MISSING;
    int ERROR_NOT_YET_INDEXED = SEARCH_NOT_INDEXED;
    int ERROR_SEARCH_OUT_OF_SPACE = INSUFFICIENT_MEMORY_SEARCH;
    int ERROR_OPERATION_FAILED = ACTION_FAILED;
    int ERROR_USER_PREFERENCE_NOT_FOUND = PREFERENCES_LOAD_FAILED;
}
