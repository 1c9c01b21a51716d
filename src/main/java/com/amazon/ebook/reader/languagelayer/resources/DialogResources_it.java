/*
 * Supplies the Italian labels, fonts, margins, borders, row limits and layout constraints for a
 * set of word-hint dialogs: explorer, full info, simple info, low-confidence choice, first-use
 * help, override and feedback type. The constructor fills CONTENTS_DEFAULT with {key, value} rows.
 * It leaves three resolution tables empty and gives the 1264x1680 table two font-size overrides.
 * All values are built when the bundle is constructed, so each instance creates its own borders
 * and Insets. The key set matches the Chinese bundle key for key, in the same order.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.FragmentBorder;
import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.agui.swing.plaf.kindle.SeparatorBorder;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * Italian resources for the Word Wise dialogs. Most geometry goes through pixVal, while row limits
 * and point sizes are raw ints.
 */
public class DialogResources_it extends KindleResourceBundle
{
  /**
   * Patterns select on argument 0. For example, title.pos.label.pattern with (true, "n.") gives
   * "(n.)", and any other first value gives an empty string. definition.text.pattern with (true,
   * "Strumento", "un esempio") gives "<html>Strumento.&nbsp;<i>“un esempio”</i></html>", and with
   * false it gives only "<html>Strumento.</html>". The .zh variant drops the quotes around {2}.
   * All four max_rows pairs (explorer, lowconfidence, override, type) allow 3 rows, or 2 in
   * landscape. The definition font is stored as a family string plus an Integer size, not as a
   * Font, so the 1264x1680 table can change the size by replacing only the Integer.
   */
  public DialogResources_it()
  {
    // The outer border is white and the inner one black, and both use the same width. Swapping
    // them would reverse the frame's contrast.
    CONTENTS_DEFAULT = new Object[][] { 
      { "dialog.border", BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(KindleColor.WHITE, pixVal(2.02F)), BorderFactory.createLineBorder(KindleColor.BLACK, pixVal(2.02F))) }, 
      { "dialog.content.border", BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(3.92F), pixVal(0.0F), pixVal(3.92F)) }, 
      { "dialog.title.height", new Integer(pixVal(21.24F)) }, 
      { "dialog.header.height", new Integer(pixVal(21.22F)) }, 
      { "dialog.title.border", BorderFactory.createCompoundBorder(new SeparatorBorder(KindleColor.black, pixVal(1.02F)), BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(6.79F), pixVal(0.0F), pixVal(0.0F))) }, 
      { "dialog.margins.top", new Insets(pixVal(11.62F), pixVal(16.66F), pixVal(17.43F), pixVal(16.66F)) }, 
      { "dialog.margins.bottom", new Insets(pixVal(17.43F), pixVal(16.66F), pixVal(11.62F), pixVal(16.66F)) }, 
      { "dialog.title.name", "Word Wise" }, 
      { "title.term.font", FontCache.getInstance().getFont("dialog", 1, 9) }, 
      { "title.pos.font", FontCache.getInstance().getFont("dialog", 0, 9) }, 
      { "title.pos.pattern", "({0})" }, 
      { "title.pos.label.pattern", "{0,select,true{({1})} other{}}" }, 
      { "title.pos.border", BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(3.8F), pixVal(0.0F), pixVal(0.0F)) }, 

      { "options.footer.height", new Integer(pixVal(20.48F)) }, 
      { "options.cell.height", new Integer(pixVal(13.42F)) }, 

      { "explorer.max_rows", new Integer(3) }, 
      { "explorer.max_rows.landscape", new Integer(2) }, 
      { "explorer.title.label", "Questa parola significa anche:" }, 
      { "explorer.title.font", FontCache.getInstance().getFont("dialog", 1, 8) }, 
      { "explorer.title.border", BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(pixVal(3.92F), pixVal(6.8F), pixVal(0.0F), pixVal(6.8F)), BorderFactory.createCompoundBorder(new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM, pixVal(0.68F)), BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(0.0F), pixVal(3.92F), pixVal(0.0F)))) }, 
      { "fullinfo.border", BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(6.8F), pixVal(0.0F), pixVal(6.8F)) }, 
      { "fullinfo.scrollable_pane.border", BorderFactory.createEmptyBorder(pixVal(0.87F), pixVal(0.0F), pixVal(0.42F), pixVal(0.0F)) }, 
      { "fullinfo.footer.height", new Integer(pixVal(23.77F)) }, 
      { "fullinfo.footer.helpful.label", "Ti è stato utile?" }, 
      { "fullinfo.footer.thankyou.label", "Grazie per il tuo feedback!" }, 
      { "fullinfo.footer.label.font", FontCache.getInstance().getFont("dialog", 1, 7) }, 
      { "fullinfo.footer.label.border", BorderFactory.createEmptyBorder(pixVal(3.92F), pixVal(0.0F), pixVal(3.92F), pixVal(0.0F)) }, 

      { "simpleinfo.title.pattern", "“{0}”" }, 
      { "simpleinfo.title.font", FontCache.getInstance().getFont("dialog", 1, 9) }, 

      { "simpleinfo.title.border", BorderFactory.createEmptyBorder(pixVal(3.92F), pixVal(0.0F), pixVal(0.0F), pixVal(0.0F)) }, 
      { "simpleinfo.definition.border", BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(6.8F), pixVal(0.0F), pixVal(6.8F)) }, 
      { "simpleinfo.footer.height", new Integer(pixVal(20.48F)) }, 
      { "simpleinfo.footer.border", BorderFactory.createEmptyBorder(pixVal(3.92F), pixVal(0.0F), pixVal(3.92F), pixVal(0.0F)) }, 
      { "simpleinfo.title.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0D, 0.2D, 11, 1, new Insets(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F), pixVal(0.0F)), 0, 0) }, 
      { "simpleinfo.definition.constraints", KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0D, 0.9D, 10, 1, new Insets(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F), pixVal(0.0F)), 0, 0) }, 
      { "simpleinfo.footer.constraints", KindleSwingUtilities.createGridBagConstraints(0, 2, 1, 1, 1.0D, 0.1D, 16, 2, new Insets(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F), pixVal(0.0F)), 0, 0) }, 

      { "lowconfidence.max_rows", new Integer(3) }, 
      { "lowconfidence.max_rows.landscape", new Integer(2) }, 
      { "lowconfidence.title.label", "Quale è più utile?" }, 
      { "lowconfidence.none.label", "Nessuno di questi" }, 
      { "lowconfidence.title.font", FontCache.getInstance().getFont("dialog", 1, 8) }, 
      { "lowconfidence.title.border", BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(pixVal(3.92F), pixVal(6.8F), pixVal(0.0F), pixVal(6.8F)), BorderFactory.createCompoundBorder(new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM, pixVal(0.68F)), BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(0.0F), pixVal(3.92F), pixVal(0.0F)))) }, 
      { "ftux.header.label", "Suggerimenti multipli" }, 
      { "ftux.header.font", FontCache.getInstance().getFont("dialog", 1, 9) }, 
      { "ftux.header.border", BorderFactory.createEmptyBorder(pixVal(5.1F), pixVal(6.8F), pixVal(0.0F), pixVal(6.8F)) }, 
      { "ftux.header.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0D, 0.1D, 17, 2, new Insets(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F), pixVal(0.0F)), 0, 0) }, 
      { "ftux.middle.text", "Alcune parole hanno più di un possibile significato. Se non siamo sicuri del significato corretto di una parola all\u02bcinterno di una frase, ti mostriamo una lista di possibili significati e ti chiediamo di selezionare quello che ritieni più corretto." }, 
      { "ftux.middle.font", FontCache.getInstance().getFont("dialog", 0, 8) }, 
      { "ftux.middle.border", BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(6.8F), pixVal(0.0F), pixVal(6.8F)) }, 
      { "ftux.middle.constraints", KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0D, 0.4D, 10, 1, new Insets(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F), pixVal(0.0F)), 0, 0) }, 
      { "ftux.button.label", "Visualizza significati ▶" }, 
      { "ftux.button.font", FontCache.getInstance().getFont("dialog", 0, 8) }, 
      { "ftux.button.border", BorderFactory.createEmptyBorder(pixVal(5.1F), pixVal(6.8F), pixVal(5.1F), pixVal(6.8F)) }, 
      { "ftux.button.constraints", KindleSwingUtilities.createGridBagConstraints(0, 3, 1, 1, 1.0D, 0.1D, 14, 0, new Insets(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F), pixVal(0.0F)), 0, 0) }, 

      { "override.max_rows", new Integer(3) }, 
      { "override.max_rows.landscape", new Integer(2) }, 
      { "override.none.label", "Nessuno di questi" }, 
      { "override.title.label", "Quale è più utile?" }, 
      { "override.title.font", FontCache.getInstance().getFont("dialog", 1, 8) }, 
      { "override.title.border", BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(pixVal(3.92F), pixVal(6.8F), pixVal(0.0F), pixVal(6.8F)), BorderFactory.createCompoundBorder(new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM, pixVal(0.68F)), BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(0.0F), pixVal(3.92F), pixVal(0.0F)))) }, 
      { "type.max_rows", new Integer(3) }, 
      { "type.max_rows.landscape", new Integer(2) }, 
      { "type.option.already_know.label", "Conosco già questa parola" }, 
      { "type.option.hard_words.label", "Questo suggerimento usa parole difficili" }, 
      { "type.option.wrong_meaning.label", "Il significato è sbagliato" }, 
      { "type.title.label", "Grazie. Puoi fornire maggiori informazioni sul problema?" }, 
      { "type.title.font", FontCache.getInstance().getFont("dialog", 1, 8) }, 
      { "type.title.border", BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(pixVal(3.92F), pixVal(0.8F), pixVal(0.0F), pixVal(0.8F)), BorderFactory.createCompoundBorder(new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM, pixVal(0.68F)), BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(0.0F), pixVal(3.92F), pixVal(0.0F)))) }, 
      { "definition.header.pattern", "{0,select,true{Definizione da {1}} other{Definizione}}" }, 
      { "definition.header.font", FontCache.getInstance().getFont("dialog", 1, 9) }, 
      { "definition.text.font.family", "serif" }, 
      { "definition.text.font.size", new Integer(8) }, 
      { "definition.text.pattern", "<html>{0,select,true{{1}.&nbsp;<i>“{2}”</i>} other{{1}.}}</html>" }, 
      { "definition.text.pattern.zh", "<html>{0,select,true{{1}.&nbsp;<i>{2}</i>} other{{1}.}}</html>" }, 

      { "similar_words.header.label", "Parole simili" }, 
      { "similar_words.header.font", FontCache.getInstance().getFont("dialog", 1, 9) }, 
      { "similar_words.text.font", FontCache.getInstance().getFont("serif", 0, 8) }, 
      { "similar_words.border", BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(0.0F), pixVal(6.87F), pixVal(0.0F)) }, 
      { "similar_words.placeholder.height", new Integer(pixVal(22.14F)) } };

    // A zero-length table is assigned here, not left unset. Any row added here would need the same
    // {key, value} shape as the default table, as the 1264x1680 rows below use, and would apply
    // only in the 1072x1448 case.
    CONTENTS_1072x1448_300 = new Object[0][];
    // Also empty, so at 758x1024 the footer label keeps its default size of 7 and the definition
    // text its default size of 8. Only the 1264x1680 table enlarges them.
    CONTENTS_758x1024_212 = new Object[0][];
    CONTENTS_600x800_167 = new Object[0][];

    // The 1264x1680 table overrides just two default keys: the footer label font size goes from 7
    // to 8 and the definition text size from 8 to 9.
    CONTENTS_1264x1680_300 = new Object[][] { { "fullinfo.footer.label.font", FontCache.getInstance().getFont("dialog", 1, 8) }, { "definition.text.font.size", new Integer(9) } };
  }
}
