/*
 * Constants shared by the HTML book reader: sidecar and book file extensions, timeouts and render
 * limits, number and text formats, page and version keys, renderer command names, and the address
 * of a local render server.
 */
package com.amazon.ebook.booklet.htmlreader.impl;

public class HTMLBookConstants {    
    public static final int DEFAULT_LIMIT = 30;
    /**
     * Extensions are stored without the dot; HTMLBookCacher and HTMLBook add "." when building
     * file names.
     */
    public static String LPR_EXTENSION = "han";
    public static String HMT_EXTENSION = "hmt";

    public static String HTML_EXTENSION = "html";
    public static String AZW3_EXTENSION = "azw3";
    /**
     * HTMLBook passes these two to AbstractBook with a leading dot.
     */
    public static String AZW3R_EXTENSION = "azw3r";
    public static String AZW3F_EXTENSION = "azw3f";
    
    static final byte DEFAULT_FLAG = 1;
    public static final int DEFAULT_TIMEOUT_MS = 1000;    
    /**
     * A decimal-format pattern with at least one integer digit and exactly two decimals, for
     * example 0.5 becomes "0.50".
     */
    static final String PERCENT_FORMAT = "#0.00";
    public static final String SPACE = " ";
    static final String COLON = ":";
    static final String SEPARATOR_SPACE = " ";
    
    public static final int MAX_RENDER_WAIT = 200;
    public static final int RENDER_TIMEOUT_MS = 1000;
    public static final String DRAW_PAGE_TIMEOUT_MESSAGE = "draw page time out";

	/**
	 * Key names for version, previous and next page, and table entries.
	 */
	public static final String VERSION_KEY = "Version";
	public static final String PRE_PAGE_KEY = "PrePage";
	public static final String NEXT_PAGE_KEY = "NextPage";
	public static final String TABLE_KEY = "Table";
	
    /**
     * Every renderer command name shares the "webreader_" prefix.
     */
    static final String CMD_DRAW_PAGE = "webreader_draw_page";
    static final String CMD_LOAD_URI = "webreader_load_uri";
    static final String CMD_NEXT_PAGE = "webreader_next_page";
    static final String CMD_PREVIOUS_PAGE = "webreader_previous_page";
    static final String CMD_SET_BOUNDS = "webreader_set_bounds";
    static final String CMD_GOTO_USER_LOCATION = "webreader_goto_user_location";
    static final String CMD_SET_FONT_FAMILY = "webreader_set_font_family";
    static final String CMD_SET_LINE_SPACING = "webreader_set_line_spacing";
    static final String CMD_SET_FONT_SIZE = "webreader_set_font_size";
    static final String CMD_CLOSE_URI = "webreader_close_uri";
    static final String CMD_SET_LAST_READ_POSITION = "webreader_set_last_read_position";
    static final String CMD_CHANGE_ORIENTATION = "webreader_change_orientation";
    static final String CMD_JUMP_TO_LINK = "webreader_jump_to_link";
    static final String CMD_SCROLL_HORIZONTALLY = "webreader_scroll_horizontally";
    
    static final String SVG_MIME_PARAM = "mime=image/svg+xml";
    static final String ENCODING_UTF8 = "UTF-8";
    
    /**
     * Render endpoint on the local host.
     */
    static final String RENDER_SERVER_URL = "http://localhost:20450/render/";
}
