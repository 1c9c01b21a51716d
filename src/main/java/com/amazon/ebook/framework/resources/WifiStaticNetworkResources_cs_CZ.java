/*
 * Supplies Czech layout numbers, fonts, a color and texts for the static network settings screen.
 * These include row labels for network name, address mode, IP address, subnet mask, gateway, DNS,
 * security type and password, the DHCP or manual choices, the security type names, and row
 * geometry. Values are built once, at class initialization, through FontManager and
 * java.awt.Color.
 */
package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontManager;

import java.awt.Color;
import java.util.ListResourceBundle;

/**
 * A ListResourceBundle found by getBundle through its cs_CZ suffix; it keeps no state of its own.
 */
public class WifiStaticNetworkResources_cs_CZ extends ListResourceBundle {
    /**
     * Returns the one static array that ListResourceBundle indexes.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * The dim entries repeat the popup bundle's numbers (550, 624, 25, 88 and the landscape 496,
     * 125, 48) as separate literals, so changing one file leaves the other as it was. Row widgets
     * start at 211 while labels end at 180, which leaves a gap of 31 between them. Portrait rows
     * are 52 high and landscape rows 43. row.color.disabled is the AWT constant Color.GRAY rather
     * than a Colors field.
     */
    static final Object[][] contents = {
        {"dim.width", new Integer(   550)},
        {"dim.height", new Integer(   624)},
        {"dim.x", new Integer(   25)},
        {"dim.y", new Integer(  88)},
        
        {"dim.landscape.height", new Integer(496)},
        
        {"dim.landscape.x", new Integer(125)},
        {"dim.landscape.y", new Integer(48)},
        
        {"dim.row.height", new Integer(52)},
        {"dim.landscape.row.height", new Integer(43)},
        
        {"margin.left", new Integer(   20)},
        {"margin.right", new Integer(   24)},
        {"margin.top", new Integer(   36)},
        {"margin.body.top", new Integer(   160)},
        {"margin.landscape.body.top", new Integer(   115)},
        {"margin.line.top", new Integer(   10)},
        {"margin.lock", new Integer(   23)},
        {"margin.name", new Integer(   60)},
        {"margin.headerText", new Integer(   62)},
        {"margin.landscape.headerText", new Integer(   52)},
        {"margin.textHeight", new Integer(   80)},

        {"text.title", "Informace o s\u00edti"},
        {"text.headerText", "Zde je mo\u017eno nastavit Wi-Fi p\u0159ipojen\u00ed a zabezpe\u010den\u00ed."},
        {"text.rowlabel.networkName", "N\u00e1zev s\u00edt\u011b:"},
        {"text.rowlabel.conType", "Nastaven\u00ed adresy:"},
        {"text.rowlabel.ipAddress", "IP adresa:"},
        {"text.rowlabel.subnetMask", "Maska pods\u00edt\u011b:"},
        {"text.rowlabel.router", "Br\u00e1na:"},
        {"text.rowlabel.dns", "DNS:"},
        {"text.rowlabel.secType", "Typ ochrany:"},
        {"text.rowlabel.password", "Heslo:"},
        {"text.contype.dhcp", "DHCP"},
        {"text.contype.static", "Manu\u00e1ln\u00ed"},
        {"text.security.none", "\u017e\u00e1dn\u00e1"},                                // none
        {"text.security.wep", "WEP"},                                           // wep
        {"text.security.wpa", "WPA"},                                           // wpa
        {"text.security.wpa2", "WPA2"},                                         // wpa2

        {"text.button.connect", "p\u0159ipojit"},
        {"text.hidePassword", "skr\u00fdt"},
        {"text.showPassword", "uk\u00e1zat"},

        {"font.title", FontManager.getInstance().getFont(277)},
        {"font.widget", FontManager.getInstance().getFont(19, true, true)},
        {"font.headerText", FontManager.getInstance().getFont(273)},
        {"font.label", FontManager.getInstance().getFont(275)},
        {"font.hidePassword", FontManager.getInstance().getFont(17, true, true)},

        {"row.label.margin.end", new Integer(180)},
        {"row.label.margin.top", new Integer(18)},
        {"row.widget.margin.left", new Integer(211)},
        {"row.widget.margin.right", new Integer(10)},
        {"row.widget.height", new Integer(26)},
        {"row.input.margin.top", new Integer(2)},
        {"row.input.height", new Integer(25)},
        {"row.textfield.xoffset", new Integer(101)},
        {"row.textfield.yoffset", new Integer(4)},

        {"row.color.disabled", Color.GRAY},

        {"selection.margin.item", new Integer(15)},       // y margin between items
        {"bottomrow.margin.item", new Integer(10)},       // y margin between text/buttons
        {"bottomrow.margin.right", new Integer(15)},      // the right side margin

    };

}
