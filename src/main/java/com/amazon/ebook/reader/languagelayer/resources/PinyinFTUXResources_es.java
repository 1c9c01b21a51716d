/*
 * Supplies the Spanish text, fonts, sizes and sample gloss for the Pinyin first-run dialog under
 * the keys of the Word Wise bundle. Unlike that bundle, its header is one fixed string with no
 * select argument, it has no radio button labels and no second sample element. Its italic font
 * also sits under gloss.widget.pinyin.font.italics rather than gloss.widget.font.italics.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.reader.languagelayer.gloss.ui.GlossWidgetElement;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;

/**
 * Spanish resources for the Pinyin first-run dialog, using the same keys as the Word Wise
 * first-run dialog.
 */
public class PinyinFTUXResources_es extends KindleResourceBundle
{
    /**
     * Builds the default and per-screen tables on construction, scaling sizes through pixVal.
     */
    public PinyinFTUXResources_es()
    {
        // The reader dialog here is 170.4 tall, 24.4 less than the Word Wise one's 194.8 and 2
        // more than the plain 168.4. The sample element puts the pinyin reading dú where the Word
        // Wise bundle puts its English gloss. Every font uses the dialog family instead of
        // Helvetica Regular or serif.
        CONTENTS_DEFAULT = new Object[][] {
            { "dialog.title", "Pinyin" },
            { "dialog.bounds.reader", new Dimension( pixVal( 223.94f ), pixVal( 170.4f ) ) },
            { "dialog.bounds", new Dimension( pixVal( 223.94f ), pixVal( 168.4f ) ) },
            { "dialog.border", BorderFactory.createEmptyBorder( pixVal( 4.8f ), pixVal( 9.72f ), pixVal( 4.8f ), pixVal( 9.72f ) ) },
            { "dialog.close.text", "Cerrar" },
            { "dialog.radio.button.height", new Integer( pixVal( 13.09f ) ) },
            { "bold.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 9 ) },
            { "plain.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 8 ) },
            { "header.pattern", "\u00BFNecesitas ayuda con los caracteres chinos m\u00E1s complejos?" },
            { "explanation.text", "Pinyin ayuda a los j\u00F3venes lectores y a quienes est\u00E1n aprendiendo chino al mostrar gu\u00EDas de " +
                                  "pronunciaci\u00F3n para los caracteres m\u00E1s complejos del libro."},
            { "widget.element.dnt", new GlossWidgetElement( "d\u00FA", "\u8B9F", false ) },
            { "how_to_use.text", "" },
            { "enable.text.pattern",
              "{0,select,true{Pulsa sobre Men\u00FA y selecciona Pinyin para desactivar esta funci\u00F3n.} " +
              "other{\u00BFQuieres activar la funci\u00F3n Pinyin para todos los libros compatibles?}}" },
            { "button.label", "Activar Pinyin" },

            { "gloss.widget.height", new Integer( pixVal( 37.2f ) ) },
            { "gloss.widget.padding", new Integer( pixVal( 0.51f ) ) },
            { "gloss.widget.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 9 ) },
            { "gloss.widget.pinyin.font.italics", FontCache.getInstance().getFont( "dialog", Font.ITALIC, 9 ) },
            { "gloss.widget.lowconfidence.padding", new Integer( pixVal( 1.92f ) ) },
            { "gloss.widget.term.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 12 ) },
            { "gloss.widget.caret.width", new Integer( pixVal( 3.6f ) ) },
            { "gloss.widget.caret.height", new Integer( pixVal( 1.8f ) ) },
            { "gloss.widget.line.stroke", new BasicStroke( 1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1f, new float[] {1f}, 0f ) },
        };

        // No rows for the 1072x1448 screen at 300.
        CONTENTS_1072x1448_300 = new Object[][] {
        };

        // Empty for the 758x1024 screen at 212.
        CONTENTS_758x1024_212 = new Object[][] {
        };

        // Empty for the 600x800 screen at 167.
        CONTENTS_600x800_167 = new Object[][] {
        };

        // The only per-resolution override in these files; it repeats the default reader size, so
        // that screen gets 223.94 by 170.4 either way.
        CONTENTS_1264x1680_300 = new Object[][] {
            { "dialog.bounds.reader", new Dimension( pixVal( 223.94f ), pixVal( 170.4f ) ) },
        };
    }
}
