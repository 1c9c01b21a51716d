/*
 * French-language resource bundle for a Wi-Fi network information screen: it maps string keys to
 * portrait and landscape layout sizes, margins, row geometry, French labels and option texts,
 * fonts and a disabled-row color. Callers look values up by key through the inherited
 * ResourceBundle methods, and each value has its own type (Integer, String, a font object or
 * Color), so the caller must cast to the type stored under that key. Portrait and landscape
 * variants use separate keys, such as dim.y versus dim.landscape.y, and the caller picks one pair
 * by orientation.
 */
package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Color;
import java.util.ListResourceBundle;

/**
 * When loaded through ResourceBundle.getBundle, the _fr suffix makes this class the candidate for
 * a French locale; a key not found here is then looked up in the parent bundle, if one is set.
 */
public class WifiStaticNetworkResources_fr extends ListResourceBundle {
	/**
	 * ListResourceBundle calls this on the first lookup and copies the pairs into its own map.
	 * This method hands back the shared static array itself, not a copy, so every instance sees
	 * the same table.
	 */
	public Object[][] getContents() {
		return CONTENTS;
	}

	/**
	 * Built once when the class initializes, so the font entries call FontProvider.getInstance() at that
	 * point; fonts are fixed for the life of the class. Keys must stay unique and match the base
	 * bundle, because ListResourceBundle throws on a null key or value when it loads the table.
	 */
	static final Object[][] CONTENTS = { 
		{ "dim.width", new Integer(550) },
    	{ "dim.height", new Integer(624) },
		{ "dim.x", new Integer(25) },
        { "dim.y", new Integer(88) },
        { "dim.landscape.height", new Integer(496) },
        { "dim.landscape.x", new Integer(125) },
        { "dim.landscape.y", new Integer(48) },
        { "dim.row.height", new Integer(52) },
        { "dim.landscape.row.height", new Integer(43) },

        { "margin.left", new Integer(20)},
        { "margin.right", new Integer(24)},
        { "margin.top", new Integer(36)},
        { "margin.body.top", new Integer(160)},
        { "margin.landscape.body.top", new Integer(115)},
        { "margin.line.top", new Integer(10)}, 
        { "margin.lock", new Integer(23)},
        { "margin.name", new Integer(60) },
        { "margin.headerText", new Integer(62) },
        { "margin.landscape.headerText", new Integer(52) },
        { "margin.textHeight", new Integer(80) },
        
        { "text.title", "Informations réseau" },
        { "text.headerText", "Vous pouvez configurer la connexion au réseau Wi-Fi et les options de sécurité pour le réseau indiqué ci-dessous." },
        { "text.rowlabel.networkName", "Nom du réseau :" },
        { "text.rowlabel.conType", "Type de connexion :" },
        { "text.rowlabel.ipAddress", "Adresse IP :" },
        { "text.rowlabel.subnetMask", "Masque ss-réseau :" },
        { "text.rowlabel.router", "Router :" },
        { "text.rowlabel.dns", "DNS :" },
        { "text.rowlabel.secType", "Type de sécurité :" },
        { "text.rowlabel.password", "Mot de passe :" },
        { "text.contype.dhcp", "DHCP" },
        { "text.contype.static", "Statique" },
        { "text.security.none", "aucun" },
        { "text.security.wep", "WEP" },
        { "text.security.wpa", "WPA" },
        { "text.security.wpa2", "WPA2" },
        { "text.button.connect", "connecter" },
        { "text.hidePassword", "masquer" },
        { "text.showPassword", "afficher" },
  
        { "font.title", FontProvider.getInstance().getFont(277) },
        { "font.widget", FontProvider.getInstance().getFontWithFlags(19,true,true) },
        { "font.headerText", FontProvider.getInstance().getFont(273)},
        { "font.label", FontProvider.getInstance().getFont(275) },
        { "font.hidePassword", FontProvider.getInstance().getFontWithFlags(17,true,true) },
        { "row.label.margin.end", new Integer(180) },
        { "row.label.margin.top", new Integer(18) },
        { "row.widget.margin.left", new Integer(211) },
        { "row.widget.margin.right", new Integer(10) },
        { "row.widget.height", new Integer(26) },
        { "row.input.margin.top", new Integer(2) },
        { "row.input.height", new Integer(25) },
        { "row.textfield.xoffset", new Integer(101) },
        { "row.textfield.yoffset", new Integer(4) },
        { "row.color.disabled",  Color.GRAY },
        { "selection.margin.item", new Integer(15) },
        
        { "bottomrow.margin.item", new Integer(10) },
        { "bottomrow.margin.right", new Integer(15) },
    };
}
