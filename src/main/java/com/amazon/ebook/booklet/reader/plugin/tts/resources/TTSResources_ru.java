/*
 * Provides the Russian resource table for the text-to-speech controls: menu labels, colors, fonts,
 * image paths, alert and log texts, choice lists, and spacing sizes. The constructor fills the
 * inherited CONTENTS_DEFAULT table with key/value rows and assigns empty tables to three other
 * inherited fields. The values are of mixed types (String, Color, Font, Integer, int[], String[],
 * EmptyBorder), so code that reads a key must cast to the type stored for that key.
 */
package com.amazon.ebook.booklet.reader.plugin.tts.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Font;

import javax.swing.border.EmptyBorder;

/**
 * Each button image comes as a pair of paths: a plain one and an "_active" one. The play, pause,
 * quieter, louder and off controls each have such a pair.
 */
public class TTSResources_ru extends KindleResourceBundle {

    /**
     * The fonts come from FontCache, and the sizes and borders go through pixVal while the
     * constructor runs. The Integer and EmptyBorder objects are therefore built anew for each
     * instance rather than held in static fields.
     */
    public TTSResources_ru() {
        // The voice and rate settings use parallel arrays matched by position: display label i
        // goes with value i. So "Женский" pairs with 0 and "Мужской" with 1, and the three rate
        // labels pair with 1, 2 and 3. Each pair of arrays must keep the same length and order.
        // Keys ending in .dnt hold ASCII tags in place of Russian text. Each EmptyBorder takes its
        // insets in the Swing order top, left, bottom, right. So tts.panel.border pads only the
        // bottom, tts.tune.panel.border pads only the top, and tts.voice.border adds top padding
        // with equal left and right padding.
        CONTENTS_DEFAULT =
                new Object[][] { { "tts.turnon.menu.text",
                        "Включить Синтезатор речи" },
                        { "tts.turnoff.menu.text",
                                "Выключить Синтезатор речи" },

                        { "tts.foreground.color", Color.BLACK },
                        { "tts.background.color", KindleColor.GRAY_02 },
                        { "tts.options.button.font",
                                FontCache.getInstance().getFont("dialog", Font.BOLD, 10) },
                        { "tts.options.button.show.label", "Показать параметры" },
                        { "tts.options.button.hide.label", "Скрыть параметры" },
                        { "tts.tune.toggle.voice", "Голос" },
                        { "tts.tune.toggle.rate", "Темп" },
                        { "tts.tune.separator.color", KindleColor.GRAY_04 },
                        { "tts.speaking.voice.label", "Голос диктора:" },
                        { "tts.speaking.voice.default", new Integer(0) },
                        { "tts.speaking.voice.display.list",
                                new String[] { "Женский", "Мужской" } },
                        { "tts.speaking.voice.list", new int[] { 0, 1 } },
                        { "tts.speaking.rate.label", "Темп речи:" },
                        { "tts.speaking.rate.default", new Integer(1) },
                        { "tts.speaking.rate.display.list",
                                new String[] { "Медленнее", "По умолчанию", "Быстрее" } },
                        { "tts.speaking.rate.list", new int[] { 1, 2, 3 } },
                        { "tts.volume.play.img", "resources/play.png" },
                        { "tts.volume.play.active.img",
                                "resources/play_active.png" },
                        { "tts.volume.pause.img", "resources/pause.png" },
                        { "tts.volume.pause.active.img",
                                "resources/pause_active.png" },
                        { "tts.volume.quieter.img", "resources/quieter.png" },
                        { "tts.volume.quieter.active.img",
                                "resources/quieter_active.png" },
                        { "tts.volume.louder.img", "resources/louder.png" },
                        { "tts.volume.louder.active.img",
                                "resources/louder_active.png" },
                        { "tts.volume.off.img", "resources/off.png" },
                        { "tts.volume.off.active.img",
                                "resources/off_active.png" },
                        { "tts.volume.off.text", "\uf819" },
                        { "tts.volume.off.font",
                                FontCache.getInstance().getFont("SansSerif", Font.BOLD, 9) },

                        { "tts.alert.dialog.title",
                                "Уведомление Синтезатора речи" },
                        { "tts.unknown.error.msg",
                                "В работе Синтезатора речи произошла ошибка. Перезапустите Kindle из меню на странице настроек." },
                        { "tts.unknown.error.log.dnt", "TTSUnknownError" },
                        { "tts.no.text.msg", "В этом произведении не осталось текста для чтения. Выполняется выход из функции «Синтезатор речи»." },
                        { "tts.no.text.log.dnt", "TTSNoMoreTextToRead" },
                        { "tts.ttsd.error.msg",
                                "В работе Синтезатора речи произошла ошибка. Перезапустите Kindle из меню на странице настроек. Если проблема не будет устранена, обратитесь в службу поддержки Kindle: http://www.vendor.example/devicesupport" },
                        { "tts.ttsd.error.log.dnt", "TTEncounteredError" },

                        { "tts.panel.gap", new Integer(pixVal(3.4f)) },
                        { "tts.separator.top.thickness",
                                new Integer(pixVal(0.34f)) },
                        { "tts.separator.bottom.thickness",
                                new Integer(pixVal(0.68f)) },

                        { "tts.panel.border",
                                new EmptyBorder(pixVal(0.0f), pixVal(0.0f),
                                        pixVal(4.42f), pixVal(0.0f)) },
                        { "tts.tune.panel.border",
                                new EmptyBorder(pixVal(4.42f), pixVal(0.0f),
                                        pixVal(0.0f), pixVal(0.0f)) },
                        { "tts.button.panel.border",
                                new EmptyBorder(pixVal(1.36f), pixVal(1.36f),
                                        pixVal(1.36f), pixVal(1.36f)) },
                        { "tts.options.button.border",
                                new EmptyBorder(pixVal(6.79f), pixVal(0.0f),
                                        pixVal(6.79f), pixVal(0.0f)) },
                        { "tts.volume.panel.border",
                                new EmptyBorder(pixVal(0.0f), pixVal(8.49f),
                                        pixVal(0.0f), pixVal(8.49f)) },
                        { "tts.voice.border",
                                new EmptyBorder(pixVal(8.49f), pixVal(12.91f),
                                        pixVal(0.0f), pixVal(12.91f)) },
                        { "tts.rate.border",
                                new EmptyBorder(pixVal(0.0f), pixVal(12.91f),
                                        pixVal(0.0f), pixVal(12.91f)) },
                        { "tts.volume.slider.width",
                                new Integer(pixVal(211.25f)) } };
        // This field gets an empty table, so the bundle adds no rows under it.
        CONTENTS_600x800_167 = new Object[][] {

        };

        // This one is left empty as well, so it contributes no keys.
        CONTENTS_758x1024_212 = new Object[][] {

        };

        // This last table is empty too, so every key in this bundle is found only in
        // CONTENTS_DEFAULT.
        CONTENTS_1072x1448_300 = new Object[][] {

        };
    }

}
