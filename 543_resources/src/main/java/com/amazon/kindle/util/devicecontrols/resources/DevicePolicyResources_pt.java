/*
 * Supplies Portuguese display strings for device-policy and parental-control messages through the
 * standard ResourceBundle mechanism, mapping fixed string keys to localized text.
 * ResourceBundle.getBundle picks this class for a Portuguese locale. The ListResourceBundle base
 * class reads the key/value table from getContents once, then answers getString lookups from that
 * cached map. Template entries carry indexed {0} and {1} placeholders in MessageFormat style. The
 * bundle returns these patterns unformatted, so any substitution happens in the code that reads
 * them. Keys absent here resolve through whatever parent bundle chain getBundle sets up.
 */
package com.amazon.kindle.util.devicecontrols.resources;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by the _pt language suffix on the base name
 * DevicePolicyResources, so renaming the class or moving it out of this package breaks lookup for
 * Portuguese locales. getBundle instantiates the class reflectively, which needs the public
 * no-argument constructor that Java supplies implicitly here.
 */
public class DevicePolicyResources_pt extends ListResourceBundle
{

    /**
     * ListResourceBundle calls this lazily on the first lookup and copies each pair into an
     * internal map. A row with a null key or value fails with NullPointerException at that point.
     * If a key appeared twice, the later row would overwrite the earlier one.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself, not a copy. ListResourceBundle only reads it,
        // but any other caller that changed the returned rows would alter what later loads of this
        // bundle see.
        return CONTENTS;
    }

    private static final Object[][] CONTENTS =   {
            {"device.policy.disabled.message.template", "Dispositivo gerenciado. {0} Contato: {1}."},
            {"parental.disabled.message.template", "O Controle dos pais est\u00E1 ativado em seu Kindle. {0}"},
            {"device.policy.action.kindlestore.disabled", "A Loja est\u00E1 bloqueada."},
            {"device.policy.action.settingsmenu.disabled", "O menu de configura\u00E7\u00F5es est\u00E1 bloqueado."},
            {"device.policy.action.experimentalmenu.disabled", "O menu do navegador experimental est\u00E1 bloqueado."},
            {"device.policy.action.activecontent.disabled", "O Active Content est\u00E1 bloqueado."},
            {"device.policy.action.experimental.browser.disabled", "O navegador da Web experimental est\u00E1 bloqueado."},
            {"device.policy.action.experimental.mp3player.disabled", "O MP3 player est\u00E1 bloqueado."},
            {"device.policy.action.archiveditems.disabled", "O acesso \u00E0 nuvem est\u00E1 bloqueado"},
            {"device.policy.action.settings.deregistration.disabled", "O cancelamento de registro est\u00E1 bloqueado."},
            {"device.policy.action.settings.editdevicename.disabled", "A personaliza\u00E7\u00E3o de nome de dispositivo est\u00E1 bloqueada."},
            {"device.policy.action.settings.wifisettings.disabled", "As configura\u00E7\u00F5es de wifi est\u00E3o bloqueadas."},
            {"device.policy.action.settings.turnoffpassword.disabled", "A desativa\u00E7\u00E3o de senha est\u00E1 bloqueada."},
            {"device.policy.action.settings.editpassword.disabled", "A edi\u00E7\u00E3o de senha est\u00E1 bloqueada."},
            {"device.policy.action.settings.turnonpassword.disabled", "A configura\u00E7\u00E3o de senha est\u00E1 bloqueada."},
            {"device.policy.action.settings.managesocialnetworks.disabled", "A configura\u00E7\u00E3o de redes sociais est\u00E1 bloqueada."},
            {"device.policy.action.settings.togglepopularhighlights.disabled", "A configura\u00E7\u00E3o de destaques populares est\u00E1 bloqueada."},
            {"device.policy.action.settings.togglepublicnotes.disabled", "A configura\u00E7\u00E3o de notas p\u00FAblicas est\u00E1 bloqueada."},
            {"device.policy.action.settings.toggleannotationsbackup.disabled", "A configura\u00E7\u00E3o de back-up de anota\u00E7\u00F5es est\u00E1 bloqueada."},
            {"device.policy.action.settings.editpersonalinfo.disabled", "As informa\u00E7\u00F5es pessoais est\u00E3o bloqueadas."},
            {"device.policy.action.settings.menu.factoryrestore.disabled", "Recurso de redefinir dispositivo bloqueado."},
            {"device.policy.action.settings.changelanguage.disabled", "A configura\u00E7\u00E3o de idioma de dispositivo est\u00E1 bloqueada."},
            {"device.policy.action.togglewireless.disabled", "O modo avi\u00E3o est\u00E1 bloqueado."},
            {"device.policy.action.settings.changeprimarydictionary.disabled", "As altera\u00E7\u00F5es no dicion\u00E1rio est\u00E3o bloqueadas."},
            {"action.defaultmessage.disabled", "Esta a\u00E7\u00E3o est\u00E1 bloqueada."},

            {"freetime.device.policy.action.kindlestore.disabled", "A Loja est\u00E1 bloqueada para perfis de crian\u00E7a."},
            {"freetime.device.policy.action.settingsmenu.disabled", "O menu de configura\u00E7\u00F5es est\u00E1 bloqueado para perfis de crian\u00E7a."},
            {"freetime.device.policy.action.experimentalmenu.disabled", "O menu do Experimental est\u00E1 bloqueado para perfis de crian\u00E7a."},
            {"freetime.device.policy.action.activecontent.disabled", "O Active Content est\u00E1 bloqueado para perfis de crian\u00E7a."},
            {"freetime.device.policy.action.experimental.browser.disabled", "O navegador da Web experimental est\u00E1 bloqueado para perfis de crian\u00E7a."},
            {"freetime.device.policy.action.experimental.mp3player.disabled", "O MP3 player est\u00E1 bloqueado para perfis de crian\u00E7a."},
            {"freetime.device.policy.action.archiveditems.disabled", "O acesso \u00E0 nuvem est\u00E1 bloqueado para perfis de crian\u00E7a."},
            {"freetime.device.policy.action.settings.deregistration.disabled", "O cancelamento do registro est\u00E1 bloqueado para perfis de crian\u00E7a."},
            {"freetime.device.policy.action.settings.editdevicename.disabled", "A personaliza\u00E7\u00E3o do nome do dispositivo est\u00E1 bloqueada para perfis de crian\u00E7a."},
            {"freetime.device.policy.action.settings.wifisettings.disabled", "A configura\u00E7\u00E3o de wifi est\u00E1 bloqueada para perfis de crian\u00E7a."},
            {"freetime.device.policy.action.settings.turnoffpassword.disabled", "A desativa\u00E7\u00E3o de senha est\u00E1 bloqueada para perfis de crian\u00E7a."},
            {"freetime.device.policy.action.settings.editpassword.disabled", "A edi\u00E7\u00E3o de senha est\u00E1 bloqueada para perfis de crian\u00E7a."},
            {"freetime.device.policy.action.settings.turnonpassword.disabled", "A configura\u00E7\u00E3o de senha est\u00E1 bloqueada para perfis de crian\u00E7a."},
            {"freetime.device.policy.action.settings.managesocialnetworks.disabled", "A configura\u00E7\u00E3o de redes sociais est\u00E1 bloqueada para perfis de crian\u00E7a."},
            {"freetime.device.policy.action.settings.togglepopularhighlights.disabled", "A configura\u00E7\u00E3o de destaques populares est\u00E1 bloqueada para perfis de crian\u00E7a."},
            {"freetime.device.policy.action.settings.togglepublicnotes.disabled", "A configura\u00E7\u00E3o de notas p\u00FAblicas est\u00E1 bloqueada para perfis de crian\u00E7a."},
            {"freetime.device.policy.action.settings.toggleannotationsbackup.disabled", "A configura\u00E7\u00E3o de back-up de anota\u00E7\u00F5es est\u00E1 bloqueada para perfis de crian\u00E7a."},
            {"freetime.device.policy.action.settings.editpersonalinfo.disabled", "As informa\u00E7\u00F5es pessoais est\u00E3o bloqueadas para perfis de crian\u00E7a."},
            {"freetime.device.policy.action.settings.menu.factoryrestore.disabled", "A op\u00E7\u00E3o Redefinir dispositivo est\u00E1 bloqueada para perfis de crian\u00E7a."},
            {"freetime.device.policy.action.settings.changelanguage.disabled", "A configura\u00E7\u00E3o do idioma do dispositivo est\u00E1 bloqueada para perfis de crian\u00E7a."},
            {"freetime.device.policy.action.togglewireless.disabled", "O modo avi\u00E3o est\u00E1 bloqueado para perfis de crian\u00E7a."},
            {"freetime.device.policy.action.settings.changeprimarydictionary.disabled", "As altera\u00E7\u00F5es no dicion\u00E1rio est\u00E3o bloqueadas para perfis de crian\u00E7a."},
            {"freetime.action.defaultmessage.disabled", "Esta a\u00E7\u00E3o est\u00E1 bloqueada para perfis de crian\u00E7a."},

            {"device.policy.action.defaultcontactperson", "Seu administrador de sistema"},
            {"freetime.disabled.message.template", "Os controles do FreeTime est\u00E3o ativados em seu Kindle. {0}"}
    };

}
