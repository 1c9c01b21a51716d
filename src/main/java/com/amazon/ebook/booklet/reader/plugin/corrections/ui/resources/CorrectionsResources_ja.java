/*
 * Builds the Japanese resource table for the content-error reporting dialog. The table pairs
 * string keys with UI text, fonts, sizes, insets, icon paths and Swing borders. The whole table is
 * created in the constructor and stored in the inherited CONTENTS_DEFAULT array, so every value
 * exists as soon as the bundle object is constructed, including each font fetched from FontCache.
 * Many layout keys come in portrait and landscape pairs; for example, the dialog bounds are 216 by
 * 200 in portrait and 316 by 129 in landscape, before pixVal is applied. Values are stored as
 * plain Objects of different types, so a reader must cast each key to the type it was stored as.
 */
package com.amazon.ebook.booklet.reader.plugin.corrections.ui.resources;

import com.amazon.agui.swing.plaf.kindle.ThinBorder;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

/**
 * Declares no fields or lookup methods of its own; its only work is to fill the inherited
 * CONTENTS_DEFAULT table, so every key and value this bundle offers is listed in the constructor
 * below.
 */
public class CorrectionsResources_ja extends KindleResourceBundle
{
    /**
     * Each construction builds fresh Rectangle, Dimension, Insets, Integer, Font and Border
     * objects. Most sizes and border widths are given as float measures passed through the
     * inherited pixVal. A few entries stay fixed integers that skip pixVal: the menu panel bottom
     * margin (0), its row limit (4), the selected-text label safe offset (10) and the confirmation
     * label panel gaps (0). The font sizes of 10 and 9 are also passed straight to FontCache.
     */
    public CorrectionsResources_ja()
    {
        // super() runs before the table is assigned, so any setup the superclass does is complete
        // before the first pixVal or FontCache call below.
        super();

        // Each row is a key/value pair. Error-type rows hold a three-element String array: a
        // label, a connecting phrase and an underscore token; for example, the typo row is 入力ミス,
        // を修正: and error_text_typo. The plot, factual and other rows under more carry an empty
        // phrase. Of the two selectedText formats, the ellipsis one takes placeholders {0} and {1}
        // inside ASCII quotes, while the plain one takes only {0} inside Japanese corner brackets.
        // Both thankyou.message keys hold the same sentence.
        CONTENTS_DEFAULT = new Object[][]
        {
            { "selection.action.name", "コンテンツのエラーを報告" }, 

            // Dialog Fields
            { "dialog.bounds.portrait", new Rectangle(0, 0, pixVal(216f), pixVal(200f)) }, 
            { "dialog.bounds.landscape", new Rectangle(0, 0, pixVal(316f), pixVal(129f)) }, 
            { "dialog.submitfeedback.title", "コンテンツのエラーを報告" },
            { "dialog.thankyou.title", "ありがとうございます" },

            { "dialog.component.insets", new Insets(pixVal(5.28f), pixVal(12f), 0, pixVal(12f)) }, 
            { "feedbackView.textbox.portrait", new Dimension(pixVal(216.1f), pixVal(51.07f)) }, 
            { "feedbackView.textbox.landscape", new Dimension(pixVal(312f), pixVal(30f)) }, 

            { "dialog.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10) }, 

            // Commandbar buttons
            { "dialog.commandbar.submit", "送信" }, 
            { "dialog.commandbar.close", "OK" }, 

            // dialog.thankyou.message
            { "dialog.thankyou.message", "カスタマーサポート担当者がこの問題に対応いたします。" }, 
            { "dialog.thankyou.message.default", "カスタマーサポート担当者がこの問題に対応いたします。" }, 

            { "dialog.content.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) }, 
            { "commandbar.button.border", new CompoundBorder(new ThinBorder(pixVal(2.2f), pixVal(2.2f)),
                                                new EmptyBorder(pixVal(6.955f), pixVal(4.055f), pixVal(6.955f), pixVal(4.055f))) }, 

            // commentTypePanel fields

            { "correctionType.tab.text", "テキスト" }, 
            { "correctionType.tab.image", "画像" }, 
            { "correctionType.tab.more", "その他" }, 

            { "correctionType.menupanel.bottommargin", new Integer(0) }, 
                
            { "correctionType.menupanel.maxrows", new Integer(4) }, 
            { "correctionType.filter.height", new Integer(pixVal(18.72f)) }, 

            { "correctionType.text.border.panel", BorderFactory.createEmptyBorder(pixVal(2.09f), 0, 0, 0) }, 
            { "correctionType.pagelayout.border", BorderFactory.createEmptyBorder(pixVal(3f), pixVal(0f), pixVal(15.36f), pixVal(0f)) }, 
            { "correctionType.title.border", new EmptyBorder(pixVal(8.7f), pixVal(8f), pixVal(3.3f), pixVal(12f)) }, 

            { "correctionType.landscape.size", new Rectangle(0, 0, pixVal(291.607f), pixVal(129f)) }, 
            { "correctionType.portrait.size", new Rectangle(0, 0, pixVal(216.1f), pixVal(173.36f)) }, 

            { "correctionType.menupanel.basecell.height", new Integer(pixVal(30f)) }, 

            // Angle button
            { "correctionType.menu.icon.normal", "/com/amazon/ebook/reader/assets/rightArrowMenuButton.png" }, 
            { "correctionType.menu.icon.XOR", "/com/amazon/ebook/reader/assets/rightArrowMenuButton_XOR.png" }, 

            // correctionTypes default strings for user to enter
            { "correctionType.text.typo.defaulttext", "提案" }, 
            { "correctionType.text.redundancy.defaulttext", "必要に応じてコメントを入力してください" }, 
                
            { "correctionType.more.formatting.defaulttext", "提案" }, 
            { "correctionType.more.ploterror.defaulttext", "コメントを共有してください" }, 
                
            { "correctionType.image.poorquality.defaulttext", "必要に応じてコメントを入力してください" }, 
            { "correctionType.image.inaccurate.defaulttext", "コメントを共有してください" }, 

            // Error Types for text
            { "correctionType.errortype.text.typo", new String[]
            { "入力ミス", "を修正:", "error_text_typo" } }, 
            { "correctionType.errortype.text.missingtext", new String[]
            { "テキスト欠落", "が欠落:", "error_text_missingtext" } }, 
            { "correctionType.errortype.text.redundancy", new String[]
            { "重複するテキスト", "は不要です。", "error_text_redundancy" } }, 
            { "correctionType.errortype.text.punctuation", new String[]
            { "句読点", "を修正:", "error_text_punctuation" } }, 

            // Error types for image
            { "correctionType.errortype.image.poorquality", new String[]
            { "品質が悪い", "は改善が必要です。", "error_image_poorquality" } }, 
            { "correctionType.errortype.image.illegible", new String[]
            { "読み取れないテキスト", "は読み取りにくくなっています。", "error_image_illegible" } }, 
            { "correctionType.errortype.image.missingimage", new String[]
            { "不足している画像", "は表示されていません。", "error_image_missingimage" } }, 
            { "correctionType.errortype.image.inaccurate", new String[]
            { "不正確", "は正しくありません。理由:", "error_image_inaccurate" } }, 

            // More error types
            { "correctionType.errortype.more.formatting", new String[]
            { "形式", "を修正:", "error_more_formatting" } }, 
            { "correctionType.errortype.more.ploterror", new String[]
            { "プロットエラー", "", "error_more_ploterror" } }, 
            { "correctionType.errortype.more.factualerror", new String[]
            { "実際のエラー", "", "error_more_factualerror" } }, 
            { "correctionType.errortype.more.other", new String[]
            { "その他", "", "error_more_other" } }, 

            // commentPanel fields
                
            { "feedbackView.selectedText.label", "選択されたコンテンツ" }, 
            { "feedbackView.selectedImage.label", "画像" }, 
                
            { "feedbackView.supportiveText.label.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) }, 
            { "feedbackView.selectedText.label.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9) }, 

            { "feedbackView.commentbox.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) }, 

            { "feedbackView.commandbar.submitButton.size", new Dimension(pixVal(48.02f), pixVal(26.89f)) }, 

            { "feedbackView.textfield.matteborder", BorderFactory.createMatteBorder(pixVal(0.48f), pixVal(0f), pixVal(0f), pixVal(0f), Color.DARK_GRAY) }, 
                
            { "feedbackView.textfield.emptyborder.default", BorderFactory.createEmptyBorder(0, pixVal(8f), 0, pixVal(0f)) }, 
            { "feedbackView.textfield.emptyborder", BorderFactory.createEmptyBorder(0, pixVal(4f), 0, pixVal(0f)) }, 

            { "feedbackView.commandbar.matteborder", BorderFactory.createMatteBorder(pixVal(0.48f), pixVal(0f), pixVal(0f), pixVal(0f), Color.DARK_GRAY) }, 
            { "feedbackView.commandbar.border", new CompoundBorder(new MatteBorder(pixVal(0.48f), pixVal(0f), pixVal(0f), pixVal(0f), Color.WHITE),
                                        new EmptyBorder(0, 0, 0, pixVal(11.52f))) }, 

            { "feedbackView.labelpanel.emptyborder", BorderFactory.createEmptyBorder(pixVal(6f), pixVal(9.6f), pixVal(5.76f), pixVal(9.6f)) }, 
                
            { "feedbackView.backbutton.size", new Dimension(pixVal(26.89f), pixVal(26.89f)) },
            { "feedbackView.backbutton.border", BorderFactory.createEmptyBorder(pixVal(0.24f), pixVal(0.24f), pixVal(0.24f), pixVal(0.24f)) },

            { "feedbackView.title.border", new EmptyBorder(pixVal(5.7f), pixVal(4.326f), pixVal(3.3f), pixVal(5f)) },

            { "feedbackView.title.size.height", new Integer(pixVal(25.05f)) },

            { "feedbackView.commandbar.height.portrait", new Integer(pixVal(30.819f)) },
            { "feedbackView.commandbar.height.landscape", new Integer(pixVal(28.819f)) },
     
            { "feedbackView.selectedText.stringformatEllipses", "\"{0}{1}\"" },
            { "feedbackView.selectedText.stringformat", "「{0}」" },
            
            { "feedbackView.selectedText.label.safeOffset", new Integer(10) },

            // Confirmation View fields
            { "confirmationBox.commandbar.closeButton.size", new Dimension(pixVal(28.33f), pixVal(26.89f)) },
            { "confirmationBox.landscape.content.label.offset", new Integer(pixVal(.4802f)) },
            { "confirmationBox.commandbar.border", BorderFactory.createEmptyBorder(0, 0, 0, pixVal(11.52f)) },
            { "confirmationBox.labelpanel.layout.hgap", new Integer(0)},
            { "confirmationBox.labelpanel.layout.vgap", new Integer(0)},
          
           { "dialog.labelpanel.feedbackMayBeShared.message", "お客様のフィードバックは、出版者と共有される場合があります。"}, 
           { "dialog.labelpanel.feedbackMayBeShared.border", new CompoundBorder(
                   new MatteBorder(pixVal(0.48f),pixVal(0f),pixVal(0f),pixVal(0f), Color.DARK_GRAY),
                   new EmptyBorder(0, 0, 0, pixVal(11.52f)))}, 
           { "dialog.labelpanel.feedbackMayBeShared.hgap", new Integer(pixVal(10f))}, 
           { "dialog.labelpanel.feedbackMayBeShared.vgap", new Integer(pixVal(5f))},
        };
    }
}
