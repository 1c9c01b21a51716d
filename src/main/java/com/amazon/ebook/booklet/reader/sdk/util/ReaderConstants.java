/*
 * Holds the shared constants of the reader SDK: JSON keys and values, action and method names,
 * book format names and two file-system locations. Each is a compile-time constant, so code
 * compiled against it copies the value in and must be rebuilt when a value changes.
 */
package com.amazon.ebook.booklet.reader.sdk.util;

public class ReaderConstants
{
    public static final String ACTION_OPEN = "open";
    public static final String NEXT = "next";
    public static final String PREVIOUS = "previous";
    public static final String GOTO = "goto";
    public static final String DISMISS = "dismiss";
    public static final String INVOKE_FOOTER = "invoke_footer";
    public static final String RIGHT_TO_LEFT = "right_to_left";
    public static final String PING = "ping";
    public static final String SWITCH = "switch";
    /**
     * TRUE and FALSE are strings, not booleans, for flags carried as text; matching is
     * case-sensitive, so "True" does not equal TRUE.
     */
    public static final String TRUE = "true";
    public static final String FALSE = "false";

    public static final String VIRTUAL_PANEL = "virtual_panel";
    public static final String SAMPLE = "sample";
    public static final String UNLOCKED = "unlocked";

    public static final String END_OF_BOOK = "end_of_book";

    public static final String OPEN_BOOK_CACHE = "open_book_cache";

    public static final String BOOK_PATH_FINAL = "book_path_final";
    public static final String WIDTH = "width";
    public static final String HEIGHT = "height";
    public static final String USER_GESTURE = "user_gesture";
    public static final String SWIPE = "swipe";
    public static final String TAP = "tap";
    public static final String WHISPERTOUCH = "whispertouch";
    public static final String NONE = "none";
    public static final String PREVIOUS_POS = "previous_pos";

    /**
     * Unlike the string flags above, this default is a Java boolean.
     */
    public static final boolean DEFAULT_ENABLED = true;

    /**
     * Json RPC Constants
     */
    public static final String JSONRPC = "jsonrpc";
    /**
     * Together with JSONRPC, METHOD, PARAMS and KEY_ID these match the member names of a JSON-RPC
     * 2.0 request, whose "jsonrpc" member must be exactly "2.0".
     */
    public static final String JSONRPC_VERSION = "2.0";
    public static final String KEY_ID = "id";
    /**
     * The string differs from KEY_ID, so one key cannot stand in for the other.
     */
    public static final String REQUEST_ID_KEY = "REQUEST_IDENTIFIER";
    public static final String PARAMS = "params";
    public static final String METHOD = "method";
    public static final String BOOK_FORMAT_TYPE = "book_format_type";
    public static final String BOOK_CONTENT_TYPE = "book_content_type";
    public static final String BOOK_LANGUAGE = "book_language";
    public static final String HAS_PUBLISHER_FONT = "has_publisher_font";
    public static final String HAS_PAGE_NUMBER = "has_page_number";
    public static final String HAS_CHAPTER = "has_chapter";
    public static final String READING_ORDER = "reading_order";
    /**
     * The mixed case in "profile_ID" is part of the key, and changing it changes what the key
     * matches.
     */
    public static final String PROFILE_ID = "profile_ID";
    public static final String PAGE_ORIENTATION_LOCKED = "page_orientation_locked";
    public static final String GUEST = "guest";

    public static final String OPEN_AA_DIALOG = "OpenAaDialog";
    public static final String GET_OPEN_BOOK_PARAMS = "GetOpenBookParams";

    /**
     * This path lies inside KPP_DIRECTORY, so the two must change together.
     */
    public static final String OPEN_BOOK_PARAMS_PATH = "/var/local/kpp/getBookOpenParams.json";
    public static final String KPP_DIRECTORY = "/var/local/kpp";
    public static final String CLOSE_BOOK_NOTIFY = "CloseBookNotify";

    public static final String YJ_FORMAT = "yj";
    public static final String MOBI8_FORMAT = "mobi8";
    public static final String MOBI7_FORMAT = "mobi7";
    public static final String PDF_FORMAT = "pdf";
    public static final String TOPAZ_FORMAT = "topaz";
    public static final String REFLOWABLE_FORMAT = "reflowable";
    public static final String SET_FONT_SIZE_ID = "SetFontSizeId";
    public static final String ENABLE_WORD_WISE = "EnableWordWise";
    public static final String ENABLE_PINYIN = "EnablePinyin";
    
    public static final String SET_READING_PROGRESS = "SetReadingProgress";
}
