package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

/** Contient les chaînes localisés qui seront utilisées dans
 * le screen d’éléments non indexé.
 * 
 */
public class UnindexedResources_fr extends ListResourceBundle
{
  /**
   * The summary header is a ChoiceFormat. A count of 0 picks the first form, 1 picks the singular,
   * and 2 or more picks the last. The singular form ends with a trailing space.
   */
  static final Object[][] contents =
  {
    // énumération d’information header
    // sert à indiquer que cet item est un regroupement d’éléments non indexés,
    // c’est-à-dire que les items au sein de ce groupement ne sont pas encore pris en compte par 
    // l’indexeur.
    {"unindexed.header", "\u00C9l\u00E9ments pas encore index\u00E9s"},

    // Header's sound view focus.
    {"unindexed.view.sound", "items not yet indexed"},
    
    // résumé header
    // {0} est le nombre d’éléments
    {"unindexed.header.filter.all.format", "0#Affichage de {0,number,integer} \u00E9l\u00E9ments|1#Affichage de {0,number,integer} \u00E9l\u00E9ment |2#Affichage des {0,number,integer} \u00E9l\u00E9ments"},
      
      
    // label de filtre du title sort de la ligne pour les items non indexés
    {"unindexed.header.sort.title.label", "Par titre"},
    
  };

  /** Obtenir les paires de clef/valeur de l’écran d’éléments non indexés.
  */
  public Object[][] getContents()
  {
    // Returns the shared static table itself.
    return contents;
      
  } // end public getContents

} // end public class UnindexedResources_fr
