/*
 * Supplies Czech layout numbers, fonts, colors and texts for the Wi-Fi network popup. These cover
 * its size and position in portrait and landscape, margins, link and button labels, password
 * prompts, captive-portal texts, WPS footer settings, and connection error messages keyed by
 * numeric code. As a ListResourceBundle, it is found by getBundle through its cs_CZ suffix, and
 * callers read each key with getString or getObject. Fonts are fetched from the FontManager
 * singleton and colors are read from Colors while the class is initialized, so both must be usable
 * before the first lookup. Entries containing {0} or {1} are MessageFormat patterns that the
 * caller fills in.
 */
package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontManager;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Keeps no instance state, so every instance the bundle machinery creates returns identical
 * values. The contents field is package-private, so other classes in this package can also read
 * the array directly, bypassing bundle lookup and its parent fallback. The field is declared
 * before getContents here, unlike the sibling bundles, which makes no difference to behavior.
 */
public class WifiPopupResources_cs_CZ extends ListResourceBundle {
    /**
     * Taken together, the portrait values span x 25 to 575 and y 88 to 712 (25 + 550, 88 + 624);
     * the landscape keys give only a height and a position, with no width of their own. Error
     * texts are keyed as text.error plus a code: 101 to 113 except 108, and 201 to 207. Looking up
     * any other code with getString raises MissingResourceException unless a parent bundle has
     * that key. Each error text ends in a newline and unableToConnectHeader ends in two, so text
     * appended after them starts on a new line. In the MessageFormat entries double quotes are
     * literal, while an apostrophe would open a quoted section.
     */
    static final Object[][] contents = {
        {"dim.width", new Integer(   550)},
        {"dim.height", new Integer(   624)},
        {"dim.x", new Integer(   25)},
        {"dim.y", new Integer(  88)},
        
        {"dim.landscape.height", new Integer(496)},
        
        {"dim.landscape.x", new Integer(125)},
        {"dim.landscape.y", new Integer(48)},
        
        {"dim.net.height", new Integer(   64)},
        {"dim.net.effectiveHeight", new Integer(   36)},
        {"dim.overlay.width", new Integer(   538)},
        {"action.item.cursor.height", new Integer(4)},

        {"margin.left", new Integer(   20)},
        {"margin.right", new Integer(   22)},
        {"margin.top", new Integer(   36)},
        {"margin.body.top", new Integer(   80)},
        {"margin.line.top", new Integer(   10)},
        {"margin.lock", new Integer(   23)},
        {"margin.name", new Integer(   60)},
        {"margin.requireWifiText", new Integer(   13)},
        {"margin.landscape.newNetworkPromptBottomMargin", new Integer(145)},
        {"margin.landscape.PasswordPromptBottomMargin", new Integer(205)},
        {"margin.landscape.wpsPasswordPromptBottomMargin", new Integer(80)},
        {"margin.landscape.wpsPasswordPromptBottom", new Integer(40)},

        {"text.connect", "p\u0159ipojit"},
        {"text.disconnect", "zapomenout"},
        {"text.connecting", "p\u0159ipojuje se..."},
        {"text.newNetwork", "zadat dal\u0161\u00ed Wi-Fi s\u00ed\u0165"},
        {"text.rescanning", "hled\u00e1 se..."},
        {"text.rescanLink", "znovu hledat"},
        {"text.secureNetwork.accessible", "chr\u00e1n\u011bn\u00e1"},
        {"text.openNetwork.accessible", "otev\u0159en\u00e1"},
        {"text.connectionRequired", "K dokon\u010den\u00ed operace je nutn\u00e9 Wi-Fi p\u0159ipojen\u00ed. P\u0159ipojte se k Wi-Fi nebo to zkuste pozd\u011bji."},
        {"text.button.advanced", "pokro\u010dil\u00e9"},

        {"message.enterPassword", "Zadejte heslo pro {0}:"},
        {"message.hidePassword", "skr\u00fdt"},
        {"message.showPassword", "uk\u00e1zat"},
        {"message.password", "Heslo:"},
        {"message.unableToConnectHeader", "Nelze se p\u0159ipojit k Wi-Fi s\u00edti\n\n"},
        {"message.unableToConnect", "V\u00e1\u0161 Kindle se nem\u016f\u017ee p\u0159ipojit k Wi-Fi s\u00edti \"{0}\". "},
        
        {"message.manuallyEnterSettingsUnsecure", "Chcete to zkusit znovu nebo nastav\u00edte s\u00ed\u0165 ru\u010dn\u011b?"},
        {"message.manuallyEnterSettingsSecure", "Chcete znovu zadat heslo nebo s\u00ed\u0165 nastav\u00edte ru\u010dn\u011b?"},

        {"message.availableNetworks", "Wi-Fi s\u00edt\u011b: {0}"},
        {"message.pageNumber", "Strana {0} z {1}"},

        {"font.title", FontManager.getInstance().getFont(277, true, true)},
        {"font.wifiRequiredText", FontManager.getInstance().getFont(19)},
        {"font.networkName", FontManager.getInstance().getFont(277, true, true)},
        {"font.action", FontManager.getInstance().getFont(273, true, true)},
        {"font.newNetworkLinkFont", FontManager.getInstance().getFont(273, true, true)},
        {"font.hidePassword", FontManager.getInstance().getFont(17, true, true)},
        {"font.action.connecting", FontManager.getInstance().getFont(785, true, true)},
        {"font.pageNumber", FontManager.getInstance().getFont(17)},

        {"color.connecting", Colors.hintColor},

        //Overley to enter new Wifi network information
        
        {"enter.new.wifi.network.overlay.header", "P\u0159idat dal\u0161\u00ed Wi-Fi s\u00ed\u0165"},  // Enter new Wifi network
        {"enter.new.wifi.network.overlay.ssid.label", "N\u00e1zev s\u00edt\u011b:"},               // Network Name:
        {"enter.new.wifi.network.overlay.password.label", "Heslo:"},       // Password

        {"enter.new.wifi.network.overlay.left.margin", new Integer(20)},
        {"enter.new.wifi.network.overlay.right.margin", new Integer(20)},
        {"enter.new.wifi.network.overlay.top.margin", new Integer(20)},
        {"enter.new.wifi.network.overlay.line.spacing", new Integer(20)},
        {"enter.new.wifi.network.overlay.height", new Integer(150)},
        {"enter.new.wifi.network.label.font", FontManager.getInstance().getFont(275)},
        {"enter.new.wifi.network.header.font", FontManager.getInstance().getFont(277)},
        {"enter.new.wifi.network.field.font", FontManager.getInstance().getFont(275)},

        {"text.field.y.offset.from.lable.y", new Integer(5)},

        {"button.enter.network.info.text", "nastavit s\u00ed\u0165"},
        {"button.enter.password.again.text", "znovu zadat heslo"},
        {"button.enter.try.again.text", "zkusit znovu"},

        {"captive.title", "Je po\u017eadov\u00e1no p\u0159ihl\u00e1\u0161en\u00ed"},
        {"captive.msg", "S\u00ed\u0165, ke kter\u00e9 se p\u0159ipojujete, vy\u017eaduje p\u0159ihl\u00e1\u0161en\u00ed p\u0159ed p\u0159ipojen\u00edm do Internetu.\n\nP\u0159ejete si otev\u0159\u00edt webov\u00fd prohl\u00ed\u017ee\u010d a p\u0159ihl\u00e1sit se?"},
        {"captive.button.text", "otev\u0159\u00edt webov\u00fd prohl\u00ed\u017ee\u010d"},


        {"new.network.widget.action.overlay.width", new Integer(538)},


        {"text.error.101", "Zadali jste \u0161patn\u00e9 heslo.\n"},
        {"text.error.102", "Nen\u00ed dostupn\u00e9 nastaven\u00ed pro tuto Wi-Fi s\u00ed\u0165.\n"},
        {"text.error.103", "P\u0159ipojen\u00ed k Wi-Fi s\u00edti se nezda\u0159ilo.\n"},
        {"text.error.104", "Wi-Fi nen\u00ed moment\u00e1ln\u011b k dispozici. Pokud probl\u00e9m p\u0159etrv\u00e1v\u00e1, restartujte Kindle.\n"},
        {"text.error.105", "Wi-Fi nen\u00ed moment\u00e1ln\u011b k dispozici. Pokud probl\u00e9m p\u0159etrv\u00e1v\u00e1, restartujte Kindle.\n"},
        {"text.error.106", "Nepoda\u0159ilo se p\u0159ipojit k m\u00edstn\u00ed s\u00edti.\n"},
        {"text.error.107", "Nepoda\u0159ilo se p\u0159ipojit k Internetu.\n"},
        {"text.error.109", "WPS p\u0159ipojen\u00ed selhalo.\n"},
        {"text.error.110", "WPS p\u0159ipojen\u00ed selhalo. Zkuste zadat znovu heslo.\n"},
        {"text.error.111", "Nespr\u00e1vn\u00e1 konfigurace.\n"},
        {"text.error.112", "Typ zabezpe\u010den\u00ed, kter\u00e9 jste zadali, neodpov\u00edd\u00e1 zabezpe\u010den\u00ed typu Wi-Fi s\u00edt\u011b, ke kter\u00e9 se sna\u017e\u00edte p\u0159ipojit.\n"},
        {"text.error.113", "P\u0159\u00edstupov\u00fd bod odm\u00edtl p\u0159ipojen\u00ed. Mo\u017en\u00e1 m\u00e1 zapnuto filtrov\u00e1n\u00ed MAC adres.\n"},
        
        {"text.error.201", "P\u0159\u00edli\u0161 dlouh\u00fd n\u00e1zev Wi-Fi s\u00edt\u011b.\n"},
        {"text.error.202", "Zadali jste \u0161patn\u00e9 heslo.\n"},
        {"text.error.203", "Podnikov\u00e9 Wi-Fi s\u00edt\u011b (WPA2-Enterprise) nejsou na Kindlu podporov\u00e1ny. Zkuste se p\u0159ipojit k jin\u00e9 s\u00edti. Pokud va\u0161e probl\u00e9my s p\u0159ipojen\u00edm p\u0159etrv\u00e1vaj\u00ed, pora\u010fte se na www.kindle.com/support\n"},
        {"text.error.204", "Zadan\u00e9 heslo je del\u0161\u00ed, ne\u017e je na t\u00e9to Wi-Fi s\u00edti povoleno. Zkuste zadat heslo znovu. Pokud va\u0161e probl\u00e9my s p\u0159ipojen\u00edm p\u0159etrv\u00e1vaj\u00ed, pora\u010fte se na www.kindle.com/support\n"},
        {"text.error.205", "Zadan\u00e9 heslo je p\u0159\u00edli\u0161 kr\u00e1tk\u00e9. Zkuste zadat heslo znovu. Pokud va\u0161e probl\u00e9my s p\u0159ipojen\u00edm p\u0159etrv\u00e1vaj\u00ed, pora\u010fte se na www.kindle.com/support\n"},
        {"text.error.206", "Zadan\u00fd typ zabezpe\u010den\u00ed neodpov\u00edd\u00e1 zabezpe\u010den\u00ed Wi-Fi s\u00edt\u011b, ke kter\u00e9 se sna\u017e\u00edte p\u0159ipojit. Pokud va\u0161e probl\u00e9my s p\u0159ipojen\u00edm p\u0159etrv\u00e1vaj\u00ed, pora\u010fte se na www.kindle.com/support\n"},
        {"text.error.207", "Wi-Fi s\u00edt\u011b typu peer-to-peer nejsou na Kindlu podporov\u00e1ny. Zkuste se p\u0159ipojit k jin\u00e9 s\u00edti. Pokud va\u0161e probl\u00e9my s p\u0159ipojen\u00edm p\u0159etrv\u00e1vaj\u00ed, pora\u010fte se na www.kindle.com/support\n"},
        {"text.msg.unsupportedNetwork", "Nepodporovan\u00e9 Wi-Fi s\u00edt\u011b\n\nKindle neumo\u017e\u0148uje p\u0159ipojen\u00ed k podnikov\u00fdm nebo peer-to-peer s\u00edt\u00edm. Zkuste se p\u0159ipojit k jin\u00e9 s\u00edti."},
        {"text.msg.managewifi.disabled.message", "Tento Kindle je spravovan\u00e9 za\u0159\u00edzen\u00ed a nen\u00ed mo\u017en\u00e9 m\u011bnit jeho Wi-Fi nastaven\u00ed. Pros\u00edm kontaktujte sv\u00e9ho syst\u00e9mov\u00e9ho administr\u00e1tora, pokud m\u00e1te n\u011bjak\u00e9 ot\u00e1zky."},
        
        // Footer message shown on Password overlay
        {"wps.footer.spacing", new Integer(20)},                                 // Distance from the bottom of the Wifi Password Overlay
        {"wps.footer.additionalSpacing", new Integer(15)},                       // Additional Space between the keyboard and this text
        {"wps.font.footer", FontManager.getInstance().getFont(18)},
        {"wps.message.connection", "M\u016f\u017eete se p\u0159ipojit i bez z\u00e1d\u00e1n\u00ed hesla. Nejprve stiskn\u011bte tla\u010d\u00edtko WPS na sv\u00e9m Wi-Fi routeru a pak vyberte naho\u0159e na Kindlu tla\u010d\u00edtko pro WPS nastaven\u00ed."},
        {"wps.footer.bg.color", Colors.backgroundColor},
        {"wps.footer.fg.color", Colors.foregroundColor},
    };

    /**
     * Returns the static array that ListResourceBundle indexes on first lookup. Placing the method
     * after the field has no effect: the static array is filled when the class initializes, before
     * any call can reach this method. The same array object is returned each time.
     */
    public Object[][] getContents() {
        return contents;
    }

}
