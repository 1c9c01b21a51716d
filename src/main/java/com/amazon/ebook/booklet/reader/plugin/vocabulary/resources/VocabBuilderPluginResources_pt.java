/*
 * Supplies Portuguese text for the vocabulary builder plugin's menu item and dialog by filling
 * resource tables inherited from KindleResourceBundle.
 */
package com.amazon.ebook.booklet.reader.plugin.vocabulary.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class VocabBuilderPluginResources_pt extends KindleResourceBundle
{
    public VocabBuilderPluginResources_pt()
    {
	// Each row pairs a lookup key with its text, and accented letters are written as Unicode
	// escapes.
	CONTENTS_DEFAULT = new Object[][]{        
		{"vocabulary.menu.item.title", "Construtor de vocabul\u00e1rio"},
                {"vocabulary.dialog.button.label", "ABRIR CONST. DE VOCABUL\u00c1RIO"},
                {"vocabulary.dialog.text", "As palavras que voc\u00ea pesquisa no dicion\u00e1rio durante a leitura s\u00e3o adicionadas automaticamente ao Construtor de vocabul\u00e1rio. Para visualizar uma lista de palavras, toque no item do menu Construtor de vocabul\u00e1rio na tela inicial ou durante a leitura."},
                {"vocabulary.dialog.title", "Construtor de vocabul\u00e1rio"},
	   };

        // The three size-specific tables are left empty, so this class gives no per-screen values
        // for any key.
        CONTENTS_600x800_167 = new Object[][] {};
        CONTENTS_758x1024_212 = new Object[][] {};
        CONTENTS_1072x1448_300 = new Object[][] {};
    }

}
