/*
 * Supplies Portuguese text for notices shown when an action is blocked by device management,
 * parental controls or FreeTime child profiles, as a table of string keys and messages.
 * ResourceBundle.getBundle finds this class for a Portuguese locale through the _pt suffix on the
 * bundle name, then calls getContents and builds its key lookup from the returned rows. Keys
 * missing here are looked up in the parent bundle in the locale chain, and getString throws
 * MissingResourceException if no bundle has them. The {0} and {1} markers in the template values
 * follow java.text.MessageFormat placeholder syntax and are left for the caller to fill.
 */
package com.amazon.kindle.util.devicecontrols.resources;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle does all lookup work, so this subclass only has to provide the key and value
 * rows; each value is a String, so getString can read any of them without a cast.
 */
public class DevicePolicyResources_pt extends ListResourceBundle
{
    /**
     * Each row is a two-element array of key then value, and ListResourceBundle requires neither
     * to be null. Every freetime.device.policy.action key matches a device.policy.action key with
     * the freetime. prefix added, and its message adds "para perfis de criança", so a new
     * blockable action needs a row in both groups. action.defaultmessage.disabled and its
     * freetime. twin give a generic message for actions without their own row. As a worked
     * example, filling device.policy.disabled.message.template through MessageFormat with the
     * kindlestore message as {0} and device.policy.action.defaultcontactperson as {1} gives
     * "Dispositivo gerenciado. A Loja está bloqueada. Contato: Seu administrador de sistema."
     */
    private static final Object[][] CONTENTS =
    {
         { "device.policy.disabled.message.template", "Dispositivo gerenciado. {0} Contato: {1}." },
         { "parental.disabled.message.template", "O Controle dos pais está ativado em seu Kindle. {0}" },
         { "device.policy.action.kindlestore.disabled",          "A Loja está bloqueada." },
         { "device.policy.action.settingsmenu.disabled",         "O menu de configurações está bloqueado." },
         { "device.policy.action.experimentalmenu.disabled",     "O menu do navegador experimental está bloqueado." },
         { "device.policy.action.activecontent.disabled",        "O Active Content está bloqueado." },
         { "device.policy.action.experimental.browser.disabled", "O navegador da Web experimental está bloqueado." },
         { "device.policy.action.experimental.mp3player.disabled","O MP3 player está bloqueado." },
         { "device.policy.action.archiveditems.disabled",        "O acesso à nuvem está bloqueado" },
         { "device.policy.action.settings.deregistration.disabled", "O cancelamento de registro está bloqueado." },
         { "device.policy.action.settings.editdevicename.disabled", "A personalização de nome de dispositivo está bloqueada." },
         { "device.policy.action.settings.wifisettings.disabled",   "As configurações de Wi-Fi estão bloqueadas." },
         { "device.policy.action.settings.turnoffpassword.disabled","A desativação de senha está bloqueada." },
         { "device.policy.action.settings.editpassword.disabled",   "A edição de senha está bloqueada." },
         { "device.policy.action.settings.turnonpassword.disabled", "A configuração de senha está bloqueada." },
         { "device.policy.action.settings.managesocialnetworks.disabled", "A configuração de redes sociais está bloqueada." },
         { "device.policy.action.settings.togglepopularhighlights.disabled", "A configuração de destaques populares está bloqueada." },
         { "device.policy.action.settings.togglepublicnotes.disabled", "A configuração de notas públicas está bloqueada." },
         { "device.policy.action.settings.toggleannotationsbackup.disabled", "A configuração de back-up de anotações está bloqueada." },
         { "device.policy.action.settings.editpersonalinfo.disabled", "As informações pessoais estão bloqueadas." },
         { "device.policy.action.settings.menu.factoryrestore.disabled", "Recurso de redefinir dispositivo bloqueado." },
         { "device.policy.action.settings.changelanguage.disabled", "A configuração de idioma de dispositivo está bloqueada." },
         { "device.policy.action.togglewireless.disabled", "O modo de avião está bloqueado." },
         { "device.policy.action.settings.changeprimarydictionary.disabled","As alterações no dicionário estão bloqueadas." },

         { "action.defaultmessage.disabled",    "Esta ação está bloqueada." },

         { "freetime.device.policy.action.kindlestore.disabled",          "A Loja está bloqueada para perfis de criança." },
         { "freetime.device.policy.action.settingsmenu.disabled",         "O menu de configurações está bloqueado para perfis de criança." },
         { "freetime.device.policy.action.experimentalmenu.disabled",         "O menu do Experimental está bloqueado para perfis de criança." },
         { "freetime.device.policy.action.activecontent.disabled",        "O Active Content está bloqueado para perfis de criança." },
         { "freetime.device.policy.action.experimental.browser.disabled", "O navegador da Web experimental está bloqueado para perfis de criança." },
         { "freetime.device.policy.action.experimental.mp3player.disabled","O MP3 player está bloqueado para perfis de criança." },
         { "freetime.device.policy.action.archiveditems.disabled",        "O acesso à nuvem está bloqueado para perfis de criança." },
         { "freetime.device.policy.action.settings.deregistration.disabled", "O cancelamento do registro está bloqueado para perfis de criança." },
         { "freetime.device.policy.action.settings.editdevicename.disabled", "A personalização do nome do dispositivo está bloqueada para perfis de criança." },
         { "freetime.device.policy.action.settings.wifisettings.disabled",   "A configuração de Wi-Fi está bloqueada para perfis de criança." },
         { "freetime.device.policy.action.settings.turnoffpassword.disabled","A desativação de senha está bloqueada para perfis de criança." },
         { "freetime.device.policy.action.settings.editpassword.disabled",   "A edição de senha está bloqueada para perfis de criança." },
         { "freetime.device.policy.action.settings.turnonpassword.disabled", "A configuração de senha está bloqueada para perfis de criança." },
         { "freetime.device.policy.action.settings.managesocialnetworks.disabled", "A configuração de redes sociais está bloqueada para perfis de criança." },
         { "freetime.device.policy.action.settings.togglepopularhighlights.disabled", "A configuração de destaques populares está bloqueada para perfis de criança." },
         { "freetime.device.policy.action.settings.togglepublicnotes.disabled", "A configuração de notas públicas está bloqueada para perfis de criança." },
         { "freetime.device.policy.action.settings.toggleannotationsbackup.disabled", "A configuração de back-up de anotações está bloqueada para perfis de criança." },
         { "freetime.device.policy.action.settings.editpersonalinfo.disabled", "As informações pessoais estão bloqueadas para perfis de criança." },
         { "freetime.device.policy.action.settings.menu.factoryrestore.disabled", "A opção Redefinir dispositivo está bloqueada para perfis de criança." },
         { "freetime.device.policy.action.settings.changelanguage.disabled", "A configuração do idioma do dispositivo está bloqueada para perfis de criança." },
         { "freetime.device.policy.action.togglewireless.disabled", "O modo de avião está bloqueado para perfis de criança." },
         { "freetime.device.policy.action.settings.changeprimarydictionary.disabled", "As alterações no dicionário estão bloqueadas para perfis de criança." },

         { "freetime.action.defaultmessage.disabled",       "Esta ação está bloqueada para perfis de criança." },

         { "device.policy.action.defaultcontactperson",  "Seu administrador de sistema" },
         { "freetime.disabled.message.template", "Os controles do FreeTime estão ativados em seu Kindle. {0}" },

    };

    /**
     * Called by ListResourceBundle when it builds its lookup table, not by application code
     * looking up strings, which goes through getString or getObject on the bundle.
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the static array itself rather than a copy, so every call hands out the same
        // rows, and a caller that writes into them changes the shared table.
        return CONTENTS;
    }
}
