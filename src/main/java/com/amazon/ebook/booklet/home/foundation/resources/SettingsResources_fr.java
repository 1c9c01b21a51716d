package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.awt.Insets;
import java.awt.Rectangle;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ListResourceBundle;
import java.util.Locale;

public class SettingsResources_fr extends ListResourceBundle
{

    public Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy. Any code that changes this array, or
        // the mutable formatter, Rectangle or Insets objects inside it, changes them for every
        // later caller of getContents. A bundle instance that has already loaded keeps the pairs
        // it copied in. The shared mutable value objects are the same instances in both places,
        // however, so a change to one of them is seen through lookups as well.
        return CONTENTS;
    }

    // FRENCH resources
    static final Object CONTENTS[][] = {
        // the header text
        {
        "settings.header.text", "Paramètres"
        },
        {
        "settings.view.footer.buffer", new Integer(30)
        }, {
        "settings.view.x.offset", new Integer(0)
        }, {
        "settings.view.y.offset", new Integer(0)
        }, {
        "settings.view.sound", "settings"
        },
        // left and right screen margins of the text
        {
        "settings.view.411.x.margin", new Integer(30)
        }, {
        "settings.footer.version.format", "Version: {0}"
        }, {
        "settings.footer.page.format", "Page {0,number,integer} of {1,number,integer}"
        }, {
        "settings.footer.version.message.format", new MessageFormat("Version : {0}")
        }, {
        "settings.footer.page.message.format", new MessageFormat("Page {0,number,integer} sur {1,number,integer}")
        }, {
        "settings.footer.bar.date.format", DateFormat.getDateInstance(0)
        }, {
        "settings.footer.bar.x", new Integer(0)
        }, {
        "settings.footer.bar.right.margin.of.date", new Integer(40)
        }, {
        "settings.footer.font", FontProvider.getInstance().getFont(275)
        }, {
        "settings.footer.right.text.background.color", Colors.K
        }, {
        "settings.footer.right.text.foreground.color", Colors.f
        }, {
        "settings.widget.spacing", new Integer(70)
        }, {
        "settings.page.default.height", new Integer(0)
        },
        // The number of pixels to left and right indent items and text
        {
        "settings.left.x.margin", new Integer(61)
        }, {
        "settings.right.x.margin", new Integer(40)
        },
        // The number of vertical pixels from the top of the widget to the widgets baseline
        {
        "settings.widget.offset", new Integer(26)
        },
        {
        "settings.widget.header.offset", new Integer(30)
        },
        // spacing between the footer and a border
        {
        "settings.widget.footer.ext.buffer", new Integer(5)
        },
        // widget header widget spacing
        {
        "settings.widget.header.spacing", new Integer(30)
        },
        // widget header description spacing
        {
        "settings.widget.header.desc.spacing", new Integer(30)
        },
        // widget description spacing
        {
        "settings.widget.desc.spacing", new Integer(20)
        },
        // widget description footer spacing
        {
        "settings.widget.desc.footer.spacing", new Integer(30)
        },
        // max number of description line
        {
        "settings.widget.max.num.desc.lines", new Integer(4)
        },
        // widget footer initial spacing
        {
        "settings.widget.footer.init.spacing", new Integer(30)
        },
        // widget footer spacing
        {
        "settings.widget.footer.spacing", new Integer(20)
        },
        // widget link spacing in x coordinate
        {
        "settings.widget.link.x.spacing", new Integer(10)
        },
        // widget header font
        {
        "settings.widget.header.font", FontProvider.getInstance().getFontWithFlags(279, true, false)
        },
        // widget desciption font
        {
        "settings.widget.desc.font", FontProvider.getInstance().getFontWithFlags(19, true, true)
        },
        // widget footer font
        {
        "settings.widget.footer.font", FontProvider.getInstance().getFontWithFlags(275, true, false)
        },
        // widget link font
        {
        "settings.widget.link.font", FontProvider.getInstance().getFontWithFlags(275, true, true)
        },
        // widget disabled link color
        {
        "settings.widget.link.disabled.color", Colors.L
        },
        // widget draw color
        {
        "settings.widget.header.draw.color", Colors.f
        }, {
        "settings.widget.desc.draw.color", Colors.f
        }, {
        "settings.widget.footer.draw.color", Colors.f
        },
        // "{0}" for cursor text, "{1}" for default widget text
        {
        "settings.widget.prompt.with.cursor.text", "{0}, {1}"
        }, {
        "settings.widget.prompt.without.cursor.text", "{0}"
        },
        // default
        {
        "settings.widget.header.default.text", ""
        },
        // cursor image height
        {
        "settings.widget.cursor.height", new Integer(5)
        },
        // settings list item offset in x coordinate
        {
        "settings.list.item.widget.link.x.spacing", new Integer(10)
        },
        // settings list item offset in x margin
        {
        "settings.list.item.widget.link.x.margin", new Integer(30)
        },
        // settings list item offset in line coordinate
        {
        "settings.list.item.widget.link.line.offset", new Integer(6)
        },
        // settings list item link font
        {
        "settings.list.item.widget.link.font", FontProvider.getInstance().getFontWithFlags(275, true, true)
        },
        // settings list items' draw color
        {
        "settings.list.item.draw.color", Colors.f
        },
        // settings list items' erase color
        {
        "settings.list.item.erase.color", Colors.K
        },
        {
        "settings.desc.body", "Les pages suivantes contiennent des paramètres permettant de personnaliser votre Kindle. Appuyez sur les boutons Page suivante et Page précédente pour afficher tous les paramètres."
        }, {
        "settings.desc.body.registered", "The following pages contain settings to personalize your Kindle experience. Press the Next and Previous page buttons to see all the settings."
        }, {
        "settings.desc.body.not.registered", "This page contains settings to personalize your Kindle experience."
        }, {
        "settings.desc.cursor.text", ""
        },
        {
        "settings.wifi.header", "Réseaux Wi-Fi"
        }, {
        "settings.wifi.subheader.not.connected", "non connecté"
        }, {
        "settings.wifi.body", "Connectez-vous à un réseau Wi-Fi pour acheter des livres et utiliser d’autres fonctionnalités Kindle."
        }, {
        "settings.wifi.footer.template", "Available Wi-Fi Networks ({0})\nNetwork: {1}"
        }, {
        "settings.wifi.footer.message.format", new MessageFormat("Réseaux Wi-Fi disponibles ({0,number,integer})\nRéseau : {1}")
        }, {
        "settings.wifi.cursor", "voir"
        }, {
        "settings.wifi.height", new Integer(100)
        }, {
        "settings.wifi.max.num.footer.lines", new Integer(2)
        }, {
        "settings.wifi.subheader.font", FontProvider.getInstance().getFontWithFlags(531, true, true)
        }, {
        "settings.reg.height", new Integer(120)
        }, {
        "settings.reg.link.offset", new Integer(96)
        }, {
        "settings.reg.header", "Enregistrement"
        }, {
        "settings.reg.body", "Cet appareil et les éléments achetés dans la boutique Kindle sont enregistrés au nom de l’utilisateur Amazon indiqué ci-dessous."
        }, {
        "settings.dereg.body", "not registered"
        }, {
        "settings.reg.cursor", "s’enregistrer"
        }, {
        "settings.dereg.cursor", "désenregistrer"
        }, {
        "settings.reg.max.num.desc.lines", new Integer(3)
        }, {
        "settings.reg.max.num.footer.lines", new Integer(1)
        }, {
        "settings.reg.footer.date.template", "Registered on {0}"
        }, {
        "settings.reg.footer.date.format", DateFormat.getDateInstance(0)
        }, {
        "settings.reg.footer.format.with.name", "Registered User: {0}"
        }, {
        "settings.reg.footer.format.with.name.message.format", new MessageFormat("Utilisateur enregistré : {0}")
        }, {
        "settings.reg.footer.format.without.name", "Registered User: "
        }, {
        "settings.device.info.header", "Infos sur l’appareil"
        }, {
        "settings.device.info.footer.wifi.mac.address.message.format", new MessageFormat("Adresse MAC Wi-Fi : {0}")
        }, {
        "settings.device.info.footer.serial.number.message.format", new MessageFormat("Numéro de série : {0}")
        }, {
        "settings.device.info.footer.network.capability.message.format", new MessageFormat("Fonction réseau : {0}")
        }, {
        "settings.device.info.footer.system.tag.message.format", new MessageFormat("Balise système : {0}")
        }, {
        "settings.device.info.footer.managed.device.message.format", new MessageFormat("ID stratégie : {0}")
        }, {
        "settings.device.info.sn.default", "Non disponible"
        }, {
        "settings.device.info.wifi.mac.address.default", "Non disponible"
        }, {
        "settings.device.info.network.capability.wifi", "Wi-Fi"
        }, {
        "settings.device.info.network.capability.3g", "3G"
        }, {
        "settings.device.info.network.capability.wifiand3g", "Wi-Fi et 3G"
        }, {
        "settings.device.info.cursor.text", ""
        }, {
        "settings.device.name.header", "Nom de l’appareil"
        }, {
        "settings.device.name.body", "Modifiez le nom qui apparaît sur la page d’accueil."
        }, {
        "settings.device.name.footer.template", "Name: {0}"
        }, {
        "settings.device.name.footer.message.format", new MessageFormat("Nom : {0}")
        }, {
        "settings.device.name.cursor.text", "modifier"
        }, {
        "settings.device.name.max.num.footer.lines", new Integer(2)
        }, {
        "settings.device.text.font", FontProvider.getInstance().getFontWithFlags(275, true, false)
        }, {
        "device.name.button.submit.unsel", "Butn_Submit1.gif"
        }, {
        "device.name.button.submit", "Butn_Submit2.gif"
        }, {
        "settings.device.time.header", "Heure de l’appareil"
        }, {
        "settings.device.time.body", "Définissez l’heure sur votre Kindle."
        }, {
        "settings.device.time.cursor.edit", "modifier"
        }, {
        "settings.device.time.cursor.set", "définir"
        }, {
        "settings.device.time.cursor.set.manually", "définir manuellement"
        }, {
        "settings.device.time.cursor.set.automatically", "définir automatiquement"
        }, {
        "settings.device.time.max.num.footer.lines", new Integer(1)
        }, {
        "settings.pwd.header", "Mot de passe de l’appareil"
        }, {
        "settings.pwd.body", "Limitez l’accès à votre Kindle en définissant un mot de passe."
        }, {
        "settings.pwd.text.on", "On"
        }, {
        "settings.pwd.text.off", "Off"
        }, {
        "settings.pwd.cursor.on", "activer"
        }, {
        "settings.pwd.cursor.off", "désactiver"
        }, {
        "settings.pwd.cursor.edit", "modifier"
        }, {
        "settings.pwd.title.text.buffer", new Integer(10)
        }, {
        "settings.pwd.hint.template", "Password hint: {0}"
        }, {
        "settings.pwd.hint.message.format", new MessageFormat("Indice pour le mot de passe : {0}")
        }, {
        "settings.pwd.max.num.footer.lines", new Integer(1)
        }, {
        "settings.pwd.text.font", FontProvider.getInstance().getFontWithFlags(19, true, false)
        }, {
        "settings.phl.header", "Passages les plus surlignés"
        }, {
        "settings.phl.body", "Affichez les passages les plus fréquemment surlignés par les autres utilisateurs Kindle."
        }, {
        "settings.phl.text.on", "Show"
        }, {
        "settings.phl.text.off", "Hide"
        }, {
        "settings.phl.cursor.on", "activer"
        }, {
        "settings.phl.cursor.off", "désactiver"
        }, {
        "settings.phl.title.text.buffer", new Integer(10)
        }, {
        "settings.phl.text.font", FontProvider.getInstance().getFontWithFlags(19, true, false)
        }, {
        "settings.phl.highlighters.cursor.on", "show"
        }, {
        "settings.phl.highlighters.cursor.off", "hide"
        }, {
        "settings.phl.highlighters.spoken.header", "Popular Highlights"
        }, {
        "settings.sa.header", "Notes publiques"
        }, {
        "settings.sa.text.on", "activer"
        }, {
        "settings.sa.text.off", "désactiver"
        }, {
        "settings.sa.body", "Show highlights and notes from other people that you follow on kindle.amazon.com."
        }, {
        "settings.sa.body.message.format", new MessageFormat("Affichez les passages surlignés et les notes des autres personnes que vous suivez sur {0}.")
        }, {
        "settings.sa.default.kindle.home.site.dnt", "kindle.amazon.com"
        }, {
        "settings.accessibility.header", "Guide vocal"
        }, {
        "settings.accessibility.body", "Naviguez dans votre Kindle à l’aide de menus vocaux, d’éléments sélectionnables et de descriptions."
        }, {
        "settings.accessibility.cursor.enable", "activer"
        }, {
        "settings.accessibility.cursor.disable", "désactiver"
        }, {
        "settings.email.header", "Adresse e-mail d’envoi au Kindle"
        }, {
        "settings.email.body.message.format", new MessageFormat("Vous pouvez envoyer des documents à votre Kindle en utilisant l’adresse e-mail ci-dessous. Allez à {0} pour changer vos paramètres.")
        }, {
        "settings.email.body.no.myk.url", "Vous pouvez envoyer des documents à votre Kindle en utilisant l’adresse e-mail ci-dessous."
        }, {
        "settings.email.cursor.text", ""
        }, {
        "settings.email.max.num.footer.lines", new Integer(-1)
        }, {
        "settings.email.max.num.desc.lines", new Integer(6)
        }, {
        "settings.pi.header", "Infos personnelles"
        }, {
        "settings.pi.default.font", FontProvider.getInstance().getFontWithFlags(787, true, true)
        }, {
        "settings.pi.default.text", "- aucune info personnelle -"
        }, {
        "settings.pi.cursor", "modifier"
        }, {
        "settings.pi.max.num.footer.lines", new Integer(4)
        }, {
        "settings.sharing.cursor", "gérer"
        }, {
        "settings.sharing.header", "Réseaux sociaux"
        }, {
        "settings.sharing.body", "Partagez des notes et des surlignements avec vos amis à l’aide de vos comptes de réseaux sociaux (comme Twitter ou Facebook)."
        }, {
        "settings.annotations.enable.cursor", "activer"
        }, {
        "settings.annotations.disable.cursor", "désactiver"
        }, {
        "settings.annotations.header", "Sauvegarde des notes"
        }, {
        "settings.annotations.body", "Sauvegardez automatiquement vos notes, dernière page lue et collections sur Amazon."
        }, {
        "settings.annotations.disabled.body", "Sauvegardez automatiquement vos notes, dernière page lue et collections sur Amazon. Les notes qui n’ont pas été sauvegardées auparavant peuvent être perdues."
        }, {
        "settings.menu.default.item", new Integer(0)
        }, {
        "settings.menu.update", "Mettre à jour votre Kindle"
        }, {
        "settings.menu.dictionary", "Changer le dictionnaire principal"
        }, {
        "settings.menu.enable.annotations", "Enable Annotations Backup"
        }, {
        "settings.menu.disable.annotations", "Disable Annotations Backup"
        }, {
        "settings.menu.enable.accessibility", "Voice Guide: Turn on/off"
        }, {
        "settings.menu.disable.accessibility", "Turn off Accessible Mode"
        }, {
        "settings.menu.enable.popular.highlights", "Enable Popular Highlights"
        }, {
        "settings.menu.disable.popular.highlights", "Disable Popular Highlights"
        }, {
        "settings.menu.restart", "Redémarrer"
        }, {
        "settings.menu.legal", "Marques et droits d’auteur"
        }, {
        "settings.deregister.handler.clear.pi.text", ""
        }, {
        "settings.deregistration.server.error.text", "Une erreur s’est produite lors du désenregistrement de votre appareil. Veuillez réessayer ultérieurement."
        }, {
        "settings.legal.header", "À propos du Kindle"
        }, {
        "settings.legal.page.format", "{0} of {1}"
        }, {
        "settings.legal.page.message.format", new MessageFormat("{0} sur {1}")
        }, {
        "settings.legal.page.sound.format", "Page {0} of {1}"
        }, {
        "settings.legal.sound.format", "{0}, Page {1,number,integer} sur {2,number,integer}, {3}"
        }, {
        "settings.legal.y.margin", new Integer(200)
        }, {
        "settings.legal.cp.line.height", new Integer(14)
        }, {
        "settings.legal.cp.line.spacing", new Integer(20)
        }, {
        "settings.legal.cp.x.margin", new Integer(20)
        }, {
        "settings.legal.cp.y.margin", new Integer(20)
        }, {
        "settings.legal.java.height", new Integer(300)
        }, {
        "settings.legal.java.imgheight", new Integer(200)
        }, {
        "settings.legal.cp.header.font", FontProvider.getInstance().getFont(279)
        }, {
        "settings.legal.cp.body.font", FontProvider.getInstance().getFont(14)
        }, {
        "settings.legal.draw.color", Colors.f
        }, {
        "settings.legal.cp.image.x.offset", new Integer(230)
        }, {
        "settings.legal.space.sound", " "
        }, {
        "settings.legal.java.img.y.padding", new Integer(30)
        }, {
        "settings.legal.cp.line.spacing.padding", new Integer(6)
        }, {
        "settings.legal.overlay.x.margin", new Integer(30)
        }, {
        "settings.legal.overlay.y.margin", new Integer(110)
        }, {
        "settings.pwd.enter", "Mot de passe : "
        }, {
        "settings.pwd.confirm", "Confirm Password: "
        }, {
        "settings.pwd.set", "Set Password"
        }, {
        "settings.pwd.edit", "Edit Password"
        }, {
        "settings.pwd.didntmatch", "Passwords did not match. Please try again."
        }, {
        "settings.pwd.incorrect", "Mot de passe incorrect. Réessayez."
        }, {
        "settings.pwd.incorrect.sound", "Incorrect password.  Please try again. Enter Password: "
        }, {
        // The spacing between the borders and the components
        "settings.pwd.x.buffer", new Integer(15)
        }, {
        "settings.pwd.y.buffer", new Integer(28)
        }, {
        // The spacing between two consecutive lines
        "settings.pwd.line.spacing", new Integer(30)
        }, {
        // The height of the overlay view
        "settings.pwd.overlay.height", new Integer(42)
        }, {
        // The Height of the password incorrect screen
        "settings.pwd.incorrect.height", new Integer(70)
        }, {
        "settings.pwd.font", FontProvider.getInstance().getFont(279)
        }, {
        // The text Draw Color
        "settings.pwd.text.draw.color", Colors.f
        }, {
        // Text Field's Y Offset
        "settings.pwd.textfield.y.offset", new Integer(-2)
        }, {
        "settings.pwd.textfield.y.padding", new Integer(6)
        }, {
        "settings.pwd.2.set.body", "Définissez un mot de passe pour protéger votre Kindle. Si vous oubliez votre mot de passe, vous pouvez réinitialiser votre Kindle. Cette opération supprimera également tout son contenu pour empêcher d’autres personnes d’y accéder."
        },
        // Place the body text 10 pixels below the header.
        {
        "settings.pwd.2.y.body", new Integer(10)
        },
        {
        "settings.pwd.2.set.title", "Définir un mot de passe"
        }, {
        "settings.pwd.2.edit.title", "Modifier le mot de passe"
        }, {
        "settings.pwd.2.didnt.match", "Les mots de passe ne correspondent pas."
        }, {
        // New Password TextField Text
        "settings.pwd.2.enter", "Mot de passe : "
        }, {
        // Confirm New Password TextField Text
        "settings.pwd.2.confirm", "Confirmation :"
        }, {
        // Enter new password label on the edit overlay
        "settings.pwd.2.enter.new", "Mot de passe : "
        }, {
        //Strings for the hint textfield
        "settings.pwd.2.hint", "Saisir un indice : "
        }, {
        "settings.pwd.2.hint.x", new Integer(22)
        }, {
        "settings.pwd.2.hint.helper", "Saisissez un indice pour votre mot de passe."
        }, {
        // X offset between the borders and the UI components.
        "settings.pwd.2.x.buffer", new Integer(15)
        }, {
        // Y offset between the borders and the UI components.
        "settings.pwd.2.y.margin", new Integer(5)
        }, {
        // Y offset between the ui components.
        "settings.pwd.2.ui.component.y.spacing", new Integer(5)
        }, {
        // X offset for enter password/enter new Password textfield
        "settings.pwd.2.enter.x", new Integer(204)
        }, {
        // PASSWORD OVERLAY HEIGHT
        "settings.pwd.2.height", new Integer(300)
        }, {
        "settings.pwd.2.font", FontProvider.getInstance().getFont(279)
        }, {
        // FOR THE OVERLAY BODY TEXT
        "settings.pwd.2.main.font", FontProvider.getInstance().getFont(21)
        }, {
        // For the hint textfield string
        "settings.pwd.2.hint.max.chars", new Integer(24)
        }, {
        "settings.pwd.2.hint.helper.font", FontProvider.getInstance().getFont(529)
        }, {
        // Minimum no of characters
        "settings.pwd.2.min.chars", new Integer(1)
        }, {
        "settings.pwd.2.text.draw.color", Colors.f
        }, {
        "settings.pwd.2.hint.prompt", "{0}, {1}"
        }, {
        "settings.pwd.2.length.error.format", new MessageFormat("Votre mot de passe doit contenir au moins {0, number, integer} caractères. Veuillez réessayer.")
        }, {
        "settings.oobe.wifi.header", "Se connecter à un réseau Wi-Fi"
        }, {
        "settings.oobe.wifi.body", "Pour enregistrer votre Kindle, faire des achats ou accéder à des éléments dans la boutique Kindle, ou pour afficher des sites Web, vous devez d’abord vous connecter à un réseau Wi-Fi.\n\nVous pourrez toujours configurer une connexion Wi-Fi ultérieurement via la page Paramètres."
        }, {
        "settings.oobe.wifi.set.up.button", "configurer"
        }, {
        "settings.oobe.wifi.remind.me.later.button", "configurer ultérieurement"
        }, {
        "settings.oobe.wifi.overlay.width", new Integer(540)
        }, {
        "settings.611.x.margin", new Integer(30)
        }, {
        // This string is for displaying the number of pages
        // in a diagnostic overlay.  The first argument is
        // the current page, the second is total pages.  e.g.
        // 1 sur 3, 2 sur 3, 3 sur 3, etc.
        "settings.diags.overlay.page.number.pattern.dnt", "{0,number,integer} sur {1,number,integer}"
        }, {
        // This is the label for the button that closes diagnostic overlays.
        "settings.diags.overlay.close.button.label.dnt", "fermer"
        },
        // Y margin of the 611 Diagnostic page, in pixels
        {
        "settings.611.y.margin", new Integer(140)
        }, {
        // Empty String for usage
        "settings.611.empty.string", ""
        },
        // Pixel buffer border
        {
        "settings.611.border", new Integer(10)
        },
        // Refresh rate, in milliseconds
        {
        "settings.611.refresh.rate", new Integer(2000)
        },
        // Inner margin in pixels
        {
        "settings.611.inner.margin", new Integer(5)
        },
        // Space between lines in pixels
        {
        "settings.611.line.spacing", new Integer(20)
        },
        // Bounds of the display area
        {
        "settings.611.bounds", new Rectangle(25, 45, 550, 700)
        },
        // The x margin of the data area
        {
        "settings.611.data.area.x", new Integer(0)
        }, {
        // The y margin of the data area
        "settings.611.data.area.y", new Integer(50)
        }, {
        // The line height of the data area (used in pagination)
        "settings.611.data.area.line.height", new Integer(25)
        }, {
        // Margins of the data area
        "settings.611.data.area.left.margin", new Integer(0)
        }, {
        "settings.611.data.area.right.margin", new Integer(0)
        }, {
        "settings.611.data.area.top.margin", new Integer(0)
        }, {
        "settings.611.data.area.bottom.margin", new Integer(0)
        }, {
        // X position of the Label
        "settings.611.label.x", new Integer(0)
        }, {
        // Y position of the Label
        "settings.611.label.y", new Integer(0)
        }, {
        // Height of the label
        "settings.611.label.height", new Integer(30)
        }, {
        // Left margin of the page numbers
        "settings.611.page.number.x", new Integer(0)
        }, {
        // Height of the page numbers
        "settings.611.page.number.height", new Integer(20)
        }, {
        "settings.611.page.number.font", FontProvider.getInstance().getFontWithFlags(17, true, true)
        }, {
        "settings.611.data.area.font", FontProvider.getInstance().getFontWithFlags(17, true, true)
        }, {
        // Background Color
        "settings.611.content.background.color", Colors.K
        }, {
        // Foreground Color
        "settings.611.content.foreground.color", Colors.f
        }, {
        // the format of hte header string to be displayed on the PageHeader.
        "settings.611.title", "611 Page"
        }, {
        // Refresh time
        "settings.611.refresh.time", new Integer(2000)
        },
        // The label font
        {
        "settings.611.label.font", FontProvider.getInstance().getFontWithFlags(281, true, true)
        },
        // The default string used in DataCPs that implements the
        // GenerateDiagnosticDataArgsInterface interface and the device
        // does not doesn's have data to return
        {
        "settings.611.wirelessdatacp.data.default.str", ""
        },
        // The format string to generate the search argument
        // The first field is for parent node name
        // The second field if for the localized name of tag being searched.
        {
        "settings.611.diagnostic.data.search.arg.format", "   {0}: "
        }, {
        // The title of 711 Networking Page
        "settings.711.title", "711 Page"
        },
        // The label font
        {
        "settings.711.label.font", FontProvider.getInstance().getFontWithFlags(281, true, true)
        },
        // Refresh time
        {
        "settings.711.refresh.time", new Integer(10000)
        },
        // The no WIFI string
        {
        "settings.711.nowifi.str", "The device does not have WiFi"
        },
        // The default string used in DataCPs that implements the
        // GenerateDiagnosticDataArgsInterface interface and the device
        // does not doesn's have data to return
        {
        "settings.711.wirelessdatacp.data.default.str", ""
        },
        // The certificate path
        {
        "settings.711.cert.path.dnt", "certs/client.p12"
        },
        // Registered String
        {
        "settings.711.registered", "Yes(1)"
        }, {
        // Not Registered String
        "settings.711.not.registered", "No(0)"
        }, {
        // Has certificate String
        "settings.711.has.cert", "Yes(1)"
        }, {
        // Does not have certificate String
        "settings.711.does.not.have.cert", "No(0)"
        }, {
        // Networking information pattern
        "settings.711.info.pattern", "********* 1- Device *********\n1.1 DSN: {0}\n1.2 Version: {1}\n1.3 Registration: {2}\n1.4 Certificate: {3}\n1.5 Time: {4}\n\n{5}"
        }, {
        // Date formatter
        "settings.711.date.formatter.dnt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z", Locale.US)
        }, {
        // Message format for the networking information
        "settings.711.info.message.format.dnt", new MessageFormat("\n{0}\n\n{1}")
        }, {
        // The title of 711 Networking Page
        "settings.711.title.dnt", "711 Page"
        }, {
        // The no WIFI string
        "settings.711.nowifi.str.dnt", "The device does not have WiFi"
        }, {
        // The up server string term
        "settings.411.server.up.string", "UP"
        }, {
        // The down server string term
        "settings.411.server.down.string", "DOWN"
        }, {
        // The 411 page title
        "settings.411.title", "411 Page"
        }, {
        // Format string for the radio MSID
        "settings.411.msid.template", "IMSI: {0}"
        }, {
        // Format string for the radio ESN
        "settings.411.esn.template", "Radio Serial Number: {0}"
        }, {
        // Format string for the radio MAC
        "settings.411.mac.template", "MAC Address: {0}"
        }, {
        // Format string for the radio PRL version number.  This is the
        // number representing the PRL version (and not the 'Version Number'
        // returned by the diagnostics call.
        "settings.411.prl.version.template", "Roaming Version Number: {0}"
        }, {
        // Format string for the radio Waveform version
        "settings.411.waveform.version.template", "Waveform Version: {0}"
        }, {
        // Format string for the Current OTA version / Update available
        "settings.411.ota.current.update.version.template", "OTA Current / Update Version: {0} / {1}"
        }, {
        // This string is used whenever there is no data returned from a call
        "settings.411.unknown.return", "(unknown)"
        }, {
        // The message that gets displayed when the certificate exists
        "settings.411.certificate.found", "Certificate: FOUND"
        }, {
        // the message that gets displayed when the certificate is missing
        "settings.411.certificate.missing", "Certificate: MISSING"
        }, {
        // The message that gets displayed when the screen is first created
        // but the data has not been retrieved yet
        "settings.411.data.retrieved.message", "Retrieving data..."
        }, {
        // format string for the serial number
        "settings.411.serial.number.template", "Serial Number: {0}"
        }, {
        // Format string for the message displayed when a server status changes
        "settings.411.server.up.template", "The {0} server is {1}"
        }, {
        // The message string that gets displayed when the device is registered
        "settings.411.device.registered.yes", "Device Registered? YES"
        }, {
        // The message string that gets displayed when the device is NOT registered
        "settings.411.device.registered.no", "Device Registered? NO"
        }, {
        // The certificate path
        "settings.411.cert.path", "certs/client.p12"
        },
        // The margins around the inside of the 411 Diagnostics page
        {
        "settings.411.margin", new Integer(5)
        },
        //line spacing
        {
        "settings.411.line.spacing", new Integer(20)
        },
        // x origin
        {
        "settings.411.x", new Integer(25)
        },
        // y origin
        {
        "settings.411.y", new Integer(45)
        },
        // width
        {
        "settings.411.width", new Integer(550)
        },
        // height
        {
        "settings.411.height", new Integer(700)
        },
        // area where indent starts
        {
        "settings.411.y.margin", new Integer(160)
        },
        //draw color
        {
        "settings.411.draw.color", Colors.f
        }, {
        //speech-syntesizer
        "settings.411.pause.sound", ", "
        },
        //padding to adjust for the top of text not touching
        //the top line of the clip area (to many the descender overlaps)
        {
        "settings.411.line.y.padding", new Integer(3)
        }, {
        //The label font
        "settings.411.label.font", FontProvider.getInstance().getFontWithFlags(281, true, true)
        }, {
        // Device status information pattern
        "settings.411.info.dnt", "\n{0}\n\n********* 2- Device Status *********\n2.1 Server info: The FIRS, WEBSITE, TODO, CDE server is {1}, {2}, {3}, {4}\n2.2 Waveform Version : {5}\n2.3 Kindle Store Website : {6}\n2.4 OTA State: {7, choice, 0#OTA Current|1#OTA Update Available}\n2.5 OTA Software Version : {8}\n2.6 Available OTA Version : {9}"
        }, {
        // Format for the UP and DOWN states
        "settings.411.up.down.format.dnt", "0#DOWN|1#UP"
        }, {
        // The title of 411 Page
        "settings.411.title.dnt", "411 Page"
        }, {
        // The message that gets displayed when the screen is first created
        // but the data has not been retrieved yet
        "settings.411.data.retrieved.message.dnt", "Retrieving data..."
        }, {
        // device name overlay title
        "settings.device.title", "Définir le nom de l’appareil"
        }, {
        // font of title
        "settings.device.title.font", FontProvider.getInstance().getFont(277)
        }, {
        // textbox font
        "settings.device.textbox.font", FontProvider.getInstance().getFontWithAntialias(277, false)
        }, {
        // textbox number of lines
        "settings.device.numlines", new Integer(2)
        }, {
        // max number of characters
        "settings.device.name.max.characters", new Integer(50)
        }, {
        // default overlay height in pixels
        "settings.device.overlay.height", new Integer(154)
        }, {
        // offset of element in x coordinate
        "settings.device.x.offset", new Integer(0)
        }, {
        // textbox offset from left of the overlay
        "settings.device.textbox.x.offset", new Integer(55)
        }, {
        // top padding of the textbox
        "settings.device.textbox.y.buffer", new Integer(6)
        }, {
        // height of the textbox offset from the top of the overlay
        "settings.device.textbox.y.offset", new Integer(30)
        }, {
        // offset of overlay in y coordinate
        "settings.device.y.offset", new Integer(30)
        }, {
        // offset of header title in y coordinate
        "settings.device.title.y.offset", new Integer(30)
        }, {
        // max number of characters user can enter
        "settings.device.max.chars", new Integer(50)
        }, {
        // save button label
        "settings.device.save.button.label", "sauvegarder"
        }, {
        // draw color for text field
        "settings.device.textbox.font.draw.color", Colors.f
        }, {
        // draw color for text
        "settings.device.name.overlay.font.draw.color", Colors.f
        }, {
        // header text
        "settings.deregistration.header", "Désenregistrer votre Kindle"
        }, {
        // body text
        "settings.deregistration.body", "Votre Kindle va être désenregistré de votre compte Amazon et de nombreuses fonctions seront inactives. Après le désenregistrement, vous pourrez enregistrer votre appareil sur un autre compte Amazon."
        }, {
        // pushbutton string
        "settings.deregistration.button.text", "désenregistrer"
        }, {
        // Wireless Provider Switch strings
        "switch.wireless.provider.overlay.label", "Switching Wireless Providers"
        }, {
        "switch.wireless.provider.overlay.body", "Your current provider is {0}.\nYour Kindle will lose its connection during this process. " + "Manually switching wireless providers may take serveral minutes to complete, and your Kindle may not successfully reconnect " + "to the Amazon Whispernet network. Do you wish to continue?"
        }, {
        // Time and Date CPs strings
        "set_time_and_date.content_panel.title.text", "Heure de l’appareil"
        }, {
        "set_time_and_date.content_panel.auto_sync.text", "set automatically"
        }, {
        "set_time_and_date.content_panel.title.font", FontProvider.getInstance().getFont(277)
        }, {
        "set_time_and_date.content_panel.seperators.font", FontProvider.getInstance().getFont(277)
        },
        //Space w/in date_field between months, days, and year, and, within time_field, separators
        {
        "set_time_and_date.content_panel.seperators.insets", new Insets(1, 2, 0, 2)
        },
        //Inset to account for layout manager and containers, before content/image of the date/time labels and buttons
        {
        "set_time_and_date.content_panel.content.insets", new Insets(9, 0, 10, 0)
        },
        //Spacing within each field
        {
        "set_time_and_date.content_panel.field.spacing", new Integer(2)
        },
        //Spacing between fields
        {
        "set_time_and_date.content_panel.field.wide.spacing", new Integer(12)
        },
        //Expected left margin
        {
        "set_time_and_date.content_panel.margin.left", new Integer(14)
        },
        //Expected right margin
        {
        "set_time_and_date.content_panel.margin.right", new Integer(45)
        },
        //expected bottom margin for each of the spinner buttons
        {
        "set_time_and_date.content_panel.margin.bottom", new Integer(5)
        },
        //set to TRUE if the AM/PM label should be lowercase; FALSE, uppercase
        {
        "set_time_and_date.content_panel.ampm.lowercase", new Boolean(true)
        }, {
        "set_time_and_date.content_panel.separator.day_and_year", ","
        }, {
        "set_time_and_date.content_panel.auto_sync.label.offset.y", new Integer(9)
        }, {
        "set_time_and_date.content_panel.auto_sync.spacing", new Integer(10)
        }, {
        "set_time_and_date.content_panel.draw.color", Colors.f
        }, {
        "set_time_and_date.content_panel.string.for.spinner.content.width", "00"
        }, {
        "time.date.change.warning.overlay.message", "Vous êtes sur le point de modifier la date de plus d’un jour sur votre Kindle. Une date incorrecte peut empêcher votre Kindle de fonctionner correctement. Voulez-vous continuer ?"
        }, {
        "settings.pause.sound", ", "
        }, {
        "settings.longpause.sound", ". "
        }, {
        "selectdict.view.sound", "select dictionary"
        }, {
        "settings.registration.body", "An Amazon account is required to register your Kindle. If you do not have an account, go to www.amazon.com/sign-in to create one. For UK customers, go to www.amazon.co.uk/sign-in.\n\nBy registering your Kindle, you agree to the Kindle License Agreement and Terms of Use, which can be found in the Appendix of the Kindle User's Guide.\n\nEnter the e-mail address and password associated with your Amazon account. To enter \"@\" symbol, press the \"SYM\" key."
        }, {
        "settings.language.header", "Langue de l’appareil"
        }, {
        "settings.language.body", "Définissez la langue pour votre Kindle."
        }, {
        "settings.language.cursor", "définir"
        }, {
        "settings.dictionaries.header", "Dictionnaires"
        }, {
        "settings.dictionaries.body", "Sélectionnez les dictionnaires par défaut pour votre Kindle."
        }, {
        "settings.dictionaries.cursor", "modifier"
        }, {
        "settings.flashing.page.turn.enable.cursor", "activer"
        }, {
        "settings.flashing.page.turn.disable.cursor", "désactiver"
        }, {
        "settings.flashing.page.turn.header", "Actualisation de la page"
        }, {
        "settings.flashing.page.turn.body", "Actualisez l’affichage E Ink chaque fois qu’une page est tournée."
        }, {
        "settings.airplane.page.turn.enable.cursor", "activer"
        }, {
        "settings.airplane.page.turn.disable.cursor", "désactiver"
        }, {
        "settings.airplane.page.turn.header", "Mode avion"
        }, {
        "settings.airplane.body.when.on", "Désactivez le mode avion pour activer la connexion sans fil."
        }, {
        "settings.airplane.body.when.off", "Activez le mode avion pour désactiver la connexion sans fil."
        }
    };
}
