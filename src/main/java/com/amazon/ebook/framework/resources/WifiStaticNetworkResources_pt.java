package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Color;
import java.util.ListResourceBundle;

/**
 * Resource bundle for strings, etc for WifiStaticNetworkWidget
 */
public class WifiStaticNetworkResources_pt extends ListResourceBundle {
    /**
     * Overrides method in ListResourceBundle.
     * 
     * @return A two dimensional array of Objects containing the key/value pairs for this locale.
     */
    public Object[][] getContents() {
        // Returns the shared static array itself, which ListResourceBundle reads once per bundle
        // instance to build its lookup map.
        return contents;
    }

    /**
     * Body labels sit at margin.headerText plus margin.textHeight: 62 + 80 = 142 in portrait and
     * 52 + 80 = 132 in landscape. Changing textHeight therefore moves both modes, while changing
     * one headerText moves only its own mode. Row labels end at 180 and the row widget starts at
     * 211, leaving a 31-pixel gap. The password input starts 2 pixels below its row and is 25
     * tall, so it ends 27 pixels down. Rows are 52 pixels tall in portrait and 43 in landscape.
     * The dim values match WifiPopupResources_pt but are kept separately; the portrait box spans x
     * 25 to 575 and y 88 to 712.
     */
    static final Object[][] contents =
    {
// @formatter:off

        //
        // Demarcation settings
        //

        {"dim.width", new Integer(550)},
        {"dim.height", new Integer(624)},

        {"dim.x", new Integer(25)},
        {"dim.y", new Integer(88)},

        {"dim.landscape.height", new Integer(496)},
        {"dim.landscape.x", new Integer(125)},
        {"dim.landscape.y", new Integer(48)},

        //
        // Fixed dimensions
        //

        {"dim.row.height", new Integer(52)}, // Row height for portrait
        {"dim.landscape.row.height", new Integer(43)}, // Row height for landscape

        //
        // General Stuff
        //

        {"margin.left", new Integer(20)},
        {"margin.right", new Integer(24)}, // Right margin for portrait and landscape
        {"margin.top", new Integer(36)},
        {"margin.body.top", new Integer(160)}, // Margin above caption text in portrait only mode
        {"margin.landscape.body.top", new Integer(115)}, // Margin above caption text in landscape
                                                         // only mode
        {"margin.line.top", new Integer(10)},
        {"margin.lock", new Integer(23)},
        {"margin.name", new Integer(60)},

        // WARNING: always update BOTH textHeight and headerText to preserve gap between them
        {"margin.headerText", new Integer(62)}, // Y position of header text in portrait mode
        {"margin.landscape.headerText", new Integer(52)}, // Y position of header text in landscape
                                                          // mode
        {"margin.textHeight", new Integer(80)}, // gap between the margin.headerText value and the
                                                // y position of labels in the body

        //
        // Text strings
        //

        {"text.title", "Informa\u00e7\u00f5es de rede"},
        {"text.headerText", "Voc\u00ea pode configurar a conex\u00e3o de rede Wi-Fi e as op\u00e7\u00f5es de seguran\u00e7a para a rede indicada abaixo."},
        {"text.rowlabel.networkName", "Nome da rede:"},
        {"text.rowlabel.conType", "Tipo de conex\u00e3o:"},
        {"text.rowlabel.ipAddress", "Endere\u00e7o IP:"},
        {"text.rowlabel.subnetMask", "Sub-rede:"},
        {"text.rowlabel.router", "Roteador:"},
        {"text.rowlabel.dns", "DNS:"},
        {"text.rowlabel.secType", "Tipo de seguran\u00e7a:"},
        {"text.rowlabel.password", "Senha:"},

        {"text.contype.dhcp", "DHCP"},
        {"text.contype.static", "Est\u00e1tico"},
        {"text.security.none", "nenhuma"},
        {"text.security.wep", "WEP"},
        {"text.security.wpa", "WPA"},
        {"text.security.wpa2", "WPA2"},

        {"text.button.connect", "conectar"},
        {"text.hidePassword", "ocultar"},
        {"text.showPassword", "mostrar"},

        //
        // Font settings
        // LOCALIZE THIS
        {"font.title", FontProvider.getInstance().getFont(277)},
        {"font.widget", FontProvider.getInstance().getFontWithFlags(19, true, true)},
        {"font.headerText", FontProvider.getInstance().getFont(273)},
        {"font.label", FontProvider.getInstance().getFont(275)},
        {"font.hidePassword", FontProvider.getInstance().getFontWithFlags(17, true, true)},
        // END OF LOCALIZE THIS

        //
        // Static label settings
        //

        // Width of the Label that is placed on the left side of each row
        {"row.label.margin.end", new Integer(180)},

        // Base of all rows.
        {"row.label.margin.top", new Integer(18)},

        //
        // Dynamic field display settings
        //

        // Widget label (the widget which will always be set)
        {"row.widget.margin.left", new Integer(211)}, // 211 pixels from left margin, same line as
                                                      // row text label

        {"row.widget.margin.right", new Integer(10)}, // 10 pixels from right margin

        {"row.widget.height", new Integer(26)},

        // Password row
        {"row.input.margin.top", new Integer(2)}, // 2 additional pixels below row
        {"row.input.height", new Integer(25)}, // 25 pixels tall

        // Text field placement within Passphrase field
        {"row.textfield.xoffset", new Integer(101)}, // 101 pixels from left side

        {"row.textfield.yoffset", new Integer(4)}, // 4 pixels below top of row

        // Color for disabled rows
        {"row.color.disabled", Color.GRAY},

        // Spacing between selection items (radio button and text).
        {"selection.margin.item", new Integer(15)},

        // Spacing above and below button at bottom of form
        {"bottomrow.margin.item", new Integer(10)},

        {"bottomrow.margin.right", new Integer(15)},

// @formatter:on

    };
}
