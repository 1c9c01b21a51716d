/*
 * Supplies German text, fonts, layout numbers and colors for a screen of beta features with
 * widgets for a web browser, an MP3 player and text-to-speech. The class extends
 * DeviceResourceBundle rather than ListResourceBundle: getDefaultContents hands back the full
 * table, and nine further getters each return a one-row table holding only a feedback.email value.
 * All tables are static and built once when the class is initialized, which is also when the four
 * FontProvider calls run, so the font provider must be usable by then.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.device.util.DeviceResourceBundle;
import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.MessageFormat;

public class ExperimentalResources_de
  extends DeviceResourceBundle
{
  /**
   * Values mix Strings, Integers, fonts, colors and one prebuilt MessageFormat, so non-String
   * entries have to be read as objects and cast. The German MessageFormat under
   * exp.text.message.format has no placeholder, so any argument passed to it is dropped, while the
   * English exp.text string still expects {0}. An apostrophe added to either pattern would need
   * doubling to print. experimental.list.item.prompt.format joins two parts with a comma and a
   * space, so {"MP3-Wiedergabe", "Pause"} gives "MP3-Wiedergabe, Pause".
   */
  static final Object[][] contents = { { "exp.label", "Beta-Funktionen" }, { "exp.text", "We are working on these experimental prototypes. Do you find them useful? Should we continue working on them? We would love to hear what you think, so please send your comments to {0}" }, { "exp.text.message.format", new MessageFormat("Wir arbeiten an Prototypen im Beta-Stadium. Finden Sie sie hilfreich? Sollen wir sie weiterentwickeln? Wir w\u00fcrden gerne Ihre Meinung erfahren. Teilen Sie sie uns bitte unter www.help.example/contact mit.") }, { "exp.font", FontProvider.getInstance().getFontWithFlags(21, true, true) }, { "exp.text.x", new Integer(50) }, { "exp.text.margin", new Integer(30) }, { "exp.text.spacing", new Integer(24) }, { "exp.text.offset", new Integer(54) }, { "exp.widget.label.font", FontProvider.getInstance().getFontWithFlags(279, true, false) }, { "exp.widget.desc.font", FontProvider.getInstance().getFontWithFlags(19, true, true) }, { "exp.widget.link.font", FontProvider.getInstance().getFontWithFlags(275, true, true) }, { "exp.widget.desc.y", new Integer(34) }, { "exp.widget.desc.spacing", new Integer(20) }, { "exp.widget.base.buffer", new Integer(55) }, { "exp.widget.left.margin", new Integer(65) }, { "exp.widget.right.margin", new Integer(40) }, { "exp.widget.offset", new Integer(174) }, { "exp.link.line.offset", new Integer(0) }, { "feedback.email", "comments@mail.example" }, { "exp.cursor.disabled.color", Colors.l }, { "bw.widget.label", "Webbrowser" }, { "bw.widget.cursor.label", "Browser starten" }, { "bw.widget.desc", "Select this item to launch Web Browser and browse, choose a bookmark, or enter a URL." }, { "bw.widget.desc.pattern", "Wir arbeiten an einem Beta-Webbrowser. Finden Sie ihn hilfreich? Sollten wir die Arbeit daran fortsetzen? Wir w\u00fcrden gerne Ihre Meinung erfahren. Teilen Sie sie uns bitte unter www.help.example/contact mit." }, { "mp3.widget.label", "MP3-Wiedergabe" }, { "mp3.widget.cursor.label.play", "Musik-Wiedergabe" }, { "mp3.widget.cursor.label.pause", "Pause" }, { "mp3.widget.desc", "W\u00e4hlen Sie dieses Element aus, um beim Lesen Musik oder Podcasts wiederzugeben. Halten Sie die Taste \u201eALT\u201c gedr\u00fcckt und w\u00e4hlen Sie zum Anhalten/Wiedergeben die Leertaste oder zum Springen zum n\u00e4chsten Titel die Taste \u201eF\u201c. Wenn Sie diese Funktion verwenden m\u00f6chten, kopieren Sie MP3-Dateien von Ihrem Computer in den Musikordner Ihres Kindle." }, { "mp3.not.found.alert.text", "Keine MP3-Dateien gefunden\n\nZum Wiedergeben von MP3-Dateien m\u00fcssen Sie diese zuerst von Ihrem Computer in den \u201emusic\u201c-Ordner Ihres Kindle kopieren." }, { "t2s.widget.label", "Text-to-Speech" }, { "t2s.widget.cursor.label", "" }, { "t2s.widget.desc", "Starten Sie Text-to-Speech im Men\u00fc \u201eText\u201c, w\u00e4hrend Sie lesen. Ihr Kindle beginnt dann, Ihnen vorzulesen (sofern vom Rechteinhaber gestattet). Halten Sie die Umschalttaste gedr\u00fcckt und dr\u00fccken Sie \u201eSYM\u201c, um die Wiedergabe zu starten oder anzuhalten." }, { "exp.view.sound", "Experimental Items" }, { "exp.pause.sound", ", " }, { "exp.menu.initial.focus", new Integer(0) }, { "exp.widget.height.default", new Integer(0) }, { "exp.widget.cursor.height", new Integer(5) }, { "exp.widget.cursor.draw.color", Colors.f }, { "exp.widget.cursor.erase.color", Colors.K }, { "experimental.list.item.prompt.format", "{0}, {1}" } };
  
  /**
   * This table and the next two pair feedback.email with one and the same address, which differs
   * from the address in contents; they are returned by getGeneralContents, getNavigationContents
   * and getDialogContents.
   */
  static final Object[][] dxFeedbackFirst = { { "feedback.email", "comments-large@mail.example" } };
  
  static final Object[][] dxFeedbackSecond = { { "feedback.email", "comments-large@mail.example" } };
  
  static final Object[][] dxFeedbackThird = { { "feedback.email", "comments-large@mail.example" } };
  
  /**
   * This table and the next three each pair feedback.email with a text naming two addresses, and
   * are returned by the error, menu, toolbar and status getters.
   */
  static final Object[][] bothFeedbackA = { { "feedback.email", "comments@mail.example or comments@mail-uk.example" } };
  
  static final Object[][] bothFeedbackB = { { "feedback.email", "comments@mail.example or comments@mail-uk.example" } };
  
  static final Object[][] bothFeedbackC = { { "feedback.email", "comments@mail.example or comments@mail-uk.example" } };
  
  static final Object[][] bothFeedbackD = { { "feedback.email", "comments@mail.example or comments@mail-uk.example" } };
  
  /**
   * The three tables from here on repeat the address held in contents.
   */
  static final Object[][] kindleFeedbackA = { { "feedback.email", "comments@mail.example" } };
  
  static final Object[][] kindleFeedbackB = { { "feedback.email", "comments@mail.example" } };
  
  static final Object[][] kindleFeedbackC = { { "feedback.email", "comments@mail.example" } };
  
  /**
   * Each getter returns its shared static array itself, not a copy, so writing into the returned
   * rows changes the value seen by every later caller.
   */
  public Object[][] getGeneralContents() {
    return dxFeedbackFirst;
  }
  
  public Object[][] getNavigationContents() {
    return dxFeedbackSecond;
  }
  
  public Object[][] getDialogContents() {
    return dxFeedbackThird;
  }
  
  public Object[][] getErrorContents() {
    return bothFeedbackA;
  }
  
  public Object[][] getMenuContents() {
    return bothFeedbackB;
  }
  
  public Object[][] getToolbarContents() {
    return bothFeedbackC;
  }
  
  public Object[][] getStatusContents() {
    return bothFeedbackD;
  }
  
  /**
   * getLabelContents and getTooltipContents return tables whose feedback.email matches the default
   * table.
   */
  public Object[][] getLabelContents() {
    return kindleFeedbackB;
  }
  
  public Object[][] getTooltipContents() {
    return kindleFeedbackC;
  }
  
  /**
   * Only this getter exposes the full key set; every other getter carries feedback.email alone.
   */
  public Object[][] getDefaultContents() {
    return contents;
  }
}
