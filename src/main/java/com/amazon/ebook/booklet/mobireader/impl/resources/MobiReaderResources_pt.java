package com.amazon.ebook.booklet.mobireader.impl.resources;

import java.util.ListResourceBundle;

/**
 *  These are the default pt brazilian portuguese resources for the MOBI reader.
 */
public class MobiReaderResources_pt extends ListResourceBundle
{
	/**
	 * Entries are translated strings, except minimum.definition.length, which is an Integer and
	 * must remain one for callers that cast it.
	 */
	static final Object[][] contents =
	{
		{ "unavailable.document.title.replacement",
			"O servidor inseriu string vazia como título atualizado"},
		//Used for menu for links and images.
		{ "gui.menu.image.default.choice.pattern", "1#Aplicar zoom na imagem|2#Aplicar zoom na imagem {0,number,integer}"},
		{ "gui.menu.link.default.choice.pattern", "1#Seguir link|2#Seguir link {0,number,integer}"},
		//fail to retrieve the word for the default dictionary.
		{ "fail.retrieve.words.msg", "Não é possível recuperar a definição do dicionário {0} padrão. Vá até configurações e escolha um dicionário diferente." },
		{ "minimum.definition.length", new Integer( 40 ) },
		{ "dictionary.open.failed", "Não é possível abrir o dicionário padrão. Vá até configurações e escolha um dicionário diferente." },	
	};
	
	protected Object[][] getContents()
	{
		return contents;
	}

}
