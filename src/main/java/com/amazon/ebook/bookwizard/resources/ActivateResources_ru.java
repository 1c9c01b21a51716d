/*
 * Builds the Russian table of resources for a Kindle activation screen: fonts, borders, sizes,
 * gaps, icons, fillers and display strings, each stored under a dotted string key. The constructor
 * is the only code, and it fills the inherited CONTENTS_DEFAULT field once, so every value is
 * created when the bundle is built. Lengths go through the inherited pixVal, except the zero
 * insets and the widths read from KindleSwingUtilities.DEFAULT_KINDLE_SCREEN_SIZE. Fonts come from
 * the shared FontCache instance, and icons come from createImageIcon with classpath paths.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class ActivateResources_ru extends KindleResourceBundle
{

    /**
     * Creates a new instance of ActivateResources
     */
    public ActivateResources_ru()
    {
        // Several entries share the 22.56 length. activate.border pads the left by it, and the
        // samples panel and the text panel pad the right by it. The text panel width is the screen
        // width minus it, so a change to one of these should be matched in the others. The join
        // and not-now button width is half the screen width. The samples template nests a plural
        // selection with one, few, many and other branches inside a choice whose only limit is 0,
        // so under ChoiceFormat rules every count takes that single branch. Only the one branch
        // leaves out the number.
        CONTENTS_DEFAULT = new Object[][] 
        {
            { "activate.link.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10) },
            { "activate.link.border", new EmptyBorder(pixVal(1), pixVal(1), pixVal(1), pixVal(1)) },
            { "activate.dimensions", new Dimension(KindleSwingUtilities.DEFAULT_KINDLE_SCREEN_SIZE.width, pixVal(291.6f)) }, // 10.29 cm
            { "activate.border", new EmptyBorder(0, pixVal(22.56f), 0, 0) }, // 0.796 cm
            { "activate.samples_panel.border", new EmptyBorder(0, 0, 0, pixVal(22.56f)) }, // 0.796 cm
            { "activate.samples_panel.icon_text.hgap", new Integer(pixVal(7.92f)) }, // 0.2794 cm
            { "activate.samples_panel.top_text.vgap", new Integer(pixVal(9.6f)) }, // 0.339 cm
            { "activate.samples_panel.text_link.vgap", new Integer(pixVal(8.6f)) }, // 0.3034 cm
            
            {
                "activate.samples.text.template",
                "{0,choice,0#" +
                "{0,plural,one {" + "Бесплатный образец загружается" + "} " +
                          "few {" + "{0,number,integer} бесплатных образца загружается" + "} " +
                          "many {" + "{0,number,integer} бесплатных образцов загружается" + "} " +
                          "other {" + "{0,number,integer} бесплатных образцов загружается" + "}" +
                "}}"
            },
                    
            
            { "activate.samples.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 11) },
            { "activate.samples.button.text", "Начать читать \uF83D" },
            { "activate.text_panel.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 13) },
            { "activate.text_panel.display",
              "Получайте больше рекомендаций и будьте в курсе того, что читают ваши друзья.",
            },
            { "activate.text_panel.border", BorderFactory.createEmptyBorder(pixVal(4.8f), 0, 0, 
                    pixVal(22.56f)) },
            { "activate.text_panel.dim", new Dimension(KindleSwingUtilities.DEFAULT_KINDLE_SCREEN_SIZE.width
                    - pixVal(22.56f), pixVal(56.16f)) },
            { "activate.gr.icon", createImageIcon("/com/amazon/kindle/control/resources/assets/goodreads_logo.png") },
            { "activate.icon_link.vgap", new Integer(pixVal(6.6f)) },
            { "activate.link.text", "Уже являетесь пользователем?" },
            { "activate.fanned_book.icon", 
                createImageIcon("/com/amazon/kindle/control/resources/assets/fanned_book.png") },
            { "activate.button.preferred.dim", new Dimension(KindleSwingUtilities.DEFAULT_KINDLE_SCREEN_SIZE.width / 2, pixVal(28.3f)) },
            { "activate_join.button.text", "Присоединиться" },
            { "activate_not_now.button.text", "Не сейчас" },
            { "activate.cascadingbooks.panel.size", new Dimension(pixVal(57.6f), pixVal(57.6f)) },
            { "activate.cascadingbooks.single.book.panel.size", new Dimension(pixVal(40.8f), pixVal(57.6f)) },
            { "activate.cascadingbooks.base.book.size", new Dimension(pixVal(28.08f), pixVal(41.28f)) },
            { "activate.cascadingbooks.book.border", new LineBorder(KindleColor.BLACK, pixVal(0.24f)) },
            { "activate.cascadingbooks.width.incremenet", new Integer(pixVal(4.8f)) },
            { "activate.cascadingbooks.height.incremenet", new Integer(pixVal(7.68f)) },
            { "activate.cascadingbooks.bottom.filler", new Box.Filler(
                    new Dimension(0,0), new Dimension(0, pixVal(12.96f)), new Dimension(0, pixVal(12.96f))) },
            { "activate.text_panel.header.filler", new Box.Filler(
                    new Dimension(0,0), new Dimension(0, pixVal(7.32f)), new Dimension(0, pixVal(7.32f))) }
        };
    }

}
