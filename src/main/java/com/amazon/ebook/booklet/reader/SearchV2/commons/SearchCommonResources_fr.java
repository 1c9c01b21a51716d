/*
 * Supplies the French text, number formats, fonts, borders and layout numbers used by the search
 * screens, as rows of key and value. The constructor fills CONTENTS_DEFAULT, passing each
 * dimension through pixVal and building MessageFormat, Font and border objects up front, and sets
 * four screen-variant tables to empty arrays. Values are read back by exact key string. One
 * pattern, max.notes.format, formats to names of other keys in this same table. Several entries
 * are HTML snippet templates whose numbered arguments must be supplied in the positions each
 * template expects.
 */
package com.amazon.ebook.booklet.reader.SearchV2.commons;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.FragmentBorder;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

public class SearchCommonResources_fr
  extends KindleResourceBundle
{
  /**
   * All five tables are built on each construction, so every FontCache lookup and pixVal
   * conversion runs when the bundle is created, not when a key is read. The style 0 in
   * empty.message.label.font equals Font.PLAIN. max.notes.format turns an orientation and a size
   * into a key of this table: {"portrait", "large"} formats to "max.notes.portrait.large", whose
   * row holds 2. That match holds only while the max.notes.* rows keep the orientation.size shape,
   * and a pair with no row produces a key that is absent here.
   */
  public SearchCommonResources_fr()
  {
  // The three snippet.format.dnt templates number their arguments differently. In both notes
  // templates {7} is the font color and {8} the text. The highlight template takes the color at
  // {8} and adds minimum at {9} and maximum at {10}, so arguments must follow the template chosen.
  // Footer formats take first, last and total: 1, 10, 42 give "Résultats 1-10 sur 42".
  // tab.header.count.format with "NOTES" and 5 gives "NOTES (5)". The books and general no-result
  // messages put non-breaking spaces inside the guillemets around {0}; the others use ordinary
  // spaces.
  CONTENTS_DEFAULT = new Object[][] {
    {
      "search.tab.text.books", 
      "LIVRE" }
    , 
    {
      "search.tab.text.notes", 
      "NOTES" }
    , 
    {
      "search.tab.text.highlights", 
      "SURLIGNEMENTS" }
    , 
    {
      "search.tab.text.periodicals", 
      "NUMÉRO" }
    , 
    {
      "search.tab.all.text",
      "TOUT" }
    , 
    {
      "search.tab.accessibility.text.results",
      "Résultats" }
    , 
    {
      "search.tab.accessibility.text.results.no",
      "Aucun résultat" }
    , 
    {
      "search.tab.accessibility.text.result",
      "Résultat" }
    , 

    { "search.tabbedpanel.height", new Integer(pixVal(25.800000F)) }
    , 
    { "snippet.rewind.notes.small", new Integer(10) }
    , 

    { "snippet.rewind.notes.medium", new Integer(10) }
    , 
    { "snippet.rewind.notes.large", new Integer(6) }
    , 

    { "footer.border", new EmptyBorder(pixVal(2.500000F), pixVal(0.000000F), pixVal(7.600000F), pixVal(10.800000F)) }
    , 

    { "snippet.location.format", new MessageFormat("Empl. {0}") }
    , 
    { "snippet.page.format", new MessageFormat("Page {0}") }
    , 

    { "snippet.location.with.result.type.format", new MessageFormat("{0} {1} {2}") }
    , 
    { "snippet.result.type.note", "Note" }
    , 
    { "snippet.result.type.highlight", "Surligner" }
    , 

    { "snippet.format.dnt.notes", 
    	new MessageFormat("<html> <head><title>x-snippet</title></head> <body>  <font face=\"{0}\" size=\"{1}\" color=\"{7}\">   <p id=\"location\"> {2} <br/> </p>  </font>  <x-textsnippet id=\"snippet\"   textpositions=\"{3}\"   maxwords=\"{4}\"   rewind=\"{5}\"   path=\"{6}\"   text=\"{8}\" dir=\"{9}\" /> </body></html>") }
    	, 
    	{ "snippet.format.dnt.notes.no.linebreak",       
    		new MessageFormat("<html> <head><title>x-snippet</title></head> <body>  <font face=\"{0}\" size=\"{1}\" color=\"{7}\">   <p id=\"location\"> {2}&nbsp;</p>  </font>  <x-textsnippet id=\"snippet\"   textpositions=\"{3}\"   maxwords=\"{4}\"   rewind=\"{5}\"   path=\"{6}\"   text=\"{8}\" dir=\"{9}\" /> </body></html>") }
    	, 
    	{ "snippet.format.dnt.highlight", 
    		new MessageFormat("<html> <head><title>x-snippet</title></head> <body>  <font face=\"{0}\" size=\"{1}\" color=\"{8}\">   <p id=\"location\"> {2}  <br/> </p>  </font>  <x-boundedsnippet id=\"snippet\"   positions=\"{3}\"   maxwords=\"{4}\"   rewind=\"{5}\"   decorate=\"{6}\"   path=\"{7}\"   minimum=\"{9}\"   maximum=\"{10}\" /> </body></html>") }
    	,  

    { "search.font.cellHeight.notes.small", pixVal(43.270000F) }
    , 
    { "search.font.cellHeight.notes.medium", pixVal(47.770000F) }
    		, 

    { "search.font.cellHeight.notes.large", pixVal(73.960000F) }
    		, 
    		{ "location.title.margin", new Integer(1) }
    		, 

    		{ "search.font.cellHeight.notes.no.linebreak.small", pixVal(31.900000F) }
    		, 
    		{ "search.font.cellHeight.notes.no.linebreak.medium", pixVal(34.470000F) }
    		, 

    		{ "search.font.cellHeight.notes.no.linebreak.large", pixVal(57.600000F) }
    		, 

    		{ "scrollpane.height.port", new Integer(pixVal(279.540000F)) }
    		, 
    		{ "scrollpane.height.land", new Integer(pixVal(180.040000F)) }
    		, 

    		{ "search.composite.cell.indentation", new Integer(pixVal(10.900000F)) }
    		, 

    		{ "snippet.margin.top.small", new Integer(pixVal(5.300000F)) }
    		, 
    		{ "snippet.margin.top.medium", new Integer(pixVal(5.300000F)) }
    		, 

    		{ "snippet.margin.top.large", new Integer(pixVal(7.800000F)) }
    		, 
    		{ "snippet.margin.bottom.small", new Integer(pixVal(5.300000F)) }
    		, 
    		{ "snippet.margin.bottom.medium", new Integer(pixVal(5.300000F)) }
    		, 
    		{ "snippet.margin.bottom.large", new Integer(pixVal(5.800000F)) }
    		, 

    		{ "max.notes.format", new MessageFormat("max.notes.{0}.{1}") }
    		, 
    		{ "max.notes.landscape.small", new Integer(3) }
    		, 

    		{ "max.notes.landscape.medium", new Integer(2) }
    		, 
    		{ "max.notes.landscape.large", new Integer(1) }
    		, 

    		{ "max.notes.portrait.small", new Integer(3) }
    		, 
    		{ "max.notes.portrait.medium", new Integer(3) }
    		, 

    		{ "max.notes.portrait.large", new Integer(2) }
    		, 

    		{ "empty.label.search.notes.noResult.books",
    		new MessageFormat("Aucune note ni surlignement n\u02bca \u00e9t\u00e9 trouv\u00e9 pour \u00ab {0} \u00bb.\n\n Vous pouvez surligner et prendre des notes \u00e0 n\u02bcimporte quel emplacement dans un livre Kindle et les rechercher ici.")
    }
    , 
    { "empty.label.search.notes.noResult.periodicals",
      new MessageFormat("Aucune note ni surlignement n\u02bca \u00e9t\u00e9 trouv\u00e9 pour \u00ab {0} \u00bb.\n\n Vous pouvez surligner et prendre des notes \u00e0 n\u02bcimporte quel emplacement dans un num\u00e9ro et les rechercher ici.")
      }
    , 
    { "empty.label.search.books.noResult",
    new MessageFormat("Aucun r\u00e9sultat de livre pour \u00ab\u00a0{0}\u00a0\u00bb.") 
    }
    , 
    { "empty.label.search.periodicals.noResult",
    new MessageFormat("Aucun num\u00e9ro n\u02bca \u00e9t\u00e9 trouv\u00e9 pour \u00ab {0} \u00bb.") 
    }
    , 
    { "empty.label.search.noResult",
    new MessageFormat("Aucun r\u00e9sultat pour \u00ab\u00a0{0}\u00a0\u00bb.") 
    }
    , 

    { "search.font.cellHeight.highlights.small", pixVal(54.800000F) }
    , 
    { "search.font.cellHeight.highlights.medium", pixVal(58.690000F) }
    , 

    { "search.font.cellHeight.highlights.large", pixVal(100.690000F) }
    , 

    { "search.font.cellHeight.highlights.indic.small", pixVal(56.800000F) }
    , 
    { "search.font.cellHeight.highlights.indic.medium", pixVal(63.690000F) }
    , 

    { "search.font.cellHeight.highlights.indic.large", pixVal(109.690000F) }
    , 

    { "search.font.cellHeight.small", pixVal(54.800000F) }
    , 
    { "search.font.cellHeight.medium", pixVal(58.690000F) }
    , 

    { "search.font.cellHeight.large", pixVal(100.690000F) }
    , 

    { "search.font.cellHeight.indic.small", pixVal(56.800000F) }
    , 
    { "search.font.cellHeight.indic.medium", pixVal(63.690000F) }
    , 

    { "search.font.cellHeight.indic.large", pixVal(109.690000F) }
    , 

    { "tabbed.filter.underline.border",
      BorderFactory.createCompoundBorder(
                                         new FragmentBorder(KindleColor.black, FragmentBorder.BOTTOM, pixVal(2.020000F)), 
                                         BorderFactory.createEmptyBorder(pixVal(8.500000F), pixVal(6.300000F), pixVal(6.500000F), pixVal(6.300000F)) 
                                         )}
    , 

    { "vertical.line.horizontal.offset.small", pixVal(5.300000F) }
    , 
    { "vertical.line.horizontal.offset.medium", pixVal(5.300000F) }
    , 

    { "vertical.line.horizontal.offset.large", pixVal(7.800000F) }
    , 
    { "vertical.line.vertical.offset.small", pixVal(2.700000F) }
    , 

    { "vertical.line.vertical.offset.medium", pixVal(2.700000F) }
    , 
    { "vertical.line.vertical.offset.large", pixVal(5.500000F) }
    , 

    { "chapter.label.padding.small", new Integer(pixVal(8.170000F)) }
    , 

    { "chapter.label.padding.medium", new Integer(pixVal(6.200000F)) }
    , 

    { "chapter.label.padding.large", new Integer(pixVal(8.170000F)) }
    , 

    { "search.highlight.min.lines", new Integer(3) }
    , 

    { "search.highlight.max.lines", new Integer(7) }
    , 
    { "search.note.standalone.min.lines", new Integer(3) }
    , 
    { "search.note.standalone.max.lines", new Integer(7) }
    , 
    { "search.note.related.min.lines", new Integer(2) }
    , 
    { "search.note.related.max.lines", new Integer(6) }
    , 

    { "footer.font.size", new Integer(7) }
    , 

    { "snippet.page.display.text", "Page " }
    , 

    { "empty.message.label.border",
    BorderFactory.createEmptyBorder(pixVal(8.170000F), pixVal(12.910000F), pixVal(4.420000F), pixVal(12.910000F)) 
    }
    , 

    { "empty.message.label.font", FontCache.getInstance().getFont("Amazon Ember Regular", 0, 9) }
    , 

    { "footer.results.format", new MessageFormat("Résultats {0,number,integer}-{1,number,integer} sur {2,number,integer}") }
    , 
    { "footer.results.singular.format", new MessageFormat("Résultat {0,number,integer}-{1,number,integer} sur {2,number,integer}") }
    , 

    { "footer.results.accessible.format", new MessageFormat("Résultats {0,number,integer} à {1,number,integer} sur {2,number,integer}") }
    , 
    { "footer.results.singular.accessible.format", new MessageFormat("Résultat {0,number,integer} à {1,number,integer} sur {2,number,integer}")}
    , 
    { "tab.header.count.format", new MessageFormat("{0} ({1,number,integer})") }
    , 

    { "tab.header.count.asr.format", new MessageFormat("{0} {1}") }
    , 

    { "notes.highlight.mode.title", "NOTES ET SURLIGNEMENTS" }
  };

  // Zero rows: this bundle gives no values specific to this screen variant, and its sizes appear
  // once, in CONTENTS_DEFAULT, scaled through pixVal.
  CONTENTS_600x800_167 = new Object[0][];

  // Any row added to one of these variant tables should spell its key exactly as in
  // CONTENTS_DEFAULT, as the 1264x1680_300 table of the annotation bundle does for its fonts.
  CONTENTS_758x1024_212 = new Object[0][];

  // Object[0][] makes the field a real two-dimensional array with no rows, so a loop over it runs
  // zero times instead of throwing NullPointerException.
  CONTENTS_1072x1448_300 = new Object[0][];

  // This is the last assignment in the constructor. Like the other three variant tables, it stays
  // empty for the search bundle.
  CONTENTS_1264x1680_300 = new Object[0][];
  }
}
