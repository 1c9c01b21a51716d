/*
 * Supplies the Portuguese labels together with the layout numbers, insets, points and fonts used
 * by the history, bookmarks and settings views and their three-action list items. Values are of
 * mixed types, so each caller must cast to the type stored under its key.
 */
package com.amazon.ebook.booklet.browser.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Insets;
import java.awt.Point;
import java.util.ListResourceBundle;

/**
 * Several numbers line up with UITextLineItemResources_pt: the left and right action widths of 60
 * and 40 equal its left and right margins, and the title baseline y of 32 equals its
 * title.baseline; both arrow images sit at y 38, the same as the vertical button spacing.
 */
public class BrowserUIResources_pt extends ListResourceBundle
{
	/**
	 * Font entries are built when the class loads through FontProvider.getInstance(), so the font system must
	 * be ready before this bundle is first loaded.
	 */
	final static Object[][] contents = {
		{"view.close.button.font", FontProvider.getInstance().getFont(785)},
		{"view.close.button.inset", new Insets(1,0,0,0)},
		{"view.history.title", "Histórico"},
		{"view.bookmarks.title", "Marcadores"},
		{"view.bookmarks.button.delete.label", "excluir marcador"},
		{"view.bookmarks.button.edit.label", "editar marcador"},
		{"view.bookmarks.button.addto.label", "adicionar marcador"},
		{"view.bookmarks.button.font", FontProvider.getInstance().getFontWithFlags(17, true, true)}, 
		{"view.three_action_item.button_action.vertical.spacing", new Integer(38)},
		{"view.settings.title", "Configurações do navegador"},
		{"view.item.height", new Integer(64)},
		{"view.settings.item.height", new Integer(82)},
		{"view.bookmarks.edit.name.title", "Editar nome:"},
        {"view.bookmarks.item.name.unknown", "Novo marcador"},
		{"view.history.item.title.unknown", "Sem título"},
        {"view.three_action_item.cursor.height", new Integer(7)},
        {"view.three_action_item.cursor.y", new Integer(40)},
        {"view.three_action_item.left_action.width", new Integer(60)},
        {"view.three_action_item.left_action.img", "Home_LeftSmArrow.gif"},
        {"view.three_action_item.left_action.img.pos", new Point(44, 38)},
        {"view.three_action_item.right_action.width", new Integer(40)},
        {"view.three_action_item.right_action.img", "Home_RightSmArrow.gif"},
        {"view.three_action_item.right_action.img.pos", new Point(10, 38)},
        {"view.three_action_item.middle_action.title.baseline", new Point(0, 32)},
        {"view.three_action_item.middle_action.title.and.desc.spacing", new Integer(40)},
        {"view.three_action_item.middle_action.title.font", FontProvider.getInstance().getFontWithFlags(279, true, false)},
        {"view.three_action_item.middle_action.desc.font", FontProvider.getInstance().getFontWithFlags(275, true, false)},
	};

	/**
	 * Returns the static array built at class load, fonts included.
	 */
	public Object[][] getContents() 
	{
		return contents;
	}
}
