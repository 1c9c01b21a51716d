/*
 * Supplies the Russian values for the corrections dialog by filling the inherited CONTENTS_DEFAULT
 * table when the bundle is constructed. Each row pairs a string key with one value: a display
 * string, a Font from the shared FontCache, a Swing border, a Rectangle, Dimension or Integer
 * size, an image asset path, or a String array. Portrait and landscape layouts read separate keys,
 * so both variants of a size must be kept when editing either. Each errortype array holds three
 * strings: the menu label, a phrase that begins with a space and follows the selection (empty for
 * plot, factual and other errors), and an identifier that mirrors the key.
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
 * Russian key-to-value table for the corrections dialog: labels, fonts, borders and sizes for
 * portrait and landscape layouts. Keys must stay identical to the ones the dialog code looks up. A
 * key missing here yields no value for that resource.
 */
public class CorrectionsResources_ru extends KindleResourceBundle
{
    /**
     * All sizes are built when the bundle is constructed. Most pass through pixVal so they follow
     * the display's scaling. Raw integers such as the zero gaps, the zero bottom margin, maxrows 4
     * and safeOffset 10 bypass pixVal and do not scale. Font sizes 9 and 10 are also passed
     * unscaled to FontCache.
     */
    public CorrectionsResources_ru()
    {
        // The whole table is assigned in one step, so any rows set before this line are replaced,
        // not merged. Each row must have exactly two elements with the key first. Insets and
        // EmptyBorder take top, left, bottom, right: for example, dialog.component.insets gives
        // pixVal(5.28f) on top, pixVal(12) on each side and 0 at the bottom. Every MatteBorder
        // here has a non-zero width only on its top edge, so it draws a single dark gray line
        // above the text field or command bar. Fonts are fetched from FontCache once here, so the
        // bundle keeps the Font objects it got when it was built.
        CONTENTS_DEFAULT = new Object[][] {
                { "selection.action.name",
                  "Сообщить об ошибке содержимого" },

                { "dialog.bounds.portrait", new Rectangle(0, 0, pixVal(216), pixVal(169)), },
                { "dialog.bounds.landscape", new Rectangle(0, 0, pixVal(316), pixVal(129)), },

                { "dialog.submitfeedback.title", "Сообщить об ошибке содержимого" },
                { "dialog.thankyou.title", "Спасибо!" },
                { "dialog.component.insets", new Insets(pixVal(5.28f), pixVal(12), 0, pixVal(12)) },

                { "feedbackView.textbox.portrait", new Dimension(pixVal(216.1f), pixVal(71.07f)) },
                { "feedbackView.textbox.landscape", new Dimension(pixVal(312f), pixVal(50)) },

                { "dialog.title.font",
                        FontCache.getInstance().getFont("dialog", Font.BOLD, 10), },

                { "dialog.commandbar.submit", "ОТПРАВИТЬ" },
                { "dialog.commandbar.close", "OK" },
                { "dialog.thankyou.message",
                        "Специалист службы поддержки рассмотрит эту ошибку." },
                { "dialog.thankyou.message.default",
                        "Специалист службы поддержки рассмотрит эту ошибку." },

                { "dialog.content.font",
                        FontCache.getInstance().getFont("dialog", Font.PLAIN, 9), },

                { "commandbar.button.border",
                        new CompoundBorder(new ThinBorder(pixVal(2.2f), pixVal(2.2f)),
                                new EmptyBorder(pixVal(6.955f), pixVal(4.055f), pixVal(6.955f),
                                        pixVal(4.055f))), },

                { "correctionType.tab.text", "ТЕКСТ" },
                { "correctionType.tab.image", "ИЗОБРАЖЕНИЕ" },
                { "correctionType.tab.more", "ЕЩЕ" },
                { "correctionType.menupanel.bottommargin", new Integer(0) },
                { "correctionType.menupanel.maxrows", new Integer(4) },
                { "correctionType.filter.height", new Integer(pixVal(18.72f)) },

                { "correctionType.text.border.panel",
                        BorderFactory.createEmptyBorder(pixVal(2.09f), 0, 0, 0), },
                { "correctionType.pagelayout.border",
                        BorderFactory.createEmptyBorder(pixVal(3f), pixVal(0f), pixVal(15.36f),
                                pixVal(0.0f)), },

                { "correctionType.title.border",
                        new EmptyBorder(pixVal(8.7f), pixVal(8f), pixVal(3.3f), pixVal(12f)), },

                { "correctionType.landscape.size",
                        new Rectangle(0, 0, pixVal(291.607f), pixVal(129f)), },
                { "correctionType.portrait.size",
                        new Rectangle(0, 0, pixVal(216.1f), pixVal(173.36f)), },

                { "correctionType.menupanel.basecell.height", new Integer(pixVal(30f)) },

                { "correctionType.menu.icon.normal",
                        "/com/amazon/ebook/reader/assets/rightArrowMenuButton.png", },
                { "correctionType.menu.icon.XOR",
                        "/com/amazon/ebook/reader/assets/rightArrowMenuButton_XOR.png", },

                // Text
                { "correctionType.text.typo.defaulttext", "Предложение" },
                { "correctionType.text.redundancy.defaulttext",
                        "Добавить комментарий (необязательно)" },

                // More
                { "correctionType.more.formatting.defaulttext", "Предложение" },
                { "correctionType.more.ploterror.defaulttext", "Поделитесь своим комментарием" },

                // Image
                { "correctionType.image.poorquality.defaulttext",
                        "Добавить комментарий (необязательно)" },
                { "correctionType.image.inaccurate.defaulttext", "Поделитесь своим комментарием" },

                { "correctionType.errortype.text.typo", new String[] {
                        "Опечатка", " должно быть:", "error_text_typo" } },
                { "correctionType.errortype.text.missingtext", new String[] {
                        "Пропущен текст", " пропущен текст:", "error_text_missingtext" } },
                { "correctionType.errortype.text.redundancy", new String[] {
                        "Повторяющийся текст", " не требуется.", "error_text_redundancy" } },
                { "correctionType.errortype.text.punctuation", new String[] {
                        "Пунктуация", " должно быть:", "error_text_punctuation" } },

                { "correctionType.errortype.image.poorquality", new String[] {
                        "Плохое качество", " требует улучшения.", "error_image_poorquality" } },
                { "correctionType.errortype.image.illegible", new String[] {
                        "Неразборчивый текст", " трудно читается.", "error_image_illegible" } },
                { "correctionType.errortype.image.missingimage", new String[] {
                        "Пропущено изображение", " не отображается.", "error_image_missingimage" } },
                { "correctionType.errortype.image.inaccurate", new String[] {
                        "Неточность", " неправильно, поскольку:", "error_image_inaccurate" } },

                { "correctionType.errortype.more.formatting", new String[] {
                        "Форматирование", " должно быть:", "error_more_formatting" } },
                { "correctionType.errortype.more.ploterror", new String[] {
                        "Ошибка сюжета", "", "error_more_ploterror" } },
                { "correctionType.errortype.more.factualerror", new String[] {
                        "Фактическая ошибка", "", "error_more_factualerror" } },
                { "correctionType.errortype.more.other", new String[] {
                        "Другое", "", "error_more_other" } },

                // labels
                { "feedbackView.selectedText.label", "Выбранное содержимое" },
                { "feedbackView.selectedImage.label", "Изображение" },

                { "feedbackView.supportiveText.label.font",
                        FontCache.getInstance().getFont("dialog", Font.PLAIN, 9), },

                { "feedbackView.selectedText.label.font",
                        FontCache.getInstance().getFont("dialog", Font.BOLD, 9), },

                { "feedbackView.commentbox.font",
                        FontCache.getInstance().getFont("dialog", Font.PLAIN, 9), },

                { "feedbackView.commandbar.submitButton.size",
                        new Dimension(pixVal(48.02f), pixVal(26.89f)) },

                { "feedbackView.textfield.matteborder",
                        BorderFactory.createMatteBorder(pixVal(0.48f), pixVal(0f), pixVal(0f),
                                pixVal(0f), Color.DARK_GRAY) },
                { "feedbackView.textfield.emptyborder.default",
                        BorderFactory.createEmptyBorder(0, pixVal(8), 0, pixVal(0)) },
                { "feedbackView.textfield.emptyborder",
                        BorderFactory.createEmptyBorder(0, pixVal(4), 0, pixVal(0)) },
                { "feedbackView.commandbar.matteborder",
                        BorderFactory.createMatteBorder(pixVal(0.48f), pixVal(0f), pixVal(0f),
                                pixVal(0f), Color.DARK_GRAY) },
                { "feedbackView.commandbar.border",
                        new CompoundBorder(
                                new MatteBorder(pixVal(0.48f), pixVal(0f), pixVal(0f), pixVal(0f),
                                        Color.DARK_GRAY), new EmptyBorder(0, 0, 0,
                                        pixVal(11.52f))), },
                { "feedbackView.labelpanel.emptyborder",
                        BorderFactory.createEmptyBorder(pixVal(6f), pixVal(9.6f), pixVal(5.76f),
                                pixVal(9.6f)) },
                { "feedbackView.backbutton.size",
                        new Dimension(pixVal(26.89f), pixVal(26.89f)) },
                { "feedbackView.backbutton.border",
                        BorderFactory.createEmptyBorder(pixVal(0.24f), pixVal(0.24f),
                                pixVal(0.24f), pixVal(0.24f)), },
                { "feedbackView.title.border",
                        new EmptyBorder(pixVal(8.7f), pixVal(4.326f), pixVal(3.3f), pixVal(12f)), },
                { "feedbackView.title.size.height", new Integer(pixVal(35.05f)) },
                { "feedbackView.commandbar.height.portrait",
                        new Integer(pixVal(40.819f)) },
                { "feedbackView.commandbar.height.landscape",
                        new Integer(pixVal(34.819f)) },

                { "feedbackView.commandbar.height.landscape",
                        new Integer(pixVal(34.819f)) },

                { "feedbackView.selectedText.stringformatEllipses", "\"{0}{1}\"" },
                { "feedbackView.selectedText.stringformat", "\"{0}\"" },

                { "feedbackView.selectedText.label.safeOffset", new Integer(10) },

                { "confirmationBox.commandbar.closeButton.size",
                        new Dimension(pixVal(28.33f), pixVal(26.89f)) },
                { "confirmationBox.landscape.content.label.offset",
                        new Integer(pixVal(0.4802f)) },
                { "confirmationBox.commandbar.border",
                        BorderFactory.createEmptyBorder(0, 0, 0, pixVal(11.52f)) },

                { "confirmationBox.labelpanel.layout.hgap", new Integer(0) },
                { "confirmationBox.labelpanel.layout.vgap", new Integer(0) },
                };
    }
}
