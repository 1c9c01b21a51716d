package com.amazon.ebook.booklet.home.foundation.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/** Contient les chaînes localisées qui seront utilisées pour les
 * invites d’action de recherche.
 */
public class
SearchActionResources_fr extends ListResourceBundle
{
  /** Contient la table de départ de clef/valeur.
    */
  static final Object[][] contents =
  {
    // Le message pour aller relativement à un page.
    {"go.to.page.action.message.format", new MessageFormat("choisir \uf806 pour la page {0,number,integer}")},

    // Le message pour aller au premier élément qui correspond
    // à une lettre dans les titres triés
    {"go.to.letter.action.titles.message.format", new MessageFormat("s\u00E9lectionnez \uf806 pour les titres {0}")},

    // Le message pour aller au premier élément qui correspond
    // à une lettre dans les auteurs triés
    {"go.to.letter.action.authors.message.format", new MessageFormat("s\u00E9lectionnez \uf806 pour les auteurs {0}")} 
    
  };

  /** Retourne les paires de clef/valeur des invites d’action de recherche.
    */
  public Object[][] getContents()
  {
    // retourne les données contenues
    return contents;
    
  } // end public getContents

} // end public SearchActionResources_fr extends ListResourceBundle
