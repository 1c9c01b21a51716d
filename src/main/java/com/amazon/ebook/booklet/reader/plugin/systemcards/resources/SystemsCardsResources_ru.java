/*
 * Supplies Russian text and display objects for the reader's dictionary card, selection commands
 * and a second content card with excerpt and link bar settings. The constructor fills the
 * inherited default table in one pass, creating fonts, borders, insets, icons, MessageFormat
 * objects and grid constraints as it goes. Values are a mix of plain strings, Boolean flags,
 * Integer and Float sizes, and ready-built Swing and AWT objects. The three resolution tables stay
 * empty.
 */
package com.amazon.ebook.booklet.reader.plugin.systemcards.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

/**
 * Takes its fields and helpers (pixVal, createImageIcon, the CONTENTS tables) from
 * KindleResourceBundle, so the bundle's contents exist only after the constructor below has run.
 */
public class SystemsCardsResources_ru extends KindleResourceBundle
{

	/**
	 * All work happens here: each new instance requests fonts from the shared FontCache, loads
	 * icons from classpath paths and builds new Border and Insets objects. Building the table more
	 * often means repeating that work.
	 */
	public SystemsCardsResources_ru()
	{	
		// Two messages are stored as MessageFormat objects, not strings. Their double quotes are
		// literal, so formatting with "Хинди" gives Нет словарей для языка "Хинди". The word
		// markup pair puts a word inside an H6 heading and ends it with a non-breaking space; the
		// all-markup pair is a body element. The card name uses U+2011, a non-breaking hyphen, so
		// the name is not split at the hyphen, and the open text ends with a right-pointing
		// triangle. The change constraints anchor EAST with no fill. Padding and height values are
		// Floats, while most other sizes come from pixVal.
		CONTENTS_DEFAULT = new Object
			[][]
        {
            { "dictionarycard.name", "Словарь" },
            { "dictionarycard.open", "Открыть словарь" },
            { "dictionarycard.nodef", "Определение не найдено" },


            { "dictionarycard.label.nodictionary", "На устройстве нет словарей" },

            { "dictionarycard.label.dictnotfound", "Словарь не найден" },

            { "dictionarycard.def.nodictionary", "На этом устройстве нет словарей. Чтобы найти словарь для загрузки, коснитесь вкладки «Все» в верхнем левом углу экрана библиотеки." },

            { "dictionarycard.def.dictnotfound", "Выбранный словарь не найден." },
            { "dictionarycard.def.nodictsupported", new MessageFormat("Нет словарей для языка \"{0}\".") },


            { "dictionarycard.def.nodictyet", new MessageFormat("Словари пока не доступны для языка \"{0}\".") },

            { "dictionarycard.def.nodictforlang", "На устройстве нет словарей для языка этой книги. Чтобы найти словарь для загрузки, коснитесь вкладки «Все» в верхнем левом углу экрана библиотеки." },

            { "dictionarycard.def.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
            { "dictionarycard.def.definition.border", 
            		BorderFactory.createEmptyBorder(pixVal(10.1887f), pixVal(7.4717f), pixVal(0f), pixVal(2.3774f)) 
            },
            { "dictionarycard.def.homonym.definition.border",
            		BorderFactory.createEmptyBorder(pixVal(3.3962f), pixVal(7.4717f), pixVal(0f), pixVal(2.3774f)) },
            { "dictionarycard.button.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10) },

            { "dictionary.definition.word.seperator.accessibility", "" },
            { "dictionarycard.word.markupBegin", "<H6>" },
            { "dictionarycard.word.markupEnd", "&nbsp;</H6>" },

            { "dictionarycard.def.markupBegin", "" },
            { "dictionarycard.def.markupEnd", "" },
            { "dictionarycard.word.allMarkupBegin", "<body>" },
            { "dictionarycard.word.allMarkupEnd", "</body>" },

            { "language.hi", "Хинди" },
            { "language.ta", "Тамильский" },
            { "language.ml", "Малаялам" },
            { "language.gu", "Гуджарати" },
            { "language.mr", "Маратхи" },
            { "language.zh-hant", "Китайский, традиционное письмо" }, // Chinese, traditional writing.

            { "select.command.button.same_width", Boolean.TRUE },

            { "select.more.label", "Еще" },
            { "select.more.dialog.title", "Еще" },

            { "select.note.label", "Заметка" }, // Note (as in annotation)

            { "select.note.delete", "Удалить заметку" },

            { "select.highlight.label", "Отрывок" },
            { "select.highlight.remove", "Удалить" },
            { "select.highlight.undo", "Отменить" },

            { "select.highlight.share", "Поделиться" },

            { "select.highlight.share.icon", createImageIcon("/com/amazon/ebook/reader/assets/cab_share.png") },
            { "select.highlight.share.selected.icon", createImageIcon("/com/amazon/ebook/reader/assets/cab_share_active.png") },
            { "select.highlight.share.disabled.icon", createImageIcon("/com/amazon/ebook/reader/assets/cab_share_disabled.png") },

            { "select.highlight.share.showIcon", Boolean.TRUE }, 
            
            { "dictionarycard.change.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7) },
            { "dictionarycard.change.border", BorderFactory.createEmptyBorder(pixVal(3.3962f), pixVal(6.7925f), pixVal(3.3962f), pixVal(6.7925f)) },
            { "dictionarycard.change.insets.xor", new Insets(pixVal(3.3962f), pixVal(6.7925f), pixVal(3.3962f), pixVal(6.7925f)) },
            { "dictionarycard.change.title", "Выбрать другой словарь" },
            { "dictionarycard.change.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10) },
            { "dictionarycard.change.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
                    new Insets(0, 0, 0, 0),
                    0, 0)
            },
            
            { "xraycard.name", "X\u2011Ray" },
            { "xraycard.priority", new Integer(25) },
            { "xraycard.nodef", "Данных X\u2011Ray не найдено" },
            { "xraycard.fulllaunch.open", "Открыть X\u2011Ray" },
            { "xraycard.linkbar.wikipedia.open.displaytext", "Полная статья в Википедии" },
            { "xraycard.linkbar.cc.license.text", "Соответствует условиям лицензии Creative Commons" },
            { "xraycard.linkbar.cc.license.url", "http://creativecommons.org/licenses/by-sa/3.0/deed.ru" },
            { "xraycard.linkbar.shelfari.open.displaytext", "Еще на Shelfari" },
            { "xraycard.fullxray.open.id", "http://kindle.amazon.com/ns/widgets/XRAY" },
            { "xraycard.fullxray.open.event", "onexternal" },
            { "xraycard.open.text", "Открыть X\u2011Ray \u25b6" },
            { "xraycard.open.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10) },
            { "xraycard.link.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) },
            { "xraycard.link.underline.border", BorderFactory.createMatteBorder(0, 0, pixVal(0.34f), 0, KindleColor.BLACK) },
            { "xraycard.open.button.padding.left", new Float(0.01953125) },
            { "xraycard.open.button.padding.right", new Float(0.01953125) },
            { "xraycard.open.button.padding.whitespace.bottom", new Float(0.0126953125) },
            { "xraycard.open.button.height", new Float(0.048828125) },
            { "xraycard.excerpt.lquote", "\"" },
            { "xraycard.excerpt.rquote", "\"" },
    		{ "xraycard.excerpt.fontfamily", "Serif" },
    		{ "xraycard.link.bar.height", new Integer(pixVal(8.49f)) },
    		{ "xraycard.link.margin", new Integer(pixVal(10.19f)) },
    		{ "xraycard.dna.bar.height", new Integer(pixVal(23.77f)) },
    		{ "xraycard.dna.link.gap", new Integer(pixVal(12.23f)) },

    		{ "dictionarycard.def.definition.border", 
            		new EmptyBorder(pixVal(10.19f), pixVal(7.47f), pixVal(10.19f), pixVal(2.38f))
    		},
    		{ "dictionarycard.def.homonym.definition.border", new EmptyBorder(pixVal(3.4f), pixVal(7.47f), pixVal(10.19f), pixVal(2.38f)) }
        };
		
		// Empty, so this class adds no entries for this resolution.
		CONTENTS_600x800_167 = new Object[][] {
		};
		
		// Also empty, like the table above.
		CONTENTS_758x1024_212 = new Object[][] {
				};
		
		// Empty as well, leaving the default table as the only source of entries in this class.
		CONTENTS_1072x1448_300 = new Object[][] {
				};
	}
}
