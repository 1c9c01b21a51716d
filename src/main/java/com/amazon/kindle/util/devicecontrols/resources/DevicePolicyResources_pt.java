/*
 * Supplies the Portuguese text for device-policy and parental-control messages as a
 * ListResourceBundle, so ResourceBundle.getBundle can pick it for a Portuguese locale by the _pt
 * suffix on the class name. Each entry pairs a lookup key with its translated string. The bundle
 * machinery calls getContents, reads the pairs, and serves them through getString or getObject.
 * The keys form a general device-policy set and a matching freetime-prefixed set worded for child
 * profiles. There are also three templates with numbered placeholders and a default contact name.
 */
package com.amazon.kindle.util.devicecontrols.resources;

import java.util.ListResourceBundle;

/**
 * The class name must stay the base name plus _pt, since ResourceBundle finds locale variants by
 * that suffix. A key missing here is looked up in the parent bundle instead, if the loading chain
 * supplies one.
 */
public class DevicePolicyResources_pt extends ListResourceBundle {

    /**
     * Each row is a two-element pair, key first and then value. ListResourceBundle loads the rows
     * into a map, so a repeated key keeps only its last value, and a null key or value raises
     * NullPointerException. Placeholders such as {0} and {1} use java.text.MessageFormat syntax,
     * where an apostrophe starts quoted text, so any single quote added to a template must be
     * doubled. For example, formatting the first template with "A Loja está bloqueada." and "TI"
     * gives "Dispositivo gerenciado. A Loja está bloqueada. Contato: TI." The trailing comma after
     * the last row is legal Java and adds no row.
     */
    private static final Object[][] CONTENTS = {
        {"device.policy.disabled.message.template", "Dispositivo gerenciado. {0} Contato: {1}."},
        {"parental.disabled.message.template", "O Controle dos pais está ativado em seu Kindle. {0}"},

        {"device.policy.action.kindlestore.disabled", "A Loja está bloqueada."},
        {"device.policy.action.settingsmenu.disabled", "O menu de configurações está bloqueado."},
        {"device.policy.action.experimentalmenu.disabled", "O menu do navegador experimental está bloqueado."},
        {"device.policy.action.activecontent.disabled", "O Active Content está bloqueado."},
        {"device.policy.action.experimental.browser.disabled", "O navegador da Web experimental está bloqueado."},
        {"device.policy.action.experimental.mp3player.disabled", "O MP3 player está bloqueado."},
        {"device.policy.action.archiveditems.disabled", "O acesso à nuvem está bloqueado"},
        {"device.policy.action.settings.deregistration.disabled", "O cancelamento de registro está bloqueado."},
        {"device.policy.action.settings.editdevicename.disabled", "A personalização de nome de dispositivo está bloqueada."},
        {"device.policy.action.settings.wifisettings.disabled", "As configurações de Wi-Fi estão bloqueadas."},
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
        {"device.policy.action.togglewireless.disabled", "O modo de avião está bloqueado."},
        {"device.policy.action.settings.changeprimarydictionary.disabled", "As alterações no dicionário estão bloqueadas."},
        {"action.defaultmessage.disabled", "Esta ação está bloqueada."},
        {"freetime.device.policy.action.kindlestore.disabled", "A Loja está bloqueada para perfis de criança."},
        {"freetime.device.policy.action.settingsmenu.disabled", "O menu de configurações está bloqueado para perfis de criança."},
        {"freetime.device.policy.action.experimentalmenu.disabled", "O menu do Experimental está bloqueado para perfis de criança."},
        {"freetime.device.policy.action.activecontent.disabled", "O Active Content está bloqueado para perfis de criança."},
        {"freetime.device.policy.action.experimental.browser.disabled", "O navegador da Web experimental está bloqueado para perfis de criança."},
        {"freetime.device.policy.action.experimental.mp3player.disabled", "O MP3 player está bloqueado para perfis de criança."},
        {"freetime.device.policy.action.archiveditems.disabled", "O acesso à nuvem está bloqueado para perfis de criança."},
        {"freetime.device.policy.action.settings.deregistration.disabled", "O cancelamento do registro está bloqueado para perfis de criança."},
        {"freetime.device.policy.action.settings.editdevicename.disabled", "A personalização do nome do dispositivo está bloqueada para perfis de criança."},
        {"freetime.device.policy.action.settings.wifisettings.disabled", "A configuração de Wi-Fi está bloqueada para perfis de criança."},
        {"freetime.device.policy.action.settings.turnoffpassword.disabled", "A desativação de senha está bloqueada para perfis de criança."},
        {"freetime.device.policy.action.settings.editpassword.disabled", "A edição de senha está bloqueada para perfis de criança."},
        {"freetime.device.policy.action.settings.turnonpassword.disabled", "A configuração de senha está bloqueada para perfis de criança."},
        {"freetime.device.policy.action.settings.managesocialnetworks.disabled", "A configuração de redes sociais está bloqueada para perfis de criança."},
        {"freetime.device.policy.action.settings.togglepopularhighlights.disabled", "A configuração de destaques populares está bloqueada para perfis de criança."},
        {"freetime.device.policy.action.settings.togglepublicnotes.disabled", "A configuração de notas públicas está bloqueada para perfis de criança."},
        {"freetime.device.policy.action.settings.toggleannotationsbackup.disabled", "A configuração de back-up de anotações está bloqueada para perfis de criança."},
        {"freetime.device.policy.action.settings.editpersonalinfo.disabled", "As informações pessoais estão bloqueadas para perfis de criança."},
        {"freetime.device.policy.action.settings.menu.factoryrestore.disabled", "A opção Redefinir dispositivo está bloqueada para perfis de criança."},
        {"freetime.device.policy.action.settings.changelanguage.disabled", "A configuração do idioma do dispositivo está bloqueada para perfis de criança."},
        {"freetime.device.policy.action.togglewireless.disabled", "O modo de avião está bloqueado para perfis de criança."},
        {"freetime.device.policy.action.settings.changeprimarydictionary.disabled", "As alterações no dicionário estão bloqueadas para perfis de criança."},
        {"freetime.action.defaultmessage.disabled", "Esta ação está bloqueada para perfis de criança."},
        {"device.policy.action.defaultcontactperson", "Seu administrador de sistema"},
        {"freetime.disabled.message.template", "Os controles do FreeTime estão ativados em seu Kindle. {0}"},
    };

    /**
     * ListResourceBundle calls this once, when the first lookup needs the contents, and keeps the
     * map it builds from them. Changes made to the array after that first lookup are therefore not
     * seen by the bundle.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself, not a copy. Every row must keep the key-first,
        // value-second order, or the map built from it will pair the wrong strings.
        return CONTENTS;
    }

}
