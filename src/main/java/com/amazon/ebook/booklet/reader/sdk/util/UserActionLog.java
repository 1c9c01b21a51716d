/*
 * Writes user actions to a Log under one fixed tag, each entry built as a LogMessage with an array
 * of key names and a parallel array of values in the same order. Lookup and page entries are built
 * only when debug logging is on and go out at debug level. The other entries go out at info level.
 * The dictionary helpers read the language and country codes from a Dictionary and leave both null
 * when none is given. The short methods at the end forward to the full ones and add no behaviour.
 */
package com.amazon.ebook.booklet.reader.sdk.util;

import com.amazon.ebook.booklet.reader.sdk.content.dictionary.Dictionary;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;

/**
 * A facility for logging user actions in a common format.
 */
public class UserActionLog
{
    /**
     * Every entry from this class carries this tag, which lets its lines be picked out of the
     * shared log.
     */
    private static final String LOG_TAG = "UserActionInfo";
    private static final String FONT_SIZE_SET = "FontSizeSet";  
    private static final String FONT_CHANGE_ACTION = "FontChangeAction"; 
    private static final String LINE_SPACING_SET = "LineSpacingSet";
    private static final String LETTER_SPACING_SET = "LetterSpacingSet";   
    private static final String WORDS_PER_LINE_SET = "WordsPerLineSet"; 
    public static final String PINCH = "Pinch"; 
    public static final String ZOOM = "Zoom"; // for user logging  Zoom vs Pinch 
    private static final String TAB_INDEX = "TabIndex"; 
    public static final String SHOW_FULL_DEFINITION = "ShowFullDefinition";
    public static final String QUICK_LOOKUP ="QUICK_LOOKUP";
    public static final String LONG_DEFINITION = "LONG_DEFINITION"; 
    public static final String ASIN = "asin";  
    public static final String WORD = "word"; 
    public static final String WORD_FROM_RENDERER = "wordFromRenderer";    // Word actually looked-up by the book renderer
    public static final String SCROLL_DOWN_ACTION = "SCROLL_DOWN"; 
    public static final String SCROLL_UP_ACTION = "SCROLL_UP";
    public static final String DICT_SEARCHED_FROM_BOOK = "DICTIONARY_SEARCHED_FROM_BOOK";
    public static final String DICT_SEARCHED_FROM_DICTIONARY = "DICTIONARY_SEARCHED_FROM_DICTIONARY";
    public static final String DICT_ADDED = "DICTIONARY_ADDED"; 
    public static final String DICT_REMOVED = "DICTIONARY_REMOVED";
    public static final String DICT_SET_DEFAULT = "DICTIONARY_SET_DEFAULT";
    public static final String LANG_WORD_IN="LangWordIn";
    public static final String LANG_OF_DICT_USED = "LangOfDictUsed";

    public static final String CURRENT_PAGE = "CurrentPage";
    public static final String PAGE_COUNT = "PageCount";
    

    public static final String SHOW_CHROME      = "ShowChrome";
    public static final String CHROME_FONT      = "ChromeFont";
    public static final String CHROME_GOTO      = "ChromeGoto";
    public static final String CHROME_XRAY      = "ChromeXRay";
    public static final String CHROME_MENU      = "ChromeMenu";
    public static final String CONTENT_SEARCH   = "ContentSearch";


    private static final String PAGE_TURN_ACTION ="PageTurnAction";  
    public static final String NEXT_PAGE = "NextPage"; 
    public static final String PREVIOUS_PAGE = "PreviousPage"; 
    public static final String PRESS_AND_HOLD_ACTION = "PressAndHoldAction"; 
    public static final String LOCATION = "Location" ; 
    public static final String DIALOG_DISMISSED_BY_TAP = "DialogDismissedByTap";

    public static final String HIGHLIGHT = "Highlight";
    public static final String MORE = "More";
    public static final String SEARCH = "Search";
    public static final String SEARCH_BOOK = "SearchBook";
    public static final String SEARCH_INSIDE_CONTENT = "SearchInsideContent";
    public static final String SEARCH_STORE = "SearchStore";

    public static final String VIEW_NOTE = "ViewNote";
    public static final String NOTE_ICON = "NoteIcon";
    public static final String EDIT_NOTE = "EditNote";
    public static final String SAVE_NOTE = "SaveNote";
    public static final String ADD_NOTE = "AddNote";
    public static final String BUY_NOW        = "BuyNow";
    public static final String BOOK_DETAILS   = "BookDetails";
    public static final String CANCEL_PURCHASE = "CancelPurchase";
    public static final String SUPPRESS_FOOTER = "SuppressFooter";
    public static final String DOWNLOAD_FROM_CLOUD = "DownloadFromCloud";
    public static final String OPEN_BOOK = "OpenBook";
    public static final String OPEN_XRAY = "OpenXRay";

    /**
     * Key under which the action string goes in most entries; button entries use BUTTON_PRESSED
     * instead.
     */
    private static final String USER_ACTION_KEY = "UserAction";
    private static final String BUTTON_PRESSED = "ButtonPressed";

    /**
     * One key and one value: the entry holds only the action, under USER_ACTION_KEY.
     */
    public static void logUserAction(Log log, String userAction)
    {
        LogMessage message = new LogMessage(LOG_TAG, new String[] {USER_ACTION_KEY});
        log.logInfo(message, new String[] {userAction}, null);
    }

    /**
     * The caller's key goes second in the key array and its value second in the value array, so
     * key "Location" with value "1234" pairs Location with 1234 after the action.
     */
    public static void logUserActionWithKey(Log log, String userAction, String key, String value)
    {
        LogMessage message = new LogMessage(LOG_TAG, new String[] {USER_ACTION_KEY, key});
        log.logInfo(message, new String[] {userAction, value}, null);
    }

    public static void logDictionaryLookup(Log log, String userAction, String asin, 
                                           String word, Dictionary dictionary)
    {
        // Avoid too much processing when the log won't be printed
        if (!Log.isDebugEnabled()) {
            return;
        }

        // Both codes stay null when no dictionary is given, and the nulls are still passed to the
        // log in their slots.
        String langCode = null;
        String countryCode = null;
        if( null != dictionary) {
             langCode = dictionary.getLanguageCode();
             countryCode = dictionary.getCountryCode();
        }


        // The language code fills the LANG_WORD_IN slot and the country code the LANG_OF_DICT_USED
        // slot; the key and value arrays must keep the same length and order, five each here.
        LogMessage message = new LogMessage(
                LOG_TAG, new String[] {USER_ACTION_KEY, ASIN, WORD,LANG_WORD_IN,LANG_OF_DICT_USED});
        log.logDebug(message, new String[] {userAction, asin, word,langCode,countryCode}, null);
    }

    public static void logDictionaryLookupFromRenderer(Log log, String userAction, String asin, 
            String word, Dictionary dictionary, String wordFromRenderer)
    {
        // Avoid too much processing when the log won't be printed
        if (!Log.isDebugEnabled()) {
            return;
        }

        String langCode = null;
        String countryCode = null;
        if( null != dictionary) {
             langCode = dictionary.getLanguageCode();
             countryCode = dictionary.getCountryCode();
        }


        // Same as logDictionaryLookup plus a sixth pair holding the word the renderer actually
        // looked up, which may differ from word.
        LogMessage message = new LogMessage(
                LOG_TAG, new String[] {USER_ACTION_KEY, ASIN, WORD, LANG_WORD_IN, 
                        LANG_OF_DICT_USED, WORD_FROM_RENDERER});
        log.logDebug(message, new String[] {userAction, asin, word,langCode,countryCode, 
                wordFromRenderer}, null);
    }
    
    public static void logWordLookup(Log log, String userAction, String asin, String word)
    {
        // Avoid too much processing when the log won't be printed
        if (!Log.isDebugEnabled()) {
            return;
        }

        // Uses the first three keys of logDictionaryLookup, without the language data.
        LogMessage message = new LogMessage(
                LOG_TAG, new String[] {USER_ACTION_KEY, ASIN, WORD});
        log.logDebug(message, new String[] {userAction, asin, word}, null);
    }
        
    public static void logDictionaryUsed(Log log, String userAction, Dictionary dictionary)
    {
        // No debug check here: the entry is logged at info level on every call, and the message is
        // built before the dictionary is read.
        LogMessage message = new LogMessage(
                LOG_TAG, new String[] {USER_ACTION_KEY, LANG_WORD_IN, LANG_OF_DICT_USED});

        String langCode = null;
        String countryCode = null;
        if( null != dictionary) {
             langCode = dictionary.getLanguageCode();
             countryCode = dictionary.getCountryCode();
        }

        log.logInfo(message, new String[] {userAction, langCode, countryCode}, null);
    }

    public static void logButtonPressed(Log log, String buttonPressed)
    {
        // BUTTON_PRESSED is the only key, so unlike the action entries this one carries no
        // UserAction field.
        LogMessage message = new LogMessage(LOG_TAG, new String[] {BUTTON_PRESSED});
        log.logInfo(message, new String[] {buttonPressed}, null);
    }
   
    public static void logButtonPressedWithAsin(Log log, String buttonPressed, String asin) {
        LogMessage message = new LogMessage(LOG_TAG, new String[] { BUTTON_PRESSED, ASIN });
        log.logInfo(message, new String[] { buttonPressed, asin }, null);
    }
    
    public static void logButtonPressedForBook(Log log, String buttonPressed, String asin)
    {
        // Same keys and values as logButtonPressedWithAsin, so the three ASIN variants produce
        // identical entries.
        LogMessage message = new LogMessage(LOG_TAG, new String[] {BUTTON_PRESSED, ASIN});
        log.logInfo(message, new String[] {buttonPressed, asin}, null);
    }

    public static void logButtonPressedForAsin(Log log, String buttonPressed, String asin)
    {
        LogMessage message = new LogMessage(LOG_TAG, new String[] {BUTTON_PRESSED, ASIN});
        log.logInfo(message, new String[] {buttonPressed, asin}, null);
    }
    
    public static void logFontFamilyChange(Log log, String fontFamily)
    {
        // Builds a plain string rather than a LogMessage, for example "UserActionInfo : Changing
        // FontFamily." with " FontFamily = Serif" appended when debugging.
        StringBuffer buffer = new StringBuffer(LOG_TAG).append(" : Changing FontFamily.");
        
        if(Log.isDebugEnabled()) {
            // Append the font family value if debugging is enabled.
            buffer.append(" FontFamily = ").append(fontFamily);
        }
     
        // Logged at info level either way; only the font family text depends on the debug flag.
        log.info(buffer.toString());
    }    
    
    public static void logFontSizeSet(Log log, int fontSize)
    {
        LogMessage message = new LogMessage(LOG_TAG, new String[] {FONT_SIZE_SET});
        // The int is turned into text, so a size of 3 is logged as "3".
        log.logInfo(message, new String[] {String.valueOf(fontSize)}, null);
    }

    public static void logTabIndex(Log log, int tabIndex)
    {
        LogMessage message = new LogMessage(LOG_TAG, new String[] {TAB_INDEX});
        log.logInfo(message, new String[] {String.valueOf(tabIndex)}, null);
    }  
   
    public static void logFontChangeAction(Log log, String action)
    {
        LogMessage message = new LogMessage(LOG_TAG, new String[] {FONT_CHANGE_ACTION});
        log.logInfo(message, new String[] {action}, null);

    }
    public static void logLineSpacingSet(Log log, int spacingLevel)
    {
        LogMessage message = new LogMessage(LOG_TAG, new String[] {LINE_SPACING_SET});
        log.logInfo(message, new String[] {String.valueOf(spacingLevel)}, null);   
    }
    
    public static void logLetterSpacingSet(Log log, int spacingLevel)
    {
        LogMessage message = new LogMessage(LOG_TAG, new String[] {LETTER_SPACING_SET});
        log.logInfo(message, new String[] {String.valueOf(spacingLevel)}, null);   
    }
    
    public static void logWordsPerLineSet(Log log, int WordsPerLine)
    {
        LogMessage message = new LogMessage(LOG_TAG, new String[] {WORDS_PER_LINE_SET});
        log.logInfo(message, new String[] {String.valueOf(WordsPerLine)}, null);   
    }
    
    public static void logPageTurnAction(Log log, String action)
    {
        LogMessage message = new LogMessage(LOG_TAG, new String[] {PAGE_TURN_ACTION});
        log.logInfo(message, new String[] {action}, null);         
    }

    public static void logPageLookup(Log log, String userAction, String asin, String position, int currentPage, int pageCount)
    {
        // Avoid too much processing when the log won't be printed
        if (!Log.isDebugEnabled()) {
            return;
        }
    
        String currentPageString = String.valueOf(currentPage);
        String pageCountString = String.valueOf(pageCount);
        // The position string goes under the WORD key, and the page numbers follow as text, so
        // page 12 of 300 logs CurrentPage 12 and PageCount 300.
        LogMessage message = new LogMessage(
                LOG_TAG, new String[] {USER_ACTION_KEY, ASIN, WORD, CURRENT_PAGE, PAGE_COUNT});
        log.logDebug(message, new String[] {userAction, asin, position, currentPageString, pageCountString}, null);
    }   

    /**
     * From here down each alias forwards unchanged to one full method. The three log overloads
     * choose by their third argument: none for a plain action, a String for a button press with an
     * ASIN, a Dictionary for dictionary use.
     */
    public static void log(Log log, String userAction) { logUserAction(log, userAction); }
    public static void logAction(Log log, String userAction) { logUserAction(log, userAction); }
    public static void recordAction(Log log, String userAction) { logUserAction(log, userAction); }
    public static void recordEvent(Log log, String userAction) { logUserAction(log, userAction); }
    public static void logActionWithDetail(Log log, String userAction, String key, String value) {
        logUserActionWithKey(log, userAction, key, value);
    }
    public static void log(Log log, String buttonPressed, String asin) { logButtonPressedForAsin(log, buttonPressed, asin); }
    /**
     * A literal null as the third argument matches both this and the String overload, so such a
     * call does not compile without a cast.
     */
    public static void log(Log log, String userAction, Dictionary dictionary) { logDictionaryUsed(log, userAction, dictionary); }
    /**
     * Does the same as the Dictionary overload of log.
     */
    public static void a(Log log, String userAction, Dictionary dictionary) { logDictionaryUsed(log, userAction, dictionary); }
    public static void logLookup(Log log, String userAction, String asin, String word) { logWordLookup(log, userAction, asin, word); }
    /**
     * Forwards to logPageLookup, so unlike the two-argument logAction it logs nothing unless debug
     * logging is on.
     */
    public static void logAction(Log log, String userAction, String asin, String position, int currentPage, int pageCount) {
        logPageLookup(log, userAction, asin, position, currentPage, pageCount);
    }
    public static void logPageTurn(Log log, String action) { logPageTurnAction(log, action); }
    /**
     * Forwards to logTabIndex, so the selection is logged as a TabIndex number.
     */
    public static void logSelection(Log log, int tabIndex) { logTabIndex(log, tabIndex); }
    public static void logLineSpacing(Log log, int spacingLevel) { logLineSpacingSet(log, spacingLevel); }
    public static void logLetterSpacing(Log log, int spacingLevel) { logLetterSpacingSet(log, spacingLevel); }
    public static void logFontFamily(Log log, String fontFamily) { logFontFamilyChange(log, fontFamily); }
}
