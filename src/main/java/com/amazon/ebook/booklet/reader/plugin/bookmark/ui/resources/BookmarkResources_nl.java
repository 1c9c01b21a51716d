/*
 * Supplies the Dutch bookmark strings, icon paths, fonts, numbers and layout sizes as one
 * key-value table built in the constructor. Each row is a two-element {key, value} pair in an
 * Object[][]. The finished table goes into the inherited CONTENTS_DEFAULT field, and the three
 * resolution-named tables are left empty. BookmarkResources_large_nl reuses several of the same
 * keys with _large asset paths and a smaller button font.
 */
package com.amazon.ebook.booklet.reader.plugin.bookmark.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.border.EmptyBorder;

/**
 * Values are typed per key, so a caller must read each key as the type stored here: String, Font,
 * Dimension, Insets, Integer, a border, a color, or an icon from createImageIcon.
 */
public class BookmarkResources_nl extends KindleResourceBundle
{
  /**
   * Every entry is created when this constructor runs, once per instance, including the fonts from
   * FontCache.getInstance() and the icons from createImageIcon.
   */
  public BookmarkResources_nl()
  {
    // Integers are wrapped in Integer because a row can hold only objects. Text containing {0} is
    // a pattern whose placeholder takes one argument, such as the location or page number in the
    // cell text. Insets take top, left, bottom, right, so the label insets put pixVal(0.68F) above
    // and below and pixVal(3.40F) on each side. Image keys differ in type: the list XOR and
    // disabled.disabled images are icons, while the rest are path strings. The caret offset has
    // separate LTR and RTL values, 16.18F and 8.48F before pixVal.
    final Object resources[][] = {
      {"annotation.disabled.bookmark.reason.samplebook", "Bladwijzers zijn uitgeschakeld voor contentfragmenten."},
      {"annotation.disabled.bookmark.alert.title", "Bladwijzers uitgeschakeld"},
      {"annotation.disabled.bookmark.reason.samplebook.log.dnt", "BookmarksDisabledSampleContent"},

      {"annotation.decoration.bookmark.img", "/com/amazon/ebook/reader/assets/bookmarkEnabled.png"},
      {"annotation.decoration.bookmark.list.img.xor", createImageIcon("/com/amazon/ebook/reader/assets/bookmarkListEnabledXOR.png")},

      {"annotation.decoration.bookmark.img.disabled", "/com/amazon/ebook/reader/assets/bookmarkDisabled.png"},
      {"annotation.decoration.bookmark.list.img.disabled.xor", createImageIcon("/com/amazon/ebook/reader/assets/bookmarkListDisabledXOR.png")},
      {"annotation.decoration.bookmark.list.img.disabled.disabled", createImageIcon("/com/amazon/ebook/reader/assets/bookmarkListDisabled_disabled.png")},
      {"annotation.decoration.bookmark.list.img", "/com/amazon/ebook/reader/assets/bookmarkListEnabled.png"},
      {"annotation.decoration.bookmark.list.img.disabled", "/com/amazon/ebook/reader/assets/bookmarkListDisabled.png"},
      {"bookmark.img.cellicon.add", "/com/amazon/ebook/reader/assets/bookmarkCellAddIcon.png"},
      {"bookmark.img.cellicon.delete", "/com/amazon/ebook/reader/assets/bookmarkCellDeleteIcon.png"},

      {"bookmark.img.cellicon.add.xor", "/com/amazon/ebook/reader/assets/bookmarkCellAddIconXOR.png"},
      {"bookmark.img.cellicon.delete.xor", "/com/amazon/ebook/reader/assets/bookmarkCellDeleteIconXOR.png"},
      {"chrome.bookmark.button.aria.label", "Bladwijzer"},
      {"bookmark.button.text", ""},
      {"bookmark.button.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 6)},

      {"annotation.add.bookmark.button.name", "Toevoegen"},
      {"annotation.delete.bookmark.button.name", "Verwijderen"},
      {"annotation.add.bookmark.button.text", "Bladwijzer toevoegen"},
      {"annotation.delete.bookmark.button.text", "Bladwijzer verwijderen"},

      // max number of rows
      {"bookmark.dialog.listpanel.row.max", new Integer(6)},

      // cell text
      {"bookmark.dialog.listpanel.cell.text.location", "Locatie {0}"},
      {"bookmark.dialog.listpanel.cell.text.page", "Pagina {0}"},

      // number of digits to pad the text
      {"bookmark.dialog.listpanel.label.number.digits", new Integer(5)},

      // spacing used in the cell title
      {"bookmark.dialog.listpanel.cell.title.separateSpace", " "},

      {"bookmark.dialog.listpanel.cell.text.primary.font",  FontCache.getInstance().getFont("Dialog", Font.PLAIN, 8)},
      {"bookmark.dialog.listpanel.cell.text.secondary.font", FontCache.getInstance().getFont("Dialog", Font.PLAIN, 5)},
      {"bookmark.dialog.button.font", FontCache.getInstance().getFont("Dialog", Font.BOLD, 9)},
      {"bookmark.dialog.cell.color.disabled", KindleColor.darkGray},
      {"enhanced.bookmark.margin", new Integer(pixVal(9.59F))},

      {"bookmark.icon.dimension", new Dimension(pixVal(12.91F), pixVal(14.26F))},
      {"bookmark.img.cellicon.dimension", new Dimension(pixVal(9.51F), pixVal(9.51F))},

      {"bookmark.dialog.top.offset", new Integer(pixVal(20.72F))},
      {"bookmark.dialog.right.offset", new Integer(pixVal(3.40F))},
      {"bookmark.dialog.bound.size.width", new Integer(pixVal(85.92F))},
      {"bookmark.dialog.caret.horizontalOffset.LTR", new Integer(pixVal(16.18F))},
      {"bookmark.dialog.caret.horizontalOffset.RTL", new Integer(pixVal(8.48F))},

      {"bookmark.button.height", new Integer(pixVal(27.85F))},
      {"bookmark.dialog.listpanel.button.label.insets", new Insets(pixVal(0.68F), pixVal(3.40F), pixVal(0.68F), pixVal(3.40F))},
      {"bookmark.dialog.listpanel.button.border", new EmptyBorder(0, 0, 0, 0)},

      {"bookmark.dialog.listpanel.cell.title.insets", new Insets(0, pixVal(3.40F), 0, pixVal(3.40F))},
      {"bookmark.dialog.listpanel.cell.icon.insets", new Insets(0, pixVal(6.11F), 0, pixVal(3.74F))},

      {"bookmark.dialog.listpanel.cell.linespacing", new Integer(pixVal(0.68F))},
      {"bookmark.dialog.listpanel.cell.background.insets", new Insets(pixVal(0.68F), pixVal(6.79F), pixVal(0.68F), pixVal(6.79F))},
      {"bookmark.dialog.separator.thickness", new Integer(pixVal(1.02F))},

      {"bookmark.dialog.pause.accessibility", ". "},
      {"bookmark.dialog.delete_bookmark.aria_label.accessibility", "Bladwijzer verwijderen"},
      {"bookmark.dialog.add_bookmark.aria_label.accessibility", "Bladwijzer toevoegen"},
      {"bookmark.dialog.navigate_to_scrubber_preview.aria_label.accessibility", "Navigeer verder om naar het voorbeeldvenster te gaan"},
      {"bookmark.dialog.title.aria_label.accessibility", "Bladwijzer"},
      {"bookmark.dialog.item.label.accessibility", "Bladwijzer: {0}"},
      {"bookmark.dialog.item.selected.accessibility", "Geselecteerd"},
      {"bookmark.scrubber.preview.aria_label.accessibility", "Voorbeeldvenster voor bladwijzer"},
    };
    // Handing the array to CONTENTS_DEFAULT is what makes these entries reachable, because the
    // local variable goes out of scope when the constructor ends.
    CONTENTS_DEFAULT = resources;

    // The three resolution-named tables are set to empty arrays, so this class places all of its
    // entries in CONTENTS_DEFAULT.
    CONTENTS_600x800_167 = new Object[][] {
    };
    CONTENTS_758x1024_212 = new Object[][] {
    };
    CONTENTS_1072x1448_300 = new Object[][] {
    };
  }
}
