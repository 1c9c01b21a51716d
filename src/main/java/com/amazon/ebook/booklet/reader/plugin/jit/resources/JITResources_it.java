/*
 * Supplies Italian resources for the just-in-time tutorials. The constructor fills the inherited
 * default table with key and value pairs, where most tutorial topics pair a text key with an image
 * key that shares its prefix. The font change topic has only a text entry. Images are read from
 * classpath assets while the bundle is being built. The three resolution-specific tables are set
 * to empty arrays.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.booklet.reader.utils.ImageUtils;
import com.amazon.ebook.util.KindleResourceBundle;

public class JITResources_it extends KindleResourceBundle
{
    public JITResources_it()
    {
        CONTENTS_DEFAULT = new Object[][]{
            {"jit.tutorial.turn.page.text",
                "Per avanzare di una pagina nel libro, premi il pulsante in " +
                "alto. Per andare alla pagina precedente, premi il pulsante " +
                "in basso."},
            {"jit.tutorial.turn.page.image",
                ImageUtils.loadImage(
                this.getClass().getResource("/com/amazon/ebook/reader/assets/jitt/page_turn_by_button_press.png"))},
            {"jit.tutorial.bring.toolbar.text",
                "Tocca in cima allo schermo per visualizzare la barra degli " +
                "strumenti."},
            {"jit.tutorial.bring.toolbar.image",
                ImageUtils.loadImage(
                this.getClass().getResource("/com/amazon/ebook/reader/assets/jitt/bring_toolbar.png"))},
            {"jit.tutorial.smartCard.text",
                "Premi e tieni premuto su una parola per cercarla su " +
                "dizionario, X-Ray o Wikipedia. Tocca fuori dalla scheda " +
                "per chiuderla."},
            {"jit.tutorial.smartCard.image",
                ImageUtils.loadImage(
                this.getClass().getResource("/com/amazon/ebook/reader/assets/jitt/smart_lookup.png"))},
            {"jit.tutorial.highlights.text",
                "Premi, tieni premuto e trascina per selezionare un passaggio " +
                "del testo. Da lì, puoi effettuare un\u02BCevidenziazione, " +
                "aggiungere una nota o condividere le tue letture " +
                "facilmente."},
            {"jit.tutorial.highlights.image",
                ImageUtils.loadImage(
                this.getClass().getResource("/com/amazon/ebook/reader/assets/jitt/selection.png"))},
            {"jit.tutorial.font.change.text",
                "Place holder for Font Change Text"},
            {"jit.tutorial.bookmark.text",
                "Place holder for Bookmark Tutorial Text"},
            {"jit.tutorial.bookmark.image",
                ImageUtils.loadImage(this.getClass().getResource("/com/amazon/ebook/reader/assets/Bookworm.png"))},
        };
        // These tables are assigned empty arrays, so only the default table holds entries for this
        // locale.
        CONTENTS_600x800_167 = new Object[][]{};
        CONTENTS_758x1024_212 = new Object[][]{};
        CONTENTS_1072x1448_300 = new Object[][]{};
    }
}
