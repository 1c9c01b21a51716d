/*
 * Supplies Portuguese text for messages shown when a device-management policy or a child profile
 * blocks an action. Each action has a key under device.policy.action and a twin key under
 * freetime.device.policy.action, which adds that the action is blocked for child profiles.
 * action.defaultmessage.disabled and freetime.action.defaultmessage.disabled give generic wording
 * for either group. The two template entries carry {0} and {1} placeholders for the caller to
 * fill. The static initializer builds the table once, and getContents hands it to
 * ListResourceBundle, which reads it on first lookup.
 */
package com.amazon.kindle.util.devicecontrols.resources;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class from the _pt suffix when the requested locale's
 * language is Portuguese. Keys not found here are looked up in the parent bundle that
 * ResourceBundle links in, so a missing translation falls back rather than failing the lookup.
 */
public class DevicePolicyResources_pt extends ListResourceBundle {

    /**
     * Each row must hold exactly two elements: a String key, then its value. ListResourceBundle
     * casts element zero to String, so any other key type fails on first lookup. Keys must match
     * the ones callers ask for, character for character, or lookups fall through to the parent
     * bundle.
     */
    private static final Object[][] CONTENTS;

    static {
        // When adding a blockable action, add both its device.policy.action key and its freetime
        // twin so that both groups can show a specific message. Keep {0} and {1} in the template
        // strings, because the filled-in text is placed there.
        CONTENTS = new Object[][] {
            {"device.policy.disabled.message.template", "Dispositivo gerenciado. {0} Contato: {1}."},
            {"parental.disabled.message.template", "O Controle dos pais está ativado em seu Kindle. {0}"},
            {"device.policy.action.kindlestore.disabled", "A loja está bloqueada."},
            {"device.policy.action.settingsmenu.disabled", "O menu de configurações está bloqueado."},
            {"device.policy.action.experimentalmenu.disabled", "O menu do navegador experimental está bloqueado."},
            {"device.policy.action.activecontent.disabled", "O Active Content está bloqueado."},
            {"device.policy.action.experimental.browser.disabled", "O navegador da Web experimental está bloqueado."},
            {"device.policy.action.experimental.mp3player.disabled", "O MP3 player está bloqueado."},
            {"device.policy.action.archiveditems.disabled", "O acesso à nuvem está bloqueado."},
            {"device.policy.action.settings.deregistration.disabled", "O cancelamento de registro está bloqueado."},
            {"device.policy.action.settings.editdevicename.disabled", "A personalização de nome de dispositivo está bloqueada."},
            {"device.policy.action.settings.wifisettings.disabled", "As configurações de wifi estão bloqueadas."},
            {"device.policy.action.settings.turnoffpassword.disabled", "A desativação de senha está bloqueada."},
            {"device.policy.action.settings.editpassword.disabled", "A edição de senha está bloqueada."},
            {"device.policy.action.settings.turnonpassword.disabled", "A configuração de senha está bloqueada."},
            {"device.policy.action.settings.managesocialnetworks.disabled", "A configuração de redes sociais está bloqueada."},
            {"device.policy.action.settings.togglepopularhighlights.disabled", "A configuração de destaques populares está bloqueada."},
            {"device.policy.action.settings.togglepublicnotes.disabled", "A configuração de notas públicas está bloqueada."},
            {"device.policy.action.settings.toggleannotationsbackup.disabled", "A configuração de back-up de anotações está bloqueada."},
            {"device.policy.action.settings.editpersonalinfo.disabled", "As informações pessoais estão bloqueadas."},
            {"device.policy.action.settings.menu.factoryrestore.disabled", "Recurso de redefinir dispositivo bloqueado."},
            {"device.policy.action.settings.changelanguage.disabled", "A configuração de idioma de dispositivo está bloqueada."},
            {"device.policy.action.togglewireless.disabled", "O modo avião está bloqueado."},
            {"device.policy.action.settings.changeprimarydictionary.disabled", "As alterações no dicionário estão bloqueadas."},
            {"action.defaultmessage.disabled", "Esta ação está bloqueada."},
            {"freetime.device.policy.action.kindlestore.disabled", "A loja está bloqueada para perfis infantis."},
            {"freetime.device.policy.action.settingsmenu.disabled", "O menu de configurações está bloqueado para perfis infantis."},
            {"freetime.device.policy.action.experimentalmenu.disabled", "O menu do Experimental está bloqueado para perfis infantis."},
            {"freetime.device.policy.action.activecontent.disabled", "O Active Content está bloqueado para perfis infantis."},
            {"freetime.device.policy.action.experimental.browser.disabled", "O navegador da Web experimental está bloqueado para perfis infantis."},
            {"freetime.device.policy.action.experimental.mp3player.disabled", "O MP3 player está bloqueado para perfis infantis."},
            {"freetime.device.policy.action.archiveditems.disabled", "O acesso à nuvem está bloqueado para perfis infantis."},
            {"freetime.device.policy.action.settings.deregistration.disabled", "O cancelamento do registro está bloqueado para perfis infantis."},
            {"freetime.device.policy.action.settings.editdevicename.disabled", "A personalização do nome do dispositivo está bloqueada para perfis infantis."},
            {"freetime.device.policy.action.settings.wifisettings.disabled", "A configuração de wifi está bloqueada para perfis infantis."},
            {"freetime.device.policy.action.settings.turnoffpassword.disabled", "A desativação de senha está bloqueada para perfis infantis."},
            {"freetime.device.policy.action.settings.editpassword.disabled", "A edição de senha está bloqueada para perfis infantis."},
            {"freetime.device.policy.action.settings.turnonpassword.disabled", "A configuração de senha está bloqueada para perfis infantis."},
            {"freetime.device.policy.action.settings.managesocialnetworks.disabled", "A configuração de redes sociais está bloqueada para perfis infantis."},
            {"freetime.device.policy.action.settings.togglepopularhighlights.disabled", "A configuração de destaques populares está bloqueada para perfis infantis."},
            {"freetime.device.policy.action.settings.togglepublicnotes.disabled", "A configuração de notas públicas está bloqueada para perfis infantis."},
            {"freetime.device.policy.action.settings.toggleannotationsbackup.disabled", "A configuração de back-up de anotações está bloqueada para perfis infantis."},
            {"freetime.device.policy.action.settings.editpersonalinfo.disabled", "As informações pessoais estão bloqueadas para perfis infantis."},
            {"freetime.device.policy.action.settings.menu.factoryrestore.disabled", "A opção Redefinir dispositivo está bloqueada para perfis infantis."},
            {"freetime.device.policy.action.settings.changelanguage.disabled", "A configuração do idioma do dispositivo está bloqueada para perfis infantis."},
            {"freetime.device.policy.action.togglewireless.disabled", "O modo avião está bloqueado para perfis infantis."},
            {"freetime.device.policy.action.settings.changeprimarydictionary.disabled", "As alterações no dicionário estão bloqueadas para perfis infantis."},
            {"freetime.action.defaultmessage.disabled", "Esta ação está bloqueada para perfis infantis."},
            {"device.policy.action.defaultcontactperson", "Seu administrador de sistema"},
        };
    }

    /**
     * ListResourceBundle calls this the first time a key is requested and copies the rows into its
     * own lookup map. A null key or value in any row raises NullPointerException at that point. If
     * a key appears twice, the later row replaces the earlier one in the map.
     */
    public Object[][] getContents() {
        // The same array object is returned on every call, and the bundle keeps its own map built
        // from it.
        return CONTENTS;
    }
}
