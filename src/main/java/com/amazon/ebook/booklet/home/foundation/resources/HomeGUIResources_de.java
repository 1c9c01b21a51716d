/*
 * German layout numbers, fonts, colors, labels, spoken texts and formats for the home screen's
 * table, banner, footer, cursor and collection text-entry bar, built once when the class
 * initializes, which is when the three FontProvider calls run. Several footer keys repeat values
 * from FooterBarResources_de, and the list.item.* cursor values repeat the main.item.* ones, as
 * separate copies. Values mix Strings, Integers, Booleans, Points, fonts, colors, ChoiceFormat and
 * MessageFormat objects, so non-String entries must be fetched with getObject and cast, because
 * getString throws ClassCastException on them.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.awt.Point;
import java.text.ChoiceFormat;
import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class HomeGUIResources_de extends ListResourceBundle {

    /**
     * group.item.widget.suffix.template is computed here: formatting " ({0})" with the argument
     * "{0}" puts the placeholder back, so the stored value is the String " ({0})".
     * group.item.sound.items has the limits 0, 1 and 2, so a count of 1 gives "Inhalt", counts of
     * 0 or 5 give "Inhalte", and a negative count falls back to the first choice.
     * group.item.widget.pattern turns {"Reisen", 12} into "Reisen (12)", and
     * main.item.position.sound.template turns {3, 10} into "item 3 of 10".
     */
    static final Object[][] contents = {
        { "table.y", new Integer(88) },
    		{ "cursor.height", new Integer(5) },
    		{ "main.cursor.height", new Integer(7) },
    		{ "sub.header.y", new Integer(41) },
    		{ "sub.header.cursor.height", new Integer(5) },
	{ "use.fast.update", new Boolean(true) },
    	{ "home.cursor.handler.pixel.shadow", "Home_Pixel_Shadow.gif" },
    	{ "table.row.height.default", new Integer(64) },
	{ "table.footer.buffer", new Integer(30) },

        { "page.no.items.text.1", "Keine Inhalte" },
        { "page.no.items.text.2", "" },
        { "page.no.items.text.2.clicktoadd", "Zum Hinzuf\u00fcgen klicken" },
        { "page.no.items.text.2.font",FontProvider.getInstance().getFontWithFlags(787, true, false) },
        { "default.sort.option", new Integer(2) },
        { "banner.box.line.thickness", new Integer(3) },
        { "banner.box.line.gap.thickness", new Integer(1) },
        { "banner.height", new Integer(90) },
        { "banner.width", new Integer(600) },
        { "banner.button.foreground.color", Colors.I },
        { "banner.button.background.color", Colors.C },
        { "banner.sound", "Advertisement banner, click to view details" },
	    { "footer.bar.page.format", new ChoiceFormat("1#Seite {1} von {0}") },
        { "footer.bar.x", new Integer(0) },
        { "footer.bar.text.x", new Integer(40) },       	
        { "footer.bar.text.margin.y", new Integer(12) },
        { "footer.font", FontProvider.getInstance().getFont(275) },
        { "footer.bar.left.action.loc", new Point(10,0) },
        { "footer.bar.right.action.loc", new Point(580, 0) },
        { "footer.bar.right.margin.of.date", new Integer(40) },
        { "footer.bar.background.image", "Home_BttmBarTILE.gif" },
        { "main.item.action.delays", new Integer(2000) },
        { "main.item.screen.cursor.x", new Integer(80) },
                
        { "main.item.screen.cursor.y", new Integer(40) },
                
        { "main.item.screen.cursor.margin.x", new Integer(120) },

        { "teb.font", FontProvider.getInstance().getFontWithAntialias(279, true) },
        { "teb.addcollection.button.label", "Erstellen" },
        { "teb.addcollection.bar.shortcut.text", "Texteingabe starten, um neue Sammlung zu erstellen" },
        { "teb.addcollection.already.added.alert.title", "Sammlungsname bereits vorhanden" },
        { "teb.addcollection.already.added.alert.body", "Der von Ihnen eingegebene Sammlungsname ist bereits vorhanden. Bitte geben Sie einen anderen Namen ein." },
        { "teb.editcollection.already.added.alert.title", "Sammlungsname bereits vorhanden" },
        { "teb.editcollection.already.added.alert.body", "Der von Ihnen eingegebene Sammlungsname ist bereits vorhanden. Bitte geben Sie einen anderen Namen ein." },
        { "teb.editcollection.button.label", "Speichern" },
        

        { "group.item.widget.pattern", "{0} ({1,number,integer})" },
        { "collection.item.sound.collection", "Sammlung" },        

        { "group.item.widget.suffix.template", MessageFormat.format( " ({0})", new Object[] { "{0}" } ) },
        { "group.item.sound.items", new ChoiceFormat(  "0#Inhalte" + 
                                                            "|1#Inhalt" + 
                                                            "|2#Inhalte" ) },
	{ "hover.extra.height", new Integer(6) },                                                            
	{ "main.item.sound.pause", ", " },
	{ "main.item.sound.space", " " },
	
	{ "main.item.position.sound.template", "item {0} of {1}" },
	{ "drawing.manager.draw.color", Colors.f },
	{ "drawing.manager.clear.color", Colors.K },
	{ "list.item.to.string.format", "{0}\n{1}" },
	{ "list.item.to.string.message.format", new MessageFormat( "{0}\n{1}" ) },
	{ "list.item.erase.strikethrough.color", Colors.K },
	{ "list.item.use.fast.update", new Boolean( true ) },
	{ "list.item.screen.cursor.x", new Integer(80) },
	{ "list.item.screen.cursor.y", new Integer(40) },
	{ "list.item.screen.cursor.margin.x", new Integer(120) },
	{ "list.item.cursor.height", new Integer(5) },
	{ "home.view.default.sort.option", new Integer(2) },
	{ "home.view.header.height", new Integer(45) },
	{ "home.view.footer.buffer", new Integer(30) }
    };

    /**
     * @see ListResourceBundle#getContents()
     */
    public Object[][] getContents()
    {
        // Returns the static array itself. ListResourceBundle builds its key map from it on first
        // lookup, where a later duplicate key replaces an earlier one, and
        // list.item.to.string.format must keep the same "{0}\n{1}" pattern as its MessageFormat
        // twin.
        return contents;
    }

}
