package com.amazon.ebook.booklet.reader.plugin.translator.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;

/**
 * Chinese resource bundle for the translator plugin. It holds the UI strings, the supported
 * language tags, the fonts and the pixel layout values used by the translator dialogs.
 */
public class TranslatorResources_zh extends KindleResourceBundle {
	public TranslatorResources_zh() {
		super();

		this.CONTENTS_DEFAULT =  new Object[][]{
				// Translator Resources BEGIN
				{"selection.action.name",						 		"翻译"},       // Action Name
				{"dialog.title",										"翻译"},       // Translator Dialog's Title Bar Text
				{"options.from",										"源语言："},       // Source Language Selector's Label
				{"options.to",										"目标语言："},       // Destination Language Selector's Label
				{"supported.language.tags.dnt.withrtl", new String[] { "ar", "zh-cn", "zh-tw", "da", "nl", "en", "fi", "fr", "de", "hi", "it", "ja", "ko", "no" , "pt", "ru", "es"}},
			 	{"supported.language.tags.dnt", 		new String[] { "zh-cn", "zh-tw", "da", "nl", "en", "fi", "fr", "de", "hi", "it", "ja", "ko", "no",  "pt", "ru", "es"}},
			 	{"supported.language.tags.dnt.withrtl.et",new String[] { "ar", "zh-cn", "zh-tw", "da", "nl", "en", "fi", "fr", "de", "hi", "it", "ja", "ko", "no" , "pt", "ru", "es", "af", "ca", "is", "sw", "sv", "cy"}},
			 	{"supported.language.tags.dnt.et", 		new String[] { "zh-cn", "zh-tw", "da", "nl", "en", "fi", "fr", "de", "hi", "it", "ja", "ko", "no",  "pt", "ru", "es", "af", "ca", "is", "sw", "sv","cy"}},
				{"default.device.language", "zh-cn"},
				{"language.en", "英语"},
				{"language.ar", "阿拉伯语"},
				{"language.zh-cn","简体中文"},
				{"language.zh-tw","繁体中文"},
				{"language.nl", "荷兰语"},
				{"language.fr", "法语"},
				{"language.de", "德语"},
				{"language.it", "意大利语"},
				{"language.ja", "日语"},
				{"language.ko", "韩语"},
				{"language.pt", "葡萄牙语"},
				{"language.ru", "俄语"}, 
				{"language.es", "西班牙语"},
				{"language.fi", "芬兰语"},
				{"language.no", "挪威语"},
				{"language.hi", "印地语"},
				{"language.da", "丹麦语"},
				{"language.af", "阿非利堪斯语"},
				{"language.ca", "加泰罗尼亚语"},
				{"language.is", "冰岛语"},
				{"language.sw", "斯瓦希里语"},
				{"language.sv", "瑞典语"},
				{"language.cy", "威尔士语"},
				{"unknown.source.langugage", "未知"}, 
				{"language.dropdown.arrow", "{0}\u00a0\u00a0▾"}, 
				{"detecting.message"							,						"检测中…"},				// language detection message
				{"translating.message"							,						"正在翻译选定内容…"},	// translation request message
				{"translation.no.text.selected"					,	    				"尚未选择待翻译文本。"},// translating No text selected message
				{"network.disable.airplane.mode.message", 							"必须关闭【飞行模式】才能使用该功能。" },		// network disabled and airplane mode scenario : airplane mode message
				{"network.disable.airplane.mode.button", 							"关闭飞行模式" },				// network disabled and airplane mode scenario : disable airplane mode button
				{"network.turn.on.wireless.message", 								"必须打开无线连接才能使用该功能。"},	// network disabled and airplane mode scenario : turn on wireless message
				{"network.turn.on.wireless.button", 								"打开无线连接" },				// network disabled and airplane mode scenario : turn on wireless button
				{"network.waiting.for.connection", 									"等待连接…"},				// wait on connectivity
				{"network.not.detected", 											"未检测到网络。请检查您的网络连接，然后重试。"},
				{"about.message.forwardlink", 										"翻译简介"},                  // translation info screen, forward link
				{"about.message.backlink", 										    "返回翻译"},                  // translation info screen, backward link
				{"user.registration.message" , "您必须先注册您的设备才能使用本功能。是否立即注册？"},
				{"user.registration.link.message" , "注册"},
				{"user.registration.link.text.color",								KindleColor.BLACK},
				{"response.cannot.contact.server" , "无法联络服务器。请稍后再试。"},
				{"response.generic.error" , "出现错误，请重试。" },
				{"response.unsupported.language" , "语言不支持。请更新您的 Kindle，查看是否能够解决问题。" },
				{"translator.button.text.font",				FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
				{"translator.language.button.text.font",    FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
				{"translator.text.panel.font",              FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
				{"translator.registration.text.panel.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
				{"translator.registration.button.text.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10)},
				{"translator.provider.text.panel.font",     FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
				{"translator.provider.button.text.font",    FontCache.getInstance().getFont("dialog", Font.BOLD, 10)},
				{"translator.language.menu.size"		,new Integer (4)},
				{"registration.dialog.border"				,	BorderFactory.createEmptyBorder(pixVal(10.0f),pixVal(10.0f),pixVal(10.0f),pixVal(10.0f))},
				
				// top and bottom margin space for the about translation contents
				{"about.translation.border.padding"			,	BorderFactory.createEmptyBorder(pixVal(5.0f),0,pixVal(5.0f),0)},
				// top and bottom margin space for translation.text.warning tag contents
				{"translation.text.warning.border.padding"			,	BorderFactory.createEmptyBorder(pixVal(5.0f),0,pixVal(5.0f),0)},
				// font to be used for translation.text.warning
				{"translation.text.warning.font"     ,  FontCache.getInstance().getFont("dialog", Font.PLAIN, 5)},
				{"about.translation.underline.border"   ,  BorderFactory.createMatteBorder(0,0,1,0,KindleColor.BLACK)},
				//Translation box size
				{"dialog.textarea.dimension.portrait"				, new Dimension(pixVal    (216.0f),   pixVal(200))},//cx,cy
				{"dialog.textarea.dimension.landscape"				, new Dimension(pixVal    (310.0f),   pixVal(100))},//cx,cy
				//Border used for defining the margins in between text and dialog
				{"dialog.textarea.textdisplay.border.padding"   	,   BorderFactory.createEmptyBorder(0,pixVal(5.0f),0,pixVal(5.0f))},
				//Scrollbar boundary width
				{"dialog.textarea.viewBorder.padding"   	,   new Integer(pixVal(8.0f))},
				//Border used for defining the margis in text area above the scroll panel and below "From" language selector
				{"dialog.textarea.panel.border" 		,   BorderFactory.createEmptyBorder(pixVal(5.0f),0,pixVal(5.0f),0)},
				//Border used for defining margins along all four sides of scrollable textarea
				{"dialog.textarea.displayContainer.border" 		, BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(pixVal(10.0f),pixVal(10.0f),pixVal(5.0f),pixVal(10.0f)),BorderFactory.createLineBorder(KindleColor.BLACK))},
				//Require Padding right to display From and To drop downs properly
				{"dialog.language.label.paddingright",   new Integer(pixVal(5.0f))},
				//Required for spacing in between languages in Dropdown list
				{"translator.language.panel.label.border" ,   BorderFactory.createEmptyBorder(0,0,0,pixVal(1.0f))},
				//Border used for defining margin for language drop down panel
				{"translator.language.panel.border" , BorderFactory.createEmptyBorder(pixVal(10.0f),pixVal(10.0f),0,0)},
				{"translator.language.panel.horizontalGap" ,   new Integer(pixVal(3.396f))},
				{"translator.language.panel.verticalGap" , new Integer(pixVal(0))},
				// desired dimension of register button
				{"translator.register.button.size"			, new Dimension(pixVal (30.0f), pixVal (30.0f))},

				// Kindle Menu Sizing
				{"translation.kindle.menu.cell.height",     new Integer(pixVal(27.850f))},
				{"translation.kindle.menu.seperator.thickness", new Integer(pixVal(0.640f))},
				{"translation.kindle.menu.bottom.margin",   new Integer(pixVal(6.790f))},
				// desired dimension of register button
				{"translator.register.button.size"			,new Dimension(pixVal (30.0f), pixVal (30.0f))},

				// provider dialog border
				{"provider.dialog.textarea.border"			,	BorderFactory.createEmptyBorder(pixVal(10.0f),pixVal(10.0f),pixVal(10.0f),pixVal(10.0f))},

				// border on "[link] to translation" text
				{"provider.back.text.border",
					BorderFactory.createEmptyBorder(pixVal(7), pixVal(10), pixVal(5), pixVal(10))},

				// space before "[link] to translation" line
				{"back.to.translation.padding",
					new Integer(pixVal(20))},

				{"translator.menuItem.selected.image",					createImageIcon("/com/amazon/ebook/reader/assets/check_mark.png")},
				{"translator.menuItem.selected.image.xored",			createImageIcon("/com/amazon/ebook/reader/assets/check_mark_xor.png")},
			// Translator Resources END
		};

		// The per-resolution tables are left empty, so this locale adds no entries specific to the
		// 600x800, 758x1024 or 1072x1448 screens. Every key is defined only in CONTENTS_DEFAULT
		// above.
		this.CONTENTS_600x800_167	= new Object[][]{ };
		this.CONTENTS_758x1024_212	= new Object[][]{ };
		this.CONTENTS_1072x1448_300	= new Object[][]{ };
	}
}
