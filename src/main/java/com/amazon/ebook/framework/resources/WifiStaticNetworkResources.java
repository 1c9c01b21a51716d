/*
 * Holds, as a ResourceBundle key/value table, the sizes, row labels, fonts and disabled color for
 * a network-information form. Its rows cover the network name, connection type (DHCP or static),
 * IP address, subnet mask, router, DNS, security type and password. Callers look entries up by
 * key, and ResourceBundle builds its map from the table that getContents returns. The popup size
 * and position rows repeat the values of the same keys in the Wi-Fi popup bundle, so a change to
 * one bundle does not reach the other.
 */
package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Color;
import java.util.ListResourceBundle;

/**
 * A key missing here and in any parent bundle throws MissingResourceException. Integer, font and
 * Color entries must be read with getObject, because getString on them throws ClassCastException.
 */
public class WifiStaticNetworkResources extends ListResourceBundle {
    /**
     * @see ListResourceBundle#getContents()
     */
    public Object[][] getContents() {
        // Hands out the static array itself. When the lookup map is first built, a null key or
        // value throws NullPointerException, and for a repeated key the later row wins.
        return contents;
    }

    /**
     * Landscape rows are 43 high against 52 in portrait, the body top is 115 instead of 160, and
     * the header text margin is 52 instead of 62. The popup is 550 wide in both orientations.
     * row.label.margin.end is 180 and row.widget.margin.left is 211, a gap of 31. The font entries
     * are made once, when the class initializes.
     */
    static final Object[][] contents = { 
        //background :: wireless manager gui
        { "dim.width",                  new Integer (550)     },  //width of the popup
        { "dim.height",                 new Integer (624)     },  //height of the popup
        { "dim.x",                      new Integer (25)      },  //x of the popup
        { "dim.y",                      new Integer (88)      },  //y of the popup
        { "dim.landscape.height",       new Integer (496)      },             
        { "dim.landscape.x",            new Integer (125)      },
        { "dim.landscape.y",            new Integer (48)      },

        { "dim.row.height",             new Integer (52)      },
        { "dim.landscape.row.height",   new Integer (43)      },  
        { "margin.left",                new Integer (20)      },
        { "margin.right",               new Integer (24)      },
        { "margin.top",                 new Integer (36)      },
        { "margin.body.top",            new Integer (160)      },
        { "margin.landscape.body.top",  new Integer (115)      },
        { "margin.line.top",            new Integer (10)      },
        { "margin.lock",                new Integer (23)      },
        { "margin.name",                new Integer (60)      },   
        { "margin.headerText",          new Integer (62)      },
        { "margin.landscape.headerText",          new Integer (52)      },
        { "margin.textHeight",          new Integer (80)      },  


        { "text.title",                 "Network Information"      },
        { "text.headerText",
            "You can set up the Wi-Fi network connection and security " +
            "options for the network named below."
        },
        { "text.rowlabel.networkName",  "Network Name:"      },
        { "text.rowlabel.conType",      "Connection Type:"      },
        { "text.rowlabel.ipAddress",    "IP Address:"      },
        { "text.rowlabel.subnetMask",   "Subnet Mask:"      },
        { "text.rowlabel.router",       "Router:"      },
        { "text.rowlabel.dns",          "DNS:"      },
        { "text.rowlabel.secType",      "Security Type:"      },
        { "text.rowlabel.password",     "Password:"      },
        { "text.contype.dhcp",          "DHCP"      },
        { "text.contype.static",         "Static"      },
        { "text.security.none",          "none"      },
        { "text.security.wep",           "WEP"      },
        { "text.security.wpa",           "WPA"      },
        { "text.security.wpa2",           "WPA2"      },
        { "text.button.connect",           "connect"      },
        { "text.hidePassword",           "hide"      },
        { "text.showPassword",           "show"      },

        { "font.title",                 FontProvider.getInstance().getFont(277)},
        { "font.widget",                FontProvider.getInstance().getFontWithFlags(19, true, true)},
        { "font.headerText",            FontProvider.getInstance().getFont(273)},
        { "font.label",                 FontProvider.getInstance().getFont(275)},
        { "font.hidePassword",          FontProvider.getInstance().getFontWithFlags(17, true, true)},


        { "row.label.margin.end",       new Integer(180) },
        { "row.label.margin.top",       new Integer(18) },
        { "row.widget.margin.left",     new Integer(211) },
        { "row.widget.margin.right",    new Integer(10) },
        { "row.widget.height",          new Integer(26) },
        { "row.input.margin.top",       new Integer(2) },
        { "row.input.height",           new Integer(25) },
        { "row.textfield.xoffset",      new Integer(101) },
        { "row.textfield.yoffset",      new Integer(4) },
        { "row.color.disabled",         Color.gray },

        { "selection.margin.item",      new Integer(15) },
        { "bottomrow.margin.item",      new Integer(10) },
        { "bottomrow.margin.right",     new Integer(15) },

   }; 

}
