/*
 * Holds the Spanish texts for a two-page reader navigation tutorial, with a separate first-page
 * wording under a freetime key that names Home and Recent instead of the library.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

public class ReaderNavigationTutorialResources_es extends KindleResourceBundle2 {

    public ReaderNavigationTutorialResources_es() {
        // Only the default table is filled, and this bundle extends KindleResourceBundle2 rather
        // than KindleResourceBundle.
        CONTENTS_DEFAULT = new Object[][] {
                { "jitt.tutorial.firstpage.text", "Pulsa en el icono para salir del libro y volver a la biblioteca o la página de inicio visitada recientemente."},
                { "jitt.tutorial.firstpage.text.freetime", "Pulsa en el icono para salir del libro y volver a Inicio o Reciente en el Kindle."},
                { "jitt.tutorial.secondpage.text", "Utiliza los iconos para acceder a la configuración de visualización de la página, las opciones de tamaño de fuente, la tabla de contenido y los marcadores."},
            };
    }
}
