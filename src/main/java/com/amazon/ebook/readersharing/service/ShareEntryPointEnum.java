/*
 * Named constants for the places in the reader where sharing can start, carried in ShareMetadata
 * and reported to metrics. The later fields reuse the earlier instances instead of making new
 * ones, so MENU, READER_CHROME and fcf are the same object as READER, HIGHLIGHT as
 * NOTES_AND_HIGHLIGHTS, and SELECTED_TEXT as SELECTION_DIALOG. parse and rT map a name back to a
 * constant through the base enum's lookup.
 */
package com.amazon.ebook.readersharing.service;

import com.amazon.ebook.util.lang.AbstractEnum;

/**
 * The possible places in reader where a user can invoke sharing.
 */
public class ShareEntryPointEnum extends AbstractEnum {

    public static final ShareEntryPointEnum READER = new ShareEntryPointEnum("READER");
    public static final ShareEntryPointEnum SELECTION_DIALOG =
            new ShareEntryPointEnum("SELECTION_DIALOG");
    public static final ShareEntryPointEnum LIBRARY = new ShareEntryPointEnum("LIBRARY");
    public static final ShareEntryPointEnum NOTE = new ShareEntryPointEnum("NOTE");
    public static final ShareEntryPointEnum NOTES_AND_HIGHLIGHTS =
            new ShareEntryPointEnum("NOTES_AND_HIGHLIGHTS");
    public static final ShareEntryPointEnum XRAY = new ShareEntryPointEnum("XRAY");
    public static final ShareEntryPointEnum START_ACTIONS_HEADER_WIDGET =
            new ShareEntryPointEnum("START_ACTIONS_HEADER_WIDGET");
    public static final ShareEntryPointEnum UNKNOWN = new ShareEntryPointEnum("UNKNOWN");
    /** The end actions' share button. */
    public static final ShareEntryPointEnum SHARE_BUTTON = new ShareEntryPointEnum("SHARE_BUTTON");

    /**
     * These fields reuse existing instances, so an alias and its target compare equal with both ==
     * and equals and count as one entry point.
     */
    public static final ShareEntryPointEnum fcf = READER;
    /** The reader's menu. */
    public static final ShareEntryPointEnum MENU = READER;
    public static final ShareEntryPointEnum READER_CHROME = READER;
    public static final ShareEntryPointEnum HIGHLIGHT = NOTES_AND_HIGHLIGHTS;
    public static final ShareEntryPointEnum SELECTED_TEXT = SELECTION_DIALOG;

    public ShareEntryPointEnum(String name) {
        super(name);
    }

    public static ShareEntryPointEnum rT(String someSource) {
        return parse(someSource);
    }

    public static ShareEntryPointEnum parse(String someSource) {
        // Looks the name up among this class's constants through AbstractEnum.valueOf0, using the
        // name each was built with, such as SELECTION_DIALOG.
        return (ShareEntryPointEnum) valueOf0(ShareEntryPointEnum.class, someSource);
    }
}
