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
    public static Object getContext() { return null; } // TODO ?ARG annotationsBackupAction, ReaderUtils.getContext(), fals
    public static Object getCurrentContext() { return null; } // TODO ?ARG ReaderUtils.getCurrentContext(), false);
    public static boolean isAnnotationBackupEnabled() { return false; }
    public static boolean isAnnotationSyncEnabled() { return false; }
    public boolean isBidiEnabled() { return false; }
    public static boolean isEnabled(BookletContext p0) { return false; }
    public static boolean isExportNotesEnabled() { return false; }
    public static boolean isLegacyImportEnabled() { return false; }
    public static boolean isReaderFeatureEnabled() { return false; }
    public static boolean isSidecarImportEnabled() { return false; }
    public static String isStartActionsSettingOn() { return null; }
    public static boolean isStartActionsToggledByUser() { return false; }
    public static boolean isStorageAvailable() { return false; }
    public static boolean isStoreEnabled() { return false; }
    public static boolean isVocabularyBuilderSupported() { return false; }
    public static boolean isWhisperSyncEnabled() { return false; }
    public static boolean isWhispersyncEnabled() { return false; }
    public static void setStartActionsSetting(boolean p0) { }
}
