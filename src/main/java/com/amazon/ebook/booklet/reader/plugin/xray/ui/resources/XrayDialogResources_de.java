/*
 * Supplies the German-language texts, fonts, colours, borders, sizes and image paths used by the
 * X-Ray dialog and its sub-panels as key/value pairs of a KindleResourceBundle. All values are
 * created once, in the constructor, and stored in the inherited content tables. Sizes are written
 * as float measurements passed through pixVal and wrapped in Integer, Insets, Dimension, Rectangle
 * or Swing borders. Three screen-specific tables hold a different value for one key. Text values
 * use MessageFormat-style placeholders such as {0}, and two of them use ICU plural patterns.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.FragmentBorder;
import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;

/**
 * Used for the German locale, as the _de suffix follows the standard ResourceBundle naming
 * convention. The class has no fields or methods of its own. Everything goes through the
 * constructor, which assigns the inherited CONTENTS_* arrays, so any key the dialog reads must
 * appear here with a value of the type the caller casts to.
 */
public class XrayDialogResources_de extends KindleResourceBundle {

  /**
   * Builds each table as an array of two-element rows {key, value}, where the key is the String
   * and the value is the resource. FontCache, BorderFactory and pixVal run here, so fonts and
   * borders are created when the bundle is constructed, not when a key is read. For
   * xray.mentions.string, a count of 0 gives an empty string, 1 gives "1 Erwähnung" and 5 gives "5
   * Erwähnungen". The screen tables at the end give xray.setting.button.gap the raw integers 6, 8
   * and 10, which are not passed through pixVal, while the default table uses pixVal(2.5f).
   */
  public XrayDialogResources_de() {
    // Default contents
    CONTENTS_DEFAULT = new Object[][] {
      {
        "xray.supported.languages.dnt", "en,de,zh,ja"
      },
      {
        "xray.error.message", "Leider ist ein Fehler aufgetreten."
      },
      {
        "xray.error.message.font", FontCache.getInstance().getFont("dialog", 0, 8)
      },
      {
        "xray.toolbar.button.title", "X\u2011Ray"
      },
      {
        "xray.toolbar.button.font", FontCache.getInstance().getFont("dialog", 0, 8)
      },
      {
        "book.view.title", "X-Ray \u2014 {0}"
      },
      {
        "xray.title.border.inner", BorderFactory.createEmptyBorder(pixVal(0f), pixVal(10.2f), pixVal(0f), pixVal(0f))
      },
      {
        "xray.title.border.outer",
        new FragmentBorder(KindleColor.black, FragmentBorder.BOTTOM, pixVal(1.02f))
      },
      {
        "dialog.bounds.portrait", new Rectangle(0, 0, pixVal(257f), pixVal(345.2f))
      },
      {
        "dialog.bounds.landscape", new Rectangle(0, 0, pixVal(345.2f), pixVal(257f))
      },
      {
        "dialog.scrollbar.offset", new Integer(pixVal(17f))
      },
      {
        "xray.left.arrow.label.accessibility", "zur\u00fcck"
      },
      {
        "xray.right.arrow.label.accessibility", "weiter"
      },
      {
        "xray.dialog.pause.accessibility", ". "
      },
      {
        "xray.image.label.accessibility", "Bild"
      },
      {
        "xray.margin.tiny", new Integer(pixVal(1.7f))
      },
      {
        "xray.margin.small", new Integer(pixVal(3.4f))
      },
      {
        "xray.margin.medium", new Integer(pixVal(6.8f))
      },
      {
        "xray.margin.location.padding", new Integer(pixVal(5.5f))
      },
      {
        "filter.font.selected", FontCache.getInstance().getFont("dialog", 1, 8)
      },
      {
        "filter.font", FontCache.getInstance().getFont("dialog", 0, 8)
      },
      {
        "filter.disabled.color", KindleColor.GRAY_06
      },
      {
        "xray.filter.height", new Integer(pixVal(18f))
      },
      {
        "xray.filter.padding", new Integer(pixVal(3.1f))
      },
      {
        "xray.string.overview", "Wichtige Szenen"
      },
      {
        "xray.string.images", "Bilder"
      },
      {
        "xray.string.top.mentions", "H\u00e4ufigste Erw\u00e4hnungen"
      },
      {
        "xray.string.all.mentions", "Alle Erw\u00e4hnungen"
      },
      {
        "xray.filter.underline.border",
        BorderFactory.createCompoundBorder(new FragmentBorder(KindleColor.black, FragmentBorder.BOTTOM, pixVal(2.02f)),
            BorderFactory.createEmptyBorder(pixVal(3.5f), pixVal(6.3f), pixVal(2.5f), pixVal(6.3f)))
      },
      {
        "xray.filter.spacing", BorderFactory.createEmptyBorder(pixVal(3.5f), pixVal(6.3f), pixVal(3.5f), pixVal(6.3f))
      },
      {
        "xray.group.component.height", new Integer(pixVal(17.7f))
      },
      {
        "xray.child.description.font", FontCache.getInstance().getFont("dialog", 0, 8)
      },
      {
        "xray.child.description.font.bold", FontCache.getInstance().getFont("dialog", 1, 8)
      },
      {
        "xray.child.component.max.lines.portrait", new Integer(3)
      },
      {
        "xray.child.component.max.lines.landscape", new Integer(3)
      },
      {
        "xray.child.component.entity.name.offset", new Integer(pixVal(7.7f))
      },
      {
        "xray.child.component.vertical.margin", new Integer(pixVal(7.5f))
      },
      {
        "xray.child.component.title.font", FontCache.getInstance().getFont("dialog", 0, 8)
      },
      {
        "xray.entity.child.component.height", new Integer(pixVal(59.9f))
      },
      {
        "xray.mention.child.component.height", new Integer(pixVal(44f))
      },
      {
        "xray.relevance.current.page", "Aktuelle Seite"
      },
      {
        "xray.relevance.in.book", "Im Buch"
      },
      {
        "xray.none.found.text", "Nichts gefunden"
      },
      {
        "xray.mentions.string",
        "{0,plural,=0 {} one {{0,number,integer} Erw\u00e4hnung} other {{0,number,integer} Erw\u00e4hnungen}}"
      },
      {
        "xray.mentions.string.font", FontCache.getInstance().getFont("dialog", 0, 7)
      },
      {
        "xray.none.found.font", FontCache.getInstance().getFont("dialog", 0, 8)
      },
      {
        "xray.none.found.height", new Integer(pixVal(25f))
      },
      {
        "xray.none.found.color", KindleColor.GRAY_06
      },
      {
        "entity.list.group.font", FontCache.getInstance().getFont("dialog", 0, 9)
      },
      {
        "entity.list.command.row.border",
        BorderFactory.createEmptyBorder(pixVal(2.4f), pixVal(2.7f), pixVal(2.7f), pixVal(2.7f))
      },
      {
        "entity.list.left.padding", new Integer(pixVal(9.9f))
      },
      {
        "xray.sort.selector.by.relevancy", "Nach Relevanz"
      },
      {
        "xray.sort.selector.alphabetical", "Alphabetisch"
      },
      {
        "xray.sort.selector.icon.gap", new Integer(pixVal(3.4f))
      },
      {
        "xray.sort.selector.menu.gap", new Integer(pixVal(.9f))
      },
      {
        "xray.all.mentions.list.left.padding", new Integer(pixVal(9.9f))
      },
      {
        "xray.all.mentions.max.lines.portrait", new Integer(3)
      },
      {
        "xray.all.mentions.max.lines.landscape", new Integer(3)
      },
      {
        "xray.all.mentions.location.label.font", FontCache.getInstance().getFont("dialog", 0, 6)
      },
      {
        "xray.all.mention.list.left.padding", new Integer(pixVal(9.9f))
      },
      {
        "configure.button.horizontal.alignment", new Integer(10)
      },
      {
        "configure.button.font", FontCache.getInstance().getFont("dialog", 0, 8)
      },
      {
        "configure.button.insets", new Insets(0, pixVal(6.8f), pixVal(7.5f), pixVal(6.8f))
      },
      {
        "xray.configure.button.insets", new Insets(0, pixVal(6.8f), pixVal(7.5f), pixVal(6.8f))
      },
      {
        "vertical.separator.thickness", new Integer(pixVal(0.680f))
      },
      {
        "vertical.separator.min.size", new Dimension(pixVal(0.680f), pixVal(10f))
      },
      {
        "vertical.separator.constraints",
        KindleSwingUtilities.createGridBagConstraints(-1, 0, pixVal(0.34f), pixVal(0.34f), 0d, 0d,
                                                      13, 0,
                                                      new Insets(0, 0, 0, 0), 0, 0)
      },
      {
        "horizontal.separator.thin.thickness", new Integer(pixVal(0.5f))
      },
      {
        "horizontal.separator.thickness", new Integer(pixVal(1f))
      },
      {
        "horizontal.separator.min.size", new Dimension(pixVal(32767f), pixVal(1f))
      },
      {
        "xray.border.left.inset", new Integer(pixVal(3.33f))
      },
      {
        "xray.border.right.inset", new Integer(pixVal(3.33f))
      },
      {
        "xray.title.font", FontCache.getInstance().getFont("SansSerif", 0, 11)
      },
      {
        "xray.excerpt.max.lines", new Integer(3)
      },
      {
        "xray.entity.description.max.lines.portrait", new Integer(3)
      },
      {
        "xray.entity.description.max.lines.landscape", new Integer(2)
      },
      {
        "xray.entity.description.height.portrait", new Integer(pixVal(45.6f))
      },
      {
        "xray.entity.description.height.landscape", new Integer(pixVal(31.3f))
      },
      {
        "xray.entity.description.icon.border",
        BorderFactory.createEmptyBorder(pixVal(7.8f), pixVal(10.2f), 0, pixVal(6.8f))
      },
      {
        "xray.entity.description.text.border.portrait",
        BorderFactory.createEmptyBorder(pixVal(6.8f), 0, pixVal(5.1f), pixVal(3.4f))
      },
      {
        "xray.entity.description.text.border.landscape",
        BorderFactory.createEmptyBorder(pixVal(6.8f), 0, pixVal(1.7f), pixVal(3.4f))
      },
      {
        "xray.entity.description.dialog.border",
        BorderFactory.createEmptyBorder(pixVal(6.8f), 0, pixVal(6.8f), pixVal(3.4f))
      },
      {
        "xray.entity.description.dialog.border.landscape",
        BorderFactory.createEmptyBorder(pixVal(6.8f), 0, pixVal(6.8f), pixVal(3.4f))
      },
      {
        "xray.entitiy.description.dialog.border.outer",
        new FragmentBorder(KindleColor.black, FragmentBorder.BOTTOM, pixVal(1.02f))
      },
      {
        "xray.more.description.button.text", "Mehr anzeigen"
      },
      {
        "xray.less.description.button.text", "Weniger anzeigen"
      },
      {
        "xray.more.description.button.bottom.padding.portrait", new Integer(pixVal(3.4f))
      },
      {
        "xray.more.description.button.bottom.padding.landscape", new Integer(pixVal(1.7f))
      },
      {
        "xray.more.description.button.horizontal.padding", new Integer(pixVal(6.8f))
      },
      {
        "xray.text.icon.gap", new Integer(pixVal(2.5f))
      },
      {
        "xray.entity.description.max.height.portrait", new Integer(pixVal(245f))
      },
      {
        "xray.entity.description.max.height.landscape", new Integer(pixVal(143f))
      },
      {
        "xray.more.description.text.bottom.padding", new Integer(pixVal(5.4f))
      },
      {
        "link.source.title", "Quelle: "
      },
      {
        "link.bar.border", BorderFactory.createEmptyBorder(0, 0, pixVal(4.1f), 0)
      },
      {
        "link.font", FontCache.getInstance().getFont("dialog", 0, 6)
      },
      {
        "link.underline.border",
        BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(pixVal(3.4f), 0, pixVal(3.4f), 0),
                                           BorderFactory.createMatteBorder(0, 0, pixVal(.34f), 0, KindleColor.BLACK))
      },
      {
        "link.license.border", BorderFactory.createEmptyBorder(pixVal(1.7f), 0, pixVal(1.7f), pixVal(1.7f))
      },
      {
        "link.source.border", BorderFactory.createEmptyBorder(pixVal(1.7f), 0, pixVal(2.04f), 0)
      },
      {
        "xray.goto.pg.label.short", "Gehe zu S. {0}",
      },
      {
        "xray.goto.loc.label.short", "Gehe zu Pos. {0}",
      },
      {
        "xray.goto.position.type.unknown", "{0}",
      },
      {
        "xray.goto.position.unknown", "Gehe zu",
      },
      {
        "xray.goto.pg.label.full", "Gehe zu S. {0}"
      },
      {
        "xray.goto.loc.label.full", "Gehe zu Pos. {0}"
      },
      {
        "xray.goto.page.label.accessibility", "Gehe zu Seite {0}"
      },
      {
        "xray.goto.location.label.accessibility", "Gehe zu Position {0}"
      },
      {
        "xray.pg.label", "S. {0}"
      },
      {
        "xray.loc.label", "Pos. {0}"
      },
      {
        "xray.pg.label.long", "Seite {0}"
      },
      {
        "xray.loc.label.long", "Position {0}"
      },
      {
        "xray.image.footer.goto.label", "Gehe zu {0}"
      },
      {
        "card.taparea.width", new Integer(pixVal(32.1f))
      },
      {
        "xray.carousel.header.height", new Integer(pixVal(19.4f))
      },
      {
        "xray.card.header.border",
        BorderFactory.createEmptyBorder(pixVal(3.4f), pixVal(15.3f), pixVal(5.1f), pixVal(15.3f))
      },
      {
        "xray.chapter.label.font", FontCache.getInstance().getFont("dialog", 0, 7)
      },
      {
        "xray.card.border",
        BorderFactory.createCompoundBorder(new FragmentBorder(KindleColor.GRAY_04, FragmentBorder.TOP, pixVal(1f)),
                                           new FragmentBorder(KindleColor.GRAY_04, FragmentBorder.BOTTOM, pixVal(1f)))
      },
      {
        "xray.arrow.panel.margin", new Integer(pixVal(0.3f))
      },
      {
        "xray.arrow.panel.width", new Integer(pixVal(17f))
      },
      {
        "xray.arrow.panel.height", new Integer(pixVal(17f))
      },
      {
        "xray.arrow.icon.width", new Integer(pixVal(3f))
      },
      {
        "xray.arrow.icon.height", new Integer(pixVal(4f))
      },
      {
        "xray.arrow.panel.padding", new Integer(pixVal(10.2f))
      },
      {
        "footer.font", FontCache.getInstance().getFont("dialog", 0, 7)
      },
      {
        "xray.footer.border.portrait",
        BorderFactory.createEmptyBorder(pixVal(0f), pixVal(15.3f), pixVal(3.4f), pixVal(15.3f))
      },
      {
        "xray.footer.border.landscape",
        BorderFactory.createEmptyBorder(pixVal(0f), pixVal(15.3f), pixVal(10.2f), pixVal(15.3f))
      },
      {
        "xray.button.disabled.color", KindleColor.lightGray
      },
      {
        "xray.card.excerpt.bottom.padding.portrait", new Integer(pixVal(6.8f))
      },
      {
        "xray.card.excerpt.bottom.padding.landscape", new Integer(pixVal(3.4f))
      },
      {
        "xray.card.excerpt.font", FontCache.getInstance().getFont("dialog", 0, 8)
      },
      {
        "xray.card.excerpt.button.font", FontCache.getInstance().getFont("dialog", 0, 7)
      },
      {
        "xray.card.excerpt.button.border",
        BorderFactory.createEmptyBorder(pixVal(3.4f), pixVal(5.1f), pixVal(3.4f), pixVal(5.1f))
      },
      {
        "xray.card.excerpt.button.panel.border", BorderFactory.createEmptyBorder(0, pixVal(1.7f), pixVal(3.4f), 0)
      },
      {
        "xray.card.footer.height", new Integer(pixVal(20f))
      },
      {
        "xray.footer.share.label", "Teilen"
      },
      {
        "xray.footer.save.highlight.label", "Markieren"
      },
      {
        "xray.footer.saved.highlight.label", "Markiert \u2713"
      },
      {
        "xray.footer.saved.highlight.aria_label.accessible", "Markiert"
      },
      {
        "xray.related.entities.footer.height.portrait", new Integer(pixVal(42.2f))
      },
      {
        "xray.related.entities.footer.height.landscape", new Integer(pixVal(35.4f))
      },
      {
        "xray.related.entities.label", "Siehe auch:"
      },
      // this is used as a padding above the text in portrait
      {
        "xray.related.entities.label.top.padding.portrait", new Integer(pixVal(6.8f))
      },
      {
        "xray.related.entities.label.top.padding.landscape", new Integer(pixVal(3.4f))
      },
      {
        "xray.related.entities.gap", new Integer(pixVal(5f))
      },
      {
        "xray.related.entities.more.button.label",
        "{0,plural,=0 {} one {{0,number,integer} weitere} other {{0,number,integer} weitere}}"
      },
      {
        "xray.related.entities.label.font", FontCache.getInstance().getFont("dialog", 1, 7)
      },
      {
        "xray.related.entities.label.border", BorderFactory.createEmptyBorder(pixVal(6.79f), pixVal(3.33f), 0, 0)
      },
      {
        "xray.related.entities.button.border", BorderFactory.createMatteBorder(0, 0, pixVal(.34f), 0, KindleColor.BLACK)
      },
      {
        "xray.related.entities.button.font", FontCache.getInstance().getFont("dialog", 0, 7)
      },
      {
        "xray.related.entities.button.gap", new Integer(pixVal(2f))
      },
      {
        "xray.fullscreen.image.title.border",
        BorderFactory.createEmptyBorder(pixVal(10.2f), 0, pixVal(10.2f), pixVal(10.2f))
      },
      {
        "xray.image.caption.footer.height.portrait", new Integer(pixVal(49.7f))
      },
      {
        "xray.image.caption.footer.height.landscape", new Integer(pixVal(38.8f))
      },
      {
        "xray.framed.image.caption.footer.height.portrait", new Integer(pixVal(42.2f))
      },
      {
        "xray.framed.image.caption.footer.height.landscape", new Integer(pixVal(35.4f))
      },
      {
        "xray.image.caption.max.lines.portrait", new Integer(2)
      },
      {
        "xray.image.caption.max.lines.landscape", new Integer(1)
      },
      {
        "xray.framed.image.max.lines.portrait", new Integer(1)
      },
      {
        "xray.framed.image.max.lines.landscape", new Integer(1)
      },

      {
        "xray.overflow.button.arrow.width", new Integer(pixVal(5f))
      },
      {
        "xray.overflow.button.arrow.height", new Integer(pixVal(4f))
      },
      {
        "xray.overflow.button.menu.gap", new Integer(pixVal(5f))
      },
      {
        "xray.overflow.button.icon.gap", new Integer(pixVal(2.5f))
      },
      {
        "xray.overflow.button.font", FontCache.getInstance().getFont("dialog", 0, 8)
      },
      {
        "xray.overflow.button.label", "Mehr"
      },
      {
        "xray.overflow.button.border",
        BorderFactory.createEmptyBorder(pixVal(4f), pixVal(6.3f), pixVal(4.5f), pixVal(6.3f))
      },
      {
        "xray.menu.item.font", FontCache.getInstance().getFont("dialog", 0, 8)
      },
      {
        "xray.seekbar.mark.width", new Integer(pixVal(1.02f))
      },
      {
        "xray.seekbar.indicator.offset", new Integer(pixVal(.68f))
      },
      {
        "xray.seekbar.indicator.height", new Integer(pixVal(1.36f))
      },
      {
        "xray.seekbar.small.indicator.padding", new Integer(pixVal(1.0f))
      },
      {
        "xray.seekbar.border.portrait",
        BorderFactory.createEmptyBorder(pixVal(6.1f), pixVal(10.2f), pixVal(3.4f), pixVal(10.2f))
      },
      {
        "xray.seekbar.border.landscape",
        BorderFactory.createEmptyBorder(pixVal(3.7f), pixVal(10.2f), pixVal(1.7f), pixVal(10.2f))
      },
      {
        "xray.spoilerguard.message.info",
        "Szenen nach Ihrer letzten bereits gelesenen Seite werden ausgeblendet. Antippen, um alle Szenen anzuzeigen."
      },
      {
        "xray.spoilerguard.message.info.alternate",
        "Zus\u00e4tzliche Szenen nach Ihrer letzten bereits gelesenen Seite werden ausgeblendet. Antippen, um alle Szenen anzuzeigen."
      },
      {
        "xray.spoilerguard.message.back", "Zur\u00fcck"
      },
      {
        "xray.spoilerguard.message.width", new Integer(pixVal(125f))
      },
      {
        "xray.spoiler.back.vertical.padding.portrait", new Integer(pixVal(9f))
      },
      {
        "xray.spoiler.back.vertical.padding.landscape", new Integer(pixVal(6.8f))
      },
      {
        "xray.spoiler.text.font", FontCache.getInstance().getFont("dialog", 0, 8)
      },
      {
        "xray.spoilerguard.message.max.lines", new Integer(2)
      },
      {
        "xray.menu.max.row.portrait", new Integer(7)
      },
      {
        "xray.menu.max.row.landscape", new Integer(5)
      },
      {
        "xray.settings.button.label", "X-Ray-Einstellungen"
      },
      {
        "xray.show.spoilers", "Alle Szenen anzeigen"
      },
      {
        "xray.hide.spoilers", "Ungelesene Szenen ausblenden"
      },
      {
        "sendfeedback.title", "Feedback abgeben"
      },
      {
        "sendfeedback.dialog.padding", new Integer(pixVal(10.2f))
      },
      {
        "sendfeedback.dialog.item.padding.portrait", new Integer(pixVal(5.1f))
      },
      {
        "sendfeedback.dialog.item.padding.landscape", new Integer(pixVal(5.1f))
      },
      {
        "sendfeedback.dialog.title", "Senden Sie uns Ihr Feedback"
      },
      {
        "sendfeedback.dialog.prompt.text", "Finden Sie X\u2011Ray n\u00fctzlich?"
      },
      {
        "sendfeedback.dialog.check.text.yes", "Ja"
      },
      {
        "sendfeedback.dialog.check.text.no", "Nein"
      },
      {
        "sendfeedback.dialog.button.cancel.text", "Abbrechen"
      },
      {
        "sendfeedback.dialog.button.submit.text", "Senden"
      },
      {
        "sendfeedback.dialog.check.gap", new Integer(pixVal(13.6f))
      },
      {
        "sendfeedback.dialog.text.height.portrait", new Integer(pixVal(90f))
      },
      {
        "sendfeedback.dialog.text.height.landscape", new Integer(pixVal(29f))
      },
      {
        "sendfeedback.dialog.text.inset", new Insets(pixVal(4f), pixVal(2f), pixVal(4f), pixVal(2f))
      },
      {
        "sendfeedback.dialog.text.default",
        "Bitte beachten Sie, dass wir Feedback nicht direkt beantworten k\u00f6nnen, das \u00fcber dieses Formular gesendet wird"
      },
      {
        "sendfeedback.dialog.width.portrait", new Integer(pixVal(216f))
      },
      {
        "sendfeedback.dialog.width.landscape", new Integer(pixVal(328f))
      },
      {
        "sendfeedback.dialog.border.thickness", new Integer(pixVal(1.02f))
      },
      {
        "sendfeedback.dialog.bounds.portrait", new Rectangle(0, 0, pixVal(216f), pixVal(200f))
      },
      {
        "sendfeedback.dialog.bounds.landscape", new Rectangle(0, 0, pixVal(328f), pixVal(129f))
      },
      {
        "xray.goto.tab.label", "Gehe zu"
      },
      {
        "goto.input.label.title", "Eintr\u00e4ge beginnend mit:"
      },
      {
        "goto.dialog.title", "Gehe zu"
      },
      {
        "goto.go.button.label", "Los"
      },
      {
        "goto.cancel.button.label", "Abbrechen"
      },
      {
        "goto.input.horizontal.alignment", new Integer(0)
      },
      {
        "goto.input.field.size", new Dimension(pixVal(45.17f), pixVal(21.7f))
      },
      {
        "goto.dialog.bounds.portrait", new Rectangle(0, 0, pixVal(195f), pixVal(100f))
      },
      {
        "goto.dialog.bounds.landscape", new Rectangle(0, 0, pixVal(195f), pixVal(100f))
      },

      /*
       * IMAGES
       */

      {
        "entity.image.character", "/com/amazon/ebook/reader/assets/xray/ic_xray_character.png"
      },
      {
        "entity.image.character.xor", "/com/amazon/ebook/reader/assets/xray/ic_xray_character_xor.png"
      },
      {
        "entity.image.character.small", "/com/amazon/ebook/reader/assets/xray/ic_xray_character_sm.png"
      },
      {
        "entity.image.character.small.xor", "/com/amazon/ebook/reader/assets/xray/ic_xray_character_sm_xor.png"
      },
      {
        "entity.image.term", "/com/amazon/ebook/reader/assets/xray/ic_xray_term.png"
      },
      {
        "entity.image.term.xor", "/com/amazon/ebook/reader/assets/xray/ic_xray_term_xor.png"
      },
      {
        "entity.image.term.small", "/com/amazon/ebook/reader/assets/xray/ic_xray_term_sm.png"
      },
      {
        "entity.image.term.small.xor", "/com/amazon/ebook/reader/assets/xray/ic_xray_term_sm_xor.png"
      },
      {
        "xray.right.arrow", "/com/amazon/ebook/reader/assets/xray/ic_pagination_arrow_right.png"
      },
      {
        "xray.right.arrow.disabled", "/com/amazon/ebook/reader/assets/xray/ic_pagination_arrow_right_disabled.png"
      },
      {
        "xray.left.arrow", "/com/amazon/ebook/reader/assets/xray/ic_pagination_arrow_left.png"
      },
      {
        "xray.left.arrow.xor", "/com/amazon/ebook/reader/assets/xray/ic_pagination_arrow_left_xor.png"
      },
      {
        "xray.right.arrow.xor", "/com/amazon/ebook/reader/assets/xray/ic_pagination_arrow_right_xor.png"
      },
      {
        "creative.common.license.icon", "/com/amazon/ebook/reader/assets/xray/ic_cc_license.png"
      },
      {
        "xray.quote.left", "/com/amazon/ebook/reader/assets/xray/ic_quote_mark_open.png"
      },
      {
        "xray.quote.right", "/com/amazon/ebook/reader/assets/xray/ic_quote_mark_close.png"
      },
      {
        "xray.quote.horizontal.padding", new Integer(pixVal(2.7f))
      },
      {
        "xray.quote.vertical.padding", new Integer(pixVal(2.7f))
      },
      {
        "xray.setting.button", "/com/amazon/ebook/reader/assets/xray/cab_more.png"
      },
      {
        "xray.setting.button.xor", "/com/amazon/ebook/reader/assets/xray/cab_more_active.png"
      },
      {
        "xray.setting.button.gap", new Integer(pixVal(2.5f))
      },
      {
        "xray.setting.xor.gap", new Integer(pixVal(1.36f))
      },
      {
        "xray.show.more.arrow", "/com/amazon/ebook/reader/assets/xray/ic_show_more_arrow.png"
      },
      {
        "xray.show.more.arrow.xor", "/com/amazon/ebook/reader/assets/xray/ic_show_more_arrow_xor.png"
      },
      {
        "xray.show.less.arrow", "/com/amazon/ebook/reader/assets/xray/ic_show_less_arrow.png"
      },
      {
        "xray.show.less.arrow.xor", "/com/amazon/ebook/reader/assets/xray/ic_show_less_arrow_xor.png"
      },
      {
        "xray.spoiler.guard.arrow", "/com/amazon/ebook/reader/assets/xray/ic_show_spoiler_arrow.png"
      },
      {
        "xray.spoiler.guard.mask", "/com/amazon/ebook/reader/assets/xray/bg_xray_timeline_spoiler_guard.png"
      },
      {
        "xray.spoiler.guard.left.border", "/com/amazon/ebook/reader/assets/xray/bg_xray_timeline_spoiler_guard_border.png"
      },
      {
        "xray.spoiler.guard.arrow.top.padding", new Integer(pixVal(10.2f))
      },
      {
        "xray.spoiler.guard.horizontal.padding.portrait", new Integer(pixVal(6.8f))
      },
      {
        "xray.spoiler.guard.horizontal.padding.landscape", new Integer(pixVal(17.7f))
      },
      {
        "xray.timeline.right.border", "/com/amazon/ebook/reader/assets/xray/bg_xray_timeline_border.png"
      },
      {
        "xray.timeline.seekbar.portrait", "/com/amazon/ebook/reader/assets/xray/bg_timeline_portrait.png"
      },
      {
        "xray.timeline.seekbar.landscape", "/com/amazon/ebook/reader/assets/xray/bg_timeline_landscape.png"
      },
      {
        "xray.timeline.passage.marker", "/com/amazon/ebook/reader/assets/xray/ic_xray_timeline_passage_marker.png"
      },
      {
        "xray.timeline.chapter.marker", "/com/amazon/ebook/reader/assets/xray/ic_xray_timeline_chapter_marker.png"
      },
      {
        "xray.timeline.position.needle", "/com/amazon/ebook/reader/assets/xray/ic_xray_timeline_position_marker.png"
      },
      {
        "xray.timeline.crl.needle", "/com/amazon/ebook/reader/assets/xray/ic_xray_timeline_crl_marker.png"
      }
    };

    // 600x800 167DPI contents
    CONTENTS_600x800_167 = new Object[][] {
      {
        "xray.setting.button.gap", new Integer(6)
      }
    };

    // 758x1024 212DPI contents
    CONTENTS_758x1024_212 = new Object[][] {
      {
        "xray.setting.button.gap", new Integer(8)
      }
    };

    // 1072x1448 300DPI contents
    CONTENTS_1072x1448_300 = new Object[][] {
      {
        "xray.setting.button.gap", new Integer(10)
      }
    };
  }

}
