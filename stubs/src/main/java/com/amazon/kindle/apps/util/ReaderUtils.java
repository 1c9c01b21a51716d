// Stand-in for the device's application utility library: the reader's feature flags are read from the
// application preferences ("reader.<feature>.on", off until set).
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
    public static boolean isAnnotationBackupEnabled() { return isSet("reader.annotationBackup.on"); }
    public static boolean isAnnotationSyncEnabled() { return isSet("reader.annotationSync.on"); }
    public boolean isBidiEnabled() { return isSet("reader.bidi.on"); }
    public static boolean isEnabled(BookletContext context) { return isSet("reader.utils.on"); }
    public static boolean isExportNotesEnabled() { return isSet("reader.exportNotes.on"); }
    public static boolean isLegacyImportEnabled() { return isSet("reader.legacyImport.on"); }
    public static boolean isReaderFeatureEnabled() { return isSet("reader.languageLayer.on"); }
    /** True when the context is the reader booklet's (named by the reader booklet's id). */
    public static boolean isReaderBooklet(BookletContext context) {
        return context != null && com.amazon.ebook.booklet.reader.utils.FrameworkUtil.READER_BOOKLET_ID.equals(context.getName());
    }
    public static boolean isSidecarImportEnabled() { return isSet("reader.sidecarImport.on"); }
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
    /** Whether the flag under the preference key is set; a flag never set is off. */
    private static boolean isSet(String key) {
        return Boolean.valueOf(AppPreferences.getProperty(key, "false")).booleanValue();
    }
    /** Whether the user storage (the documents folder) can be used. */
    public static boolean isStorageAvailable() {
        java.io.File documents = new java.io.File(com.amazon.kindle.restricted.runtime.Const.getInstance().getDocumentsPath());
        return documents.isDirectory() && documents.canWrite();
    }
    public static boolean isStoreEnabled() { return isSet("reader.store.on"); }
    public static boolean isVocabularyBuilderSupported() { return isSet("reader.vocabularyBuilder.on"); }
    public static boolean isWhisperSyncEnabled() { return isSet("reader.whispersync.on"); }
    public static boolean isWhispersyncEnabled() { return isWhisperSyncEnabled(); }
    /** Sets the start-actions setting. */
    public static void setStartActionsSetting(boolean on) { AppPreferences.setBoolean(START_ACTIONS_SETTING, on); }
}
