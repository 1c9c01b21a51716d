/*
 * Holds the single French tutorial text that introduces reading themes and the font and layout
 * menu where they are chosen and managed.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class FontChangeTutorialResources_fr extends KindleResourceBundle {

    public FontChangeTutorialResources_fr() {
        CONTENTS_DEFAULT = new Object[][] { 
                { "jitt.tutorial.font.change.text", "Découvrez les thèmes - Vous pouvez facilement personnaliser votre expérience de lecture en utilisant des thèmes. Choisissez parmi les thèmes existants ou créez et gérez votre propre thème en utilisant le menu Police et paramètres de mise en page." } 
         };
        // The three resolution tables are set to empty arrays rather than left unset.
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }

}
