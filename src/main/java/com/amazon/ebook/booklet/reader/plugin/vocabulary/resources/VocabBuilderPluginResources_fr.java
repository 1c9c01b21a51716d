/*
 * Provides the French labels and explanatory text for the vocabulary plugin's menu item and its
 * introductory dialog, all as plain strings in the default table, while the three
 * resolution-specific tables are empty arrays.
 */
package com.amazon.ebook.booklet.reader.plugin.vocabulary.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class VocabBuilderPluginResources_fr extends KindleResourceBundle
{
	public VocabBuilderPluginResources_fr()
	{
		CONTENTS_DEFAULT = new Object[][]
		{		
			{ "vocabulary.menu.item.title", "Vocabulaire interactif"},
			{ "vocabulary.dialog.button.label", "OUVRIR VOCABULAIRE INTERACTIF"},
			{ "vocabulary.dialog.text", "Les mots que vous recherchez dans le dictionnaire tout en lisant sont automatiquement ajoutés au Vocabulaire interactif. Pour en afficher la liste, touchez lʼélément de menu Vocabulaire interactif à partir de lʼécran dʼaccueil ou pendant la lecture."},
			{ "vocabulary.dialog.title", "Vocabulaire interactif"}
		};
		// No entry differs by screen size.
		CONTENTS_600x800_167 = new Object[][]{};
		CONTENTS_758x1024_212 = new Object[][]{};
		CONTENTS_1072x1448_300 = new Object[][]{};
	}
}
