/*
 * Holds the Italian text for the first and second tutorial pages, with a separate first-page
 * string under a .freetime key.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

public class ReaderNavigationTutorialResources_it extends KindleResourceBundle2
{
    public ReaderNavigationTutorialResources_it()
    {
        super();
        // The text uses Unicode escapes for the curly apostrophe and accented letters, so the
        // source stays ASCII. Only CONTENTS_DEFAULT is set here.
        CONTENTS_DEFAULT = (new Object[][] { 
            {
                "jitt.tutorial.firstpage.text",
                "Tocca l\u2019icona per uscire dal libro e tornare agli elementi visitati di recente nella schermata iniziale o nella libreria."
            },
            {
                "jitt.tutorial.firstpage.text.freetime",
                "Tocca l\u2019icona per uscire dal libro e tornare alla schermata iniziale di Kindle o ai titoli pi\u00f9 recenti."
            },
            {
                "jitt.tutorial.secondpage.text",
                "Utilizza le icone per accedere a impostazioni di visualizzazione della pagina, dimensione del carattere, sommario e segnalibri."
            } 
        });
    }
}
