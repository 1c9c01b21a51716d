/*
 * Builds this locale's table of shared wizard resources (error, slow-network and network-error
 * dialog texts, cover image sizes and the next-action button's text, font, size, border and
 * timing) and stores it in CONTENTS_DEFAULT. The constructor fills fifteen fixed-index rows, lists
 * further rows in an initializer, then joins both into one array that becomes the bundle's table.
 * Sizes and insets pass through pixVal, while font sizes and the 400 timing value are passed
 * unchanged.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.apps.awt.Gap;

import java.awt.Dimension;

import javax.swing.BorderFactory;

/**
 * Chinese-language bundle of shared wizard resources: dialog texts, the next-action button and
 * cover image settings.
 */
public class BWCommonResources_zh extends KindleResourceBundle
{
    /**
     * Each row is a two-element array of key and value; every value is created once, when the
     * bundle is constructed.
     */
    public BWCommonResources_zh()
    {
        // Fixed at 15 rows; an extra entry needs this size raised, or it belongs in moreContents.
        Object[][] firstContents = new Object[15][2];
		// Width and height are each scaled by pixVal on their own, so their ratio may shift
		// slightly after conversion.
		firstContents[0] = (new Object[] {
			"CoverImage.dim", new Dimension(pixVal(67.92F), pixVal(101.89F))
		});
		firstContents[1] = (new Object[] {
			"CoverImage.internal.padding", new Gap(pixVal(0.5F), pixVal(0.5F))
		});
		// Style 0 at size 8; font sizes are not run through pixVal.
		firstContents[2] = (new Object[] {
			"description.font", FontCache.getInstance().getFont("dialog", 0, 8)
		});
		firstContents[3] = (new Object[] {
			"ErrorDialog.title", "\u9519\u8BEF"
		});
		// Both error messages embed the support address as plain text inside the translated
		// string.
		firstContents[4] = (new Object[] {
			"ErrorDialog.message", "\u53D1\u751F\u672A\u77E5\u9519\u8BEF\uFF0C\u8BF7\u91CD\u8BD5\u3002\u5982\u679C\u95EE\u9898\u4ECD\u7136\u5B58\u5728\uFF0C\u8BF7\u8054\u7CFB\u4E9A\u9A6C\u900A\u5BA2\u670D (www.amazon.com/devicesupport)\u3002"
		});
		// The yes texts for the error, slow-network and network-error dialogs use the same
		// escapes, but each dialog reads its own key, so editing one leaves the others unchanged.
		firstContents[5] = (new Object[] {
			"ErrorDialog.yes.text", "\u786E\u5B9A"
		});
		firstContents[6] = (new Object[] {
			"PartialDownloadErrorDialog.message", "\u76EE\u524D\u65E0\u6CD5\u501F\u9605\u6240\u6709\u9009\u4E2D\u7684\u56FE\u4E66\u3002\u8BF7\u7A0D\u540E\u5728 Kindle \u5546\u5E97\u3002\u5982\u679C\u95EE\u9898\u4ECD\u5B58\u5728\uFF0C\u8BF7\u8054\u7CFB\u4E9A\u9A6C\u900A\u5BA2\u670D\uFF1A www.amazon.com/devicesupport\u3002"
		});
		firstContents[7] = (new Object[] {
			"SlowNetworkDialog.title", "\u7F51\u901F\u8F83\u6162"
		});
		firstContents[8] = (new Object[] {
			"SlowNetworkDialog.message", "\u7F51\u901F\u8FC7\u6162\uFF0C\u65E0\u6CD5\u83B7\u53D6\u6570\u636E"
		});
		firstContents[9] = (new Object[] {
			"SlowNetworkDialog.yes.text", "\u786E\u5B9A"
		});
		firstContents[10] = (new Object[] {
			"NetworkErrorDialog.title", "\u7F51\u7EDC\u9519\u8BEF"
		});
		firstContents[11] = (new Object[] {
			"NetworkErrorDialog.message.long", "\u53D1\u751F\u7F51\u7EDC\u9519\u8BEF\u3002\u8BF7\u68C0\u67E5\u60A8\u7684\u7F51\u7EDC\u8FDE\u63A5\uFF0C\u7136\u540E\u91CD\u8BD5\u3002"
		});
		// The escapes of the short message repeat the closing sentence of the long message in row
		// 11.
		firstContents[12] = (new Object[] {
			"NetworkErrorDialog.message.short", "\u8BF7\u68C0\u67E5\u60A8\u7684\u7F51\u7EDC\u8FDE\u63A5\uFF0C\u7136\u540E\u91CD\u8BD5\u3002"
		});
		firstContents[13] = (new Object[] {
			"NetworkErrorDialog.yes.text", "\u786E\u5B9A"
		});
		firstContents[14] = (new Object[] {
            "NextAction.button.text", "\u4E0B\u4E00\u6B65"
        });
        // Unlike most size values here, the xor time of 400 is not scaled, and the accessibility
        // label takes two arguments, {0} and {1}, that its caller must supply.
        Object moreContents[][] = {
            {
                "NextAction.button.font", FontCache.getInstance().getFont("dialog", 0, 9)
            }, {
                "NextAction.button.dim", new Dimension(pixVal(257.43F), pixVal(27.66F))
            }, {
                "NextAction.button.default.border", BorderFactory.createCompoundBorder(BorderFactory
                    .createLineBorder(KindleColor.GRAY_06, pixVal(0.7F)), BorderFactory
                    .createEmptyBorder(0, pixVal(12.91F), 0, pixVal(12.91F)))
            }, {
                "NextAction.button.xor.time", new Integer(400)
            }, {
                "CoverImage.info.icon.padding", new Integer(pixVal(4.0F))
            }, {
                "CoverImage.checkbox.icon.padding", new Integer(pixVal(2.1F))
            }, {
                "CoverImage.accessibility.label", "\u300A{0}\u300B\uFF08\u4F5C\u8005\uFF1A{1}\uFF09"
            }, {
                "CoverImage.grayScale.width", new Integer(pixVal(120F))
            }, {
                "CoverImage.grayScale.height", new Integer(pixVal(120F))
            }, {
                "CoverImage.grayScale.quality", new Integer(pixVal(12F))
            }
        };
        // Final table: the fixed rows come first, then moreContents, in that order.
        Object[][] contents = new Object[firstContents.length + moreContents.length][];
        // Copies row references, not row contents, into slots 0 to 14.
        System.arraycopy(firstContents, 0, contents, 0, firstContents.length);
        // Starts at offset firstContents.length, which is 15, so the ten moreContents rows fill
        // slots 15 to 24 of the 25-slot table.
        System.arraycopy(moreContents, 0, contents, firstContents.length, moreContents.length);
        // Assigned only after both copies, so the table is complete when stored.
        CONTENTS_DEFAULT = contents;
    }
}
