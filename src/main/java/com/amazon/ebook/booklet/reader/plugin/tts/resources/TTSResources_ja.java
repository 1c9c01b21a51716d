/*
 * Japanese resource bundle for the text-to-speech controls, holding menu labels, colours, fonts,
 * image paths, error messages and layout sizes in the inherited CONTENTS_DEFAULT table. Every size
 * goes through the inherited pixVal before it is boxed as an Integer or wrapped in an EmptyBorder.
 * Both fonts come from the shared FontCache instance. The three resolution-specific tables are
 * left empty.
 */
package com.amazon.ebook.booklet.reader.plugin.tts.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Font;

import javax.swing.border.EmptyBorder;

public class TTSResources_ja extends KindleResourceBundle
{
    /**
     * getFont and pixVal are called inside this constructor, so fonts and pixel sizes are worked
     * out each time a bundle is built.
     */
    public TTSResources_ja()
    {
        // Each display list has as many entries as its value list: two voices for {0, 1} and three
        // rates for {1, 2, 3}. A change to one list needs a matching change to the other. The
        // defaults, 0 for voice and 1 for rate, are members of those value lists. The .dnt entries
        // hold English identifiers rather than Japanese text. EmptyBorder takes top, left, bottom
        // and right in that order, so tts.panel.border pads only the bottom by pixVal(4.42f),
        // while tts.tune.panel.border pads only the top by the same amount.
        CONTENTS_DEFAULT = new Object[][] {
            {"tts.turnon.menu.text", "読み上げ機能をオンにする"},
            {"tts.turnoff.menu.text", "読み上げ機能をオフにする"},

            {"tts.foreground.color", Color.BLACK},
            {"tts.background.color", KindleColor.GRAY_02},

            {"tts.options.button.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10)},
            {"tts.options.button.show.label", "オプションを表示"},
            {"tts.options.button.hide.label", "オプションを非表示"},

            {"tts.tune.toggle.voice", "音声"},
            {"tts.tune.toggle.rate", "速度"},
            {"tts.tune.separator.color", KindleColor.GRAY_04},

            {"tts.speaking.voice.label", "読み上げ音声:"},
            {"tts.speaking.voice.default", new Integer(0)},
            {"tts.speaking.voice.display.list", new String[] {"女性", "男性"}},
            {"tts.speaking.voice.list", new int[] {0, 1}},

            {"tts.speaking.rate.label", "読み上げ速度:"},
            {"tts.speaking.rate.default", new Integer(1)},
            {"tts.speaking.rate.display.list", new String[] {"遅くする", "標準", "速くする"}},
            {"tts.speaking.rate.list", new int[] {1, 2, 3}},

            {"tts.volume.play.img", "resources/play.png"},
            {"tts.volume.play.active.img", "resources/play_active.png"},
            {"tts.volume.pause.img", "resources/pause.png"},
            {"tts.volume.pause.active.img", "resources/pause_active.png"},
            {"tts.volume.quieter.img", "resources/quieter.png"},
            {"tts.volume.quieter.active.img", "resources/quieter_active.png"},
            {"tts.volume.louder.img", "resources/louder.png"},
            {"tts.volume.louder.active.img", "resources/louder_active.png"},
            {"tts.volume.off.img", "resources/off.png"},
            {"tts.volume.off.active.img", "resources/off_active.png"},

            {"tts.volume.off.text", "\uF819"},
            {"tts.volume.off.font", FontCache.getInstance().getFont(Font.SANS_SERIF, Font.BOLD, 9)},

            {"tts.alert.dialog.title", "読み上げ機能のアラート"},

            {"tts.unknown.error.msg", "読み上げ機能に予期しないエラーが発生しました。問題が解決しない場合、「設定」メニューからKindleを再起動してください。"},
            {"tts.unknown.error.log.dnt", "TTSUnknownError"},

            {"tts.no.text.msg", "このアイテムにこれ以上テキストはありません。読み上げ機能を終了します。"},
            {"tts.no.text.log.dnt", "TTSNoMoreTextToRead"},

            {"tts.ttsd.error.msg", "読み上げ機能にエラーが発生しました。「設定」メニューからKindleを再起動してください。この問題が解決しない場合、Kindleカスタマーサービス http://www.amazon.com/devicesupport までご連絡ください。"},
            {"tts.ttsd.error.log.dnt", "TTEncounteredError"},

            { "tts.panel.gap", new Integer(pixVal(3.40f)) },
            { "tts.separator.top.thickness", new Integer(pixVal(0.34f)) },
            { "tts.separator.bottom.thickness", new Integer(pixVal(0.68f)) },
            { "tts.panel.border", new EmptyBorder(
                    pixVal(0.00f), pixVal(0.00f), pixVal( 4.42f), pixVal(0.00f)) },
            { "tts.tune.panel.border", new EmptyBorder(
                    pixVal(4.42f), pixVal(0.00f), pixVal( 0.00f), pixVal(0.00f)) },
            { "tts.button.panel.border", new EmptyBorder(
                    pixVal(1.36f), pixVal(1.36f), pixVal( 1.36f), pixVal(1.36f)) },
            { "tts.options.button.border", new EmptyBorder(
                    pixVal(6.79f), pixVal(0.00f), pixVal( 6.79f), pixVal(0.00f)) },
            { "tts.volume.panel.border", new EmptyBorder(
                    pixVal(0.00f), pixVal(8.49f), pixVal( 0.00f), pixVal(8.49f)) },

            { "tts.voice.border", new EmptyBorder(
                    pixVal(8.49f), pixVal(12.91f), pixVal( 0.00f), pixVal(12.91f)) },
            { "tts.rate.border", new EmptyBorder(
                    pixVal(0.00f), pixVal(12.91f), pixVal( 0.00f), pixVal(12.91f)) },

            { "tts.volume.slider.width", new Integer(pixVal(211.25f)) },
        };

        // This locale defines no resolution-specific entries, so all of its values, including the
        // pixVal-based sizes, sit in CONTENTS_DEFAULT.
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
