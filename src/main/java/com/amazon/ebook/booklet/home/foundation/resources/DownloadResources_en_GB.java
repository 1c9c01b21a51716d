package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

/**
 * English (United Kingdom) resources for the downloads view and its progress widget. Most line-2
 * prompts take the download percentage as {0}, so 42 gives "downloading - 42%", while the failed
 * state shows only "error". The pattern text must not hold a bare single quote, which
 * MessageFormat would treat as the start of a quoted section. Text 1 is given 30 percent of the
 * widget width, which leaves 70 percent for text 2. The collator strength of 0 equals
 * Collator.PRIMARY, so transfers whose names differ only by accents or case compare as equal. The
 * height of 0 for the default is a pixel height.
 */
public class DownloadResources_en_GB extends ListResourceBundle
{
    /**
     * The key for the download view header.
     */
    public static final String DOWNLOADS_VIEW_HEADER_KEY =
        "download.view.header.text";
    
    /**
     * The key for the download view right header string.
     */
    public static final String DOWNLOADS_VIEW_HEADER_RIGHT_KEY =
        "download.view.header.right.str";
    
    /**
     * The key for the close button in the footer.
     */
    public static final String DOWNLOADS_VIEW_FOOTER_BUTTON_KEY =
        "download.view.footer.close.button.str";
    
    /**
     * The text line 2's display prompt for a complete download.
     */
    public static final String PROGRESS_WIDGET_TEXT_2_COMPLETE_KEY =
        "download.progress.widget.text.2.complete";
    
    /**
     * The text line 2's display prompt for a pending download.
     */
    public static final String PROGRESS_WIDGET_TEXT_2_PENDING_KEY =
        "download.progress.widget.text.2.pending";
    
    /**
     * The text line 2's display prompt for a downloading download.
     */
    public static final String PROGRESS_WIDGET_TEXT_2_DOWNLOADING_KEY =
        "download.progress.widget.text.2.downloading";
    
    /**
     * The text line 2's display prompt for a wireless down download.
     */
    public static final String PROGRESS_WIDGET_TEXT_2_WIRELESS_DOWN_KEY =
        "download.progress.widget.text.2.wireless.required";
    
    /**
     * The text line 2's display prompt for a insufficient space download.
     */
    public static final String PROGRESS_WIDGET_TEXT_2_INSUFFICIENT_SPACE_KEY =
        "download.progress.widget.text.2.insufficient.space";
    
    /**
     * The text line 2's display prompt for a requires wifi download.
     */
    public static final String PROGRESS_WIDGET_TEXT_2_REQUIRES_WIFI_KEY =
        "download.progress.widget.text.2.wifi.required";
    
    /**
     * The text line 2's display prompt for a failed download.
     */
    public static final String PROGRESS_WIDGET_TEXT_2_FAILED_KEY =
        "download.progress.widget.text.2.failed";

    /**
     * The text line 2's display prompt for a default state.
     */
    public static final String PROGRESS_WIDGET_TEXT_2_DEFAULT_KEY =
        "download.progress.widget.text.2.default";
    
    /**
     * Key to specify the widget prompt's font.
     */
    public static final String PROGRESS_WIDGET_TEXT_2_FONT_KEY =
        "download.progress.widget.text.2.font";
    
    /**
     * The percentage width of text 1 in the widget. There will be 100-n%
     * dedicated to text 2.
     */
    public static final String PROGRESS_WIDGET_TEXT_1_WIDTH_PERCENTAGE_KEY =
        "download.progress.widget.text.1.width.percentage";
    
    /**
     * The key to retrieve the sound prompt of the view.
     */
    public static final String DOWNLOADS_VIEW_NAME_SOUND_KEY =
        "download.view.name.sound";
    
    /**
     * The key to retrieve the height of this widget.
     */
    public static final String PROGRESS_WIDGET_HEIGHT_KEY =
        "download.progress.widget.height";
    
    /**
     * The key to retrieve the default height of this widget.
     */
    public static final String PROGRESS_WIDGET_HEIGHT_DEFAULT_KEY =
        "download.widget.height.default";
    
    /**
     * List filter string for the number of items being downloaded.
     */
    public static final String HEADER_FILTER_ITEM_FORMAT_KEY =
        "download.view.header.filter.items.format";
    
    /**
     * Reserve a static location for the content type ebts.
     */
    public static final String CDETYPE_EBTS_KEY =
        "download.view.cde.type.ebts";
    
    /**
     * The strength of the collator as defined in {@link java.text.Collator}.
     */
    public static final String TRANSFER_COMPARATOR_COLLATOR_STRENGTH_KEY =
        "download.view.transfer.comparator.collator.strength";
    
    /**
     * Contents.
     */
    static final Object[][] contents =
    {
        {
            DOWNLOADS_VIEW_HEADER_KEY,
            "Downloading Items"
        },
        {
            DOWNLOADS_VIEW_HEADER_RIGHT_KEY,
            ""
        },
        {
        	DOWNLOADS_VIEW_FOOTER_BUTTON_KEY,
            "close"
        },
        {
        	PROGRESS_WIDGET_TEXT_2_COMPLETE_KEY,
            "download complete"
        },
        {
        	PROGRESS_WIDGET_TEXT_2_PENDING_KEY,
            "pending - {0}%"
        },
        {
        	PROGRESS_WIDGET_TEXT_2_DOWNLOADING_KEY,
            "downloading - {0}%"
        },
        {
        	PROGRESS_WIDGET_TEXT_2_WIRELESS_DOWN_KEY,
            "wireless connection required - {0}%"
        },
        {
        	PROGRESS_WIDGET_TEXT_2_INSUFFICIENT_SPACE_KEY,
            "insufficient space - {0}%"
        },
        {
            PROGRESS_WIDGET_TEXT_2_REQUIRES_WIFI_KEY,
            "Wi-Fi required - {0}%"
        },
        {
        	PROGRESS_WIDGET_TEXT_2_FAILED_KEY,
            "error"
        },
        {
            PROGRESS_WIDGET_TEXT_2_DEFAULT_KEY,
            ""
        },
        {
            PROGRESS_WIDGET_TEXT_2_FONT_KEY,
            FontProvider.getInstance().getFontWithFlags(787, true, false)
        },
        {
            PROGRESS_WIDGET_TEXT_1_WIDTH_PERCENTAGE_KEY,
            new Integer(30)
        },
        {
            DOWNLOADS_VIEW_NAME_SOUND_KEY,
            "Downloading Items"
        },
        {
            PROGRESS_WIDGET_HEIGHT_KEY,
            new Integer(64)
        },
        {
            PROGRESS_WIDGET_HEIGHT_DEFAULT_KEY,
            new Integer(0)
        },
        {
            HEADER_FILTER_ITEM_FORMAT_KEY,
            "0#Showing {0,number,integer} Items" +
            "|1#Showing {0,number,integer} Item" +
            "|2#Showing {0,number,integer} Items"
        },
        { CDETYPE_EBTS_KEY, "EBTS" },
        {
           TRANSFER_COMPARATOR_COLLATOR_STRENGTH_KEY,
           new Integer(0)
        }
    };
    
    /**
     * Gets the contents.
     * 
     * @see java.util.ListResourceBundle#getContents()
     * @return Object[][]
     */
    public Object[][] getContents()
    {
        // Returns the shared static array; every instance of this bundle returns the same rows.
        return contents;
    }
}
