/*
 * Supplies the Spanish resources for the download step: the next-action caption, step and header
 * texts, the powered-by row with its small logo, the suggestion headers and grid gap, cover check
 * box metrics, the progress dialog and the empty-selection confirmation dialog. Values are built
 * once in the constructor, and sizes pass through pixVal.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.apps.awt.Gap;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

/**
 * The full-width dimensions here read Toolkit.getDefaultToolkit().getScreenSize() when the bundle
 * is built, so they follow the actual screen at that moment. In a headless environment that call
 * throws HeadlessException. coverImage.dim and CoverImage.dim in BWCommonResources_es are key
 * strings that differ only in case. The check mark is a single private-use code point drawn with
 * the 9-point font stored beside it.
 */
public class DownloadsResources_es extends KindleResourceBundle
{
    /**
     * Both counting templates use ICU-style plural selectors. The next-action text gives "Saltar"
     * for 0, "Descargar 1 fragmento" for 1 and "Descargar 3 fragmentos" for 3. The want-to-read
     * header keeps the number even in its =0 branch, so 0 gives "0 libros que has marcado como
     * "Quiero leer"". A count of 1 gives the singular "libro" and any other count the plural. The
     * backslash escapes put literal double quotes around Quiero leer.
     */
    public DownloadsResources_es()
    {
//@formatter:off
        this.CONTENTS_DEFAULT = new Object[][] {
                { "downloadsNextAction.button.text", "{0,plural,=0 {Saltar} one {Descargar {0,number,integer} fragmento} other {Descargar {0,number,integer} fragmentos}}" },
                {"downloads.step.text", "Descargar tus fragmentos" },
                {"downloads.header.description.text.border", new EmptyBorder(0, pixVal(10.41f), 0, 0) },
                {"downloads.header.description.text.dim", new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width, pixVal(24.4f)) },
                {"downloads.header.padding", new Integer(pixVal(8f)) },
                {"downloads.poweredBy.goodReads.label", "Tecnología de" },
                {"downloads.poweredBy.goodReads.widget.value", "Tecnología de goodreads" },
                {"downloads.poweredBy.goodReads.label.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
                {"downloads.poweredBy.goodReads.icon", createImageIcon( "/com/amazon/ebook/bookwizard/assets/goodreads_logo_sm.png" ) },
                {"downloads.poweredBy.goodReads.panel.dim", new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width, pixVal(12f)) },
                {"downloads.poweredBy.goodReads.padding.bottom", new Integer(pixVal(11f)) },
                {"downloads.subHeader.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
                {"downloads.subHeader.padding.top", new Integer(pixVal(11f)) },
                {"downloads.subHeader.padding.bottom", new Integer(pixVal(5f)) },
                {"downloads.subHeader.label.border", BorderFactory.createEmptyBorder(0, pixVal(8.76f), 0, 0) },
                {"downloads.description.text", "Gracias. Pulsa a continuación "
                        + "para descargar los fragmentos seleccionados." },
                { "downloads.goodreads.suggestions.header", "Sugerencias basadas en tus reseñas" },
                {"downloads.suggestions.grid.gap", new Gap(pixVal(5f), pixVal(5f)) },
                {
                        "downloads.wantToRead.suggestions.header",
                        "{0,plural,=0 {{0,number,integer} libros que has marcado como \"Quiero leer\"} one {{0,number,integer} libro que has marcado como \"Quiero leer\"} other {{0,number,integer} libros que has marcado como \"Quiero leer\"}}" },
                {"downloads.mainPanel.dimensions", new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width, pixVal(289.8f)) },
                { "CoverImage.icon.tap.padding", new Integer(pixVal(7f)) },
                { "CoverImage.icon.checkbox.size", new Integer(pixVal(12f)) },
                { "CoverImage.icon.checkbox.inset", new Integer(pixVal(10.8f)) },
                { "CoverImage.icon.checkbox.border.thickness", new Integer(pixVal(1.2f)) },
                { "CoverImage.icon.checkbox.checkMark.inset.x", new Integer(pixVal(1.8f)) },
                { "CoverImage.icon.checkbox.checkMark.inset.y", new Integer(pixVal(3.1f)) },
                { "CoverImage.icon.checkbox.checkMark.text", "\uF848" },
                { "CoverImage.icon.checkbox.accessibility.label", "Descargar" },
                { "CoverImage.icon.checkbox.checkMark.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
                { "coverImage.dim", new Dimension(pixVal(55.2f), pixVal(86.4f)) },
                {"downloads.progressDialog.title","Obteniendo tus libros"},
                {"downloads.progressDialog.dimension", new Dimension(pixVal(218.0f), pixVal(105.0f) )},
                {"downloads.progressDialog.informationPanel.border", BorderFactory.createEmptyBorder( pixVal(3.2f), pixVal(4.8f), pixVal(1.2f), pixVal(1.2f)) },
                {"downloads.progressDialog.informationPanel.leftPadding", new Integer(pixVal(1.2f))},
                {"downloads.progressDialog.spinner.componentPadding", new Integer(pixVal(14.0f))},
                { "downloads.ConfirmationDialog.title", "No hay libros seleccionados" },
                {"downloads.ConfirmationDialog.message", "¿Confirmas que quieres salir sin seleccionar libros?" },
        };
        //@formatter:on
    }
}
