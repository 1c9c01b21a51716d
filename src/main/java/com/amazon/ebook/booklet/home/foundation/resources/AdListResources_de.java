/*
 * Supplies German-locale text, fonts, colors, sizes and formats, keyed by string, for the ad list
 * screen. ResourceBundle.getBundle finds it through the _de suffix of the class name. Every value
 * sits in one static array built when the class is initialized, so FontProvider is asked for each
 * font only once, and the ChoiceFormat and Dimension entries are single instances given to every
 * caller. getContents only returns that array, and ListResourceBundle builds its key lookup from
 * it on first use. Values that are not strings must be read with getObject and cast, because
 * getString throws ClassCastException for them.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.awt.Dimension;
import java.text.ChoiceFormat;
import java.util.ListResourceBundle;

/**
 * This localization class encapsulates the name-value pair resources for the AdList page.
 */
public class AdListResources_de extends ListResourceBundle {

    /**
     * Firm getter accessor for the list-like resource bundle.
     * 
     * @return the key/value pairs of the parent resource list bundle
     */
    public Object[][] getContents() { return contents; }

    /**
     * Each row is a key followed by its value; neither may be null, and a repeated key would keep
     * only one of its values. The filter entry is a ready ChoiceFormat with limits 0, 1 and 2, so
     * a count picks the last limit not above it: 0 gives the Inhalte text, 1 the Inhalt text, and
     * 7 the Inhalte text again. The chosen text still holds {0,number,integer}, which is filled
     * only when the format runs inside a MessageFormat. The position template takes two numbers,
     * so 3 and 12 give Inhalt 3 von 12. text.color and highlight.color hold the same Colors
     * constant.
     */
    final static Object[][] contents = {
        
    { "adList.header.text",                "Sonderangebote und Sponsoren" }, 
    { "adList.header.pending.transactions.text", "Offene Bestellungen" }, 
    { "adList.wireless.notice.text",      "(Durch Auswahl eines Inhaltes wird WLAN aktiviert.)" },
    { "adList.bottom.margin",              new Integer(11) },
    { "adList.wireless.notice.font",       FontProvider.getInstance().getFontWithFlags(17,true,true) },
    { "adList.filter.format",              new ChoiceFormat("0#{0,number,integer} Inhalte|1#{0,number,integer} Inhalt|2#{0,number,integer} Inhalte") },
    
    { "adList.pause.sound",               ", " },
    { "adList.view.sound",                "Special offers and sponsors, choosing an item turns wireless on" },
    { "adList.additem.sound",             "Show Detail Page" },
    { "adList.item.position.sound.template", "Inhalt {0,number,integer} von {1,number,integer}" },

    { "adList.row.height",                new Integer(130) },
    { "adList.icon.left.margin",          new Integer(40) },
    { "adList.icon.top.margin",           new Integer(15) },
    { "adList.headline.left.margin",      new Integer(160) },
    { "adList.headline.top.margin",       new Integer(32) },
    { "adList.headline.right.margin",     new Integer(40) },
    { "adList.headline.row.height",       new Integer(29) },
    { "adList.subheadline.left.margin",   new Integer(160) },
    { "adList.subheadline.top.margin",    new Integer(90) },
    { "adList.subheadline.row.height",    new Integer(21) },
    { "adList.thumbnail.dimension.max",   new Dimension(100,100) },
    { "adList.headline.underline.dotspacing.x", new Integer(2) },
    
    { "adList.headline.font",             FontProvider.getInstance().getFontWithFlags(277,true,false) },
    { "adList.subheadline.font",          FontProvider.getInstance().getFontWithFlags(17,true,false) },

    { "adList.widget.pending.transactions.headline",         "Offene Bestellungen: Bitte melden Sie sich bei Amazon an, um den Kauf abzuschließen." },
    { "adList.widget.pending.transactions.subheadline",      "Klicken Sie hier, um alle offenen Bestellungen anzuzeigen." },
    { "adList.widget.click.to.connect.headline",     "Hier mit Amazon verbinden und die folgenden Bestellungen abschließen." },
    { "adList.widget.click.to.connect.subheadline",      "(Aktiviert WLAN)" },
    { "adList.widget.no.pending.transactions.headline",          "Alle Bestellungen wurden abgeschickt" },
    { "adList.widget.no.pending.transactions.subheadline",      "Klicken Sie hier, um alle Sonderangebote anzuzeigen" },
    
    { "adList.overlay.unable.to.connect.title", "Verbindung nicht möglich" },
    { "adList.overlay.unable.to.connect.body", "Ihre Bestellungen können im Moment nicht abgeschlossen werden. Bitte versuchen Sie es später noch einmal." },
    
    { "adList.item.screen.cursor.x",                new Integer(60) },
    { "adList.item.screen.cursor.height",                new Integer(4) },
    { "adList.item.cursor.spacing",       new Integer(6) },
    { "adList.item.line.width.margin",    new Integer(5) },
    { "adList.item.line.top.margin",      new Integer(129) },
    
    { "text.color",          Colors.I },
    { "divider.color",       Colors.h },
    { "highlight.color",       Colors.I },
    { "clear.color",       Colors.C }
    
    };
}
