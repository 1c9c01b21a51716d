/*
 * Supplies French text to the tip and time plugins as a ListResourceBundle: search-term arrays
 * that trigger each plugin and MessageFormat patterns the plugins fill in. The compact tip pattern
 * takes nine arguments, the bill amount then four percent-and-tip pairs; the verbose one takes
 * thirteen, adding a total after each tip.
 */
package com.amazon.ebook.booklet.search.resources;

import java.util.ListResourceBundle;

public class PluginResources_fr extends ListResourceBundle
{
  protected Object[][] getContents()
  {
    return contents;
  }

  /**
   * Search-term entries hold String arrays, so they must be read with getStringArray or getObject;
   * getString on them throws ClassCastException.
   */
  public static final Object[][] contents= {
          { "tip.search.terms", new String[] { "pourboire", "tip" } },
          { "tip.compact.format.pattern", "Pourboire sur {0,number,currency} : {1,number,percent} = {2,number,currency}, {3,number,percent} = {4,number,currency}, {5,number,percent} = {6,number,currency}, {7,number,percent} = {8,number,currency}"
          },
          {
                  "tip.verbose.format.pattern", "Pourboire sur {0,number,currency} :\n{1,number,percent} = {2,number,currency}, total {3,number,currency}\n{4,number,percent} = {5,number,currency}, total {6,number,currency}\n{7,number,percent} = {8,number,currency}, total {9,number,currency}\n{10,number,percent} = {11,number,currency}, total {12,number,currency}"
          },
          { "time.format.pattern", "Actuellement : {0,date,medium} {0,time,medium}" },
          { "time.zone.format.pattern", " Fuseau horaire : {2}" },
          {
                  "time.verbose.format.pattern", "Date : {0,date,full}\nHeure : {0,time,long}\nID fuseau : {1}\nFuseau horaire : {2}"
          }, {
          "time.search.terms", new String[] {
          "afficher l\u2019heure",
          "afficher la date",
          "quelle heure est-il ?",
          "heure",
          "date"
  }
  }
  };
}
