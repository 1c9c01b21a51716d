/*
 * Supplies the Russian strings, fonts, sizes and borders for the reader's utility dialogs and text
 * pane as the rows of a KindleResourceBundle. Every value is built once, in the constructor, and
 * stored in CONTENTS_DEFAULT. Pixel sizes pass through the inherited pixVal, fonts come from the
 * shared FontCache instance, and borders come from Swing's BorderFactory. The three
 * screen-resolution tables are set to empty arrays, so no row differs by screen.
 */
package com.amazon.ebook.booklet.reader.utils.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

import javax.swing.BorderFactory;

/**
 * Russian reader resources: text pane insets, font size menu, network and registration prompts,
 * and font change dialogs.
 */
public class ReaderUtilsResources_ru extends KindleResourceBundle {
  /**
   * Every row is evaluated when the bundle is constructed, so the FontCache lookups and pixVal
   * conversions run here rather than when a key is read. The font size list is an int[][] with a
   * single row of fourteen ascending sizes, from 7 up to 43, so a caller reads the sizes through
   * index 0. The paged insets are uneven: top and left both take pixVal(10.0F), bottom takes 7.33
   * and right only 2.33. None of the message strings holds a formatting placeholder, so each is
   * shown exactly as written.
   */
  public ReaderUtilsResources_ru() {
    // Layout values are wrapped as Integer or Dimension objects, so a lookup must cast to the
    // matching type.
    this.CONTENTS_DEFAULT = new Object[][] {
        {"reader.text.ellipses", new Character('…')},
        {"font.menu.size.list", new int[][] {{7, 8, 9, 11, 13, 14, 16, 17, 21, 25, 27, 32, 37, 43}}},

        {"pane.text.paged.insets.top", Integer.valueOf(pixVal(10.0F))},
        {"pane.text.paged.insets.bottom", Integer.valueOf(pixVal(7.33F))},
        {"pane.text.paged.insets.left", Integer.valueOf(pixVal(10.0F))},
        {"pane.text.paged.insets.right", Integer.valueOf(pixVal(2.33F))},

        {"network.disable.airplane.mode.message", "Для использования этой функции режим «В самолете» должен быть выключен."},
        {"network.disable.airplane.mode.button", "Выключить режим «В самолете»"},
        {"network.turn.on.wireless.message", "Для использования этой функции беспроводная связь должна быть включена."},
        {"network.turn.on.wireless.button", "Включить беспроводную связь"},
        {"network.message.font", FontCache.getInstance().getFont("dialog", 0, 9)},
        {"network.disable.airplane.mode.message.dimension", new Dimension(pixVal(203.7F), pixVal(33.9F))},
        {"user.registration.message", "Чтобы использовать эту функцию, необходимо зарегистрировать устройство. Зарегистрировать сейчас?"},
        {"user.registration.link.message", "Зарегистрировать"},
        {"user.registration.link.text.color", KindleColor.BLACK},
        {"registration.text.panel.font", FontCache.getInstance().getFont("dialog", 0, 9)},
        {"registration.button.text.font", FontCache.getInstance().getFont("dialog", 1, 10)},
        {"registration.dialog.border", BorderFactory.createEmptyBorder(pixVal(10.0F), pixVal(10.0F), pixVal(10.0F), pixVal(10.0F))},
        {"register.button.size", new Dimension(pixVal(30.0F), pixVal(30.0F))},
        {"landscape.mode.not.supported.message.accessibility", "Этот режим просмотра не полностью поддерживается функцией чтения с экрана. Рекомендуется переключиться в портретный режим."},

        //Ember Font
        {"dialog.ember.bold.to.ember.plus.bold.title", "Новая настройка п/ж шрифта"},
        {"dialog.ember.bold.to.ember.plus.bold.text", "Теперь можно изменить жирность всех шрифтов. Данный полужирный шрифт совпадает с вашим предыдущим выбором Amazon Ember Bold."},
        {"dialog.embolden.to.ember.bold.title", "Жирный шрифт недоступен"},
        {"dialog.embolden.to.ember.bold.text", "Эта книга не поддерживает полужирный шрифт. Выможете выбрать шрифт Amazon Ember Bold в пункте меню \u00ABПараметры отображения\u00BB, чтобы читать в более жирном шрифте."},
        {"dialog.custom.font.not.avail.title", "Пользоват. шрифт недоступен"},
        {"dialog.custom.font.not.avail.text", "Эта книга не поддерживает пользовательские шрифты. Будет использован шрифт Kindle, который вы выбрали ранее."},
      };

    // These resolution tables are left empty, so nothing here differs by screen; every key is
    // defined only in CONTENTS_DEFAULT.
    this.CONTENTS_600x800_167 = new Object[0][];
    // Each of these tables has length zero, so a loop over it runs no times and adds no keys.
    this.CONTENTS_758x1024_212 = new Object[0][];
    this.CONTENTS_1072x1448_300 = new Object[0][];
  }
}
