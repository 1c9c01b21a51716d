package com.amazon.ebook.readersharing.serviceimpl;

/**
 * Container interface for constants used in the social sharing framework.
 */
public interface SharingConstants {

    /**
     * Constant for supplying the selected text from the reader chrome into the Share dialog
     */
    public static final String SELECTED_TEXT_KEY = "Shared_Selected_Text_Key";
    
    /**
     * Constant for supplying the starting position of selection
     */
    public static final String SELECTED_TEXT_START_POSITION_KEY = "Shared_Selected_Text_Start_Position_Key";
    
    /**
     * Constant for supplying the ending position of selection   
     */
    public static final String SELECTED_TEXT_END_POSITION_KEY = "Shared_Selected_Text_End_Position_Key";
    
    /**
     * Constant for supplying the note text from the reader chrome into the Share dialog
     */
    public static final String NOTE_TEXT_KEY = "Shared_Note_Text_Key";
    
    /**
     * Constant for supplying the note text location in the book from the reader chrome into the Share dialog
     */
    public static final String NOTE_TEXT_POSITION_KEY = "Shared_Note_Text_Position_Key";

    /**
     * Key for the booklet to launch the social sharing dialog into
     */
    public static final String SHARE_DIALOG_BOOKLET = "SHARE_DIALOG_BOOKLET";
    
    /**
     * String key constant to get the "resume from" value
     */
    public static final String SHARE_DIALOG_RESUME_FROM = "SHARE_DIALOG_RESUME_FROM";
    
    /**
     * String key constant to get the social network 
     */
    public static final String SHARE_SELECTED_SOCIAL_NETWORK = "SHARE_SELECTED_SOCIAL_NETWORK";

    /**
     * Constant used by the reader chrome and social sharing framework to communicate progrss info.
     */
    public static final String SHARE_PROGRESS_FROM_CHROME = "SHARE_PROGRESS_FROM_CHROME";
    
    /**
     * Key for the share entry point.
     */
    public static final String ENTRY_POINT_KEY = "ENTRY_POINT_KEY";

}
