/*
 * Supplies the Portuguese values for a Wi-Fi popup: its box dimensions and margins, button and
 * prompt texts, numbered error messages, fonts and colors. getContents hands ListResourceBundle
 * the static contents array, from which the bundle builds its key lookup. Every font value is
 * fetched from FontProvider's singleton when the class initializes, so FontProvider must be ready
 * before this bundle is first loaded. Values are Integer, String, font objects and color fields
 * from Colors, so callers must cast each lookup to the type its key holds.
 */
package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Resource bundle for strings, etc for WifiPopup
 */
public class WifiPopupResources_pt extends ListResourceBundle {
    /**
     * Overrides method in ListResourceBundle.
     * 
     * @return A two dimensional array of Objects containing the key/value pairs for this locale.
     */
    public Object[][] getContents() {
        // Returns the shared static array. ListResourceBundle throws NullPointerException for a
        // null key or value when it builds its map from this array.
        return contents;
    }

    /**
     * The portrait box spans x 25 to 575 (25 + 550) and y 88 to 712 (88 + 624). The landscape box
     * starts at x 125 and y 48 and is 496 tall, so it ends at y 544. dim.overlay.width and
     * new.network.widget.action.overlay.width both hold 538, so changing one leaves the other as
     * it was. text.error.104 and 105 carry the same text, as do 101 and 202. No text.error.108 key
     * is present, so a lookup for it throws MissingResourceException unless a parent bundle
     * supplies the key.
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
        {"dim.net.height", new Integer(64)},
        {"dim.net.effectiveHeight", new Integer(36)},
        {"dim.overlay.width", new Integer(538)},

        //
        // General Stuff
        //
        {"action.item.cursor.height", new Integer(4)},

        {"margin.left", new Integer(20)},
        {"margin.right", new Integer(22)},
        {"margin.top", new Integer(36)},
        {"margin.body.top", new Integer(80)},
        {"margin.line.top", new Integer(10)},
        {"margin.lock", new Integer(23)},
        {"margin.name", new Integer(60)},
        {"margin.requireWifiText", new Integer(13)},

        {"margin.landscape.newNetworkPromptBottomMargin", new Integer(145)},
        {"margin.landscape.PasswordPromptBottomMargin", new Integer(205)},
        {"margin.landscape.wpsPasswordPromptBottomMargin", new Integer(80)},
        {"margin.landscape.wpsPasswordPromptBottom", new Integer(40)},

        {"text.connect", "conectar"},
        {"text.disconnect", "desconectar"},
        {"text.connecting", "conectando..."},
        {"text.newNetwork", "inserir outra rede Wi-Fi"},
        {"text.rescanning", "verificando..."},
        {"text.rescanLink", "verificar novamente"},
        {"text.secureNetwork.accessible", "seguro"},
        {"text.openNetwork.accessible", "abrir"},
        {"text.connectionRequired",
                "\u00c9 necess\u00e1ria uma conex\u00e3o Wi-Fi para concluir esta tarefa. Conecte-se a uma rede Wi-Fi ou tente novamente mais tarde."},
        {"text.button.advanced", "avan\u00e7ado"},

        {"message.enterPassword", "Insira uma senha Wi-Fi para {0}:"},
        {"message.hidePassword", "ocultar"},
        {"message.showPassword", "mostrar"},
        {"message.password", "Senha:"},

        {"message.unableToConnectHeader", "N\u00e3o \u00e9 poss\u00edvel se conectar \u00e0 rede Wi-Fi\n\n"},
        {"message.unableToConnect", "Seu Kindle n\u00e3o consegue conectar-se \u00e0 rede Wi-Fi \"{0}\". "},
        {"message.manuallyEnterSettingsUnsecure", "Deseja tentar novamente ou configurar esta rede manualmente?"},
        {"message.manuallyEnterSettingsSecure", "Deseja inserir a senha novamente ou configurar esta rede manualmente?"},

        {"message.availableNetworks", "Redes Wi-Fi : {0}"},
        {"message.pageNumber", "P\u00e1gina {0} de {1}"},

        //
        // Font settings
        // LOCALIZE THIS
        {"font.title", FontProvider.getInstance().getFontWithFlags(277, true, true)},
        {"font.wifiRequiredText", FontProvider.getInstance().getFont(19)},
        {"font.networkName", FontProvider.getInstance().getFontWithFlags(277, true, true)},
        {"font.action", FontProvider.getInstance().getFontWithFlags(273, true, true)},
        {"font.newNetworkLinkFont", FontProvider.getInstance().getFontWithFlags(273, true, true)},
        {"font.hidePassword", FontProvider.getInstance().getFontWithFlags(17, true, true)},
        {"font.action.connecting", FontProvider.getInstance().getFontWithFlags(785, true, true)},
        {"font.pageNumber", FontProvider.getInstance().getFont(17)},
        {"color.connecting", Colors.l},
        // END OF LOCALIZE THIS

        //
        // New wifi network overlay widget resource values.
        //
        {"enter.new.wifi.network.overlay.header", "Inserir outra rede Wi-Fi"},
        {"enter.new.wifi.network.overlay.ssid.label", "Nome da rede:"},
        {"enter.new.wifi.network.overlay.password.label", "Senha:"},

        {"enter.new.wifi.network.overlay.left.margin", new Integer(20)},
        {"enter.new.wifi.network.overlay.right.margin", new Integer(20)},
        {"enter.new.wifi.network.overlay.top.margin", new Integer(20)},

        // Vertical spacing between each baseline, top and bottom of each input row
        {"enter.new.wifi.network.overlay.line.spacing", new Integer(20)},
        {"enter.new.wifi.network.overlay.height", new Integer(150)},

        // text widget stuffs
        {"enter.new.wifi.network.label.font", FontProvider.getInstance().getFont(275)},
        {"enter.new.wifi.network.header.font", FontProvider.getInstance().getFont(277)},
        {"enter.new.wifi.network.field.font", FontProvider.getInstance().getFont(275)},

        {"text.field.y.offset.from.lable.y", new Integer(5)},

        // Buttons stuffs
        {"button.enter.network.info.text", "configurar"},
        {"button.enter.password.again.text", "inserir senha novamente"},
        {"button.enter.try.again.text", "tentar novamente"},

        // Captive portal messages
        {"captive.title", "Registro necess\u00e1rio"},
        {"captive.msg",
                "A rede Wi-Fi a que voc\u00ea est\u00e1 se conectando exige um registro antes de acessar a Internet.\n\nDeseja ir para o navegador da web para se registrar?"},
        {"captive.button.text", "ir para o navegador"},
        {"new.network.widget.action.overlay.width", new Integer(538)},

// @formatter:on

        // error messages
        {"text.error.101", "A senha inserida est\u00e1 incorreta ou \u00e9 inv\u00e1lida.\n"},
        {"text.error.102", "N\u00e3o h\u00e1 perfil Wi-Fi configurado para esta rede.\n"},
        {"text.error.103", "A conex\u00e3o \u00e0 rede Wi-Fi falhou.\n"},
        {"text.error.104",
                "A rede Wi-Fi n\u00e3o est\u00e1 dispon\u00edvel neste momento. Se o problema persistir, reinicie o dispositivo.\n"},
        {"text.error.105",
                "A rede Wi-Fi n\u00e3o est\u00e1 dispon\u00edvel neste momento. Se o problema persistir, reinicie o dispositivo.\n"},
        {"text.error.106", "A conex\u00e3o \u00e0 rede local falhou.\n"},
        {"text.error.107", "A conex\u00e3o \u00e0 Internet falhou.\n"},
        {"text.error.109", "Falha na conex\u00e3o com o WPS.\n"},
        {"text.error.110", "Falha na conex\u00e3o com o WPS. Tente inserir a senha novamente.\n"},
        {"text.error.111", "Configura\u00e7\u00e3o inv\u00e1lida.\n"},
        {"text.error.112",
                "O tipo de seguran\u00e7a inserido n\u00e3o corresponde ao tipo de seguran\u00e7a da rede Wi-Fi a que voc\u00ea est\u00e1 tentando se conectar.\n"},
        {"text.error.113",
                "Solicita\u00e7\u00e3o de conex\u00e3o rejeitada do ponto de acesso. O filtro de MAC deve estar ativo.\n"},

        {"text.error.201", "O nome da rede Wi-Fi \u00e9 muito longo.\n"},
        {"text.error.202", "A senha inserida est\u00e1 incorreta ou \u00e9 inv\u00e1lida.\n"},
        {"text.error.203",
                "N\u00e3o h\u00e1 suporte para redes Wi-Fi corporativas no Kindle. Tente conectar-se \u00e0 outra rede. Caso tenha problemas em conectar seu Kindle por Wi-fi, \u00e9 poss\u00edvel obter ajuda no endere\u00e7o www.kindle.com/support\n"},
        {"text.error.204",
                "A senha digitada n\u00e3o tem mais permiss\u00e3o na rede Wi-Fi. Tente digitar novamente a senha. Caso tenha problemas em conectar seu Kindle por Wi-fi, \u00e9 poss\u00edvel obter ajuda no endere\u00e7o www.kindle.com/support\n"},
        {"text.error.205",
                "Falta um ou mais caracteres na senha digitada. Tente digitar a senha novamente. Caso tenha problemas em conectar seu Kindle por Wi-fi, \u00e9 poss\u00edvel obter ajuda no endere\u00e7o www.kindle.com/support\n"},
        {"text.error.206",
                "O c\u00f3digo de seguran\u00e7a digitado n\u00e3o combina com \u00e0quela da rede Wi-Fi a qual voc\u00ea est\u00e1 tentando se conectar. Caso tenha problemas em conectar seu Kindle por Wi-fi, \u00e9 poss\u00edvel obter ajuda no endere\u00e7o www.kindle.com/support\n"},
        {"text.error.207",
                "N\u00e3o h\u00e1 suporte para redes peer-to-peer no Kindle. Tente conectar-se\u00e0 outra rede. Para informa\u00e7\u00f5es sobre suporte a redes Wi-Fi, acesse www.kindle.com/support\n"},

        {"text.msg.unsupportedNetwork",
                "Rede Wi-Fi sem suporte\n\nN\u00e3o h\u00e1 suporte para redes Wi-Fi empresariais ou de ponta-a-ponta. Tente conectar-se \u00e0 outra rede."},
        {"text.msg.managewifi.disabled.message",
                "Este Kindle \u00e9 um dispositivo gerenciado e n\u00e3o pode modificar configura\u00e7\u00f5es de Wi-Fi. Entre em contato com seu administrador caso tenha d\u00favidas."},

        {"wps.footer.spacing", new Integer(20)},
        {"wps.footer.additionalSpacing", new Integer(15)},
        {"wps.font.footer", FontProvider.getInstance().getFont(18)},
        {"wps.message.connection",
                "Voc\u00ea tamb\u00e9m pode se conectar sem inserir a senha. Primeiro, clique no bot\u00e3o WPS no roteador sem fio e selecione o bot\u00e3o de configura\u00e7\u00e3o do WPS acima."},

        {"wps.footer.bg.color", Colors.K},
        {"wps.footer.fg.color", Colors.f},


    };

}
