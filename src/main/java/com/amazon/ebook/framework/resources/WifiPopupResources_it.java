/*
 * Supplies the Italian Wi-Fi popup values to ListResourceBundle through one static table that
 * getContents returns. The values come in several types: Integer pixel sizes and margins, plain
 * Strings, strings with {n} placeholders, fonts from the FontProvider singleton, and colors from
 * Colors. Each font and color is fetched once, when the class initializes, so
 * FontProvider.getInstance() must already work by the first lookup of this bundle. Every later
 * lookup then shares those same objects. Callers must cast each value to the type stored under its
 * key.
 */
package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Italian strings, fonts and layout values for the Wi-Fi network popup. Its dim.*, margin.* and
 * font.* keys are resolved within this bundle's own name. The same key names in
 * WifiStaticNetworkResources_it are therefore separate entries that can differ.
 */
public class WifiPopupResources_it extends ListResourceBundle {

    /**
     * The portrait frame is 550 by 624 with its corner at (25, 88), while the landscape keys give
     * only a height of 496 and a corner at (125, 48). Both overlay width keys hold 538, which is
     * 12 less than the 550 frame width. message.pageNumber fills {0} and {1}, so 2 and 5 give
     * "Pagina 2 di 5", and message.enterPassword and message.unableToConnect each insert one
     * argument. Error texts cover 101 to 113 without 108, and 201 to 207. Codes 104 and 105 share
     * one text, and each 1xx text ends in a newline.
     */
    static final Object contents[][] = {
        {"dim.width", Integer.valueOf(550)},
        {"dim.height", Integer.valueOf(624)},
        {"dim.x", Integer.valueOf(25)},
        {"dim.y", Integer.valueOf(88)},
        {"dim.landscape.height", Integer.valueOf(496)},
        {"dim.landscape.x", Integer.valueOf(125)},
        {"dim.landscape.y", Integer.valueOf(48)},
        {"dim.net.height", Integer.valueOf(64)},
        {"dim.net.effectiveHeight", Integer.valueOf(36)},
        {"dim.overlay.width", Integer.valueOf(538)},
        {"action.item.cursor.height", Integer.valueOf(4)},
        {"margin.left", Integer.valueOf(20)},
        {"margin.right", Integer.valueOf(22)},
        {"margin.top", Integer.valueOf(36)},
        {"margin.body.top", Integer.valueOf(80)},
        {"margin.line.top", Integer.valueOf(10)},
        {"margin.lock", Integer.valueOf(23)},
        {"margin.name", Integer.valueOf(60)},
        {"margin.requireWifiText", Integer.valueOf(13)},
        {"margin.landscape.newNetworkPromptBottomMargin", Integer.valueOf(145)},
        {"margin.landscape.PasswordPromptBottomMargin", Integer.valueOf(205)},
        {"margin.landscape.wpsPasswordPromptBottomMargin", Integer.valueOf(80)},
        {"margin.landscape.wpsPasswordPromptBottom", Integer.valueOf(40)},
        {"text.connect", "connetti"},
        {"text.disconnect", "ignora"},
        {"text.connecting", "connessione in corso..."},
        {"text.newNetwork", "immetti un\u2019altra rete Wi-Fi"},
        {"text.rescanning", "ricerca in corso..."},
        {"text.rescanLink", "riesegui ricerca"},
        {"text.secureNetwork.accessible", "sicuro"},
        {"text.openNetwork.accessible", "apri"},
        {"text.connectionRequired", "\u00C8 necessaria una connessione Wi-Fi per completare questa operazione. Connettersi a una rete Wi-Fi o riprovare pi\u00F9 tardi."},
        {"text.button.advanced", "avanzate"},
        {"message.enterPassword", "Inserisci password Wi-Fi per {0}:"},
        {"message.hidePassword", "nascondi"},
        {"message.showPassword", "mostra"},
        {"message.password", "Password:"},
        //Leave trailing new line
        {"message.unableToConnectHeader", "Impossibile stabilire la connessione\nalla rete Wi-Fi\n\n"},
        {"message.unableToConnect", "Il Kindle non \u00E8 in grado di stabilire la connessione alla rete Wi-Fi \"{0}\". "},
        {"message.manuallyEnterSettingsUnsecure", "Riprovare o configurare la rete manualmente?"},
        {"message.manuallyEnterSettingsSecure", "Immettere nuovamente la password o configurare manualmente la rete?"},
        {"message.availableNetworks", "Reti Wi-Fi : {0}"},
        {"message.pageNumber", "Pagina {0} di {1}"},
        {"font.title", FontProvider.getInstance().getFontWithFlags(277, true, true)},
        {"font.wifiRequiredText", FontProvider.getInstance().getFont(19)},
        {"font.networkName", FontProvider.getInstance().getFontWithFlags(277, true, true)},
        {"font.action", FontProvider.getInstance().getFontWithFlags(273, true, true)},
        {"font.newNetworkLinkFont", FontProvider.getInstance().getFontWithFlags(273, true, true)},
        {"font.hidePassword", FontProvider.getInstance().getFontWithFlags(17, true, true)},
        {"font.action.connecting", FontProvider.getInstance().getFontWithFlags(785, true, true)},
        {"font.pageNumber", FontProvider.getInstance().getFont(17)},
        {"color.connecting", Colors.l},
        {"enter.new.wifi.network.overlay.header", "Inserisci un\u2019altra rete Wi-Fi"},
        {"enter.new.wifi.network.overlay.ssid.label", "Nome rete:"},
        {"enter.new.wifi.network.overlay.password.label", "Password:"},
        {"enter.new.wifi.network.overlay.left.margin", Integer.valueOf(20)},
        {"enter.new.wifi.network.overlay.right.margin", Integer.valueOf(20)},
        {"enter.new.wifi.network.overlay.top.margin", Integer.valueOf(20)},
        {"enter.new.wifi.network.overlay.line.spacing", Integer.valueOf(20)},
        {"enter.new.wifi.network.overlay.height", Integer.valueOf(150)},
        {"enter.new.wifi.network.label.font", FontProvider.getInstance().getFont(275)},
        {"enter.new.wifi.network.header.font", FontProvider.getInstance().getFont(277)},
        {"enter.new.wifi.network.field.font", FontProvider.getInstance().getFont(275)},
        {"text.field.y.offset.from.lable.y", Integer.valueOf(5)},
        {"button.enter.network.info.text", "configura rete"},
        {"button.enter.password.again.text", "riprova"},
        {"button.enter.try.again.text", "riprova"},
        {"captive.title", "Registrazione necessaria"},
        {"captive.msg", "Per eseguire la connessione alla rete Wi-Fi, \u00E8 necessario effettuare la registrazione prima di accedere a Internet.\n\nPassare al Web Browser per effettuare la registrazione?"},
        {"captive.button.text", "vai al browser"},
        {"new.network.widget.action.overlay.width", Integer.valueOf(538)},
        {"text.error.101", "La password inserita \u00E8 errata o non valida.\n"},
        {"text.error.102", "Nessun profilo Wi-Fi configurato per questa rete.\n"},
        {"text.error.103", "Connessione alla rete Wi-Fi non riuscita.\n"},
        {"text.error.104", "Connessione Wi-Fi attualmente non disponibile. Se il problema persiste, riavviare il dispositivo.\n"},
        {"text.error.105", "Connessione Wi-Fi attualmente non disponibile. Se il problema persiste, riavviare il dispositivo.\n"},
        {"text.error.106", "Connessione alla rete locale non riuscita.\n"},
        {"text.error.107", "Connessione a Internet non riuscita.\n"},
        {"text.error.109", "Connessione a WPS non riuscita.\n"},
        {"text.error.110", "Connessione a WPS non riuscita. Inserire nuovamente la password.\n"},
        {"text.error.111", "Configurazione non valida.\n"},
        {"text.error.112", "Il tipo di sicurezza inserito non corrisponde al tipo di sicurezza della rete Wi-Fi con la quale stai tentando di connetterti.\n"},
        {"text.error.113", "L\u2019access point ha rifiutato la richiesta di connessione. Potrebbe essere attivo il filtro MAC.\n"},
        {"text.error.201", "Nome della rete Wi-Fi troppo lungo.\n"},
        {"text.error.202", "La password immessa \u00E8 errata o non valida.\n"},
        {"text.error.203", "Le reti Wi-Fi aziendali non sono supportate da Kindle. Prova a connetterti a un\u2019altra rete. Se non riesci a connettere il tuo Kindle alla rete Wi-Fi, visita la pagina www.ereader-help.example/support\n per ricevere assistenza."},
        {"text.error.204", "La password inserita eccede il numero di caratteri consentiti dalla rete Wi-Fi. Prova a reinserirla. Se non riesci a connettere il tuo Kindle alla rete Wi-Fi, visita la pagina www.ereader-help.example/support\n per ricevere assistenza."},
        {"text.error.205", "Uno o pi\u00F9 caratteri mancanti nella password inserita. Prova a reinserire la password. Se non riesci a connettere il tuo Kindle alla rete Wi-Fi, visita la pagina www.ereader-help.example/support\n per ricevere assistenza. "},
        {"text.error.206", "Il tipo di protezione inserito non concide con quello della rete Wi-Fi alla quale stai cercando di connetterti. Se non riesci a connettere il tuo Kindle alla rete Wi-Fi, visita la pagina www.ereader-help.example/support\n per ricevere assistenza."},
        {"text.error.207", "Le reti Wi-Fi P2P non sono supportate dal Kindle. Prova a connetterti a un\u2019altra rete. Visita la pagina www.ereader-help.example/support\n per sapere quali reti Wi-Fi sono supportate."},
        {"text.msg.unsupportedNetwork", "Rete Wi-Fi non supportata\n\nLe reti Wi-Fi peer-to-peer o aziendali non sono supportate. Provare a connettersi a un\u2019altra rete."},
        {"text.msg.managewifi.disabled.message", "Questo Kindle \u00E8 un dispositivo gestito e non \u00E8 possibile modificare le impostazioni del Wi-Fi. Contatta l\u2019amministratore di sistema per eventuali chiarimenti."},
        {"wps.footer.spacing", Integer.valueOf(20)},
        {"wps.footer.additionalSpacing", Integer.valueOf(15)},
        {"wps.font.footer", FontProvider.getInstance().getFont(18)},
        {"wps.message.connection", "Puoi anche eseguire la connessione senza inserire una password. Premere innanzitutto il pulsante WPS sul router, quindi selezionare il pulsante di configurazione WPS in alto."},
        {"wps.footer.bg.color", Colors.K},
        {"wps.footer.fg.color", Colors.f},
    };

    /**
     * Returns the static array. ListResourceBundle builds its lookup table from it on first use.
     */
    public Object[][] getContents() {
        // The field itself is returned, not a copy, so every lookup sees the fonts and colors made
        // when the class was initialized.
        return contents;
    }
}
