/*
 * Builds the Dutch-language resource table for the X-Ray dialog. Each entry maps a key to the text
 * the dialog shows, or to a value it uses for layout and drawing: a font, border, size, inset,
 * color, grid-bag constraint or image resource path. The constructor fills one large default table
 * of key/value rows. It then fills three small tables, named by screen size, and each of those
 * gives a plain integer for one key that the default table already holds. All four tables are
 * stored in fields inherited from the superclass, which resolves the lookups. This class declares
 * no lookup code of its own.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.FragmentBorder;
import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Declares nothing but its constructor. Every key is matched by its exact spelling, so similar
 * keys are separate entries with separate values. For example, xray.all.mentions.list.left.padding
 * differs from xray.all.mention.list.left.padding, and configure.button.insets differs from
 * xray.configure.button.insets. Renaming or merging one of them changes which lookups find a
 * value. Only the strings are Dutch. Font names, numbers, borders and image paths do not depend on
 * the language, so a change to a layout value in this bundle does not reach other locales'
 * bundles.
 */
public class XrayDialogResources_nl extends KindleResourceBundle
{
    /**
     * Builds every value eagerly, each time an instance is created. Each
     * FontCache.getInstance().getFont call, each BorderFactory border, each pixVal conversion and
     * each new Integer runs while the constructor executes. So the cost of those calls, and any
     * exception they throw, comes when the bundle is built, not when a key is first looked up. The
     * constructor only writes the four inherited fields and never reads them. The order of the
     * assignments therefore has no effect here, but each field must be set before the superclass
     * serves lookups from it.
     */
    public XrayDialogResources_nl()
    {
    // Each row is a two-element array: the key, then its value. The value's runtime type depends
    // on the key. It can be a String (text, message pattern or image resource path), a Font, a
    // Border, an Integer, Insets, a Dimension, a Rectangle, a color constant or a grid-bag
    // constraint object, and a caller must cast to that type. Patterns take a {0} argument; "Ga
    // naar pag. {0}" with 12 gives "Ga naar pag. 12". Under ICU plural rules, xray.mentions.string
    // gives an empty string for 0, "1 vermelding" for 1 and "4 vermeldingen" for 4. The portrait
    // and landscape dialog bounds use 257.0 and 345.2 with width and height swapped.
    CONTENTS_DEFAULT = new Object[][] {
        // Application level constants
        {"xray.supported.languages.dnt",             "en,de,zh,ja"},

        // Error message tag
        {"xray.error.message",                       "Er is helaas een fout opgetreden."},
        {"xray.error.message.font",                  FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
        
        // X-Ray button
        {"xray.toolbar.button.title",                "X\u2011Ray"},
        {"xray.toolbar.button.font",                 FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
        
        // X-Ray dialog
        {"book.view.title",                          "X-Ray \u2014 {0}"},
        {"xray.title.border.inner",                  BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(10.2f), pixVal(0.0f), pixVal(0.0f))},
        {"xray.title.border.outer",                  new FragmentBorder(KindleColor.black, FragmentBorder.BOTTOM, pixVal(1.02f))},

        {"dialog.bounds.portrait",                   new Rectangle(0, 0, pixVal(257.0f), pixVal(345.2f))},
        {"dialog.bounds.landscape",                  new Rectangle(0, 0, pixVal(345.2f), pixVal(257.0f))},
        {"dialog.scrollbar.offset",                  new Integer(pixVal(17.0f))},
        
        // paging accessibility labels
        {"xray.left.arrow.label.accessibility",      "vorige"},
        {"xray.right.arrow.label.accessibility",     "volgende"},
        {"xray.dialog.pause.accessibility",          ". "},
        {"xray.image.label.accessibility",           "afbeelding"},

        // general margins
        {"xray.margin.tiny",                         new Integer(pixVal(1.7f))},
        {"xray.margin.small",                        new Integer(pixVal(3.4f))},
        {"xray.margin.medium",                       new Integer(pixVal(6.8f))},
        {"xray.margin.location.padding",             new Integer(pixVal(5.5f))},
        
        // Data filters
        {"filter.font.selected",                     FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
        {"filter.font",                              FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
        {"filter.disabled.color",                    KindleColor.GRAY_06},
        {"xray.filter.height",                       new Integer(pixVal(18.0f))},
        {"xray.filter.padding",                      new Integer(pixVal(3.1f))},
        {"xray.string.overview",                     "Opmerkelijke knipsels"},
        {"xray.string.images",                       "Afbeeldingen"},
        {"xray.string.top.mentions",                 "Topvermeldingen"},
        {"xray.string.all.mentions",                 "Alle vermeldingen"},
        {"xray.filter.underline.border",             
            BorderFactory.createCompoundBorder(
                new FragmentBorder(KindleColor.black, FragmentBorder.BOTTOM, pixVal(2.02f)),
                BorderFactory.createEmptyBorder(pixVal(3.5f), pixVal(6.3f), pixVal(2.5f), pixVal(6.3f)))}, 
        {"xray.filter.spacing",                      BorderFactory.createEmptyBorder(pixVal(3.5f), pixVal(6.3f), pixVal(3.5f), pixVal(6.3f))},
        
        // "More" list
        {"xray.group.component.height",              new Integer(pixVal(17.7f))},
        {"xray.child.description.font",               FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
        {"xray.child.description.font.bold",          FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
        {"xray.child.component.max.lines.portrait",   new Integer (3)},
        {"xray.child.component.max.lines.landscape",  new Integer (3)},
        {"xray.child.component.entity.name.offset",  new Integer(pixVal(7.7f))},
        {"xray.child.component.vertical.margin",     new Integer(pixVal(7.5f))},
        {"xray.child.component.title.font",          FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
        {"xray.entity.child.component.height",       new Integer(pixVal(59.9f))},
        {"xray.mention.child.component.height",      new Integer(pixVal(44.0f))},
        {"xray.relevance.current.page",              "Huidige pagina"},
        {"xray.relevance.in.book",                   "In het boek"},
        {"xray.none.found.text",                     "Niets gevonden"},
        {"xray.mentions.string",                     "{0,plural,=0 {} one {{0,number,integer} vermelding} other {{0,number,integer} vermeldingen}}"},
        {"xray.mentions.string.font",                FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
        {"xray.none.found.font",                     FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
        {"xray.none.found.height",                   new Integer(pixVal(25.0f))},
        {"xray.none.found.color",                    KindleColor.GRAY_06},

        // Entity list
        {"entity.list.group.font",                   FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
        {"entity.list.command.row.border",           BorderFactory.createEmptyBorder(pixVal(2.4f), pixVal(2.7f), pixVal(2.7f), pixVal(2.7f))}, 
        {"entity.list.left.padding",                 new Integer(pixVal(9.9f))},

        // Sort Selector
        {"xray.sort.selector.by.relevancy",          "Op relevantie"},
        {"xray.sort.selector.alphabetical",          "Alfabetisch"},
        {"xray.sort.selector.icon.gap",              new Integer(pixVal(3.4f))},
        {"xray.sort.selector.menu.gap",              new Integer(pixVal(0.9f))},
        
        // All Mentions list
        {"xray.all.mentions.list.left.padding",      new Integer(pixVal(9.9f))}, 
        {"xray.all.mentions.max.lines.portrait",     new Integer(3)},
        {"xray.all.mentions.max.lines.landscape",    new Integer(3)},
        {"xray.all.mentions.location.label.font",    FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
        {"xray.all.mention.list.left.padding",       new Integer(pixVal(9.9f))},
        
        // Button attributes
        {"configure.button.horizontal.alignment",    new Integer(SwingConstants.LEADING)},
        {"configure.button.font",                    FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
        {"configure.button.insets",                  new Insets(0, pixVal(6.8f), pixVal(7.5f), pixVal(6.8f))},
        {"xray.configure.button.insets",             new Insets(0, pixVal(6.8f), pixVal(7.5f), pixVal(6.8f))},

        // Footer separator attributes
        {"vertical.separator.thickness",             new Integer(pixVal(0.68f))},
        {"vertical.separator.min.size",              new Dimension(pixVal(0.68f), pixVal(10.0f))},
        {"vertical.separator.constraints",           KindleSwingUtilities.createGridBagConstraints(
                                                         GridBagConstraints.RELATIVE,
                                                         0,
                                                         pixVal(0.34f),
                                                         pixVal(0.34f),
                                                         0.0,
                                                         0.0,
                                                         GridBagConstraints.EAST,
                                                         GridBagConstraints.NONE,
                                                         new Insets(0, 0, 0, 0),
                                                         0,
                                                         0)},
        
        // Horizontal separator 
        {"horizontal.separator.thin.thickness",      new Integer(pixVal(0.5f))},
        {"horizontal.separator.thickness",           new Integer(pixVal(1.0f))},
        {"horizontal.separator.min.size",            new Dimension(pixVal(32767.0f), pixVal(1.0f))},
        
        // Outer border
        {"xray.border.left.inset",                   new Integer(pixVal(3.33f))},
        {"xray.border.right.inset",                  new Integer(pixVal(3.33f))},
        {"xray.title.font",                          FontCache.getInstance().getFont("SansSerif", Font.PLAIN, 11)},
        
        // Profile view
        {"xray.excerpt.max.lines",                   new Integer(3)},
        {"xray.entity.description.max.lines.portrait",  new Integer(3)},
        {"xray.entity.description.max.lines.landscape", new Integer(2)},
        {"xray.entity.description.height.portrait",     new Integer(pixVal(45.6f))},
        {"xray.entity.description.height.landscape",    new Integer(pixVal(31.3f))},
        {"xray.entity.description.icon.border",      BorderFactory.createEmptyBorder(pixVal(7.8f), pixVal(10.2f), 0, pixVal(6.8f))},
        {"xray.entity.description.text.border.portrait",  BorderFactory.createEmptyBorder(pixVal(6.8f), 0, pixVal(5.1f), pixVal(3.4f))},
        {"xray.entity.description.text.border.landscape", BorderFactory.createEmptyBorder(pixVal(6.8f), 0, pixVal(1.7f), pixVal(3.4f))},
        {"xray.entity.description.dialog.border",     BorderFactory.createEmptyBorder(pixVal(6.8f), 0, pixVal(6.8f), pixVal(3.4f))},
        {"xray.entity.description.dialog.border.landscape", BorderFactory.createEmptyBorder(pixVal(6.8f), 0, pixVal(6.8f), pixVal(3.4f))},
        {"xray.entitiy.description.dialog.border.outer",  new FragmentBorder(KindleColor.black, FragmentBorder.BOTTOM, pixVal(1.02f))},
        {"xray.more.description.button.text",            "Meer weergeven"},
        {"xray.less.description.button.text",            "Minder weergeven"},
        {"xray.more.description.button.bottom.padding.portrait",  new Integer(pixVal(3.4f))},
        {"xray.more.description.button.bottom.padding.landscape", new Integer(pixVal(1.7f))},
        {"xray.more.description.button.horizontal.padding", new Integer(pixVal(6.8f))},
        {"xray.text.icon.gap", new Integer(pixVal(2.5f))},
        {"xray.entity.description.max.height.portrait",  new Integer(pixVal(245.0f))},
        {"xray.entity.description.max.height.landscape", new Integer(pixVal(143.0f))},
        {"xray.more.description.text.bottom.padding",   new Integer(pixVal(5.4f))},
        
        // Link Bar
        {"link.source.title",                        "Bron: "},
        {"link.bar.border",                          BorderFactory.createEmptyBorder(0, 0, pixVal(4.1f), 0)},
        {"link.font",                                FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
        {"link.underline.border",                    BorderFactory.createCompoundBorder(
                                                     BorderFactory.createEmptyBorder(pixVal(3.4f), 0, pixVal(3.4f), 0),
                                                     BorderFactory.createMatteBorder(0, 0, pixVal(0.34f), 0, KindleColor.BLACK))},
        {"link.license.border",                      BorderFactory.createEmptyBorder(pixVal(1.7f), 0, pixVal(1.7f), pixVal(1.7f))},
        {"link.source.border",                       BorderFactory.createEmptyBorder(pixVal(1.7f), 0, pixVal(2.04f), 0)},
        
        {"xray.goto.pg.label.short",                  "Ga naar pag. {0}"},
        {"xray.goto.loc.label.short",                 "Ga naar loc. {0}"},
        {"xray.goto.position.type.unknown",           "{0}"},
        {"xray.goto.position.unknown",                "Ga naar"},
        {"xray.goto.pg.label.full",                   "Ga naar pag. {0}"},
        {"xray.goto.loc.label.full",                  "Ga naar loc. {0}"},
        {"xray.goto.page.label.accessibility",        "Ga naar pagina {0}"},
        {"xray.goto.location.label.accessibility",    "Ga naar locatie {0}"},
        {"xray.pg.label",                             "pag. {0}"},
        {"xray.loc.label",                            "loc. {0}"},
        {"xray.pg.label.long",                        "pagina {0}"},
        {"xray.loc.label.long",                       "locatie {0}"},
        {"xray.image.footer.goto.label",              "Ga naar {0}"},
        
        // Card Taparea (click zone for a carousel card)
        {"card.taparea.width",                       new Integer(pixVal(32.1f))},

        // Card Header
        {"xray.carousel.header.height",              new Integer(pixVal(19.4f))},
        {"xray.card.header.border",                  BorderFactory.createEmptyBorder(pixVal(3.4f), pixVal(15.3f), pixVal(5.1f), pixVal(15.3f))},
        {"xray.chapter.label.font",                  FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
        {"xray.card.border",                         BorderFactory.createCompoundBorder(new FragmentBorder(KindleColor.GRAY_04, FragmentBorder.TOP, pixVal(1.0f)), new FragmentBorder(KindleColor.GRAY_04, FragmentBorder.BOTTOM, pixVal(1.0f)))},

        // more excerpts arrow panel
        {"xray.arrow.panel.margin",                 new Integer(pixVal(0.3f))},     
        {"xray.arrow.panel.width",                  new Integer(pixVal(17.0f))},       
        {"xray.arrow.panel.height",                 new Integer(pixVal(17.0f))},       
        {"xray.arrow.icon.width",                   new Integer(pixVal(3.0f))},        
        {"xray.arrow.icon.height",                  new Integer(pixVal(4.0f))},        
        {"xray.arrow.panel.padding",                new Integer(pixVal(10.2f))},

        // Card footer
        {"footer.font",                             FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
        {"xray.footer.border.portrait",             BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(15.3f), pixVal(3.4f), pixVal(15.3f))},
        {"xray.footer.border.landscape",            BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(15.3f), pixVal(10.2f), pixVal(15.3f))},
        {"xray.button.disabled.color",              KindleColor.lightGray},
        {"xray.card.excerpt.bottom.padding.portrait",     new Integer(pixVal(6.8f))},
        {"xray.card.excerpt.bottom.padding.landscape",    new Integer(pixVal(3.4f))},
        {"xray.card.excerpt.font",                   FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
        {"xray.card.excerpt.button.font",            FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
        {"xray.card.excerpt.button.border",          BorderFactory.createEmptyBorder(pixVal(3.4f), pixVal(5.1f), pixVal(3.4f), pixVal(5.1f))},
        {"xray.card.excerpt.button.panel.border",    BorderFactory.createEmptyBorder(0, pixVal(1.7f), pixVal(3.4f), 0)},
        {"xray.card.footer.height",                  new Integer(pixVal(20.0f))},
        {"xray.footer.share.label",                  "Delen"},
        {"xray.footer.save.highlight.label",         "Highlighten"},
        {"xray.footer.saved.highlight.label",        "Gehighlight \u2713"},
        {"xray.footer.saved.highlight.aria_label.accessible",         "Gehighlight"},
        
        // Related entities footer
        {"xray.related.entities.footer.height.portrait",  new Integer(pixVal(42.2f))},
        {"xray.related.entities.footer.height.landscape", new Integer(pixVal(35.4f))},
        {"xray.related.entities.label",                "Zie ook:"},
        {"xray.related.entities.label.top.padding.portrait",     new Integer(pixVal(6.8f))},
        {"xray.related.entities.label.top.padding.landscape",    new Integer(pixVal(3.4f))},
        {"xray.related.entities.gap",                  new Integer(pixVal(5.0f))},
        {"xray.related.entities.more.button.label",    "{0,plural,=0 {} one {Nog {0,number,integer}} other {Nog {0,number,integer}}}"},
        {"xray.related.entities.label.font",           FontCache.getInstance().getFont("dialog", Font.BOLD, 7)}, 
        {"xray.related.entities.label.border",         BorderFactory.createEmptyBorder(pixVal(6.79f), pixVal(3.33f), 0, 0)},
        {"xray.related.entities.button.border",        BorderFactory.createMatteBorder(0, 0, pixVal(0.34f), 0, KindleColor.BLACK)},
        {"xray.related.entities.button.font",          FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
        {"xray.related.entities.button.gap",           new Integer(pixVal(2.0f))},
        
        // Image caption
        {"xray.fullscreen.image.title.border",  BorderFactory.createEmptyBorder(pixVal(10.2f), 0, pixVal(10.2f), pixVal(10.2f))},
        {"xray.image.caption.footer.height.portrait",  new Integer(pixVal(49.7f))},
        {"xray.image.caption.footer.height.landscape", new Integer(pixVal(38.8f))},
        {"xray.framed.image.caption.footer.height.portrait",  new Integer(pixVal(42.2f))},
        {"xray.framed.image.caption.footer.height.landscape", new Integer(pixVal(35.4f))},
        {"xray.image.caption.max.lines.portrait",    new Integer(2)},
        {"xray.image.caption.max.lines.landscape",   new Integer(1)},
        {"xray.framed.image.max.lines.portrait",     new Integer(1)},
        {"xray.framed.image.max.lines.landscape",    new Integer(1)},

        // Card overflow 
        {"xray.overflow.button.arrow.width",         new Integer(pixVal(5.0f))},
        {"xray.overflow.button.arrow.height",        new Integer(pixVal(4.0f))},
        {"xray.overflow.button.menu.gap",            new Integer(pixVal(5.0f))},
        {"xray.overflow.button.icon.gap",            new Integer(pixVal(2.5f))},
        {"xray.overflow.button.font",                FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
        {"xray.overflow.button.label",               "Meer"},
        {"xray.overflow.button.border",              BorderFactory.createEmptyBorder(pixVal(4.0f), pixVal(6.3f), pixVal(4.5f), pixVal(6.3f))},
        {"xray.menu.item.font",                      FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
        
        // Carousel scrubber
        {"xray.seekbar.mark.width",                  new Integer(pixVal(1.02f))},
        {"xray.seekbar.indicator.offset",            new Integer(pixVal(0.68f))},
        {"xray.seekbar.indicator.height",            new Integer(pixVal(1.36f))},
        {"xray.seekbar.small.indicator.padding",     new Integer(pixVal(1.0f))},
        {"xray.seekbar.border.portrait",             BorderFactory.createEmptyBorder(pixVal(6.1f), pixVal(10.2f), pixVal(3.4f), pixVal(10.2f))},
        {"xray.seekbar.border.landscape",            BorderFactory.createEmptyBorder(pixVal(3.7f), pixVal(10.2f), pixVal(1.7f), pixVal(10.2f))},

        // Spoiler guard
        {"xray.spoilerguard.message.info",           "Knipsels voorbij je verst gelezen pagina zijn verborgen. Tik om alle knipsels weer te geven."},
        {"xray.spoilerguard.message.info.alternate", "Verdere knipsels voorbij je verst gelezen pagina zijn verborgen. Tik om alle knipsels weer te geven."},
        {"xray.spoilerguard.message.back",           "Terug"},
        {"xray.spoilerguard.message.width",          new Integer(pixVal(125.0f))},
        {"xray.spoiler.back.vertical.padding.portrait", new Integer(pixVal(9.0f))},
        {"xray.spoiler.back.vertical.padding.landscape", new Integer(pixVal(6.8f))},
        {"xray.spoiler.text.font",                   FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
        {"xray.spoilerguard.message.max.lines",      new Integer(2)},
        

        // X-Ray Overflow Menu
        {"xray.menu.max.row.portrait",         new Integer(7)},
        {"xray.menu.max.row.landscape",        new Integer(5)},
        {"xray.settings.button.label",         "X-Ray-instellingen"},

        {"xray.show.spoilers",                    "Alle knipsels weergeven"},
        {"xray.hide.spoilers",                   "Ongelezen knipsels verbergen"},
        
        // Send Feedback
        {"sendfeedback.title", "Stuur ons feedback"},
        {"sendfeedback.dialog.padding",                  new Integer(pixVal(10.2f))},
        {"sendfeedback.dialog.item.padding.portrait",    new Integer(pixVal(5.1f))},
        {"sendfeedback.dialog.item.padding.landscape",   new Integer(pixVal(5.1f))},
        {"sendfeedback.dialog.title",                    "Stuur ons feedback"},
        {"sendfeedback.dialog.prompt.text",              "Vindt je X\u2011Ray nuttig?"},
        {"sendfeedback.dialog.check.text.yes",           "Ja"},
        {"sendfeedback.dialog.check.text.no",            "Nee"},
        {"sendfeedback.dialog.button.cancel.text",       "Annuleren"},
        {"sendfeedback.dialog.button.submit.text",       "Indienen"},
        {"sendfeedback.dialog.check.gap",                new Integer(pixVal(13.6f))},
        {"sendfeedback.dialog.text.height.portrait",     new Integer(pixVal(90.0f))},
        {"sendfeedback.dialog.text.height.landscape",    new Integer(pixVal(29.0f))},
        {"sendfeedback.dialog.text.inset",               new Insets(pixVal(4.0f), pixVal(2.0f), pixVal(4.0f), pixVal(2.0f))},
        {"sendfeedback.dialog.text.default",             "We kunnen niet rechtstreeks antwoorden op feedback die via dit formulier is verzonden"},
        {"sendfeedback.dialog.width.portrait",           new Integer(pixVal(216.0f))},
        {"sendfeedback.dialog.width.landscape",          new Integer(pixVal(328.0f))},
        {"sendfeedback.dialog.border.thickness",         new Integer(pixVal(1.02f))},
        {"sendfeedback.dialog.bounds.portrait",          new Rectangle(0, 0, pixVal(216.0f), pixVal(200.0f))},
        {"sendfeedback.dialog.bounds.landscape",         new Rectangle(0, 0, pixVal(328.0f), pixVal(129.0f))},
        
        // "Go To" tab label
        {"xray.goto.tab.label", "Ga naar"},
        
        // "Go To" navigation slider
        {"goto.input.label.title",                "Vermeldingen die beginnen met:"},
        {"goto.dialog.title",                     "Ga naar"},
        {"goto.go.button.label",                  "Ga"},
        {"goto.cancel.button.label",              "Annuleren"},
        {"goto.input.horizontal.alignment",       new Integer(JTextField.CENTER)},
        {"goto.input.field.size",                 new Dimension(pixVal(45.17f), pixVal(21.7f))},
        {"goto.dialog.bounds.portrait",           new Rectangle(0, 0, pixVal(195.0f), pixVal(100.0f))},
        {"goto.dialog.bounds.landscape",          new Rectangle(0, 0, pixVal(195.0f), pixVal(100.0f))},

        {"entity.image.character",                   "/com/amazon/ebook/reader/assets/xray/ic_xray_character.png"},
        {"entity.image.character.xor",               "/com/amazon/ebook/reader/assets/xray/ic_xray_character_xor.png"},
        {"entity.image.character.small",             "/com/amazon/ebook/reader/assets/xray/ic_xray_character_sm.png"},
        {"entity.image.character.small.xor",         "/com/amazon/ebook/reader/assets/xray/ic_xray_character_sm_xor.png"},
        {"entity.image.term",                        "/com/amazon/ebook/reader/assets/xray/ic_xray_term.png"},
        {"entity.image.term.xor",                    "/com/amazon/ebook/reader/assets/xray/ic_xray_term_xor.png"},
        {"entity.image.term.small",                  "/com/amazon/ebook/reader/assets/xray/ic_xray_term_sm.png"},
        {"entity.image.term.small.xor",              "/com/amazon/ebook/reader/assets/xray/ic_xray_term_sm_xor.png"},
        {"xray.right.arrow",                         "/com/amazon/ebook/reader/assets/xray/ic_pagination_arrow_right.png"},
        {"xray.right.arrow.disabled",                "/com/amazon/ebook/reader/assets/xray/ic_pagination_arrow_right_disabled.png"},
        {"xray.left.arrow",                          "/com/amazon/ebook/reader/assets/xray/ic_pagination_arrow_left.png"},
        {"xray.left.arrow.xor",                      "/com/amazon/ebook/reader/assets/xray/ic_pagination_arrow_left_xor.png"},
        {"xray.right.arrow.xor",                     "/com/amazon/ebook/reader/assets/xray/ic_pagination_arrow_right_xor.png"},
        {"creative.common.license.icon",             "/com/amazon/ebook/reader/assets/xray/ic_cc_license.png"},
        {"xray.quote.left",                          "/com/amazon/ebook/reader/assets/xray/ic_quote_mark_open.png"},
        {"xray.quote.right",                         "/com/amazon/ebook/reader/assets/xray/ic_quote_mark_close.png"},
        {"xray.quote.horizontal.padding",            new Integer(pixVal(2.7f))},
        {"xray.quote.vertical.padding",              new Integer(pixVal(2.7f))},

        {"xray.setting.button",                      "/com/amazon/ebook/reader/assets/xray/cab_more.png"},
        {"xray.setting.button.xor",                  "/com/amazon/ebook/reader/assets/xray/cab_more_active.png"},
        {"xray.setting.button.gap",                  new Integer(pixVal(2.5f))},
        {"xray.setting.xor.gap",                     new Integer(pixVal(1.36f))},

        {"xray.show.more.arrow",                     "/com/amazon/ebook/reader/assets/xray/ic_show_more_arrow.png"},
        {"xray.show.more.arrow.xor",                 "/com/amazon/ebook/reader/assets/xray/ic_show_more_arrow_xor.png"},
        {"xray.show.less.arrow",                     "/com/amazon/ebook/reader/assets/xray/ic_show_less_arrow.png"},
        {"xray.show.less.arrow.xor",                 "/com/amazon/ebook/reader/assets/xray/ic_show_less_arrow_xor.png"},
        {"xray.spoiler.guard.arrow",                 "/com/amazon/ebook/reader/assets/xray/ic_show_spoiler_arrow.png"},
        {"xray.spoiler.guard.mask",                  "/com/amazon/ebook/reader/assets/xray/bg_xray_timeline_spoiler_guard.png"},
        {"xray.spoiler.guard.left.border",           "/com/amazon/ebook/reader/assets/xray/bg_xray_timeline_spoiler_guard_border.png"},
        {"xray.spoiler.guard.arrow.top.padding",  new Integer(pixVal(10.2f))},
        {"xray.spoiler.guard.horizontal.padding.portrait", new Integer(pixVal(6.8f))},
        {"xray.spoiler.guard.horizontal.padding.landscape", new Integer(pixVal(17.7f))},
        
        {"xray.timeline.right.border",               "/com/amazon/ebook/reader/assets/xray/bg_xray_timeline_border.png"},
        {"xray.timeline.seekbar.portrait",           "/com/amazon/ebook/reader/assets/xray/bg_timeline_portrait.png"},
        {"xray.timeline.seekbar.landscape",          "/com/amazon/ebook/reader/assets/xray/bg_timeline_landscape.png"},
        {"xray.timeline.passage.marker",             "/com/amazon/ebook/reader/assets/xray/ic_xray_timeline_passage_marker.png"},
        {"xray.timeline.chapter.marker",             "/com/amazon/ebook/reader/assets/xray/ic_xray_timeline_chapter_marker.png"},
        {"xray.timeline.position.needle",            "/com/amazon/ebook/reader/assets/xray/ic_xray_timeline_position_marker.png"},
        {"xray.timeline.crl.needle",                 "/com/amazon/ebook/reader/assets/xray/ic_xray_timeline_crl_marker.png"},
        };

    // Holds one row, setting xray.setting.button.gap to the fixed integer 6. That value is used
    // exactly as given, with no pixVal conversion, whereas CONTENTS_DEFAULT computes the same key
    // as pixVal(2.5f). No other key appears in this table. A new per-size value for some other key
    // needs its own row here, and in each of the other size-named tables that should carry it.
    // Editing the default pixVal(2.5f) entry does not change the 6 stored here.
    CONTENTS_600x800_167 = new Object[][] {
        {"xray.setting.button.gap",                  new Integer(6)},
    };
  
    // Matches the table above in shape: one row, again for xray.setting.button.gap, here set to 8.
    // Across the three size-named tables the value goes 6, 8, 10, rising as the numbers in the
    // table names grow. Like the others, it is a plain Integer that is not passed through pixVal.
    // It keeps its value whatever happens to the 2.5f default in CONTENTS_DEFAULT, so a change to
    // the gap has to be made in each table separately if every size should follow it.
    CONTENTS_758x1024_212 = new Object[][] {
        {"xray.setting.button.gap",                  new Integer(8)},
    };

    // Holds the third and largest of the size-named values for xray.setting.button.gap: 10, stored
    // directly as an Integer. Its only key is the same one set in the two tables above and in
    // CONTENTS_DEFAULT. No other key in the default table, such as the separator thicknesses,
    // margins or dialog bounds, has an entry in any of the three size-named tables, so those keys
    // always come from the pixVal-based values in the default table.
    CONTENTS_1072x1448_300 = new Object[][] {
        {"xray.setting.button.gap",                  new Integer(10)},
    };
    }
}
