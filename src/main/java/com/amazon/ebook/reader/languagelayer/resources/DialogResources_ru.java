/*
 * Builds the Russian-language resources for the dictionary-hint dialogs. The constructor fills the
 * default table with translated labels, fonts from FontCache, Swing borders, Insets, pixel heights
 * and grid-bag constraints, then assigns one override table for each screen resolution. Every
 * value is created once, when the bundle is constructed, and each row pairs a String key with the
 * Object the dialog code reads. The resolution tables hold only rows that differ from the
 * defaults. Several rows repeat one value under different keys, such as the two none labels and
 * the matching title borders, so changing one means changing its twins to keep the screens
 * consistent.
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
 * Russian-locale dialog bundle; only the 1264x1680 table overrides anything, and every other
 * screen reads the default contents.
 */
public class DialogResources_ru extends KindleResourceBundle
{
    /**
     * The contents of the bundles.
     */
    public DialogResources_ru()
    {
        // Pixel sizes are passed through pixVal so one table serves every resolution; integer keys
        // are wrapped as Integer because the table holds Objects. Keys must match the ones the
        // dialog code looks up, so only values are translated here. Select patterns such as
        // title.pos.label.pattern print the parenthesised part only when argument zero is true,
        // and print nothing otherwise. The definition.text patterns quote the example only in the
        // non-zh form; the zh variant drops the quotes. The three simpleinfo rows share column 0
        // at rows 0 to 2 with y-weights 0.2, 0.9 and 0.1, so the definition takes most of the
        // spare height. The ftux rows use grid rows 0, 1 and 3, with the button anchored to the
        // southeast and not stretched. Borders for the explorer, lowconfidence and override titles
        // are identical: outer padding, then a bottom rule, then padding under the text. The type
        // title uses 0.8 side padding where the others use 6.8.
        CONTENTS_DEFAULT = new Object[][] {
                { "dialog.border", BorderFactory.createCompoundBorder(
                        BorderFactory.createLineBorder( KindleColor.WHITE, pixVal( 2.02f ) ),
                        BorderFactory.createLineBorder( KindleColor.BLACK, pixVal( 2.02f ) )
                    )
                },
                { "dialog.content.border", BorderFactory.createEmptyBorder( pixVal( 0f ), pixVal( 3.92f ), pixVal( 0f ), pixVal( 3.92f ) ) },
                { "dialog.title.height", new Integer( pixVal( 21.24f ) ) },
                { "dialog.header.height", new Integer( pixVal( 21.22f ) ) },
                { "dialog.title.border",
                    BorderFactory.createCompoundBorder(
                        new SeparatorBorder( KindleColor.black, pixVal( 1.02f ) ),
                        BorderFactory.createEmptyBorder( pixVal( 0f ), pixVal( 6.79f ), pixVal( 0f ), pixVal( 0f ) )
                    )
                },
                { "dialog.margins.top", new Insets( pixVal( 11.62f ), pixVal( 16.66f ), pixVal( 17.43f ), pixVal( 16.66f ) ) },
                { "dialog.margins.bottom", new Insets( pixVal( 17.43f ), pixVal( 16.66f ), pixVal( 11.62f ), pixVal( 16.66f ) ) },
                { "dialog.title.name", "Словарные подсказки" },
                { "title.term.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 9 ) },
                { "title.pos.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 9 ) },
                { "title.pos.pattern", "({0})" },
                { "title.pos.label.pattern", "{0,select,true{({1})} other{}}" },
                { "title.pos.border", BorderFactory.createEmptyBorder( pixVal( 0f ), pixVal( 3.80f ), pixVal( 0f ), pixVal( 0f ) ) },
                { "options.footer.height", new Integer( pixVal( 20.48f ) ) },
                { "options.cell.height", new Integer( pixVal( 13.42f ) ) },
                { "explorer.max_rows", new Integer( 3 ) },
                { "explorer.max_rows.landscape", new Integer( 2 ) },
                { "explorer.title.label", "Это слово также может означать:" },
                { "explorer.title.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 8 ) },
                { "explorer.title.border",
                    BorderFactory.createCompoundBorder(
                            BorderFactory.createEmptyBorder( pixVal( 3.92f ), pixVal( 6.8f ), pixVal( 0f ), pixVal( 6.8f ) ),
                            BorderFactory.createCompoundBorder(
                                    new FragmentBorder( KindleColor.BLACK, FragmentBorder.BOTTOM, pixVal( 0.68f ) ),
                                    BorderFactory.createEmptyBorder( pixVal( 0f ), pixVal( 0f ), pixVal( 3.92f ), pixVal( 0f ) )
                            )
                    )
                  },
                { "fullinfo.border", BorderFactory.createEmptyBorder( pixVal( 0f ), pixVal( 6.8f ), pixVal( 0f ), pixVal( 6.8f ) ) },
                { "fullinfo.scrollable_pane.border", BorderFactory.createEmptyBorder( pixVal( 0.87f ), pixVal( 0f ), pixVal( 0.42f ), pixVal( 0f ) ) },
                { "fullinfo.footer.height", new Integer( pixVal( 23.77f ) ) },
                { "fullinfo.footer.helpful.label", "Полезно ли это определение?" },
                { "fullinfo.footer.thankyou.label", "Спасибо за отзыв!" },
                { "fullinfo.footer.label.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 7 ) },
                { "fullinfo.footer.label.border", BorderFactory.createEmptyBorder( pixVal( 3.92f ), pixVal( 0f ), pixVal( 3.92f ), pixVal( 0f ) ) },
        
                // definition text elements
                { "simpleinfo.title.pattern", "\"{0}\"" },
                { "simpleinfo.title.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 9 ) },
                { "simpleinfo.title.border",
                    BorderFactory.createEmptyBorder( pixVal( 3.92f ), pixVal( 0f ), pixVal( 0f ), pixVal( 0f ) ) },
                { "simpleinfo.definition.border",
                    BorderFactory.createEmptyBorder( pixVal( 0f ), pixVal( 6.8f ), pixVal( 0f ), pixVal( 6.8f ) ) },
                { "simpleinfo.footer.height", new Integer( pixVal( 20.48f ) ) },
                { "simpleinfo.footer.border", BorderFactory.createEmptyBorder( pixVal( 3.92f ), pixVal( 0f ), pixVal( 3.92f ), pixVal( 0f ) ) },
                
                // definition layout constraints
                { "simpleinfo.title.constraints",
                    KindleSwingUtilities.createGridBagConstraints( 0, 0, 1, 1, 1, 0.2, GridBagConstraints.NORTH, GridBagConstraints.BOTH,
                        new Insets( pixVal( 0f ), pixVal( 0f ), pixVal( 0f ), pixVal( 0f ) ), 0, 0 ) },
                { "simpleinfo.definition.constraints",
                    KindleSwingUtilities.createGridBagConstraints( 0, 1, 1, 1, 1, 0.9, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                        new Insets( pixVal( 0f ), pixVal( 0f ), pixVal( 0f ), pixVal( 0f ) ), 0, 0 ) },
                { "simpleinfo.footer.constraints",
                    KindleSwingUtilities.createGridBagConstraints( 0, 2, 1, 1, 1, 0.1, GridBagConstraints.SOUTHWEST, GridBagConstraints.HORIZONTAL,
                        new Insets( pixVal( 0f ), pixVal( 0f ), pixVal( 0f ), pixVal( 0f ) ), 0, 0 ) },
                    
                // low confidence elements
                { "lowconfidence.max_rows", new Integer( 3 ) },
                { "lowconfidence.max_rows.landscape", new Integer( 2 ) },
                { "lowconfidence.title.label", "Выберите подходящий вариант:" },
                { "lowconfidence.none.label", "Ничего из перечисленного" },
                { "lowconfidence.title.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 8 ) },
                { "lowconfidence.title.border",
                    BorderFactory.createCompoundBorder(
                            BorderFactory.createEmptyBorder( pixVal( 3.92f ), pixVal( 6.8f ), pixVal( 0f ), pixVal( 6.8f ) ),
                            BorderFactory.createCompoundBorder(
                                    new FragmentBorder( KindleColor.BLACK, FragmentBorder.BOTTOM, pixVal( 0.68f ) ),
                                    BorderFactory.createEmptyBorder( pixVal( 0f ), pixVal( 0f ), pixVal( 3.92f ), pixVal( 0f ) )
                            )
                    )
                  },
        
                // ftux elements
                { "ftux.header.label", "Подсказка с несколькими вариантами" },
                { "ftux.header.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 9 ) },
                { "ftux.header.border", BorderFactory.createEmptyBorder( pixVal( 5.1f ), pixVal( 6.8f ), pixVal( 0f ), pixVal( 6.8f ) ) },
                { "ftux.header.constraints",
                    KindleSwingUtilities.createGridBagConstraints( 0, 0, 1, 1, 1, 0.1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                        new Insets( pixVal( 0f ), pixVal( 0f ), pixVal( 0f ), pixVal( 0f ) ), 0, 0 ) },
                { "ftux.middle.text", "У некоторых слов может быть больше одного значения. " +
                        "Если мы не уверены, какое значение подходит для слова в определенном контексте лучше всего, " +
                        "отобразится список возможных значений слова, и вам будет предложено выбрать наиболее подходящее значение." },
                { "ftux.middle.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 8 ) },
                { "ftux.middle.border", BorderFactory.createEmptyBorder( pixVal( 0f ), pixVal( 6.8f ), pixVal( 0f ), pixVal( 6.8f ) ) },
                { "ftux.middle.constraints",
                    KindleSwingUtilities.createGridBagConstraints( 0, 1, 1, 1, 1, 0.4, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                        new Insets( pixVal( 0f ), pixVal( 0f ), pixVal( 0f ), pixVal( 0f ) ), 0, 0 ) },
                { "ftux.button.label", "Посмотреть значения \u25B6" },
                { "ftux.button.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 8 ) },
                { "ftux.button.border", BorderFactory.createEmptyBorder( pixVal( 5.1f ), pixVal( 6.8f ), pixVal( 5.1f ), pixVal( 6.8f ) ) },
                { "ftux.button.constraints",
                    KindleSwingUtilities.createGridBagConstraints( 0, 3, 1, 1, 1, 0.1, GridBagConstraints.SOUTHEAST, GridBagConstraints.NONE,
                        new Insets( pixVal( 0f ), pixVal( 0f ), pixVal( 0f ), pixVal( 0f ) ), 0, 0 ) },
        
                // override elements
                { "override.max_rows", new Integer( 3 ) },
                { "override.max_rows.landscape", new Integer( 2 ) },
                { "override.none.label", "Ничего из перечисленного" },
                { "override.title.label", "Выберите подходящий вариант:" },
                { "override.title.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 8 ) },
                { "override.title.border",
                    BorderFactory.createCompoundBorder(
                            BorderFactory.createEmptyBorder( pixVal( 3.92f ), pixVal( 6.8f ), pixVal( 0f ), pixVal( 6.8f ) ),
                            BorderFactory.createCompoundBorder(
                                    new FragmentBorder( KindleColor.BLACK, FragmentBorder.BOTTOM, pixVal( 0.68f ) ),
                                    BorderFactory.createEmptyBorder( pixVal( 0f ), pixVal( 0f ), pixVal( 3.92f ), pixVal( 0f ) )
                            )
                    )
                  },
        
                // type override elements
                { "type.max_rows", new Integer( 3 ) },
                { "type.max_rows.landscape", new Integer( 2 ) },
                { "type.option.already_know.label", "Я уже знаю это слово" },
                { "type.option.hard_words.label", "Эта подсказка содержит сложные слова" },
                { "type.option.wrong_meaning.label", "Неверное значение" },
                { "type.title.label", "Пожалуйста, укажите тип проблемы." },
                { "type.title.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 8 ) },
                { "type.title.border",
                    BorderFactory.createCompoundBorder(
                            BorderFactory.createEmptyBorder( pixVal( 3.92f ), pixVal( 0.8f ), pixVal( 0f ), pixVal( 0.8f ) ),
                            BorderFactory.createCompoundBorder(
                                    new FragmentBorder( KindleColor.BLACK, FragmentBorder.BOTTOM, pixVal( 0.68f ) ),
                                    BorderFactory.createEmptyBorder( pixVal( 0f ), pixVal( 0f ), pixVal( 3.92f ), pixVal( 0f ) )
                            )
                    )
                  },
                  
               // definition text
               { "definition.header.pattern", "{0,select,true{Определение из: {1}} other{Определение}}" },
               { "definition.header.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 9 ) },
               { "definition.text.font.family", "serif" },
               { "definition.text.font.size", new Integer( 8 ) },
               { "definition.text.pattern", "<html>{0,select,true{{1}.&nbsp;<i>\"{2}\"</i>} other{{1}.}}</html>" },
               { "definition.text.pattern.zh", "<html>{0,select,true{{1}.&nbsp;<i>{2}</i>} other{{1}.}}</html>" },
               
               // similar words
               { "similar_words.header.label", "Синонимы" },
               { "similar_words.header.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 9 ) },
               { "similar_words.text.font", FontCache.getInstance().getFont( "serif", Font.PLAIN, 8 ) },
               { "similar_words.border", BorderFactory.createEmptyBorder( pixVal( 0f ), pixVal( 0f ), pixVal( 6.87f ), pixVal( 0f ) ) },
               { "similar_words.placeholder.height", new Integer( pixVal( 22.14f ) ) },
        };
        
        // Empty override tables leave the default values in force on these screens.
        CONTENTS_1072x1448_300 = new Object[][] {};
        
        // No row here sets definition.text.font.size or fullinfo.footer.label.font, so this screen
        // keeps the 8-point definition text and the 7-point bold footer label from the default
        // table, unlike the 1264x1680 table below, which raises both by one point.
        CONTENTS_758x1024_212 = new Object[][] {};
        
        // A key added only to the default table reaches this screen with no edit here; to change a
        // value for this screen alone, add a row with the same key and a new value, as the
        // 1264x1680 table does for its two fonts.
        CONTENTS_600x800_167 = new Object[][] {};
        
        // This screen replaces just two defaults: the footer label grows from 7 to 8 point and
        // definition text from 8 to 9, with every other key taken from the default table.
        CONTENTS_1264x1680_300 = new Object[][] {
                { "fullinfo.footer.label.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 8 ) },
                { "definition.text.font.size", new Integer( 9 ) }
        };
    }
}
