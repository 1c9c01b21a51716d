/*
 * Builds the Italian home screen's key-to-value table, which the standard ListResourceBundle
 * lookup serves by key. Values are strings, Integer pixel sizes and delays, Booleans, Points,
 * framework fonts and colours, and prebuilt ChoiceFormat and MessageFormat objects, so each caller
 * must cast to the type its key expects. All fonts come from FontProvider.getInstance() in the
 * static initializer, so the font provider must be usable before this class first loads. Some
 * entries are patterns filled by the caller: "group.item.widget.pattern" with "Libri" and 3 gives
 * "Libri (3)". "group.item.sound.items" picks "elementi" for 0, "elemento" for 1, and "elementi"
 * for 2 or more, and also for negative counts, since those fall below the first limit.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.awt.Point;
import java.text.ChoiceFormat;
import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Italian layout, text and colours for the home screen. Several values repeat those in
 * FooterBarResources_it and HeaderBarResources_it, so change both places together.
 */
public class HomeGUIResources_it extends ListResourceBundle {

	/**
	 * A table y of 88 leaves room for the header height of 45 and sub header y of 41; the right
	 * action x of 580 fits inside the banner width of 600.
	 */
	static final Object[][] CONTENTS = {
		{ "table.y", new Integer(88) }, 
		{ "cursor.height", new Integer(5) }, 
		{ "main.cursor.height", new Integer(7) }, 
		{ "sub.header.y", new Integer(41) }, 
		{ "sub.header.cursor.height", new Integer(5) },
		{ "use.fast.update", new Boolean(true) },
        { "home.cursor.handler.pixel.shadow", "Home_Pixel_Shadow.gif" }, 
        { "table.row.height.default", new Integer(64) },
        { "table.footer.buffer", new Integer(30) },
        { "page.no.items.text.1", "Nessun elemento" },
        { "page.no.items.text.2", "" },
        { "page.no.items.text.2.clicktoadd", "Aggiungi elementi a raccolta" },
        { "page.no.items.text.2.font", FontProvider.getInstance().getFontWithFlags(787, true, false) },
        { "default.sort.option", new Integer(2) },
        { "banner.box.line.thickness", new Integer(3) },
        { "banner.box.line.gap.thickness", new Integer(1) },
        { "banner.height", new Integer(90) },
        { "banner.width", new Integer(600) },
        { "banner.button.foreground.color", Colors.I },
        { "banner.button.background.color", Colors.C },
        { "banner.sound", "Advertisement banner, click to view details" },
 		{ "footer.bar.page.format", new ChoiceFormat("1#Pagina {1} di {0}") },
		{ "footer.bar.x", new Integer(0) },
		{ "footer.bar.text.x",  new Integer(40) },
		{ "footer.bar.text.margin.y",new Integer(12)},
		{ "footer.font", FontProvider.getInstance().getFont(275) },
        { "footer.bar.left.action.loc", new Point(10, 0) },
        { "footer.bar.right.action.loc", new Point(580, 0) },
		{ "footer.bar.right.margin.of.date", new Integer(40) },
		{ "footer.bar.background.image", "Home_BttmBarTILE.gif" },

        { "main.item.action.delays", new Integer(2000) },
        { "main.item.screen.cursor.x", new Integer(80) },
        { "main.item.screen.cursor.y", new Integer(40) },
        { "main.item.screen.cursor.margin.x", new Integer(120) },
        { "teb.font", FontProvider.getInstance().getFontWithAntialias(279, true) },

    	// Add Collection
    	{ "teb.addcollection.button.label", "crea" },
        { "teb.addcollection.bar.shortcut.text", "Iniziare a digitare per creare una nuova raccolta" },
        { "teb.addcollection.already.added.alert.title", "Nome raccolta già esistente" },
        { "teb.addcollection.already.added.alert.body", "Il nome della raccolta inserito esiste già. Inserire un altro nome." },
        
        // Edit Collection
        { "teb.editcollection.already.added.alert.title", "Nome raccolta già esistente" },
        { "teb.editcollection.already.added.alert.body", "Il nome della raccolta inserito esiste già. Inserire un altro nome." },
        { "teb.editcollection.button.label", "salva" },
        
        // Group Item
        { "group.item.widget.pattern", "{0} ({1,number,integer})" },
        { "collection.item.sound.collection", "raccolta" },
        { "group.item.widget.suffix.template", " ({0})" },
        { "group.item.sound.items", new ChoiceFormat("0#elementi|1#elemento|2#elementi") },
        { "hover.extra.height", new Integer(6) },

        { "main.item.sound.pause", ", " },
        { "main.item.sound.space", " " },
        { "main.item.position.sound.template", "item {0} of {1}" },

        { "drawing.manager.draw.color",         Colors.f }, 
        { "drawing.manager.clear.color",        Colors.K }, 

		{ "list.item.to.string.format", "{0}\n{1}" },
        { "list.item.to.string.message.format", new MessageFormat("{0}\n{1}") },
    	{ "list.item.erase.strikethrough.color" ,Colors.K},
    	{ "list.item.use.fast.update" ,new Boolean(true)},
        { "list.item.screen.cursor.x", new Integer(80) },
        { "list.item.screen.cursor.y", new Integer(40) },
        { "list.item.screen.cursor.margin.x", new Integer(120) },
        { "list.item.cursor.height", new Integer(5) },

	    { "home.view.default.sort.option", new Integer(2) },
        { "home.view.header.height", new Integer(45) },
		{ "home.view.footer.buffer", new Integer(30) },
    };

    /**
     * ListResourceBundle calls this when the bundle is first searched and copies the rows into its
     * own map. A null key or value in any row makes that load fail with a NullPointerException,
     * and a repeated key keeps only its last value. Every key the home screen reads must appear
     * here, or the lookup throws MissingResourceException.
     */
    public Object[][] getContents() {
        // The static array is returned as it is, not copied, so every caller gets the same rows.
        // Edits made to it after the bundle has loaded its map do not show up through getObject.
        return CONTENTS;
    }
}
