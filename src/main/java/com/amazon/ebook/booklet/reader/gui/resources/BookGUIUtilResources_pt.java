/*
 * Supplies Portuguese reader-screen settings as key/value pairs that ResourceBundle.getBundle can
 * pick for a pt locale. ListResourceBundle calls getContents on the first lookup and caches the
 * pairs. Values mix strings, Colors constants, Integers and int arrays, so each caller must cast
 * to the type it expects.
 */
package com.amazon.ebook.booklet.reader.gui.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class BookGUIUtilResources_pt extends ListResourceBundle {

    public Object[][] getContents() {
        return contents;
    }

    /**
     * The hint strings carry {0}/{1} placeholders, where "1 - {0}" makes {0} the top of the range.
     * The int arrays keep a fixed order, such as margins 120, 80, 40.
     */
    static final Object[][] contents = {
        {"default.opening.string", "Abrindo..."},
        {"default.opening.foreground.color", Colors.I},
        {"default.opening.background.color", Colors.C},
        {"turing.screen.size", new Integer(480000)},
        {"go.to.location.hint", "Insira um número de posição (1 - {0})."},
        {"go.to.location.hint.nokeyboard", "Pressione {0} para inserir um nº de posição (1 - {1})."},
        {"go.to.page.hint", "Insira um número de página ({0})."},
        {"go.to.page.or.location.hint", "Insira uma página ({0}) ou posição (1 - {1})."},
        {"go.to.page.or.location.hint.nokeyboard", "Pressione {0} para inserir uma página ou posição."},
        {"search.result.characters.offset", new int[] {70, 65, 60, 50, 15, 10, 5, 4}},
        {"string.separator", "  •  "},
        {"book.content.horizontal.margin", new int[] {120, 80, 40}},
        {"book.content.line.spacing", new int[] {1, 2, 3}},
        {"book.content.line.spacing.alt", new int[] {0,1,2,3,4}}
    };
}
