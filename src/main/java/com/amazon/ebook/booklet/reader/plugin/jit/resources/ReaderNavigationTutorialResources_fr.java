/*
 * Supplies three French tutorial texts, about leaving the book and about the toolbar icons, as a
 * key/value table built in the constructor.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

public class ReaderNavigationTutorialResources_fr extends KindleResourceBundle2
{
  public ReaderNavigationTutorialResources_fr()
  {
    // The freetime key is a separate variant of the first-page text, and the caller chooses which
    // key to read; this bundle extends KindleResourceBundle2 rather than KindleResourceBundle.
    this.CONTENTS_DEFAULT = new Object[][] { 
        { "jitt.tutorial.firstpage.text", 
            "Touchez l\u02bcicône pour quitter votre livre et revenir à votre page d\u02bcaccueil ou à votre bibliothèque récemment consultée." }, 
        { "jitt.tutorial.firstpage.text.freetime", 
            "Touchez l\u02bcicône pour quitter votre livre et revenir à votre page d\u02bcaccueil ou page des éléments récents de votre Kindle." }, 
        { "jitt.tutorial.secondpage.text", 
            "Utilisez les icônes pour accéder aux paramètres d\u02bcaffichage de la page, aux options de taille de police, à la table des matières et aux signets." } };
  }
}
