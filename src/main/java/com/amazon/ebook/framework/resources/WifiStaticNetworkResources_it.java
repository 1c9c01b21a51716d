/*
 * Supplies the Italian texts, fonts, colours and pixel sizes for a network-information form that
 * has a portrait and a landscape variant. The portrait keys give a 550 by 624 frame at 25, 88. The
 * landscape keys replace the height, position, row height, body top and header margin, but there
 * is no landscape width key. Values are built once when the class initialises and read back
 * through getContents, so callers cast each one to Integer, String, Font or Color by key.
 */
package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Color;
import java.util.ListResourceBundle;

/**
 * The font entries call FontProvider.getInstance() while the class initialises. A failure there
 * leaves the class unusable, raising ExceptionInInitializerError on the first attempt and
 * NoClassDefFoundError afterwards.
 */
public class WifiStaticNetworkResources_it extends ListResourceBundle {

    /**
     * Returns the shared array itself, so the Color and font objects in it are the same instances
     * for every lookup.
     */
    public Object[][] getContents() {
        return contents;
    }   
    
    /**
     * In the row geometry, the widget column starts at 231, which is 21 pixels beyond the label
     * end of 210. Landscape rows are 43 high against 52 in portrait, so the same number of rows
     * takes less height. Only the row labels, titles and button texts are Italian; DHCP, WEP, WPA
     * and WPA2 stay as written.
     */
    static final Object[][] contents = {
        {"dim.width", Integer.valueOf(550)},
        {"dim.height", Integer.valueOf(624)},
        {"dim.x", Integer.valueOf(25)},
        {"dim.y", Integer.valueOf(88)},
        {"dim.landscape.height", Integer.valueOf(496)},
        {"dim.landscape.x", Integer.valueOf(125)},
        {"dim.landscape.y", Integer.valueOf(48)},
        {"dim.row.height", Integer.valueOf(52)},
        {"dim.landscape.row.height", Integer.valueOf(43)},
        {"margin.left", Integer.valueOf(20)},
        {"margin.right", Integer.valueOf(24)},
        {"margin.top", Integer.valueOf(36)},
        {"margin.body.top", Integer.valueOf(160)},
        {"margin.landscape.body.top", Integer.valueOf(115)},
        {"margin.line.top", Integer.valueOf(10)},
        {"margin.lock", Integer.valueOf(23)},
        {"margin.name", Integer.valueOf(60)},
        {"margin.headerText", Integer.valueOf(62)},
        {"margin.landscape.headerText", Integer.valueOf(52)},
        {"margin.textHeight", Integer.valueOf(80)},
        {"text.title", "Informazioni di rete"},
        {"text.headerText", "\u00C8 possibile configurare la connessione di rete Wi-Fi e le opzioni di protezione per la rete indicata di seguito."},
        {"text.rowlabel.networkName", "Nome rete:"},
        {"text.rowlabel.conType", "Tipo di connessione:"},
        {"text.rowlabel.ipAddress", "Indirizzo IP:"},
        {"text.rowlabel.subnetMask", "Subnet mask:"},
        {"text.rowlabel.router", "Router:"},
        {"text.rowlabel.dns", "DNS:"},
        {"text.rowlabel.secType", "Tipo di protezione:"},
        {"text.rowlabel.password", "Password:"},
        {"text.contype.dhcp", "DHCP"},
        {"text.contype.static", "Statico"},
        {"text.security.none", "nessuno"},
        {"text.security.wep", "WEP"},
        {"text.security.wpa", "WPA"},
        {"text.security.wpa2", "WPA2"},
        {"text.button.connect", "connetti"},
        {"text.hidePassword", "nascondi"},
        {"text.showPassword", "mostra"},
        {"font.title", FontProvider.getInstance().getFont(277)},
        {"font.widget", FontProvider.getInstance().getFontWithFlags(19, true, true)},
        {"font.headerText", FontProvider.getInstance().getFont(273)},
        {"font.label", FontProvider.getInstance().getFont(275)},
        {"font.hidePassword", FontProvider.getInstance().getFontWithFlags(17, true, true)},
        {"row.label.margin.end", Integer.valueOf(210)},
        {"row.label.margin.top", Integer.valueOf(18)}, 
        {"row.widget.margin.left", Integer.valueOf(231)},
        {"row.widget.margin.right", Integer.valueOf(10)},
        {"row.widget.height", Integer.valueOf(26)},
        {"row.input.margin.top", Integer.valueOf(2)},
        {"row.input.height", Integer.valueOf(25)},
        {"row.textfield.xoffset", Integer.valueOf(101)},
        {"row.textfield.yoffset", Integer.valueOf(4)},
        {"row.color.disabled", Color.GRAY},
    	{"selection.margin.item", Integer.valueOf(15)},
    	{"bottomrow.margin.item", Integer.valueOf(10)},
    	{"bottomrow.margin.right", Integer.valueOf(15)},
    };

}
