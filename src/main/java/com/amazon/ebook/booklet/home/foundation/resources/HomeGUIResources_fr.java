/*
 * Collects the French layout numbers, fonts, colors, images and text for the home screen. These
 * cover the item table, cursors, advertisement banner, footer, the text entry bar for naming
 * collections, item labels and spoken descriptions. Values mix Integer, Boolean, Point, Color,
 * Font, ChoiceFormat, MessageFormat and String, so each caller fetches with getObject and casts to
 * the type stored under its key. The font entries and formatter objects are created once, when the
 * class initializes, and the same instances are returned on every lookup.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.awt.Point;
import java.text.ChoiceFormat;
import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Keys absent here fall back to the parent bundles of the same base name.
 */
public class HomeGUIResources_fr extends ListResourceBundle {
    
    /**
     * Several keys repeat keys and values found in other bundles, such as the footer layout and
     * page format, so editing one copy does not change the other. The page format has one limit,
     * so any number picks "Page {1} sur {0}". group.item.sound.items is a ChoiceFormat with limits
     * 0, 1 and 2: format(1) gives élément and format(3) gives éléments. group.item.widget.pattern
     * fills in a name and a count, so ("Travel", 4) gives Travel (4). The list item string and its
     * MessageFormat share the pattern {0}\n{1}, which puts two values on separate lines; keep them
     * equal.
     */
    static final Object[][] contents = {
        { "table.y", new Integer(88) }, //table y
        { "cursor.height", new Integer(5) }, //"home gui cursor height"
        { "main.cursor.height", new Integer(7) }, //"home gui main cursor height"
        { "sub.header.y", new Integer(41) }, //"sub header y"
        { "sub.header.cursor.height", new Integer(5) }, //"sub header cursor height"
        { "use.fast.update", new Boolean(true) },
        { "home.cursor.handler.pixel.shadow", "Home_Pixel_Shadow.gif" },
        { "table.row.height.default", new Integer(64) },
        
        { "table.footer.buffer", new Integer(30) },
        
        { "page.no.items.text.1", "Aucun \u00e9l\u00e9ment" },
        { "page.no.items.text.2", "" },
        { "page.no.items.text.2.clicktoadd", "Cliquez pour ajouter des \u00e9l\u00e9ments." },
        { "page.no.items.text.2.font", FontProvider.getInstance().getFontWithFlags(787, true, false) },

        { "default.sort.option", new Integer(2) },
        // Advertisement templates
        { "banner.box.line.thickness", new Integer(3) },
        { "banner.box.line.gap.thickness", new Integer(1) },
        { "banner.height", new Integer(90) }, //height of banner
        { "banner.width", new Integer(600) }, //width of banner
        { "banner.button.foreground.color", Colors.I }, //home gui banner button foreground color
        { "banner.button.background.color", Colors.C }, //home gui banner button background color
        { "banner.sound", "Advertisement banner, click to view details" },
        
        // Footer
        { "footer.bar.page.format", new ChoiceFormat("1#Page {1} sur {0}") },
        { "footer.bar.x", new Integer(0) },
        { "footer.bar.text.x", new Integer(40) },
        { "footer.bar.text.margin.y", new Integer(12) },
        { "footer.font", FontProvider.getInstance().getFont(275) },
        { "footer.bar.left.action.loc", new Point(10,0) },
        { "footer.bar.right.action.loc", new Point(580,0) },
        { "footer.bar.right.margin.of.date", new Integer(40) },
        { "footer.bar.background.image", "Home_BttmBarTILE.gif" }, 
        
        { "main.item.action.delays", new Integer(2000) }, 
        { "main.item.screen.cursor.x", new Integer(60) }, 
        { "main.item.screen.cursor.y", new Integer(40) }, 
        { "main.item.screen.cursor.margin.x", new Integer(110) }, 
        
        
        //TEB
        { "teb.font", FontProvider.getInstance().getFontWithAntialias(279, true) }, //widget input font
        { "teb.addcollection.button.label", "cr\u00e9er" },
        { "teb.addcollection.bar.shortcut.text", "Commencez la saisie pour cr\u00e9er une collection" },
        { "teb.addcollection.already.added.alert.title", "Ce nom de collection existe d\u00e9j\u00e0" }, 
        { "teb.addcollection.already.added.alert.body", "Une collection avec ce nom existe d\u00e9j\u00e0. Veuillez saisir un autre nom." }, 
        { "teb.editcollection.already.added.alert.title", "Ce nom de collection existe d\u00e9j\u00e0" }, 
        { "teb.editcollection.already.added.alert.body", "Une collection avec ce nom existe d\u00e9j\u00e0. Veuillez saisir un autre nom." }, 
        { "teb.editcollection.button.label", "sauvegarder" },
        

        { "group.item.widget.pattern", "{0} ({1,number,integer})" }, 
        { "group.item.widget.suffix.template", " ({0})" }, 
        { "group.item.sound.items", new ChoiceFormat( 
                "0#\u00e9l\u00e9ments|"+
                "1#\u00e9l\u00e9ment|"+
                "2#\u00e9l\u00e9ments")
            }, 
           
        { "collection.item.sound.collection", "collection" },
        
        { "hover.extra.height", new Integer(6) }, //hover extra height
        
        { "main.item.sound.pause", ", " }, //"main item sound pause"
        { "main.item.sound.space", " " }, //"main item sound space"
        
        { "main.item.position.sound.template", "item {0} of {1}" }, //"number of item of collection"
        
        { "drawing.manager.draw.color", Colors.f },
        { "drawing.manager.clear.color", Colors.K },
        
        // List item
        { "list.item.to.string.format", "{0}\n{1}" }, 
        { "list.item.to.string.message.format", new MessageFormat("{0}\n{1}") }, 
        { "list.item.erase.strikethrough.color", Colors.K }, 
        { "list.item.use.fast.update", new Boolean(true) }, 
        { "list.item.screen.cursor.x", new Integer(70) },
        { "list.item.screen.cursor.y", new Integer(40) },
        { "list.item.screen.cursor.margin.x", new Integer(110) },
        { "list.item.cursor.height", new Integer(5) }, //"list item cursor height"
        
        { "home.view.default.sort.option", new Integer(2) }, 
        { "home.view.header.height", new Integer(45) },
        { "home.view.footer.buffer", new Integer(30) } 
       
    };

    /**
     * ListResourceBundle reads this array once to build its key map. A later duplicate key
     * replaces an earlier one, and a null key or value throws NullPointerException.
     */
    public Object[][] getContents() {
        return contents;
    }
}
