/*
 * Japanese-locale labels, fonts, borders and sizes for public highlights, public notes and their
 * see-more dialog. The constructor fills the inherited CONTENTS_DEFAULT field and two per-density
 * tables, CONTENTS_DPI_167 and CONTENTS_DPI_212.
 */
package com.amazon.ebook.booklet.reader.plugin.publicnotes.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.text.MessageFormat;

import javax.swing.border.EmptyBorder;

public class PublicNotesResources_ja extends KindleResourceBundle {
   public PublicNotesResources_ja() {
      // Each label and headline pattern takes the user name as {0}, and both fonts come from the
      // shared FontCache instance.
      this.CONTENTS_DEFAULT = new Object[][]{{"public.highlight.label", new MessageFormat("{0}さんのハイライト")}, {"public.note.label", new MessageFormat("{0}さんのメモ")}, {"see.more.dialog.username.font", FontCache.getInstance().getFont("SansSerif", 1, 9)}, {"see.more.dialog.note.font", FontCache.getInstance().getFont("SansSerif", 0, 7)}, {"see.more.dialog.highlight.headline", new MessageFormat("{0}この文章をハイライトしました")}, {"see.more.dialog.note.headline", new MessageFormat("{0}からの公開メモ")}};
      this.CONTENTS_DPI_167 = new Object[][]{{"see.more.dialog.space.between.notes", new Integer(25)}, {"see.more.dialog.title", "公開メモ"}, {"see.more.dialog.border", new EmptyBorder(10, 10, 10, 10)}, {"see.more.dialog.width", new Integer(500)}, {"see.more.dialog.max.height", new Integer(740)}};
      // The 212 table carries the same five keys as the 167 table, each number scaled by about
      // 212/167: width 500 becomes 635, and border 10 becomes 13.
      this.CONTENTS_DPI_212 = new Object[][]{{"see.more.dialog.space.between.notes", new Integer(32)}, {"see.more.dialog.title", "公開メモ"}, {"see.more.dialog.border", new EmptyBorder(13, 13, 13, 13)}, {"see.more.dialog.width", new Integer(635)}, {"see.more.dialog.max.height", new Integer(940)}};
   }
}
