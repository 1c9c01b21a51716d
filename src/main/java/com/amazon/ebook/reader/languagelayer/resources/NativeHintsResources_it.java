/*
 * Fills an Italian resource bundle for a dialog announcing Chinese suggestions in Word Wise:
 * title, size, border, labels, messages and a sample gloss element, all in CONTENTS_DEFAULT, with
 * the other tables left empty.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.reader.languagelayer.gloss.ui.GlossWidgetElement;
import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Dimension;

import javax.swing.BorderFactory;

public class NativeHintsResources_it extends KindleResourceBundle
{

	public NativeHintsResources_it()
	{
		// Unlike FTUXResources_it, the header and explanation here are fixed strings with no
		// select branch, and the bounds height is 176.4. The border uses the same 4.8 and 9.72
		// insets.
		CONTENTS_DEFAULT = (new Object[][] {
			{
				"dialog.title", "Word Wise ora supporta i suggerimenti in cinese"
			}, {
				"dialog.bounds", new Dimension(pixVal(223.94F), pixVal(176.4F))
			}, {
				"dialog.border", BorderFactory.createEmptyBorder(pixVal(4.8F), pixVal(9.72F), pixVal(4.8F), pixVal(9.72F))
			}, {
				"dialog.close.text", "Chiudi"
			}, {
				"button.label", "Abilita"
			}, {
				"widget.element.dnt", new GlossWidgetElement("to make clear", "elucidate", false)
			}, {
				"header.pattern", "Ottieni aiuto con i termini pi\u00F9 complessi"
			}, {
				"explanation.text", "Word Wise aiuta i lettori che imparano l\u02BCinglese fornendo suggerimenti per i termini pi\u00F9 complessi nel libro."
			}, {
				"how_to_use.text", "Tocca una parola per visualizzare una definizione, le parole pi\u00F9 simili e altro."
			}, {
				"enable.text.pattern", ""
			}
		});
		CONTENTS_1072x1448_300 = (new Object[][] {
			
		});
		CONTENTS_758x1024_212 = (new Object[][] {
			
		});
		CONTENTS_600x800_167 = (new Object[][] {
			
		});
	}
}
