/*
 * Holds the title and the message shown for each outcome of cancelling a purchase, failure or
 * success. Only CONTENTS_DEFAULT has entries; the three other tables are empty.
 */
package com.amazon.ebook.booklet.reader.plugin.buyfromcontent.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class UnbuyDialogResources_sq extends KindleResourceBundle
{
	public UnbuyDialogResources_sq()
	{
		// Both message texts carry a {0} placeholder, so the caller must format them with one
		// argument; the titles have no placeholders.
		this.CONTENTS_DEFAULT = new Object[][] { 
		{ "unbuy.dialog.cancel.failed.title", "47644\u300cPr\u00f2bl\u00e8m C\u00e0nc\u00e9l\u00ecng P\u00f9rch\u00e1s\u00ea\u2014\u2014\u300d" }, 
		{ "unbuy.dialog.cancel.failed.message", "64918\u300cTh\u00ebr\u00e8 w\u00e2s \u00e3 pr\u00f3bl\u00e9m c\u00e4nc\u00eal\u00edng y\u00f4\u00far p\u00fbrch\u00e5s\u00eb. T\u00f5 ch\u00e8ck th\u00e9 st\u00e0t\u00fbs \u00f6f y\u00f8\u00f9r p\u00farch\u00e1s\u00ea, g\u00f2 t\u00f3 {0}.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" }, 
		{ "unbuy.dialog.cancel.succeeded.title", "58644\u300cP\u00fbrch\u00e2s\u00eb C\u00e3nc\u00e8l\u00e9d\u300d" }, 
		{ "unbuy.dialog.cancel.succeeded.message", "23401\u300cY\u00f4\u00fbr p\u00f9rch\u00e4s\u00ea h\u00e5s b\u00eb\u00e8n c\u00e0nc\u00e9l\u00ead. T\u00f5 v\u00ee\u00ebw th\u00e8 st\u00e1t\u00fas \u00f6f y\u00f8\u00fbr \u00f2rd\u00e9rs, g\u00f3 t\u00f4 {0}.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" } };

		// A 0x0 array means this table adds no entries of its own.
		this.CONTENTS_600x800_167 = new Object[0][0];

		this.CONTENTS_758x1024_212 = new Object[0][0];

		this.CONTENTS_1072x1448_300 = new Object[0][0];
	}
}
