/*
 * Supplies Russian text and icons for the just-in-time tutorial topics, keyed as text/image pairs
 * per topic. The font-change topic has a text entry but no image entry. Icons are loaded in the
 * constructor, so each image load runs once per bundle instance.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.booklet.reader.utils.ImageUtils;
import com.amazon.ebook.util.KindleResourceBundle;

public class JITResources_ru extends KindleResourceBundle {

    /**
     * Each icon comes from getResource on this class. The leading slash in each path makes it
     * resolve from the classpath root rather than from this class's package. getResource returns
     * null when the file is absent.
     */
    public JITResources_ru() {

        // Long messages are split into adjacent literals joined with +. Every piece except the
        // last ends with a space, so the words do not run together once joined. The bookmark image
        // is read from the assets folder itself, unlike the other images, which come from its jitt
        // subfolder.
        CONTENTS_DEFAULT = new Object[][] {
            { "jit.tutorial.turn.page.text",
                "Чтобы перейти на следующую страницу книги, нажмите верхнюю кнопку. " +  //$NON-NLS-1$
                "Чтобы перейти на предыдущую страницу, нажмите нижнюю кнопку." }, //$NON-NLS-1$
            { "jit.tutorial.turn.page.image", 
                ImageUtils.loadImageIcon(this.getClass().getResource(
                    "/com/amazon/ebook/reader/assets/jitt/page_turn_by_button_press.png")) }, //$NON-NLS-1$
            { "jit.tutorial.bring.toolbar.text",
                "Для отображения панели инструментов коснитесь верхней части экрана." }, //$NON-NLS-1$
            { "jit.tutorial.bring.toolbar.image",
                ImageUtils.loadImageIcon(this.getClass().getResource(
                    "/com/amazon/ebook/reader/assets/jitt/bring_toolbar.png")) }, //$NON-NLS-1$
            { "jit.tutorial.smartCard.text",
                "Чтобы посмотреть слово в словаре, X-Ray или Википедии, нажмите " +  //$NON-NLS-1$ 
                "и удерживайте его. Коснитесь за пределами карточки, " +  //$NON-NLS-1$
                "чтобы закрыть ее." }, //$NON-NLS-1$
            { "jit.tutorial.smartCard.image",
                ImageUtils.loadImageIcon(this.getClass().getResource(
                    "/com/amazon/ebook/reader/assets/jitt/smart_lookup.png")) }, //$NON-NLS-1$
            { "jit.tutorial.highlights.text", 
                "Чтобы выделить текст, нажмите, удерживайте и проведите пальцем по тексту. " +  //$NON-NLS-1$
                "После этого вы сможете выделить отрывок, добавить заметку " +  //$NON-NLS-1$
                "или поделиться этим отрывком." }, //$NON-NLS-1$
            { "jit.tutorial.highlights.image", 
                ImageUtils.loadImageIcon(this.getClass().getResource(
                    "/com/amazon/ebook/reader/assets/jitt/selection.png")) }, //$NON-NLS-1$
            { "jit.tutorial.font.change.text", 
                "Заменяющий текст для инструкций по изменению шрифта" }, //$NON-NLS-1$
            { "jit.tutorial.bookmark.text", 
                "Заменяющий текст для инструкций по использованию закладок" }, //$NON-NLS-1$
            { "jit.tutorial.bookmark.image", 
                ImageUtils.loadImageIcon(this.getClass().getResource(
                    "/com/amazon/ebook/reader/assets/Bookworm.png")) }, //$NON-NLS-1$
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
