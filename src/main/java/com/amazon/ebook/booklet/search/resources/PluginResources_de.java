/*
 * German text for the tip calculator and the clock, served by getContents from the static table
 * below. Values are either String arrays of search terms or MessageFormat patterns. The compact
 * tip pattern reads arguments 0 to 8, while the verbose one reads 0 to 12 with a total after each
 * pair, so callers must pass arrays of matching length.
 */
package com.amazon.ebook.booklet.search.resources;

import java.util.ListResourceBundle;

/**
 * Localized List Resources for search plugins. Currently the Tip calculator and
 * the clock composer.
 */
public class PluginResources_de extends ListResourceBundle {

  @Override
  protected Object[][] getContents() {
    // Percent style multiplies by 100, so passing 0.15 as argument 1 prints 15 followed by a
    // percent sign.
    return CONTENTS;
  }

  /* @formatter:off */
  public static final Object[][] CONTENTS = {

  // Tip calculator
  {"tip.search.terms", new String[] {"Trinkgeld", "tip"}},
  {"tip.compact.format.pattern", "Trinkgeld f\u00fcr {0,number,currency}: {1,number,percent} = {2,number,currency}, " +
      "{3,number,percent} = {4,number,currency}, {5,number,percent} = {6,number,currency}, {7,number,percent} = {8,number,currency}"},
  {"tip.verbose.format.pattern", "Trinkgeld f\u00fcr {0,number,currency}:\n{1,number,percent} = {2,number,currency}, Insgesamt {3,number,currency}\n" +
      "{4,number,percent} = {5,number,currency}, Insgesamt {6,number,currency}\n{7,number,percent} = {8,number,currency}, Insgesamt {9,number,currency}\n" +
      "{10,number,percent} = {11,number,currency}, Insgesamt {12,number,currency}"},
  
  // Time
  {"time.format.pattern", "Derzeit: {0,date,medium} {0,time,medium}"},
  {"time.zone.format.pattern", " Zeitzone: {2}"},
  {"time.verbose.format.pattern", "Datum: {0,date,full}\nZeit: {0,time,long}\nZonen-ID: {1}\nZeitzone: {2}"},
  {"time.search.terms", new String[] {"Zeit anzeigen", "Datum anzeigen", "Wie sp\u00e4t ist es?", "Zeit", "Datum"}}

  };
  /* @formatter:on */
}
