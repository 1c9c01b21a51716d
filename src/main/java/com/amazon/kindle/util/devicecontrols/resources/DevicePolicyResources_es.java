/*
 * Supplies Spanish text for device-control messages as a key-to-string table that Java's
 * ResourceBundle lookup can load for a Spanish locale. Each key names a blocked action or a
 * message template, and its value is the sentence shown to the user. Keys come in two parallel
 * sets: plain device-policy ones, and ones prefixed "freetime." whose wording adds that the block
 * applies to child profiles. Template values carry numbered placeholders such as {0} and {1} that
 * a caller fills at display time. Keys not listed here fall through to the bundle's parent in the
 * usual ResourceBundle chain.
 */
package com.amazon.kindle.util.devicecontrols.resources;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by appending the locale suffix "_es" to the base name.
 * Renaming the class or moving its package stops the Spanish lookup and sends requests to a less
 * specific bundle.
 */
public class DevicePolicyResources_es extends ListResourceBundle
{
    /**
     * Each row is a key followed by its value. ListResourceBundle throws NullPointerException on a
     * null key or value, and when a key appears twice the later row replaces the earlier one.
     * Placeholders follow MessageFormat index syntax: in "Dispositivo gestionado. {0} Contacta
     * con: {1}." argument 0 fills the gap after the first sentence and argument 1 follows
     * "Contacta con:". Passing "La Tienda está bloqueada." and a name therefore yields one
     * combined message. Keys must match the requested strings exactly; otherwise lookup goes to
     * the parent bundle and, failing there, throws MissingResourceException.
     */
    private static final Object[][] CONTENTS = new Object[][] {
        {"device.policy.disabled.message.template", "Dispositivo gestionado. {0} Contacta con: {1}." },
        {"parental.disabled.message.template" , "El Control parental del Kindle está activado. {0}"},
        {"device.policy.action.kindlestore.disabled",  "La Tienda está bloqueada."},
        {"device.policy.action.settingsmenu.disabled",  "El Menú de configuración está bloqueado."},
        {"device.policy.action.experimentalmenu.disabled",  "El Menú experimental está bloqueado."},
        {"device.policy.action.activecontent.disabled",  "Active Content está bloqueado."},
        {"device.policy.action.experimental.browser.disabled",  "El Navegador experimental está bloqueado."},
        {"device.policy.action.experimental.mp3player.disabled",  "El reproductor MP3 está bloqueado."},
        {"device.policy.action.archiveditems.disabled",  "El acceso al Cloud está bloqueado."},
        {"device.policy.action.settings.deregistration.disabled",  "La anulación del registro está bloqueada."},
        {"device.policy.action.settings.editdevicename.disabled",  "La personalización del nombre del dispositivo está bloqueada."},
        {"device.policy.action.settings.wifisettings.disabled",  "La configuración wifi está bloqueada."},
        {"device.policy.action.settings.turnoffpassword.disabled",  "La desactivación de contraseña está bloqueada."},
        {"device.policy.action.settings.editpassword.disabled",  "La edición de la contraseña está bloqueada."},
        {"device.policy.action.settings.turnonpassword.disabled",  "La configuración de la contraseña está bloqueada."},
        {"device.policy.action.settings.managesocialnetworks.disabled",  "La configuración de redes sociales está bloqueada."},
        {"device.policy.action.settings.togglepopularhighlights.disabled",  "La configuración de subrayados populares está bloqueada."},
        {"device.policy.action.settings.togglepublicnotes.disabled",  "La configuración de notas públicas está bloqueada."},
        {"device.policy.action.settings.toggleannotationsbackup.disabled",  "La configuración de copia de seguridad de notas está bloqueada."},
        {"device.policy.action.settings.editpersonalinfo.disabled",  "La información personal está bloqueada."},
        {"device.policy.action.settings.menu.factoryrestore.disabled",  "Restablecimiento de dispositivo bloqueado."},
        {"device.policy.action.settings.changelanguage.disabled",  "La configuración del idioma del dispositivo está bloqueada."},
        {"device.policy.action.togglewireless.disabled",  "El Modo vuelo está bloqueado."},
        {"device.policy.action.settings.changeprimarydictionary.disabled",  "Los cambios de diccionario están bloqueados."},
        {"action.defaultmessage.disabled",  "Esta acción está bloqueada."},
        
        // Messages for actions disabled for child profiles.
         {"freetime.device.policy.action.kindlestore.disabled",  "La Tienda está bloqueada para perfiles infantiles."},
         {"freetime.device.policy.action.settingsmenu.disabled",  "El menú de configuración está bloqueado para los perfiles infantiles."},
         {"freetime.device.policy.action.experimentalmenu.disabled",  "El menú experimental está bloqueado para perfiles infantiles."},
         {"freetime.device.policy.action.activecontent.disabled",  "El acceso a Active Content está bloqueado para los perfiles infantiles."},
         {"freetime.device.policy.action.experimental.browser.disabled",  "El Navegador experimental está bloqueado para perfiles infantiles."},
         {"freetime.device.policy.action.experimental.mp3player.disabled",  "El reproductor MP3 está bloqueado para los perfiles infantiles."},
         {"freetime.device.policy.action.archiveditems.disabled",  "El acceso al Cloud está bloqueado para los perfiles infantiles."},
         {"freetime.device.policy.action.settings.deregistration.disabled",  "La anulación de registro está bloqueada para perfiles infantiles."},
         {"freetime.device.policy.action.settings.editdevicename.disabled",  "La personalización del nombre del dispositivo está bloqueada para perfiles infantiles."},
         {"freetime.device.policy.action.settings.wifisettings.disabled",  "La configuración wifi está bloqueada para los perfiles infantiles."},
         {"freetime.device.policy.action.settings.turnoffpassword.disabled",  "El desactivado de la clave está bloqueado para los perfiles infantiles."},
         {"freetime.device.policy.action.settings.editpassword.disabled",  "La edición de la clave está bloqueada para los perfiles infantiles."},
         {"freetime.device.policy.action.settings.turnonpassword.disabled",  "La configuración de la clave está bloqueada para los perfiles infantiles."},
         {"freetime.device.policy.action.settings.managesocialnetworks.disabled",  "La configuración de las redes sociales está bloqueada para los perfiles infantiles."},
         {"freetime.device.policy.action.settings.togglepopularhighlights.disabled",  "La configuración de los subrayados populares está bloqueada para los perfiles infantiles."},
         {"freetime.device.policy.action.settings.togglepublicnotes.disabled",  "Las notas públicas están bloqueadas para los perfiles infantiles."},
         {"freetime.device.policy.action.settings.toggleannotationsbackup.disabled",  "La configuración de copia de seguridad de notas está bloqueada para perfiles infantiles."},
         {"freetime.device.policy.action.settings.editpersonalinfo.disabled",  "La información personal está bloqueada para los perfiles infantiles."},
         {"freetime.device.policy.action.settings.menu.factoryrestore.disabled",  "El restablecimiento del dispositivo está bloqueado para los perfiles infantiles."},
         {"freetime.device.policy.action.settings.changelanguage.disabled",  "La configuración del idioma del dispositivo está bloqueada para perfiles infantiles."},
         {"freetime.device.policy.action.togglewireless.disabled",  "El Modo vuelo está bloqueado para los perfiles infantiles."},
         {"freetime.device.policy.action.settings.changeprimarydictionary.disabled",  "Los cambios de diccionario están bloqueados para perfiles infantiles."},
         {"freetime.action.defaultmessage.disabled",  "Esta acción está bloqueada para perfiles infantiles."},
         {"device.policy.action.defaultcontactperson", "El administrador del sistema"},
         { "freetime.disabled.message.template" , "Los controles de FreeTime están activados en el Kindle. {0}"},
    };
    
    /**
     * ListResourceBundle calls this when its lookup is first needed, not on every getString call.
     * It copies the rows once into an internal map, so row order matters only for duplicate keys.
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array itself rather than a copy.
        return CONTENTS;
    }
}
