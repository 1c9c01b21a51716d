/*
 * Provides the title and message strings for three feedback confirmations, nohelpful, hardwords
 * and alreadyknown, as entries in the default table of a KindleResourceBundle. Each confirmation
 * is a title and text pair, and the three other tables are left empty.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Keeps no fields; it only fills the inherited tables.
 */
public class FeedbackResources_ru extends KindleResourceBundle {

	/**
	 * Holds only String values, so no pixVal, font or border objects are built here.
	 */
	public FeedbackResources_ru() {

		// nohelpful.text and hardwords.text hold identical strings, and hardwords.title equals
		// alreadyknown.title. They are separate entries, so editing one of a pair leaves the other
		// unchanged.
		CONTENTS_DEFAULT = new Object[][] {

				{ "nohelpful.title", "\u041d\u0435\u0442 \u043f\u043e\u0434\u0445\u043e\u0434\u044f\u0449\u0438\u0445 \u0437\u043d\u0430\u0447\u0435\u043d\u0438\u0439" },
				{ "nohelpful.text",
						"\u0421\u043f\u0430\u0441\u0438\u0431\u043e! \u041c\u044b \u043f\u043e\u043f\u0440\u043e\u0431\u0443\u0435\u043c \u043f\u043e\u0434\u043e\u0431\u0440\u0430\u0442\u044c \u0441\u0430\u043c\u0443\u044e \u043f\u043e\u0434\u0445\u043e\u0434\u044f\u0449\u0443\u044e \u043f\u043e\u0434\u0441\u043a\u0430\u0437\u043a\u0443 \u0434\u043b\u044f \u044d\u0442\u043e\u0433\u043e \u0441\u043b\u043e\u0432\u0430." },

				{ "hardwords.title", "\u041e\u0442\u0437\u044b\u0432 \u043e\u0442\u043f\u0440\u0430\u0432\u043b\u0435\u043d" },
				{ "hardwords.text",
						"\u0421\u043f\u0430\u0441\u0438\u0431\u043e! \u041c\u044b \u043f\u043e\u043f\u0440\u043e\u0431\u0443\u0435\u043c \u043f\u043e\u0434\u043e\u0431\u0440\u0430\u0442\u044c \u0441\u0430\u043c\u0443\u044e \u043f\u043e\u0434\u0445\u043e\u0434\u044f\u0449\u0443\u044e \u043f\u043e\u0434\u0441\u043a\u0430\u0437\u043a\u0443 \u0434\u043b\u044f \u044d\u0442\u043e\u0433\u043e \u0441\u043b\u043e\u0432\u0430." },

				{ "alreadyknown.title", "\u041e\u0442\u0437\u044b\u0432 \u043e\u0442\u043f\u0440\u0430\u0432\u043b\u0435\u043d" },
				{ "alreadyknown.text", "\u0421\u043f\u0430\u0441\u0438\u0431\u043e! \u041f\u043e\u0434\u0441\u043a\u0430\u0437\u043a\u0430 \u0431\u043e\u043b\u044c\u0448\u0435 \u043d\u0435 \u0431\u0443\u0434\u0435\u0442 \u043e\u0442\u043e\u0431\u0440\u0430\u0436\u0430\u0442\u044c\u0441\u044f \u043d\u0430\u0434 \u044d\u0442\u0438\u043c \u0441\u043b\u043e\u0432\u043e\u043c." }

		};

		// Empty, so this table adds no entries.
		CONTENTS_600x800_167 = new Object[][] {};

		// Empty as well.
		CONTENTS_758x1024_212 = new Object[][] {};

		// Empty, leaving CONTENTS_DEFAULT as the only source of values in this class.
		CONTENTS_1072x1448_300 = new Object[][] {};
	}

}
