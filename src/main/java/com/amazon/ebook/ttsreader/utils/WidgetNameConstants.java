/*
 * Holds the string names of the mini-player and full-player widgets as public constants, so each
 * widget can be referred to by one shared value.
 */
package com.amazon.ebook.ttsreader.utils;

/**
 * No two constants share a value.
 */
public class WidgetNameConstants {
    // Mini player.
    public static final String HEADSET_ICON_BUTTON = "Headset_Icon_Button";
    /**
     * Mini-player names are capitalised words joined by underscores; all except the headset button
     * start with Mini_.
     */
    public static final String MINI_TITLE_LABEL = "Mini_Title_Label";
    public static final String MINI_DOWNLOAD_BUTTON = "Mini_Download_Button";
    public static final String MINI_PROGRESS_LABEL = "Mini_Progress_Label";
    public static final String MINI_SEEK_BUTTON = "Mini_Seek_Button";
    public static final String MINI_PLAY_BUTTON = "Mini_Play_Button";
    public static final String MINI_EXTRA_BUTTON = "Mini_Extra_Button";
    public static final String MINI_CLOSE_BUTTON = "Mini_Close_Button";

    // Full player.
    public static final String FULL_PLAYER_VIEW = "tts.full.player.view";
    /**
     * Full-player names are camelCase, unlike the dot-separated FULL_PLAYER_VIEW above and the
     * underscore style of the mini player.
     */
    public static final String PRIMARY_TITLE_LABEL = "primaryTitleLabel";
    public static final String LEFT_TIME_IN_BOOK_LABEL = "leftTimeInBookLabel";
    public static final String CLOSE_BUTTON = "closeButton";
    public static final String CHAPTER_LABEL = "chapterLabel";
    public static final String PAGE_PROGRESS_LABEL = "pageProgressLabel";
    public static final String LEFT_TIME_IN_CHAPTER_LABEL = "leftTimeInChapterLabel";
    public static final String PERCENT_PROGRESS_LABEL = "percentProgressLabel";
    /**
     * The position and volume sliders are the only slider names.
     */
    public static final String POSITION_SLIDER = "positionSlider";
    public static final String PREV_CHAPTER_BUTTON = "prevChapterButton";
    public static final String NEXT_CHAPTER_BUTTON = "nextChapterButton";
    public static final String JUMP_BACK_BUTTON = "jumpBackButton";
    public static final String JUMP_FORWARD_BUTTON = "jumpForwardButton";
    public static final String PLAY_PAUSE_BUTTON = "playPauseButton";
    /**
     * Reading speed and sleep timer each get a title label, a status label and a selection button,
     * named in the same pattern.
     */
    public static final String READING_SPEED_TITLE_LABEL = "readingSpeedTitleLabel";
    public static final String READING_SPEED_STATUS_LABEL = "readingSpeedStatusLabel";
    public static final String READING_SPEED_SELECTION_BUTTON = "readingSpeedSelectionButton";
    public static final String SLEEP_TITLE_LABEL = "sleepTitleLabel";
    public static final String SLEEP_STATUS_LABEL = "sleepStatusLabel";
    public static final String SLEEP_TIMER_SELECTION_BUTTON = "sleepTimerSelectionButton";
    public static final String VOLUME_SLIDER = "volumeSlider";
    public static final String BLUETOOTH_BUTTON = "bluetoothButton";
}
