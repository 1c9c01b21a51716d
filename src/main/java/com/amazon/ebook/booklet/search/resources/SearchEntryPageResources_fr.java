/*
 * Holds the French layout and text for the search entry page: header text, font and position, the
 * entry bar's position and spoken prompt, button spacing, and six buttons. Every button has four
 * entries sharing its key as prefix: a Point cell, a width, a visible label and a spoken sound
 * string. Values mix String, Integer, Point and font objects, so callers read them with getObject
 * and cast by key.
 */
package com.amazon.ebook.booklet.search.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Point;
import java.util.ListResourceBundle;

/**
 * Button cells use a first coordinate of 0 or 1 and a second of 0 to 2, so the six buttons fill a
 * two-by-three grid with no cell used twice.
 */
public class SearchEntryPageResources_fr extends ListResourceBundle
{
  /**
   * Fonts are fetched from the FontProvider singleton when the class loads, so FontProvider must be usable before this
   * bundle is first loaded.
   */
  static final Object[][] contents= {
          // Contents: header and buttons.
          // Header.
          { "search.entry.page.header", "Rechercher" },
          { "search.entry.page.header.font", FontProvider.getInstance().getFontWithFlags(292, true, true) },
          { "search.entry.page.header.y", new Integer(67) },
          { "button.font", FontProvider.getInstance().getFont(273) },
          { "button.row.1.y", new Integer(148) },

          { "search.entry.bar.y", new Integer(100) },
          {"search.entry.bar.sound", "Type your search term"},
          { "button.x.spacing", new Integer(4) },
          { "button.y.spacing", new Integer(8) },

          // Buttons.
          { "button.search.all", new Point(0, 0) },
          { "button.search.all.width", new Integer(270) },
          { "button.search.all.label", "\uf814 mes \u00e9l\u00e9ments" },
          {"button.search.all.sound","Search my items"},
          { "button.search.store", new Point(1, 0) },
          { "button.search.store.width", new Integer(270) },
          { "button.search.store.label", "\uf814 la boutique Kindle" },
          {"button.search.store.sound","Search kindle store"},


          { "button.search.google", new Point(0, 1) },
          { "button.search.google.width", new Integer(270) },
          { "button.search.google.label", "\uf814 google" },
          {"button.search.google.sound","Search google"},

          { "button.find.definition", new Point(1, 1) },
          { "button.find.definition.width", new Integer(270) },
          { "button.find.definition.label", "\uf814 le dictionnaire" },
          {"button.find.definition.sound","Search dictionary"},

          { "button.search.wikipedia", new Point(0, 2) },
          { "button.search.wikipedia.width", new Integer(270) },
          { "button.search.wikipedia.label", "\uf814 wikip\u00e9dia" },
          {"button.search.wikipedia.sound","Search wikipedia"},

          { "button.goto.web", new Point(1, 2) },
          { "button.goto.web.width", new Integer(270) },
          { "button.goto.web.label", "aller sur le web" },
          { "button.goto.web.sound","Go to the web"}
  };

  /**
   * ListResourceBundle calls this on first lookup and builds its table from the returned pairs; a
   * null key or value would make that load throw NullPointerException.
   */
  protected Object[][] getContents() {
    return contents;
  }
}
