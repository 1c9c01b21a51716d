/*
 * Spanish resources for the vocabulary dialog: the constructor fills a default key-value table
 * with localized labels, titles and help text, plus layout values (insets, borders, row counts)
 * scaled through pixVal. Three screen-specific tables are also assigned but left empty.
 */
package com.amazon.ebook.vocabbuilder.booklet.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Insets;

import javax.swing.BorderFactory;

public class VocabularyDialogResources_es extends KindleResourceBundle2
{
    /**
     * All tables are assigned here, so the pixVal-derived sizes are computed once, when the bundle
     * is constructed.
     */
    public VocabularyDialogResources_es()
    {
        // Keys must match the ones the dialog looks up. In the move-word pattern, argument 0 picks
        // the label: "learning" gives Aprendiendo, "mastered" gives Aprendido, and any other value
        // gives no text. The usage rows and maxlines entries are both 3.
        CONTENTS_DEFAULT = new Object[][] {
            {"dialog.insets", new Insets(pixVal(81.51f), pixVal(13.58f),
                                         pixVal(50.94f), pixVal(13.58f))},
            {"delete.action.name", "Eliminar"},
            {"master.action.name", "Aprender"},
            {"dictionary.dialog.title", "Diccionario"},
            {"usage.dialog.title", "Uso"},
            {"usage.dialog.rows", new Integer(3)},
            {"usage.dialog.maxlines", new Integer(3)},
            {"usage.dialog.border", BorderFactory.createEmptyBorder(pixVal(6.79f),
                                                                    pixVal(11.89f),
                                                                    0,
                                                                    0)},
            {"usage.dialog.cell.border", BorderFactory.createEmptyBorder(pixVal(3.40f),
                                                                         pixVal(3.40f),
                                                                         pixVal(3.40f),
                                                                         pixVal(3.40f))},
            {"move.word.action.name",
                "{0,select," +
                    "learning {Aprendiendo} " +
                    "mastered {Aprendido} " +
                "other {}}"},
            {"about.dialog.title", "Acerca de Repasar vocabulario"},
            {"about.dialog.title.forChild", "Acerca de Repasar vocabulario"},
            {"about.dialog.message",
                "Repasar vocabulario te ayuda a descubrir nuevas palabras mientras lees.\n\n" +
                "Las palabras que busques en el diccionario aparecerán allí automáticamente. " +
                "Puedes ver las tarjetas memo o consultar ejemplos de uso de las mismas.\n\n" +
                "Para desactivar la función ve a Configuración, Opciones de lectura, " +
                "Mejora del idioma y Repasar vocabulario."
            }
        };

        // This and the next two screen-specific tables hold no entries, so every value in this
        // class comes from the default table.
        CONTENTS_600x800_167 = new Object[][]
        {
        };

        CONTENTS_758x1024_212 = new Object[][]
        {
        };

        CONTENTS_1072x1448_300 = new Object[][]
        {
        };
    }
}
