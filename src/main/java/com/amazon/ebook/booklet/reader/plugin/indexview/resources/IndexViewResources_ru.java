/*
 * Supplies Russian labels and layout values for the index view: column counts, a default font, and
 * pixel sizes for bounds, rows, gaps, keyboard and margins. Everything is built in the
 * constructor, and the per-screen tables stay empty.
 */
package com.amazon.ebook.booklet.reader.plugin.indexview.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

public class IndexViewResources_ru extends KindleResourceBundle {
    /**
     * The font lookup and every size conversion run here, once for each bundle instance, not when
     * a key is first read.
     */
    public IndexViewResources_ru() {
        // Column counts for the less, normal and more settings go up by one, from 2 to 4. The font
        // comes from the shared FontCache instance in plain style at size 9. Each float size is
        // passed to the inherited pixVal before boxing, so the stored Integer or Dimension holds
        // pixVal's result rather than the literal. Both keyboard entries share a width, and the
        // down state has zero height.
        CONTENTS_DEFAULT = new Object[][] {
            {"index.view.menu.text", "Перейти в индекс"}, //$NON-NLS-1$
            {"index.view.search.label", "Искать в словаре"}, //$NON-NLS-1$
            {"index.view.search.domainLabel", "Элементы индекса"}, //$NON-NLS-1$
            {"index.view.columns.less", new Integer(2)}, //$NON-NLS-1$
            {"index.view.columns.normal", new Integer(3)}, //$NON-NLS-1$
            {"index.view.columns.more", new Integer(4)}, //$NON-NLS-1$
            {"index.view.default.font",FontCache.getInstance().getFont("dialog",Font.PLAIN,9)}, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            {"index.view.bound.low", new Integer(pixVal(305.66f))}, //$NON-NLS-1$
            {"index.view.bound.high", new Integer(pixVal(421.13f))}, //$NON-NLS-1$
            {"index.view.row.height", new Integer(pixVal(20.38f))}, //$NON-NLS-1$
            {"index.view.gap", new Integer(pixVal(4.42f))}, //$NON-NLS-1$
            {"index.view.keyboard.down", new Dimension(pixVal(258.11F), 0)}, //$NON-NLS-1$
            {"index.view.keyboard.up", new Dimension(pixVal(258.11F), pixVal(135.85F))}, //$NON-NLS-1$
            {"index.view.margin.top", new Integer(pixVal(13.58f))}, //$NON-NLS-1$
            {"index.view.margin.bottom", new Integer(pixVal(13.58f))}, //$NON-NLS-1$
            {"index.view.margin.left", new Integer(pixVal(13.58F))}, //$NON-NLS-1$
            {"index.view.margin.right", new Integer(pixVal(13.58F))}, //$NON-NLS-1$
        };

        /**
         * 600x800@167
         */
        CONTENTS_600x800_167 = new Object[][] {

        };

        /**
         * 758x1024@212
         */
        CONTENTS_758x1024_212 = new Object[][] {

        };

        /**
         * 1072x1448@300
         */
        CONTENTS_1072x1448_300 = new Object[][] {

        };
    }
}
