/*
 * Numeric codes for the failures the native layer reports, carried by AndroidSDKException and read
 * back through getErrorCode. They are plain int constants rather than an enum, so callers compare
 * getErrorCode() against these fields directly. INVALID_ERROR_CODE marks an exception built from a
 * message alone: AndroidSDKException(String) sets it, and getMessage then returns the bare
 * message. Any other value adds a suffix, so code 32 turns "msg" into "msg [ErrorCode:32]".
 */
package com.amazon.ebook.androidsdk;

/**
 * AndroidSDKErrorCode contains a set error codes returned by AndroidSDK.
 */
public class AndroidSDKErrorCode {
    public static final int INVALID_ERROR_CODE = -1; // Member m_errorCode is not initialized

    /**
     * SUCCESS is 0, which is also the value m_errorCode keeps when AndroidSDKException is built
     * with its no-argument constructor, because that constructor assigns no code.
     */
    public static final int SUCCESS = 0;
    public static final int UNEXPECTED_ERROR = 1;

    /**
     * Codes 2 through 38 name failures while loading and reading book structure such as skeletons,
     * fragments, headers, resources and table of contents entries.
     */
    public static final int INSTANTIATION_ERROR = 2;
    public static final int INVALID_SKELETON_TYPE = 3;
    public static final int FRAGMENT_NOT_AVAILABLE = 4;
    public static final int LAZY_LOAD_PREVIOUSLY_FAILED = 5;
    public static final int FAILED_LOADING_FILE = 6;
    public static final int FAILED_FETCHING_MOBI_RECORD = 7;
    public static final int FAILED_OPENING_EBOOKPDB = 8;
    public static final int SKELETON_NOT_AVAILABLE = 9;
    public static final int FAILED_LOADING_SKELETON_CONTENT = 10;
    public static final int LOOKUP_STRING_NOT_FOUND = 11;
    public static final int TABLE_COLUMN_MISSING = 12;
    public static final int FRAGMENT_ENTRY_TEXT_NOT_FOUND = 13;
    public static final int SKELETON_ENTRY_TEXT_NOT_FOUND = 14;
    public static final int INVALID_INDEX = 15;
    public static final int STRINGDESCRIPTOR_CONVERSION_FAILURE = 16;
    public static final int FAILED_LOADING_FRAGMENT_CONTENT = 17;
    public static final int OPERATION_NOT_SUPPORTED = 18;
    public static final int UNEXPECTED_DATA_SIZE = 19;
    public static final int EXTRA_HEADER_MISSING_OR_CORRUPT = 20;
    public static final int EXTRA_HEADER_TYPE_NOT_FOUND = 21;
    public static final int BIG_COVER_DOES_NOT_EXIST = 22;
    public static final int GUIDE_ITEM_NOT_FOUND = 23;
    public static final int MOBI_FILE_VERSION_NOT_SUPPORTED = 24;
    public static final int INVALID_FRAGMENT = 25;
    public static final int INVALID_SKELETON_LINK = 26;
    public static final int RESOURCE_NOT_AVAILABLE = 27;
    public static final int RESOURCE_URL_NOT_VALID = 28;
    public static final int UNKNOWN_RESOURCE_TYPE = 29;
    public static final int FAILED_TO_READ_TEXT_FLOW = 30;
    public static final int TABLE_ENTRY_EMPTY = 31;
    public static final int POSITION_OUT_OF_BOUND = 32;
    public static final int TOC_ITEM_NOT_FOUND = 33;
    public static final int NCX_TOC_NOT_AVAILABLE = 34;
    public static final int FAILED_LOADING_NCX_TOC = 35;
    public static final int TOC_PARENT_NOT_FOUND = 36;
    public static final int TOC_FIRST_CHILD_NOT_FOUND = 37;
    public static final int TOC_LAST_CHILD_NOT_FOUND = 38;    
    /**
     * From here the numbering resumes at 40 and covers cipher keys, PIDs, positions, indexes and
     * the JNI bridge.
     */
    public static final int INVALID_CIPHERKEY_INDEX = 40;
    public static final int PDB_NOT_INITIALIZED = 41;
    public static final int WORD_END = 42;
    public static final int PID_TOO_LONG = 43;
    public static final int INVALID_TOC_INDEX_STATE = 44;    
    public static final int TOC_NEXT_ENTRY_NOT_FOUND = 45;        
    public static final int TOC_PREV_ENTRY_NOT_FOUND = 46;        
    public static final int POSITION_OUT_OF_TOC_SCOPE = 47;    
    public static final int INVALID_RESOURCE_TYPE = 48;    
    public static final int FAILED_LOADING_NAMING_INDEX = 49;    
    public static final int INDEX_STRING_NOT_FOUND = 50;    
    public static final int LOC2POS_INDEX_NOT_FOUND = 51;    
    public static final int FAILED_LOADING_LOC2POS_INDEX = 52;    
    public static final int GUIDEITEM_INDEX_NOT_FOUND = 53;    
    public static final int FAILED_LOADING_GUIDEITEM_INDEX = 54;    
    public static final int LOCATION_IS_NOT_VALID = 55;    
    public static final int PID_SHOULD_NOT_BE_EMPTY = 56;    
    public static final int JNI_FAILED_GETTING_CLASS = 57;    
    public static final int JNI_FAILED_GETTING_METHOD = 58;
    public static final int FONT_UNCOMPRESSION_FAILED = 59;
    public static final int FAILED_INITIALIZING_ICU_WORDITERATOR = 60;
    public static final int ERROR_EXTRACTING_DATA_FROM_ICUTEXT = 61;
    public static final int ERROR_CREATING_ICUTEXT = 62;
    public static final int ERROR_SETTING_TEXT_ICU_WORDITERATOR = 63;
    public static final int COULD_NOT_FETCH_COVER_IMAGE = 64;
    public static final int INVALID_SKEL_AND_FRAG_METADATA = 65;
    /**
     * This is the largest code defined; a value above it that reaches getErrorCode matches none of
     * these constants.
     */
    public static final int INVALID_START_AND_END_POSITION = 66;
}
