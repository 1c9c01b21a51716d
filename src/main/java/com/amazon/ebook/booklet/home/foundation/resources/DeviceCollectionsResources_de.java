/*
 * Holds German-locale texts, a font, a width and generation and version numbers, keyed for merging
 * collections from other devices into this one. They are set up once at class load.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

/**
 * The localization resource class for adding collections from other devices.
 */
public class DeviceCollectionsResources_de extends ListResourceBundle {

    /**
     * Firm getter accessor for the list-like resource bundle.
     * 
     * @return the key/value pairs of the parent resource list bundle
     */
    public Object[][] getContents() { return contents; }

    /**
     * The merge body template places the source device name in {0} between German typographic
     * quotes. MessageFormat treats those quotes as plain text, unlike ASCII apostrophes, and the
     * \n\n in the template starts a new paragraph. The header count pattern gives 1 Gerät for 1
     * and Geräte for 0 or 3.
     */
    final static Object[][] contents = {

        { "device.collections.header.format",  "0#{0,number,integer} Geräte|1#{0,number,integer} Gerät|2#{0,number,integer} Geräte" },
        { "device.collections.header.text",    "Sammlungen anderer Geräte hinzufügen" },
        { "device.collections.label",          "Sammlungen anderer Geräte hinzufügen" },
        { "device.collection.font",            FontProvider.getInstance().getFontWithFlags(791,true,false)},
        { "device.collections.widget.author.label",   "" },
        
        { "device.collections.merge.title",    "Sammlungen hinzufügen" },
        { "device.collections.merge.body.template", "Sie sind im Begriff, die Sammlungen aus „{0}“ diesem Kindle hinzuzufügen.\n\nAlle Inhalte, die derzeit auf beiden Geräten gespeichert sind, werden automatisch in den neuen Sammlungen organisiert. Das Hinzufügen der Sammlungen kann bei vielen Inhalten einige Minuten dauern. Möchten Sie fortfahren?" },
        { "device.collections.merge.message",  "Sammlungen werden importiert..." },
        { "device.collections.merge.width",    new Integer(570)},
        { "device.collections.get.and.merge.collections.thread.name", "Sammlungen aus dem Backup holen" },
        
        { "device.catalog.item.generation", new Integer(0) },
        { "device.catalog.item.version", new Integer(0)},
        
        {"device.collections.view.sound",    "Add Collections"},
    };

}
