/*
 * Supplies the Spanish labels, fonts and pixel positions for a network-settings screen laid out as
 * labelled rows. The rows are network name, connection type, IP address, subnet mask, router, DNS,
 * security type and password. It also holds the DHCP or static and security-type choice texts,
 * plus margins for a selection list and a bottom button row. The table is a plain
 * ListResourceBundle, returned as-is by getContents.
 */
package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontManager;

import java.awt.Color;
import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class through the _es suffix. Its geometry keys reuse names
 * from the wifi pop-up bundle but are looked up only here, so the two can differ, as margin.right
 * is 24 here against 22 there and margin.body.top is 160 against 80.
 */
public class WifiStaticNetworkResources_es extends ListResourceBundle
{
    /**
     * Returns the shared table directly. ListResourceBundle loads it once into a map and rejects a
     * null key or value with NullPointerException.
     */
    public Object[][] getContents() {
        return CONTENTS;
    }

    /**
     * Portrait and landscape use separate keys: dim.row.height 52 against dim.landscape.row.height
     * 43, and margin.body.top 160 against margin.landscape.body.top 115. A layout change for one
     * orientation must therefore be made in its own key. row.color.disabled is the standard AWT
     * Color.GRAY rather than a shared colour constant. Every number is stored as a boxed Integer,
     * so callers cast and unbox it.
     */
    static final Object[][] CONTENTS = {
         { "dim.width", new Integer(550) }
        ,{ "dim.height", new Integer(624) }
        ,{ "dim.x", new Integer(25) }
        ,{ "dim.y", new Integer(88) }
        ,{ "dim.landscape.height", new Integer(496) }
        ,{ "dim.landscape.x", new Integer(125) }
        ,{ "dim.landscape.y", new Integer(48) }
        ,{ "dim.row.height", new Integer(52) }
        ,{ "dim.landscape.row.height", new Integer(43) }

        ,{ "margin.left", new Integer(20) }
        ,{ "margin.right", new Integer(24) }
        ,{ "margin.top", new Integer(36) }

        ,{ "margin.body.top", new Integer(160) }
        ,{ "margin.landscape.body.top", new Integer(115) }

        ,{ "margin.line.top", new Integer(10) }
        ,{ "margin.lock", new Integer(23) }
        ,{ "margin.name", new Integer(60) }

        ,{ "margin.headerText", new Integer(62) }
        ,{ "margin.landscape.headerText", new Integer(52) }
        ,{ "margin.textHeight", new Integer(80) }


        ,{ "text.title", "Informaci\u00f3n de red" }
        ,{ "text.headerText", "Puedes configurar la conexi\u00f3n de red wifi y las opciones de seguridad de la red indicada abajo." }

        ,{ "text.rowlabel.networkName", "Nombre de la red:" }
        ,{ "text.rowlabel.conType", "Tipo de conexi\u00f3n:" }
        ,{ "text.rowlabel.ipAddress", "Direcci\u00f3n IP:" }
        ,{ "text.rowlabel.subnetMask", "M\u00e1scara de subred:" }
        ,{ "text.rowlabel.router", "Router:" }
        ,{ "text.rowlabel.dns", "DNS:" }
        ,{ "text.rowlabel.secType", "Tipo de seguridad:" }
        ,{ "text.rowlabel.password", "Contrase\u00f1a:" }

        ,{ "text.contype.dhcp", "DHCP" }
        ,{ "text.contype.static", "Est\u00e1tica" }

        ,{ "text.security.none", "ninguna" }
        ,{ "text.security.wep", "WEP" }
        ,{ "text.security.wpa", "WPA" }
        ,{ "text.security.wpa2", "WPA2" }

        ,{ "text.button.connect", "conectar" }
        ,{ "text.hidePassword", "ocultar" }
        ,{ "text.showPassword", "mostrar" }

        ,{ "font.title",  FontManager.getInstance().getFont(277) }
        ,{ "font.widget", FontManager.getInstance().getFont(19,true,true) }
        ,{ "font.headerText", FontManager.getInstance().getFont(273) }
        ,{ "font.label", FontManager.getInstance().getFont(275) }
        ,{ "font.hidePassword", FontManager.getInstance().getFont(17,true,true) }

        ,{ "row.label.margin.end", new Integer(210) }
        ,{ "row.label.margin.top", new Integer(18) }

        ,{ "row.widget.margin.left", new Integer(231) }
        ,{ "row.widget.margin.right", new Integer(10) }
        ,{ "row.widget.height", new Integer(26) }

        ,{ "row.input.margin.top", new Integer(2) }
        ,{ "row.input.height", new Integer(25) }
        ,{ "row.textfield.xoffset", new Integer(101) }
        ,{ "row.textfield.yoffset", new Integer(4) }


        ,{ "row.color.disabled", Color.GRAY }

        // selection
        ,{ "selection.margin.item", new Integer(15) }
        // bottom button row
        ,{ "bottomrow.margin.item", new Integer(10) }
        ,{ "bottomrow.margin.right", new Integer(15) }
    };
}
