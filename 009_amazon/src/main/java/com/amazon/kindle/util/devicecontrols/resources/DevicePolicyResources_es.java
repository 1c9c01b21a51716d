/*
 * Spanish resource bundle mapping device-policy and parental-control keys to the messages shown
 * when an action is blocked. ResourceBundle.getBundle picks it for a Spanish locale by its _es
 * suffix, and ListResourceBundle builds its key lookup from getContents, so any key missing here
 * is resolved from the parent bundle.
 */
package com.amazon.kindle.util.devicecontrols.resources;

import java.util.ListResourceBundle;

/**
 * Resource bundle containing device control specific text elements.
 */
public class DevicePolicyResources_es extends ListResourceBundle {

  /**
   * Each row pairs a String key with its value, and ListResourceBundle rejects a null key or value
   * with NullPointerException. The two templates carry java.text.MessageFormat slots: the
   * device-policy template puts {0} before the contact clause and {1} after it, so {0} = "X." and
   * {1} = "Y" give "Dispositivo gestionado. X. Contacta con: Y.", while the parental template
   * takes only {0}. The remaining entries have no slots and read as written; a single quote added
   * to a template would need doubling under MessageFormat rules.
   */
  private static final Object[][] CONTENTS = {
      { "device.policy.disabled.message.template",
  "Dispositivo gestionado. {0} Contacta con: {1}." }, //$NON-NLS-1$
  { "parental.disabled.message.template",
  "El Control parental de tu Kindle est\u00E1 activado. {0}" }, //$NON-NLS-1$
  { "device.policy.action.kindlestore.disabled",
  "La Tienda Kindle est\u00E1 bloqueada."}, //$NON-NLS-1$
  { "device.policy.action.settingsmenu.disabled",
  "El Men\u00FA de configuraci\u00F3n est\u00E1 bloqueado."}, //$NON-NLS-1$
  { "device.policy.action.experimentalmenu.disabled",
  "El Men\u00FA experimental est\u00E1 bloqueado."}, //$NON-NLS-1$
  { "device.policy.action.activecontent.disabled",
  "Active Content est\u00E1 bloqueado."}, //$NON-NLS-1$
  { "device.policy.action.experimental.browser.disabled",
  "El navegador web est\u00E1 bloqueado."}, //$NON-NLS-1$
  { "device.policy.action.experimental.mp3player.disabled", 
  "El reproductor MP3 est\u00E1 bloqueado."}, //$NON-NLS-1$
  { "device.policy.action.archiveditems.disabled", 
  "El acceso a Cloud est\u00E1 bloqueado."}, //$NON-NLS-1$
  { "device.policy.action.settings.deregistration.disabled", 
  "La anulaci\u00F3n del registro est\u00E1 bloqueada."}, //$NON-NLS-1$
  { "device.policy.action.settings.editdevicename.disabled", 
  "El cambio de nombre del dispositivo est\u00E1 bloqueado."}, //$NON-NLS-1$
  { "device.policy.action.settings.wifisettings.disabled", 
  "La configuraci\u00F3n de los ajustes de la conexi\u00F3n wifi est\u00E1 bloqueada."}, //$NON-NLS-1$
  { "device.policy.action.settings.turnoffpassword.disabled", 
  "La desactivaci\u00F3n de la contrase\u00F1a est\u00E1 bloqueada."}, //$NON-NLS-1$
  { "device.policy.action.settings.editpassword.disabled", 
  "La modificaci\u00F3n de la contrase\u00F1a est\u00E1 bloqueada."}, //$NON-NLS-1$
  { "device.policy.action.settings.turnonpassword.disabled", 
  "La configuraci\u00F3n de la contrase\u00F1a est\u00E1 bloqueada."}, //$NON-NLS-1$
  { "device.policy.action.settings.managesocialnetworks.disabled", 
  "La configuraci\u00F3n de redes sociales est\u00E1 bloqueada."}, //$NON-NLS-1$
  { "device.policy.action.settings.togglepopularhighlights.disabled", 
  "La configuraci\u00F3n de subrayados est\u00E1 bloqueada."}, //$NON-NLS-1$
  { "device.policy.action.settings.togglepublicnotes.disabled", 
  "La configuraci\u00F3n de notas p\u00fablicas est\u00E1 bloqueada."}, //$NON-NLS-1$
  { "device.policy.action.settings.toggleannotationsbackup.disabled", 
  "La configuraci\u00F3n de copia de seguridad de notas est\u00E1 bloqueada."}, //$NON-NLS-1$
  { "device.policy.action.settings.editpersonalinfo.disabled", 
  "La informaci\u00F3n personal est\u00E1 bloqueada."}, //$NON-NLS-1$
  { "device.policy.action.settings.menu.factoryrestore.disabled", 
  "El restablecimiento de la configuraci\u00f3n predeterminada est\u00E1 bloqueado."}, //$NON-NLS-1$
  { "device.policy.action.settings.changelanguage.disabled", 
  "La configuraci\u00F3n del idioma del dispositivo est\u00E1 bloqueada."}, //$NON-NLS-1$
  { "device.policy.action.togglewireless.disabled", 
  "El Modo vuelo est\u00E1 bloqueado."}, //$NON-NLS-1$
  { "device.policy.action.settings.changeprimarydictionary.disabled", 
  "Los cambios en el diccionario est\u00E1n bloqueados."}, //$NON-NLS-1$
  { "action.defaultmessage.disabled",
  "Esta acci\u00F3n est\u00E1 bloqueada."}, //$NON-NLS-1$
  { "device.policy.action.defaultcontactperson",
  "El administrador del sistema" }, //$NON-NLS-1$
  };
  
  /**
   * Declared public although ListResourceBundle declares it protected, which Java allows for an
   * override; it returns the static table itself, without copying.
   */
  public Object[][] getContents() {
    return CONTENTS;
  }
}
