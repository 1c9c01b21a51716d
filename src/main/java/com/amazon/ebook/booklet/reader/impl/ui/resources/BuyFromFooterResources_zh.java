/*
 * Builds the Chinese texts and layout values for the buy footer in its constructor. These include
 * purchase, cancel and download status messages, a Kindle Unlimited label and logo, fonts, panel
 * heights, empty borders and GridBag constraints. All entries go into the default table inherited
 * from KindleResourceBundle, and the resolution-named tables stay empty. Fractional sizes pass
 * through the inherited pixVal before they are boxed or turned into borders. The logo is created
 * from a classpath path through the inherited createImageIcon.
 */
package com.amazon.ebook.booklet.reader.impl.ui.resources;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * Callers fetch values by key and cast them to the stored type: String, Font, Integer, Border,
 * icon or GridBagConstraints.
 */
public class BuyFromFooterResources_zh extends KindleResourceBundle
{
    /**
     * Among the fonts, the title is the only one with style 1 and size 8. The header, link and
     * connection fonts use the same arguments (style 0, size 6), yet each key gets its own getFont
     * result.
     */
    public BuyFromFooterResources_zh()
    {
        // Text entries use MessageFormat placeholders; download.pattern formats {0} as a percent,
        // so 0.42 becomes "42%". The cancel label keeps its <ul> tags inside the string value.
        // Separator thicknesses 2 and 1 are raw pixels, not pixVal results, and the link and
        // cancel borders are identical. In the argument order of GridBagConstraints' full
        // constructor, the header, title and author layouts stack in column 0 at rows 0, 1 and 2.
        // The upper separator, middle panel and bottom separator do the same with NORTH, CENTER
        // and SOUTH anchors, and only the middle panel has non-zero insets.
        CONTENTS_DEFAULT = new Object[][] {
                { "buyfromfooter.buy.price.text", "价格：{0}" },
                { "buyfromfooter.buy.now.text", "立即购买" },
                { "buyfromfooter.details.text", "在商店中查看" },
                { "buyfromfooter.learnmore.text", "了解详情" },
                { "buyfromfooter.processing", "正在处理购买…" },
                { "buyfromfooter.cancelling", "正在取消购买…" },
                { "buyfromfooter.wait.to.repurchase", "您可以过几分钟后重新购买该内容。" },
                { "buyfromfooter.label.cancel.text", "意外下单？<ul>取消订单</ul>" },
                { "buyfromfooter.download.thankyou", "多谢您的惠顾" },
                { "buyfromfooter.downloading", "正在下载" },
                { "buyfromfooter.download.pattern", "正在下载 - {0,number,percent}" },
                { "buyfromfooter.download.error", "下载错误" },
                { "buyfromfooter.connection.required.tap.to.connect", "需要网络连接。点击此处以连接。" },
                { "buyfromfooter.open.text", "打开" },
                { "buyfromfooter.download.text", "下载" },
                { "buyfromfooter.next.in.series.label", "丛书下一册" },
                { "ku_panel.title.aria_label.accessibility", "Kindle Unlimited 包月服务" },
        
                { "buyfromfooter.label.font", FontCache.getInstance().getFont( "dialog", 0, 9 ) },
                { "buyfromfooter.label.connection.font", FontCache.getInstance().getFont( "dialog", 0, 6 ) },
                { "buyfromfooter.label.link.font", FontCache.getInstance().getFont( "dialog", 0, 6 ) },
                { "buyfromfooter.label.header.font", FontCache.getInstance().getFont( "dialog", 0, 6 ) },
                { "buyfromfooter.label.title.font", FontCache.getInstance().getFont( "dialog", 1, 8 ) },
                { "buyfromfooter.label.author.font", FontCache.getInstance().getFont( "dialog", 0, 7 ) },
                { "buyfromfooter.message.panel.font", FontCache.getInstance().getFont( "dialog", 0, 8 ) },
                { "buyfromfooter.separator.thickness", new Integer( 2 ) },
                { "buyfromfooter.inner.separator.thickness", new Integer( 1 ) },
                { "buyfromfooter.panel.button.height", new Integer ( pixVal(29.87f)) },
                { "buyfromfooter.panel.nextinseries.info.height", new Integer( pixVal(49.79f)) },
                { "buyfromfooter.panel.bfs.height", new Integer( pixVal(44.66f)) },
                { "buyfromfooter.panel.bfs.info.height", new Integer( pixVal(14.79f) ) },
                { "buyfromfooter.panel.combined.height", new Integer( pixVal(79.66f) ) },
                { "kindle.unlimited.logo", createImageIcon( "/com/amazon/ebook/reader/assets/kindle_unlimited.png" ) },
               
                { "buyfromfooter.label.empty.border", BorderFactory.createEmptyBorder( 0,0,0,0 ) },
                { "buyfromfooter.label.start.border", BorderFactory.createEmptyBorder( 0,pixVal(10.19f),0,0 ) },
                { "buyfromfooter.label.end.border", BorderFactory.createEmptyBorder( 0,0,0,pixVal(10.19f) ) },
                { "buyfromfooter.label.link.border", BorderFactory.createEmptyBorder(0, 0, pixVal(3.40f), pixVal(10.19f) ) },
                { "buyfromfooter.label.cancel.border", BorderFactory.createEmptyBorder(0, 0, pixVal(3.40f), pixVal(10.19f) ) },
                { "buyfromfooter.label.connection.border", BorderFactory.createEmptyBorder(0, pixVal(10.19f), pixVal(3.4f), 0 ) },
                { "buyfromfooter.panel.title.border", BorderFactory.createEmptyBorder( 0, pixVal(10.19f), 0, pixVal(10.19f)) },
                { "buyfromfooter.bfs.message.panel.border", BorderFactory.createEmptyBorder(pixVal(4.32f), pixVal(10.8f), pixVal(4.32f), pixVal(10.8f)) },
                { "buyfromfooter.nis.message.panel.border", BorderFactory.createEmptyBorder( pixVal(4.32f), 0, pixVal(4.32f), 0) },
        
                { "buyfromfooter.header.layout", KindleSwingUtilities.createGridBagConstraints( 0, 0, 1, 1, .5, .3, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets( 0, 0, 0, 0 ), 0, 0 ) },
                  { "buyfromfooter.title.layout", KindleSwingUtilities.createGridBagConstraints( 0, 1, 1, 1, 1.0, .3, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0 , 0, 0, 0), 0, 0 ) },
        { "buyfromfooter.author.layout", KindleSwingUtilities.createGridBagConstraints( 0, 2, 1, 1, 1.0, .3, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets( 0,0,0,0 ), 0, 0 ) },
        { "buyfromfooter.upperseparator.layout", KindleSwingUtilities.createGridBagConstraints( 0, 0, 1, 1, 1.0, .5, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0,0,0,0), 0, 0 ) },
        { "buyfromfooter.middlepanel.layout", KindleSwingUtilities.createGridBagConstraints( 0, 1, 1, 1, 1.0, .5, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(pixVal(0.33f),pixVal(8.33f),pixVal(0.33f),pixVal(8.33f)), 0, 0 ) },
        { "buyfromfooter.bottomseparator.layout", KindleSwingUtilities.createGridBagConstraints( 0, 2, 1, 1, 1.0, .5, GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, new Insets(0,0,0,0), 0, 0 ) },
        };

        // These resolution-named tables hold no entries, so every value in this bundle is defined
        // in the default table above.
        CONTENTS_600x800_167 = new Object[][] {
        };

        CONTENTS_758x1024_212 = new Object[][] {
        };

        CONTENTS_1072x1448_300 = new Object[][] {
        };
    }
}
