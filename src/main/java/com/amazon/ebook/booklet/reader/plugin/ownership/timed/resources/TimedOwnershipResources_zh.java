package com.amazon.ebook.booklet.reader.plugin.ownership.timed.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Font;
import java.awt.Insets;

import javax.swing.SwingConstants;

/**
 * simplified chinese resources for timed ownership displays (RFF)
 */
public class TimedOwnershipResources_zh extends KindleResourceBundle
{

    /**
     * time.remaining.message uses com.amazon.ebook.util.text.format.MessageFormat, not java.text,
     * for its plural pattern. The value =0 gives "已到期", one gives "<1 分钟。", and any other count
     * prints the integer, e.g. 7 gives "7 分钟。". footer.chrome.insets has a bottom of
     * pixVal(0.68f), the same as chrome.footer.border.thickness. The time remaining and buy insets
     * share the same top (8.49) and bottom (7.81), so both texts line up in the strip.
     */
    public TimedOwnershipResources_zh()
    {
        // Default values for all screen sizes
        CONTENTS_DEFAULT = new Object[][] {

            // The font used for the time remaining and buy button
            {"footer.chrome.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9)},

            // For the footer chrome, the time remaining is left aligned and the buy button is right aligned
            {"footer.chrome.time.remaining.horizontal.alignment", new Integer(SwingConstants.LEFT)},
            {"footer.chrome.buy.horizontal.alignment", new Integer(SwingConstants.RIGHT)},

            // The chrome buy button text
            {"footer.chrome.buy.text", "购买 ▶"},

            // The chrome text colors
            {"color.foreground", KindleColor.black},
            {"color.background", KindleColor.white},

            // The time remaining label
            {"time.remaining.message", new MessageFormat("免费阅读剩余时间：{0,plural,=0 {已到期} one {<1 分钟。} other {{0,number,integer} 分钟。}}")},

            // The insets of the time remaining and buy area
            {"footer.chrome.insets", new Insets(0, 0, pixVal(0.68f), 0)},

            // The insets for the buy button
            {"buy.button.insets", new Insets(pixVal(8.49f), pixVal(5.09f), pixVal(7.81f), pixVal(5.09f))},

            // The insets for the buy button holder
            {"buy.button.holder.insets", new Insets(0, 0, 0, pixVal(8.49f))},

            // The insets for the footer time remaining label holder
            {"time.remaining.insets", new Insets(pixVal(8.49f), pixVal(13.58f), pixVal(7.81f), 0)},

            // The height of the chrome strip for the time remaining and buy button
            {"toolbar.height", new Integer(pixVal(27.17f))},

            // The thickness of the border above the chrome strip
            {"chrome.footer.border.thickness", new Integer(pixVal(0.68f))}

        };

        // No customizations for specific screen sizes
        CONTENTS_600x800_167 = new Object[][] {
        };
        // Empty, so this screen size uses the default footer sizes.
        CONTENTS_758x1024_212 = new Object[][] {
        };
        // Empty, so this screen size uses the default footer sizes too.
        CONTENTS_1072x1448_300 = new Object[][] {
        };
    }
}
