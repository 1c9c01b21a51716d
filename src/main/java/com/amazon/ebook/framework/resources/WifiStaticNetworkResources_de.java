/*
 * Supplies the German labels, layout integers, fonts and disabled color for the
 * network-information form. In that form a network name, connection type, addresses, DNS, security
 * type and password are set. ListResourceBundle reads the static contents array into a key map on
 * the first lookup. The array itself is built at class initialization, with one call to the
 * FontProvider singleton per font entry.
 */
package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Color;
import java.util.ListResourceBundle;

/**
 * Shares key names such as dim.width, margin.left and font.title with WifiPopupResources_de but
 * keeps its own values; dim.height, for example, is 644 here and 624 there.
 */
public class WifiStaticNetworkResources_de extends ListResourceBundle {

    /**
     * Hands back the shared static array rather than a copy; a null key or value would make the
     * first lookup throw NullPointerException.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Portrait and landscape variants are separate keys, for example margin.body.top 180 and
     * margin.landscape.body.top 135. The text.contype. and text.security. entries label the
     * connection and security options. Labels that read the same in German, such as DHCP or WPA2,
     * still need an entry here or in a parent bundle for their lookup to succeed.
     */
    static final Object[][] contents = {

        { "dim.width", new Integer(550) },
        { "dim.height", new Integer(644) },
        { "dim.x", new Integer(25) },
        { "dim.y", new Integer(78) },

        { "dim.landscape.height", new Integer(516) },
        { "dim.landscape.x", new Integer(125) },
        { "dim.landscape.y", new Integer(38) },

        { "dim.row.height", new Integer(52) },
        { "dim.landscape.row.height", new Integer(43) },

        { "margin.left", new Integer(20) },
        { "margin.right", new Integer(24) },
        { "margin.top", new Integer(36) },
        { "margin.body.top", new Integer(180) },
        { "margin.landscape.body.top", new Integer(135) },
        { "margin.line.top", new Integer(10) },
        { "margin.lock", new Integer(23) },
        { "margin.name", new Integer(60) },
        { "margin.headerText", new Integer(62) },
        { "margin.landscape.headerText", new Integer(52) },
        { "margin.textHeight", new Integer(100) },

        { "text.title", "Netzwerk-Informationen" },
        { "text.headerText", "Sie k\u00f6nnen die WLAN-Netzwerkverbindung und die Sicherheitsoptionen f\u00fcr das unten genannte Netzwerk einrichten." },
        { "text.rowlabel.networkName", "Netzwerkname:" },
        { "text.rowlabel.conType", "Verbindungstyp:" },
        { "text.rowlabel.ipAddress", "IP-Adresse:" },
        { "text.rowlabel.subnetMask", "Subnetzmaske:" },
        { "text.rowlabel.router", "Router:" },
        { "text.rowlabel.dns", "DNS:" },
        { "text.rowlabel.secType", "Sicherheitstyp:" },
        { "text.rowlabel.password", "Passwort:" },
        { "text.contype.dhcp", "DHCP" },
        { "text.contype.static", "Statisch" },
        { "text.security.none", "Keiner" },
        { "text.security.wep", "WEP" },
        { "text.security.wpa", "WPA" },
        { "text.security.wpa2", "WPA2" },
        { "text.button.connect", "Verbinden" },
        { "text.hidePassword", "Ausblenden" },
        { "text.showPassword", "Anzeigen" },

        { "font.title", FontProvider.getInstance().getFont(277) },
        { "font.widget", FontProvider.getInstance().getStyledFont(19, true, true) },
        { "font.headerText", FontProvider.getInstance().getFont(273) },
        { "font.label", FontProvider.getInstance().getFont(275) },
        { "font.hidePassword", FontProvider.getInstance().getStyledFont(17, true, true) },

        { "row.label.margin.end", new Integer(180) },
        { "row.label.margin.top", new Integer(18) },
        { "row.widget.margin.left", new Integer(211) },
        { "row.widget.margin.right", new Integer(10) },
        { "row.widget.height", new Integer(26) },
        { "row.input.margin.top", new Integer(2) },
        { "row.input.height", new Integer(25) },
        { "row.textfield.xoffset", new Integer(101) },
        { "row.textfield.yoffset", new Integer(4) },
        { "row.color.disabled", Color.GRAY },

        { "selection.margin.item", new Integer(15) },
        { "bottomrow.margin.item", new Integer(10) },
        { "bottomrow.margin.right", new Integer(15) },

    };

}
