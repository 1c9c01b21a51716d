/*
 * Holds French strings, sizes, fonts and colors for the Wi-Fi popup and its related overlays in
 * one ListResourceBundle, covering portrait and landscape placement, margins, action and button
 * labels, prompts, a captive-portal dialog, numbered error texts and a WPS footer. Callers cast
 * each value to the type stored under its key. Fonts come from the FontProvider singleton while
 * the class initializes, so that provider must work before the bundle loads. In message patterns
 * {0} and {1} are positional arguments; message.unableToConnect wraps {0} in guillemets with
 * no-break spaces and ends with a space, and its header ends with two newlines.
 */
package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Resources for WiFiPopup
 */
public class WifiPopupResources_fr extends ListResourceBundle {
    /**
     * ListResourceBundle calls this on the first key lookup and copies the pairs into a map; a
     * null key or value makes that load throw NullPointerException, and a later row with a
     * repeated key replaces the earlier value. A key absent both here and from any parent bundle
     * makes getObject throw MissingResourceException.
     */
    public Object[][] getContents() {
        // The shared static array is returned as is, without a copy, so every caller receives the
        // very same rows.
        return contents;
    }

    /**
     * Computed entries keep their sums: landscape height 462 + 34 is 496, network row height 40 +
     * 24 is 64, right margin 16 + 6 is 22, lock margin 13 + 10 is 23, and the landscape
     * new-network prompt bottom margin 179 - 34 is 145. Body top 36 + 44 is 80, the top margin 36
     * plus 44. Overlay width 550 - 12 is 538, the popup width less 12; the error overlay width
     * repeats that sum as a separate literal, so both must change together. Each error text ends
     * in a newline; 104 and 105 share text, as do 101 and 202, and 108 has no key.
     */
    static final Object[][] contents =
    {
        // x, y and dimensions
         { "dim.width", new Integer( 550 ) },
         { "dim.height", new Integer( 624 ) },
        { "dim.x", new Integer( 25 ) },
        { "dim.y", new Integer( 88 ) },
        { "dim.landscape.height", new Integer( 462 + 34 ) },
        { "dim.landscape.x", new Integer( 125 ) },
        { "dim.landscape.y", new Integer( 48 ) },
        { "dim.net.height", new Integer( 40 + 24 ) },
        { "dim.net.effectiveHeight", new Integer( 36 ) },
        { "dim.overlay.width", new Integer( 550 - 12 ) },

        { "action.item.cursor.height", new Integer( 4 ) },

        // margins
        { "margin.left", new Integer( 20 ) },
        { "margin.right", new Integer( 16 + 6 ) },
        { "margin.top", new Integer( 36 ) },
        { "margin.body.top", new Integer( 36 + 44 ) },
        { "margin.line.top", new Integer( 10 ) },
        { "margin.lock", new Integer( 13 + 10 ) },
        { "margin.name", new Integer( 60 ) },
        { "margin.requireWifiText", new Integer( 13 ) },
        { "margin.landscape.newNetworkPromptBottomMargin", new Integer( 179-34 ) },
        { "margin.landscape.PasswordPromptBottomMargin", new Integer( 155 ) },
        { "margin.landscape.wpsPasswordPromptBottomMargin", new Integer( 80 ) },
        { "margin.landscape.wpsPasswordPromptBottom", new Integer( 40 ) },

        // actions
        { "text.connect", "connecter" },
        { "text.disconnect", "abandonner" },
        { "text.connecting", "connexion en cours..." },
        { "text.newNetwork", "saisir un autre r\u00e9seau Wi-Fi" },
        { "text.rescanning", "analyse en cours..." },
        { "text.rescanLink", "r\u00e9analyser" },

        { "text.secureNetwork.accessible", "s\u00e9curiser" },
        { "text.openNetwork.accessible", "ouvrir" },

        { "text.connectionRequired", "Une connexion Wi-Fi est requise pour ex\u00e9cuter cette t\u00e2che. Connectez-vous \u00e0 un r\u00e9seau Wi-Fi ou r\u00e9essayez." },

        { "text.button.advanced", "avanc\u00e9" },

        // messages
        { "message.enterPassword", "Entrez un mot de passe pour {0} :" },
        { "message.hidePassword", "masquer" },
        { "message.showPassword", "afficher" },
        { "message.password", "Mot de passe :" },
        { "message.unableToConnectHeader", "Impossible de se connecter au r\u00e9seau Wi-Fi\n\n" }, 
        { "message.unableToConnect", "Votre Kindle ne peut pas se connecter au r\u00e9seau Wi-Fi \u00ab\u00a0{0}\u00a0\u00bb. " },
        { "message.manuallyEnterSettingsUnsecure", "Voulez-vous r\u00e9essayer ou configurer manuellement ce r\u00e9seau ?" },
        { "message.manuallyEnterSettingsSecure", "Voulez-vous saisir \u00e0 nouveau le mot de passe ou configurer manuellement ce r\u00e9seau ?" },
        { "message.availableNetworks", "R\u00e9seaux Wi-Fi : {0}" },
        { "message.pageNumber", "Page {0} sur {1}" },

        // fonts, colors, other formatting items

        { "font.title", FontProvider.getInstance().getFontWithFlags( 277, true, true) },
        { "font.wifiRequiredText", FontProvider.getInstance().getFont( 19) },
        { "font.networkName", FontProvider.getInstance().getFontWithFlags( 277, true, true ) },
        { "font.action", FontProvider.getInstance().getFontWithFlags( 273, true, true ) },
        { "font.newNetworkLinkFont", FontProvider.getInstance().getFontWithFlags( 273, true, true ) },
        { "font.hidePassword", FontProvider.getInstance().getFontWithFlags( 17, true, true ) },
        { "font.action.connecting", FontProvider.getInstance().getFontWithFlags( 785, true, true ) },
        { "font.pageNumber", FontProvider.getInstance().getFont( 17 ) },

        { "color.connecting", Colors.l },

		// Enter new wifi network overlay
        { "enter.new.wifi.network.overlay.header", "Saisir un autre r\u00e9seau Wi-Fi" },
        { "enter.new.wifi.network.overlay.ssid.label", "Nom du r\u00e9seau :" },
        { "enter.new.wifi.network.overlay.password.label", "Mot de passe :" },
        { "enter.new.wifi.network.overlay.left.margin", new Integer( 20 ) },
        { "enter.new.wifi.network.overlay.right.margin", new Integer( 20 ) },
        { "enter.new.wifi.network.overlay.top.margin", new Integer( 20 ) },
        { "enter.new.wifi.network.overlay.line.spacing", new Integer( 20 ) },
        { "enter.new.wifi.network.overlay.height", new Integer( 150 ) },
        { "enter.new.wifi.network.label.font", FontProvider.getInstance().getFont( 275 ) },
        { "enter.new.wifi.network.header.font", FontProvider.getInstance().getFont( 277 ) },
        { "enter.new.wifi.network.field.font", FontProvider.getInstance().getFont( 275 ) },
        { "text.field.y.offset.from.lable.y", new Integer( 5 ) },
        { "button.enter.network.info.text", "configurer" },
        { "button.enter.password.again.text", "saisir le mot de passe" },
        { "button.enter.try.again.text", "r\u00e9essayer" },

        // Captive portal overlay
        { "captive.title", "Ouverture de session requise" },
        { "captive.msg", "Le r\u00e9seau Wi-Fi auquel vous vous connectez requiert l\u2019ouverture d\u2019une session avant d\u2019acc\u00e9der \u00e0 Internet.\n\nVoulez-vous acc\u00e9der au navigateur Web pour ouvrir une session ?" },
        { "captive.button.text", "aller au navigateur" },

        // width of messagePopup for error codes
        { "new.network.widget.action.overlay.width", new Integer (550 - 12) },

        // error messages
        { "text.error.101", "Le mot de passe que vous avez saisi est incorrect ou non valide.\n" },
        { "text.error.102", "Il n\u2019existe pas de profil Wi-Fi configur\u00e9 pour ce r\u00e9seau.\n" },
        { "text.error.103", "La connexion au r\u00e9seau Wi-Fi a \u00e9chou\u00e9.\n" },
        { "text.error.104", "Le Wi-Fi n\u2019est pas disponible pour le moment. Si le probl\u00e8me persiste, red\u00e9marrez votre appareil.\n" },
        { "text.error.105", "Le Wi-Fi n\u2019est pas disponible pour le moment. Si le probl\u00e8me persiste, red\u00e9marrez votre appareil.\n" },
        { "text.error.106", "La connexion au r\u00e9seau local a \u00e9chou\u00e9.\n" },
        { "text.error.107", "La connexion \u00e0 Internet a \u00e9chou\u00e9.\n" },

        // For the wps connection process
        { "text.error.109", "La connexion WPS a \u00e9chou\u00e9.\n" },
        { "text.error.110", "La connexion WPS a \u00e9chou\u00e9. Saisissez \u00e0 nouveau votre mot de passe.\n" },

        { "text.error.111", "Configuration non valide.\n" },
        { "text.error.112", "Le type de s\u00e9curit\u00e9 saisi ne correspond pas au type de s\u00e9curit\u00e9 du r\u00e9seau Wi-Fi auquel vous essayez de vous connecter.\n" },
        { "text.error.113", "Le point d\u2019acc\u00e8s a refus\u00e9 la demande de connexion. Le filtrage par adresse MAC est probablement activ\u00e9.\n" },
        { "text.error.201", "Le nom du r\u00e9seau Wi-Fi est trop long.\n" },
        { "text.error.202", "Le mot de passe que vous avez saisi est incorrect ou non valide.\n" },
        { "text.error.203", "Les r\u00e9seaux Wi-Fi d\u2019entreprise ne sont pas pris en charge par le Kindle. Essayez de vous connecter \u00e0 un autre r\u00e9seau. Si vous avez des difficult\u00e9s \u00e0 connecter votre Kindle au Wi-Fi, vous trouverez de l\u2019aide \u00e0 l\u2019adresse www.kindle.com/support\n" },
        { "text.error.204", "Le mot de passe que vous avez saisi est plus long que ce qui est permis par le r\u00e9seau Wi-Fi. Essayez de saisir de nouveau le mot de passe. Si vous avez des difficult\u00e9s \u00e0 connecter votre Kindle au Wi-Fi, vous trouverez de l\u2019aide \u00e0 l\u2019adresse www.kindle.com/support\n" },
        { "text.error.205", "Il manque un ou plusieurs caract\u00e8res au mot de passe que vous avez saisi. Essayez de saisir de nouveau le mot de passe. Si vous avez des difficult\u00e9s \u00e0 connecter votre Kindle au Wi-Fi, vous trouverez de l\u2019aide \u00e0 l\u2019adresse www.kindle.com/support\n" },
        { "text.error.206", "Le type de s\u00e9curit\u00e9 que vous avez choisi ne correspond pas au type de s\u00e9curit\u00e9 du r\u00e9seau Wi-Fi auquel vous essayez de vous connecter. Si vous avez des difficult\u00e9s \u00e0 connecter votre Kindle au Wi-Fi, vous trouverez de l\u2019aide \u00e0 l\u2019adresse www.kindle.com/support\n" },
        { "text.error.207", "Les r\u00e9seaux Wi-Fi peer-to-peer ne sont pas pris en charge par le Kindle. Essayez de vous connecter \u00e0 un autre r\u00e9seau. Pour conna\u00eetre les r\u00e9seaux Wi-Fi pris en charge, rendez-vous sur www.kindle.com/support\n" },


        // manage wifi networks
        { "text.msg.unsupportedNetwork", "R\u00e9seau Wi-Fi non pris en charge\n\nLes r\u00e9seaux Wi-Fi d\u2019entreprise ou pair-\u00e0-pair ne sont pas pris en charge. Essayez de vous connecter \u00e0 un autre r\u00e9seau."},
        { "text.msg.managewifi.disabled.message", "Ce Kindle est un appareil g\u00e9r\u00e9, vous ne pouvez pas modifier les param\u00e8tres Wi-Fi. Veuillez contacter votre administrateur syst\u00e8me si vous avez des questions." },

        // Wps
        // interval between the menu item and text instruction
        { "wps.footer.spacing", new Integer( 20 ) },
        { "wps.footer.additionalSpacing", new Integer( 15 ) },
        { "wps.font.footer", FontProvider.getInstance().getFont( 18) },
        { "wps.message.connection", "Vous pouvez \u00e9galement vous connecter sans saisir de mot de passe. Commencez par appuyer sur le bouton WPS de votre routeur, puis cliquez sur le bouton Configuration WPS ci-dessous." },
        { "wps.footer.bg.color", Colors.K },
        { "wps.footer.fg.color", Colors.f },

    };
}
