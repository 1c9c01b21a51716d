/*
 * Builds the Chinese-language settings for the vocabulary dialogs: an Insets value, empty borders,
 * row and line counts, action names, dialog titles, a select pattern for moving a word, and a long
 * about message. The constructor fills the inherited CONTENTS_DEFAULT table with key and value
 * rows and leaves the three screen-specific tables empty.
 */
package com.amazon.ebook.vocabbuilder.booklet.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Insets;

import javax.swing.BorderFactory;

public class VocabularyDialogResources_zh extends KindleResourceBundle
{
    public VocabularyDialogResources_zh()
    {
        // Insets takes top, left, bottom, right, the same order as createEmptyBorder, so the
        // dialog's top inset comes from pixVal(81.51f) and its bottom inset from pixVal(50.94f).
        // The usage dialog border pads only the top and left. The move pattern selects on
        // "learning" or "mastered" and gives empty text for any other argument. The about message
        // is joined into one string by +, and each \n\n pair leaves a blank line between
        // paragraphs.
        CONTENTS_DEFAULT = new Object[][] { 
            { 
                "dialog.insets", 
                new Insets(pixVal( 81.51f ), pixVal( 13.58f ), pixVal( 50.94f ), pixVal( 13.58f )) 
            },
            { 
                "delete.action.name", "\u5220\u9664" 
            },
            { 
                "master.action.name", "\u638C\u63E1" 
            },
            { 
                "dictionary.dialog.title", "\u5B57\u5178" 
            },
            { 
                "usage.dialog.title", "\u7528\u6CD5" 
            },
            { 
                "usage.dialog.rows", new Integer( 3 ) 
            },
            { 
                "usage.dialog.maxlines", new Integer( 3 ) 
            },
            { 
                "usage.dialog.border", 
                BorderFactory.createEmptyBorder(pixVal(6.79f), pixVal(11.89f), 0, 0) 
            },
            { 
                "usage.dialog.cell.border", 
                BorderFactory.createEmptyBorder(pixVal(3.4f), pixVal(3.4f), pixVal(3.4f), pixVal(3.4f)) 
            },
            //
            // Move Action Strings
            //
            { 
                "move.word.action.name", 
                "{0,select,learning {\u5B66\u4E60\u4E2D} mastered {\u5DF2\u638C\u63E1} other {}}" 
            },
            {
                "about.dialog.title",
                "\u5173\u4E8E\u751F\u8BCD\u672C"
            },
            {
                "about.dialog.message",
                "\u751F\u8BCD\u672C\u53EF\u4EE5\u5E2E\u52A9\u60A8\u5B66\u4E60\u9605\u8BFB\u4E2D\u9047\u5230\u7684\u751F\u8BCD\u3002\n\n" +
                "\u60A8\u5728\u9605\u8BFB\u8FC7\u7A0B\u4E2D\u68C0\u7D22\u8FC7\u7684\u5B57\u8BCD\u4F1A\u81EA\u52A8" +
                "\u6DFB\u52A0\u5230\u751F\u8BCD\u672C\u3002\u60A8\u53EF\u4EE5\u67E5\u770B\u751F\u8BCD\u5361\u6216\u590D" +
                "\u4E60\u8FD9\u4E9B\u5B57\u8BCD\u7684\u7528\u6CD5\u4F8B\u53E5\u3002\n\n\u5982\u679C\u60A8\u5E0C\u671B" +
                "\u5173\u95ED\u751F\u8BCD\u672C\uFF0C\u8BF7\u524D\u5F80\u3010\u8BBE\u7F6E\u3011\uFF0C\u9009\u62E9\u3010" +
                "\u9605\u8BFB\u9009\u9879\u3011\uFF0C\u7136\u540E\u5728\u3010\u8BED\u8A00\u4E60\u5F97\u3011\u4E0B\u627E" +
                "\u5230\u3010\u751F\u8BCD\u672C\u3011\u3002"
            }
        };
        // With zero rows, these tables add no keys, so all of this class's entries come from
        // CONTENTS_DEFAULT.
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
