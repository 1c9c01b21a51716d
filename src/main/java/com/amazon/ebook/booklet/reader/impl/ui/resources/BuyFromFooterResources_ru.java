/*
 * Supplies Russian text and layout values for the purchase footer panel: button and status
 * strings, fonts, panel heights, borders, a logo icon and grid-bag constraints for its rows. The
 * constructor fills CONTENTS_DEFAULT and leaves the resolution-specific tables empty. Every value,
 * including the loaded image and each created border, is made once per bundle instance.
 */
package com.amazon.ebook.booklet.reader.impl.ui.resources;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Insets;

import javax.swing.BorderFactory;

public class BuyFromFooterResources_ru extends KindleResourceBundle
{
    /**
     * The grid-bag constraints at the end of the table fall into two groups of three. Header,
     * title and author differ in their second argument (0, 1 and 2) and in the header's fifth
     * argument, 0.5 instead of 1.0. The upper separator, middle panel and bottom separator
     * likewise take 0, 1 and 2, and differ in their seventh argument and insets. The link and
     * cancel borders use identical values.
     */
    public BuyFromFooterResources_ru()
    {
        // Strings with {0} follow MessageFormat syntax. The download pattern uses percent style,
        // so a fraction of 0.42 shows as 42 percent, while passing 42 would show 4,200 percent.
        // Panel heights are related before pixVal: button 29.87 plus bfs info 14.79 gives bfs
        // 44.66, and button plus next-in-series info 49.79 gives combined 79.66. Changing one
        // input therefore breaks those sums unless the totals change with it.
        CONTENTS_DEFAULT = new Object[][] { { "buyfromfooter.buy.price.text", "Купить за {0}" }, { "buyfromfooter.buy.now.text", "Купить сейчас" }, { "buyfromfooter.details.text", "Посмотреть в магазине" }, { "buyfromfooter.learnmore.text", "Подробнее" }, { "buyfromfooter.processing", "Обработка покупки..." }, { "buyfromfooter.cancelling", "Выполняется отмена покупки..." }, { "buyfromfooter.wait.to.repurchase", "Повторная покупка возможна через несколько минут." }, { "buyfromfooter.label.cancel.text", "Купили по ошибке? <ul>Отменить заказ</ul>" }, { "buyfromfooter.download.thankyou", "Спасибо за покупку!" }, { "buyfromfooter.downloading", "Загрузка" }, { "buyfromfooter.download.pattern", "Загрузка – {0,number,percent}" }, { "buyfromfooter.download.error", "Ошибка загрузки" }, { "buyfromfooter.connection.required.tap.to.connect", "Необходимо сетевое подключение. Коснитесь, чтобы подключить." }, { "buyfromfooter.open.text", "Открыть" }, { "buyfromfooter.download.text", "Загрузить" }, { "buyfromfooter.next.in.series.label", "Следующая книга серии" }, { "ku_panel.title.aria_label.accessibility", "Kindle Unlimited" }, { "buyfromfooter.label.font", FontCache.getInstance().getFont("dialog", 0, 9) }, { "buyfromfooter.label.connection.font", FontCache.getInstance().getFont("dialog", 0, 6) }, { "buyfromfooter.label.link.font", FontCache.getInstance().getFont("dialog", 0, 6) }, { "buyfromfooter.label.header.font", FontCache.getInstance().getFont("dialog", 0, 6) }, { "buyfromfooter.label.title.font", FontCache.getInstance().getFont("dialog", 1, 8) }, { "buyfromfooter.label.author.font", FontCache.getInstance().getFont("dialog", 0, 7) }, { "buyfromfooter.separator.thickness", new Integer(2) }, { "buyfromfooter.inner.separator.thickness", new Integer(1) }, { "buyfromfooter.panel.button.height", new Integer(pixVal(29.87F)) }, { "buyfromfooter.panel.nextinseries.info.height", new Integer(pixVal(49.79F)) }, { "buyfromfooter.panel.bfs.height", new Integer(pixVal(44.66F)) }, { "buyfromfooter.panel.bfs.info.height", new Integer(pixVal(14.79F)) }, { "buyfromfooter.panel.combined.height", new Integer(pixVal(79.66F)) }, { "kindle.unlimited.logo", createImageIcon("/com/amazon/ebook/reader/assets/kindle_unlimited.png") }, { "buyfromfooter.label.empty.border", BorderFactory.createEmptyBorder(0, 0, 0, 0) }, { "buyfromfooter.label.start.border", BorderFactory.createEmptyBorder(0, pixVal(10.19F), 0, 0) }, { "buyfromfooter.label.end.border", BorderFactory.createEmptyBorder(0, 0, 0, pixVal(10.19F)) }, { "buyfromfooter.label.link.border", BorderFactory.createEmptyBorder(0, 0, pixVal(3.4F), pixVal(10.19F)) }, { "buyfromfooter.label.cancel.border", BorderFactory.createEmptyBorder(0, 0, pixVal(3.4F), pixVal(10.19F)) }, { "buyfromfooter.label.connection.border", BorderFactory.createEmptyBorder(0, pixVal(10.19F), pixVal(3.4F), 0) }, { "buyfromfooter.panel.title.border", BorderFactory.createEmptyBorder(0, pixVal(10.19F), 0, pixVal(10.19F)) }, { "buyfromfooter.header.layout", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 0.5D, 0.3D, 17, 2, new Insets(0, 0, 0, 0), 0, 0) }, { "buyfromfooter.title.layout", KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0D, 0.3D, 17, 2, new Insets(0, 0, 0, 0), 0, 0) }, { "buyfromfooter.author.layout", KindleSwingUtilities.createGridBagConstraints(0, 2, 1, 1, 1.0D, 0.3D, 17, 2, new Insets(0, 0, 0, 0), 0, 0) }, { "buyfromfooter.upperseparator.layout", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0D, 0.5D, 11, 2, new Insets(0, pixVal(8.33F), 0, pixVal(8.33F)), 0, 0) }, { "buyfromfooter.middlepanel.layout", KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0D, 0.5D, 10, 2, new Insets(pixVal(0.33F), pixVal(8.33F), pixVal(0.33F), pixVal(8.33F)), 0, 0) }, { "buyfromfooter.bottomseparator.layout", KindleSwingUtilities.createGridBagConstraints(0, 2, 1, 1, 1.0D, 0.5D, 15, 2, new Insets(0, 0, 0, 0), 0, 0) } };
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
