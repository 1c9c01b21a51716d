package com.amazon.ebook.booklet.periodicals.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.DateUtils;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.text.MessageFormat;

public class PeriodicalsUIResources_ru extends KindleResourceBundle
{

	public PeriodicalsUIResources_ru() {

		super();

		// Keys must match those the periodicals UI looks up; a renamed key silently loses its
		// Russian text.
		CONTENTS_DEFAULT = new Object[][] {
			   { "menu.label.text",									"Меню"},

			   /* Save current issue of the periodical */
				{ "menu.common.action.keep_issue.text",								"Сохранить этот выпуск"},

				/* Do not save current issue */
				{ "menu.common.action.dont_keep_issue.text",						"Не сохранять этот выпуск"},

				/* Extract an article from the periodical */
					{ "menu.common.action.clip_article.text",					"Вырезать эту статью"},

				/* Sync last read page of this periodical */
					{ "menu.common.action.sync_page.text",							"Синхронизация последней стр."},

				/* Look at earlier issues of this periodical */
					{ "menu.common.action.view_back_issues.text",						"Посмотреть предыдущие выпуски"},

				{ "message.titlebar.date", DateUtils.a(new MessageFormat("{0, date, medium}")) },
				{ "menu.common.action.clip_article.font",   FontCache.getInstance().getFont("dialog" , Font.PLAIN, 8) },

				{ "menu.common.action.periodicals_home", "Рекомендуемые статьи"},

				{ "chrome.action.back",	"Вернуться к статье"},
		};
		// Empty per-resolution tables mean every screen size falls back to the default entries
		// above.
		CONTENTS_600x800_167 = new Object[][] {};
		CONTENTS_758x1024_212 = new Object[][] {};
		CONTENTS_1072x1448_300 = new Object[][] {};
	}
}
