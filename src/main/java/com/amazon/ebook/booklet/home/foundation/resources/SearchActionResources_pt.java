/*
 * Holds three prebuilt MessageFormat objects for the page and letter jump prompts. Formatting the
 * page entry with the argument 12 turns {0,number,integer} into "12". The two letter entries
 * insert {0} as given.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class SearchActionResources_pt extends ListResourceBundle
{
	static final Object[][] CONTENTS =
	{
		{ "go.to.page.action.message.format",
                new MessageFormat( "select \uf806 vá para a página {0,number,integer}" ) },
		{ "go.to.letter.action.titles.message.format",
                new MessageFormat( "select \uf806 vá para {0} titles" ) },
		{ "go.to.letter.action.authors.message.format",
                new MessageFormat( "select \uf806 vá para {0} authors" ) }
	};

    public Object[][] getContents()
    {
		return CONTENTS;
    }
}
