/*
 * Supplies the French parental-control password dialog: prompts, hints, the customer-service
 * messages for a forgotten password or a disabled device, sizes, colors and fonts. The two
 * ChoiceFormat rows turn a number into text, and each pattern row takes one argument. Fonts are
 * made through FontProvider when the class loads.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.ChoiceFormat;
import java.util.ListResourceBundle;

public class ParentalPasswordResources_fr extends ListResourceBundle
{
	/**
	 * Returns the shared static array built at class initialization.
	 */
	protected Object[][] getContents() {
		return contents;
	}
	
	/**
	 * enter.password.choices has limits 0 and 1: 0 or less gives the enter-password prompt, and 1
	 * or more gives the incorrect-password retry text. enter.password.warnings uses the same
	 * limits, so 0 gives the one-more-attempt warning and 2 gives the two-more-attempts one. The
	 * hint header puts its one argument after Indice, a non-breaking space and a colon. The phone
	 * row holds a String[], and max.password.characters is an Integer limit of 14.
	 */
	static final Object[][] contents =
	{
		{"hint.xoffset",  new Integer(0)},
		{"hint.yoffset", new Integer(-6)},
		{"close.keyboard.for.hint.string","Fermez le clavier pour voir votre indice de mot de passe."},
		{"move.five.way.string", "Appuyez sur la fl\u00e8che vers le bas sur \uF811 pour afficher l\u2019indice de votre mot de passe."},
		{"move.five.way.string.bricked", "Appuyez sur la fl\u00e8che vers le bas sur \uF811 pour plus d\u2019informations."},
		{"password.dialog.body.pattern", "Si vous avez oubli\u00e9 votre mot de passe, veuillez contacter le service client Kindle \u00e0 l\u2019adresse www.help.example/support pour r\u00e9initialiser votre appareil."}, 
		{"password.dialog.default.phone.array.dnt", new String[]{"1-555-555-0100", "1-555-555-0101"} },
		{"password.reset.to.factory.defaults", "resetmykindle"},
		{"password.hint.header.pattern", "Indice\u00A0: {0}"},
		{"enter.password.choices", new ChoiceFormat(new double[] {0,1}, new String[] {"Saisissez le mot de passe du contr\u00F4le parental", "Mot de passe incorrect. Veuillez r\u00E9essayer."})},
		{"enter.password.warnings", new ChoiceFormat(new double[] {0,1}, new String[] {"R\u00E9initialisation des param\u00E8tres par d\u00E9faut apr\u00E8s une nouvelle tentative \u00E9chou\u00E9e.", "R\u00E9initialisation des param\u00E8tres par d\u00E9faut apr\u00E8s 2 autres tentatives \u00E9chou\u00E9es."})},	
		{"device.bricked.message", "Cet appareil a \u00E9t\u00E9 d\u00E9sactiv\u00E9 \u00E0 distance."},
		{"password.bricked.body.pattern", "Pour obtenir de l\u2019aide pour r\u00E9initialiser votre appareil, veuillez contacter le service client Kindle \u00E0 l\u2019adresse www.help.example/support."},
		{"ok.button.text", "ok"},
		{"max.password.characters", new Integer(14)},
		{"window.height", new Integer(246)},
		{"customer.service.text.border", new Integer(27)},
		{"text.entry.height", new Integer(40)},
		{"text.entry.width", new Integer(480)},
		{"ok.button.width", new Integer(110)},
		{"top.text.margin", new Integer(50)},
		{"bottom.text.margin2", new Integer(45)},
		{"customer.service.width", new Integer(550)},
		{"window.background.color", Colors.f},
		{"window.password.area.color", Colors.K},
        {"round.rect.inset", new Integer(16)},
		{"round.rect.corners", new Integer(16)},
		{"hint.textcolor", Colors.f},
		{"password.text.font", FontProvider.getInstance().getFontWithAntialias(279, false)},
		{"password.window.font", FontProvider.getInstance().getFontWithAntialias(279,false)},
		{"password.window.font2", FontProvider.getInstance().getFontWithAntialias(275,false)},
		{"symbols.hint.font", FontProvider.getInstance().getFontWithAntialias(531, false)}
							
	};
}
