/*
 * Supplies the Italian layout for the go-to-location overlay: window and text-field sizes, fonts,
 * colours from Colors, the SYM hint text and the icon labels, all looked up by string key.
 * ResourceBundle.getBundle picks this class for an Italian locale and fills its table from
 * getContents. Values are of mixed types, so callers use getObject and cast to the type each key
 * holds.
 */
package com.amazon.ebook.booklet.reader.gui.overlay.gotolocation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Because contents is a static final field, the FontProvider.getInstance().getFont calls run once,
 * during class initialization. The font provider must therefore be usable before this bundle is
 * first loaded. An exception there stops the class from loading at all.
 */
public class GotoOverlayResources_it extends ListResourceBundle {

	/**
	 * Sizes are boxed with new Integer, so each entry is a distinct Integer object. Callers must
	 * compare them with equals or intValue, never with ==.
	 */
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Pixel sizes are boxed Integers and fonts come from sVb; these sit beside the Italian labels
	 * so that longer text can get its own layout. Note the key "text.field.top margin" holds a
	 * space; callers must use it as spelled.
	 */
	static final Object[][] contents = {
                {"window.width", new Integer(584)},
                {"window.height", new Integer(230)},
                {"window.padding", new Integer(10)},
                {"window.bottom.margin", new Integer(43)},
                {"window.border.size", new Integer(2)},
                {"text.field.top margin", new Integer(10)},
                {"text.field.bottom.margin", new Integer(0)},
                {"text.field.height", new Integer(20)},
                {"text.field.input.font", FontProvider.getInstance().getFont(21)},
                {"text.field.title.font", FontProvider.getInstance().getFont(277)},
                {"text.field.background.color", Colors.C},
                {"text.field.foreground.color", Colors.I},
                {"symbols.hint.text" , "(premere il tasto ’SYM’ per i numeri 0 - 9)"},
                {"symbols.hint.top.spacing" , new Integer(5)},
                {"symbols.hint.height" , new Integer(16)},
                {"symbols.hint.font" , FontProvider.getInstance().getFont(531)},
                {"symbols.hint.background.color" , Colors.C},
                {"symbols.hint.foreground.color" , Colors.l},
                {"left.margin", new Integer(20)},
                {"button.right.margin", new Integer(20)},
                {"button.spacing", new Integer(10)},
                {"button.layer.spacing", new Integer(10)},
		{"layer.y.spacing", new Integer(30)},
                {"title", "Vai a..."},
                {"icon.label.location", "posizione"},
                {"icon.label.beginning", "inizio"},
                {"icon.label.toc", "sommario"},
                {"icon.label.cover", "copertina"},
                {"icon.label.page", "pagina"},
                {"icon.label.ending", "fine"},
                
            };
}
