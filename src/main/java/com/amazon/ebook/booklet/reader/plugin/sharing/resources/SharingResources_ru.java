/*
 * Supplies Russian text and layout values for the sharing feature's message input dialog, share
 * menu, progress spinner and error dialogs, stored as key/value pairs. The constructor fills the
 * key/value tables inherited from KindleResourceBundle. It puts every entry into one default table
 * and leaves three other named tables empty. The values have mixed types: strings, a
 * MessageFormat, a font, borders, rectangles, a point, Integers and a Boolean. Callers must
 * therefore cast each looked-up object to the type its key holds.
 */
package com.amazon.ebook.booklet.reader.plugin.sharing.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * Declares no fields or methods of its own; all state goes into the inherited CONTENTS_ tables.
 */
public class SharingResources_ru extends KindleResourceBundle {
	/**
	 * Every table is assigned in this constructor, so all entries exist as soon as an instance is
	 * built.
	 */
	public SharingResources_ru() {
		// Each row is a two-element array of key then value. The counter pattern selects on
		// argument 0, and "left" picks a plural branch on argument 1: 0 gives "Не осталось
		// символов", 1 gives "остался 1 символ", 3 gives "осталось 3 символа" and 5 gives
		// "осталось 5 символов". With "over", 3 gives " на 3 символа больше", and any other
		// selector gives empty text. The input panel Rectangles carry the gap in x and the title
		// height in y rather than a position. The error dialog Point reuses those same two values.
		// Many sizes are pixVal results of fractional figures, and the spinner timeout is 60 *
		// 1000, that is 60000. The success message is an empty string. The publisher-limit message
		// expects the publisher name as argument 0.
		CONTENTS_DEFAULT = new Object[][] {

				// ------ Input field/dialog

				{ "annotation.share.request.title",
						"Введите сообщение" },
				{ "annotation.share.request.description",
						"Сообщение будет содержать ссылку на отрывок." },
				{ "book.event.share.request.title",
						"Введите сообщение" },
				{ "book.event.share.request.description",
						"Сообщение будет содержать ссылку на книгу." },

				{ "input.dialog.subtitle.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },

				{ "input.dialog.share.text", "Поделиться" },
				{ "input.dialog.cancel.text", "Отмена" },
				// Counter
				{ "input.dialog.counter.format", new MessageFormat(
						"{0,select, left "
								+ "{{1,plural,"
								+ " =0 {Не осталось символов}"
								+ " one {остался {1} символ}"
								+ " few {осталось {1} символа}"
								+ " many {осталось {1} символов}"
								+ " other {осталось {1} символов}}}"
								+ " over "
								+ "{{1,plural,"
								+ " one { на {1} символ больше}"
								+ " few { на {1} символа больше}"
								+ " many {на {1} символов больше}"
								+ " other {на {1} символов больше}}}"
								+ " other {}"
								+ "}") },
				{ "input.dialog.message.max.rows", new Integer(5) },
				{ "input.dialog.message.border", new LineBorder(KindleColor.BLACK, pixVal(.68f), false)},
				
				// ------ Menu
				{ "share.menu.title", "Поделиться" },				
				// ------ Progressbar

				{ "spinner.timeout", new Integer(60 * 1000) },
				
				// ------ Error dialog

				// width of variable size buttons if same_size is set
				{ "error.dialog.command.button.same_width", Boolean.TRUE },

				// buttons
				{ "error.dialog.manage.accounts.button", "Управление" },
				{ "error.dialog.register.button", "Зарегистрировать"},
				{ "error.dialog.close.button", "Закрыть" },
				{ "error.dialog.cancel.button", "Отмена" },

				{"error.dialog.success.title", "Сообщение опубликовано"},
				{"error.dialog.success.message", ""},
				{ "error.dialog.no.external.accounts.title",
						"Социальные сети не зарегистрированы" },
				{ "error.dialog.no.external.accounts.message",
						"Kindle не связан ни с одной социальной сетью. При выборе пункта "
								+ "«Зарегистрировать» откроется страница «Управление социальными сетями». "
								+ "Введите данные своей учетной записи. Чтобы вернуться к этому элементу "
								+ "после завершения регистрации, коснитесь «Продолжить чтение»." },
				{ "error.dialog.authentication.error.title",
						"Недействительные социальные сети" },
				{ "error.dialog.authentication.error.message",
						"Одна или несколько социальных сетей, связанных с Kindle, настроены неверно. "
								+ "При выборе пункта «Управление» откроется страница «Управление социальными "
								+ "сетями». Введите данные своей учетной записи. Чтобы вернуться к этому "
								+ "элементу, закончив настройку, коснитесь «Продолжить чтение»." },
				{ "error.dialog.server.unavailable.title",
						"Публикация недоступна" },
				{ "error.dialog.server.unavailable.message",
						"Служба публикации недоступна в настоящий момент. Повторите попытку позже." },
				{ "error.dialog.sharing.not.supported.title",
						"Публикация не поддерживается" },
				{ "error.dialog.sharing.not.supported.message",
						"Это содержимое не поддерживает функцию публикации." },
				{ "error.dialog.unknown.error.title", "Ошибка связи" },
				{ "error.dialog.unknown.error.message",
						"Во время публикации произошла ошибка связи. Повторите попытку позже." },
				{ "error.dialog.failure.title", "Публикация не выполнена" },
				{ "error.dialog.failure.message",
						"Во время публикации произошла неустранимая ошибка. Публикация отменена." },
				{ "error.dialog.sharing.limit.reached.title",
						"Ошибка при вырезке" },
				{ "error.dialog.sharing.limit.reached.message",
						"Не удается поделиться. Достигнут предел вырезок для этого элемента." },
				{ "error.dialog.sharing.limit.by.publisher.reached.no.publisher.name.message",
						"Не удается поделиться. Достигнут предел вырезок, установленный изда" +
						"телем для этой книги." },
				{ "error.dialog.sharing.limit.by.publisher.reached.message",
						"Не удается поделиться. Достигнут предел вырезок, установленный изда" +
						"телем для этой книги, {0}." },

				// Panels
				
				// input dialog
				{"input.dialog.panel.gap", new Integer(pixVal(4.42f))},			
				{"input.dialog.panel.portrait.size", new Rectangle(
														pixVal(4.42f) ,		// gap double as an x value
														pixVal(25.47f) ,	// title height
														pixVal(237.74f) ,	// panel width
														pixVal(152.83f) )	// panel height
				},
				{"input.dialog.panel.landscape.size", new Rectangle(
														pixVal(4.42f) ,		// gap double as an x value
														pixVal(25.47f) ,	// title height
														pixVal(312.45f) ,	// panel width
														pixVal(129.06f) )	// panel height
				},
				{"input.dialog.border", new EmptyBorder(
														pixVal(8.49f) ,
														pixVal(8.49f) ,
														0 , // no bottom space
														pixVal(8.49f) )	
				},
				
				
				// error dialog
				{"error.dialog.panel.position", new Point(pixVal(4.42f), pixVal(25.47f))},
				{"error.dialog.panel.width",new Integer(pixVal(237.74f))},
				{"error.dialog.panel.maxheight", new Integer(pixVal(135.85f))},
				{"error.dialog.border", new EmptyBorder(pixVal(8.49f), pixVal(8.49f), pixVal(4.42f), pixVal(8.49f))},
		};

		// Empty, so this table adds no entries beyond the default table.
		CONTENTS_600x800_167 = new Object[][] {
		};

		// Also empty, contributing no keys of its own.
		CONTENTS_758x1024_212 = new Object[][] {
		};

		// Also empty; every key in this bundle comes from the default table.
		CONTENTS_1072x1448_300 = new Object[][] {
		};

	}
}
