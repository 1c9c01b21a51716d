/*
 * Supplies Spanish annotation labels, margins, fonts and page-range formats. The static table asks
 * FontProvider for both fonts once, when the class is initialized.
 */
package com.amazon.ebook.booklet.reader.gui.view.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

/**
 * Spanish labels, margins and page-range formats for annotation widgets.
 */
public class PrettyAnnotationWidgetResources_es extends ListResourceBundle
{
  /**
   * The limits and choices arrays pair by index, three entries each, as in ChoiceFormat. A value
   * of 0 picks the unnumbered form, 1 a single page, and 2 or more a range, so with {1}=12 and
   * {2}=14 a value of 2 gives "Páginas 12–14".
   */
  static final Object[][] contents =
  {
    { "margin.left", new Integer(40) },
    { "margin.top", new Integer( 44 ) },
    { "location.margin", new Integer(4) },
    { "length.dog.ear", new Integer(20) },

    { "horizontal_gap", new Integer(5) },
    { "label.bookmark", "Mi marcador" },
    { "label.note", "Mi nota" },
    { "label.highlight", "Mi subrayado" },
    { "label.subscribed.note", "Nota" },
    { "label.subscribed.highlight", "Subrayado" },
    { "format.subscribed_note", "Nota: {0}" },
    { "format.subscribed_highlight", "Subrayado: {0}" },
    { "format.location", "Posición {0}" },
    { "format.popular.highlight.contributor", "{0,number,integer} usuarios lo subrayaron" },
    { "format.page", "Página {0}" },
    { "format.page_range.limits", new double[] { 0.0, 1.0, 2.0 } },
    { "format.page_range.limits.spoken", new double[] { 0.0, 1.0, 2.0 } },
    { "font.main", FontProvider.getInstance().getFont( 275 ) },
    { "format.page_range.choices", new String[] {
            "Página sin número (Posición {1})",
            "Página {1}",
            "Páginas {1}–{2}",
         } },
    { "format.page_range.choices.spoken", new String[] {
               "Unnumbered Page (Location {1})",
               "Page {1}",
               "Pages {1} to {2}",
            } },
    { "font.captions", FontProvider.getInstance().getFont( 273 ) },
  };

  /**
   * Public and backed by a static field, so every instance and every caller gets the same array.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}
