/*
 * Supplies the Russian reader UI resources as key-value pairs. These cover note-marker colours,
 * fonts and sizes, the messages shown when notes or bookmarks are disabled for sample books,
 * fixed-layout hint text and styling, and tutorial image paths. The constructor fills one general
 * table and three named variant tables, all fields inherited from KindleResourceBundle. Every
 * numeric size goes through pixVal and is boxed as an Integer before it is stored.
 */
package com.amazon.ebook.booklet.reader.impl.ui.resources;

import java.awt.Font;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

/**
 * Values mix String, KindleColor, Font and Integer objects, so whoever reads a key must cast to
 * the type that key holds here.
 */
public class UIResources_ru extends KindleResourceBundle {
    
    /**
     * Builds every table on each construction, so pixVal and each FontCache lookup run again for
     * every new bundle instance.
     */
    public UIResources_ru() {
        // Keys ending in .log.dnt hold plain identifiers rather than Russian text, unlike the
        // reason strings beside them. The firstOpen image key names a bare file, while the
        // fixed-layout and tutorial keys give absolute asset paths, one of them under a locales/ru
        // folder. Fractional inputs such as 0.68f or 4.3962f are passed to pixVal, and its int
        // result is what gets stored.
        CONTENTS_DEFAULT = new Object[][]{
                {"annotation.decoration.public.note.marker.text", "@"},
                {"annotation.decoration.note.marker.color", KindleColor.WHITE},
                {"annotation.decoration.note.marker.border.color", KindleColor.BLACK},
                {"annotation.decoration.note.marker.text.color", KindleColor.BLACK},
                {"annotation.decoration.note.marker.font", FontCache.bip().s("dialog", Font.BOLD, 5)},
                {"annotation.decoration.public.note.marker.font", FontCache.bip().s("dialog", 0, 5)},
                {"annotation.decoration.note.marker.rounding.arc", new Integer(pixVal(1.7f))},
                
                {"annotation.decoration.note.marker.fudge.horizontal", new Integer(pixVal(0.68f))},
                {"annotation.decoration.note.marker.fudge.vertical", new Integer(pixVal(2.04f))},
                {"annotation.decoration.note.marker.fudge.horizontal.stringWidth", new Integer(pixVal(0.68f))},
                 
                {"annotation.decoration.note.marker.padding.horizontal", new Integer(pixVal(1.02f))},
                {"annotation.decoration.note.marker.padding.vertical", new Integer(pixVal(0.34f))},
                
                {"annotation.decoration.note.touchbounds.padding.horizontal", new Integer(pixVal(4.3962f))},
                {"annotation.decoration.note.touchbounds.offset.horizontal", new Integer(pixVal(0.5f))},
                {"annotation.decoration.note.touchbounds.padding.vertical", new Integer(pixVal(3.3962f))},
                {"annotation.disabled.reason.samplebook", "Для пробных образцов создание примечаний отключено."},
                {"annotation.disabled.reason.samplebook.log.dnt", "AnnotatingDisabledSampleContent."},
                {"annotation.disabled.alert.title", "Создание примечаний отключено"},
                
                {"annotation.disabled.bookmark.reason.samplebook", "Для пробных образцов закладки отключены."},
                {"annotation.disabled.bookmark.reason.samplebook.log.dnt", "BookmarksDisabledSampleContent"},
                {"annotation.disabled.bookmark.alert.title", "Добавление закладок отключено"},
                
                {"table.panning.exit.button", "Готово"},
                {"image.icon.firstOpen.img", "tipsAndTricksEN.gif"},
                
                {"fixedlayout.hint.text.v2", "Двойное касание открывает вид панели Kindle. " +
                		"Проведите пальцем для перехода на следующую страницу."},
                {"fixedlayout.hint.text.yjff.comic", "Чтобы быстро перелистывать страницы, нажмите и удерживайте. " +
                		"Чтобы листать с другой скоростью или в другую сторону, проведите пальцем вправо или влево."},
                {"fixedlayout.hint.text.M8.negative.FPF", "В этой книге пока не поддерживается быстрое перелистывание страниц, " +
                		"но можно сводить/разводить пальцы для изменения масштаба."},
                {"fixedlayout.hint.color", KindleColor.BLACK},
                {"fixedlayout.hint.font", FontCache.bip().s("dialog", Font.PLAIN, 9)},
                {"fixedlayout.hint.height", new Integer(pixVal(39.4f))},
                {"fixedlayout.hint.margin", new Integer(pixVal(13.58f))},
                {"fixedlayout.hint.lineGap", new Integer(pixVal(0f))},
                
                {"tipsAndTricks.view.label.accessibility", "Пропустить учебное руководство"},
                
                {"image.icon.firstOpen.fixedlayout.panel.img", "/com/amazon/ebook/reader/assets/fixedLayoutPanelTips.gif"},
                {"image.icon.firstOpen.fixedlayout.children.img", "/com/amazon/ebook/reader/assets/locales/ru/fixedLayoutChildrenTips.png"},
                {"image.icon.firstOpen.fixedlayout.yj.comic", "/com/amazon/ebook/reader/assets/yjffComicTips.png"},
                {"image.tutorial.M8.negative.FPF", "/com/amazon/ebook/reader/assets/M8NegativeFPFTips.png"},
        };
        
        // This variant repeats only the lineGap key, with pixVal(0f), the same value the general
        // table gives it.
        CONTENTS_600x800_167 = new Object[][]{
                {"fixedlayout.hint.lineGap", new Integer(pixVal(0f))},
        };
        
        // This variant also repeats lineGap with pixVal(0f), matching the general table.
        CONTENTS_758x1024_212 = new Object[][]{
                {"fixedlayout.hint.lineGap", new Integer(pixVal(0f))},
        };
        
        // This last variant holds the same single lineGap entry of pixVal(0f) as the other two
        // variants.
        CONTENTS_1072x1448_300 = new Object[][]{
                {"fixedlayout.hint.lineGap", new Integer(pixVal(0f))},
        };
    }
}
