/*
 * Supplies the German text for reader error dialogs as a Java resource bundle that maps string
 * keys to strings. The locale suffix on the class name lets ResourceBundle.getBundle select this
 * class for German locales under its base name. Each key joins a fixed prefix with a numeric code
 * from ReaderExceptionCodes. The message prefix takes the code alone, the title prefix likewise,
 * and the log prefix appends ".dnt" after the code. For a code n, a caller can therefore build the
 * message, title and log keys from n alone. The only state is the static CONTENTS table, which
 * ListResourceBundle reads through getContents.
 */
package com.amazon.ebook.booklet.reader.sdk.exception.resources;

import com.amazon.kindle.reader.commons.exception.ReaderExceptionCodes;

import java.util.ListResourceBundle;

/**
 * Implementing ReaderExceptionCodes brings its code constants into scope, so the table can name
 * them without qualification. Several codes have no title entry, so a title lookup for them finds
 * nothing here and continues up the parent bundle chain. ListResourceBundle loads the pairs into a
 * map, so if two constants ever shared a value, the later entry would replace the earlier one.
 * Some values are MessageFormat patterns. For example, "{0,choice,0#|1#, {1}}" produces nothing
 * when argument 0 is 0, and produces a comma followed by argument 1 when it is 1 or more.
 */
public class ReaderExceptionResources_de extends ListResourceBundle implements ReaderExceptionCodes
{

    /**
     * list of property names and corresponding values.
     * 
     */
    static final Object[][] CONTENTS = {
            { "exception.dialog.message0", "Es ist ein Fehler aufgetreten. Falls Sie diesen Inhalt von Amazon bezogen haben, löschen Sie ihn bitte und laden Sie ihn erneut aus der Cloud herunter." },
            { "exception.dialog.title0", "Fehler" },
            { "exception.dialog.log0.dnt", "NonRecoverableError" },

            { "exception.dialog.message65536", "Es ist ein Fehler aufgetreten, einige Funktionen arbeiten eventuell nicht korrekt." },
            { "exception.dialog.title65536", "Fehler" },
            { "exception.dialog.log65536.dnt", "RecoverableWarning" },

            { "exception.dialog.message" + RENDERING_FAILED, "Die Seite kann nicht angezeigt werden." },
            { "exception.dialog.log" + RENDERING_FAILED + ".dnt", "RenderingFailed" },

            { "exception.dialog.message" + SIDECAR_LOAD_FAILED,
                    "Der ausgewählte Inhalt konnte nicht geöffnet werden. Wenn Sie diesen Inhalt über Amazon erworben haben, "
                            + "können Sie ihn erneut aus der Cloud herunterladen. Wenn Sie Hilfe benötigen, wenden Sie sich bitte an den "
                            + "Kindle-Kundenservice unter www.amazon.com/devicesupport." },
            { "exception.dialog.title" + SIDECAR_LOAD_FAILED, "Daten können nicht geladen werden" },
            { "exception.dialog.log" + SIDECAR_LOAD_FAILED + ".dnt", "SidecarLoadFailed" },

            { "exception.dialog.message" + OPEN_ITEM_FAILED_LOCALIZED_SIDECAR_INVALID,
                    "Der ausgewählte Inhalt konnte nicht geöffnet werden. Wenn Sie diesen Inhalt über Amazon erworben haben, "
                            + "können Sie ihn erneut aus der Cloud herunterladen. Wenn Sie Hilfe benötigen, wenden Sie sich bitte an den "
                            + "Kindle-Kundenservice unter www.amazon.com/devicesupport." },
            { "exception.dialog.title" + OPEN_ITEM_FAILED_LOCALIZED_SIDECAR_INVALID, "Datei wird nicht unterstützt" },
            { "exception.dialog.log" + OPEN_ITEM_FAILED_LOCALIZED_SIDECAR_INVALID + ".dnt",
                    "OpenItemFailedLocalizedSidecarInvalid" },

            { "exception.dialog.message" + BOOK_CLIPPING_LIMIT_REACHED,
                    "Speichern fehlgeschlagen. Sie haben die maximale Anzahl an Clipboard-Einträgen für dieses Buch erreicht." },
            { "exception.dialog.title" + BOOK_CLIPPING_LIMIT_REACHED, "Speicherfehler" },
            { "exception.dialog.log" + BOOK_CLIPPING_LIMIT_REACHED + ".dnt", "BookClippingLimitReached" },
            { "exception.dialog.message" + PUBLISHER_CLIPPING_LIMIT_REACHED,
                    "Speichern fehlgeschlagen. Sie haben die vom Herausgeber festgelegte maximale Anzahl an Clipboard-Einträgen "
                            + "für diesen Inhalt erreicht{0,choice,0#|1#, {1}}." },
            { "exception.dialog.title" + PUBLISHER_CLIPPING_LIMIT_REACHED, "Speicherfehler" },
            { "exception.dialog.log" + PUBLISHER_CLIPPING_LIMIT_REACHED + ".dnt", "PublisherClippingLimitReached" },

            { "exception.dialog.message" + OPEN_ITEM_FAILED_DIFFERENT_USE_LICENSE,
                    "Dieser Inhalt kann nicht geöffnet werden, da er für einen anderen Benutzer lizenziert ist. Löschen Sie "
                            + "den Inhalt und laden Sie ihn aus der Cloud herunter oder erwerben Sie ein Exemplar im Kindle-Shop." },
            { "exception.dialog.title" + OPEN_ITEM_FAILED_DIFFERENT_USE_LICENSE, "Inhalt konnte nicht geöffnet werden" },
            { "exception.dialog.log" + OPEN_ITEM_FAILED_DIFFERENT_USE_LICENSE + ".dnt",
                    "OpenItemFailedDifferentUseLicense" },

            { "exception.dialog.message" + ANNOTATION_ACTION_FAILED, "Diese {0} Aktion konnte nicht durchgeführt werden." },
            { "exception.dialog.title" + ANNOTATION_ACTION_FAILED, "Aktion konnte nicht ausgeführt werden" },
            { "exception.dialog.log" + ANNOTATION_ACTION_FAILED + ".dnt", "AnnotationActionFailed" },

            { "exception.dialog.message" + SAVE_BOOKMARK_FAILED_INSUFFICIENT_MEMORY,
                    "Ihr Lesezeichen konnte nicht gespeichert werden, da Ihr Kindle nicht über ausreichend Speicherplatz verfügt. "
                            + "Bitte entfernen Sie Inhalte von der Startseite, um Speicherplatz freizugeben." },
            { "exception.dialog.title" + SAVE_BOOKMARK_FAILED_INSUFFICIENT_MEMORY, "Speicherplatz voll" },
            { "exception.dialog.log" + SAVE_BOOKMARK_FAILED_INSUFFICIENT_MEMORY + ".dnt",
                    "SaveBookmarkFailedInsufficientMemory" },

            { "exception.dialog.message" + SAVE_NOTE_FAILED_INSUFFICIENT_MEMORY,
                    "Ihre Notiz konnte nicht gespeichert werden, da Ihr Kindle nicht über ausreichend Speicherplatz verfügt. "
                            + "Bitte entfernen Sie Inhalte von der Startseite, um Speicherplatz freizugeben." },
            { "exception.dialog.title" + SAVE_NOTE_FAILED_INSUFFICIENT_MEMORY, "Speicherplatz voll" },
            { "exception.dialog.log" + SAVE_NOTE_FAILED_INSUFFICIENT_MEMORY + ".dnt", "SaveNoteFailedInsufficientMemory" },

            { "exception.dialog.message" + SAVE_HIGHLIGHT_FAILED_INSUFFICIENT_MEMORY,
                    "Ihre Markierung konnte nicht gespeichert werden, da Ihr Kindle nicht über ausreichend Speicherplatz verfügt. "
                            + "Bitte entfernen Sie Inhalte von der Startseite, um Speicherplatz freizugeben." },
            { "exception.dialog.title" + SAVE_HIGHLIGHT_FAILED_INSUFFICIENT_MEMORY, "Speicherplatz voll" },
            { "exception.dialog.log" + SAVE_HIGHLIGHT_FAILED_INSUFFICIENT_MEMORY + ".dnt",
                    "SaveHighlightFailedInsufficientMemory" },

            { "exception.dialog.message" + CHANGE_SECTION_LIST_TEXT_SIZE_FAILED,
                    "Leider können Sie die Textgröße in der Rubrikenliste nicht ändern." },
            { "exception.dialog.title" + CHANGE_SECTION_LIST_TEXT_SIZE_FAILED, "Textgröße kann nicht geändert werden" },
            { "exception.dialog.log" + CHANGE_SECTION_LIST_TEXT_SIZE_FAILED + ".dnt", "ChangeSectionListTextSizeFailed" },
            { "exception.dialog.message" + CHANGE_FAILED, "Diese Änderung konnte nicht durchgeführt werden." },
            { "exception.dialog.log" + CHANGE_FAILED + ".dnt", "ChangeFailed" },

            { "exception.dialog.message" + ADD_OR_SHARE_FAILED_INSUFFICIENT_SD_MEMORY_CARD_SPACE_AVAILABLE,
                    "Sie können {0} nicht zu diesem Inhalt hinzufügen/teilen, da auf Ihrer SD-Speicherkarte nicht genügend "
                            + "Platz verfügbar ist. Bitte geben Sie Platz auf Ihrer SD-Speicherkarte frei, indem Sie Inhalte löschen." },
            { "exception.dialog.title" + ADD_OR_SHARE_FAILED_INSUFFICIENT_SD_MEMORY_CARD_SPACE_AVAILABLE,
                    "Unzureichender Speicherplatz" },
            { "exception.dialog.log" + ADD_OR_SHARE_FAILED_INSUFFICIENT_SD_MEMORY_CARD_SPACE_AVAILABLE + ".dnt",
                    "AddOrShareFailedInsufficientSDMemoryCardSpaceAvailable" },

            { "exception.dialog.message" + OPEN_ITEM_FAILED_BOOK_INVALID,
                    "Der ausgewählte Inhalt konnte nicht geladen werden. Falls Sie diesen Inhalt von Amazon bezogen haben, "
                            + "löschen Sie ihn bitte und laden Sie ihn erneut aus der Cloud herunter." },
            { "exception.dialog.title" + OPEN_ITEM_FAILED_BOOK_INVALID, "Inhalt konnte nicht geöffnet werden" },
            { "exception.dialog.log" + OPEN_ITEM_FAILED_BOOK_INVALID + ".dnt", "OpenItemFailedBookInvalid" },

            { "exception.dialog.message" + ITEM_IS_GONE,
                    "Der von Ihnen gelesene Inhalt wurde gelöscht und ist nicht mehr auf Ihrem Kindle verfügbar." },
            { "exception.dialog.title" + ITEM_IS_GONE, "Inhalt ist nicht verfügbar" },
            { "exception.dialog.log" + ITEM_IS_GONE + ".dnt", "ItemIsGone" },

            { "exception.dialog.message" + CLOSE_PREVIOUS_BOOK_FAILED,
                    "Das vorherige Buch konnte nicht geschlossen werden. Falls einige Funktionen nicht korrekt arbeiten sollten, "
                            + "gehen Sie bitte zur Startseite und öffnen Sie das Buch erneut." },
            { "exception.dialog.title" + CLOSE_PREVIOUS_BOOK_FAILED, "Inhalt konnte nicht geschlossen werden" },
            { "exception.dialog.log" + CLOSE_PREVIOUS_BOOK_FAILED + ".dnt", "ClosePreviousBookFailed" },

            { "exception.dialog.message" + OPEN_ITEM_FAILED_INSUFFICIENT_MEMORY,
                    "Der ausgewählte Inhalt konnte nicht geöffnet werden. Der Titel ist für den verfügbaren Speicherplatz zu groß. "
                            + "Wenn Sie Hilfe benötigen, wenden Sie sich bitte an den Kindle-Kundenservice unter: www.amazon.com/devicesupport." },
            { "exception.dialog.title" + OPEN_ITEM_FAILED_INSUFFICIENT_MEMORY, "Inhalt konnte nicht geöffnet werden" },
            { "exception.dialog.log" + OPEN_ITEM_FAILED_INSUFFICIENT_MEMORY + ".dnt", "OpenItemFailedInsufficientMemory" },

            { "exception.dialog.message" + RENDERING_FAILURE_INSUFFICIENT_MEMORY,
                    "Der ausgewählte Inhalt kann nicht geöffnet werden. Ihr Kindle verfügt nicht über ausreichend Speicherplatz." },
            { "exception.dialog.title" + RENDERING_FAILURE_INSUFFICIENT_MEMORY, "Geringer Speicherplatz" },
            { "exception.dialog.log" + RENDERING_FAILURE_INSUFFICIENT_MEMORY + ".dnt", "RenderingFailureInsufficientMemory" },

            { "exception.dialog.message" + OPEN_ITEM_FAILED,
                    "Der ausgewählte Inhalt konnte nicht geöffnet werden. Wenn Sie diesen Inhalt über Amazon erworben haben, "
                            + "können Sie versuchen, ihn erneut aus der Cloud herunterzuladen. Wenn Sie Hilfe benötigen, wenden Sie "
                            + "sich bitte an den Kindle-Kundenservice unter www.amazon.com/devicesupport." },
            { "exception.dialog.title" + OPEN_ITEM_FAILED, "Inhalt konnte nicht geöffnet werden" },
            { "exception.dialog.log" + OPEN_ITEM_FAILED + ".dnt", "OpenItemFailed" },

            { "exception.dialog.message" + METADATA_MISSING,
                    "Bei dem ausgewählten Inhalt fehlen wichtige Metadaten und dieser kann zu einer Instabilität des Systems führen. "
                            + "Wenn Sie Hilfe benötigen, wenden Sie sich bitte an den Kindle-Kundenservice unter www.amazon.com/devicesupport." },
            { "exception.dialog.title" + METADATA_MISSING, "Inhalt wird nicht unterstützt" },
            { "exception.dialog.log" + METADATA_MISSING + ".dnt", "MetadataMissing" },

            { "exception.dialog.message" + SEARCH_UNAVAILABLE_ITEM_NOT_INDEXED_YET,
                    "Ihre Suche kann nicht ausgeführt werden, da dieser Inhalt noch nicht indexiert wurde. Bitte versuchen Sie es später erneut." },
            { "exception.dialog.title" + SEARCH_UNAVAILABLE_ITEM_NOT_INDEXED_YET, "Suche konnte nicht abgeschlossen werden" },
            { "exception.dialog.log" + SEARCH_UNAVAILABLE_ITEM_NOT_INDEXED_YET + ".dnt",
                    "SearchUnavailableItemNotIndexedYet" },

            { "exception.dialog.message" + SEARCH_FAILED_INSUFFICIENT_MEMORY,
                    "Die Suche konnte nicht abgeschlossen werden, da Ihr Kindle nicht über ausreichend Speicherplatz verfügt. "
                            + "Bitte entfernen Sie Inhalte von der Startseite, um Speicherplatz freizugeben." },
            { "exception.dialog.title" + SEARCH_FAILED_INSUFFICIENT_MEMORY, "Unzureichender Speicherplatz" },
            { "exception.dialog.log" + SEARCH_FAILED_INSUFFICIENT_MEMORY + ".dnt", "SearchFailedInsufficientMemory" },

            { "exception.dialog.message" + DISPLAY_FAILED_DATA_UNAVAILABLE, "Einige Daten konnten nicht angezeigt werden." },
            { "exception.dialog.log" + DISPLAY_FAILED_DATA_UNAVAILABLE + ".dnt", "DisplayFailedDataUnavailable" },

            { "exception.dialog.message" + PARSING_FAILURE, "Einige Daten konnten nicht angezeigt werden. " },
            { "exception.dialog.log" + PARSING_FAILURE + ".dnt", "ParsingFailure" },

            { "exception.dialog.message" + LOAD_SYSTEM_COMPONENTS_FAILED,
                    "Erforderliche Systemkomponenten konnten nicht geladen werden. Falls Sie diesen Inhalt von Amazon bezogen haben, "
                            + "löschen Sie diesen bitte und laden Sie ihn erneut aus der Cloud herunter." },
            { "exception.dialog.title" + LOAD_SYSTEM_COMPONENTS_FAILED, "Komponenten konnten nicht geladen werden" },
            { "exception.dialog.log" + LOAD_SYSTEM_COMPONENTS_FAILED + ".dnt", "LoadSystemComponentsFailed" },

            { "exception.dialog.message" + LOAD_SDKFAILED, "Notwendige Systemkomponenten konnten nicht geladen werden." },
            { "exception.dialog.title" + LOAD_SDKFAILED, "Komponenten konnten nicht geladen werden" },
            { "exception.dialog.log" + LOAD_SDKFAILED + ".dnt", "LoadSDKFailed" },

            { "exception.dialog.message" + TOCFAILURE, "Inhaltsverzeichnis konnte nicht geladen werden. " },
            { "exception.dialog.log" + TOCFAILURE + ".dnt", "TOCFailure" },

            { "exception.dialog.message" + UPDATE_CONTENT_CATALOG_FAILED, "Startseite konnte nicht aktualisiert werden." },
            { "exception.dialog.log" + UPDATE_CONTENT_CATALOG_FAILED + ".dnt", "UpdateContentCatalogFailed" },

            { "exception.dialog.message" + REQUESTED_LOCATION_INVALID, "Wechseln zur gewünschten Position nicht möglich. " },
            { "exception.dialog.log" + REQUESTED_LOCATION_INVALID + ".dnt", "RequestedLocationInvalid" },

            { "exception.dialog.message" + NO_USER_PREFERENCES, "Ihre Einstellungen konnten nicht geladen werden. " },
            { "exception.dialog.log" + NO_USER_PREFERENCES + ".dnt", "NoUserPreferences" },

            { "exception.dialog.message" + NO_DICTIONARY_FOR_BOOK, "Kein Wörterbuch für dieses Buch gefunden. " },
            { "exception.dialog.title" + NO_DICTIONARY_FOR_BOOK, "Kein Wörterbuch gefunden" },
            { "exception.dialog.log" + NO_DICTIONARY_FOR_BOOK + ".dnt", "NoDictionaryForBook" },

            { "exception.dialog.message" + OPERATION_COULD_NOT_BE_EXECUTED_AT_THIS_TIME, "Dieser Vorgang kann derzeit nicht durchgeführt werden. " },
            { "exception.dialog.log" + OPERATION_COULD_NOT_BE_EXECUTED_AT_THIS_TIME + ".dnt", "OperationCouldNotBeExecutedAtThisTime" },

            { "exception.dialog.message" + NO_ELEMENTS_IN_PAGE_DATA,
                    "Bei der Verarbeitung der Seitendaten ist ein Fehler aufgetreten. Einige Funktionen sind eventuell nicht verfügbar. " },
            { "exception.dialog.log" + NO_ELEMENTS_IN_PAGE_DATA + ".dnt", "NoElementsInPageData" },

            { "exception.dialog.message" + NO_DICTIONARIES_ON_DEVICE,
                    "Auf Ihrem Gerät befinden sich keine Wörterbücher. Bitte gehen Sie zur Cloud, um ein Wörterbuch herunterzuladen." },
            { "exception.dialog.title" + NO_DICTIONARIES_ON_DEVICE, "Kein Wörterbuch gefunden" },
            { "exception.dialog.log" + NO_DICTIONARIES_ON_DEVICE + ".dnt", "NoDictionariesOnDevice" },

            { "exception.dialog.message" + SYNC_TO_FURTHEST_PAGE_READ_FAILED, "Synchronisierung der letzten bereits gelesenen Seite nicht möglich. " },
            { "exception.dialog.title" + SYNC_TO_FURTHEST_PAGE_READ_FAILED, "Synchronisierung nicht möglich" },
            { "exception.dialog.log" + SYNC_TO_FURTHEST_PAGE_READ_FAILED + ".dnt", "SyncToFurthestPageReadFailed" },

            { "exception.dialog.message" + BOOK_OPEN_ERROR, "Das ausgewählte Buch konnte nicht geöffnet werden. Bitte versuchen Sie es erneut." },
            { "exception.dialog.title" + BOOK_OPEN_ERROR, "Fehler beim Öffnen des Buches" },
            { "exception.dialog.log" + BOOK_OPEN_ERROR + ".dnt", "BookOpenError" } };

    /**
     * {@inheritDoc}
     * 
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself rather than a copy. ListResourceBundle calls this
        // once, on first lookup, and copies each key and value into its own map. Later changes to
        // CONTENTS therefore do not reach a bundle that has already loaded. A null key or value in
        // the table would make that first load fail with a NullPointerException.
        return CONTENTS;
    }
}
