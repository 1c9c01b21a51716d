/*
 * Supplies the vocabulary dialogs with a default table of key/value pairs: dialog insets, action
 * and title strings, the about-dialog messages, row and line counts for usage lists, and empty
 * borders. All rows sit in CONTENTS_DEFAULT, built once in the constructor, and the three
 * resolution-named tables are left empty. The pixVal results go straight into the int parameters
 * of Insets and BorderFactory with no cast, so the KindleResourceBundle2 version must return an
 * integer type.
 */
package com.amazon.ebook.vocabbuilder.booklet.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * Inherits the CONTENTS_* fields and pixVal from KindleResourceBundle2.
 */
public class VocabularyDialogResources_sq extends KindleResourceBundle2 {
	
	/**
	 * Every value, including the Insets and Border objects, is created here when the bundle is
	 * constructed.
	 */
	public VocabularyDialogResources_sq()
	{
		// Insets take top, left, bottom, right. dialog.insets passes 81.51f for the top and 50.94f
		// for the bottom through pixVal, with 13.58f on both sides, and usage.dialog.border pads
		// only the top and left. usage.dialog.rows and usage.dialog.maxlines are both 3. Each
		// .forChild row pairs with the row that has the same key without that suffix.
		this.CONTENTS_DEFAULT = new Object[][] {

			{"dialog.insets", new Insets(pixVal(81.51f), pixVal(13.58f), pixVal(50.94f), pixVal(13.58f))},
			{"delete.action.name", "51132\u300cD\u00eal\u00ebt\u00e8\u300d"},
			{"master.action.name", "56578\u300cM\u00e5st\u00e9r\u300d"},
			{"dictionary.dialog.title", "15787\u300cD\u00edct\u00ee\u00f5n\u00e0ry\u300d"},
			{"usage.dialog.title", "25129\u300c\u00dbs\u00e1g\u00ea\u300d"},
			{"usage.dialog.rows", new Integer(3)},
			{"usage.dialog.maxlines", new Integer(3)},
			{"usage.dialog.border", BorderFactory.createEmptyBorder(pixVal(6.79f), pixVal(11.89f), 0, 0)},
			{"usage.dialog.cell.border", BorderFactory.createEmptyBorder(pixVal(3.4f), pixVal(3.4f), pixVal(3.4f), pixVal(3.4f))},
			{"move.word.action.name", "25267\u300c{0,select,learning {Learning} mastered {Mastered} other {}}\u300d"},
			{"about.dialog.title", "11344\u300c\u00c5b\u00f6\u00f9t V\u00f8c\u00e2b\u00fal\u00e3ry B\u00fb\u00efld\u00ebr\u2014\u2014\u300d"},
			{"about.dialog.title.forChild", "04813\u300c\u00c0b\u00f2\u00fbt V\u00f3c\u00e4b\u00f9l\u00e5ry B\u00fa\u00ecld\u00e8r\u2014\u2014\u300d"},			
			{"about.dialog.message",
				"43710\u300cV\u00f4c\u00e0b\u00fbl\u00e1ry B\u00fb\u00edld\u00e9r h\u00ealps y\u00f5\u00f9 l\u00eb\u00e2rn n\u00e8w w\u00f6rds wh\u00eel\u00e9 y\u00f8\u00fa r\u00ea\u00e3d.\n\nW\u00f2rds th\u00e4t y\u00f3\u00fb l\u00f4\u00f5k\u00ebd \u00fbp \u00efn th\u00e8 d\u00ecct\u00ed\u00f6n\u00e5ry wh\u00eel\u00e9 y\u00f8\u00f9 r\u00ea\u00e0d \u00e1\u00fat\u00f2m\u00e2t\u00efc\u00e3lly \u00e4pp\u00eb\u00e5r h\u00e8r\u00e9. Y\u00f3\u00fb c\u00e0n th\u00ean v\u00ec\u00ebw Fl\u00e1shc\u00e2rds \u00f4r r\u00e8v\u00ed\u00e9w \u00fbs\u00e3g\u00ea \u00ebx\u00e4mpl\u00e8s f\u00f5r th\u00f6s\u00e9 w\u00f8rds.\n\nT\u00f2 t\u00f9rn \u00eet \u00f3ff, g\u00f4 t\u00f5 S\u00eatt\u00efngs, R\u00eb\u00e5d\u00ecng \u00d2pt\u00ed\u00f6ns, L\u00e0ng\u00fa\u00e1g\u00e8 L\u00e9\u00e2rn\u00eeng, \u00e3nd V\u00f8c\u00e4b\u00fbl\u00e5ry B\u00fb\u00efld\u00ear.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
			{"about.dialog.message.forChild",
				"27811\u300cV\u00f2c\u00e0b\u00f9l\u00e1ry B\u00fa\u00ecld\u00ebr h\u00e8lps y\u00f3\u00fb l\u00e9\u00e2rn n\u00eaw w\u00f4rds wh\u00edl\u00eb y\u00f5\u00fb r\u00e8\u00e3d.\n\nW\u00f6rds th\u00e4t y\u00f8\u00f9 l\u00f2\u00f3k\u00e9d \u00fap \u00een th\u00ea d\u00efct\u00ec\u00f4n\u00e5ry wh\u00edl\u00eb y\u00f5\u00fb r\u00e8\u00e0d \u00e1\u00fbt\u00f6m\u00e2t\u00eec\u00e3lly \u00e4pp\u00e9\u00e5r h\u00ear\u00eb. Y\u00f8\u00f9 c\u00e0n th\u00e8n v\u00ef\u00e9w Fl\u00e1shc\u00e2rds \u00f2r r\u00eav\u00ec\u00ebw \u00fas\u00e3g\u00e8 \u00e9x\u00e4mpl\u00eas f\u00f3r th\u00f4s\u00eb w\u00f5rds.\n\nT\u00f6 t\u00fbrn \u00edt \u00f8ff, g\u00f2 t\u00f3 S\u00e8tt\u00eengs, R\u00e9\u00e5d\u00efng \u00d3pt\u00ec\u00f4ns, L\u00e0ng\u00fb\u00e1g\u00ea L\u00eb\u00e2rn\u00edng, \u00e3nd V\u00f5c\u00e4b\u00f9l\u00e5ry B\u00fa\u00eeld\u00e8r.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"}
			
		};
		// The three resolution-named tables get empty arrays, so these keys come only from
		// CONTENTS_DEFAULT.
		this.CONTENTS_600x800_167 = new Object[][] {
		};
		this.CONTENTS_758x1024_212 = new Object[][] {
		};
		this.CONTENTS_1072x1448_300 = new Object[][] {
		};
    }
}
