/*
 * Supplies the Russian strings and display resources of the translator dialog as one key-value
 * table that the constructor stores in the inherited CONTENTS_DEFAULT field. Each row pairs a key
 * string with a value. The value may be a String, an array of language tags, a font from
 * FontCache, a Swing border, a Dimension, an Integer, a colour or an image icon. Pixel sizes pass
 * through the inherited pixVal before they are stored, and icon paths pass through
 * createImageIcon. Three further inherited tables, named by screen size, are then given empty
 * arrays.
 */
package com.amazon.ebook.booklet.reader.plugin.translator.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

import javax.swing.BorderFactory;

/**
 * Russian resource bundle for the translator plugin. Besides strings it carries fonts, borders,
 * sizes and icons, so every entry is built when the bundle is constructed.
 */
public class TranslatorResources_ru extends KindleResourceBundle {

    /**
     * FontCache.getInstance() is called once per font row. Every font row passes 0 as the second
     * argument except the registration and provider button fonts, which pass 1 with size 10.
     * createEmptyBorder takes top, left, bottom and right in that order, so pixVal(5), 0,
     * pixVal(5), 0 pads only above and below. The matte underline passes a raw 1 for its bottom
     * edge, without pixVal. The displayContainer compound border puts the empty padding outside
     * the black line, because createCompoundBorder takes the outer border first.
     */
    public TranslatorResources_ru() {
        CONTENTS_DEFAULT = new Object[][]{
                {"selection.action.name", "Перевод"},
                {"dialog.title", "Перевод"},
                {"options.from", "С:"},
                {"options.to", "На:"},
                {"supported.language.tags.dnt.withrtl", new String [] {
                        "ar", "zh-cn", "zh-tw", "da",
                        "nl", "en", "fi", "fr",
                        "de", "hi", "it", "ja",
                        "ko", "no", "pt",
                        "ru","es",
                    }
                },

                {"supported.language.tags.dnt", new String [] {
                        "zh-cn", "zh-tw", "da",
                        "nl", "en", "fi", "fr",
                        "de", "hi", "it", "ja",
                        "ko", "no", "pt",
                        "ru", "es",
                    }
                },

                {"supported.language.tags.dnt.withrtl.et", new String [] {
                        "ar", "zh-cn", "zh-tw", "da",
                        "nl", "en", "fi", "fr",
                        "de", "hi", "it", "ja",
                        "ko", "no", "pt",
                        "ru","es", "af", "ca", "is", "sw", "sv", "cy",
                    }
                },

                {"supported.language.tags.dnt.et", new String [] {
                        "zh-cn", "zh-tw", "da",
                        "nl", "en", "fi", "fr",
                        "de", "hi", "it", "ja",
                        "ko", "no", "pt",
                        "ru", "es", "af", "ca", "is", "sw", "sv", "cy",
                    }
                },

                    {"default.device.language", "ru"},
                    {"language.en", "английский"},
                    {"language.ar", "Арабский"},
                    {"language.zh-cn", "Китайский, упрощенное письмо"},
                    {"language.zh-tw", "Китайский, традиционное письмо"},
                    {"language.nl", "Нидерландский"},
                    {"language.fr", "Французский"},
                    {"language.de", "Немецкий"},
                    {"language.it", "Итальянский"},
                    {"language.ja", "Японский"},
                    {"language.ko", "корейский"},
                    {"language.pt", "португальский"},
                    {"language.ru", "Русский"},
                    {"language.es", "Испанский"},
                    {"language.fi", "финский"},
                    {"language.no", "норвежский"},
                    {"language.hi", "Хинди"},
                    {"language.da", "датский"},

                    {"language.af", "Африкаанс"},
                    {"language.ca", "Каталанский"},
                    {"language.is", "Исландский"},
                    {"language.sw", "Суахили"},
                    {"language.sv" , "Шведский"},
                    {"language.cy", "Валлийский"},

                    {"unknown.source.langugage", "Неизвестный"},
                    {"language.dropdown.arrow", "{0}\u00a0\u00a0\u25be"},
                    {"detecting.message", "определение..."},
                    {"translating.message", "Выполняется перевод выделенного текста..."},
                    {"translation.no.text.selected", "Текст для перевода не выделен."},
                    {"network.disable.airplane.mode.message", "Для использования этой функции режим \u00abВ самолете\u00bb " +
                            "должен быть выключен."},
                    {"network.disable.airplane.mode.button", "Выключить режим \u00abВ самолете\u00bb"},
                    {"network.turn.on.wireless.message", "Для использования этой функции беспроводная связь должна " +
                            "быть включена."},
                    {"network.turn.on.wireless.button", "Включить беспроводную связь"},
                    {"network.waiting.for.connection", "Ожидание подключения..."},
                    {"network.not.detected", "Сети не обнаружены. Проверьте соединение и повторите попытку."},
                    {"about.message.forwardlink", "О переводе"},
                    {"about.message.backlink", "Вернуться к переводу"},
                    {"user.registration.message", "Чтобы использовать эту функцию, необходимо зарегистрировать " +
                            "устройство. Зарегистрировать сейчас?"},
                    {"user.registration.link.message", "Зарегистрировать"},
                    {"user.registration.link.text.color", KindleColor.BLACK},
                    {"response.cannot.contact.server", "Не удалось установить соединение с сервером. Повторите попытку " +
                            "позже."},
                    {"response.generic.error", "Произошла ошибка. Повторите попытку."},
                    {"response.unsupported.language", "Неподдерживаемый язык. Решить эту проблему может обновление" +
                            " Kindle."},
                    {"translator.button.text.font", FontCache.getInstance().getFont("dialog", 0, 6)},
                    {"translator.language.button.text.font", FontCache.getInstance().getFont("dialog", 0, 8)},
                    {"translator.text.panel.font", FontCache.getInstance().getFont("dialog", 0, 9)},
                    {"translator.registration.text.panel.font", FontCache.getInstance().getFont("dialog", 0, 9)},
                    {"translator.registration.button.text.font", FontCache.getInstance().getFont("dialog", 1, 10)},
                    {"translator.provider.text.panel.font", FontCache.getInstance().getFont("dialog", 0, 9)},
                    {"translator.provider.button.text.font", FontCache.getInstance().getFont("dialog", 1, 10)},
                    {"translator.language.menu.size", new Integer(4)},
                    {"registration.dialog.border", BorderFactory.createEmptyBorder(pixVal(10), pixVal(10), pixVal(10),
                            pixVal(10))},
                    {"about.translation.border.padding", BorderFactory.createEmptyBorder(pixVal(5), 0, pixVal(5), 0)},
                    {"translation.text.warning.border.padding", BorderFactory.createEmptyBorder(pixVal(5), 0, pixVal(5), 0)},
                    {"translation.text.warning.font", FontCache.getInstance().getFont("dialog", 0, 5)},
                    {"about.translation.underline.border", BorderFactory.createMatteBorder(0, 0, 1, 0, KindleColor.BLACK)},


                    {"dialog.textarea.dimension.portrait", new Dimension(pixVal(216), pixVal(200))},
                    {"dialog.textarea.dimension.landscape", new Dimension(pixVal(310), pixVal(100))},
                    {"dialog.textarea.textdisplay.border.padding", BorderFactory.createEmptyBorder(0, pixVal(5), 0,
                            pixVal(5))},
                    {"dialog.textarea.viewBorder.padding", new Integer(pixVal(8))},
                    {"dialog.textarea.panel.border", BorderFactory.createEmptyBorder(pixVal(5), 0, pixVal(5), 0)},
                    {"dialog.textarea.displayContainer.border", BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(
                            pixVal(10), pixVal(10), pixVal(5), pixVal(10)), BorderFactory.createLineBorder(KindleColor.BLACK))},
                    {"dialog.language.label.paddingright", new Integer(pixVal(5))},

                    {"translator.language.panel.label.border", BorderFactory.createEmptyBorder(0, 0, 0, pixVal(1))},
                    {"translator.language.panel.border", BorderFactory.createEmptyBorder(pixVal(10), pixVal(10), 0, 0)},
                    {"translator.language.panel.horizontalGap", new Integer(pixVal(3.396f))},
                    {"translator.language.panel.verticalGap", new Integer(pixVal(0))},

                    {"translator.register.button.size", new Dimension(pixVal(30), pixVal(30))},

                    {"translation.kindle.menu.cell.height", new Integer(pixVal(27.85f))},
                    {"translation.kindle.menu.seperator.thickness", new Integer(pixVal(0.64f))},
                    {"translation.kindle.menu.bottom.margin", new Integer(pixVal(6.79f))},

                    {"translator.register.button.size", new Dimension(pixVal(30), pixVal(30))},

                    {"provider.dialog.textarea.border", BorderFactory.createEmptyBorder(pixVal(10), pixVal(10), pixVal(10),
                        pixVal(10))},
                    {"provider.back.text.border", BorderFactory.createEmptyBorder(pixVal(7), pixVal(10), pixVal(5), pixVal(10))},
                    {"back.to.translation.padding", new Integer(pixVal(20))},

                    {"translator.menuItem.selected.image", createImageIcon("/com/amazon/ebook/reader/assets/check_mark.png")},
                    {"translator.menuItem.selected.image.xored", createImageIcon("/com/amazon/ebook/reader/assets/check_mark_xor.png")}
               };
        
        // The resolution tables are left empty, so every screen size falls back to the default
        // table above; entries put here apply to the matching display only.
        CONTENTS_600x800_167 = new Object[][]{};
        
        // This table is an empty array literal, not null, like the tables on either side of it.
        // Any row added here takes the same two-cell {key, value} form as CONTENTS_DEFAULT.
        CONTENTS_758x1024_212 = new Object[][]{};

        // None of the CONTENTS_ fields is declared in this class, so they are inherited from
        // KindleResourceBundle or one of its parents. Each construction assigns new arrays to all
        // four of them.
        CONTENTS_1072x1448_300 = new Object[][]{};        
    }
}
