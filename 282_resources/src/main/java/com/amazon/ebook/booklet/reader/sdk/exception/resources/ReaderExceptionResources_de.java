/*
 * Supplies German text for the reader's error dialogs as a Java resource bundle, keyed by numeric
 * error codes. Each code contributes up to three entries: a dialog message, a dialog title and a
 * log identifier. Their keys are formed by appending the code to fixed prefixes. The base bundle
 * class asks getContents for the rows once, builds its own lookup table from them, and answers
 * later key lookups from that table. The _de suffix is what lets ResourceBundle.getBundle choose
 * this class when the requested locale's language is German.
 */
package com.amazon.ebook.booklet.reader.sdk.exception.resources;

import com.amazon.kindle.reader.commons.exception.ReaderExceptionCodes;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents has to be written here; key lookup, caching
 * and parent-bundle fallback all come from the base class. Implementing the codes interface brings
 * its constants into scope unqualified, so RENDERING_FAILED and the rest can be joined straight
 * into key strings. A lookup must build the key the same way: a code of 5 would be read as
 * exception.dialog.message5. Several codes, such as CHANGE_FAILED or TOC_FAILURE, have no title
 * row. For those, getString on the title key falls through to any parent bundles and throws
 * MissingResourceException if none of them holds it.
 */
public class ReaderExceptionResources_de extends ListResourceBundle implements ReaderExceptionCodes
{
    static final Object[][] contents = {
        { "exception.dialog.message0", "Es ist ein Fehler aufgetreten. Falls du diesen Inhalt von Amazon bezogen hast, entferne den heruntergeladenen Inhalt und lade ihn aus der Cloud erneut herunter." },
        { "exception.dialog.title0", "Fehler" },
        { "exception.dialog.log0.dnt", "NonRecoverableError" },

        { "exception.dialog.message65536", "Es ist ein Fehler aufgetreten, einige Funktionen arbeiten eventuell nicht korrekt." },
        { "exception.dialog.title65536", "Fehler" },
        { "exception.dialog.log65536.dnt", "RecoverableWarning" },

        { "exception.dialog.message" + RENDERING_FAILED, "Die Seite kann nicht angezeigt werden." },
        { "exception.dialog.log" + RENDERING_FAILED + ".dnt", "RenderingFailed" },

        { "exception.dialog.message" + SIDECAR_LOAD_ERROR, "Der ausgew\u00e4hlte Inhalt konnte nicht ge\u00f6ffnet werden. Wenn du diesen Inhalt \u00fcber Amazon erworben hast, kannst du ihn erneut aus der Cloud herunterladen. Wenn du Hilfe ben\u00f6tigst, wende dich bitte an den Kindle-Kundenservice unter www.amazon.com/devicesupport." },
        { "exception.dialog.title" + SIDECAR_LOAD_ERROR, "Daten k\u00f6nnen nicht geladen werden" },
        { "exception.dialog.log" + SIDECAR_LOAD_ERROR + ".dnt", "SidecarLoadFailed" },

        { "exception.dialog.message" + SIDECAR_UNKNOWN_ERROR, "Der ausgew\u00e4hlte Inhalt konnte nicht ge\u00f6ffnet werden. Wenn du diesen Inhalt \u00fcber Amazon erworben hast, kannst du ihn erneut aus der Cloud herunterladen. Wenn du Hilfe ben\u00f6tigst, wende dich bitte an den Kindle-Kundenservice unter www.amazon.com/devicesupport." },
        { "exception.dialog.title" + SIDECAR_UNKNOWN_ERROR, "Datei wird nicht unterst\u00fctzt" },
        { "exception.dialog.log" + SIDECAR_UNKNOWN_ERROR + ".dnt", "OpenItemFailedLocalizedSidecarInvalid" },

        { "exception.dialog.message" + CLIP_LIMIT_REACHED_FOR_BOOK, "Speichern fehlgeschlagen. Du hast die maximale Anzahl an Clipboard-Eintr\u00e4gen f\u00fcr dieses Buch erreicht." },
        { "exception.dialog.title" + CLIP_LIMIT_REACHED_FOR_BOOK, "Speicherfehler" },
        { "exception.dialog.log" + CLIP_LIMIT_REACHED_FOR_BOOK + ".dnt", "BookClippingLimitReached" },

        { "exception.dialog.message" + CLIP_LIMIT_REACHED_FOR_PUBLISHER, "Speichern fehlgeschlagen. Du hast die vom Herausgeber festgelegte maximale Anzahl an Clipboard-Eintr\u00e4gen f\u00fcr diesen Inhalt erreicht{0,choice,0#|1#, {1}}." },
        { "exception.dialog.title" + CLIP_LIMIT_REACHED_FOR_PUBLISHER, "Speicherfehler" },
        { "exception.dialog.log" + CLIP_LIMIT_REACHED_FOR_PUBLISHER + ".dnt", "PublisherClippingLimitReached" },

        { "exception.dialog.message" + OPEN_ITEM_FAILED_DIFFERENT_USE_LICENSE, "Dieser Inhalt kann nicht ge\u00f6ffnet werden, da er f\u00fcr einen anderen Benutzer lizenziert ist. L\u00f6sche den Inhalt und lade ihn aus der Cloud herunter oder erwerbe ein Exemplar im Kindle-Shop." },
        { "exception.dialog.title" + OPEN_ITEM_FAILED_DIFFERENT_USE_LICENSE, "Inhalt konnte nicht ge\u00f6ffnet werden" },
        { "exception.dialog.log" + OPEN_ITEM_FAILED_DIFFERENT_USE_LICENSE + ".dnt", "OpenItemFailedDifferentUseLicense" },

        { "exception.dialog.message" + ANNOTATION_ACTION_FAILED, "Diese {0} Aktion konnte nicht durchgef\u00fchrt werden." },
        { "exception.dialog.title" + ANNOTATION_ACTION_FAILED, "Aktion konnte nicht ausgef\u00fchrt werden" },
        { "exception.dialog.log" + ANNOTATION_ACTION_FAILED + ".dnt", "AnnotationActionFailed" },

        { "exception.dialog.message" + STORING_BOOKMARK_INSUFFICIENT_MEMORY, "Dein Lesezeichen konnte nicht gespeichert werden, da dein Kindle nicht \u00fcber ausreichend Speicherplatz verf\u00fcgt. Bitte entferne Inhalte von der Startseite, um Speicherplatz freizugeben." },
        { "exception.dialog.title" + STORING_BOOKMARK_INSUFFICIENT_MEMORY, "Speicherplatz voll" },
        { "exception.dialog.log" + STORING_BOOKMARK_INSUFFICIENT_MEMORY + ".dnt", "SaveBookmarkFailedInsufficientMemory" },

        { "exception.dialog.message" + STORING_NOTE_INSUFFICIENT_MEMORY, "Deine Notiz konnte nicht gespeichert werden, da dein Kindle nicht \u00fcber ausreichend Speicherplatz verf\u00fcgt. Bitte entferne Inhalte von der Startseite, um Speicherplatz freizugeben." },
        { "exception.dialog.title" + STORING_NOTE_INSUFFICIENT_MEMORY, "Speicherplatz voll" },
        { "exception.dialog.log" + STORING_NOTE_INSUFFICIENT_MEMORY + ".dnt", "SaveNoteFailedInsufficientMemory" },

        { "exception.dialog.message" + STORING_HIGHLIGHT_INSUFFICIENT_MEMORY, "Deine Markierung konnte nicht gespeichert werden, da dein Kindle nicht \u00fcber ausreichend Speicherplatz verf\u00fcgt. Bitte entferne Inhalte von der Startseite, um Speicherplatz freizugeben." },
        { "exception.dialog.title" + STORING_HIGHLIGHT_INSUFFICIENT_MEMORY, "Speicherplatz voll" },
        { "exception.dialog.log" + STORING_HIGHLIGHT_INSUFFICIENT_MEMORY + ".dnt", "SaveHighlightFailedInsufficientMemory" },

        { "exception.dialog.message" + CHANGE_SECTION_LIST_TEXT_ALLOWED_FAILED, "Leider kannst du die Textgr\u00f6\u00dfe in der Rubrikenliste nicht \u00e4ndern." },
        { "exception.dialog.title" + CHANGE_SECTION_LIST_TEXT_ALLOWED_FAILED, "Textgr\u00f6\u00dfe kann nicht ge\u00e4ndert werden" },
        { "exception.dialog.log" + CHANGE_SECTION_LIST_TEXT_ALLOWED_FAILED + ".dnt", "ChangeSectionListTextSizeFailed" },

        { "exception.dialog.message" + CHANGE_FAILED, "Diese \u00c4nderung konnte nicht durchgef\u00fchrt werden." },
        { "exception.dialog.log" + CHANGE_FAILED + ".dnt", "ChangeFailed" },

        { "exception.dialog.message" + ADD_OR_SHARE_ERROR_INSUFFICIENT_SD_MEMORY_AVAIL, "Du kannst {0} nicht zu diesem Inhalt hinzuf\u00fcgen/teilen, da auf deiner SD-Speicherkarte nicht gen\u00fcgend Platz verf\u00fcgbar ist. Bitte gib Platz auf deiner SD-Speicherkarte frei, indem du Inhalte l\u00f6schst." },
        { "exception.dialog.title" + ADD_OR_SHARE_ERROR_INSUFFICIENT_SD_MEMORY_AVAIL, "Unzureichender Speicherplatz" },
        { "exception.dialog.log" + ADD_OR_SHARE_ERROR_INSUFFICIENT_SD_MEMORY_AVAIL + ".dnt", "AddOrShareFailedInsufficientSDMemoryCardSpaceAvailable" },

        { "exception.dialog.message" + OPEN_ITEM_FAILED_BOOK_INVALID, "Der ausgew\u00e4hlte Inhalt konnte nicht geladen werden. Falls du diesen Inhalt von Amazon bezogen hast, l\u00f6sche ihn bitte und lade ihn erneut aus der Cloud herunter." },
        { "exception.dialog.title" + OPEN_ITEM_FAILED_BOOK_INVALID, "Inhalt konnte nicht ge\u00f6ffnet werden" },
        { "exception.dialog.log" + OPEN_ITEM_FAILED_BOOK_INVALID + ".dnt", "OpenItemFailedBookInvalid" },

        { "exception.dialog.message" + ITEM_IS_GONE, "Der von dir gelesene Inhalt wurde gel\u00f6scht und ist nicht mehr auf deinem Kindle verf\u00fcgbar." },
        { "exception.dialog.title" + ITEM_IS_GONE, "Inhalt ist nicht verf\u00fcgbar" },
        { "exception.dialog.log" + ITEM_IS_GONE + ".dnt", "ItemIsGone" },

        { "exception.dialog.message" + CLOSE_PREVIOUS_BOOK_FAILED, "Das vorherige Buch konnte nicht geschlossen werden. Falls einige Funktionen nicht korrekt arbeiten sollten, gehe bitte zur Startseite und \u00f6ffne das Buch erneut." },
        { "exception.dialog.title" + CLOSE_PREVIOUS_BOOK_FAILED, "Inhalt konnte nicht geschlossen werden" },
        { "exception.dialog.log" + CLOSE_PREVIOUS_BOOK_FAILED + ".dnt", "ClosePreviousBookFailed" },

        { "exception.dialog.message" + OPEN_ITEM_FAILED_INSUFFICIENT_MEMORY, "Der ausgew\u00e4hlte Inhalt konnte nicht ge\u00f6ffnet werden. Der Titel ist f\u00fcr den verf\u00fcgbaren Speicherplatz zu gro\u00df. Wenn du Hilfe ben\u00f6tigst, wende dich bitte an den Kindle-Kundenservice unter: www.amazon.com/devicesupport." },
        { "exception.dialog.title" + OPEN_ITEM_FAILED_INSUFFICIENT_MEMORY, "Inhalt konnte nicht ge\u00f6ffnet werden" },
        { "exception.dialog.log" + OPEN_ITEM_FAILED_INSUFFICIENT_MEMORY + ".dnt", "OpenItemFailedInsufficientMemory" },

        { "exception.dialog.message" + RENDERING_FAILED_INSUFFICIENT_MEMORY, "Der ausgew\u00e4hlte Inhalt kann nicht ge\u00f6ffnet werden. Dein Kindle verf\u00fcgt nicht \u00fcber ausreichend Speicherplatz." },
        { "exception.dialog.title" + RENDERING_FAILED_INSUFFICIENT_MEMORY, "Geringer Speicherplatz" },
        { "exception.dialog.log" + RENDERING_FAILED_INSUFFICIENT_MEMORY + ".dnt", "RenderingFailureInsufficientMemory" },

        { "exception.dialog.message" + OPEN_ITEM_FAILED, "Der ausgew\u00e4hlte Inhalt konnte nicht ge\u00f6ffnet werden. Wenn du diesen Inhalt \u00fcber Amazon erworben hast, kannst du versuchen, ihn erneut aus der Cloud herunterzuladen. Wenn du Hilfe ben\u00f6tigst, wende dich bitte an den Kindle-Kundenservice unter www.amazon.com/devicesupport." },
        { "exception.dialog.title" + OPEN_ITEM_FAILED, "Inhalt konnte nicht ge\u00f6ffnet werden" },
        { "exception.dialog.log" + OPEN_ITEM_FAILED + ".dnt", "OpenItemFailed" },

        { "exception.dialog.message" + METADATA_MISSING, "Bei dem ausgew\u00e4hlten Inhalt fehlen wichtige Metadaten und dies kann zu einer Instabilit\u00e4t des Systems f\u00fchren. Wenn du Hilfe ben\u00f6tigst, wende dich bitte an den Kindle-Kundenservice unter www.amazon.com/devicesupport." },
        { "exception.dialog.title" + METADATA_MISSING, "Inhalt wird nicht unterst\u00fctzt" },
        { "exception.dialog.log" + METADATA_MISSING + ".dnt", "MetadataMissing" },

        { "exception.dialog.message" + UNAVAILABLE_ITEM, "Deine Suche kann nicht ausgef\u00fchrt werden, da dieser Inhalt noch nicht indexiert wurde. Bitte versuche es sp\u00e4ter erneut." },
        { "exception.dialog.title" + UNAVAILABLE_ITEM, "Suche konnte nicht abgeschlossen werden" },
        { "exception.dialog.log" + UNAVAILABLE_ITEM + ".dnt", "SearchUnavailableItemNotIndexedYet" },

        { "exception.dialog.message" + SEARCH_FAILED_INSUFFICIENT_MEMORY, "Die Suche konnte nicht abgeschlossen werden, da dein Kindle nicht \u00fcber ausreichend Speicherplatz verf\u00fcgt. Bitte entferne Inhalte von der Startseite, um Speicherplatz freizugeben." },
        { "exception.dialog.title" + SEARCH_FAILED_INSUFFICIENT_MEMORY, "Unzureichender Speicherplatz" },
        { "exception.dialog.log" + SEARCH_FAILED_INSUFFICIENT_MEMORY + ".dnt", "SearchFailedInsufficientMemory" },

        { "exception.dialog.message" + DISPLAY_FAILED_DATA_UNAVAILABLE, "Einige Daten konnten nicht angezeigt werden." },
        { "exception.dialog.log" + DISPLAY_FAILED_DATA_UNAVAILABLE + ".dnt", "DisplayFailedDataUnavailable" },

        { "exception.dialog.message" + PARSING_FAILURE, "Einige Daten konnten nicht angezeigt werden. " },
        { "exception.dialog.log" + PARSING_FAILURE + ".dnt", "ParsingFailure" },

        { "exception.dialog.message" + LOAD_SYSTEM_COMPONENTS_FAILED, "Erforderliche Systemkomponenten konnten nicht geladen werden. Falls du diesen Inhalt von Amazon bezogen hast, l\u00f6sche diesen bitte und lade ihn erneut aus der Cloud herunter." },
        { "exception.dialog.title" + LOAD_SYSTEM_COMPONENTS_FAILED, "Komponenten konnten nicht geladen werden" },
        { "exception.dialog.log" + LOAD_SYSTEM_COMPONENTS_FAILED + ".dnt", "LoadSystemComponentsFailed" },

        { "exception.dialog.message" + RESOURCE_NOT_FOUND, "Notwendige Systemkomponenten konnten nicht geladen werden." },
        { "exception.dialog.title" + RESOURCE_NOT_FOUND, "Komponenten konnten nicht geladen werden" },
        { "exception.dialog.log" + RESOURCE_NOT_FOUND + ".dnt", "LoadSDKFailed" },

        { "exception.dialog.message" + TOC_FAILURE, "Inhaltsverzeichnis konnte nicht geladen werden. " },
        { "exception.dialog.log" + TOC_FAILURE + ".dnt", "TOCFailure" },

        { "exception.dialog.message" + UPDATE_CONTENT_CATALOG_FAILED, "Startseite konnte nicht aktualisiert werden." },
        { "exception.dialog.log" + UPDATE_CONTENT_CATALOG_FAILED + ".dnt", "UpdateContentCatalogFailed" },

        { "exception.dialog.message" + LOCATION_INVALID, "Wechseln zur gew\u00fcnschten Position nicht m\u00f6glich. " },
        { "exception.dialog.log" + LOCATION_INVALID + ".dnt", "RequestedLocationInvalid" },

        { "exception.dialog.message" + USER_PREFERENCES_NOT_FOUND, "Deine Einstellungen konnten nicht geladen werden. " },
        { "exception.dialog.log" + USER_PREFERENCES_NOT_FOUND + ".dnt", "NoUserPreferences" },

        { "exception.dialog.message" + NO_DICTIONARY_FOR_BOOK, "Kein W\u00f6rterbuch f\u00fcr dieses Buch gefunden. " },
        { "exception.dialog.title" + NO_DICTIONARY_FOR_BOOK, "Kein W\u00f6rterbuch gefunden" },
        { "exception.dialog.log" + NO_DICTIONARY_FOR_BOOK + ".dnt", "NoDictionaryForBook" },

        { "exception.dialog.message" + OPERATION_COULD_NOT_BE_EXECUTED_AT_THIS_TIME, "Dieser Vorgang kann derzeit nicht durchgef\u00fchrt werden. " },
        { "exception.dialog.log" + OPERATION_COULD_NOT_BE_EXECUTED_AT_THIS_TIME + ".dnt", "OperationCouldNotBeExecutedAtThisTime" },

        { "exception.dialog.message" + NO_ELEMENTS_IN_PAGE_DATA, "Bei der Verarbeitung der Seitendaten ist ein Fehler aufgetreten. Einige Funktionen sind eventuell nicht verf\u00fcgbar. " },
        { "exception.dialog.log" + NO_ELEMENTS_IN_PAGE_DATA + ".dnt", "NoElementsInPageData" },

        { "exception.dialog.message" + NO_DICTIONARIES_ON_DEVICE, "Auf deinem Ger\u00e4t befinden sich keine W\u00f6rterb\u00fccher. Bitte geh zur Cloud, um ein W\u00f6rterbuch herunterzuladen." },
        { "exception.dialog.title" + NO_DICTIONARIES_ON_DEVICE, "Kein W\u00f6rterbuch gefunden" },
        { "exception.dialog.log" + NO_DICTIONARIES_ON_DEVICE + ".dnt", "NoDictionariesOnDevice" },

        { "exception.dialog.message" + SYNC_TO_FURTHEST_PAGE_READ_FAILED, "Synchronisierung der letzten bereits gelesenen Seite nicht m\u00f6glich. " },
        { "exception.dialog.title" + SYNC_TO_FURTHEST_PAGE_READ_FAILED, "Synchronisierung nicht m\u00f6glich" },
        { "exception.dialog.log" + SYNC_TO_FURTHEST_PAGE_READ_FAILED + ".dnt", "SyncToFurthestPageReadFailed" },

        { "exception.dialog.message" + BOOK_OPEN_ERROR, "Das ausgew\u00e4hlte Buch konnte nicht ge\u00f6ffnet werden. Bitte versuche es erneut." },
        { "exception.dialog.title" + BOOK_OPEN_ERROR, "Fehler beim \u00d6ffnen des Buches" },
        { "exception.dialog.log" + BOOK_OPEN_ERROR + ".dnt", "BookOpenError" },
    };

    /**
     * The base class calls this on the first key lookup or key-set request. It copies the returned
     * rows into an internal map, so for this bundle instance the array is not read again after
     * that first load. Every key and value must therefore already be complete when the class is
     * initialised.
     */
    @Override
    public Object[][] getContents()
    {
        // The static array itself is returned, not a copy, so every instance of this bundle gets
        // the same rows. Because the field is not private, code in the same package can reach that
        // array too. A change made to it before an instance's first lookup would show up in that
        // instance. A change made after that point would not, since lookups by then go through the
        // copied map.
        return contents;
    }
}
