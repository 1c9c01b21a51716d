/*
 * Maps device-policy keys to Spanish text for a managed or parental-controlled device. The values
 * are ready-made messages, reusable fragments (device type, feature and contact phrases), and
 * MessageFormat templates whose numbered placeholders take such fragments. ResourceBundle lookup
 * finds this class for Spanish locales and serves the pairs from the table that getContents
 * returns. Keys not found here fall back to the parent bundle chain. All entries are built once,
 * when the class is initialized.
 */
package com.amazon.ebook.framework.impl.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class DevicePolicyManagerResources_es extends ListResourceBundle {
	/**
	 * Values are either Strings or prebuilt MessageFormat objects, so they must be read with
	 * getObject or cast to the right type; getString on a MessageFormat entry throws
	 * ClassCastException. As an example, formatting the three-argument disabled template with the
	 * default device type, feature and contact fragments gives "Este Kindle es un dispositivo
	 * administrado. Esta función está bloqueada. Contactar a: su administrador del sistema." The
	 * parental action template is stored as a plain String, so its {0} stays literal until
	 * something formats it.
	 */
	private static final Object[][] CONTENTS = new Object[][] {
			{"device.policy.will.reboot.message", "El Kindle ha recibido la orden de reiniciarse. Este proceso se iniciará en breve. Espera hasta que el dispositivo se haya reiniciado completamente."},
			{"device.policy.default.devicetype", "Este Kindle es un dispositivo administrado."},
			{"device.policy.default.feature", "Esta función está bloqueada."},
			{"device.policy.default.contact", "su administrador del sistema"},
			{"device.policy.default.customer", "Servicio de atención al cliente de Kindle en www.soporte.example/ayuda"},
			{"device.policy.parental.devicetype", "Este Kindle es un dispositivo registrado."},
			{"device.policy.parental.feature", "Esta función está bloqueada."},

			{"device.policy.password.required.template", new MessageFormat("{0} Requiere una constraseña. Para obtener información adicional, ponte en contacto con: {1}.")},
			{"device.policy.disabled.template", new MessageFormat("{0} {1} Contactar a: {2}.")},
			{"device.policy.factory.reset.template", new MessageFormat("{0} Ha recibido instrucciones de restablecer los valores predeterminados, con lo que se eliminará todo el contenido descargado y transferido. Este proceso se iniciará en breve. Espera hasta que el proceso se haya completado. Para obtener información adicional, contacta con {1}.")},

            {"parental.action.disabled.template", "El control paterno está activado en tu Kindle. {0}"},
            {"parental.device.policy.action.experimental.browser.disabled", "El navegador web está bloqueado."},
            {"parental.device.policy.action.kindlestore.disabled", "La Tienda Kindle está bloqueada."},
            {"parental.device.policy.action.archiveditems.disabled", "El Contenido archivado está bloqueado."},
            {"parental.device.policy.action.activecontent.disabled", "Active content está bloqueado."},
            {"parental.device.policy.action.purchases.disabled", "Las compras están bloqueadas."},
            {"parental.device.policy.action.settings.deregistration.disabled", "La anulación del registro está bloqueada."}, 
        
			{"device.policy.default.password.hint", "Contraseña predeterminada activada"},

			{"device.policy.disabled.name.registration", "El registro está bloqueado."},
			{"device.policy.action.settings.deregistration.disabled", "La anulación del registro está bloqueada."},
			{"device.policy.action.settings.editdevicename.disabled", "El cambio de nombre del dispositivo está bloqueado."},
			{"device.policy.action.settings.wifisettings.disabled", "La configuración del wifi está bloqueada."},
			{"device.policy.action.settings.managesocialnetworks.disabled", "La configuración de redes sociales está bloqueada."},
			{"device.policy.action.settings.togglepopularhighlights.disabled", "La configuración de subrayados populares está bloqueada."},
			{"device.policy.action.settings.togglepublicnotes.disabled", "La configuración de notas públicas está bloqueada."},
			{"device.policy.action.settings.toggleannotationsbackup.disabled", "La configuración de copias de seguridad de notas está bloqueada."},
			{"device.policy.action.settings.editpersonalinfo.disabled", "La información personal está bloqueada."},
			{"device.policy.action.settings.changelanguage.disabled", "La configuración de idioma del dispositivo está bloqueada."},
			{"device.policy.action.settings.changeprimarydictionary.disabled", "El cambio de diccionarios está bloqueado."},
			{"device.policy.action.settings.turnonpassword.disabled", "La configuración de la contraseña está bloqueada."},
			{"device.policy.action.experimental.browser.disabled", "El navegador web está bloqueado."},
			{"device.policy.action.kindlestore.disabled", "La Tienda Kindle está bloqueada."},
			{"device.policy.action.activecontent.disabled", "Active content está bloqueado."},
			{"device.policy.action.experimental.mp3player.disabled", "El reproductor de MP3 está bloqueado."},
			{"device.policy.action.builtingames.disabled", "El juego está bloqueado."},
		};

	/**
	 * ListResourceBundle calls this when the bundle first loads and copies the pairs into its own
	 * lookup map. Every call returns the same static array, not a copy.
	 */
	public Object[][] getContents() {
		return CONTENTS;
	}
}
