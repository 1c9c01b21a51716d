/*
 * Supplies Portuguese values for a fixed-layout view through ListResourceBundle: a footer offset,
 * a background color, and four cursor hints for comic and children's pages. getContents returns
 * the shared static table, and the standard ResourceBundle lookup reads it by key.
 */
package com.amazon.ebook.booklet.reader.gui.view.fixedlayoutview.resources;

import com.amazon.ebook.booklet.reader.gui.infobox.CursorHint;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Resources file for <code>FixedLayoutView</code>.
 */
public class FixedLayoutViewResources_pt extends ListResourceBundle {
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each hint has two placeholders and two icon names. The panel-view hints list the icons in
     * the reverse order of the image-view hints, which matches the swapped order of their
     * sentences.
     */
    static final Object[][] contents = {
        {"footer.y.offset", new Integer(30)},

        {"color.background", Colors.C},

		{"hint.fixed.layout.comic.imageview", 
			new CursorHint("Pressione {0} para ir para a Visualização de painel do Kindle.\n Pressione {1} para sair da visualização de painéis.", 
				new String[] { "5way_icon.gif", "back_icon.gif"}, 0)}, 
		{"hint.fixed.layout.comic.panelview", 
		    new CursorHint("Pressione {0} para sair da visualização de painéis.\n Pressione {1} para voltar à visualização de painéis do Kindle.",
			    new String[] { "back_icon.gif", "5way_icon.gif" }, 0)}, 
		{"hint.fixed.layout.children.imageview", 
			new CursorHint("Pressione {0} para acessar o pop-up de texto Kindle. \n Pressione {1} para sair do pop-up de texto.", 
				new String[] { "5way_icon.gif", "back_icon.gif" }, 0)}, 
		{"hint.fixed.layout.children.panelview", 
		    new CursorHint("Pressione {0} para sair do pop-up de texto. \n Pressione {1} para voltar ao pop-up de texto Kindle.", 
			    new String[] { "back_icon.gif", "5way_icon.gif" }, 0)}
	};
}
