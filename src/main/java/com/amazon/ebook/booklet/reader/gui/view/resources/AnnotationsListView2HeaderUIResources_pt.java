/*
 * Maps the annotations list header's keys to Portuguese caption formats, labels, layout integers
 * and two colours, which the inherited ListResourceBundle lookup serves by key. Placeholders such
 * as {0} are left for the caller to fill with MessageFormat.
 */
package com.amazon.ebook.booklet.reader.gui.view.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Values are of mixed types: strings for text, Integer for the gap, font code and alignment, and
 * framework colour objects. Callers must cast each lookup to the type its key holds.
 */
public class AnnotationsListView2HeaderUIResources_pt extends ListResourceBundle
{
  /**
   * Each caption comes in plural, singular and none forms, and the caller picks one by count.
   * Index 0 of label.speak.header selects "Exibir" and any index of 1 or more selects "Classificar
   * por", so {0} acts as a flag rather than a number.
   */
  private Object[][] contents = { { "format.caption.show.all.plural", "Exibindo as {0} notas e marcadores" }, { "format.caption.show.all.singular", "Exibindo {0} nota e marcador" }, { "format.caption.show.all.none", "Não há notas ou marcadores" }, { "format.caption.show.bookmark.plural", "Exibindo {0} marcadores" }, { "format.caption.show.bookmark.singular", "Exibindo {0} marcador" }, { "format.caption.show.bookmark.none", "Não há marcadores"}, { "format.caption.show.note.plural", "Exibindo {0} notas" }, { "format.caption.show.note.singular", "Exibindo {0} nota" }, { "format.caption.show.note.none", "Não há notas" }, { "format.caption.show.highlight.plural", "Exibindo {0} destaques" }, { "format.caption.show.highlight.singular", "Exibindo {0} destaque" }, { "format.caption.show.highlight.none", "Não há destaques" }, { "format.caption.show.popular.highlight.plural", "Exibindo {0} destaques populares" }, { "format.caption.show.popular.highlight.singular", "Exibindo {0} destaque popular" }, { "format.caption.show.popular.highlight.none", "Não há destaques populares" }, { "format.caption.show.subscribed.note.plural", "Exibindo {0} anotações inscritas" }, { "format.caption.show.subscribed.note.singular", "Exibindo {0} anotação inscrita" }, { "format.caption.show.subscribed.note.none", "Não há anotações inscritas" }, { "label.show.all", "Exibir todas" }, { "label.show.bookmarks", "Marcadores" }, { "label.show.notes", "Notas" }, { "label.show.highlights", "Destaques" }, { "label.sort.by.location", "Por posição" }, { "label.sort.by.most.popular", "Por mais popular" }, { "label.sort.option.location", "Posição" }, { "label.sort.option.popular", "Mais popular" }, { "label.speak.header", "{0,choice,0#Exibir|1#Classificar por} {1}" }, { "label.arrow.gap", new Integer(10) }, { "label.default.font", new Integer(275) }, { "label.sort.alignment", new Integer(1) }, { "color.background", Colors.C }, { "color.foreground", Colors.I } };

  /**
   * ListResourceBundle calls this on first lookup and copies the pairs into its own table, so
   * later edits to contents are not seen.
   */
  protected Object[][] getContents()
  {
    // label.default.font stays an Integer code here, not a resolved font object.
    return this.contents;
  }
}
