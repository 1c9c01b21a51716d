/*
 * Supplies the Spanish-locale bundle for the registration overlay: prompt and error strings, a
 * drawing color, layout integers and fonts, all stored under string keys in one static table. The
 * JDK's ListResourceBundle calls getContents and answers lookups by key from the returned pairs,
 * so callers never touch the array directly. The fonts are fetched from FontProvider and the color
 * is read from Colors while the class initialises. No lookup can succeed until that initialisation
 * has finished.
 */
package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Registration overlay strings, layout and fonts for the Spanish locale. Some description strings
 * here are still in English.
 */
public class RegistrationOverlayResources_es extends ListResourceBundle {

	/**
	 * ListResourceBundle calls this to build its key-to-value table, so each inner array must be a
	 * pair of a String key followed by its value; a pair with a different shape or a non-String
	 * key breaks that table rather than a single lookup.
	 */
	public Object[][] getContents() {
		// Hands back the shared static array itself, not a copy, so writing into an element here
		// would change what every instance of this bundle returns.
		return contents;
	}

	/**
	 * Built once, top to bottom, when the class initialises; every FontProvider.getFont call below
	 * runs at that moment, so if one of them throws, the class fails to initialise and none of
	 * these keys can be read. Values are mixed types (String, Integer, a Colors value and font
	 * objects), so a caller must cast each one to the type its key holds. A key that appears twice
	 * leaves only one of its values visible through a lookup.
	 */
	private final static Object[][] contents = {

	{ "settings.pause.sound", ", " },
			{ "settings.longpause.sound", ".  " },

			{ "settings.registration.pwd", "Contrase\u00f1a: " },
			{ "settings.registration.hidePassword", "ocultar" },
			{ "settings.registration.showPassword", "mostrar" },
			{ "settings.registration.email", "Direcci\u00f3n de e-mail:" },
			{ "settings.registration.submit", "submit" },
			{
					"settings.registration.forgotPassword",
					"Si has olvidado tu contrase\u00f1a, visita "
							+ "www.kindle.com/support para obtener ayuda." },
			{ "settings.registration.createAccount", "crear cuenta" },
			{ "settings.registration.defaultCursor",
					"Introduce tu direcci\u00f3n de e-mail:" },
					
			{ "settings.registration.header",
			"Informaci\u00f3n de cuenta de Amazon"},	
			
			{ "settings.registration.leadingBody",
			"An Amazon account is required to register your Kindle."},
			
			{ "settings.registration.registerTitle",
			"If you already have an Amazon account:"},
					
			{ "settings.registration.registerDescription",
			"Enter the e-mail address and password associated with your account below. " +
			"To enter \"@\" symbol, press the \"SYM\" key."},
			
			{ "settings.registration.creationTitle",
			"If you do not have an Amazon account:"},
			
			{ "settings.registration.creationDescription",
			"Click here to create one and register your Kindle"},
			
			{ "settings.registration.eulaDescription",
			"By registering, you agree to the Kindle License Agreement and Terms of Use, found in the Kindle User's Guide."},
					
			{ "settings.registration.draw.color", Colors.f },
			{ "settings.registration.failed",
					"La direcci\u00f3n de e-mail y la contrase\u00f1a introducidas no " +
							"coinciden con ninguna de las cuentas que tenemos registradas. Vuelve a intentarlo." },
			{
					"settings.registration.server.error.text",
					"Error al registrar el dispositivo. Vuelve a intentarlo m\u00e1s tarde." },

			// Layout data for drawing the contents of this overlay render
			// mode.
			{ "settings.registration.height.portrait", new Integer(484) },
			{ "settings.registration.height.landscape", new Integer(464) },
			{ "settings.registration.height", new Integer(155) },
			{ "settings.registration.height.with.error", new Integer(195) },

			{ "settings.registration.width.landscape", new Integer(684) },
			{ "settings.registration.width.portrait", new Integer(-2) },

			{ "settings.registration.indent.margin", new Integer(20) },

			{ "settings.registration.left.margin", new Integer(30) },
			{ "settings.registration.right.margin", new Integer(20) },
			
			{ "settings.registration.creationButton.front.margin", new Integer(30)},

			{ "settings.registration.button.right.margin", new Integer(10) }, 

			{ "settings.registration.error.y.offset.correction",
					new Integer(10) },

			{ "settings.registration.button.y.offset.correction",
					new Integer(-16) }, 
            {"settings.registration.symbol.y.offset.correction", new Integer(50)},
            
			{ "settings.registration.y.margin", new Integer(40) }, 

			{ "settings.registration.textfield.y.offset.correction",
					new Integer(-3) },
			{ "settings.registration.textfield.y.height.correction",
					new Integer(6) },

			{ "settings.registration.eulabutton.y.offset", new Integer(26) }, 

			{ "settings.registration.line.spacing", new Integer(42) }, 
			{ "settings.registration.line.spacing.offset", new Integer(3)}, 

			{ "settings.registration.line.spacing.between.email.password", new Integer(30) }, 

			// fonts, looked up by font style id
			{ "settings.registration.header.font",
					FontProvider.getInstance().getFont(279) },					 
			{ "settings.registration.title.font",
					FontProvider.getInstance().getFont(277) }, 
			{ "settings.registration.main.font",
					FontProvider.getInstance().getFont(21) }, 
			{ "settings.registration.failed.font",
					FontProvider.getInstance().getFont(787)},
			{ "settings.registration.label.font",
					FontProvider.getInstance().getFont(277)},
			
			{ "settings.registration.field.font",
					FontProvider.getInstance().getFont(277)},
					
			{ "settings.registration.footer.font",
					FontProvider.getInstance().getFont(18)},	
			{ "settings.registration.hidePassword.font",
					FontProvider.getInstance().getFont(17)},
			{ "settings.registration.button.and.footer.spacing", new Integer(
					14) }, 

	};
}
