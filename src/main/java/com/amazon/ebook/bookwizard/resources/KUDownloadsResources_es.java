/*
 * Builds the Spanish table of text, sizes, borders and fonts for a screen offering book
 * suggestions. It covers a step label, a header with a plural count, a cover grid gap, a check box
 * drawn on each cover, and a dialog shown when too many books are picked. The constructor fills
 * the inherited CONTENTS_DEFAULT array once, and every value is created at that moment, so sizes
 * taken from the screen width or from pixVal stay fixed for the life of the instance. Three
 * strings state a limit of 10 books and must change together: the header's zero branch, the
 * description and the dialog message.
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
 * Keeps no fields of its own. Everything it contributes is the array its constructor assigns to
 * the inherited CONTENTS_DEFAULT, so adding a resource means adding one more key and value row
 * there.
 */
public class KUDownloadsResources_es extends KindleResourceBundle {
    
    // Disable inspection since this is a stringtable file.
    @SuppressWarnings({ "all" })
    public KUDownloadsResources_es() {
        // Each row pairs a string key with one value: Integer for single spacings, Dimension as
        // width then height, EmptyBorder as top, left, bottom, right, strings, and fonts at
        // unscaled sizes 7 and 9. Integers are boxed because the array holds Object. pixVal must
        // yield an int-compatible value, since Dimension and Integer take ints. The header picks
        // its branch from argument 0: 3 gives 'Escoge 3 libros más...', 1 gives the singular line,
        // and 0 gives the line saying 10 were chosen. Screen width comes from the AWT toolkit,
        // which throws HeadlessException where no display exists.
        CONTENTS_DEFAULT = new Object[][] {
            
            /**
             * Strings for bottom navigation bar
             */
            {"downloadsNextAction.button.text", "LISTO"},
            
            {"downloads.step.text", "Paso 2 de 2"},
                    
            /**
             * Dimensions for the KU Downloads header description text
             */
            {"downloads.header.description.text.border",
                    new EmptyBorder(0, pixVal(10.41f), 0, pixVal(10.41f))},
            {"downloads.header.description.text.dim",
                    new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width, pixVal(32.4f))}, 
            /**
             * Parameters and Strings for the KU Downloads header
             */
            {"downloads.header.padding",
                new Integer(pixVal(12.9f))},
            /**
             * Dimensions for the 'Kindle Unlimited' label panel
             */
            {"downloads.kindleunlimited.panel.dim",
                new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width, pixVal(15.0f))},
                    
            /**
             * Parameters and Strings for the KU Downloads header
             */
            {"downloads.kindleunlimited.padding.bottom",
                new Integer(pixVal(6.7f))},
            {"downloads.ku.suggestions.header", 
                    "{0,plural,=0 {Has escogido 10 libros. Pulsa \u2018Completado\u2019 para empezar a leer.} " + 
                    "one {Escoge {0,number,integer} libro más. Pulsa \u2018Completado\u2019 cuando quieras empezar a leer.} " + 
                    "other {Escoge {0,number,integer} libros más. Pulsa \u2018Completado\u2019 cuando quieras empezar a leer.}}"},
            {"downloads.subHeader.font",
                FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
            {"downloads.subHeader.padding.top",
                new Integer(pixVal(11.0f))},
            {"downloads.subHeader.padding.bottom",
                new Integer(pixVal(5.0f))},
            {"downloads.subHeader.label.border",
                BorderFactory.createEmptyBorder(
                    0,
                    pixVal(8.76f),
                    0,
                    0)},
            {"downloads.description.text",
                "\u00a1Te damos la bienvenida a Kindle Unlimited! Aquí tienes algunos de los mejores libros de los géneros que has seleccionado. Puedes elegir un máximo de 10 libros y empezar a leer. "},
                    
            /**
             * Main Panel for the downloads panel
             */
            {"downloads.mainPanel.dimensions",
                new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width, pixVal(289.8f))},
            {"downloads.vertical.scrollbar.dimensions",
                new Dimension(pixVal(3.7f), 0)},
            {"downloads.suggestions.grid.gap",
                new Gap(
                        pixVal(5.0f),
                        pixVal(3.5f))},
            {"CoverImage.icon.tap.padding",
                new Integer(pixVal(7.0f))},
            {"CoverImage.icon.checkbox.size",
                new Integer(pixVal(12.0f))},
            {"CoverImage.icon.checkbox.inset",
                new Integer(pixVal(10.8f))},
            {"CoverImage.icon.checkbox.border.thickness",
                new Integer(pixVal(1.2f))},
            {"CoverImage.icon.checkbox.checkMark.inset",
                new Integer(pixVal(2.4f))},
            {"CoverImage.icon.checkbox.checkMark.text",
                "\uF848"},
            //Text associated with the (i) icon
            {"CoverImage.info.icon.accessibility.label", "Informaci\u00f3n sobre el libro"},
            {"CoverImage.icon.checkbox.checkMark.font",
                FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
            
            //KU downloads confirmation dialog
            {"downloads.ConfirmationDialog.title",
                "No se puede seleccionar el libro"},
            {"downloads.ConfirmationDialog.message",
                "Solo puedes escoger 10 libros cada vez. Elimina la selección de un libro antes de escoger otro."},
            {"downloads.ConfirmationDialog.ok.text",
                "OK"},
            /**
             * Cover image approximate size.
             */
            {"coverImage.dim",
                new Dimension(
                        pixVal(55.2f),
                        pixVal(86.4f))},
        };
    }
    
}
