/*
 * Supplies German texts, asset paths, fonts and layout sizes for the notes-and-marks view, the
 * text selection handles and the see-more dialog. Some text entries are stored as ready
 * MessageFormat objects and must be read with getObject. Others, such as the view titles and
 * filter labels, are plain pattern strings that the caller formats itself. Patterns marked
 * {0,number,integer} print their argument as a whole number. Each filter list label holds one
 * count placeholder, while the button captions carry none. The three annotation.view.rows arrays
 * each hold eight counts, and the two see-more fonts use plain point sizes 9 and 7 rather than
 * pixVal.
 */
package com.amazon.ebook.booklet.reader.plugin.notesandmarks.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.text.MessageFormat;

import javax.swing.border.EmptyBorder;

/**
 * German resource bundle for the notes-and-marks view. Keys must match those of the other locale
 * bundles of this family, since lookups go by key string.
 */
public class AnnotationResources_de extends KindleResourceBundle
{
  /**
   * The three filter arrays are parallel: list.display, buttons.display and list.index each hold
   * seven entries in the same order, so adding or reordering a filter means changing all three
   * together.
   */
  public AnnotationResources_de()
  {
    // Sizes go through pixVal with fractional inputs so one table serves every screen density; the
    // per-resolution tables below are left empty, so these defaults apply everywhere.
    CONTENTS_DEFAULT = new Object[][]
      {
        {"selection.image.caret", "/com/amazon/ebook/reader/assets/selectionCaret.png"},
        {"selection.image.handle", "/com/amazon/ebook/reader/assets/selectionSecondHandle.png"},

        {"annotation.view.menu.text","Notizen und Markierungen"},
        {"annotation.view.button.text", "Notizen und Markierungen"},
        {"annotation.view.button.goto", "Gehe zu"},
        {"annotation.view.column", new Integer(1)},
        {"annotation.view.separator.color", KindleColor.GRAY_03},

        {"annotation.view.title.range", "Inhalte {0,number,integer}-{1,number,integer} von {2,number,integer}"},
        {"annotation.view.title.single", "Inhalte {0,number,integer} von {1,number,integer}"},

        {"annotation.view.location.message.format", new MessageFormat("{0} - {1}")},
        {"annotation.view.location_page.message.format", new MessageFormat("{0} \u00b7 Seite {1} - {2}")},
        {"annotation.view.name.text", "{0} - {1}"},
        
        {"annotation.info.page", "{0,number,integer} von {1,number,integer}"},

        {"annotation.filter.menu.text", "Anzeigen..."},
        {"annotation.filter.title", "Anzeigen"},
        {"annotation.filter.text", "Notizen und Markierungen ({0,number,integer}) \u00b7"},
        {"annotation.filter.list.display", new String[] {
          "Alle Notizen und Markierungen ({0,number,integer})",
          "Meine Notizen und Markierungen ({0,number,integer})",
          "Meine Notizen ({0,number,integer})",
          "Meine Lesezeichen ({0,number,integer})",
          "Meine Markierungen({0,number,integer})",
          "\u00d6ffentliche Notizen ({0,number,integer})",
          "Beliebte Markierungen ({0,number,integer})", } },	  		
        {"annotation.filter.buttons.display", new String[] {
            "Alle",
            "Meine",
            "Notizen",
            "Lesezeichen",
            "Markierungen",
            "\u00d6ffentliche Notizen",
            "Beliebte Markierungen"} },	  		
        {"annotation.filter.list.index", new int [] { 0, 1, 2, 3, 4, 5, 6} },

        {"annotation.dialog.panel.width.percent", new Integer(80)},
        {"annotation.dialog.button.same_width", Boolean.TRUE},
        {"annotation.dialog.button.rows", new int[]{1}},	
        {"annotation.dialog.button.goto", "Los"},
        {"annotation.dialog.button.delete", "L\u00f6schen"},
        {"annotation.dialog.button.edit", "Bearbeiten"},
        {"annotation.dialog.public.note.label", "Notiz von {0}"},
        {"annotation.dialog.note.label", "Notiz {0}"},
        {"annotation.dialog.note.goto.text", "Zur Position wechseln"},

        {"public.highlight.label", new MessageFormat("Markierung von {0}")},
        {"public.note.label", new MessageFormat("Notiz von {0}")},

        { "see.more.dialog.username.font", FontCache.getInstance().getFont(Font.DIALOG, Font.BOLD, 9) },
        { "see.more.dialog.note.font", FontCache.getInstance().getFont(Font.DIALOG, Font.PLAIN, 7) },

        { "see.more.dialog.highlight.headline", new MessageFormat("{0} hat diese Passage markiert.") },
        { "see.more.dialog.note.headline", new MessageFormat("\u00d6ffentliche Notizen von {0}.") },
        
        {"selection.multiplage.triangle.center", new Integer(pixVal(5.77f)) },
        {"selection.handle.margin.padding", new Integer(pixVal(1.7f))},
        {"selection.handle.area.grow.horizontal", new Integer(pixVal(10.19f))},
        {"selection.handle.area.grow.base", new Integer(pixVal(5.77f))},

        {"annotation.view.rows.600", new int[]{4,3,3,3,2,2,1,1}},
        {"annotation.view.rows.800", new int[]{4,4,3,3,3,3,2,1}},
        {"annotation.view.rows.1200", new int[]{6,6,5,5,5,4,4,3}},

        {"annotation.view.rows.low", new Integer(pixVal(271.7f))},
        {"annotation.view.rows.high", new Integer(pixVal(373.58f))},
        {"annotation.view.gap", new Integer(pixVal(3.06f))},
        {"annotation.view.margin", new Integer(pixVal(13.58f))},
        {"annotation.view.location.margin", new Integer(pixVal(16.98f))},
        {"annotation.view.location.height", new Integer(pixVal(10.19f))},
        {"annotation.view.location.gap", new Integer(pixVal(1.7f))},
        {"annotation.info.border", new EmptyBorder(pixVal(1.7f), pixVal(8.49f), pixVal(1.7f), pixVal(8.49f))},

        {"annotation.dialog.note.panel.height", new Integer(pixVal(156.23f))},
        {"annotation.dialog.public.note.panel.height", new Integer(pixVal(129.06f))}
      };

    // Empty per-resolution tables add no overrides; any key placed here would take precedence over
    // the default for that screen.
    CONTENTS_600x800_167 = new Object[][]{};
    // This table and the one below are both set after CONTENTS_DEFAULT, and each is a new
    // zero-length array, so neither carries any rows. The values for keys such as
    // annotation.view.margin, pixVal(13.58), or annotation.dialog.note.panel.height,
    // pixVal(156.23), are therefore the ones built in the default table above. They vary between
    // screens only through how pixVal scales its float input.
    CONTENTS_758x1024_212 = new Object[][]{};
    // A row added to one of these tables would need the same shape as the default rows: a
    // two-element Object array with the key string first. Its value must have the type readers
    // expect for that key. For example, annotation.view.gap needs an Integer,
    // annotation.filter.list.display a String[] of seven labels kept parallel with the index
    // array, and public.note.label a MessageFormat.
    CONTENTS_1072x1448_300 = new Object[][]{};
  }
}
