/*
 * Supplies the Chinese text, subtitle font, counter format, borders and dialog geometry for the
 * sharing plug-in's message-input dialog and its error dialogs. The constructor fills the
 * CONTENTS_DEFAULT table inherited from KindleResourceBundle. It assigns empty arrays to the three
 * resolution-specific tables. Sizes are given as fractional numbers passed through the inherited
 * pixVal helper rather than as raw pixels.
 */
package com.amazon.ebook.booklet.reader.plugin.sharing.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class SharingResources_zh extends KindleResourceBundle
{

	/**
	 * The tables are built per instance: each construction calls FontCache and the inherited
	 * pixVal, and creates fresh MessageFormat, Border, Rectangle and Point objects.
	 */
	public SharingResources_zh()
	{

		// Values mix String, Font, MessageFormat, Integer, Boolean, Border, Rectangle and Point,
		// so a caller must cast each key's value to the matching type. The counter format selects
		// on argument 0. With left, argument 1 equal to 0 gives the no-characters-left text and 3
		// gives 还剩 3 个字符. With over, it gives an exceeded count, and any other selector gives an
		// empty string. Style 0 in the subtitle font is Font.PLAIN, and spinner.timeout is 60 ×
		// 1000 = 60000. Both input panels and the error panel share the origin pixVal(4.42f),
		// pixVal(25.47f), and the error panel width equals the portrait input width.
		CONTENTS_DEFAULT = (new Object[][] { 
		     {"annotation.share.request.title", "输入您的消息"},
		     {"annotation.share.request.description", "您的分享消息中会包括此段落的链接。"},
		     {"book.event.share.request.title", "输入您的消息"},
		     {"book.event.share.request.description", "您的分享消息中会包括此图书的链接。"},

		     {"input.dialog.subtitle.font", FontCache.getInstance().getFont("dialog", 0, 8)},
		     {"input.dialog.share.text", "分享"},
		     {"input.dialog.cancel.text", "取消"},
		     {"input.dialog.counter.format", new MessageFormat("{0,select, left {{1,plural, =0 {无剩余字符} one {还剩 {1} 个字符} other {还剩 {1} 个字符}}} over {{1,plural, one {已超出 {1} 个字符} other {已超出 {1} 个字符}}} other {}}")},
		     {"input.dialog.message.max.rows", 5},
		     {"input.dialog.message.border", new LineBorder(KindleColor.BLACK, pixVal(0.68f), false)},
		     
		     {"share.menu.title", "分享"},
		     {"spinner.timeout", 60 * 1000},
		     {"error.dialog.command.button.same_width", Boolean.TRUE},
	
		     {"error.dialog.manage.accounts.button", "管理"},
		     {"error.dialog.register.button", "注册"}, {"error.dialog.close.button", "关闭"}, 
		     {"error.dialog.cancel.button", "取消"},
		     {"error.dialog.success.title", "消息已分享"},
		     {"error.dialog.success.message", ""},
		     {"error.dialog.no.external.accounts.title", "尚未注册社交网络"},
		     {"error.dialog.no.external.accounts.message", "您的 Kindle 尚未注册至任何社交网络。选择下面的【注册】选项将打开【管理您的社交网络】页面，您可以在此输入您的帐户信息。注册完毕后，请选择【继续阅读】返回本内容。"},
		     {"error.dialog.authentication.error.title", "社交网络无效"},
		     {"error.dialog.authentication.error.message", "没有正确配置您的 Kindle 所注册的一个或多个社交网络。选择下面的【管理】选项将打开【管理您的社交网络】页面，您可以在页面中输入您的帐户信息。配置完毕后，请选择【继续阅读】返回本内容。"},
		     {"error.dialog.server.unavailable.title", "分享不可用"},
		     {"error.dialog.server.unavailable.message", "分享服务暂不可用，请稍后重试。"},
		     {"error.dialog.sharing.not.supported.title", "不支持分享功能"},
		     {"error.dialog.sharing.not.supported.message", "本内容不支持分享。"},
		     {"error.dialog.unknown.error.title", "通信错误"},
		     {"error.dialog.unknown.error.message", "分享服务出现通信错误，请稍后重试。"},
		     {"error.dialog.failure.title", "分享失败"},
		     {"error.dialog.failure.message", "分享服务出现不可恢复的错误，分享已取消。"},
		     {"error.dialog.sharing.limit.reached.title", "剪贴错误"},
		     {"error.dialog.sharing.limit.reached.message", "无法分享，因为您已达到本书的剪贴上限。"},
		     {"error.dialog.sharing.limit.by.publisher.reached.no.publisher.name.message", "无法分享，因为您已达到出版方为本书规定的剪贴上限。"},
		     {"error.dialog.sharing.limit.by.publisher.reached.message", "无法分享，因为您已达到出版方为本书规定的剪贴上限，{0}。"},
		     
		     {"input.dialog.panel.gap", Integer.valueOf(pixVal(4.42f))},
		     {"input.dialog.panel.portrait.size", new Rectangle(pixVal(4.42f), pixVal(25.47f), pixVal(237.74f), pixVal(152.83f))},
             {"input.dialog.panel.landscape.size", new Rectangle(pixVal(4.42f), pixVal(25.47f), pixVal(312.45f), pixVal(129.06f))},
             {"input.dialog.border", new EmptyBorder(pixVal(8.49f), pixVal(8.49f), 0, pixVal(8.49f))},
             {"error.dialog.panel.position", new Point(pixVal(4.42f), pixVal(25.47f))},
             {"error.dialog.panel.width", Integer.valueOf(pixVal(237.74f))},
             {"error.dialog.panel.maxheight", Integer.valueOf(pixVal(135.85f))},
             {"error.dialog.border", new EmptyBorder(pixVal(8.49f), pixVal(8.49f), pixVal(4.42f), pixVal(8.49f))},
		    });
		
		// These are left empty, so this class adds no per-resolution entries; every key it defines
		// lives only in CONTENTS_DEFAULT.
		CONTENTS_600x800_167 = (new Object[][] { });
		CONTENTS_758x1024_212 = (new Object[][] { });
		CONTENTS_1072x1448_300 = (new Object[][] { });
	}
	

}
