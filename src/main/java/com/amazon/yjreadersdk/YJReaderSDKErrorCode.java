/*
 * Integer error codes carried by YJReaderSDKException and YJReaderSDKRuntimeException, numbered
 * consecutively from 0 to 35 with no gaps.
 */
package com.amazon.yjreadersdk;

public class YJReaderSDKErrorCode {

	/**
	 * An exception built with no arguments also reports 0, because its int field keeps its default
	 * value.
	 */
	public static final int YJSDK_OK = 0;
	/**
	 * Assigned by both exception classes' message-only constructors when the caller gives no code.
	 */
	public static final int YJSDK_FAILURE = 1;
	public static final int YJSDK_BAD_INDEX = 2;
	public static final int YJSDK_DUPLICATE = 3;
	public static final int YJSDK_PARSE_ERROR = 4;
	public static final int YJSDK_SECTION_CREATION_FAILURE = 5;
	public static final int YJSDK_METADATA_CREATION_FAILURE = 6;
	public static final int YJSDK_METADATA_NOT_DEFINED = 7;
	public static final int YJSDK_METADATA_WITH_WRONG_TYPE = 8;
	/**
	 * Codes 9 to 11 are the word-iteration results: no further word, a bad position and a bad
	 * iterator state.
	 */
	public static final int YJSDK_NO_MORE_WORD_EXISTS = 9;
	public static final int YJSDK_INVALID_POSITION = 10;
	public static final int YJSDK_INVALID_WORD_ITERATOR_STATE = 11;
	public static final int YJSDK_FILE_NOT_FOUND = 12;
	public static final int YJSDK_ITEM_NOT_FOUND = 13;
	public static final int YJSDK_END_OF_FILE = 14;
	public static final int YJSDK_NOT_IMPLEMENTED = 15;
	public static final int YJSDK_ICU_LANGUAGE_NOT_FOUND = 16;
	public static final int YJSDK_INSTANTIATION_ERROR = 17;
	public static final int YJSDK_UNSUPPORTED_VERSION = 18;
	public static final int YJSDK_NOT_SUPPORTED = 19;
	public static final int YJSDK_ION_WRITE_ERROR = 20;
	public static final int YJSDK_PROPERTY_NOT_FOUND = 21;
	public static final int YJSDK_ION_ERROR = 22;
	public static final int YJSDK_SYMBOL_LOAD_FAILURE = 23;
	public static final int YJSDK_INVALID_SYMBOL_TABLE = 24;
	/**
	 * Codes 25 to 32 all belong to the storage group.
	 */
	public static final int YJSDK_STORAGE_FAILURE = 25;
	public static final int YJSDK_TEMP_WORKSPACE_FOUND = 26;
	public static final int YJSDK_STORAGE_FULL = 27;
	public static final int YJSDK_STORAGE_IO_ERROR = 28;
	public static final int YJSDK_STORAGE_MERGE_WITHOUT_BRANCH = 29;
	public static final int YJSDK_STORAGE_BUSY = 30;
	public static final int YJSDK_STORAGE_OOM = 31;
	public static final int YJSDK_STORAGE_INTERRUPT = 32;
	/**
	 * The two validation codes are results like the others; 33 does not equal YJSDK_OK, so code
	 * that checks only for 0 reads a successful validation as a non-zero result.
	 */
	public static final int YJSDK_VALIDATION_SUCCESS = 33;
	public static final int YJSDK_VALIDATION_FAILURE = 34;
	/**
	 * Highest value in the set, one past YJSDK_VALIDATION_FAILURE.
	 */
	public static final int YJSDK_CURRENT_LAST_RESULT = 35;
}
