/*
 * Supplies the German strings and the layout values for a word-definition pop-up as key and value
 * pairs. These cover borders, bar heights, fonts, select-based message patterns, row limits for
 * portrait and landscape, and GridBag constraints for the simple-info and first-use panels. Every
 * value is built in the constructor and stored in CONTENTS_DEFAULT, with further tables for
 * specific screens that replace single keys, so any key a screen table lacks keeps its default.
 * Pixel sizes pass through pixVal, while font point sizes and row counts are plain integers, which
 * is why the one non-empty screen table changes only fonts.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.FragmentBorder;
import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.agui.swing.plaf.kindle.SeparatorBorder;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * A collection of the information for the definition pop-up.  This includes the appearance (how wide the borders, the spacing between title and body, etc.) and its text strings.
 */
public class DialogResources_de extends KindleResourceBundle
{
  /**
   * Every font, border and size below is created once, in this constructor. Text entries are
   * German; layout keys are shared with the other locales.
   */
  public DialogResources_de()
  {
    // In the simpleinfo grid, rows 0 to 2 have vertical weights 0.2, 0.9 and 0.1, which sum to
    // 1.2. GridBagLayout therefore gives the definition row 0.9 / 1.2, or 75%, of any spare
    // height, the title 1/6 and the footer 1/12. The margins.top and margins.bottom insets mirror
    // each other by swapping 11.62 and 17.43. Given true, "1" and "laufen",
    // definition.text.pattern yields "<html>1.&nbsp;<i>„laufen“</i></html>", and given false it
    // yields "<html>1.</html>". The .zh variant is the same without the German quotation marks.
    super();
    // Several patterns here use a select argument. Argument 0 set to true picks the first branch,
    // and any other value falls to "other". For example, "{0,select,true{({1})} other{}}" with
    // true and "Verb" yields "(Verb)", and with false yields an empty string.
    CONTENTS_DEFAULT = new Object[][] {
     { "dialog.border", BorderFactory.createCompoundBorder(
             BorderFactory.createLineBorder(KindleColor.WHITE, pixVal( 2.02f )),
             BorderFactory.createLineBorder(KindleColor.BLACK, pixVal( 2.02f )) ) },
     { "dialog.content.border", BorderFactory.createEmptyBorder( pixVal( 0f ), pixVal( 3.92f), pixVal( 0f), pixVal( 3.92f)) },
     // the sizes of the dialog title and the dialog header.
     { "dialog.title.height", new Integer(pixVal( 21.24f )) },
     { "dialog.header.height", new Integer(pixVal( 21.22f )) },
     { "dialog.title.border",
            BorderFactory.createCompoundBorder(new SeparatorBorder( KindleColor.black, pixVal(1.02f)),
                                               BorderFactory.createEmptyBorder(pixVal(0f),pixVal(6.79f),pixVal(0f),pixVal(0f))) },
      { "dialog.margins.top", new Insets( pixVal( 11.62f ),pixVal( 16.66f ),pixVal( 17.43f ),pixVal( 16.66f ) ) },
      { "dialog.margins.bottom", new Insets( pixVal( 17.43f ),pixVal( 16.66f ),pixVal( 11.62f ),pixVal( 16.66f ) ) },

      { "dialog.title.name", "Word Wise" },
      { "title.term.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9)},
      { "title.pos.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
      { "title.pos.pattern", "({0})" },
      { "title.pos.label.pattern", "{0,select,true{({1})} other{}}" },
      { "title.pos.border", BorderFactory.createEmptyBorder(pixVal(0f),pixVal(3.8f),pixVal(0f),pixVal(0f)) },

      { "options.footer.height", new Integer( pixVal( 20.48f) )},
      { "options.cell.height", new Integer( pixVal( 13.42f) )},
      { "explorer.max_rows", new Integer( 3) },
      { "explorer.max_rows.landscape", new Integer( 2) },
      { "explorer.title.label", "Dieses Wort kann auch folgendes bedeuten:" },
      { "explorer.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
      { "explorer.title.border",
             BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(pixVal(3.92f),pixVal(6.80f),pixVal(0f),pixVal(6.80f)),
                     BorderFactory.createCompoundBorder(new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM, pixVal(0.68f)),
                                                        BorderFactory.createEmptyBorder(pixVal(0f),pixVal(0f),pixVal(3.92f),pixVal(0f)))) },
      { "fullinfo.border", BorderFactory.createEmptyBorder(pixVal(0.0f),pixVal(6.8f),pixVal(0.0f),pixVal(6.8f)) },
      { "fullinfo.scrollable_pane.border", BorderFactory.createEmptyBorder(pixVal(0.87f), pixVal(0f), pixVal(0.42f),pixVal(0f)) },
      { "fullinfo.footer.height", new Integer( pixVal( 23.77f) ) },

      { "fullinfo.footer.helpful.label", "War das hilfreich?" },
      { "fullinfo.footer.thankyou.label", "Vielen Dank f\u00fcr Ihr Feedback!" },
      { "fullinfo.footer.label.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
      { "fullinfo.footer.label.border", BorderFactory.createEmptyBorder(pixVal(3.92f),pixVal(0f),pixVal(3.92f),pixVal(0f))},

      { "simpleinfo.title.pattern", "\u201E{0}\u201C" },
      { "simpleinfo.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9)},
      { "simpleinfo.title.border", BorderFactory.createEmptyBorder(pixVal(3.92f),pixVal(0f),pixVal(0f),pixVal(0f))},
      { "simpleinfo.definition.border", BorderFactory.createEmptyBorder(pixVal(0.0f),pixVal(6.8f),pixVal(0.0f),pixVal(6.8f)) },
      { "simpleinfo.footer.height", new Integer( pixVal( 20.48f) ) },
      { "simpleinfo.footer.border", BorderFactory.createEmptyBorder(pixVal(3.92f),pixVal(0f),pixVal(3.92f),pixVal(0f) ) },

      // layout constraints for the format of this dialog
      { "simpleinfo.title.constraints", KindleSwingUtilities.createGridBagConstraints(
              0,0,1,1,1.0,0.2,GridBagConstraints.NORTH,GridBagConstraints.BOTH,new Insets(pixVal((float)0),pixVal((float)0),pixVal((float)0),pixVal((float)0)),0,0) },
      { "simpleinfo.definition.constraints", KindleSwingUtilities.createGridBagConstraints(
              0,1,1,1,1.0,0.9,GridBagConstraints.CENTER,GridBagConstraints.BOTH,new Insets(pixVal((float)0),pixVal((float)0),pixVal((float)0),pixVal((float)0)),0,0) },
      { "simpleinfo.footer.constraints", KindleSwingUtilities.createGridBagConstraints(
              0,2,1,1,1.0,0.1,GridBagConstraints.SOUTHWEST,GridBagConstraints.HORIZONTAL,new Insets(pixVal((float)0),pixVal((float)0),pixVal((float)0),pixVal((float)0)),0,0) },

      { "lowconfidence.max_rows", new Integer( 3) },
      { "lowconfidence.max_rows.landscape", new Integer( 2) },
      { "lowconfidence.title.label", "Welche Bedeutung war besonders hilfreich?" },
      { "lowconfidence.none.label", "Keine" },
      { "lowconfidence.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
      { "lowconfidence.title.border",
             BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(pixVal(3.92f),pixVal(6.80f),pixVal(0f),pixVal(6.80f)),
                     BorderFactory.createCompoundBorder(new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM, pixVal(0.68f)),
                                                        BorderFactory.createEmptyBorder(pixVal(0f),pixVal(0f),pixVal(3.92f),pixVal(0f)))) },

      { "ftux.header.label", "Multiple-Choice-Hilfe" },
      { "ftux.header.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9)},
      { "ftux.header.border", BorderFactory.createEmptyBorder(pixVal(5.1f),pixVal(6.8f),pixVal(0f),pixVal(6.8f)) },
      { "ftux.header.constraints", KindleSwingUtilities.createGridBagConstraints(
              0,0,1,1,1.0,0.1,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,new Insets(pixVal((float)0),pixVal((float)0),pixVal((float)0),pixVal((float)0)),0,0) },

      { "ftux.middle.text", "Einige W\u00F6rter haben mehr als eine m\u00F6gliche Bedeutung. Wenn wir nicht sicher sind, welches die korrekte Bedeutung eines Worts in einem gegebenen Kontext ist, zeigen wir Ihnen eine Liste m\u00F6glicher Bedeutungen und bitte Sie, die hilfreichste Bedeutung auszuw\u00E4hlen." },
      { "ftux.middle.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
      { "ftux.middle.border", BorderFactory.createEmptyBorder(pixVal(0f),pixVal(6.8f),pixVal(0f),pixVal(6.8f)) },
      { "ftux.middle.constraints", KindleSwingUtilities.createGridBagConstraints(
              0,1,1,1,1.0,0.4,GridBagConstraints.CENTER,GridBagConstraints.BOTH,new Insets(pixVal((float)0),pixVal((float)0),pixVal((float)0),pixVal((float)0)),0,0) },

      { "ftux.button.label", "Bedeutungen anzeigen \u25B6" },
      { "ftux.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
      { "ftux.button.border", BorderFactory.createEmptyBorder(pixVal(5.1f),pixVal(6.8f),pixVal(5.1f),pixVal(6.8f)) },
      { "ftux.button.constraints", KindleSwingUtilities.createGridBagConstraints(
              0,3,1,1,1.0,0.1,GridBagConstraints.SOUTHEAST,GridBagConstraints.NONE,new Insets(pixVal((float)0),pixVal((float)0),pixVal((float)0),pixVal((float)0)),0,0) },

      { "override.max_rows", new Integer( 3) },
      { "override.max_rows.landscape", new Integer( 2) },
      { "override.none.label", "Keine" },
      { "override.title.label", "Welche Bedeutung war besonders hilfreich?" },
      { "override.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
      { "override.title.border",
            BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(pixVal(3.92f),pixVal(6.80f),pixVal(0f),pixVal(6.80f)),
                    BorderFactory.createCompoundBorder(new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM, pixVal(0.68f)),
                                                       BorderFactory.createEmptyBorder(pixVal(0f),pixVal(0f),pixVal(3.92f),pixVal(0f)))) },

      { "type.max_rows", new Integer( 3) },
      { "type.max_rows.landscape", new Integer( 2) },
      { "type.option.already_know.label", "Ich kenne dieses Wort bereits" },
      { "type.option.hard_words.label", "Der Hinweis verwendet schwierige W\u00f6rter" },
      { "type.option.wrong_meaning.label", "Diese Bedeutung ist falsch" },
      { "type.title.label", "Vielen Dank. K\u00F6nnen Sie uns das Problem beschreiben?" },
      { "type.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
      { "type.title.border",
           BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(pixVal(3.92f),pixVal(0.80f),pixVal(0f),pixVal(0.80f)),
                   BorderFactory.createCompoundBorder(new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM, pixVal(0.68f)),
                                                      BorderFactory.createEmptyBorder(pixVal(0f),pixVal(0f),pixVal(3.92f),pixVal(0f)))) },

      { "definition.header.pattern", "{0,select,true{Definition aus {1}} other{Definition}}" },
      { "definition.header.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9)},
      { "definition.text.font.family", "serif"},
      { "definition.text.font.size", new Integer(8) },

      { "definition.text.pattern", "<html>{0,select,true{{1}.&nbsp;<i>\u201E{2}\u201C</i>} other{{1}.}}</html>" },
      { "definition.text.pattern.zh", "<html>{0,select,true{{1}.&nbsp;<i>{2}</i>} other{{1}.}}</html>" },
      { "similar_words.header.label", "\u00C4hnliche W\u00F6rter"},
      { "similar_words.header.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9)},
      { "similar_words.text.font", FontCache.getInstance().getFont("serif", Font.PLAIN, 8)},
      { "similar_words.border", BorderFactory.createEmptyBorder(pixVal(0f),pixVal(0f),pixVal(6.87f),pixVal(0f)) },
      { "similar_words.placeholder.height", new Integer(pixVal(22.14f)) },

    };

    // These three empty tables override nothing, so those keys keep the defaults.
    CONTENTS_600x800_167 = new Object[][] {
    };

    // An entry added here replaces a default only if its key is spelled exactly as in
    // CONTENTS_DEFAULT, as the 1264x1680 table below does with both of its keys.
    CONTENTS_758x1024_212 = new Object[][] {
    };

    // The default sizes already pass through pixVal, so a screen table needs entries only where a
    // fixed value must change, such as a font point size or the integer definition.text.font.size.
    // The last table below overrides only those kinds of values.
    CONTENTS_1072x1448_300 = new Object[][] {
    };

    // Only two keys differ here. The footer label font grows from 7 to 8 and the definition text
    // size from 8 to 9. Both keys also exist in CONTENTS_DEFAULT, so renaming one side breaks the
    // override.
    CONTENTS_1264x1680_300 = new Object[][] {
      { "fullinfo.footer.label.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
      { "definition.text.font.size", new Integer(9) },
    };

  }

}
