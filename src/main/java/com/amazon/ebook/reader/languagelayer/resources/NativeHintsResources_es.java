/*
 * Spanish dialog text, a sample gloss element and dialog sizing for a prompt about hints, all in
 * the default table. Size and border objects are built once, in the constructor, from pixVal
 * results. The other three tables stay empty.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.reader.languagelayer.gloss.ui.GlossWidgetElement;
import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Dimension;

import javax.swing.BorderFactory;

public class NativeHintsResources_es extends KindleResourceBundle
{
    public NativeHintsResources_es()
    {
        CONTENTS_DEFAULT = new Object[][] {
            { "dialog.title", "Word Wise ahora admite pistas en chino" },
            { "dialog.bounds", new Dimension( pixVal( 223.94f ), pixVal( 176.4f ) ) },
            { "dialog.border", BorderFactory.createEmptyBorder( pixVal( 4.8f ), pixVal( 9.72f ), pixVal( 4.8f ), pixVal( 9.72f ) ) },
            { "dialog.close.text", "Cerrar" },
            { "button.label", "Activar" },
            { "widget.element.dnt", new GlossWidgetElement( "to make clear", "elucidate", false ) },
            { "header.pattern", "Consigue ayuda para las palabras dif\u00EDciles." },
            { "explanation.text", "Word Wise ayuda a los lectores a aprender ingl\u00E9s ofreciendo pistas para las palabras m\u00E1s dif\u00EDciles del libro." },
            { "how_to_use.text", "Pulsa sobre una palabra para ver una definici\u00F3n, palabras similares y m\u00E1s." },
            { "enable.text.pattern", "" },
        };

        CONTENTS_1072x1448_300 = new Object[][] {
        };

        CONTENTS_758x1024_212 = new Object[][] {
        };

        CONTENTS_600x800_167 = new Object[][] {
        };
    }
}
