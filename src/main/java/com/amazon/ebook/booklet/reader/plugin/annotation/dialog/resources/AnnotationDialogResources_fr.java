/*
 * Supplies the French labels, messages, colors, fonts, insets, borders and sizes for the notes
 * dialog, its tabs, the snippet widget, the note markers and the notes-export alerts and spinner,
 * keyed by string. The constructor fills CONTENTS_DEFAULT with these rows, converting dimensions
 * through pixVal, and sets three screen-variant tables to empty arrays. The 1264x1680_300 table
 * repeats four font keys from CONTENTS_DEFAULT with sizes one point larger. Unlike the search
 * bundle, its text patterns are stored as plain strings rather than MessageFormat objects, so
 * whatever formats them receives the raw pattern.
 */
package com.amazon.ebook.booklet.reader.plugin.annotation.dialog.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.AlphaComposite;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

/**
 * Values are of mixed types: String, Integer, KindleColor, Font, AlphaComposite, Insets, Dimension
 * and borders, so each reader must cast to the type its key holds. Text with {0} or {1}
 * placeholders still needs its arguments filled in before display. These are
 * chapter.message.format, public.note.label, the footer public and popular entries, and
 * snippet.header.label.text. annotation.snippet.highlight.alpha composites with SRC_OVER at 0.3,
 * so the highlight is drawn over the snippet at 30 percent opacity.
 */
public class AnnotationDialogResources_fr
  extends KindleResourceBundle
{
  /**
   * Every value is built eagerly, so each FontCache lookup and pixVal conversion runs once per
   * construction. The literal style 1 in annotation.dialog.widget.label.font equals Font.BOLD,
   * giving bold Dialog at size 8. Insets and EmptyBorder take top, left, bottom, right, and
   * Dimension takes width then height. The footer action button MatteBorder sets only a left
   * width, so it draws a single black line on the left edge. Keys match as exact strings,
   * including tabbeddialog.preffered.width and tabbeddialog.preffered.height, which both hold 0.
   */
  public AnnotationDialogResources_fr()
  {
  CONTENTS_DEFAULT = new Object[][] {
    
    {
      "annotation.dialog.dialog.title", 
      "Notes" }
    , 
    {
      "annotation.dialog.tab.yours.text", 
      "Vos notes" }
    , 
    {
      "annotation.dialog.tab.public.text", 
      "Publiques" }
    , 
    {
      "annotation.dialog.tab.popular.text", 
      "Populaires" }
    , 
    {
      "annotation.dialog.maxrows",
      new Integer(4) }
    , 
    {
      "annotation.dialog.maxrows.landscape",
      new Integer(2) }
    , 
    {
      "annotation.dialog.separator.color",
      KindleColor.GRAY_03 }
    , 
    {
      "annotation.dialog.widget.foreground.color",
      KindleColor.black }
    , 
    {
      "annotation.dialog.widget.background.color",
      KindleColor.white }
    , 
    {
      "annotation.dialog.widget.label.font", 
      FontCache.getInstance().getFont("Dialog", 1, 8) }
    , 
    {
      "annotation.dialog.widget.label.chapter.text", 
      "Chapitre" }
    ,
    {"annotation.dialog.widget.label.chapter.message.format",
      "{0} {1}"},
    {"annotation.dialog.widget.label.note.text",
      "Note"},
    {"annotation.dialog.public.note.label",
      "Note de {0}"},
    {"annotation.dialog.widget.label.separator.text",
      " · "},
    {"snippet.widget.snippet.font",
      FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)}, 
	{"snippet.widget.snippet.linespacing",
	  new Integer(pixVal(0.880000F))},
	{"annotation.snippet.text.separator.text", " "},
	{"annotation.snippet.maxlines", new Integer(3)}, 
	{"annotation.snippet.highlight.alpha",
	  
	  AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.3F)},
	{"annotation.dialog.widget.header.edit.text", "Modifier"},
	
	{"annotation.dialog.widget.header.delete.text", "Supprimer"},
	{"annotation.dialog.widget.header.share.text", "Partager"},
	{"annotation.dialog.widget.header.view.text", "Afficher"},
	{"annotation.dialog.widget.header.separator.text", " | "},
	{"annotation.dialog.widget.footer.actionbutton.font", 
	  FontCache.getInstance().getFont("Dialog", Font.PLAIN, 6)},
	{"annotation.dialog.note.snippet.font", 
	  FontCache.getInstance().getFont("Dialog", Font.BOLD, 8)},
	{"annotation.dialog.snippet.header.label.text", "{0,select, false{Page {1}} true{Empl. {1}} other {}}"},
	{"annotation.dialog.public.note.goto.text", "Aller \u00e0 l\u02bcemplacement"},
	{"annotation.dialog.widget.footer.font",
	  FontCache.getInstance().getFont("Dialog", Font.PLAIN, 6)},
	{"annotation.dialog.widget.footer.popular.highlight", "{0,plural,=0 {} =1 {1 personne} other {{0,number,integer} personnes}}"},
	{"annotation.dialog.widget.footer.public.highlight", "Surlignement de {0}"},
	{"annotation.dialog.widget.footer.public.note",
	  "Note de {0}"},
	
	{"tabbeddialog.preffered.width", new Integer(0)}, 
	
	{"tabbeddialog.preffered.height", new Integer(0)}, 
	{"tabbeddialog.nonselectedborder.size",
	  new Integer(2)},
	{"tabbeddialog.selectedborder.size",
	  new Integer(pixVal(1.360000F))},
	{"tabbeddialog.border.color",
	  KindleColor.BLACK },
	{"annotationtab.tabbutton.inactive.color",
	  KindleColor.GRAY_05},
	{"annotationtab.tabbutton.active.color",
	  KindleColor.BLACK },
	{"annotationtab.tabbutton.background.onclick.color",
	  KindleColor.BLACK},
	{"annotationtab.tabbutton.background.color",
	  KindleColor.WHITE },
	{"annotationtab.tabbutton.font.onclick.color",
	  KindleColor.WHITE },
	{"annotationtab.tabbutton.font.color",
	  KindleColor.BLACK },
	{"exportnotes.preferred.height", new Integer(pixVal(69.810000F))},
	
	{"exportnotes.alertdialog.padding", new Integer(pixVal(6.790000F))},
	{"exportnotes.alertdialog.message.font",
	  FontCache.getInstance().getFont("Dialog", Font.PLAIN, 9)},
	
	{"exportnotes.sendnotes.alertdialog.message", "Nous vous enverrons vos notes et surlignements \u00e0 l\u02bcadresse e-mail indiqu\u00e9e sur votre compte Amazon."},
	{"exportnotes.unabletoexportnotes.noemail.alertdialog.message", "D\u00e9sol\u00e9\u00a0! Nous ne disposons d\u02bcaucune adresse e-mail pour votre compte Amazon."},
	{"exportnotes.unabletoexportnotes.alertdialog.error.message", "D\u00e9sol\u00e9, nous n\u02bcarrivons pas \u00e0 exporter vos notes. Veuillez r\u00e9essayer ult\u00e9rieurement."},
	{"exportnotes.sendnotes.alertdialog.title", "Exporter les notes"},
	{"exportnotes.notesexported.alertdialog.title",
	  "Notes exportées"},
	{"exportnotes.unabletoexportnotes.alertdialog.title", "Impossible d\u02bcexporter les notes"},
	{"exportnotes.footer.cancel.text", "Annuler"},
	{"exportnotes.footer.send.text", "Envoyer"},
	{"spinner.exportnotes.processing.text", "Exportation des notes en cours..."},
	{"spinner.exportnotes.success.text", "Merci. L\u02bce-mail avec vos notes est en cours d\u02bcenvoi."},
	{"spinner.exportnotes.failure.text", "Impossible d\u02bcexporter les notes"},
	{"annotationtab.panel.empty.message.yours",
	  "Vous n\u02bcavez aucune note ni surlignement."},
	{"annotationtab.panel.empty.message.public",
	  "Vous n\u02bcavez aucune note ni surlignement."},
	{"annotationtab.panel.empty.message.popular",
	  "Vous n\u02bcavez aucune note ni surlignement."},
	{"annotationtab.panel.empty.message.default",
	  "Vous n\u02bcavez aucune note ni surlignement."},
	{"annotationtab.panel.empty.label.font", 
	  FontCache.getInstance().getFont("dialog", Font.ITALIC, 8)},
	{"annotation.decoration.public.note.marker.text", "@"},
	
	{"annotation.decoration.note.marker.color", 
	  KindleColor.WHITE }, 
	  {"annotation.decoration.note.marker.border.color", 
	    KindleColor.BLACK }, 
	    {"annotation.decoration.note.marker.text.color", 
	      KindleColor.BLACK }, 
	      
	      {"annotation.decoration.note.marker.font",
	        FontCache.getInstance().getFont("dialog", Font.BOLD, 5)}, 
	        {"annotation.decoration.public.note.marker.font",
	          FontCache.getInstance().getFont("dialog", Font.PLAIN, 5)}, 
	          {"spinner.timeout", new Integer(60000)}, 
	          
	          {"tabbeddialog.vertical.inset", new Integer(pixVal(13.580000F))},
	          {"tabbeddialog.horizontal.inset", new Integer(pixVal(3.000000F))},
	          {"annotation.dialog.widget.size",
	            new Dimension(pixVal(218.720000F), pixVal(63.850000F))},
	            {"annotation.dialog.widget.label.insets",
	              new Insets(0, pixVal(10.190000F), 0, pixVal(3.400000F))},
	              {"annotation.dialog.widget.label.creator.insets",
	                new Insets(0, pixVal(10.190000F), pixVal(1.700000F), pixVal(3.400000F))},
	                {"annotation.dialog.widget.actions.insets",
	                  new Insets(0, pixVal(10.190000F), 0, pixVal(3.400000F))},
	                  {"annotation.dialog.note.snippet.insets",
	                    new Insets(0, pixVal(10.190000F), 0, pixVal(3.400000F))},
	                    {"annotation.dialog.footer.actionbutton.insets",
	                      new Insets(pixVal(1.020000F), pixVal(6.790000F), pixVal(0.000000F), pixVal(6.790000F))},
	                      {"annotation.dialog.footer.actionbutton.border",
	                        new MatteBorder(0, pixVal(0.680000F), 0, 0, KindleColor.BLACK)},
	                        {"snippet.widget.snippet.preferred.height",
	                          new Integer(pixVal(169.810000F))},
	                          {"snippet.widget.snippet.yoffset", new Integer(pixVal(2.040000F))},
	                          {"snippet.widget.insets",
	                            new Insets(0, pixVal(10.190000F), 0, pixVal(3.400000F))},
	                            {"annotation.dialog.note.panel.border",
	                              new EmptyBorder(pixVal(10.190000F), pixVal(10.190000F), pixVal(0.000000F), pixVal(10.190000F))},
	                              {"annotation.dialog.note.panel.portrait.dimension",
	                                new Dimension(pixVal(237.740000F), pixVal(169.810000F))},
	                                {"annotation.dialog.note.panel.landscape.dimension",
	                                  new Dimension(pixVal(305.660000F), pixVal(129.060000F))},
	                                  {"annotationtab.tabbutton.height", new Integer(pixVal(30.570000F))},
	                                  {"annotationtab.panel.empty.insets", new Insets(pixVal(27.170000F), pixVal(6.790000F), pixVal(6.790000F), pixVal(6.790000F))},
	                                  {"annotationtab.tabbar.crumbbar.insets", new Insets(0, pixVal(10.190000F), pixVal(0.000000F), pixVal(10.190000F))},
	                                  {"annotation.decoration.note.marker.padding.horizontal", new Integer(pixVal(1.020000F))},
	                                  {"annotation.decoration.note.marker.padding.vertical", new Integer(pixVal(0.340000F))},
	                                  {"annotation.decoration.note.marker.rounding.arc", new Integer(pixVal(1.700000F))},
	                                  {"annotation.decoration.note.marker.fudge.horizontal", new Integer(pixVal(0.680000F))},
	                                  {"annotation.decoration.note.marker.fudge.vertical", new Integer(pixVal(2.040000F))},
	                                  {"annotation.decoration.note.marker.fudge.horizontal.stringWidth", new Integer(pixVal(0.680000F))},
	                                  {"annotation.dialog.widget.separator.thickness", new Integer(KindleResourceBundle.pixVal(0.640000F))},
	                                  {"annotation.dialog.widget.separator.insets", new Integer(KindleResourceBundle.pixVal(6.800000F))},
	                                  {"CrumbBar.font.tab", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
	                                  {"CrumbBar.font.tab.selected", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
	                                  {"CrumbBar.font.default", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)}
  };

  // Object[0][] gives a two-dimensional array with no rows rather than null, so a loop over it
  // runs zero times.
  CONTENTS_600x800_167 = new Object[0][];

  // Also empty. In this bundle, only the 1264x1680_300 variant carries rows.
  CONTENTS_758x1024_212 = new Object[0][];

  // Empty as well, so this bundle lists the larger action-button and CrumbBar fonts for the
  // 1264x1680_300 variant alone.
  CONTENTS_1072x1448_300 = new Object[0][];

  // Each row repeats a key from CONTENTS_DEFAULT with a font one point larger. The footer action
  // button goes from Dialog plain 6 to 7, and the three CrumbBar fonts go from 7 to 8, each
  // keeping its plain or bold style. A key added here must be spelled exactly as its default row.
  CONTENTS_1264x1680_300 = new Object[][] {
    {"annotation.dialog.widget.footer.actionbutton.font",
      FontCache.getInstance().getFont("Dialog", Font.PLAIN, 7)},
    { "CrumbBar.font.tab", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) }, 
    { "CrumbBar.font.tab.selected", FontCache.getInstance().getFont("dialog", Font.BOLD, 8) }, 
    { "CrumbBar.font.default", FontCache.getInstance().getFont("dialog", Font.BOLD, 8) }
  };
  }
}
