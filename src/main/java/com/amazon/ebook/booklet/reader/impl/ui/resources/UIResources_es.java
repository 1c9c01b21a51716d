/*
 * Builds the Spanish UI resource tables for the reader booklet: note-marker drawing settings,
 * alert text shown when notes or bookmarks are disabled in samples, first-open tutorial hints and
 * image paths, and pixel measures for touch bounds and hint layout. The constructor writes the
 * values into inherited content tables, one default table plus three per-resolution tables. Fonts
 * come from FontCache and pixel sizes from pixVal while each table is built, so both run whenever
 * an instance is constructed.
 */
package com.amazon.ebook.booklet.reader.impl.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;

/**
 * Spanish resources for the booklet UI.
 */
public class UIResources_es extends KindleResourceBundle
{
    /**
     * Every entry is evaluated here rather than on first lookup, so each construction repeats the
     * FontCache lookups and pixVal conversions.
     */
    public UIResources_es()
    {
        // Default entries. Each disabled-feature message pairs Spanish text with a .log.dnt
        // variant that holds an English identifier. Image keys mix a bare file name with
        // slash-prefixed classpath paths, and only the children tutorial image sits under a
        // locales/es folder. Fonts all use the dialog family: bold at size 5 for the note marker,
        // plain at size 5 for the public marker, and plain at size 9 for hints.
        CONTENTS_DEFAULT = new Object[][]
        {
            // annotation marker icon
            {"annotation.decoration.public.note.marker.text", "@"},
            {"annotation.decoration.note.marker.color", KindleColor.WHITE},
            {"annotation.decoration.note.marker.border.color", KindleColor.BLACK},
            {"annotation.decoration.note.marker.text.color", KindleColor.BLACK},
            {"annotation.decoration.note.marker.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 5)},
            {"annotation.decoration.public.note.marker.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 5)},
            // Dialog string for sample book annotation disabled notification
            {"annotation.disabled.reason.samplebook", "Las notas están desactivadas en los fragmentos."},
            {"annotation.disabled.reason.samplebook.log.dnt", "AnnotatingDisabledSampleContent."},
            {"annotation.disabled.alert.title", "Notas desactivadas"},
            // Dialog string for sample book bookmark disabled notification
            {"annotation.disabled.bookmark.reason.samplebook", "Los marcadores están desactivados en los fragmentos."},
            {"annotation.disabled.bookmark.reason.samplebook.log.dnt", "BookmarksDisabledSampleContent"},
            {"annotation.disabled.bookmark.alert.title", "Marcadores desactivados"},
            // Note marker touch bounds
            {"annotation.decoration.note.touchbounds.padding.horizontal", new Integer(pixVal(4.396200f))},
            {"annotation.decoration.note.touchbounds.offset.horizontal", new Integer(pixVal(0.500000f))},
            {"annotation.decoration.note.touchbounds.padding.vertical", new Integer(pixVal(3.396200f))},
            {"table.panning.exit.button", "Listo"},
            {"image.icon.firstOpen.img", "tipsAndTricksES.gif"},
            {"fixedlayout.hint.text.v2", "Pulsa aquí dos veces para abrir la Vista de viñeta de Kindle y desliza el dedo para pasar página."},
            {"fixedlayout.hint.text.yjff.comic", "Mantén la pantalla pulsada para pasar varias páginas rápidamente. Arrastra el cursor hacia izquierda o derecha para ajustar la velocidad y la dirección del paso de página."},
            {"fixedlayout.hint.text.M8.negative.FPF", "Este libro no es compatible con la función para pasar varias páginas rápidamente manteniendo pulsada la pantalla, pero sí puedes juntar o separar los dedos para reducir o ampliar la imagen."},
            {"fixedlayout.hint.color", KindleColor.BLACK},
            {"fixedlayout.hint.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
            {"tipsAndTricks.view.label.accessibility", "Omitir tutorial"},
            {"annotation.decoration.note.marker.rounding.arc", new Integer(pixVal(1.7f))},
            {"annotation.decoration.note.marker.fudge.horizontal", new Integer(pixVal(0.68f))},
            {"annotation.decoration.note.marker.fudge.vertical", new Integer(pixVal(2.04f))},
            {"annotation.decoration.note.marker.fudge.horizontal.stringWidth", new Integer(pixVal(0.68f))},
            {"annotation.decoration.note.marker.padding.horizontal", new Integer(pixVal(1.02f))},
            {"annotation.decoration.note.marker.padding.vertical", new Integer(pixVal(0.34f))},
            {"image.icon.firstOpen.fixedlayout.panel.img", "/com/amazon/ebook/reader/assets/fixedLayoutPanelTips.gif"},
            {"image.icon.firstOpen.fixedlayout.children.img", "/com/amazon/ebook/reader/assets/locales/es/fixedLayoutChildrenTips.png"},
            {"image.icon.firstOpen.fixedlayout.yj.comic", "/com/amazon/ebook/reader/assets/yjffComicTips.png"},
            {"image.tutorial.M8.negative.FPF", "/com/amazon/ebook/reader/assets/M8NegativeFPFTips.png"},
            {"fixedlayout.hint.height", new Integer(pixVal(39.400002f))},
            {"fixedlayout.hint.margin", new Integer(pixVal(13.580000f))},
            {"fixedlayout.hint.lineGap", new Integer(pixVal(0.000000f))}
        };
        
        // The 600x800_167 table holds only the hint line gap, built from the same zero input as
        // the default entry.
        CONTENTS_600x800_167 = new Object[][]
        {
            {"fixedlayout.hint.lineGap", new Integer(pixVal(0.000000f))}
        };
        
        // The 758x1024_212 table repeats that single zero line-gap entry.
        CONTENTS_758x1024_212 = new Object[][]
        {
            {"fixedlayout.hint.lineGap", new Integer(pixVal(0.000000f))}
        };
        
        // The 1072x1448_300 table likewise defines only the zero line-gap entry.
        CONTENTS_1072x1448_300 = new Object[][]
        {
            {"fixedlayout.hint.lineGap", new Integer(pixVal(0.000000f))}
        };
    }
}
