/*
 * Supplies the Russian-language resources for the Wikipedia lookup dialog by filling two key/value
 * tables inherited from KindleResourceBundle2 when the bundle is constructed. Each row pairs a
 * string key with a value: a localized message, an HTML template with positional placeholders, a
 * layout measure (int, Dimension or Insets), a font, a border, or a three-element font
 * description. CONTENTS_DEFAULT holds every key, while CONTENTS_1264x1680_300 repeats only the
 * five HTML font keys with larger point sizes. Most pixel measures are passed through the
 * inherited pixVal before being stored.
 */
package com.amazon.ebook.booklet.reader.plugin.wikipedia.ui.resources;

import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;

public class WikipediaResources_ru extends KindleResourceBundle2 {

    /**
     * Every value, including the FontCache font and the empty border, is built once per bundle
     * instance, when this constructor runs.
     */
    public WikipediaResources_ru() {
        // The HTML font rows hold family, size and style in the order the html.tag.style.font
        // template fills {0}, {1} and {2}. For example, html.content.font yields
        // font-family:dialog, serif; font-size:9pt; font-style:normal. html.tag.div takes a
        // direction, that style attribute and the content, and html.tag.body takes head markup
        // such as html.tag.header.style, then the body. dialog.textarea.repeated.height is the
        // plain integer 50, and the vertical scrollbar Dimension has a literal 0 height, so
        // neither value goes through pixVal.
        CONTENTS_DEFAULT = new Object[][] {
            //TabArea 
            {"selection.action.name", "\u0412\u0438\u043A\u0438\u043F\u0435\u0434\u0438\u044F"},
            {"dialog.title", "\u0412\u0438\u043A\u0438\u043F\u0435\u0434\u0438\u044F"},
            {"dialog.tabarea.tabbutton.height", pixVal(34F)},
            {"dialog.titlebar.disabled.yPadding", pixVal(18.48F)},
            // CommandBar
            {"CommandBar.dialog.buttonPreferredSize", new Dimension(pixVal(94.42F), pixVal(27.17F))}, 
            // Textarea
            {"dialog.scrolling.repeated.height", pixVal(15F)},
            {"dialog.textarea.dimension.portrait", new Dimension(pixVal(216F), pixVal(110F))},
            {"dialog.textarea.dimension.landscape", new Dimension(pixVal(328F), pixVal(90F))},
            {"dialog.textarea.border.insets", new Insets(pixVal(5F), pixVal(5F), pixVal(5F), pixVal(2F))},
            {"dialog.textarea.doc.border.insets", new Insets(pixVal(7F), pixVal(7F), pixVal(10F), pixVal(10F))},
            {"dialog.textarea.padding.hardcoded", new Insets(pixVal(4F), pixVal(1F), pixVal(4F), pixVal(1F))},
            {"dialog.textarea.fading.height", pixVal(12F)},
            {"dialog.textarea.repeated.height", 50},
            {"dialog.textarea.left.offset", pixVal(23.774F)},
            // Scrollbars
            {"dialog.scrollbar.vertical.dimension", new Dimension(pixVal(7F), 0)},
            {"dialog.scrollbar.vertical.border.padding", new Insets(pixVal(10F), pixVal(10F), pixVal(10F), pixVal(10F))},
            // HTML tags
            {"html.tag.style.font", " style=\"font-family:{0}; font-size:{1}; font-style:{2};\"; "},
            {"html.tag.div", "<div dir=\"{0}\" {1}>{2}</div>"},
            {"html.tag.header.style", "<style type=\"text/css\">h2 {font-size: 10pt; line-height:60%;} h3 {font-size: 9pt; line-height: 60%}</style>"},
            {"html.tag.body", "<html lang=\"ru\"><head>{0}</head><body>{1}</body></html>"},
            {"html.tab.open.wikipedia.component", "<br/><strong><a href=\"{0}\" style=\"text-decoration:none;\" xor=\"true\" title=\"Открыть Википедию \u25b6\">Открыть Википедию &#x25B6</a></strong>"},
            // HTML fonts
            {"html.content.font", new Object[]{"dialog, serif", "9pt", "normal"}},
            {"html.license.font", new Object[]{"dialog, serif", "5pt", "normal"}},
            {"html.wikilink.font", new Object[]{"dialog, sans-serif", "9pt", "bold"}},
            {"html.message.searching.font", new Object[]{"dialog, serif", "9pt", "italic"}},
            {"html.message.errors.font", new Object[]{"dialog, serif", "9pt", "normal"}},

            // Messages
            {"searching.message", "Выполняется поиск в Википедии..."},
            {"wikipedia.disabled.in.freetime", "Поиск в Википедии недоступен во время использования FreeTime."},
            {"wikipedia.disabled.in.freetime.A1F83G8C2ARO7P", "Поиск в Википедии недоступен во время использования Kindle for Kids."},
            {"wikipedia.freetime.text.panel.font", FontCache.getInstance().getFont("dialog", Font.PLAIN , 9)},
            {"wikipedia.freetime.dialog.border", BorderFactory.createEmptyBorder(pixVal(10F), pixVal(10F), pixVal(10F), pixVal(10F))},

            {"wikipedia.no.selection.title", "Ничего не выбрано"},
            {"wikipedia.no.selection", "Поиск в Википедии по вашему запросу не дал результатов."},
            
            {"network.disable.airplane.mode.message", "Для использования этой функции режим «В самолете» должен быть выключен."},
            {"network.disable.airplane.mode.button", "Выключить режим «В самолете»"},
            {"network.turn.on.wireless.message", "Для использования этой функции беспроводная связь должна быть включена."},
            {"network.turn.on.wireless.button", "Включить беспроводную связь"},
            {"network.waiting.for.connection", "Ожидание подключения..."},
            {"network.not.detected", "Сети не обнаружены. Проверьте соединение и повторите попытку."},
            {"response.cannot.contact.server", "Не удалось установить соединение с сервером. Повторите попытку позже."},
            {"response.generic.error", "Произошла ошибка. Повторите попытку."}   
        };

        // Lists only the five HTML font keys, each one point larger than in CONTENTS_DEFAULT: 9pt
        // becomes 10pt and the license font goes from 5pt to 6pt. Family and style stay the same,
        // and every other key appears only in the default table.
        CONTENTS_1264x1680_300 = new Object[][] {
            // HTML fonts
            {"html.content.font", new Object[]{"dialog, serif", "10pt", "normal"}}, 
            {"html.license.font", new Object[]{"dialog, serif", "6pt", "normal"}}, 
            {"html.wikilink.font", new Object[]{"dialog, sans-serif", "10pt", "bold"}},
            {"html.message.searching.font", new Object[]{"dialog, serif", "10pt", "italic"}},
            {"html.message.errors.font", new Object[]{"dialog, serif", "10pt", "normal"}},
        };
    }

}
