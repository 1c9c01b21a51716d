/*
 * Supplies Portuguese text for messages shown when device-policy, parental or child-profile
 * controls block an action. Standard ResourceBundle lookup picks this class for a "pt" locale by
 * the "_pt" suffix on the base name, and any key absent here falls back to the parent bundle. The
 * table holds short "action blocked" sentences, a parallel set under a "freetime." prefix with
 * child-profile wording, a default contact name, and three templates with positional placeholders
 * that callers fill.
 */
package com.amazon.kindle.util.devicecontrols.resources;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents must be supplied; the base class builds its
 * key lookup from that array, and getString on a key not found here or in any parent throws
 * MissingResourceException.
 */
public class DevicePolicyResources_pt extends ListResourceBundle
{
  /**
   * Each row is a key and its value, and keys must stay unique. Every "freetime." key mirrors an
   * unprefixed key, so adding an action message means adding both forms, or one profile falls back
   * to the generic default or to the parent bundle. The {0} and {1} markers in the templates
   * follow MessageFormat syntax. For example, formatting the managed-device template with "A Loja
   * está bloqueada." and "Seu administrador de sistema" gives "Dispositivo gerenciado. A Loja está
   * bloqueada. Contato: Seu administrador de sistema." If a template is formatted that way, a
   * single quote added to it must be doubled, or MessageFormat treats it as a quoting character.
   */
  private static final Object[][] CONTENTS = {
    { "device.policy.disabled.message.template", "Dispositivo gerenciado. {0} Contato: {1}." },
    { "parental.disabled.message.template", "O Controle dos pais está ativado em seu Kindle. {0}" },
    { "device.policy.action.kindlestore.disabled", "A Loja está bloqueada." },
    { "device.policy.action.settingsmenu.disabled", "O menu de configurações está bloqueado." },
    { "device.policy.action.experimentalmenu.disabled", "O menu do navegador experimental está bloqueado." },
    { "device.policy.action.activecontent.disabled", "O Active Content está bloqueado." },
    { "device.policy.action.experimental.browser.disabled", "O navegador da Web experimental está bloqueado." },
    { "device.policy.action.experimental.mp3player.disabled", "O MP3 player está bloqueado." },
    { "device.policy.action.archiveditems.disabled", "O acesso à nuvem está bloqueado" },
    { "device.policy.action.settings.deregistration.disabled", "O cancelamento de registro está bloqueado." },
    { "device.policy.action.settings.editdevicename.disabled", "A personalização de nome de dispositivo está bloqueada." },
    { "device.policy.action.settings.wifisettings.disabled", "As configurações de Wi-Fi estão bloqueadas." },
    { "device.policy.action.settings.turnoffpassword.disabled", "A desativação de senha está bloqueada." },
    { "device.policy.action.settings.editpassword.disabled", "A edição de senha está bloqueada." },
    { "device.policy.action.settings.turnonpassword.disabled", "A configuração de senha está bloqueada." },
    { "device.policy.action.settings.managesocialnetworks.disabled", "A configuração de redes sociais está bloqueada." },
    { "device.policy.action.settings.togglepopularhighlights.disabled", "A configuração de destaques populares está bloqueada." },
    { "device.policy.action.settings.togglepublicnotes.disabled", "A configuração de notas públicas está bloqueada." },
    { "device.policy.action.settings.toggleannotationsbackup.disabled", "A configuração de back-up de anotações está bloqueada." },
    { "device.policy.action.settings.editpersonalinfo.disabled", "As informações pessoais estão bloqueadas." },
    { "device.policy.action.settings.menu.factoryrestore.disabled", "Recurso de redefinir dispositivo bloqueado." },
    { "device.policy.action.settings.changelanguage.disabled", "A configuração de idioma de dispositivo está bloqueada." },
    { "device.policy.action.togglewireless.disabled", "O modo de avião está bloqueado." },
    { "device.policy.action.settings.changeprimarydictionary.disabled", "As alterações no dicionário estão bloqueadas." },
    { "action.defaultmessage.disabled", "Esta ação está bloqueada." },

    { "freetime.device.policy.action.kindlestore.disabled", "A Loja está bloqueada para perfis de criança." },
    { "freetime.device.policy.action.settingsmenu.disabled", "O menu de configurações está bloqueado para perfis de criança." },
    { "freetime.device.policy.action.experimentalmenu.disabled", "O menu do Experimental está bloqueado para perfis de criança." },
    { "freetime.device.policy.action.activecontent.disabled", "O Active Content está bloqueado para perfis de criança." },
    { "freetime.device.policy.action.experimental.browser.disabled", "O navegador da Web experimental está bloqueado para perfis de criança." },
    { "freetime.device.policy.action.experimental.mp3player.disabled", "O MP3 player está bloqueado para perfis de criança." },
    { "freetime.device.policy.action.archiveditems.disabled", "O acesso à nuvem está bloqueado para perfis de criança." },
    { "freetime.device.policy.action.settings.deregistration.disabled", "O cancelamento do registro está bloqueado para perfis de criança." },
    { "freetime.device.policy.action.settings.editdevicename.disabled", "A personalização do nome do dispositivo está bloqueada para perfis de criança." },
    { "freetime.device.policy.action.settings.wifisettings.disabled", "A configuração de Wi-Fi está bloqueada para perfis de criança." },
    { "freetime.device.policy.action.settings.turnoffpassword.disabled", "A desativação de senha está bloqueada para perfis de criança." },
    { "freetime.device.policy.action.settings.editpassword.disabled", "A edição de senha está bloqueada para perfis de criança." },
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
    { "freetime.action.defaultmessage.disabled", "Esta ação está bloqueada para perfis de criança." },

    { "device.policy.action.defaultcontactperson", "Seu administrador de sistema" },
    { "freetime.disabled.message.template", "Os controles do FreeTime estão ativados em seu Kindle. {0}" }
  };

  /**
   * ListResourceBundle calls this when the bundle first needs its contents and then answers
   * lookups from the map it built, so later changes to the array may not be seen.
   */
  @Override
  public Object[][] getContents() {
    // Returns the static table itself rather than a new array for each call.
    return CONTENTS;
  }
}
