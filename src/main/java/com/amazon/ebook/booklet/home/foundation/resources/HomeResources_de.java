/*
 * German home texts: the personalization menu label, the dictionaries collection name, download
 * alerts, and spoken labels that stay in English.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class HomeResources_de extends ListResourceBundle {

    /**
     * exceeded.licenses.alert is built from three literals joined with +; each pair of line breaks
     * starts a new paragraph, and the text ends with an empty line.
     */
    static final Object[][] contents = {

        { "home.menu.personalization.label", "Mein Kindle" },

        { "home.dictionaries.collection.name", "W\u00f6rterb\u00fccher" },
        { "download.wan.off", "WLAN ist deaktiviert. Bitte aktivieren Sie WLAN und versuchen Sie es erneut." },
        { "exceeded.licenses.alert", "Dieser Inhalt kann derzeit nicht heruntergeladen werden, da alle zugeh\u00f6rigen"
            + " Lizenzen auf Ihren anderen Ger\u00e4ten verwendet werden.\n\nUm den Inhalt auf dieses Ger\u00e4t herunterzuladen, l\u00f6schen Sie ihn "
            + "von einem Ihrer Ger\u00e4te oder erwerben Sie eine weitere Kopie im Kindle-Shop.\n\n" },

        { "home.viewdownloaditem.menuitem.label", "View Downloading Items" },
        { "home.view.sound", "Home" },
        { "home.delete.button.sound", "delete" },
        { "home.remove.button.sound", "remove from device" }

    };

    /**
     * @see ListResourceBundle#getContents()
     */
    public Object[][] getContents()
    {
        return contents;
    }

}
