/*
 * Supplies the X-Ray dialog's strings, fonts, colors, borders, insets, sizes, layout constraints
 * and image asset paths as keyed entries of a KindleResourceBundle subclass. The constructor fills
 * one large default table and then five small tables named by screen size and density. Their
 * entries reuse keys from the default table but hold fixed int values instead of pixVal results.
 * Every table is an array of two-element rows, with the key first and the value second, so adding
 * an entry means adding one such row to the right table.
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
 * Locale-specific subclass of KindleResourceBundle for the "sq" suffix. It holds only data: the
 * constructor assigns the content tables, and there are no other members. Every key here is a
 * string, and its value is a String, Integer, Font, Border, Insets, Rectangle, Dimension or
 * GridBagConstraints. Callers must cast each value to the type stored under that key.
 */
public class XrayDialogResources_sq extends KindleResourceBundle
{
    /** Dialog bounds for a 1236x1648 screen; the base bundle picks no table for that size. */
    protected Object[][] CONTENTS_1236x1648_300;


    /**
     * All tables are assigned in this constructor, so every pixVal call and font lookup runs when
     * the bundle is created, not when a key is first requested. Changing the default table does
     * not change the resolution tables below, and the reverse is also true.
     */
    public XrayDialogResources_sq()
    {
        // Rows are built in order while the constructor runs, so every pixVal call, FontCache
        // lookup, Border and Rectangle is created here. Lengths go through pixVal with float
        // arguments, while max-line counts, menu row counts and alignment constants stay raw ints.
        // Portrait and landscape bounds swap sides, for example 257.0 by 345.2 and 345.2 by 257.0.
        // Strings containing {0} are format patterns that take an argument from the caller, and
        // "{0}" alone passes that argument through unchanged. In the two plural patterns the =0
        // branch is empty, so a count of 0 selects empty text and 1 selects the one branch.
        CONTENTS_DEFAULT = new Object[][] {
            {"xray.supported.languages.dnt",                "en,de,zh,ja"},
            {"xray.error.message",                          "20295\u300cS\u00f6rry, \u00e4n \u00e8rr\u00f8r h\u00e5s \u00f2cc\u00f9rr\u00e9d.\u2014\u2014\u2014\u300d"},
            {"xray.error.message.font",                     FontCache.getInstance().getFont("61403\u300cd\u00ef\u00e0l\u00f3g\u300d", Font.PLAIN, 8)},
            {"xray.toolbar.button.title",                   "44789\u300cX-R\u00e1y\u300d"},
            {"xray.toolbar.button.font",                    FontCache.getInstance().getFont("20127\u300cd\u00ec\u00e2l\u00f4g\u300d", Font.PLAIN, 8)},
            {"book.view.title",                             "20494\u300cX-R\u00e3y \u2014 {0}\u300d"},
            {"xray.title.border.inner",                     BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(10.2F), pixVal(0.0F), pixVal(0.0F))},
            {"xray.title.border.outer",                     new FragmentBorder(KindleColor.black, FragmentBorder.BOTTOM, pixVal(1.02F))},
            {"dialog.bounds.portrait",                      new Rectangle(0, 0, pixVal(257.0F), pixVal(345.2F))},
            {"dialog.bounds.landscape",                     new Rectangle(0, 0, pixVal(345.2F), pixVal(257.0F))},
            {"dialog.scrollbar.offset",                     new Integer(pixVal(17.0F))},
            {"xray.left.arrow.label.accessibility",         "47928\u300cpr\u00eav\u00ed\u00f5\u00fas\u300d"},
            {"xray.right.arrow.label.accessibility",        "00825\u300cn\u00ebxt\u300d"},
            {"xray.dialog.pause.accessibility",             ". "},
            {"xray.image.label.accessibility",              "08053\u300c\u00eem\u00e4g\u00e8\u300d"},

            {"xray.margin.tiny",                            new Integer(pixVal(1.7F))},
            {"xray.margin.small",                           new Integer(pixVal(3.4F))},
            {"xray.margin.medium",                          new Integer(pixVal(6.8F))},
            {"xray.margin.location.padding",                new Integer(pixVal(5.5F))},

            {"filter.font.selected",                        FontCache.getInstance().getFont("08039\u300cd\u00ef\u00e5l\u00f6g\u300d", Font.BOLD, 8)},
            {"filter.font",                                 FontCache.getInstance().getFont("44454\u300cd\u00ec\u00e0l\u00f8g\u300d", Font.PLAIN, 8)},
            {"filter.disabled.color",                       KindleColor.GRAY_06},
            {"xray.filter.height",                          new Integer(pixVal(18.0F))},
            {"xray.filter.padding",                         new Integer(pixVal(3.1F))},
            {"xray.string.overview",                        "54017\u300cN\u00f2t\u00e1bl\u00e9 Cl\u00edps\u300d"},
            {"xray.string.images",                          "45098\u300c\u00ccm\u00e2g\u00eas\u300d"},
            {"xray.string.top.mentions",                    "29660\u300cT\u00f3p M\u00ebnt\u00ee\u00f4ns\u300d"},
            {"xray.string.all.mentions",                    "51604\u300c\u00c1ll M\u00e8nt\u00ef\u00f5ns\u300d"},
            {"xray.filter.underline.border",                BorderFactory.createCompoundBorder(
                                                                new FragmentBorder(KindleColor.black, FragmentBorder.BOTTOM, pixVal(2.02F)),
                                                                BorderFactory.createEmptyBorder(pixVal(3.5F), pixVal(6.3F), pixVal(2.5F), pixVal(6.3F))
                                                            )},
            {"xray.filter.spacing",                         BorderFactory.createEmptyBorder(pixVal(3.5F), pixVal(6.3F), pixVal(3.5F), pixVal(6.3F))},

            // XRAY MENTIONS VIEWS
            {"xray.group.component.height",                  new Integer(pixVal(17.7F))},
            {"xray.child.description.font",                  FontCache.getInstance().getFont("16012\u300cd\u00ec\u00e3l\u00f6g\u300d", Font.PLAIN, 8)},
            {"xray.child.description.font.bold",             FontCache.getInstance().getFont("33383\u300cd\u00ed\u00e4l\u00f8g\u300d", Font.BOLD, 8)},
            {"xray.child.component.max.lines.portrait",      new Integer(3)},
            {"xray.child.component.max.lines.landscape",     new Integer(3)},
            {"xray.child.component.entity.name.offset",      new Integer(pixVal(7.7F))},
            {"xray.child.component.vertical.margin",         new Integer(pixVal(7.5F))},
            {"xray.child.component.title.font",              FontCache.getInstance().getFont("22407\u300cd\u00ee\u00e5l\u00f2g\u300d", Font.PLAIN, 8)},
            {"xray.entity.child.component.height",           new Integer(pixVal(59.9F))},
            {"xray.mention.child.component.height",          new Integer(pixVal(44.0F))},

            {"xray.relevance.current.page",                  "39688\u300cC\u00fbrr\u00e9nt P\u00e0g\u00ea\u300d"},
            {"xray.relevance.in.book",                       "62233\u300c\u00cdn th\u00eb B\u00f3\u00f4k\u300d"},
            {"xray.none.found.text",                         "00290\u300cN\u00f5n\u00e8 f\u00f6\u00fbnd\u300d"},

            {"xray.mentions.string",                         "19931\u300c{0,plural,=0 {} one {{0,number,integer} mention} other {{0,number,integer} mentions}}\u300d"},
            {"xray.mentions.string.font",                    FontCache.getInstance().getFont("13856\u300cd\u00ef\u00e1l\u00f8g\u300d", Font.PLAIN, 7)},
            {"xray.none.found.font",                         FontCache.getInstance().getFont("18006\u300cd\u00ec\u00e2l\u00f2g\u300d", Font.PLAIN, 8)},
            {"xray.none.found.height",                       new Integer(pixVal(25.0F))},
            {"xray.none.found.color",                        KindleColor.GRAY_06},
            {"entity.list.group.font",                       FontCache.getInstance().getFont("42976\u300cd\u00ed\u00e3l\u00f3g\u300d", Font.PLAIN, 9)},

            {"entity.list.command.row.border",               BorderFactory.createEmptyBorder(pixVal(2.4F), pixVal(2.7F), pixVal(2.7F), pixVal(2.7F))},
            {"entity.list.left.padding",                     new Integer(pixVal(9.9F))},

            {"xray.sort.selector.by.relevancy",              "11530\u300cBy R\u00e9l\u00eav\u00e4nc\u00eb\u300d"},
            {"xray.sort.selector.alphabetical",              "62816\u300c\u00c2lph\u00e5b\u00e8t\u00eec\u00e0l\u300d"},
            {"xray.sort.selector.icon.gap",                  new Integer(pixVal(3.4F))},
            {"xray.sort.selector.menu.gap",                  new Integer(pixVal(0.9F))},

            {"xray.all.mentions.list.left.padding",          new Integer(pixVal(9.9F))},
            {"xray.all.mentions.max.lines.portrait",         new Integer(3)},
            {"xray.all.mentions.max.lines.landscape",        new Integer(3)},
            {"xray.all.mentions.location.label.font",        FontCache.getInstance().getFont("38469\u300cd\u00ef\u00e1l\u00f4g\u300d", Font.PLAIN, 6)},
            {"xray.all.mention.list.left.padding",           new Integer(pixVal(9.9F))},
            // END XRAY MENTIONS VIEWS

            {"configure.button.horizontal.alignment",       new Integer(SwingConstants.LEADING)},
            {"configure.button.font",                       FontCache.getInstance().getFont("29440\u300cd\u00ec\u00e2l\u00f5g\u300d", Font.PLAIN, 8)},
            {"configure.button.insets",                     new Insets(0, pixVal(6.8F), pixVal(7.5F), pixVal(6.8F))},

            {"xray.configure.button.insets",                new Insets(0, pixVal(6.8F), pixVal(7.5F), pixVal(6.8F))},

            {"vertical.separator.thickness",                new Integer(pixVal(0.68F))},
            {"vertical.separator.min.size",                 new Dimension(pixVal(0.68F), pixVal(10.0F))},
            {"vertical.separator.constraints",              KindleSwingUtilities.createGridBagConstraints(-1, 0, pixVal(0.34F), pixVal(0.34F), 0.0, 0.0, GridBagConstraints.EAST, 0, new Insets(0, 0, 0, 0), 0, 0)},
            {"horizontal.separator.thin.thickness",         new Integer(pixVal(0.5F))},
            {"horizontal.separator.thickness",              new Integer(pixVal(1.0F))},
            {"horizontal.separator.min.size",               new Dimension(pixVal(Short.MAX_VALUE), pixVal(1.0F))},

            {"xray.border.left.inset",                      new Integer(pixVal(3.33F))},
            {"xray.border.right.inset",                     new Integer(pixVal(3.33F))},

            {"xray.title.font",                             FontCache.getInstance().getFont("SansSerif", Font.PLAIN, 11)},

            {"xray.excerpt.max.lines",                      new Integer(3)},

            {"xray.entity.description.max.lines.portrait",     new Integer(3)},
            {"xray.entity.description.max.lines.landscape",    new Integer(2)},
            {"xray.entity.description.height.portrait",        new Integer(pixVal(45.6F))},
            {"xray.entity.description.height.landscape",       new Integer(pixVal(31.3F))},
            {"xray.entity.description.icon.border",            BorderFactory.createEmptyBorder(pixVal(7.8F), pixVal(10.2F), 0, pixVal(6.8F))},
            {"xray.entity.description.text.border.portrait",   BorderFactory.createEmptyBorder(pixVal(6.8F),   0, pixVal(5.1F), pixVal(3.4F))},
            {"xray.entity.description.text.border.landscape",  BorderFactory.createEmptyBorder(pixVal(6.8F),   0, pixVal(1.7F), pixVal(3.4F))},
            {"xray.entity.description.dialog.border",          BorderFactory.createEmptyBorder(pixVal(6.8F), 0, pixVal(6.8F), pixVal(3.4F))},
            {"xray.entity.description.dialog.border.landscape", BorderFactory.createEmptyBorder(pixVal(6.8F), 0, pixVal(6.8F), pixVal(3.4F))},
            {"xray.entitiy.description.dialog.border.outer",   new FragmentBorder(KindleColor.black, FragmentBorder.BOTTOM, pixVal(1.02F))},
            {"xray.more.description.button.text",              "00041\u300cSh\u00f6w M\u00f8r\u00e9\u300d"},
            {"xray.less.description.button.text",              "53257\u300cSh\u00f2w L\u00eass\u300d"},

            {"xray.more.description.button.bottom.padding.portrait",  new Integer(pixVal(3.4F))},
            {"xray.more.description.button.bottom.padding.landscape", new Integer(pixVal(1.7F))},
            {"xray.more.description.button.horizontal.padding",   new Integer(pixVal(6.8F))},
            {"xray.text.icon.gap",                              new Integer(pixVal(2.5F))},
            {"xray.entity.description.max.height.portrait",     new Integer(pixVal(245.0F))},
            {"xray.entity.description.max.height.landscape",    new Integer(pixVal(143.0F))},
            {"xray.more.description.text.bottom.padding",       new Integer(pixVal(5.4F))},

            // LINK BAR
            {"link.source.title",                    "25395\u300cS\u00f3\u00f9rc\u00eb: \u300d"},
            {"link.bar.border",                      BorderFactory.createEmptyBorder(0, 0, pixVal(4.1F), 0)},
            {"link.font",                            FontCache.getInstance().getFont("63712\u300cd\u00ed\u00e3l\u00f4g\u300d", Font.PLAIN, 6)},
            {"link.underline.border", BorderFactory.createCompoundBorder(
                                      BorderFactory.createEmptyBorder(pixVal(3.4F), 0, pixVal(3.4F), 0),
                                      BorderFactory.createMatteBorder(0, 0, pixVal(0.34F), 0, KindleColor.BLACK))},
            {"link.license.border",                   BorderFactory.createEmptyBorder(pixVal(1.7F), 0, pixVal(1.7F), pixVal(1.7F))},
            {"link.source.border",                   BorderFactory.createEmptyBorder(pixVal(1.7F), 0, pixVal(2.04F), 0)},
            // END LINK BAR

            // GOTO TEXT
            {"xray.goto.pg.label.short",                     "51485\u300cG\u00f5 t\u00f6 pg {0}\u300d"},
            {"xray.goto.loc.label.short",                    "47733\u300cG\u00f8 t\u00f2 l\u00f3c {0}\u300d"},
            {"xray.goto.position.type.unknown",              "{0}"},
            {"xray.goto.position.unknown",                   "55148\u300cG\u00f4 t\u00f5\u300d"},
            {"xray.goto.pg.label.full",                      "07798\u300cG\u00f6 t\u00f8 pg {0}\u300d"},
            {"xray.goto.loc.label.full",                     "18358\u300cG\u00f2 t\u00f3 l\u00f4c {0}\u300d"},
            {"xray.goto.page.label.accessibility",           "22155\u300cG\u00f5 t\u00f6 p\u00e4g\u00e8 {0}\u300d"},
            {"xray.goto.location.label.accessibility",       "22379\u300cG\u00f8 t\u00f2 l\u00f3c\u00e5t\u00ee\u00f4n {0}\u300d"},

            {"xray.pg.label",                                "52045\u300cpg {0}\u300d"},
            {"xray.loc.label",                               "08265\u300cl\u00f5c {0}\u300d"},
            {"xray.pg.label.long",                           "28941\u300cp\u00e0g\u00e9 {0}\u300d"},
            {"xray.loc.label.long",                          "65174\u300cl\u00f6c\u00e1t\u00ef\u00f8n {0}\u300d"},
            {"xray.image.footer.goto.label",                 "55549\u300cG\u00f2 t\u00f3 {0}\u300d"},

            {"card.taparea.width",                           new Integer(pixVal(32.1F))},

            {"xray.carousel.header.height",                  new Integer(pixVal(19.4F))},
            {"xray.card.header.border",                      BorderFactory.createEmptyBorder(pixVal(3.4F), pixVal(15.3F), pixVal(5.1F), pixVal(15.3F))},
            {"xray.chapter.label.font",                      FontCache.getInstance().getFont("37989\u300cd\u00ec\u00e2l\u00f4g\u300d", Font.PLAIN, 7)},

            {"xray.card.border",                             BorderFactory.createCompoundBorder(
                                                                new FragmentBorder(KindleColor.GRAY_04, FragmentBorder.TOP, pixVal(1.0F)),
                                                                new FragmentBorder(KindleColor.GRAY_04, FragmentBorder.BOTTOM, pixVal(1.0F)))
                                                            },

            {"xray.arrow.panel.margin",                      new Integer(pixVal(0.3F))},
            {"xray.arrow.panel.width",                       new Integer(pixVal(17.0F))},
            {"xray.arrow.panel.height",                      new Integer(pixVal(17.0F))},
            {"xray.arrow.icon.width",                        new Integer(pixVal(3.0F))},
            {"xray.arrow.icon.height",                       new Integer(pixVal(4.0F))},
            {"xray.arrow.panel.padding",                     new Integer(pixVal(10.2F))},

            // card footer buttons
            {"footer.font",                                  FontCache.getInstance().getFont("46209\u300cd\u00ed\u00e3l\u00f5g\u300d", Font.PLAIN, 7)},
            {"xray.footer.border.portrait",                  BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(15.3F), pixVal(3.4F), pixVal(15.3F))},
            {"xray.footer.border.landscape",                 BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(15.3F), pixVal(10.2F), pixVal(15.3F))},
            {"xray.button.disabled.color",                   KindleColor.lightGray},

            {"xray.card.excerpt.bottom.padding.portrait",   new Integer(pixVal(6.8F))},
            {"xray.card.excerpt.bottom.padding.landscape",  new Integer(pixVal(3.4F))},
            {"xray.card.excerpt.font",                      FontCache.getInstance().getFont("47645\u300cd\u00ee\u00e4l\u00f6g\u300d", Font.PLAIN, 8)},
            {"xray.card.excerpt.button.font",               FontCache.getInstance().getFont("05151\u300cd\u00ef\u00e5l\u00f8g\u300d", Font.PLAIN, 7)},
            {"xray.card.excerpt.button.border",             BorderFactory.createEmptyBorder(pixVal(3.4F), pixVal(5.1F), pixVal(3.4F), pixVal(5.1F))},
            {"xray.card.excerpt.button.panel.border",       BorderFactory.createEmptyBorder(0, pixVal(1.7F), pixVal(3.4F), 0)},
            {"xray.card.footer.height",                     new Integer(pixVal(20.0F))},

            {"xray.footer.share.label",                     "12954\u300cSh\u00e0r\u00ea\u300d"},
            {"xray.footer.save.highlight.label",            "38943\u300cH\u00ecghl\u00edght\u300d"},
            {"xray.footer.saved.highlight.label",           "33713\u300cH\u00eeghl\u00efght\u00ebd \u2713\u300d"},
            {"xray.footer.saved.highlight.aria_label.accessible", "63318\u300cH\u00ecghl\u00edght\u00e8d\u300d"},

            // RELATED ENTITIES FOOTER
            {"xray.related.entities.footer.height.portrait",    new Integer(pixVal(42.2F))},
            {"xray.related.entities.footer.height.landscape",   new Integer(pixVal(35.4F))},
            {"xray.related.entities.label",                     "42285\u300c\u00c3ls\u00f2 S\u00e9\u00ea:\u300d"},
            {"xray.related.entities.label.top.padding.portrait",   new Integer(pixVal(6.8F))},
            {"xray.related.entities.label.top.padding.landscape",  new Integer(pixVal(3.4F))},
            {"xray.related.entities.gap",                       new Integer(pixVal(5.0F))},
            {"xray.related.entities.more.button.label",         "39717\u300c{0,plural,=0 {} one {{0,number,integer} More} other {{0,number,integer} More}}\u300d"},
            {"xray.related.entities.label.font",                FontCache.getInstance().getFont("64724\u300cd\u00ee\u00e1l\u00f3g\u300d", Font.BOLD, 7)},
            {"xray.related.entities.label.border",              BorderFactory.createEmptyBorder(pixVal(6.79F), pixVal(3.33F), 0, 0)},
            {"xray.related.entities.button.border",             BorderFactory.createMatteBorder(0, 0, pixVal(0.34F), 0, KindleColor.BLACK)},
            {"xray.related.entities.button.font",               FontCache.getInstance().getFont("53342\u300cd\u00ef\u00e2l\u00f4g\u300d", Font.PLAIN, 7)},
            {"xray.related.entities.button.gap",                new Integer(pixVal(2.0F))},
            // END RELATED ENTITIES FOOTER

            // IMAGE CAPTION
            {"xray.fullscreen.image.title.border",              BorderFactory.createEmptyBorder(pixVal(10.2F), 0, pixVal(10.2F), pixVal(10.2F))},
            {"xray.image.caption.footer.height.portrait",       new Integer(pixVal(49.7F))},
            {"xray.image.caption.footer.height.landscape",      new Integer(pixVal(38.8F))},
            {"xray.framed.image.caption.footer.height.portrait",      new Integer(pixVal(42.2F))},
            {"xray.framed.image.caption.footer.height.landscape",     new Integer(pixVal(35.4F))},
            {"xray.image.caption.max.lines.portrait",           new Integer(2)},
            {"xray.image.caption.max.lines.landscape",          new Integer(1)},
            {"xray.framed.image.max.lines.portrait",            new Integer(1)},
            {"xray.framed.image.max.lines.landscape",           new Integer(1)},
            // END IMAGE CAPTION

            // overflow button
            {"xray.overflow.button.arrow.width",                new Integer(pixVal(5.0F))},
            {"xray.overflow.button.arrow.height",               new Integer(pixVal(4.0F))},
            {"xray.overflow.button.menu.gap",                   new Integer(pixVal(5.0F))},
            {"xray.overflow.button.icon.gap",                   new Integer(pixVal(2.5F))},
            {"xray.overflow.button.font",                       FontCache.getInstance().getFont("44792\u300cd\u00ec\u00e3l\u00f5g\u300d", Font.PLAIN, 8)},
            {"xray.overflow.button.label",                      "23062\u300cM\u00f6r\u00eb\u300d"},
            {"xray.overflow.button.border",                     BorderFactory.createEmptyBorder(pixVal(4.0F), pixVal(6.3F), pixVal(4.5F), pixVal(6.3F))},
            // overflow menu items
            {"xray.menu.item.font",                             FontCache.getInstance().getFont("02740\u300cd\u00ed\u00e4l\u00f8g\u300d", Font.PLAIN, 8)},

            // SEEKBAR
            {"xray.seekbar.mark.width",                         new Integer(pixVal(1.02F))},
            {"xray.seekbar.indicator.offset",                   new Integer(pixVal(0.68F))},
            {"xray.seekbar.indicator.height",                   new Integer(pixVal(1.36F))},
            {"xray.seekbar.small.indicator.padding",            new Integer(pixVal(1.0F))},
            {"xray.seekbar.border.portrait",                    BorderFactory.createEmptyBorder(pixVal(6.1F), pixVal(10.2F), pixVal(3.4F), pixVal(10.2F))},
            {"xray.seekbar.border.landscape",                   BorderFactory.createEmptyBorder(pixVal(3.7F), pixVal(10.2F), pixVal(1.7F), pixVal(10.2F))},
            // END SEEKBAR

            // SPOILER GUARD
            {"xray.spoilerguard.message.info",               "47825\u300cCl\u00eeps b\u00e8y\u00f2nd y\u00f3\u00far f\u00fbrth\u00e9st p\u00e5g\u00ea r\u00eb\u00e0d \u00e1r\u00e8 h\u00efdd\u00e9n. T\u00e2p t\u00f4 sh\u00f5w \u00e3ll cl\u00ecps.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
            {"xray.spoilerguard.message.info.alternate",      "54846\u300c\u00c4dd\u00edt\u00ee\u00f6n\u00e4l cl\u00efps b\u00eay\u00f8nd y\u00f2\u00fbr f\u00f9rth\u00ebst p\u00e5g\u00e8 r\u00e9\u00e0d \u00e1r\u00ea h\u00ecdd\u00ebn. T\u00e2p t\u00f3 sh\u00f4w \u00e3ll cl\u00edps.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
            {"xray.spoilerguard.message.back",                "53289\u300cG\u00f5 B\u00e4ck\u300d"},
            {"xray.spoilerguard.message.width",               new Integer(pixVal(125.0F))},
            {"xray.spoiler.back.vertical.padding.portrait",  new Integer(pixVal(9.0F))},
            {"xray.spoiler.back.vertical.padding.landscape", new Integer(pixVal(6.8F))},
            {"xray.spoiler.text.font",                        FontCache.getInstance().getFont("62955\u300cd\u00ee\u00e5l\u00f6g\u300d", Font.PLAIN, 8)},
            {"xray.spoilerguard.message.max.lines",           new Integer(2)},
            // END SPOILER GUARD
            {"xray.menu.max.row.portrait",                    new Integer(7)},
            {"xray.menu.max.row.landscape",                   new Integer(5)},

            {"xray.settings.button.label",                    "39778\u300cX-R\u00e0y S\u00e8tt\u00efngs\u300d"},
            {"xray.show.spoilers",                            "44972\u300cSh\u00f8w \u00c5ll Cl\u00ecps\u300d"},
            {"xray.hide.spoilers",                            "05978\u300cH\u00edd\u00e9 \u00d9nr\u00ea\u00e1d Cl\u00eeps\u300d"},

            // SEND FEEDBACK
            {"sendfeedback.title",                            "56499\u300cS\u00ebnd \u00das F\u00e8\u00e9db\u00e2ck\u300d"},
            {"sendfeedback.dialog.padding",                   new Integer(pixVal(10.2F))},
            {"sendfeedback.dialog.item.padding.portrait",     new Integer(pixVal(5.1F))},
            {"sendfeedback.dialog.item.padding.landscape",    new Integer(pixVal(5.1F))},
            {"sendfeedback.dialog.title",                     "58295\u300cS\u00eand \u00dbs F\u00eb\u00e8db\u00e3ck\u300d"},
            {"sendfeedback.dialog.prompt.text",               "61076\u300cD\u00f2 y\u00f3\u00fa f\u00efnd X-R\u00e4y \u00fbs\u00e9f\u00fbl?\u2014\u2014\u300d"},
            {"sendfeedback.dialog.check.text.yes",            "43197\u300cY\u00eas\u300d"},
            {"sendfeedback.dialog.check.text.no",             "39997\u300cN\u00f4\u300d"},
            {"sendfeedback.dialog.button.cancel.text",        "49659\u300cC\u00e5nc\u00ebl\u300d"},
            {"sendfeedback.dialog.button.submit.text",        "43551\u300cS\u00f9bm\u00ect\u300d"},
            {"sendfeedback.dialog.check.gap",                 new Integer(pixVal(13.6F))},
            {"sendfeedback.dialog.text.height.portrait",      new Integer(pixVal(90.0F))},
            {"sendfeedback.dialog.text.height.landscape",     new Integer(pixVal(29.0F))},
            {"sendfeedback.dialog.text.inset",                new Insets(pixVal(4.0F), pixVal(2.0F), pixVal(4.0F), pixVal(2.0F))},
            {"sendfeedback.dialog.text.default",              "38689\u300cPl\u00e8\u00e0s\u00e9 n\u00f5t\u00ea th\u00e1t w\u00eb \u00e2r\u00e8 \u00fan\u00e3bl\u00e9 t\u00f6 r\u00easp\u00f8nd d\u00edr\u00ebctly t\u00f2 f\u00e8\u00e9db\u00e4ck s\u00fbbm\u00eett\u00ead v\u00ef\u00e5 th\u00ecs f\u00f3rm\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
            {"sendfeedback.dialog.width.portrait",            new Integer(pixVal(216.0F))},
            {"sendfeedback.dialog.width.landscape",           new Integer(pixVal(328.0F))},
            {"sendfeedback.dialog.border.thickness",          new Integer(pixVal(1.02F))},
            {"sendfeedback.dialog.bounds.portrait",           new Rectangle(0, 0, pixVal(216.0F), pixVal(200.0F))},
            {"sendfeedback.dialog.bounds.landscape",          new Rectangle(0, 0, pixVal(328.0F), pixVal(129.0F))},
            // END SEND FEEDBACK

            // GOTO TAB
            {"xray.goto.tab.label",                           "53620\u300cG\u00f4 T\u00f5\u300d"},
            {"goto.input.label.title",                        "29536\u300c\u00c8ntr\u00ed\u00ebs st\u00e0rt\u00eeng w\u00efth:\u2014\u300d"},
            {"goto.dialog.title",                             "29637\u300cG\u00f6 T\u00f8\u300d"},
            {"goto.go.button.label",                          "42384\u300cG\u00f2\u300d"},
            {"goto.cancel.button.label",                      "01200\u300cC\u00e1nc\u00e8l\u300d"},
            {"goto.input.horizontal.alignment",               new Integer(JTextField.CENTER)},
            {"goto.input.field.size",                         new Dimension(pixVal(45.17F), pixVal(21.7F))},
            {"goto.dialog.bounds.portrait",                   new Rectangle(0, 0, pixVal(195.0F), pixVal(100.0F))},
            {"goto.dialog.bounds.landscape",                  new Rectangle(0, 0, pixVal(195.0F), pixVal(100.0F))},
            // END GOTO TAB

            // ASSETS
            {"entity.image.character",                      "/com/amazon/ebook/reader/assets/xray/ic_xray_character.png"},
            {"entity.image.character.xor",                  "/com/amazon/ebook/reader/assets/xray/ic_xray_character_xor.png"},
            {"entity.image.character.small",                "/com/amazon/ebook/reader/assets/xray/ic_xray_character_sm.png"},
            {"entity.image.character.small.xor",            "/com/amazon/ebook/reader/assets/xray/ic_xray_character_sm_xor.png"},

            {"entity.image.term",                           "/com/amazon/ebook/reader/assets/xray/ic_xray_term.png"},
            {"entity.image.term.xor",                       "/com/amazon/ebook/reader/assets/xray/ic_xray_term_xor.png"},
            {"entity.image.term.small",                     "/com/amazon/ebook/reader/assets/xray/ic_xray_term_sm.png"},
            {"entity.image.term.small.xor",                 "/com/amazon/ebook/reader/assets/xray/ic_xray_term_sm_xor.png"},

            {"xray.right.arrow",                            "/com/amazon/ebook/reader/assets/xray/ic_pagination_arrow_right.png"},
            {"xray.right.arrow.disabled",                   "/com/amazon/ebook/reader/assets/xray/ic_pagination_arrow_right_disabled.png"},
            {"xray.left.arrow",                             "/com/amazon/ebook/reader/assets/xray/ic_pagination_arrow_left.png"},
            {"xray.left.arrow.xor",                         "/com/amazon/ebook/reader/assets/xray/ic_pagination_arrow_left_xor.png"},
            {"xray.right.arrow.xor",                        "/com/amazon/ebook/reader/assets/xray/ic_pagination_arrow_right_xor.png"},
            {"creative.common.license.icon",                "/com/amazon/ebook/reader/assets/xray/ic_cc_license.png"},

            {"xray.quote.left",                             "/com/amazon/ebook/reader/assets/xray/ic_quote_mark_open.png"},
            {"xray.quote.right",                            "/com/amazon/ebook/reader/assets/xray/ic_quote_mark_close.png"},
            {"xray.quote.horizontal.padding",               new Integer(pixVal(2.7F))},
            {"xray.quote.vertical.padding",                 new Integer(pixVal(2.7F))},
            {"xray.setting.button",                         "/com/amazon/ebook/reader/assets/xray/cab_more.png"},
            {"xray.setting.button.xor",                     "/com/amazon/ebook/reader/assets/xray/cab_more_active.png"},
            {"xray.setting.button.gap",                     new Integer(pixVal(2.5F))},
            {"xray.setting.xor.gap",                        new Integer(pixVal(1.36F))},

            {"xray.show.more.arrow",                        "/com/amazon/ebook/reader/assets/xray/ic_show_more_arrow.png"},
            {"xray.show.more.arrow.xor",                    "/com/amazon/ebook/reader/assets/xray/ic_show_more_arrow_xor.png"},
            {"xray.show.less.arrow",                        "/com/amazon/ebook/reader/assets/xray/ic_show_less_arrow.png"},
            {"xray.show.less.arrow.xor",                    "/com/amazon/ebook/reader/assets/xray/ic_show_less_arrow_xor.png"},
            {"xray.spoiler.guard.arrow",                    "/com/amazon/ebook/reader/assets/xray/ic_show_spoiler_arrow.png"},
            {"xray.spoiler.guard.mask",                     "/com/amazon/ebook/reader/assets/xray/bg_xray_timeline_spoiler_guard.png"},
            {"xray.spoiler.guard.left.border",              "/com/amazon/ebook/reader/assets/xray/bg_xray_timeline_spoiler_guard_border.png"},
            {"xray.spoiler.guard.arrow.top.padding",        new Integer(pixVal(10.2F))},
            {"xray.spoiler.guard.horizontal.padding.portrait",   new Integer(pixVal(6.8F))},
            {"xray.spoiler.guard.horizontal.padding.landscape",  new Integer(pixVal(17.7F))},

            // X-RAY TIMELINE
            {"xray.timeline.right.border",                  "/com/amazon/ebook/reader/assets/xray/bg_xray_timeline_border.png"},

            {"xray.timeline.seekbar.portrait",              "/com/amazon/ebook/reader/assets/xray/bg_timeline_portrait.png"},
            {"xray.timeline.seekbar.landscape",             "/com/amazon/ebook/reader/assets/xray/bg_timeline_landscape.png"},
            {"xray.timeline.passage.marker",                "/com/amazon/ebook/reader/assets/xray/ic_xray_timeline_passage_marker.png"},
            {"xray.timeline.chapter.marker",                "/com/amazon/ebook/reader/assets/xray/ic_xray_timeline_chapter_marker.png"},
            {"xray.timeline.position.needle",               "/com/amazon/ebook/reader/assets/xray/ic_xray_timeline_position_marker.png"},
            {"xray.timeline.crl.needle",                    "/com/amazon/ebook/reader/assets/xray/ic_xray_timeline_crl_marker.png"},
        };

        // This table has the same key as the default table's "xray.setting.button.gap", but stores
        // a fixed 6 instead of pixVal(2.5F). The gap for this screen therefore does not go through
        // pixVal scaling. Across the three tables the fixed gaps rise 6, 8, 10 as the density in
        // the table name rises 167, 212, 300.
        CONTENTS_600x800_167 = new Object[][] {
            {"xray.setting.button.gap",                     new Integer(6)},
        };

        // Fixed value 8 for "xray.setting.button.gap" at this size. It is an unscaled int, unlike
        // the default table's pixVal(2.5F). Keep it between the 167 value (6) and the 300 value
        // (10) if that order should hold.
        CONTENTS_758x1024_212 = new Object[][] {
            {"xray.setting.button.gap",                     new Integer(8)},
        };
        // Fixed value 10 for "xray.setting.button.gap" at 1072x1448 and 300. The other 300-density
        // tables below do not list this key, so they supply no fixed gap of their own.
        CONTENTS_1072x1448_300 = new Object[][] {
            {"xray.setting.button.gap",                     new Integer(10)},
        };

        // Dialog bounds given as raw ints for this screen size. Landscape is 1648 by 1236, the two
        // sides of the size in the table name. Portrait is 1236 by 1660, so its height is not the
        // 1648 in the name. Keep the portrait and landscape pair together when changing either.
        CONTENTS_1236x1648_300 = new Object[][] {
            {"dialog.bounds.portrait",                      new Rectangle(0, 0, 1236, 1660)},
            {"dialog.bounds.landscape",                     new Rectangle(0, 0, 1648, 1236)},
        };

        // Dialog bounds as raw ints matching this screen size exactly. Portrait is 1264 by 1680
        // and landscape swaps them to 1680 by 1264. This table lists no "xray.setting.button.gap".
        CONTENTS_1264x1680_300 = new Object[][] {
            {"dialog.bounds.portrait",                      new Rectangle(0, 0, 1264, 1680)},
            {"dialog.bounds.landscape",                     new Rectangle(0, 0, 1680, 1264)},
        };
    }
}
