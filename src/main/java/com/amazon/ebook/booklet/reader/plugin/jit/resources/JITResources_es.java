package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.booklet.reader.utils.ImageUtils;
import com.amazon.ebook.util.KindleResourceBundle;

public class JITResources_es extends KindleResourceBundle
{
    public JITResources_es()
    {
        final Object[][] contents = { { "jit.tutorial.turn.page.text", "Para avanzar una página en un libro, pulsa "
                + "el botón superior.\u00a0Para ir a la página anterior, pulsa el botón inferior." },
                { "jit.tutorial.turn.page.image", ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/jitt/page_turn_by_button_press.png")) },
                { "jit.tutorial.bring.toolbar.text", "Pulsa la parte superior de la pantalla para ver la barra de "
                        + "herramientas." },
                { "jit.tutorial.bring.toolbar.image", ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/jitt/bring_toolbar.png")) },
                //Smart Lookup popup
                { "jit.tutorial.smartCard.text", "Mantén pulsada una palabra para buscarla en el diccionario, X-Ray "
                        + "o Wikipedia. Pulsa fuera de la tarjeta inteligente para cerrarla." },
                { "jit.tutorial.smartCard.image", ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/jitt/smart_lookup.png")) },
                { "jit.tutorial.highlights.text", "Para seleccionar un fragmento de texto, mantén pulsado y arrastra "
                        + "el cursor. A continuación podrás subrayar el texto, añadir una nota o "
                        + "compartirlo con total facilidad." },
                { "jit.tutorial.highlights.image", ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/jitt/selection.png")) },
                { "jit.tutorial.font.change.text", "Marcador de posición para texto de cambio de fuente" },
                { "jit.tutorial.bookmark.text", "Marcador de posición para texto del tutorial de marcadores" },
                { "jit.tutorial.bookmark.image", ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/Bookworm.png")) } };
        CONTENTS_DEFAULT = contents;
        // These arrays are empty, so this bundle adds no entries to the 600x800_167, 758x1024_212
        // or 1072x1448_300 tables.
        final Object[][] contents_600x800_167 = new Object[][] {

        };
        CONTENTS_600x800_167 = contents_600x800_167;
        final Object[][] contents_758x1024_212 = new Object[][] {

        };
        CONTENTS_758x1024_212 = contents_758x1024_212;
        final Object[][] contents_1072x1448_300 = new Object[][] {

        };
        CONTENTS_1072x1448_300 = contents_1072x1448_300;
    }
}
