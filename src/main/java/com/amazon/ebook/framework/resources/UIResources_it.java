/*
 * Supplies the Italian values for a UI resource bundle, keyed by dotted strings: fonts, margins,
 * insets, colours, image file names, counts and message patterns. The whole table lives in one
 * static array. ListResourceBundle reads that array through getContents the first time any key is
 * looked up. Values have mixed types, so a caller fetches with getObject and casts to the type
 * stored under that key. Calling getString on a non-String value such as an Integer or Insets
 * throws ClassCastException.
 */
package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.awt.Insets;
import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle selects this class by its _it suffix for an Italian locale. A key
 * missing here falls through to any parent bundle in the lookup chain, and a key found nowhere
 * ends in MissingResourceException. If a FontProvider call throws while the class initialises,
 * loading fails with ExceptionInInitializerError, and later attempts to use the class get
 * NoClassDefFoundError.
 */
public class UIResources_it extends ListResourceBundle {

	/**
	 * Hands back the static array itself rather than a copy. The Insets objects, the int[] of font
	 * sizes and the other mutable values are therefore the same instances for every caller and
	 * must be treated as read-only.
	 */
	public Object[][] getContents() {
		// The pairs are read into the bundle's own lookup map on first use, so later edits to this
		// array do not reach a bundle instance that has already loaded.
		return contents;
	}

	/**
	 * Built when the class loads, so every FontProvider.getInstance() call below runs at that point. A null
	 * key or value makes the first lookup throw NullPointerException, and a repeated key keeps the
	 * later entry. The page pattern yields "Pagina 3 di 10" for the arguments 3 and 10.
	 */
	static final Object[][] contents = {
		{"menu.top.row", Integer.valueOf(50)},
		{"nownow.default.font", FontProvider.getInstance().getFont(281)},
		{"udlhomeitem.primary.font", FontProvider.getInstance().getFontWithFlags(23, true, false)},
		{"homeitem.primary.font", FontProvider.getInstance().getFontWithFlags(23, true, false)},
		{"homeitem.secondary.font", FontProvider.getInstance().getFontWithFlags(19, true, false)},
		{"homeitem.icon.font", FontProvider.getInstance().getFont(269)},
		{"homeitem.hover.font", FontProvider.getInstance().getFontWithFlags(273, true, false)},
		{"homeitem.hover.line.spacing",Integer.valueOf(30)},
		{"homeitem.hover.num.ending.chars", Integer.valueOf(8)},
		{"homeitem.overflow.num.ending.chars", Integer.valueOf(6)},
		{"lineitem.default.font", FontProvider.getInstance().getFont(275)},
		{"message.content.panel.insets", new Insets(13, 20, 40, 20)},
		{"message.content.panel.text.spacing", Integer.valueOf(50)},
		{"multichoice.default.font", FontProvider.getInstance().getFont(275)},
		{"multichoice.page.pattern", "Pagina {0,number,integer} di {1,number,integer}"},
		{"multichoice.page.x", Integer.valueOf(50)},
		{"multichoice.page.y", Integer.valueOf(12)},
		{"messagecontent.body.default.font", FontProvider.getInstance().getFont(21)},
		{"messagecontent.body.default.spacing", Integer.valueOf(8)},
		{"overlay.title.default.font", FontProvider.getInstance().getFont(279)},
		{"texticon.default.font", FontProvider.getInstance().getFont(273)},
		{"button.default.font", FontProvider.getInstance().getFont(273)},
		{"button.disabled.color", Colors.L},
		{"checkbox.checked.image", "Butn_Checkbox2.gif"},
		{"checkbox.unchecked.image", "Butn_Checkbox1.gif"},
		{"radio.checked.image", "Butn_Radio2.gif"},
		{"radio.unchecked.image", "Butn_Radio1.gif"},
		{"menuitem.spacer.default.height", Integer.valueOf(23)},
		{"password.field.disguise.character", Character.valueOf('*')},
		{"symbols.default.font", FontProvider.getInstance().getFontWithAntialias(279, false)},
		{"labelmi.default.font", FontProvider.getInstance().getFont(273)},
		{"pubinfo.default.font", FontProvider.getInstance().getFont(273)},
		{"menuitem.default.font", FontProvider.getInstance().getFont(279)},
		{"textservice.hint.font", FontProvider.getInstance().getFont(531)},
		{"textfield.default.font", FontProvider.getInstance().getFont(277)},
		{"textfield.margin.left", Integer.valueOf(5)},
		{"textfield.margin.right", Integer.valueOf(8)},
		{"textfield.margin.top", Integer.valueOf(0)},
		{"textfield.margin.bottom", Integer.valueOf(10)},
		{"textfield.password.char", Character.valueOf('\u2022')},
		
		{"turingtextfield.margin.left", Integer.valueOf(4)},
		{"turingtextfield.margin.right", Integer.valueOf(8)},
		{"turingtextfield.margin.top", Integer.valueOf(0)},
		{"turingtextfield.margin.bottom", Integer.valueOf(4)},
		{"textarea.default.font", FontProvider.getInstance().getFont(21)},
		{"textarea.leading", Integer.valueOf(6)},
		{"textarea.margin.top", Integer.valueOf(2)},
		{"textarea.margin.bottom", Integer.valueOf(2)},
		{"textarea.margin.left", Integer.valueOf(10)},
		{"textarea.margin.right", Integer.valueOf(10)},
		{"textarea.indicator.font", FontProvider.getInstance().getFontWithFlags(270, false, true)},
		{"textarea.indicator.text", "..."},
		{"accessibility.delay.text", ": "},
		{"screensaver.instruction.font", FontProvider.getInstance().getFontWithFlags(23, true, false)},
		{"emphasis.text.area.additional.word.joiners", "\u00B7"},	// Middle dot
		{"text.field.cursor.image", "GEN-04.gif"},
		{"titled.content.panel.default.margins", new Insets(13, 20, 40, 20)},
		{"label.menu.item.offset", Integer.valueOf(18)},
		{"texticon.foreground.color", Colors.f},
		{"texticon.cursor.gap", Integer.valueOf(6)},
		{"textwidget.hint.font.color", Colors.l},
		{"textwidget.hint.yoffset", Integer.valueOf(-5)},
		{"textwidget.prefill.color", Colors.L},
		{"textwidget.cursor.color", Colors.f},
		{"fontmenu.displaystring", "Aa"},
		{"fontmenu.accessibility.prompt", "Dimensioni carattere {0,number,integer}"},
		{"fontmenu.default.font.size.list", new int[]{17, 18, 21, 25, 31, 36, 60, 86}},
	};
}
