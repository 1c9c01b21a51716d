/*
 * Supplies the Portuguese look and text of the word-hint dialogs as key/value rows, which the
 * constructor stores in inherited tables. The default table holds every key: translated labels,
 * message patterns with numbered arguments, fonts from FontCache, Swing borders, insets, heights,
 * row limits and GridBagConstraints. Each length goes through pixVal when its row is built, while
 * font point sizes and row counts are plain numbers. The tables named for screen sizes hold only
 * values that differ at that size, and only the 1264x1680_300 table has rows. Each construction
 * repeats every pixVal, FontCache and factory call.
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
 * Portuguese resources for the word-hint dialogs: layout metrics, fonts, labels and message
 * patterns.
 */
public class DialogResources_pt extends KindleResourceBundle
{
    /**
     * Fonts, borders and constraints are created eagerly here, once per bundle instance.
     */
    public DialogResources_pt()
    {
        // Each row is a two-element {key, value} pair. In the patterns, argument 0 acts as a
        // switch: title.pos.label.pattern gives "({1})" when it is true and empty text otherwise.
        // GridBag weights split spare height in proportion, so the simpleinfo rows weighing 0.200,
        // 0.900 and 0.100 give the definition at row 1 0.9/1.2, or 75 percent. The ftux items use
        // rows 0, 1 and 3, which leaves row 2 empty. Each max_rows pair allows 3 rows, or 2 under
        // the landscape key. The top and bottom margins swap 11.620 and 17.430, mirroring each
        // other.
        CONTENTS_DEFAULT = new Object[][]{
              {"dialog.border", BorderFactory.createCompoundBorder(
                                  BorderFactory.createLineBorder(
                                      KindleColor.WHITE,pixVal(2.020f)),
                                  BorderFactory.createLineBorder(
                                      KindleColor.BLACK,pixVal(2.020f)))},
              {"dialog.content.border", BorderFactory.createEmptyBorder(pixVal(0.000f),pixVal(3.920f),pixVal(0.000f),pixVal(3.920f))},
              {"dialog.title.height", new Integer(pixVal(21.240f))},
              {"dialog.header.height", new Integer(pixVal(21.220f))},
              {"dialog.title.border",BorderFactory.createCompoundBorder(
                                new SeparatorBorder(KindleColor.black,pixVal(1.020f)),
                                BorderFactory.createEmptyBorder(pixVal(0.000f),pixVal(6.790f),pixVal(0.000f),pixVal(0.000f)))
              },
              {"dialog.margins.top", new Insets(pixVal(11.620f),pixVal(16.660f),pixVal(17.430f),pixVal(16.660f))},
              {"dialog.margins.bottom", new Insets(pixVal(17.430f),pixVal(16.660f),pixVal(11.620f),pixVal(16.660f))},
              {"dialog.title.name","Dicas de vocabulário"},
              {"title.term.font", (FontCache.getInstance()).getFont("dialog", Font.BOLD, 9)},
              {"title.pos.font", (FontCache.getInstance()).getFont("dialog", Font.PLAIN, 9)},
              {"title.pos.pattern","({0})"},
              {"title.pos.label.pattern","{0,select,true{({1})} other{}}"},
              {"title.pos.border", BorderFactory.createEmptyBorder(pixVal(0.000f),pixVal(3.800f),pixVal(0.000f),pixVal(0.000f))},
              {"options.footer.height", new Integer(pixVal(20.480f))},
              {"options.cell.height", new Integer(pixVal(13.420f))},
              {"explorer.max_rows", new Integer(3)},
              {"explorer.max_rows.landscape", new Integer(2)},
              {"explorer.title.label", "Essa palavra também pode significar:"},
              {"explorer.title.font", (FontCache.getInstance()).getFont("dialog", Font.BOLD, 8)},
              {"explorer.title.border", BorderFactory.createCompoundBorder(
                  BorderFactory.createEmptyBorder(pixVal(3.920f),pixVal(6.800f),pixVal(0.000f),pixVal(6.800f)),
                  BorderFactory.createCompoundBorder(
                      new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM, pixVal(0.680f)),
                      BorderFactory.createEmptyBorder(pixVal(0.000f),pixVal(0.000f),pixVal(3.920f),pixVal(0.000f))))},
              {"fullinfo.border", BorderFactory.createEmptyBorder(pixVal(0.000f),pixVal(6.800f),pixVal(0.000f),pixVal(6.800f))},
              {"fullinfo.scrollable_pane.border",BorderFactory.createEmptyBorder(pixVal(0.870f),pixVal(0.000f),pixVal(0.420f),pixVal(0.000f))},
              {"fullinfo.footer.height", new Integer(pixVal(23.770f))}, 
              {"fullinfo.footer.helpful.label", "Isso foi útil?"},
              {"fullinfo.footer.thankyou.label", "Obrigado por seu feedback!"},
              {"fullinfo.footer.label.font", (FontCache.getInstance()).getFont("dialog", Font.BOLD, 7)},
              {"fullinfo.footer.label.border", BorderFactory.createEmptyBorder(pixVal(3.920f),pixVal(0.000f),pixVal(3.920f),pixVal(0.000f))},
              {"simpleinfo.title.pattern", "“{0}”"},
              {"simpleinfo.title.font", (FontCache.getInstance()).getFont("dialog", Font.BOLD, 9)},
              {"simpleinfo.title.border", BorderFactory.createEmptyBorder(pixVal(3.920f),pixVal(0.000f),pixVal(0.000f),pixVal(0.000f))},
              {"simpleinfo.definition.border", BorderFactory.createEmptyBorder(pixVal(0.000f),pixVal(6.800f),pixVal(0.000f),pixVal(6.800f))},
              {"simpleinfo.footer.height", new Integer(pixVal(20.480f))},
              {"simpleinfo.footer.border", BorderFactory.createEmptyBorder(pixVal(3.920f),pixVal(0.000f),pixVal(3.920f),pixVal(0.000f))},
              {"simpleinfo.title.constraints", 
                KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.000, 0.200, GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(pixVal(0.000f),pixVal(0.000f),pixVal(0.000f),pixVal(0.000f)), 0, 0)
                },
              {"simpleinfo.definition.constraints", 
                KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.000, 0.900, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(pixVal(0.000f),pixVal(0.000f),pixVal(0.000f),pixVal(0.000f)), 0, 0)
                },
              {"simpleinfo.footer.constraints", 
                KindleSwingUtilities.createGridBagConstraints(0, 2, 1, 1, 1.000, 0.100, GridBagConstraints.SOUTHWEST, GridBagConstraints.HORIZONTAL, new Insets(pixVal(0.000f),pixVal(0.000f),pixVal(0.000f),pixVal(0.000f)), 0, 0)
                },
              {"lowconfidence.max_rows", new Integer(3)},
              {"lowconfidence.max_rows.landscape", new Integer(2)},
              {"lowconfidence.title.label", "Qual dessas dicas é a mais útil?"},
              {"lowconfidence.none.label", "Nenhuma delas"},
              {"lowconfidence.title.font", (FontCache.getInstance()).getFont("dialog", Font.BOLD, 8)},
              {"lowconfidence.title.border", BorderFactory.createCompoundBorder(
                  BorderFactory.createEmptyBorder(pixVal(3.920f),pixVal(6.800f),pixVal(0.000f),pixVal(6.800f)),
                  BorderFactory.createCompoundBorder(
                      new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM, pixVal(0.680f)),
                      BorderFactory.createEmptyBorder(pixVal(0.000f),pixVal(0.000f),pixVal(3.920f),pixVal(0.000f))))},
              {"ftux.header.label", "Dicas de múltipla escolha"},
              {"ftux.header.font", (FontCache.getInstance()).getFont("dialog", Font.BOLD, 9)},
              {"ftux.header.border", BorderFactory.createEmptyBorder(pixVal(5.100f),pixVal(6.800f),pixVal(0.000f),pixVal(6.800f))},
              {"ftux.header.constraints", 
                KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.000, 0.100, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(pixVal(0.000f),pixVal(0.000f),pixVal(0.000f),pixVal(0.000f)), 0, 0)
                },
              {"ftux.middle.text", "Algumas palavras têm mais de um significado possível. Quando não tiver certeza do significado correto de uma palavra em uma frase, uma lista de possíveis significados será mostrada e você será solicitado a escolher aquele que for mais adequado."},
              {"ftux.middle.font", (FontCache.getInstance()).getFont("dialog", Font.PLAIN, 8)},
              {"ftux.middle.border", BorderFactory.createEmptyBorder(pixVal(0.000f),pixVal(6.800f),pixVal(0.000f),pixVal(6.800f))},
              {"ftux.middle.constraints", 
                KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.000, 0.400, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(pixVal(0.000f),pixVal(0.000f),pixVal(0.000f),pixVal(0.000f)), 0, 0)
                },
              {"ftux.button.label", "Visualizar significados ▶"},
              {"ftux.button.font", (FontCache.getInstance()).getFont("dialog", Font.PLAIN, 8)},
              {"ftux.button.border", BorderFactory.createEmptyBorder(pixVal(5.100f),pixVal(6.800f),pixVal(5.100f),pixVal(6.800f))},
              {"ftux.button.constraints", 
                KindleSwingUtilities.createGridBagConstraints(0, 3, 1, 1, 1.000, 0.100, GridBagConstraints.SOUTHEAST, GridBagConstraints.NONE, new Insets(pixVal(0.000f),pixVal(0.000f),pixVal(0.000f),pixVal(0.000f)), 0, 0)
                },
              {"override.max_rows", new Integer(3)},
              {"override.max_rows.landscape", new Integer(2)},
              {"override.none.label", "Nenhuma delas"},
              {"override.title.label", "Qual dessas dicas é a mais útil?"},
              {"override.title.font", (FontCache.getInstance()).getFont("dialog", Font.BOLD, 8)},
              {"override.title.border", BorderFactory.createCompoundBorder(
                  BorderFactory.createEmptyBorder(pixVal(3.920f),pixVal(6.800f),pixVal(0.000f),pixVal(6.800f)),
                  BorderFactory.createCompoundBorder(
                      new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM, pixVal(0.680f)),
                      BorderFactory.createEmptyBorder(pixVal(0.000f),pixVal(0.000f),pixVal(3.920f),pixVal(0.000f))))},
              {"type.max_rows", new Integer(3)},
              {"type.max_rows.landscape", new Integer(2)},
              {"type.option.already_know.label", "Já sei o significado desta palavra."},
              {"type.option.hard_words.label", "A dica usa palavras difíceis."},
              {"type.option.wrong_meaning.label", "Esse significado está incorreto."},
              {"type.title.label", "É possível nos dar mais informações sobre o problema?"},
              {"type.title.font", (FontCache.getInstance()).getFont("dialog", Font.BOLD, 8)},
              {"type.title.border", BorderFactory.createCompoundBorder(
                  BorderFactory.createEmptyBorder(pixVal(3.920f),pixVal(0.800f),pixVal(0.000f),pixVal(0.800f)),
                  BorderFactory.createCompoundBorder(
                      new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM, pixVal(0.680f)),
                      BorderFactory.createEmptyBorder(pixVal(0.000f),pixVal(0.000f),pixVal(3.920f),pixVal(0.000f))))},
              {"definition.header.pattern", "{0,select,true{Definição do {1}} other{Definição}}"},
              {"definition.header.font", (FontCache.getInstance()).getFont("dialog", Font.BOLD, 9)},
              {"definition.text.font.family", "serif"},
              {"definition.text.font.size", new Integer(8)},
              {"definition.text.pattern", "<html>{0,select,true{{1}.&nbsp;<i>“{2}”</i>} other{{1}.}}</html>"},
              {"definition.text.pattern.zh", "<html>{0,select,true{{1}.&nbsp;<i>{2}</i>} other{{1}.}}</html>"},
              {"similar_words.header.label", "Palavras parecidas"},
              {"similar_words.header.font", (FontCache.getInstance()).getFont("dialog", Font.BOLD, 9)},
              {"similar_words.text.font", (FontCache.getInstance()).getFont("serif", Font.PLAIN, 8)},
              {"similar_words.border", BorderFactory.createEmptyBorder(pixVal(0.000f),pixVal(0.000f),pixVal(6.870f),pixVal(0.000f))},
              {"similar_words.placeholder.height", new Integer(pixVal(22.140f))},
            };
        // These three resolution tables add nothing beyond the defaults.
        CONTENTS_1072x1448_300 = new Object[][]{
            };
        // Nothing here replaces fullinfo.footer.label.font or definition.text.font.size, the two
        // keys that the 1264x1680_300 table changes.
        CONTENTS_758x1024_212 = new Object[][]{
            };
        // An entry added to any of these tables must follow the default table's form: a
        // two-element row with the key string first and its value second.
        CONTENTS_600x800_167 = new Object[][]{
            };
        // This table repeats two default keys with one step larger sizes: the footer label font is
        // bold 8 instead of 7, and the definition text size is 9 instead of 8. Any new key placed
        // here should also have a default entry so other resolutions still find a value.
        CONTENTS_1264x1680_300 = new Object[][]{
              {"fullinfo.footer.label.font", (FontCache.getInstance()).getFont("dialog", Font.BOLD, 8)},
              {"definition.text.font.size", new Integer(9)},
            };
    }

}
