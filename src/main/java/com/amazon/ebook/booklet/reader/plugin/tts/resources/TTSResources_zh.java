/*
 * Supplies the Chinese-language resources for the text-to-speech controls: menu and button labels,
 * voice and rate choices, volume-bar image paths, alert texts with matching log identifiers,
 * colors, fonts and layout sizes. The constructor builds them all once into key/value tables held
 * in inherited bundle fields. Only the default table carries entries.
 */
package com.amazon.ebook.booklet.reader.plugin.tts.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Font;

import javax.swing.border.EmptyBorder;

/**
 * Each entry is a two-element row of key and value. Values mix strings, colors, fonts, boxed
 * integers, int and string arrays and borders, so whatever reads a key must expect that key's
 * type.
 */
public class TTSResources_zh extends KindleResourceBundle
{
	/**
	 * Fonts are requested from the font cache and sizes are computed through pixVal while this
	 * constructor runs, not when a key is looked up.
	 */
	public TTSResources_zh()
	{
		// In each paired list, position i of the display list labels the value at position i of
		// the int list: "女声" pairs with 0 and "较快" with 3. Adding or removing an option therefore
		// means editing both arrays at the same index. Every EmptyBorder takes top, left, bottom,
		// right, so the panel border pads only the bottom, by pixVal(4.42f).
		CONTENTS_DEFAULT = new Object[][] {
			{ "tts.turnon.menu.text",				"打开语音朗读" },
			{ "tts.turnoff.menu.text",				"关闭语音朗读" },
			{ "tts.foreground.color",				Color.BLACK },
			{ "tts.background.color",				KindleColor.GRAY_02 },
			{ "tts.options.button.font",			FontCache.getInstance().getFont("dialog", Font.BOLD, 10) },
			{ "tts.options.button.show.label",		"显示选项" },
			{ "tts.options.button.hide.label",		"隐藏选项" },
			{ "tts.tune.toggle.voice",				"语音" },
			{ "tts.tune.toggle.rate",				"语速" },
			{ "tts.tune.separator.color",			KindleColor.GRAY_04 },
			{ "tts.speaking.voice.label",			"发音：" },
			{ "tts.speaking.voice.default",			new Integer(0) },
			{ "tts.speaking.voice.display.list",	new String[] {
														"女声", // female voice
														"男声", // male voice
														} },
			{ "tts.speaking.voice.list",			new int[] {
														0, // female voice
														1, // male voice
														} },
			{ "tts.speaking.rate.label",			"语速：" },
			{ "tts.speaking.rate.default",			new Integer(1) },
			{ "tts.speaking.rate.display.list",		new String[] {
														"较慢", // slow
														"默认", // default
														"较快", // fast
														} },
			{ "tts.speaking.rate.list",				new int[] {
														1,
														2,
														3
														} },
			// Volume slider bar components
			{ "tts.volume.play.img",				"resources/play.png" },
			{ "tts.volume.play.active.img",			"resources/play_active.png" },
			{ "tts.volume.pause.img",				"resources/pause.png" },
			{ "tts.volume.pause.active.img",		"resources/pause_active.png" },
			{ "tts.volume.quieter.img",				"resources/quieter.png" },
			{ "tts.volume.quieter.active.img",		"resources/quieter_active.png" },
			{ "tts.volume.louder.img",				"resources/louder.png" },
			{ "tts.volume.louder.active.img",		"resources/louder_active.png" },
			{ "tts.volume.off.img",					"resources/off.png" },
			{ "tts.volume.off.active.img",			"resources/off_active.png" },
			{ "tts.volume.off.text",				"\uF819" },
			{ "tts.volume.off.font",				FontCache.getInstance().getFont("SansSerif", Font.BOLD, 9) },
			// Error messages
			{ "tts.alert.dialog.title",				"【语音朗读】提示" },
			{ "tts.unknown.error.msg",				"【语音朗读】出现未知错误。如果问题仍然存在，请从【设置】菜单重启 Kindle。" },
			{ "tts.unknown.error.log.dnt",			"TTSUnknownError" },
			{ "tts.no.text.msg",					"本内容中没有更多可朗读内容，即将退出【语音朗读】。" },
			{ "tts.no.text.log.dnt",				"TTSNoMoreTextToRead" },
			{ "tts.ttsd.error.msg",					"【语音朗读】出错。请从【设置】菜单重启 Kindle。如果问题仍然存在，请联系 Kindle 客服: http://www.amazon.com/devicesupport。" },
			{ "tts.ttsd.error.log.dnt",				"TTEncounteredError" },
			
			
			// Customizable pixel values
			{ "tts.panel.gap",						new Integer(pixVal(3.4f)) },
			{ "tts.separator.top.thickness",		new Integer(pixVal(0.34f)) },
			{ "tts.separator.bottom.thickness",		new Integer(pixVal(0.68f)) },
			{ "tts.panel.border",					new EmptyBorder(pixVal(0f), pixVal(0f), pixVal(4.42f), pixVal(0f)) },
			{ "tts.tune.panel.border",				new EmptyBorder(pixVal(4.42f), pixVal(0f), pixVal(0f), pixVal(0f)) },
			{ "tts.button.panel.border",			new EmptyBorder(pixVal(1.36f), pixVal(1.36f), pixVal(1.36f), pixVal(1.36f)) },
			{ "tts.options.button.border",			new EmptyBorder(pixVal(6.79f), pixVal(0f), pixVal(6.79f), pixVal(0f)) },
			{ "tts.volume.panel.border",			new EmptyBorder(pixVal(0f), pixVal(8.49f), pixVal(0f), pixVal(8.49f)) },
			{ "tts.voice.border",					new EmptyBorder(pixVal(8.49f), pixVal(12.91f), pixVal(0f), pixVal(12.91f)) },
			{ "tts.rate.border",					new EmptyBorder(pixVal(0f), pixVal(12.91f), pixVal(0f), pixVal(12.91f)) },
			{ "tts.volume.slider.width",			new Integer(pixVal(211.25f)) }
		};

		// A zero-row table, so this variant defines no entries of its own; the two below are the
		// same.
		CONTENTS_600x800_167 = new Object[0][];
		
		CONTENTS_758x1024_212 = new Object[0][];
		
		CONTENTS_1072x1448_300 = new Object[0][];
	}

}
