/*
 * Russian resource tables for the end-actions and start-actions screens, built entirely in the
 * constructor. The constructor fills the default table with Russian text, fonts from the shared
 * FontCache, sizes passed through pixVal, icons, borders and insets. It then fills three screen
 * tables that map the same icon keys to classpath paths in the small, normal and large
 * directories. All four tables are fields inherited from KindleResourceBundle, and every value is
 * computed once, when an instance is constructed.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;

/**
 * Resources for the EndActions plugin. (russian)
 */
public class EndActionsResources_ru extends KindleResourceBundle
{

	/** Constructor
	 */
	public EndActionsResources_ru()
	{
		// Each row is a two-element array with the key first and the value second, and value types
		// vary by key: String, Font, Integer, Dimension, Rectangle, Insets, a Swing Border, or an
		// icon from createImageIcon. A caller must cast to the type its key holds. Most sizes go
		// through pixVal, but a few raw integers skip it, such as the divider height and the
		// 1-pixel insets. Patterns use MessageFormat placeholders, and timetoread.pages uses ICU
		// plural categories, so for Russian 1 selects one, 3 selects few and 5 selects many. In
		// rating.speech the 0.# pattern prints 3.5 with one decimal digit and 4.0 with none.
		CONTENTS_DEFAULT = 
		new Object[][]
		{
			// Menu items 
			{ "startactions.menuitem.name", "О книге" },
			
			// SA widgets
			{ "startactions.dialog.title", "О книге" },
			{ "startactions.header.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10) },
			{ "startactions.header.subtitle.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
			{ "startactions.header.border.thickness", pixVal( Float.valueOf(1.02f) ) },
			{ "startactions.header.inset.top", pixVal( Float.valueOf(6.5f) ) },			
 					
			// Rating, GLPs
			{ "dialogitem.star.size", pixVal(Float.valueOf(5f)) },
			{ "dialogitem.star.gap.size", pixVal(Float.valueOf(0.25f)) },
			{ "dialogitem.star.line.thickness", pixVal(Float.valueOf(0.25f)) },
			{ "startactions.dialog.seeall.images.size", new Dimension(pixVal(24.38f), pixVal(37.06f)) },
			{ "startactions.dialog.bounds.portrait", new Rectangle(pixVal(60.0f), pixVal(0.0f), pixVal(183.0f), pixVal(303.0f)) },
			{ "startactions.dialog.bounds.landscape", new Rectangle(pixVal(150.0f), pixVal(0.0f), pixVal(183.0f), pixVal(235.0f)) },
			{ "startactions.dialog.content.padding.vert", pixVal(Float.valueOf(2.0f)) },

			// Updating rating dialog
			{ "dialog.title", "Перед тем как уйдете..." },
			{ "dialog.title.sample", "Понравился этот образец?" },
			{ "dialog.updatingrating.title", "Выполняется обновление..." },

			// "Updating shelf" dialog
			{ "dialog.updatingshelf.title", "Обновление профиля..." },
			{ "dialog.updatingshelf.spinner.delay", Integer.valueOf(750) },
			{ "dialog.updatingshelf.spinner.ring.height", pixVal( Float.valueOf(1.3f) ) },
			{ "dialog.updatingshelf.spinner.size", new Dimension(pixVal(9.5f), pixVal(9.5f)) },
			{ "dialog.updatingshelf.spinner.padding.right", pixVal( Float.valueOf(3.1f) ) },
			{ "dialog.updatingshelf.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },

			// "Select a GR shelf dialog"
			{ "dialog.selectshelf.button.update", "ОБНОВИТЬ" },
			{ "dialog.selectshelf.checkmark", createImageIcon("/com/amazon/ebook/reader/assets/check_mark.png") },
			{ "dialog.selectshelf.checkmark_xor", createImageIcon("/com/amazon/ebook/reader/assets/check_mark_xor.png") },
			{ "dialog.selectshelf.options.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
			{ "dialog.selectshelf.options.height", pixVal( Float.valueOf(27f) ) },
			{ "dialog.selectshelf.options.padding.horizontal", pixVal( Float.valueOf(4.8f) ) },

			// Error dialogs
			{ "dialog.error.goodreads.updateshelf.title", "Ошибка обновления профиля" },
			{ "dialog.error.goodreads.updateshelf.message", "При обновлении вашего профиля Goodreads произошла ошибка. Повторите попытку или обновите профиль через веб-сайт или приложение Goodreads." },

			{ "dialog.error.goodreads.rating.title", "Ошибка оценки" },
			{ "dialog.error.goodreads.rating.message", "При публикации вашей оценки произошла ошибка. Повторите попытку." },

			{ "dialog.error.goodreads.unlinked.title", "Ошибка обновления профиля" },
			{ "dialog.error.goodreads.unlinked.message", "При обновлении вашего профиля Goodreads произошла ошибка. Подключитесь к учетной записи Goodreads в разделе настроек Kindle." },

			// Warning dialogs
			{ "dialog.error.goodreads.warning.title", "Вы уверены?" },

			{ "dialog.error.goodreads.warning.custom.message", "Перемещение этой книги приведет к ее удалению с книжной полки. Вы уверены, что хотите ее удалить?" },
			{ "dialog.error.goodreads.warning.custom.positive", "ДА" },
			{ "dialog.error.goodreads.warning.custom.negative", "ОТМЕНА" },
			
			{ "dialog.error.goodreads.warning.remove.message", "При удалении книги вся активность, связанная с этой книгой (лайки, комментарии, оценки, отзывы, цитаты и т.д.), исчезнет из вашего профиля Goodreads." },
			{ "dialog.error.goodreads.warning.remove.positive", "УДАЛИТЬ" },
			{ "dialog.error.goodreads.warning.remove.negative", "ОТМЕНА" },

			// General commands, markers and messages.
			{ "general.checkmark", "✓" },
			{ "general.arrow", "▶" },
			{ "general.space.nonbreaking", "\u00A0" },
			{ "general.star.filled", "★" },
			{ "general.star.empty", "☆" },
			{ "general.num.reviews.format", "({0})" },
			{ "general.arrow.withspace", "\u00A0▶" },
			{ "general.divider.height", Integer.valueOf(1) },
			{ "general.seeinstorelink.text", "Посмотреть в магазине" },
			{ "general.arrow.padding.left", pixVal( Float.valueOf(1.0f) ) },
			{ "general.detail.item.skinny.threshold", pixVal( Float.valueOf(200.0f) ) },

			{ "font.dialog.plain.five", FontCache.getInstance().getFont("dialog", Font.PLAIN, 5) },
			{ "font.dialog.plain.six", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) },
			{ "font.dialog.plain.seven", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
			{ "font.dialog.plain.eight", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },

			{ "font.dialog.bold.seven", FontCache.getInstance().getFont("dialog", Font.BOLD, 7) },
			{ "font.dialog.bold.eight", FontCache.getInstance().getFont("dialog", Font.BOLD, 8) },
			{ "font.dialog.bold.nine", FontCache.getInstance().getFont("dialog", Font.BOLD, 9) },
			{ "font.dialog.bold.ten", FontCache.getInstance().getFont("dialog", Font.BOLD, 10) },

			{ "rowitem.link.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
			{ "rowitem.link.padding.top", pixVal( Float.valueOf(2.0f) ) },
			{ "rowitem.link.padding.bottom", pixVal( Float.valueOf(2.0f) ) },

			{ "widgets.inset", pixVal( Float.valueOf(6.8f) ) },
			{ "widgets.inset.less", pixVal( Float.valueOf(4.4f) )  },
			{ "widgets.inset.less.difference", pixVal( Float.valueOf(2.4f) ) },
			{ "widgets.inset.more", pixVal( Float.valueOf(12f) ) },			
			{ "widgets.xor.inset", new Insets(1, 1, 1, 1) },
			
			{ "grouplayout.widget.inset", pixVal( Float.valueOf(3.4f) ) },
			{ "grouplayout.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 8) },

			// Author Bio
			{ "authorbio.author.image.size", new Dimension(pixVal(33.76f), pixVal(33.76f)) },
			{ "authorbio.author.image.border.thickness", pixVal( Float.valueOf(1.0f) ) },
			{ "authorbio.author.image.border.radius", pixVal( Float.valueOf(1.5f) ) },
			{ "authorbio.bio.text.name.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 8) },
			{ "authorbio.bio.text.bio.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
			{ "authorbio.subscription.padding.vert", pixVal( Float.valueOf(4.4f) ) },
			{ "authorbio.subscription.text.subscribed", "✓ Вы подписаны на рассылку." },
			{ "authorbio.subscription.text.unsubscribed", "Подписка на рассылку успешно отменена." },
			{ "authorbio.subscription.text.subscribing", "Подписка..." },
			{ "authorbio.subscription.text.unsubscribing", "Обработка запроса..." },
			{ "authorbio.subscription.text.error", "Произошла ошибка. Повторите попытку." },
			{ "authorbio.subscription.link.subscribe", "Подписаться на рассылку о новых книгах этого автора" },
			{ "authorbio.subscription.link.unsubscribe", "Отписаться" },
			{ "authorbio.subscription.link.resubscribe", "Возобновить подписку" },
			{ "authorbio.seeauthor.gap.right", pixVal( Float.valueOf(15.0f) ) },
			{ "authorbio.speech", "Биография автора" },
			
			// Configuration Author Header
			{ "configuration.author.image.size", new Dimension(pixVal(60.9f), pixVal(60.9f)) },
			{ "configuration.author.header.inset.top", pixVal( Float.valueOf(3.4f) ) },

			// Bookgrid
			{ "bookgrid.images.size", new Dimension(pixVal(55.0f), pixVal(85.0f)) },
			{ "bookgrid.images.default.text.inset.left", pixVal( Float.valueOf(3.4f) ) },
			{ "bookgrid.images.default.text.inset.top", pixVal( Float.valueOf(10.72f) ) },
			{ "bookgrid.images.default.text.inset.bottom", pixVal( Float.valueOf(60.64f) ) },

			// Booklist
			{ "booklist.icon.ltr", "▶" },
			{ "booklist.icon.rtl", "◀" },
			{ "booklist.icon.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
			{ "booklist.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7) },
			{ "booklist.header.height", pixVal( Float.valueOf(16f) ) },
			{ "booklist.listitem.height", pixVal( Float.valueOf(36f) ) },
			{ "booklist.listitem.title.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
			{ "booklist.listitem.subtitle.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) },
			{ "booklist.images.size", new Dimension(pixVal(21.48f), pixVal(33.92f)) },

			// Buy book
			{ "contentingress.button.height", pixVal( Float.valueOf(20f) ) },
			{ "contentingress.button.width", pixVal( Float.valueOf(93f) ) },
			{ "contentingress.infopanel.height", pixVal( Float.valueOf(10f) ) },
			{ "contentingress.panel.strut", pixVal( Float.valueOf(12f) ) },
			{ "contentingress.panel.additional.height", pixVal( Float.valueOf(3.3f) ) },
			{ "contentingress.warningpanel.height", pixVal( Float.valueOf(12f) ) },

			{ "buybook.button.text.buynow", "Купить сейчас" },
			{ "buybook.button.text.buynow.price", "Купить за {0}" },
			{ "buybook.button.text.seeinstore", "Посмотреть в магазине" },
			
			// Description Page 
			{ "description.configuration.title", "Описание книги" },

			// Detail Page 
			{ "detail.button.text.description", "Описание книги" },
			{ "detail.header.speech", "{0} автора {1}" },
			
			// Share this book
			{ "share.button.text", "Поделиться" },
			{ "share.button.padding.left", pixVal( Float.valueOf(3f) ) },
			{ "share.button.icon.gap", pixVal( Float.valueOf(3f) ) },
					
			// Follow Author
			{ "followauthor.header.height", pixVal( Float.valueOf(16f) ) },
			{ "followauthor.content.height", pixVal( Float.valueOf(32f) ) },
			{ "followauthor.button.inset", pixVal( Float.valueOf(9f) ) },
			{ "followauthor.button.inset.vertical", pixVal( Float.valueOf(4f) ) },
			{ "followauthor.button.height", pixVal( Float.valueOf(20f) ) },
			{ "followauthor.button.width", pixVal( Float.valueOf(66f) ) },
			{ "followauthor.button.icon.gap", pixVal( Float.valueOf(9f) ) },
			{ "followauthor.row.height", pixVal( Float.valueOf(16f) ) },
			{ "followauthor.row.padding.vertical", pixVal( Float.valueOf(6f) ) },
			{ "followauthor.row.padding.left", pixVal( Float.valueOf(7f) ) },
			{ "followauthor.row.padding.internal", pixVal( Float.valueOf(4f) ) },
			{ "followauthor.hint.padding", pixVal(Float.valueOf(47.36f)) },
			{ "followauthor.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7) },
			{ "followauthor.intro.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) },
			{ "followauthor.intro.text.subscribe", "Подписаться на рассылку о новых книгах от {0}" },
			{ "followauthor.intro.text.unsubscribe", "Вы подписаны на рассылку о новых книгах от {0}" },
			{ "followauthor.button.text.processing", "Обработка" },
			{ "followauthor.intro.text.numlines", Integer.valueOf(2) },
			{ "followauthor.button.text.follow", "Читать" },
			{ "followauthor.button.text.following", "Читаемые" },
			{ "followauthor.button.text.subscribe", "Подписаться" },
			{ "followauthor.button.text.unsubscribe", "Отписаться" },
			{ "followauthor.hint.default", "Узнавайте о новинках и получайте улучшенные рекомендации. Другие новые функции будут скоро доступны!" },

			// Goodreads Teaser
			{ "goodreadsteaser.text.main", "Узнайте, что читают ваши друзья, и найдите новые книги" },

			// Mark as Reading
			{ "markasreading.button.width", pixVal( Float.valueOf(133f) ) },
			{ "markasreading.button.text.mark", "Отметить как «Читаю сейчас»" },
			{ "markasreading.button.text.marked", "✓ Отмечено как «Читаю сейчас»" },
			
			// Goodreads/Auto-shelving
			{ "autoshelving.header.top.padding", pixVal( Float.valueOf(7.6f) ) },
			{ "autoshelving.widget.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
			{ "autoshelving.label.text.width", pixVal( Float.valueOf(98f) ) },
			{ "autoshelving.title", "Goodreads" },			
			{ "autoshelving.SA.autoshelf.bottom.padding", pixVal( Float.valueOf(5.3f) ) },
			{ "autoshelving.SA.manualshelf.bottom.padding", pixVal( Float.valueOf(5.3f) ) },
			{ "autoshelving.EA.autoshelf.top.padding", pixVal( Float.valueOf(3.5f) ) },
			{ "autoshelving.EA.autoshelf.right.padding", pixVal( Float.valueOf(2.5f) ) },
			{ "autoshelving.EA.autoshelf.bottom.padding", pixVal( Float.valueOf(11f) ) },
			{ "autoshelving.startactions.label.text", "Отметить как «Читаю сейчас»" },
			{ "autoshelving.endactions.label.text", "Отметить в Goodreads как «Прочитанное»" },
			{ "autoshelving.startactions.manual.label.text", "В моем профиле как:" },
			{ "autoshelving.endactions.manual.label.text", "В моем профиле Goodreads как:" },
			{ "autoshelving.auto.toggle.button.width", pixVal( Float.valueOf(72.5f) ) },
			{ "autoshelving.manual.spinner.delay", Integer.valueOf(750) },
			{ "autoshelving.manual.spinner.ring.height", pixVal( Float.valueOf(1.3f) ) },
			{ "autoshelving.manual.spinner.size", new Dimension(pixVal(9.5f), pixVal(9.5f)) },
			{ "autoshelving.manual.spinner.padding.right", pixVal( Float.valueOf(3.1f) ) },
			{ "autoshelving.manual.button.vertical.padding", pixVal( Float.valueOf(2.9f) ) },
			{ "autoshelving.manual.row.bottom.padding", pixVal( Float.valueOf(4.7f) ) }, 
			{ "autoshelving.auto.toggle.on.hint", "Включено. Чтобы выключить, коснитесь дважды." },
			{ "autoshelving.auto.toggle.off.hint", "Выключено. Чтобы включить, коснитесь дважды." },
			
			// Auto-shelving tutorials
			{ "autoshelving.tutorial.startactions.title", "Автообновление в Goodreads" },
			{ "autoshelving.tutorial.startactions.text", "Новая функция! Автоматические уведомления для друзей о том, что вы начали читать новую книгу. Если вы не хотите сообщать друзьям о новой книге, просто отключите для нее эту функцию." },
			{ "autoshelving.tutorial.startactions.text.separation", pixVal( Float.valueOf(9f) ) },
			{ "autoshelving.tutorial.startactions.vertical.offset.bottom", pixVal( Float.valueOf(4f) ) },
			{ "autoshelving.tutorial.startactions.vertical.offset.top", pixVal( Float.valueOf(8f) ) },
			{ "autoshelving.tutorial.startactions.panel.padding.bottom", pixVal( Float.valueOf(0f) ) },
			{ "autoshelving.tutorial.startactions.commandbar.padding.top", pixVal( Float.valueOf(5f) ) },
			{ "autoshelving.tutorial.startactions.width", pixVal( Float.valueOf(282f) ) },
			{ "autoshelving.tutorial.action.positive", "OK" },
			{ "autoshelving.tutorial.action.negative", "НЕ СЕЙЧАС" },
			{ "autoshelving.tutorial.endactions.text", "Новая функция! Автоматические уведомления для ваших друзей и читателей о том, что вы закончили читать книгу." },
			{ "autoshelving.tutorial.endactions.inset", pixVal( Float.valueOf(4f) ) },

			// Just In Time (JIT)
			{ "jit.subtle.header.font",  FontCache.getInstance().getFont("dialog", Font.BOLD, 7) },
			{ "jit.subtle.content.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
			{ "jit.subtle.margin.inset.vertical", pixVal( Float.valueOf(2.5f) ) },
			{ "jit.subtle.SA.left.padding", pixVal( Float.valueOf(6.8f) ) },
			{ "jit.subtle.SA.right.padding", pixVal( Float.valueOf(8.0f) ) },
			{ "jit.subtle.EA.vertical.strut", pixVal( Float.valueOf(3.5f) ) },
			{ "jit.subtle.EA.left.padding", pixVal( Float.valueOf(6.8f) ) },
			{ "jit.subtle.EA.right.padding", pixVal( Float.valueOf(6f) ) },
			{ "jit.subtle.padding.inset", pixVal( Float.valueOf(3.02f) ) },
			{ "jit.subtle.border", BorderFactory.createMatteBorder(2, 2, 2, 2, KindleColor.lightGray) },
			{ "jit.subtle.header.tip", "Совет. " },
			{ "jit.subtle.header.default", "" },
			{ "jit.subtle.content.default", "Вместе с друзьями читать веселее. Не отключайте эту функцию, если хотите, чтобы друзья и читатели видели, какие книги вы читаете." },
			{ "jit.subtle.content.toggle.disabled", "Вместе с друзьями читать веселее. Включите эту функцию, если хотите, чтобы друзья и читатели видели, какие книги вы читаете." },
			{ "jit.subtle.content.error", "Ранее при попытке добавить эту книгу в ваш профиль Goodreads произошла ошибка. Повторите попытку." },
			{ "jit.subtle.content.offline", "Похоже, вы сейчас не в сети. Оценки, отзывы и статистика чтения обновятся при подключении к сети." },
			
			// Goodreads Content Type strings
			{ "goodreads.shelf.to-read", "Хочу прочесть" },
			{ "goodreads.shelf.currently-reading", "Читаю сейчас" },
			{ "goodreads.shelf.read", "Прочитанное" },
			{ "goodreads.shelf.none", "Нет в профиле" },
			{ "goodreads.shelf.remove", "Удалить из профиля" },

			// Star Rating Widget
			{ "rating.row.height", pixVal( Float.valueOf(16) ) },
			{ "rating.row.padding.vertical", pixVal( Float.valueOf(6) ) },
			{ "rating.row.padding.internal", pixVal( Float.valueOf(4) ) },
			{ "rating.star.size", pixVal( Float.valueOf(15) ) },
			{ "rating.star.gap.size", pixVal( Float.valueOf(3.50f) ) },
			{ "rating.stars.inset", pixVal( Float.valueOf(11) ) },
			{ "rating.clear.size", pixVal( Float.valueOf(10) ) },
			{ "rating.title.none", "Оценить эту книгу" },
			{ "rating.title.amazon", "Ваша оценка на Amazon" },
			{ "rating.title.generic", "Ваша оценка" },
			{ "rating.name.default", "Пользователь Kindle" },
			{ "rating.subtext.numlines", Integer.valueOf(2) },
			{ "rating.subtext.update.both.present", "Обновить на Amazon (от имени {0}) и в Goodreads" },
			{ "rating.subtext.update.both.past", "Обновлено на Amazon (от имени {0}) и в Goodreads" },
			{ "rating.subtext.update.amazon.present", "Обновить на Amazon (от имени {0})" },
			{ "rating.subtext.update.amazon.past", "Обновлено на Amazon (от имени {0})" },
			{ "rating.subtext.post.both.present", "Опубликовать на Amazon (от имени {0}) и в Goodreads" },
			{ "rating.subtext.post.both.past", "Опубликовано на Amazon (от имени {0}) и в Goodreads" },
			{ "rating.subtext.post.amazon.present", "Опубликовать на Amazon (от имени {0})" },
			{ "rating.subtext.post.amazon.past", "Опубликовано на Amazon (от имени {0})" },
			{ "rating.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7) },
			{ "rating.subtext.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) },
			{ "rating.speech", "Оценка: {0,number,0.#} из {1,number,integer} звезд" },
			{ "rating.accessibility.clear", "Убрать оценку" },
				
			// Reader Settings
			{ "readersettings.title", "Настройки" },

			// AA menu
			{ "aa.menu.moved.info", "Не желаете видеть раздел «О книге»? Его можно выключить, перейдя в меню Aa внутри книги." },

			// List view
			{ "shoveler.images.size", new Dimension(pixVal(30.48f), pixVal(46.32f)) },
			{ "shoveler.images.border.thickness", Integer.valueOf(1) },
			{ "shoveler.images.border.thickness.selected", pixVal( Float.valueOf(2.0f) ) },
			{ "shoveler.images.default.inset.horizontal", pixVal( Float.valueOf(3.60f) ) },
			{ "shoveler.images.default.inset.vertical", pixVal( Float.valueOf(14.30f) ) },
			{ "shoveler.images.default.inset.vertical.more", pixVal( Float.valueOf(17.70f) ) },
			{ "shoveler.images.gap.size", pixVal( Float.valueOf(1.5f) ) },
			{ "shoveler.images.border.radius", Integer.valueOf(0) },
			{ "shoveler.seeall.text", "Развернуть" },
			{ "shoveler.seeall.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7) },
			{ "shoveler.seeall.height", pixVal( Float.valueOf(22.1f) ) },

			// Send Feedback Dialog
			{ "sendfeedback.title", "Отправить отзыв" },
			{ "sendfeedback.dialog.padding", pixVal( Float.valueOf(10.2f) ) },
			{ "sendfeedback.dialog.item.padding.portrait", pixVal( Float.valueOf(10.2f) ) },
			{ "sendfeedback.dialog.item.padding.landscape", pixVal( Float.valueOf(5.1f) ) },
			{ "sendfeedback.dialog.title", "Отправка отзыва" },
			{ "sendfeedback.dialog.prompt.text", "Вы находите эту функцию полезной?" },
			{ "sendfeedback.dialog.check.text.yes", "Да" },
			{ "sendfeedback.dialog.check.text.no", "Нет" },
			{ "sendfeedback.dialog.button.cancel.text", "Отмена" },
			{ "sendfeedback.dialog.button.submit.text", "Отправить" },
			{ "sendfeedback.dialog.check.gap", pixVal( Float.valueOf(13.6f) ) }, 
			{ "sendfeedback.dialog.text.height.portrait", pixVal( Float.valueOf(43.5f) ) },
			{ "sendfeedback.dialog.text.height.landscape", pixVal( Float.valueOf(29f) ) },
			{ "sendfeedback.dialog.text.inset", new Insets(pixVal( Float.valueOf(4f) ), pixVal( Float.valueOf(2f) ), pixVal( Float.valueOf(4f) ), pixVal( Float.valueOf(2f) )) },
			{ "sendfeedback.dialog.text.default", "Обратите внимание, что мы не можем напрямую отвечать на отзывы, отправленные через эту форму" },
			{ "sendfeedback.dialog.width.portrait", pixVal( Float.valueOf(232.6f) ) },
			{ "sendfeedback.dialog.width.landscape", pixVal( Float.valueOf(328.6f) ) },

			// Time/Pages-to-read
			{ "timetoread.pages", "{0,plural,=0 {Нет страниц} one {{0,number,integer} страница} few {{0,number,integer} страницы} many {{0,number,integer} страниц} other {{0,number,integer} страниц}}" },
			{ "timetoread.speech", "{0} для чтения {1}" },
			{ "xrayteaser.images.padding", pixVal( Float.valueOf(8.1f) ) },
			{ "xrayteaser.images.border", BorderFactory.createEmptyBorder(1, 1, 1, 1) },
			// Accessibility strings.
			{ "accessibility.button.selected", "Выбрано" },
			{ "accessibility.button.not_selected", "Не выбрано" },

			{ "detaildialog.description.padding.right", pixVal( Float.valueOf( 8.87f ) ) },
			{ "detaildialog.opening.label", "Открывается..."},
			{ "detaildialog.button.readNow.label", "Читать сейчас" },
			{ "detaildialog.button.readNowForFree.label", "Читать бесплатно" },
			{ "detaildialog.button.readNowForFree.ku.label", "с помощью Kindle Unlimited" },
			{ "detaildialog.button.readNowForFree.prime.label", "с помощью Prime Reading" },
			{ "detailDialog.downloading.queued", "В очереди" },
			{ "detailDialog.downloading.percent.messageformat", "{0} - загрузка" },
			{ "detailDialog.download.paused.label", "Приостановлено" },
			{ "detailDialog.downloading.complete", "Загрузка завершена"},

			{ "detailDialog.readNow.supplementry.message", "Вы владеете этой книгой." },
			{ "detailDialog.wifi.disconnected.message", "Необходимо подключение к Интернету" },
			{ "detailDialog.borrow.warning", "Произошла ошибка. Повторите попытку." },

			{ "detailDialog.additionalInfo.font", FontCache.getInstance().getFont("AmazonEmber-Regular", Font.PLAIN, 8) },
			{ "detailDialog.warning.font", FontCache.getInstance().getFont("AmazonEmber-Regular", Font.PLAIN, 7) }
		};
		
		// Icon table for the smallest screen set. All three screen tables share the same seventeen
		// keys in the same order. They differ only in the directory segment of each path: small
		// here, normal and large in the next two. Add any new key to all three with a matching
		// file in each directory, or one screen set lacks the entry. The values are classpath path
		// strings, not loaded images. Whatever reads them has to load the file itself. A misspelt
		// path is therefore not caught while this constructor runs.
		CONTENTS_600x800_167 = 
		new Object[][] 
		{
			{ "endactions.clear.rating.icon", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/clear_x.gif" },
			{ "endactions.clear.rating.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/clear_x_black.gif" },
			{ "sharebutton.icon.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/cab_share.png" },
			{ "sharebutton.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/cab_share_active.png" },
			{ "sharebutton.icon.disabled", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/cab_share_disabled.png" },
			{ "authorbio.author.image.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/sa_author_default.png" },
			{ "configuration.author.image.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/sa_author_default_lg.png" },
			{ "bookgrid.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/ea_bookgrid_default_cover.png" },
			{ "buybook.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/ea_buybook_default_cover.png" },
			{ "goodreads.logo.image", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/sa_goodreads_logo.png" },
			{ "shoveler.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/sa_book_default.png" },
			{ "shoveler.seeall.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/sa_list_view_book_default.png" },
			{ "followauthor.icon.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/ic-amazon-smile.png" },
			{ "followauthor.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/ic-following-check.png" },
			{ "autoshelving.down_caret", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/down_caret.png" },
			{ "autoshelving.down_caret_xor", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/down_caret_xor.png" },
			
			{ "warning.icon", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/error_icon.png" }	
		};

		// Same keys as the small table, with every path pointing into the normal directory. Keep
		// the key list identical to the other two screen tables.
		CONTENTS_758x1024_212 = 
		new Object[][] 
		{
			{ "endactions.clear.rating.icon", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/clear_x.gif" },
			{ "endactions.clear.rating.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/clear_x_black.gif" },
			{ "sharebutton.icon.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/cab_share.png" },
			{ "sharebutton.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/cab_share_active.png" },
			{ "sharebutton.icon.disabled", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/cab_share_disabled.png" },
			{ "authorbio.author.image.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/sa_author_default.png" },
			{ "configuration.author.image.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/sa_author_default_lg.png" },
			{ "bookgrid.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/ea_bookgrid_default_cover.png" },
			{ "buybook.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/ea_buybook_default_cover.png" },
			{ "goodreads.logo.image", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/sa_goodreads_logo.png" },
			{ "shoveler.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/sa_book_default.png" },
			{ "shoveler.seeall.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/sa_list_view_book_default.png" },
			{ "followauthor.icon.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/ic-amazon-smile.png" },
			{ "followauthor.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/ic-following-check.png" },
			{ "autoshelving.down_caret", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/down_caret.png" },
			{ "autoshelving.down_caret_xor", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/down_caret_xor.png" },
			
			{ "warning.icon", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/error_icon.png" }	
		};

		// Same keys as the small table, with every path pointing into the large directory. Keep
		// the key list identical to the other two screen tables.
		CONTENTS_1072x1448_300 = 
		new Object[][] 
		{
			{ "endactions.clear.rating.icon", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/clear_x.gif" },
			{ "endactions.clear.rating.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/clear_x_black.gif" },
			{ "sharebutton.icon.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/cab_share.png" },
			{ "sharebutton.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/cab_share_active.png" },
			{ "sharebutton.icon.disabled", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/cab_share_disabled.png" },
			{ "authorbio.author.image.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/sa_author_default.png" },
			{ "configuration.author.image.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/sa_author_default_lg.png" },
			{ "bookgrid.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/ea_bookgrid_default_cover.png" },
			{ "buybook.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/ea_buybook_default_cover.png" },
			{ "goodreads.logo.image", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/sa_goodreads_logo.png" },
			{ "shoveler.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/sa_book_default.png" },
			{ "shoveler.seeall.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/sa_list_view_book_default.png" },
			{ "followauthor.icon.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/ic-amazon-smile.png" },
			{ "followauthor.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/ic-following-check.png" },
			{ "autoshelving.down_caret", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/down_caret.png" },
			{ "autoshelving.down_caret_xor", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/down_caret_xor.png" },
			
			{ "warning.icon", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/error_icon.png" }	
		};

	}

}
