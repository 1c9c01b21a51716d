/*
 * Builds the Russian table of shared Book Wizard resources. It holds cover image sizing, the
 * description font, texts for the error, partial download, slow network and network error dialogs,
 * and the look of the next action button. The constructor fills the inherited CONTENTS_DEFAULT
 * field once with key and value pairs. Lengths pass through the inherited pixVal, and
 * NextAction.button.xor.time is the one Integer entry stored without it.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.apps.awt.Gap;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;

/**
 * Book Wizard common resources.
 */
public class BWCommonResources_ru extends KindleResourceBundle
{

    /**
     * Creates a new instance of BWCommonResources
     */
    public BWCommonResources_ru()
    {
        // Most dialog keys come in groups of title, message and yes.text.
        // PartialDownloadErrorDialog has only a message here, and NetworkErrorDialog has a long
        // and a short message. CoverImage.accessibility.label takes two arguments, {0} before and
        // {1} after the Russian word for "by". The grayscale width, height and quality are all
        // pixVal results, quality included. The next action button border joins a gray line with
        // padding of 12.91 on the left and right and none on the top or bottom. Java allows the
        // trailing comma after the last row.
        CONTENTS_DEFAULT = new Object[][] 
        {
            { "CoverImage.dim",               new Dimension(pixVal(67.92f), pixVal(101.89f)) },
            { "CoverImage.internal.padding",  new Gap(pixVal(0.5f), pixVal(0.5f)) },

            { "description.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },

            { "ErrorDialog.title",   "Ошибка" },
            {
                "ErrorDialog.message",
                "Произошла непредвиденная ошибка. Повторите попытку. Если проблема " +
                "не будет устранена, обратитесь в службу поддержки Amazon на " +
                "веб-сайте www.amazon.com/devicesupport."
            },
            { "ErrorDialog.yes.text",   "OK" },

            {
                "PartialDownloadErrorDialog.message",
                "Не все выбранные книги можно одолжить в данный момент. " +
                "Повторите попытку из магазина Kindle. Если проблема не " +
                "будет устранена, обратитесь в службу поддержки Amazon на " +
                "веб-сайте www.amazon.com/devicesupport."
            },

            { "SlowNetworkDialog.title",   "Медленное подключение" },
            {
                "SlowNetworkDialog.message",
                "Не удалось получить данные из-за медленного подключения"
            },
            { "SlowNetworkDialog.yes.text",   "OK" },
            { "NetworkErrorDialog.title", "Ошибка сети" },
            {
                "NetworkErrorDialog.message.long",
                "Произошла ошибка сети. Проверьте сетевое подключение и повторите попытку."
            },
            {
                "NetworkErrorDialog.message.short",
                "Проверьте соединение и повторите попытку."
            },
            { "NetworkErrorDialog.yes.text",   "OK" },
            { "NextAction.button.text",  "ДАЛЕЕ" },
            { "NextAction.button.font",  FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
            { "NextAction.button.dim",   new Dimension(pixVal(257.43f), pixVal(27.66f)) },
            { "NextAction.button.default.border",
                    BorderFactory.createCompoundBorder(
                        BorderFactory.createLineBorder(KindleColor.GRAY_06, pixVal(0.7f)),
                        BorderFactory.createEmptyBorder(0, pixVal(12.91f), 0, pixVal(12.91f))
                    ) },
            { "NextAction.button.xor.time", new Integer(400) },            
            { "CoverImage.info.icon.padding", new Integer(pixVal(4f)) },
            { "CoverImage.checkbox.icon.padding", new Integer(pixVal(2.1f)) },            
            { "CoverImage.accessibility.label", "{0} автора {1}" },
            { "CoverImage.grayScale.width", new Integer(pixVal(120f)) },
            { "CoverImage.grayScale.height", new Integer(pixVal(120f)) },
            { "CoverImage.grayScale.quality", new Integer(pixVal(12f)) },
        };
    }
}
