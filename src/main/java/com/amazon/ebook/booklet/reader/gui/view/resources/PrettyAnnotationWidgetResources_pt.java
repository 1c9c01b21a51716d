/*
 * Provides Portuguese labels, layout sizes, page-range patterns and two fonts for the annotation
 * widget; ListResourceBundle builds its lookup table from this contents array the first time a key
 * is requested.
 */
package com.amazon.ebook.booklet.reader.gui.view.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

public class PrettyAnnotationWidgetResources_pt extends ListResourceBundle
{
  /**
   * Each limits array holds three values, matching the three strings of each choices array, and
   * those strings use only placeholders {1} and {2}; format.popular.highlight.contributor turns 7
   * into "7 marcadores", and both fonts are fetched when the class initializes.
   */
  static final Object[][] contents = { { "margin.left", new Integer(40) }, { "margin.top", new Integer(44) }, { "location.margin", new Integer(4) }, { "length.dog.ear", new Integer(20) }, { "horizontal_gap", new Integer(5) }, { "label.bookmark", "Seu marcador de página" }, { "label.note", "Sua nota" }, { "label.highlight", "Seu destaque" }, { "label.subscribed.note", "Nota" }, { "label.subscribed.highlight", "Destaque" }, { "format.subscribed_note", "Nota: {0}" }, { "format.subscribed_highlight", "Destaque: {0}" }, { "format.location", "Posição {0}" }, { "format.popular.highlight.contributor", "{0,number,integer} marcadores" }, { "format.page", "Página {0}" }, { "format.page_range.limits", new double[] { 0.0D, 1.0D, 2.0D } }, { "format.page_range.limits.spoken", new double[] { 0.0D, 1.0D, 2.0D } }, { "font.main", FontProvider.getInstance().getFont(275) }, { "format.page_range.choices", new String[] { "Página sem número (Posição {1})", "Página {1}", "Páginas {1}–{2}" } }, { "format.page_range.choices.spoken", new String[] { "Unnumbered Page (Location {1})", "Page {1}", "Pages {1} to {2}" } }, { "font.captions", FontProvider.getInstance().getFont(273) } };

  public Object[][] getContents()
  {
    return this.contents;
  }
}
