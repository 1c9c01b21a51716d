/*
 * Supplies the German texts, button labels and index constants for the reader's error and
 * low-storage dialogs as a key/value table held in the inherited CONTENTS_DEFAULT field.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * German resources
 */
public class ErrorDialogResources_de extends KindleResourceBundle
{
    /**
     * The table is built in the constructor, so each new bundle instance creates its own array.
     */
    public ErrorDialogResources_de()
    {
        // Each row pairs a key with a value of varying type: Integer indices, strings with
        // numbered placeholders, or String arrays of button labels. The indices point into the
        // label arrays: cancel.index 0 selects "ABBRECHEN" and purchase.index 1 selects "KAUFEN"
        // in fail.licenseexceeds.labels, and defer.insufficientspace.storage.index 1 selects
        // "EINSTELLUNGEN". Reordering a label array therefore means updating these indices too.
        // error.message.template puts {0} inside German quotation marks, then a blank line, then
        // {1}.
        CONTENTS_DEFAULT = new Object[][]
        {
            // -- constants
            { "cancel.index",                       new Integer ( 0 )                                   },
            { "purchase.index",                     new Integer ( 1 )                                   },
            
            // -- w/ variable replacement
            { "error.message.template",             ("\u201E{0}\u201C\n\n{1}")                          },
            
            // -- arrays
            { "fail.licenseexceeds.labels",         new String[] { "ABBRECHEN", "KAUFEN" }              },
            { "defer.insufficientspace.title",      "Nicht genügend Speicherplatz"                      },
            { "defer.insufficientspace.message.template","Der verfügbare Speicherplatz reicht nicht aus, um \u201E{0}\u201C herunterzuladen. Du kannst "+
                                                                "den Speicherplatz in den Einstellungen verwalten."                   },
            { "defer.insufficientspace.cancel.labels", new String[] { "ABBRECHEN", "EINSTELLUNGEN" }   },
            { "defer.insufficientspace.storage.index", new Integer ( 1 )                                },
            { "home.content.unavailable.title",     "Buch nicht verfügbar"                              },
            { "home.content.unavailable.message",
                                                    "Dieses Buch ist zurzeit nicht verfügbar. Bitte versuche es später erneut. Wenn das Problem "+
                                                                "weiterhin besteht, kontaktiere bitte den Kindle-Kundenservice unter "+
                                                                "www.amazon.com/devicesupport."                                        },
            { "detailDialog.generic.error.Message", 
                                                    "Versuche es bitte später erneut. Wenn das Problem weiterhin besteht, "+
                                                                "kontaktiere bitte den Kindle-Kundenservice unter www.amazon.com/devicesupport."},
             { "detailDialog.generic.error.Message.title",
                                                    "Fehler aufgetreten" },
            
        };
        
    }

 
}
