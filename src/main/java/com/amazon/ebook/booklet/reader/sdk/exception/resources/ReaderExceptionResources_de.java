/*
 * Maps numeric reader error codes to German dialog texts through a standard ListResourceBundle.
 * For a code N the table holds the message under exception.dialog.messageN, often a title under
 * exception.dialog.titleN, and under exception.dialog.logN.dnt a fixed camel-case identifier
 * rather than German text, so a lookup needs both the code and the field name. ListResourceBundle
 * calls getContents once, on the first lookup, copies the rows into a map and answers every later
 * lookup from that map. A few messages contain MessageFormat placeholders that the caller has to
 * fill in before showing them.
 */
package com.amazon.ebook.booklet.reader.sdk.exception.resources;

import java.util.ListResourceBundle;

/**
 * Only the content table is added here. Ten codes define a message and log entry but no title: 1,
 * 65574, 65575, 65576, 65577, 131140, 131142, 131143, 131144 and 131146. A titleN lookup for any
 * of them falls through to the parent bundle chain, and if no parent has the key ResourceBundle
 * throws MissingResourceException, so a caller that asks for a title must handle its absence or
 * avoid asking.
 */
public class ReaderExceptionResources_de extends ListResourceBundle implements ReaderExceptionCodes
{
    /**
     * Every row is a two-element {key, value} pair and every value is a String. Messages 65570 and
     * 65572 insert argument {0} into the sentence. Message 65569 uses a choice format: with
     * arguments (0, x) it ends "...erreicht.", and with (1, "S. 5") it ends "...erreicht, S. 5.",
     * because any value of 1 or more selects the branch that appends a comma and the second
     * argument. MessageFormat treats a single quote as an escape, so an apostrophe added to a
     * formatted message must be doubled.
     */
    final static Object[][] CONTENTS = {
        {"exception.dialog.message0", "Es ist ein Fehler aufgetreten. Falls Sie diesen Inhalt von Amazon bezogen haben, l\u00f6schen Sie diesen bitte und laden Sie den Inhalt erneut aus der Cloud herunter." },
        {"exception.dialog.title0", "Fehler" },
        {"exception.dialog.log0.dnt", "NonRecoverableError" },
        {"exception.dialog.message65536", "Es ist ein Fehler aufgetreten, einige Funktionen arbeiten eventuell nicht korrekt." },
        {"exception.dialog.title65536", "Fehler" },
        {"exception.dialog.log65536.dnt", "RecoverableWarning" },


        {"exception.dialog.message1", "Die Seite kann nicht angezeigt werden." },
        {"exception.dialog.log1.dnt", "RenderingFailed" },


        {"exception.dialog.message8", "Der ausgew\u00E4hlte Inhalt konnte nicht ge\u00F6ffnet werden. Wenn Sie diesen Inhalt \u00FCber Amazon erworben haben, k\u00F6nnen Sie ihn erneut aus der Cloud herunterladen. Wenn Sie Hilfe ben\u00F6tigen, wenden Sie sich bitte an den Kindle-Kundenservice unter www.kindle.com/support."  },
        {"exception.dialog.title8", "Daten k\u00F6nnen nicht geladen werden."  },
        {"exception.dialog.log8.dnt", "SidecarLoadFailed" },

        {"exception.dialog.message65578", "Der ausgew\u00E4hlte Inhalt konnte nicht ge\u00F6ffnet werden. Wenn Sie diesen Inhalt \u00FCber Amazon erworben haben, k\u00F6nnen Sie ihn erneut aus der Cloud herunterladen. Wenn Sie Hilfe ben\u00F6tigen, wenden Sie sich bitte an den Kindle-Kundenservice unter www.kindle.com/support."  },
        {"exception.dialog.title65578", "Die Datei wird nicht unterst\u00FCtzt."  },
        {"exception.dialog.log65578.dnt", "OpenItemFailedLocalizedSidecarInvalid" },

        {"exception.dialog.message65568", "Speichern fehlgeschlagen. Sie haben die maximale Anzahl speicherbarer Eintr\u00E4ge f\u00FCr dieses Buch erreicht."  },
        {"exception.dialog.title65568", "Speicherfehler"  },
        {"exception.dialog.log65568.dnt", "BookClippingLimitReached" },

        {"exception.dialog.message65569", "Speichern fehlgeschlagen. Sie haben die vom Herausgeber festgelegte maximale Anzahl speicherbarer Eintr\u00E4ge f\u00FCr diesen Inhalt erreicht{0,choice,0#|1#, {1}}."  },
        {"exception.dialog.title65569", "Speicherfehler"  },
        {"exception.dialog.log65569.dnt", "PublisherClippingLimitReached" },

        {"exception.dialog.message2", "Dieser Inhalt kann nicht ge\u00F6ffnet werden, da er f\u00FCr einen anderen Benutzer lizenziert ist. L\u00F6schen Sie den Inhalt und laden Sie ihn aus der Cloud herunter oder erwerben Sie eine Kopie im Kindle-Shop."  },
        {"exception.dialog.title2", "Inhalt konnte nicht ge\u00F6ffnet werden"  },
        {"exception.dialog.log2.dnt", "OpenItemFailedDifferentUseLicense" },

        {"exception.dialog.message65570", "Diese {0} Aktion konnte nicht durchgef\u00FChrt werden." },
        {"exception.dialog.title65570", "Aktion konnte nicht ausgef\u00FChrt werden" },
        {"exception.dialog.log65570.dnt", "AnnotationActionFailed" },


        {"exception.dialog.message196657", "Ihr Lesezeichen konnte nicht gespeichert werden, da Ihr Kindle nicht \u00FCber ausreichend Speicherplatz verf\u00FCgt. Bitte entfernen Sie Inhalte von der Startseite, um Speicherplatz freizugeben."  },
        {"exception.dialog.title196657", "Speicherplatz voll"  },
        {"exception.dialog.log196657.dnt", "SaveBookmarkFailedInsufficientMemory" },


        {"exception.dialog.message196658", "Ihre Notiz konnte nicht gespeichert werden, da Ihr Kindle nicht \u00FCber ausreichend Speicherplatz verf\u00FCgt. Bitte entfernen Sie Inhalte von der Startseite, um Speicherplatz freizugeben."  },
        {"exception.dialog.title196658", "Speicherplatz voll"  },
        {"exception.dialog.log196658.dnt", "SaveNoteFailedInsufficientMemory" },


        {"exception.dialog.message196659", "Ihre Markierung konnte nicht gespeichert werden, da Ihr Kindle nicht \u00FCber ausreichend Speicherplatz verf\u00FCgt. Bitte entfernen Sie Inhalte von der Startseite, um Speicherplatz freizugeben."  },
        {"exception.dialog.title196659", "Speicherplatz voll"  },
        {"exception.dialog.log196659.dnt", "SaveHighlightFailedInsufficientMemory" },

        {"exception.dialog.message65573", "Leider k\u00F6nnen Sie die Textgr\u00F6\u00DFe in der Rubrikenliste nicht \u00E4ndern."  },
        {"exception.dialog.title65573", "Textgr\u00F6\u00DFe kann nicht ge\u00E4ndert werden"  },
        {"exception.dialog.log65573.dnt", "ChangeSectionListTextSizeFailed" },

        {"exception.dialog.message65574", "Diese \u00C4nderung konnte nicht durchgef\u00FChrt werden."  },
        {"exception.dialog.log65574.dnt", "ChangeFailed" },

        {"exception.dialog.message65572", "Sie k\u00F6nnen diese {0} nicht zu diesem Inhalt hinzuf\u00FCgen/weiterempfehlen, da auf Ihrer SD-Speicherkarte nicht gen\u00FCgend Platz verf\u00FCgbar ist. Bitte geben Sie Platz auf Ihrer SD-Speicherkarte frei, indem Sie Inhalte l\u00F6schen."  },
        {"exception.dialog.title65572", "Unzureichender Speicherplatz"  },
        {"exception.dialog.log65572.dnt", "AddOrShareFailedInsufficientSDMemoryCardSpaceAvailable" },

        {"exception.dialog.message5", "Der ausgew\u00E4hlte Inhalt konnte nicht geladen werden. Falls Sie diesen Inhalt von Amazon bezogen haben, l\u00F6schen Sie diesen bitte und laden Sie den Inhalt erneut aus der Cloud herunter."  },
        {"exception.dialog.title5", "Inhalt konnte nicht ge\u00F6ffnet werden"  },
        {"exception.dialog.log5.dnt", "OpenItemFailedBookInvalid" },

        {"exception.dialog.message4", "Der von Ihnen gelesene Inhalt wurde gel\u00F6scht und ist nicht mehr auf Ihrem Kindle verf\u00FCgbar."  },
        {"exception.dialog.title4", "Inhalt ist nicht verf\u00FCgbar"  },
        {"exception.dialog.log4.dnt", "ItemIsGone" },

        {"exception.dialog.message131141", "Das vorherige Buch konnte nicht geschlossen werden. Falls einige Funktionen nicht korrekt arbeiten sollten, gehen Sie bitte zur Startseite und \u00F6ffnen Sie das Buch erneut."  },
        {"exception.dialog.title131141", "Inhalt konnte nicht geschlossen werden"  },
        {"exception.dialog.log131141.dnt", "ClosePreviousBookFailed" },

        {"exception.dialog.message6", "Der ausgew\u00E4hlte Inhalt konnte nicht ge\u00F6ffnet werden. Der Titel ist f\u00FCr den verf\u00FCgbaren Speicherplatz zu gro\u00DF. Wenn Sie Hilfe ben\u00F6tigen, wenden Sie sich bitte an den Kindle-Kundenservice unter: www.kindle.com/support."  },
        {"exception.dialog.title6", "Inhalt konnte nicht ge\u00F6ffnet werden"  },
        {"exception.dialog.log6.dnt", "OpenItemFailedInsufficientMemory" },

        {"exception.dialog.message13", "Der ausgew\u00E4hlte Inhalt kann nicht ge\u00F6ffnet werden. Ihr Kindle hat nicht ausreichend Speicherplatz."  },
        {"exception.dialog.title13", "Geringer Speicherplatz"  },
        {"exception.dialog.log13.dnt", "RenderingFailureInsufficientMemory" },

        {"exception.dialog.message3", "Der ausgew\u00E4hlte Inhalt konnte nicht ge\u00F6ffnet werden. Wenn Sie diesen Inhalt \u00FCber Amazon erworben haben, k\u00F6nnen Sie versuchen, ihn erneut aus der Cloud herunterzuladen. Wenn Sie Hilfe ben\u00F6tigen, wenden Sie sich bitte an den Kindle-Kundenservice unter www.kindle.com/support."  },
        {"exception.dialog.title3", "Inhalt konnte nicht ge\u00F6ffnet werden"  },
        {"exception.dialog.log3.dnt", "OpenItemFailed" },

        {"exception.dialog.message131138", "Bei dem ausgew\u00E4hlten Inhalt fehlen wichtige Metadaten und dieser kann zu einer Instabilit\u00E4t des Systems f\u00FChren. Wenn Sie Hilfe ben\u00F6tigen, wenden Sie sich bitte an den Kindle-Kundenservice unter www.kindle.com/support."  },
        {"exception.dialog.title131138", "Der Inhalt wird nicht unterst\u00FCtzt."  },
        {"exception.dialog.log131138.dnt", "MetadataMissing" },

        {"exception.dialog.message131139", "Ihre Suche kann nicht ausgef\u00FChrt werden, da dieser Inhalt noch nicht indiziert wurde. Bitte versuchen Sie es sp\u00E4ter erneut."  },
        {"exception.dialog.title131139", "Die Suche konnte nicht abgeschlossen werden"  },
        {"exception.dialog.log131139.dnt", "SearchUnavailableItemNotIndexedYet" },

        {"exception.dialog.message9", "Die Suche konnte nicht abgeschlossen werden, da Ihr Kindle \u00FCber keinen ausreichenden Speicherplatz verf\u00FCgt. Bitte entfernen Sie Inhalte von der Startseite, um Speicherplatz freizugeben."  },
        {"exception.dialog.title9", "Unzureichender Speicherplatz"  },
        {"exception.dialog.log9.dnt", "SearchFailedInsufficientMemory" },

        {"exception.dialog.message131140", "Einige Daten konnten nicht angezeigt werden." },
        {"exception.dialog.log131140.dnt", "DisplayFailedDataUnavailable" },

        {"exception.dialog.message65576", "Einige Daten konnten nicht angezeigt werden. " },
        {"exception.dialog.log65576.dnt", "ParsingFailure" },

        {"exception.dialog.message10", "Erforderliche Systemkomponenten konnten nicht geladen werden. Falls Sie diesen Inhalt von Amazon bezogen haben, l\u00F6schen Sie diesen bitte und laden Sie den Inhalt erneut aus der Cloud auf der Startseite herunter."  },
        {"exception.dialog.title10", "Komponenten konnten nicht geladen werden"  },
        {"exception.dialog.log10.dnt", "LoadSystemComponentsFailed" },

        {"exception.dialog.message131137", "Notwendige Systemkomponenten konnten nicht geladen werden." },
        {"exception.dialog.title131137", "Komponenten konnten nicht geladen werden" },
        {"exception.dialog.log131137.dnt", "LoadSDKFailed" },

        {"exception.dialog.message131142", "Inhaltsverzeichnis konnte nicht geladen werden. " },
        {"exception.dialog.log131142.dnt", "TOCFailure" },

        {"exception.dialog.message131143", "Startseite konnte nicht aktualisiert werden" },
        {"exception.dialog.log131143.dnt", "UpdateContentCatalogFailed" },

        {"exception.dialog.message65577", "Es konnte nicht auf die angeforderte Position gewechselt werden. " },
        {"exception.dialog.log65577.dnt", "RequestedLocationInvalid" },

        {"exception.dialog.message131144", "Ihre Einstellungen konnten nicht geladen werden. " },
        {"exception.dialog.log131144.dnt", "NoUserPreferences" },

        {"exception.dialog.message131145", "F\u00FCr dieses Buch konnte kein W\u00F6rterbuch gefunden werden. " },
        {"exception.dialog.title131145", "Kein W\u00F6rterbuch gefunden." },
        {"exception.dialog.log131145.dnt", "NoDictionaryForBook" },

        {"exception.dialog.message65575", "Dieser Vorgang kann derzeit nicht durchgef\u00FChrt werden. " },
        {"exception.dialog.log65575.dnt", "OperationCouldNotBeExecutedAtThisTime" },

        {"exception.dialog.message131146", "Bei der Verarbeitung der Seitendaten ist ein Fehler aufgetreten. Einige Funktionen sind eventuell nicht verf\u00FCgbar. " },
        {"exception.dialog.log131146.dnt", "NoElementsInPageData" },


        {"exception.dialog.message12", "Auf Ihrem Ger\u00E4t befinden sich keine W\u00F6rterb\u00FCcher. Um ein W\u00F6rterbuch herunterzuladen, gehen Sie bitte zur Cloud."  },
        {"exception.dialog.title12", "Kein W\u00F6rterbuch gefunden."  },
        {"exception.dialog.log12.dnt", "NoDictionariesOnDevice" },

        {"exception.dialog.message196656", "Synchronisierung zur zuletzt gelesenen Seite konnte nicht durchgef\u00FChrt werden." },
        {"exception.dialog.title196656", "Synchronisierung nicht m\u00F6glich" },
        {"exception.dialog.log196656.dnt", "SyncToFurthestPageReadFailed" }

    };

    /**
     * Returns the shared static array itself, not a copy, so a caller that changes its rows
     * changes what any later-loaded instance of this bundle sees. Row order has no effect on
     * lookups, only the key strings do, so entries can be regrouped as long as each code keeps its
     * message, title and log keys spelled with the same number. Identical texts, such as the
     * messages for codes 8 and 65578, are stored separately, so editing one leaves the other
     * unchanged.
     */
    public Object[][] getContents()
    {
        // ListResourceBundle puts each returned row into a map, so a key that appears twice keeps
        // only its later row. A null key or value makes that load throw NullPointerException.
        return CONTENTS;
    }
}
