/*
 * Builds the French X-Ray dialog's lookup tables. The constructor fills one large default table of
 * key/value rows, then three one-row tables that each set only the settings button gap. The values
 * are translated strings, message patterns with numbered placeholders, fonts from the shared
 * FontCache, Swing borders, insets, dimensions, rectangles, boxed integers and classpath image
 * paths. Measured sizes pass through pixVal. Line counts, menu row counts, the alignment values
 * and the per-screen gaps are literal numbers. All four tables are stored in fields this class
 * assigns but does not declare, and nothing in this class reads them back.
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
import javax.swing.SwingConstants;

/**
 * French X-Ray dialog resources: translated strings, fonts, borders, sizes and image paths, all
 * looked up by key. Keys must match those used by the other locale bundles. A key that is missing
 * or misspelt here is simply not found under that name, so rename keys in every locale at once.
 * Some near-duplicate keys, such as "xray.all.mentions..." beside "xray.all.mention...", are
 * separate entries and must stay spelt exactly as they are.
 */
public class XrayDialogResources_fr extends KindleResourceBundle
{
    /**
     * All tables are built in the constructor rather than as static data, because nearly every
     * dimension and every font comes from a method call (pixVal, FontCache) whose result is only
     * available at run time.
     */
    public XrayDialogResources_fr()
    {
    CONTENTS_DEFAULT = new Object[][] {
            {"xray.supported.languages.dnt", "en,de,zh,ja"},
            {"xray.error.message", "Désolé, une erreur s\u02bcest produite."},
            {"xray.error.message.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"xray.toolbar.button.title", "X\u2011Ray"},
            {"xray.toolbar.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"book.view.title", "X-Ray — {0}"},
            {
                    "xray.title.border.inner",
                    BorderFactory.createEmptyBorder(pixVal(0.f), pixVal(10.2f), pixVal(0.f),
                            pixVal(0.f))
            },
            {
                    "xray.title.border.outer",
                    new FragmentBorder(KindleColor.black, FragmentBorder.BOTTOM, pixVal(1.02f))
            },
            {"dialog.bounds.portrait", new Rectangle(0, 0, pixVal(257.f), pixVal(345.2f))},
            {"dialog.bounds.landscape", new Rectangle(0, 0, pixVal(345.2f), pixVal(257.f))},
            {"dialog.scrollbar.offset", new Integer(pixVal(17.f))},
            {"xray.left.arrow.label.accessibility", "précédent"},
            {"xray.right.arrow.label.accessibility", "suivant"},
            {"xray.dialog.pause.accessibility", ". "},
            {"xray.image.label.accessibility", "image"},
            {"xray.margin.tiny", new Integer(pixVal(1.7f))},
            {"xray.margin.small", new Integer(pixVal(3.4f))},
            {"xray.margin.medium", new Integer(pixVal(6.8f))},
            {"xray.margin.location.padding", new Integer(pixVal(5.5f))},
            {"filter.font.selected", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
            {"filter.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"filter.disabled.color", KindleColor.GRAY_06},
            {"xray.filter.height", new Integer(pixVal(18.f))},
            {"xray.filter.padding", new Integer(pixVal(3.1f))},
            {"xray.string.overview", "Extraits importants"},
            {"xray.string.images", "Images"},
            {"xray.string.top.mentions", "Passages les plus mentionnés"},
            {"xray.string.all.mentions", "Toutes les mentions"},
            {
                    "xray.filter.underline.border",
                    BorderFactory
                            .createCompoundBorder(
                                    new FragmentBorder(KindleColor.black, FragmentBorder.BOTTOM,
                                            pixVal(2.02f)),
                                    BorderFactory.createEmptyBorder(pixVal(3.5f), pixVal(6.3f),
                                            pixVal(2.5f), pixVal(6.3f)))
            },
            {
                    "xray.filter.spacing",
                    BorderFactory.createEmptyBorder(pixVal(3.5f), pixVal(6.3f), pixVal(3.5f),
                            pixVal(6.3f))
            },
            {"xray.group.component.height", new Integer(pixVal(17.7f))},
            {"xray.child.description.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"xray.child.description.font.bold", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
            {"xray.child.component.max.lines.portrait", new Integer(3)},
            {"xray.child.component.max.lines.landscape", new Integer(3)},
            {"xray.child.component.entity.name.offset", new Integer(pixVal(7.7f))},
            {"xray.child.component.vertical.margin", new Integer(pixVal(7.5f))},
            {"xray.child.component.title.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"xray.entity.child.component.height", new Integer(pixVal(59.9f))},
            {"xray.mention.child.component.height", new Integer(pixVal(44.f))},
            {"xray.relevance.current.page", "Page en cours"},
            {"xray.relevance.in.book", "Dans le livre"},
            {"xray.none.found.text", "Aucun trouvé"},
            {
                    "xray.mentions.string",
                    "{0,plural,=0 {} one {{0,number,integer} mention} other {{0,number,integer} mentions}}"
            },
            {"xray.mentions.string.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
            {"xray.none.found.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"xray.none.found.height", new Integer(pixVal(25.f))},
            {"xray.none.found.color", KindleColor.GRAY_06},
            {"entity.list.group.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
            {
                    "entity.list.command.row.border",
                    BorderFactory.createEmptyBorder(pixVal(2.4f), pixVal(2.7f), pixVal(2.7f),
                            pixVal(2.7f))
            },
            {"entity.list.left.padding", new Integer(pixVal(9.9f))},
            {"xray.sort.selector.by.relevancy", "Pertinence"},
            {"xray.sort.selector.alphabetical", "Ordre alphabétique"},
            {"xray.sort.selector.icon.gap", new Integer(pixVal(3.4f))},
            {"xray.sort.selector.menu.gap", new Integer(pixVal(0.9f))},
            {"xray.all.mentions.list.left.padding", new Integer(pixVal(9.9f))},
            {"xray.all.mentions.max.lines.portrait", new Integer(3)},
            {"xray.all.mentions.max.lines.landscape", new Integer(3)},
            {"xray.all.mentions.location.label.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
            {"xray.all.mention.list.left.padding", new Integer(pixVal(9.9f))},
            {"configure.button.horizontal.alignment", new Integer(10)},
            {"configure.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"configure.button.insets", new Insets(0, pixVal(6.8f), pixVal(7.5f), pixVal(6.8f))},
            {
                    "xray.configure.button.insets",
                    new Insets(0, pixVal(6.8f), pixVal(7.5f), pixVal(6.8f))
            },
            {"vertical.separator.thickness", new Integer(pixVal(0.68f))},
            {"vertical.separator.min.size", new Dimension(pixVal(0.68f), pixVal(10.f))},
            {
                    "vertical.separator.constraints",
                    KindleSwingUtilities.createGridBagConstraints(GridBagConstraints.RELATIVE,
                            0, pixVal(0.34f), pixVal(0.34f), 0.0d, 0.0d,
                            GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0,
                                    0, 0), 0, 0)
            },
            {"horizontal.separator.thin.thickness", new Integer(pixVal(0.5f))},
            {"horizontal.separator.thickness", new Integer(pixVal(1.f))},
            {"horizontal.separator.min.size", new Dimension(pixVal(32767.f), pixVal(1.f))},
            {"xray.border.left.inset", new Integer(pixVal(3.33f))},
            {"xray.border.right.inset", new Integer(pixVal(3.33f))},
            {"xray.title.font", FontCache.getInstance().getFont("SansSerif", Font.PLAIN, 11)},
            {"xray.excerpt.max.lines", new Integer(3)},
            {"xray.entity.description.max.lines.portrait", new Integer(3)},
            {"xray.entity.description.max.lines.landscape", new Integer(2)},
            {"xray.entity.description.height.portrait", new Integer(pixVal(45.6f))},
            {"xray.entity.description.height.landscape", new Integer(pixVal(31.3f))},
            {
                    "xray.entity.description.icon.border",
                    BorderFactory.createEmptyBorder(pixVal(7.8f), pixVal(10.2f), 0,
                            pixVal(6.8f))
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
            {"xray.more.description.button.text", "Développer"},
            {"xray.less.description.button.text", "Réduire"},
            {"xray.more.description.button.bottom.padding.portrait", new Integer(pixVal(3.4f))},
            {"xray.more.description.button.bottom.padding.landscape", new Integer(pixVal(1.7f))},
            {"xray.more.description.button.horizontal.padding", new Integer(pixVal(6.8f))},
            {"xray.text.icon.gap", new Integer(pixVal(2.5f))},
            {"xray.entity.description.max.height.portrait", new Integer(pixVal(245.f))},
            {"xray.entity.description.max.height.landscape", new Integer(pixVal(143.f))},
            {"xray.more.description.text.bottom.padding", new Integer(pixVal(5.4f))},
            {"link.source.title", "Source\u00A0: "},
            {"link.bar.border", BorderFactory.createEmptyBorder(0, 0, pixVal(4.1f), 0)},
            {"link.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},

            {
                    "link.underline.border",
                    BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(
                            pixVal(3.4f), 0, pixVal(3.4f), 0),
                            BorderFactory.createMatteBorder(0, 0, pixVal(0.34f), 0, KindleColor.BLACK))
            },
            {"link.license.border", BorderFactory.createEmptyBorder( pixVal(1.7f), 0, pixVal(1.7f), pixVal(1.7f) )},
            {"link.source.border", BorderFactory.createEmptyBorder( pixVal(1.7f), 0, pixVal(2.04f), 0 )},
            {"xray.goto.pg.label.short", "Aller à la p. {0}"},
            {"xray.goto.loc.label.short", "Aller à l\u02bcempl. {0}"},
            {"xray.goto.position.type.unknown", "{0}"},
            {"xray.goto.position.unknown", "Aller à"},
            {"xray.goto.pg.label.full", "Aller à la p. {0}"},
            {"xray.goto.loc.label.full", "Aller à l\u02bcempl. {0}"},
            {"xray.goto.page.label.accessibility", "Aller à la page {0}"},
            {"xray.goto.location.label.accessibility", "Aller à l\u02bcemplacement {0}"},
            {"xray.pg.label", "p. {0}"},
            {"xray.loc.label", "empl. {0}"},
            {"xray.pg.label.long", "page {0}"},
            {"xray.loc.label.long", "emplacement {0}"},
            {"xray.image.footer.goto.label", "Aller à {0}"},
            {"card.taparea.width", new Integer(pixVal(32.1f))},
            {"xray.carousel.header.height", new Integer(pixVal(19.4f))},
            {
                    "xray.card.header.border",
                    BorderFactory.createEmptyBorder(pixVal(3.4f), pixVal(15.3f), pixVal(5.1f),
                            pixVal(15.3f))
            },
            {"xray.chapter.label.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
            {
                    "xray.card.border",
                    BorderFactory.createCompoundBorder(new FragmentBorder(KindleColor.GRAY_04,
                            FragmentBorder.TOP, pixVal(1.f)), new FragmentBorder(KindleColor.GRAY_04,
                            FragmentBorder.BOTTOM, pixVal(1.f)))
            },
            {"xray.arrow.panel.margin", new Integer(pixVal(0.3f))},
            {"xray.arrow.panel.width", new Integer(pixVal(17.f))},
            {"xray.arrow.panel.height", new Integer(pixVal(17.f))},
            {"xray.arrow.icon.width", new Integer(pixVal(3.f))},
            {"xray.arrow.icon.height", new Integer(pixVal(4.f))},
            {"xray.arrow.panel.padding", new Integer(pixVal(10.2f))},
            {"footer.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
            {
                    "xray.footer.border.portrait",
                    BorderFactory.createEmptyBorder(pixVal(0.f), pixVal(15.3f), pixVal(3.4f),
                            pixVal(15.3f))
            },
            {
                    "xray.footer.border.landscape",
                    BorderFactory.createEmptyBorder(pixVal(0.f), pixVal(15.3f), pixVal(10.2f),
                            pixVal(15.3f))
            },
            {"xray.button.disabled.color", KindleColor.lightGray},
            {"xray.card.excerpt.bottom.padding.portrait", new Integer(pixVal(6.8f))},
            {"xray.card.excerpt.bottom.padding.landscape", new Integer(pixVal(3.4f))},
            {"xray.card.excerpt.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"xray.card.excerpt.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
            {
                    "xray.card.excerpt.button.border",
                    BorderFactory.createEmptyBorder(pixVal(3.4f), pixVal(5.1f), pixVal(3.4f),
                            pixVal(5.1f))
            },
            {
                    "xray.card.excerpt.button.panel.border",
                    BorderFactory.createEmptyBorder(0, pixVal(1.7f), pixVal(3.4f), 0)
            },
            {"xray.card.footer.height", new Integer(pixVal(20.f))},
            {"xray.footer.share.label", "Partager"},
            {"xray.footer.save.highlight.label", "Surligner"},
            {"xray.footer.saved.highlight.label", "Surligné \u2713"},
            {"xray.footer.saved.highlight.aria_label.accessible", "Surligné"},
            {"xray.related.entities.footer.height.portrait", new Integer(pixVal(42.2f))},
            {"xray.related.entities.footer.height.landscape", new Integer(pixVal(35.4f))},
            {"xray.related.entities.label", "Voir aussi\u00A0:"},
            {"xray.related.entities.label.top.padding.portrait", new Integer(pixVal(6.8f))},
            {"xray.related.entities.label.top.padding.landscape", new Integer(pixVal(3.4f))},
            {"xray.related.entities.gap", new Integer(pixVal(5.f))},
            {
                    "xray.related.entities.more.button.label",
                    "{0,plural,=0 {} one {{0,number,integer} autre} other {{0,number,integer} autres}}"
            },
            {"xray.related.entities.label.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},

            {
                    "xray.related.entities.label.border",
                    BorderFactory.createEmptyBorder(pixVal(6.79f), pixVal(3.33f), 0, 0)
            },
            {
                    "xray.related.entities.button.border",
                    BorderFactory.createMatteBorder(0, 0, pixVal(0.34f), 0, KindleColor.BLACK)
            },
            {"xray.related.entities.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
            {"xray.related.entities.button.gap", new Integer(pixVal(2.f))},
            {
                    "xray.fullscreen.image.title.border",
                    BorderFactory.createEmptyBorder(pixVal(10.2f), 0, pixVal(10.2f), pixVal(10.2f))
            },
            {"xray.image.caption.footer.height.portrait", new Integer(pixVal(49.7f))},
            {"xray.image.caption.footer.height.landscape", new Integer(pixVal(38.8f))},
            {"xray.framed.image.caption.footer.height.portrait", new Integer(pixVal(42.2f))},
            {"xray.framed.image.caption.footer.height.landscape", new Integer(pixVal(35.4f))},
            {"xray.image.caption.max.lines.portrait", new Integer(2)},
            {"xray.image.caption.max.lines.landscape", new Integer(1)},
            {"xray.framed.image.max.lines.portrait", new Integer(1)},
            {"xray.framed.image.max.lines.landscape", new Integer(1)},
            {"xray.overflow.button.arrow.width", new Integer(pixVal(5.f))},
            {"xray.overflow.button.arrow.height", new Integer(pixVal(4.f))},
            {"xray.overflow.button.menu.gap", new Integer(pixVal(5.f))},
            {"xray.overflow.button.icon.gap", new Integer(pixVal(2.5f))},
            {"xray.overflow.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"xray.overflow.button.label", "Plus"},
            {
                    "xray.overflow.button.border",
                    BorderFactory.createEmptyBorder(pixVal(4.f), pixVal(6.3f), pixVal(4.5f),
                            pixVal(6.3f))
            },
            {"xray.menu.item.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"xray.seekbar.mark.width", new Integer(pixVal(1.02f))},
            {"xray.seekbar.indicator.offset", new Integer(pixVal(0.68f))},
            {"xray.seekbar.indicator.height", new Integer(pixVal(1.36f))},
            {"xray.seekbar.small.indicator.padding", new Integer(pixVal(1.f))},
            {
                    "xray.seekbar.border.portrait",
                    BorderFactory.createEmptyBorder(pixVal(6.1f), pixVal(10.2f), pixVal(3.4f),
                            pixVal(10.2f))
            },
            {
                    "xray.seekbar.border.landscape",
                    BorderFactory.createEmptyBorder(pixVal(3.7f), pixVal(10.2f), pixVal(1.7f),
                            pixVal(10.2f))
            },
            {
                    "xray.spoilerguard.message.info",
                    "Les extraits au-delà de la dernière page lue sont masqués. Touchez pour afficher tous les extraits."
            },
            {
                    "xray.spoilerguard.message.info.alternate",
                    "Les extraits supplémentaires au-delà de la dernière page lue sont masqués. Touchez pour afficher tous les extraits."
            },
            {"xray.spoilerguard.message.back", "Revenir en arrière"},
            {
                    "xray.spoilerguard.message.width", new Integer(pixVal(125.f))
            },
            {
                    "xray.spoiler.back.vertical.padding.portrait", new Integer(pixVal(9.f))
            },
            {
                    "xray.spoiler.back.vertical.padding.landscape", new Integer(pixVal(6.8f))
            },
            {
                    "xray.spoiler.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)
            },
            {
                    "xray.spoilerguard.message.max.lines", new Integer(2)
            },
            {"xray.menu.max.row.portrait", new Integer(7)},
            {"xray.menu.max.row.landscape", new Integer(5)},
            {"xray.settings.button.label", "Paramètres X-Ray"},
            {"xray.show.spoilers", "Afficher tous les extraits"},
            {"xray.hide.spoilers", "Masquer les extraits non lus"},
            {"sendfeedback.title", "Envoyer votre avis"},
            {"sendfeedback.dialog.padding", new Integer(pixVal(10.2f))},
            {"sendfeedback.dialog.item.padding.portrait", new Integer(pixVal(5.1f))},
            {"sendfeedback.dialog.item.padding.landscape", new Integer(pixVal(5.1f))},
            {"sendfeedback.dialog.title", "Envoyer votre avis"},
            {
                    "sendfeedback.dialog.prompt.text",
                    "Trouvez-vous la fonctionnalité X\u2011Ray utile\u00A0?"
            },
            {"sendfeedback.dialog.check.text.yes", "Oui"},
            {"sendfeedback.dialog.check.text.no", "Non"},
            {"sendfeedback.dialog.button.cancel.text", "Annuler"},
            {
                    "sendfeedback.dialog.button.submit.text", "Envoyer"
            },
            {
                    "sendfeedback.dialog.check.gap", new Integer(pixVal(13.6f))
            },
            {
                    "sendfeedback.dialog.text.height.portrait", new Integer(pixVal(90.f))
            },
            {
                    "sendfeedback.dialog.text.height.landscape", new Integer(pixVal(29.f))
            },
            {
                    "sendfeedback.dialog.text.inset",
                    new Insets(pixVal(4.f), pixVal(2.f), pixVal(4.f), pixVal(2.f))
            },
            {
                    "sendfeedback.dialog.text.default",
                    "Veuillez noter que nous ne serons pas en mesure de vous répondre directement lorsque vous soumettez votre avis via ce formulaire"
            },
            {"sendfeedback.dialog.width.portrait", new Integer(pixVal(216.f))},
            {"sendfeedback.dialog.width.landscape", new Integer(pixVal(328.f))},
            {"sendfeedback.dialog.border.thickness", new Integer(pixVal(1.02f))},
            {
                    "sendfeedback.dialog.bounds.portrait",
                    new Rectangle(0, 0, pixVal(216.f), pixVal(200.f))
            },
            {
                    "sendfeedback.dialog.bounds.landscape",
                    new Rectangle(0, 0, pixVal(328.f), pixVal(129.f))
            },
            {"xray.goto.tab.label", "Aller à"},
            {"goto.input.label.title", "Rubriques commençant par\u00A0:"},
            {"goto.dialog.title", "Aller à"},
            {"goto.go.button.label", "Aller"},
            {"goto.cancel.button.label", "Annuler"},
            {"goto.input.horizontal.alignment", new Integer(SwingConstants.CENTER)},
            {"goto.input.field.size", new Dimension(pixVal(45.17f), pixVal(21.7f))},
            {"goto.dialog.bounds.portrait", new Rectangle(0, 0, pixVal(195.f), pixVal(100.f))},
            {"goto.dialog.bounds.landscape", new Rectangle(0, 0, pixVal(195.f), pixVal(100.f))},
            {
                    "entity.image.character",
                    "/com/amazon/ebook/reader/assets/xray/ic_xray_character.png"
            },
            {
                    "entity.image.character.xor",
                    "/com/amazon/ebook/reader/assets/xray/ic_xray_character_xor.png"
            },
            {
                    "entity.image.character.small",
                    "/com/amazon/ebook/reader/assets/xray/ic_xray_character_sm.png"
            },
            {
                    "entity.image.character.small.xor",
                    "/com/amazon/ebook/reader/assets/xray/ic_xray_character_sm_xor.png"
            },
            {
                    "entity.image.term",
                    "/com/amazon/ebook/reader/assets/xray/ic_xray_term.png"
            },
            {
                    "entity.image.term.xor",
                    "/com/amazon/ebook/reader/assets/xray/ic_xray_term_xor.png"
            },
            {
                    "entity.image.term.small",
                    "/com/amazon/ebook/reader/assets/xray/ic_xray_term_sm.png"
            },
            {
                    "entity.image.term.small.xor",
                    "/com/amazon/ebook/reader/assets/xray/ic_xray_term_sm_xor.png"
            },
            {
                    "xray.right.arrow",
                    "/com/amazon/ebook/reader/assets/xray/ic_pagination_arrow_right.png"
            },
            {
                    "xray.right.arrow.disabled",
                    "/com/amazon/ebook/reader/assets/xray/ic_pagination_arrow_right_disabled.png"
            },
            {
                    "xray.left.arrow",
                    "/com/amazon/ebook/reader/assets/xray/ic_pagination_arrow_left.png"
            },
            {
                    "xray.left.arrow.xor",
                    "/com/amazon/ebook/reader/assets/xray/ic_pagination_arrow_left_xor.png"
            },
            {
                    "xray.right.arrow.xor",
                    "/com/amazon/ebook/reader/assets/xray/ic_pagination_arrow_right_xor.png"
            },
            {
                    "creative.common.license.icon",
                    "/com/amazon/ebook/reader/assets/xray/ic_cc_license.png"
            },
            {
                    "xray.quote.left", "/com/amazon/ebook/reader/assets/xray/ic_quote_mark_open.png"
            },
            {
                    "xray.quote.right",
                    "/com/amazon/ebook/reader/assets/xray/ic_quote_mark_close.png"
            },
            {"xray.quote.horizontal.padding", new Integer(pixVal(2.7f))},
            {"xray.quote.vertical.padding", new Integer(pixVal(2.7f))},
            {"xray.setting.button", "/com/amazon/ebook/reader/assets/xray/cab_more.png"},
            {
                    "xray.setting.button.xor",
                    "/com/amazon/ebook/reader/assets/xray/cab_more_active.png"
            },
            {"xray.setting.button.gap", new Integer(pixVal(2.5f))},
            {"xray.setting.xor.gap", new Integer(pixVal(1.36f))},
            {
                    "xray.show.more.arrow",
                    "/com/amazon/ebook/reader/assets/xray/ic_show_more_arrow.png"
            },
            {
                    "xray.show.more.arrow.xor",
                    "/com/amazon/ebook/reader/assets/xray/ic_show_more_arrow_xor.png"
            },
            {"xray.show.less.arrow",
                    "/com/amazon/ebook/reader/assets/xray/ic_show_less_arrow.png"},
            {"xray.show.less.arrow.xor",
                    "/com/amazon/ebook/reader/assets/xray/ic_show_less_arrow_xor.png"},
            {"xray.spoiler.guard.arrow",
                    "/com/amazon/ebook/reader/assets/xray/ic_show_spoiler_arrow.png"},
            {"xray.spoiler.guard.mask",
                    "/com/amazon/ebook/reader/assets/xray/bg_xray_timeline_spoiler_guard.png"},
            {"xray.spoiler.guard.left.border",
                    "/com/amazon/ebook/reader/assets/xray/bg_xray_timeline_spoiler_guard_border.png"
            },
            {"xray.spoiler.guard.arrow.top.padding",
                    new Integer(pixVal(10.2f))},
            {"xray.spoiler.guard.horizontal.padding.portrait",
                    new Integer(pixVal(6.8f))},
            {"xray.spoiler.guard.horizontal.padding.landscape",
                    new Integer(pixVal(17.7f))},
            {"xray.timeline.right.border",
                    "/com/amazon/ebook/reader/assets/xray/bg_xray_timeline_border.png"},
            {"xray.timeline.seekbar.portrait",
                    "/com/amazon/ebook/reader/assets/xray/bg_timeline_portrait.png"},
            {"xray.timeline.seekbar.landscape",
                    "/com/amazon/ebook/reader/assets/xray/bg_timeline_landscape.png"},
            {"xray.timeline.passage.marker",
                    "/com/amazon/ebook/reader/assets/xray/ic_xray_timeline_passage_marker.png" },
            {"xray.timeline.chapter.marker",
                    "/com/amazon/ebook/reader/assets/xray/ic_xray_timeline_chapter_marker.png"},
            {"xray.timeline.position.needle",
                    "/com/amazon/ebook/reader/assets/xray/ic_xray_timeline_position_marker.png"},
            {"xray.timeline.crl.needle",
                    "/com/amazon/ebook/reader/assets/xray/ic_xray_timeline_crl_marker.png"},
    };

    // Per-screen override table. It holds only the settings button gap, as a plain integer that is
    // not passed through pixVal, so 6 is used exactly as written. It uses the same key as the
    // default entry; keep the key spelling identical or the override no longer matches.
    CONTENTS_600x800_167 = new Object[][] {
            // settings button gap
            { "xray.setting.button.gap", new Integer( 6 ) },
    };

    // Same override for this screen table, with a fixed gap of 8. As with the other per-screen
    // tables, the value is a literal and does not scale through pixVal.
    CONTENTS_758x1024_212 = new Object[][] {
            // settings button gap
            { "xray.setting.button.gap", new Integer( 8 ) },
    };

    // Same override for this screen table, with a fixed gap of 10. Across the three tables the
    // literal gaps rise 6, 8, 10 in table order.
    CONTENTS_1072x1448_300 = new Object[][] {
            // settings button gap
            { "xray.setting.button.gap", new Integer( 10 ) },
    };
    }
}
