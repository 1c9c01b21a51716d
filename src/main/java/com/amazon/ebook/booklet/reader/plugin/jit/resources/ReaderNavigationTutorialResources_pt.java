/*
 * Holds Portuguese text for a short two-page reader tutorial, stored as key/value rows of the
 * inherited CONTENTS_DEFAULT table filled in the constructor.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

public class ReaderNavigationTutorialResources_pt extends KindleResourceBundle2 {
	public ReaderNavigationTutorialResources_pt() {
		// The freetime key is an alternate first-page text that names a different return
		// destination, and accented letters are written as Unicode escapes so the source stays
		// plain ASCII.
		CONTENTS_DEFAULT = new Object[][]
	    {
	            { "jitt.tutorial.firstpage.text",
	            	"Toque no \u00edcone para sair do seu livro e voltar para a Tela inicial ou para a Biblioteca visitada recentemente." },
	            { "jitt.tutorial.firstpage.text.freetime",
	            	"Toque no \u00edcone para sair do seu livro e voltar para a Tela inicial ou para Recente do Kindle." },
	            { "jitt.tutorial.secondpage.text",
	            	"Use os \u00edcones para acessar as configura\u00e7\u00f5es de exibi\u00e7\u00e3o da p\u00e1gina, as op\u00e7\u00f5es de tamanho da fonte, o \u00edndice e os marcadores." },
	    };
	}
}
