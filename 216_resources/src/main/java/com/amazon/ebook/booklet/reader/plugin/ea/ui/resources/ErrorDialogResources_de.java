/*
 * German text for error dialogs, stored as key-value pairs. Some keys hold button label arrays,
 * and integer keys give the position of particular buttons within those arrays.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class ErrorDialogResources_de extends KindleResourceBundle {

    /**
     * Fills the inherited CONTENTS_DEFAULT table each time an instance is built.
     */
    public ErrorDialogResources_de() {
        // Integer entries are positions in the label arrays: cancel.index 0 selects ABBRECHEN and
        // purchase.index 1 selects KAUFEN in fail.licenseexceeds.labels, and storage.index 1
        // selects EINSTELLUNGEN, so reordering an array means updating its indexes. In
        // error.message.template, {0} is set in German quotation marks, followed by a blank line
        // and {1}.
        CONTENTS_DEFAULT = new Object[][]{ 
            {"cancel.index", new Integer(0)},
            {"purchase.index", new Integer(1)},
            {"error.message.template", "\u201e{0}\u201c\n\n{1}"},
            {"fail.licenseexceeds.labels", new String [] {"ABBRECHEN", "KAUFEN"}},

            {"defer.insufficientspace.title", "Nicht genügend Speicherplatz"}, 
            {"defer.insufficientspace.message.template", "Der verfügbare Speicherplatz reicht nicht aus, um \u201e{0}\u201d herunterzuladen. Sie können den Speicherplatz in den Einstellungen verwalten."}, 
            {"defer.insufficientspace.cancel.labels", 
                new String [] {"ABBRECHEN", "EINSTELLUNGEN"}},
            {"defer.insufficientspace.storage.index", new Integer(1)},
            
            {"home.content.unavailable.title", "Buch nicht verfügbar"},
            {"home.content.unavailable.message", "Dieses Buch ist zurzeit nicht verfügbar. Bitte versuchen Sie es später erneut. Wenn das Problem weiterhin besteht, kontaktieren Sie bitte den Kindle-Kundenservice unter www.amazon.com/devicesupport."},
            {"detailDialog.generic.error.Message", "Versuchen Sie es bitte später erneut. Wenn das Problem weiterhin besteht, kontaktieren Sie bitte den Kindle-Kundenservice unter www.amazon.com/devicesupport."},
            {"detailDialog.generic.error.Message.title", "Fehler aufgetreten"},
            
        };
    }       

}
