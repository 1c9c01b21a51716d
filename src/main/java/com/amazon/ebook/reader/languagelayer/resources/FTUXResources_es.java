/*
 * Supplies the Spanish text, fonts, sizes and sample glosses for the Word Wise first-run dialog as
 * key/value rows in the tables KindleResourceBundle declares. Three texts use select syntax on
 * argument 0. A value of true picks the first text and any other value picks the "other" text, so
 * the header, explanation and enable prompt each carry two versions switched by one flag. Two
 * sample gloss elements share the term "elucidate": one has an English gloss and one a Chinese
 * gloss, matching the English and Chinese radio labels. The reader variant of the dialog is 194.8
 * units tall against 168.4 for the plain one, 26.4 more, with the same 223.94 width.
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
 * Spanish resources for the Word Wise first-run dialog, keyed by string; values are text patterns,
 * fonts, sizes and gloss widget settings.
 */
public class FTUXResources_es extends KindleResourceBundle
{
    /**
     * All sizes pass through pixVal, so the float arguments are scale-independent units, not raw
     * pixels.
     */
    public FTUXResources_es()
    {
        // The three per-resolution tables below are empty, so every screen reads these defaults.
        CONTENTS_DEFAULT = new Object[][] {
            { "dialog.title", "Word Wise" },
            { "dialog.bounds.reader", new Dimension( pixVal( 223.94f ), pixVal( 194.8f ) ) },
            { "dialog.bounds", new Dimension( pixVal( 223.94f ), pixVal( 168.4f ) ) },
            { "dialog.border", BorderFactory.createEmptyBorder( pixVal( 4.8f ), pixVal( 9.72f ), pixVal( 4.8f ), pixVal( 9.72f ) ) },
            { "dialog.close.text", "Cerrar" },
            { "dialog.radio.button.en", "Inglés" },
            { "dialog.radio.button.zh", "Chino" },
            { "dialog.radio.button.height", new Integer( pixVal( 13.09f ) ) },
            { "bold.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 9 ) },
            { "plain.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 8 ) },
            { "header.pattern", "{0,select,true{\u00BFQuieres ayuda con las palabras m\u00E1s complejas?} " +
                                "other{\u00BFQuieres ayuda para leer libros en ingl\u00E9s?}}" },
            { "explanation.text", "{0,select,true{Word Wise ayuda a los j\u00F3venes lectores y a aquellos lectores que est\u00E9n aprendiendo ingl\u00E9s al dar explicaciones para las palabras m\u00E1s complejas del libro.} " +
                                  "other{Word Wise ayuda a los lectores que est\u00E9n aprendiendo ingl\u00E9s al dar explicaciones para las palabras m\u00E1s complejas del libro.}}" },
            { "widget.element.dnt", new GlossWidgetElement( "to make clear", "elucidate", false ) },
            { "widget.element.dnt.zh", new GlossWidgetElement( "\u9610\u660E", "elucidate", false ) },
            { "how_to_use.text", "Pulsa sobre una palabra para ver una definici\u00F3n, palabras similares y m\u00E1s." },
            { "enable.text.pattern",
              "{0,select,true{Pulsa en Men\u00FA y escoge Word Wise para desactivar esta funcionalidad.} " +
              "other{\u00BFQuieres activar Word Wise en todos los libros compatibles?}}" },
            { "button.label", "Activar Word Wise" },

            { "gloss.widget.height", new Integer( pixVal( 37.2f ) ) },
            { "gloss.widget.padding", new Integer( pixVal( 0.51f ) ) },
            { "gloss.widget.font", FontCache.getInstance().getFont( "Helvetica Regular", Font.PLAIN, 9 ) },
            { "gloss.widget.font.italics", FontCache.getInstance().getFont( "Helvetica Regular", Font.ITALIC, 9 ) },
            { "gloss.widget.lowconfidence.padding", new Integer( pixVal( 1.92f ) ) },
            { "gloss.widget.term.font", FontCache.getInstance().getFont( "serif", Font.PLAIN, 12 ) },
            { "gloss.widget.caret.width", new Integer( pixVal( 3.6f ) ) },
            { "gloss.widget.caret.height", new Integer( pixVal( 1.8f ) ) },
            { "gloss.widget.line.stroke", new BasicStroke( 1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1f, new float[] {1f}, 0f ) },
        };

        // Empty: adds no overrides for this resolution.
        CONTENTS_1072x1448_300 = new Object[][] {
        };

        // Table for the 758x1024 screen at 212. With no rows, each key keeps its default value
        // there, including the Dimension and border values computed through pixVal.
        CONTENTS_758x1024_212 = new Object[][] {
        };

        // Table for the 600x800 screen at 167, also empty. A row added here would change that
        // screen only, while the defaults keep serving the others.
        CONTENTS_600x800_167 = new Object[][] {
        };
    }
}
