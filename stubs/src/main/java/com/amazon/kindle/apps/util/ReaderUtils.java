// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.content.catalog.CatalogItem;

public class ReaderUtils {
    public static boolean aA(CatalogItem p0) { return false; }
    public static boolean g(BookletContext p0) { return false; }
    /** True when less than a tenth of the heap is left. */
    public static boolean isLowMemory(BookletContext context) {
        Runtime runtime = Runtime.getRuntime();
        long free = runtime.maxMemory() - runtime.totalMemory() + runtime.freeMemory();
        return free < runtime.maxMemory() / 10;
    }
    public void getAnnotationFile(Book p0) { }
    /** The reading-streams context the reader records under (the book-reading scope). */
    public static String getContext() { return com.amazon.ebook.booklet.reader.readingstreams.ReadingStreamsIdentifiers.READING_CONTEXT; }
    /** The reading-streams context of the current screen: the reader's. */
    public static String getCurrentContext() { return getContext(); }
    public static boolean isAnnotationBackupEnabled() { return false; }
    public static boolean isAnnotationSyncEnabled() { return false; }
    public boolean isBidiEnabled() { return false; }
    public static boolean isEnabled(BookletContext p0) { return false; }
    public static boolean isExportNotesEnabled() { return false; }
    public static boolean isLegacyImportEnabled() { return false; }
    public static boolean isReaderFeatureEnabled() { return false; }
    /** True when the context is the reader booklet's (named by the reader booklet's id). */
    public static boolean isReaderBooklet(BookletContext context) {
        return context != null && com.amazon.ebook.booklet.reader.utils.FrameworkUtil.READER_BOOKLET_ID.equals(context.getName());
    }
    public static boolean isSidecarImportEnabled() { return false; }
    /** Turns the about-this-book card on or off (kept in the application preferences). */
    public static void setAboutThisBookEnabled(boolean enabled) { AppPreferences.setBoolean("reader.aboutThisBook.on", enabled); }
    private static final String START_ACTIONS_SETTING = "reader.startActions.on";
    private static final String START_ACTIONS_TOGGLED = "reader.startActions.toggledByUser";

    /** Whether the start-actions setting is on (kept in the application preferences; on until set). */
    public static boolean isStartActionsSettingOn() {
        return Boolean.valueOf(AppPreferences.getProperty(START_ACTIONS_SETTING, "true")).booleanValue();
    }
    /** Whether the user has set the start-actions setting himself (recorded under its preference key). */
    public static boolean isStartActionsToggledByUser() {
        return Boolean.valueOf(AppPreferences.getProperty(START_ACTIONS_TOGGLED, "false")).booleanValue();
    }
    /** Whether the user storage (the documents folder) can be used. */
    public static boolean isStorageAvailable() {
        java.io.File documents = new java.io.File(com.amazon.kindle.restricted.runtime.Const.getInstance().getDocumentsPath());
        return documents.isDirectory() && documents.canWrite();
    }
    public static boolean isStoreEnabled() { return false; }
    public static boolean isVocabularyBuilderSupported() { return false; }
    public static boolean isWhisperSyncEnabled() { return false; }
    public static boolean isWhispersyncEnabled() { return false; }
    /** Sets the start-actions setting. */
    public static void setStartActionsSetting(boolean on) { AppPreferences.setBoolean(START_ACTIONS_SETTING, on); }
}
