package com.amazon.ebook.framework.kos.event;

/**
 * Booklet Event identifier.
 */
public interface BookletEvent extends KosEvent {

    /**
     * @return the event id
     */
    int getId();

    /**
     * True when the event came from a user action rather than from the system.
     */
    boolean isUserInitiated();

    /**
     * @return the detailed code for this event in Object form.
     */
    Object getEventCode();

    /** The data the event was created with. */
    Object getData();

    /** Whether the event was created to switch to the booklet that handles it. */
    boolean isFlagSet();

    default boolean requiresSwitch() { return isFlagSet(); }

    /** A booklet switched to by the event starts over from a reset state. */
    default boolean requiresReset() { return isFlagSet(); }

    /**
     * Event id without an action.
     */
    int NO_ACTION = 0x80000000;

    /**
     * Booklet actions.
     */
    int BACK = 3;
    /**
     * Ids are compared as ints, so each new action needs a value not used by any other entry here.
     */
    int FORWARD = 4;
    int REFRESH = 5;
    int STOP = 6;
    int SEARCH = 7;
    int SHOW_MENU = 8;
    int CLOSE = 9;
    int OPEN_LIBRARY = 10;
    int OPEN_STORE = 20;
    int OPEN_BOOK = 21;
    int OPEN_COLLECTION = 22;
    int OPEN_SEARCH_RESULTS = 23;
    //Booklet action for audio control.
    int PLAY_AUDIO = 25;
    int PAUSE_AUDIO = 26;
    int STOP_AUDIO = 27;
    // Booklet action for go to page operations
    int NEXT_PAGE = 28;
    int PREVIOUS_PAGE = 29;
    int GO_TO_PAGE = 30;
    int ZOOM_IN = 31;
    int ZOOM_OUT = 32;
    int OPEN_URL = 33;
    int OPEN_TOC = 34;
    int OPEN_NOTES = 35;
    int OPEN_HIGHLIGHTS = 36;
    int OPEN_BOOKMARKS = 37;
    int OPEN_DICTIONARY = 38;
    int OPEN_MENU = 39;
    int OPEN_BUY = 40;
    int OPEN_DETAIL = 41;
    /**
     * Book/Collection management
     */
    int DOWNLOAD = 42;
    int DELETE = 43;
    int SHARE = 44;
    int ADD_BOOKMARK = 45;
    int REMOVE_BOOKMARK = 46;
    /**
     * Application related operations
     */
    int SYNC = 50;
    int LOGIN = 60;
    int LOGOUT = 70;
    int REGISTER = 71;
    int SWITCH_ACCOUNT = 72;
    int CHECK_UPDATE = 73;

    /**
     * Application Configuration related operations
     */
    int SHOW_ABOUT = 80;

    int OPEN_WEB_LINK = 90;
    int OPEN_HELP = 91;
    int OPEN_SHOP = 92;
	/**
	 * Numbering has gaps between groups, and string constants are mixed in among the int ids.
	 */
	int OPEN_WISHLIST = 93;

    int OPEN_PROFILE = 94;
    int OPEN_SHARE = 95;
    int OPEN_NOTIFICATIONS = 96;
    int OPEN_FEEDBACK = 97;

    int OPEN_REGISTER = 98;
    int OPEN_TIME = 99;
    int OPEN_BRIGHTNESS = 100;
    int OPEN_WIFI = 101;
    int OPEN_BATTERY = 102;
    int OPEN_STORAGE = 103;
    int OPEN_UPDATES = 104;
    int OPEN_SYNC_SETTINGS = 105;
    int OPEN_ACCESSIBILITY = 106;

    int OPEN_DEVICE_INFO = 110;
    int OPEN_DATE = 111;
    int OPEN_HELP_ABOUT = 112;
    int OPEN_DOWNLOADS = 113;
	int OPEN_SYNC = 121;
	int OPEN_ARCHIVE = 122;

    /**
     * These string constants are separate from the int ids and are not returned by getId.
     */
    String OPEN_BROWSER = "OPEN-BROWSER";
    String OPEN_REGISTRATION = "OPEN-REGISTRATION";

    /** send user to home */
    String GO_HOME = "GO-HOME";
    /** open the settings */
    String OPEN_SETTINGS = "OPEN-SETTINGS";
    
    String OPEN_SETUP_KINDLE = "OPEN-SETUP-KINDLE";

    /** clear the history from store page*/
    String CLEAR_STORE_HISTORY = "CLEAR-STORE-HISTORY";
    
	int OPEN_PERIODICALS = 130;

	int OPEN_DOCS = 140;
	int OPEN_SAMPLES = 141;
	int OPEN_PERSONAL_DOCS = 142;
	
	int OPEN_CONTENT_LIST = 150;
	int OPEN_SORT_MENU = 151;
	int OPEN_FILTER_MENU = 152;
	int OPEN_VIEW_MENU = 153;
	
	int OPEN_TABS = 154;
	
	int OPEN_ALERTS = 155;
	
    int OPEN_HISTORY = 156;

    int OPEN_HELP_PAGE = 160;
    int OPEN_ABOUT_PAGE = 161;
    int OPEN_LEGAL = 162;
    int OPEN_CREDITS = 163;
    int OPEN_ERROR_PAGE = 164;
	
}
