/*
 * Supplies the Spanish text, fonts, borders, insets, sizes, colors and image resource paths for
 * the X-Ray dialog as key/value rows in Object[][] tables, all filled in by the constructor. The
 * default table holds every key. The three screen tables each set only "xray.setting.button.gap",
 * to the fixed integers 6, 8 and 10. Those three values do not go through pixVal, unlike the
 * default table's pixel sizes, which pixVal derives from float measurements. Fonts come from the
 * shared FontCache instance, so rows that request the same family, style and size may get the same
 * Font object.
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
 * X-Ray dialog resources for Spanish.
 */
public class XrayDialogResources_es extends KindleResourceBundle
{

    /**
     * Builds the Spanish X-Ray dialog tables: one default table of strings, fonts, borders and
     * sizes, plus three small per-screen tables that each override only "xray.setting.button.gap".
     * Any key that a screen table leaves out must still be present in CONTENTS_DEFAULT, because
     * the screen tables supply nothing else.
     */
    public XrayDialogResources_es()
    {
        // The superclass constructor runs first, so every pixVal call and FontCache lookup below
        // happens once per bundle instance. The borders, fonts and Integer objects made here are
        // then shared by every component that looks up the same key.
        super();
        // Each row is a {key, value} pair, and components cast the value to the type they expect,
        // such as String, Font, Border, Integer, Rectangle, Insets, Dimension or
        // GridBagConstraints. A row's value type must therefore stay the same when it is edited.
        // Translated text is only in String rows, and image rows hold classpath paths that are not
        // language-specific. Message patterns keep their {0} slots. "xray.mentions.string" renders
        // 0 as empty text, 1 as "1 mención" and 12 as "12 menciones". "book.view.title" uses a
        // non-breaking hyphen so that "X‑Ray" does not wrap across lines.
        CONTENTS_DEFAULT = new Object[][]{

        // X-Ray supported language list
        {"xray.supported.languages.dnt", "en,de,zh,ja"},

        // error message
        {"xray.error.message", "Lo sentimos, ha surgido un error."},
        {"xray.error.message.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)}, 

        // toolbar button
        {"xray.toolbar.button.title", "X-Ray"},   
        {"xray.toolbar.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)}, 

        {"book.view.title", "X\u2011Ray \u2014 {0}"},

        // title bar border
        {"xray.title.border.inner", BorderFactory.createEmptyBorder(pixVal(0f), pixVal(10.2f), pixVal(0f), pixVal(0f))},
        {"xray.title.border.outer", new FragmentBorder(KindleColor.black, FragmentBorder.BOTTOM, pixVal(1.02f))},

        // dialog bounds
        {"dialog.bounds.portrait", new Rectangle(0, 0, pixVal(257f), pixVal(345.2f))},
        {"dialog.bounds.landscape", new Rectangle(0, 0, pixVal(345.2f), pixVal(257f))},
        {"dialog.scrollbar.offset", new Integer(pixVal(17f))},

        // accessibility texts
        {"xray.left.arrow.label.accessibility", "anterior"},
        {"xray.right.arrow.label.accessibility", "siguiente"},
        {"xray.dialog.pause.accessibility", ". "},
        {"xray.image.label.accessibility", "imagen"},

        // general margins
        {"xray.margin.tiny", new Integer(pixVal(1.7f))},
        {"xray.margin.small", new Integer(pixVal(3.4f))},
        {"xray.margin.medium", new Integer(pixVal(6.8f))},
        {"xray.margin.location.padding", new Integer(pixVal(5.5f))},

        // category selector bar
        {"filter.font.selected", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
        {"filter.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
        {"filter.disabled.color", KindleColor.GRAY_06},
        {"xray.filter.height", new Integer(pixVal(18.0f))},
        {"xray.filter.padding", new Integer(pixVal(3.1f))},
        
        // category selector names
        {"xray.string.overview", "Recortes destacados"},
        {"xray.string.images", "Imágenes"},
        {"xray.string.top.mentions", "Menciones principales"},
        {"xray.string.all.mentions", "Menciones"},

        // category bar selector decoration
        {"xray.filter.underline.border", BorderFactory.createCompoundBorder(
                new FragmentBorder(KindleColor.black, FragmentBorder.BOTTOM, pixVal(2.02f)),
                BorderFactory.createEmptyBorder(pixVal(3.5f), pixVal(6.3f), pixVal(2.5f), pixVal(6.3f)))},
        {"xray.filter.spacing", BorderFactory.createEmptyBorder(pixVal(3.5f), pixVal(6.3f), pixVal(3.5f), pixVal(6.3f))},

        // group list
        {"xray.group.component.height", new Integer(pixVal(17.7f))},

        // group child component
        {"xray.child.description.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)}, 
        {"xray.child.description.font.bold", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)}, 
        {"xray.child.component.max.lines.portrait", new Integer(3)},
        {"xray.child.component.max.lines.landscape", new Integer(3)},
        {"xray.child.component.entity.name.offset", new Integer(pixVal(7.7f))},
        {"xray.child.component.vertical.margin", new Integer(pixVal(7.5f))},
        {"xray.child.component.title.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)}, 
        // group child component
        {"xray.entity.child.component.height", new Integer(pixVal(59.9f))},
        {"xray.mention.child.component.height", new Integer(pixVal(44.0f))},

        // when there is nothing is found
        {"xray.relevance.current.page", "Página actual"},
        {"xray.relevance.in.book", "En el libro"},
        {"xray.none.found.text", "No se ha encontrado ninguno."},
        {"xray.mentions.string", "{0,plural,=0 {} one {{0,number,integer} mención} other {{0,number,integer} menciones}}"},
        {"xray.mentions.string.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
        {"xray.none.found.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
        {"xray.none.found.height", new Integer(pixVal(25f))},
        {"xray.none.found.color", KindleColor.GRAY_06},

        // entity list
        {"entity.list.group.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
        {"entity.list.command.row.border", BorderFactory.createEmptyBorder(pixVal(2.4f), pixVal(2.7f), pixVal(2.7f), pixVal(2.7f))},
        {"entity.list.left.padding", new Integer(pixVal(9.9f))},
        {"xray.sort.selector.by.relevancy", "Por relevancia"},
        {"xray.sort.selector.alphabetical", "Alfabético"},
        {"xray.sort.selector.icon.gap", new Integer(pixVal(3.4f))},
        {"xray.sort.selector.menu.gap", new Integer(pixVal(0.9f))},

        // all mention list
        {"xray.all.mentions.list.left.padding", new Integer(pixVal(9.9f))},
        {"xray.all.mentions.max.lines.portrait", new Integer(3)},
        {"xray.all.mentions.max.lines.landscape", new Integer(3)},
        {"xray.all.mentions.location.label.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
        {"xray.all.mention.list.left.padding", new Integer(pixVal(9.9f))},
        
        // configuration button
        {"configure.button.horizontal.alignment", new Integer(SwingConstants.LEADING)},
        {"configure.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
        {"configure.button.insets", new Insets(0, pixVal(6.8f), pixVal(7.5f), pixVal(6.8f))},
        
        {"xray.configure.button.insets", new Insets(0, pixVal(6.8f), pixVal(7.5f), pixVal(6.8f))},
        
        // separator
        {"vertical.separator.thickness", new Integer(pixVal(0.68f))},
        {"vertical.separator.min.size", new Dimension(pixVal(0.68f), pixVal(10.0f))},
        {"vertical.separator.constraints", KindleSwingUtilities.createGridBagConstraints(
                GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER,
                pixVal(0.34f), pixVal(0.34f),
                0.0, 0.0,
                GridBagConstraints.EAST,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0)},
        
        {"horizontal.separator.thin.thickness", new Integer(pixVal(0.5f))},
        {"horizontal.separator.thickness", new Integer(pixVal(1.0f))},
        {"horizontal.separator.min.size", new Dimension(pixVal(32767.0f), pixVal(1.0f))},
        
        {"xray.border.left.inset", new Integer(pixVal(3.33f))},
        {"xray.border.right.inset", new Integer(pixVal(3.33f))},
        {"xray.title.font", FontCache.getInstance().getFont(Font.SANS_SERIF, Font.PLAIN, 11)},

        { "xray.excerpt.max.lines", new Integer(3) },
        { "xray.entity.description.max.lines.portrait", new Integer(3) },
        { "xray.entity.description.max.lines.landscape", new Integer(2) },
        { "xray.entity.description.height.portrait",
                new Integer(pixVal(45.6f)) },
        { "xray.entity.description.height.landscape",
                new Integer(pixVal(31.3f)) },
        { "xray.entity.description.icon.border",
                BorderFactory.createEmptyBorder(pixVal(7.8f), pixVal(10.2f), 0,
                        pixVal(6.8f)) },
        { "xray.entity.description.text.border.portrait",
                BorderFactory.createEmptyBorder(pixVal(6.8f), 0,
                        pixVal(5.1f), pixVal(3.4f)) },
        { "xray.entity.description.text.border.landscape",
                BorderFactory.createEmptyBorder(pixVal(6.8f), 0,
                        pixVal(1.7f), pixVal(3.4f)) },
        { "xray.entity.description.dialog.border",
                BorderFactory.createEmptyBorder(pixVal(6.8f), 0,
                        pixVal(6.8f), pixVal(3.4f)) },
        { "xray.entity.description.dialog.border.landscape",
                BorderFactory.createEmptyBorder(pixVal(6.8f), 0,
                        pixVal(6.8f), pixVal(3.4f)) },
        { "xray.entitiy.description.dialog.border.outer",
                new FragmentBorder(KindleColor.black, FragmentBorder.BOTTOM,
                        pixVal(1.02f)) },
        { "xray.more.description.button.text", "Mostrar más" },
        { "xray.less.description.button.text", "Mostrar menos" },
        { "xray.more.description.button.bottom.padding.portrait", new Integer(pixVal(3.4f)) },
        { "xray.more.description.button.bottom.padding.landscape", new Integer(pixVal(1.7f)) },
        { "xray.more.description.button.horizontal.padding", new Integer(pixVal(6.8f)) },
        { "xray.text.icon.gap", new Integer(pixVal(2.5f)) },
        { "xray.entity.description.max.height.portrait", new Integer(pixVal(245.0f)) },
        { "xray.entity.description.max.height.landscape", new Integer(pixVal(143.0f)) },
        { "xray.more.description.text.bottom.padding", new Integer(pixVal(5.4f)) },

        // card feature: card footer - link bar constants
        { "link.source.title",         "Fuente: " },
        { "link.bar.border",           BorderFactory.createEmptyBorder(0, 0, pixVal(4.1f), 0) },
        { "link.font",                 FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) }, 
        // link underline
        { "link.underline.border",     BorderFactory.createCompoundBorder(
                                           BorderFactory.createEmptyBorder(pixVal(3.4f), 0, pixVal(3.4f), 0),
                                           BorderFactory.createMatteBorder(0, 0, pixVal(0.34f), 0, KindleColor.BLACK)) },
        // space between the cc logo and cc license text
        { "link.license.border",       BorderFactory.createEmptyBorder(pixVal(1.7f), 0, pixVal(1.7f), pixVal(1.7f)) },
        { "link.source.border",        BorderFactory.createEmptyBorder(pixVal(1.7f), 0, pixVal(2.04f), 0) },

        // card feature: goto location labels
        { "xray.goto.pg.label.short",  "Ir a la pág. {0}" },
        { "xray.goto.loc.label.short", "Ir a la pos. {0}" },
        { "xray.goto.position.type.unknown", "{0}"},
        { "xray.goto.position.unknown", "Ir a" },
        { "xray.goto.pg.label.full",   "Ir a la pág. {0}" },
        { "xray.goto.loc.label.full",  "Ir a la pos. {0}" },
        { "xray.goto.page.label.accessibility",     "Ir a la página {0}" },
        { "xray.goto.location.label.accessibility", "Ir a la posición {0}" },
        { "xray.pg.label",             "pág. {0}" },
        { "xray.loc.label",            "pos. {0}" },
        { "xray.pg.label.long",        "página {0}" },
        { "xray.loc.label.long",       "posición {0}" },
        { "xray.image.footer.goto.label",    "Ir a {0}" },

        // card feature: card tap area
        { "card.taparea.width",        new Integer(pixVal(32.1f)) },

        // card feature: card header
        { "xray.carousel.header.height", new Integer(pixVal(19.4f)) },
        { "xray.card.header.border",   BorderFactory.createEmptyBorder(pixVal(3.4f), pixVal(15.3f), pixVal(5.1f), pixVal(15.3f)) },
        { "xray.chapter.label.font",   FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },

        // card feature: card border
        { "xray.card.border",      BorderFactory.createCompoundBorder(
                new FragmentBorder(KindleColor.GRAY_04, FragmentBorder.TOP, pixVal(1.0f)),
                new FragmentBorder(KindleColor.GRAY_04, FragmentBorder.BOTTOM, pixVal(1.0f))) },

        // card feature: backward/forward panel
        { "xray.arrow.panel.margin",   new Integer(pixVal(0.3f)) },
        { "xray.arrow.panel.width",    new Integer(pixVal(17.0f)) },
        { "xray.arrow.panel.height",   new Integer(pixVal(17.0f)) },
        { "xray.arrow.icon.width",     new Integer(pixVal(3.0f)) },
        { "xray.arrow.icon.height",    new Integer(pixVal(4.0f)) },
        { "xray.arrow.panel.padding",  new Integer(pixVal(10.2f)) },

        // card feature: card footer constants
        { "footer.font",               FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
        { "xray.footer.border.portrait", BorderFactory.createEmptyBorder(pixVal(0f), pixVal(15.3f), pixVal(3.4f), pixVal(15.3f)) },
        { "xray.footer.border.landscape", BorderFactory.createEmptyBorder(pixVal(0f), pixVal(15.3f), pixVal(10.2f), pixVal(15.3f)) },
        { "xray.button.disabled.color", KindleColor.lightGray },

        // card features: card excerpt panel
        { "xray.card.excerpt.bottom.padding.portrait", new Integer(pixVal(6.8f)) },
        { "xray.card.excerpt.bottom.padding.landscape", new Integer(pixVal(3.4f)) },

        // card feature: card excerpt text and button
        { "xray.card.excerpt.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
        { "xray.card.excerpt.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
        { "xray.card.excerpt.button.border", BorderFactory.createEmptyBorder(pixVal(3.4f), pixVal(5.1f), pixVal(3.4f), pixVal(5.1f)) },
        { "xray.card.excerpt.button.panel.border", BorderFactory.createEmptyBorder(0, pixVal(1.7f), pixVal(3.4f), 0) },

        // card features: card footer panel
        { "xray.card.footer.height",   new Integer(pixVal(20f)) },

        // card feature: share and save buttons
        { "xray.footer.share.label",  "Compartir" },
        { "xray.footer.save.highlight.label",  "Subrayado" },
        { "xray.footer.saved.highlight.label",  "Subrayado \u2713" },
        { "xray.footer.saved.highlight.aria_label.accessible",  "Subrayado" },

        // card feature: footer related entity panel
        { "xray.related.entities.footer.height.portrait", new Integer(pixVal(42.2f)) },
        { "xray.related.entities.footer.height.landscape", new Integer(pixVal(35.4f)) },
        { "xray.related.entities.label", "Ver también:" },
        { "xray.related.entities.label.top.padding.portrait",
                                       new Integer(pixVal(6.8f)) },
        { "xray.related.entities.label.top.padding.landscape",
                                       new Integer(pixVal(3.4f)) },
        { "xray.related.entities.gap",        new Integer(pixVal(5f)) },
        { "xray.related.entities.more.button.label", "{0,plural,=0 {} one {{0,number,integer} más} other {{0,number,integer} más}}" },
        { "xray.related.entities.label.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7) },
        { "xray.related.entities.label.border", BorderFactory.createEmptyBorder(pixVal(6.79f), pixVal(3.33f), 0, 0) },
        { "xray.related.entities.button.border", BorderFactory.createMatteBorder(0, 0, pixVal(0.34f), 0, KindleColor.BLACK) },
        { "xray.related.entities.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
        { "xray.related.entities.button.gap", new Integer(pixVal(2f))},

        // card feature: fullscreen image view
        { "xray.fullscreen.image.title.border", BorderFactory.createEmptyBorder(pixVal(10.2f), 0, pixVal(10.2f), pixVal(10.2f)) },

        // card feature: card image caption footer
        { "xray.image.caption.footer.height.portrait", new Integer(pixVal(49.7f)) },
        { "xray.image.caption.footer.height.landscape", new Integer(pixVal(38.8f)) },

        // card feature: card framed image footer
        { "xray.framed.image.caption.footer.height.portrait", new Integer(pixVal(42.2f)) },
        { "xray.framed.image.caption.footer.height.landscape", new Integer(pixVal(35.4f)) },

        // max text lines for image captions
        { "xray.image.caption.max.lines.portrait", new Integer(2) },
        { "xray.image.caption.max.lines.landscape", new Integer(1) },
        { "xray.framed.image.max.lines.portrait", new Integer(1) },
        { "xray.framed.image.max.lines.landscape", new Integer(1) },

        // card feature: card overflow button and panel
        { "xray.overflow.button.arrow.width", new Integer(pixVal(5f)) },
        { "xray.overflow.button.arrow.height", new Integer(pixVal(4f)) },
        { "xray.overflow.button.menu.gap", new Integer(pixVal(5f)) },
        { "xray.overflow.button.icon.gap", new Integer(pixVal(2.5f)) },
        { "xray.overflow.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) }, 
        { "xray.overflow.button.label", "Más" },
        { "xray.overflow.button.border", BorderFactory.createEmptyBorder(pixVal(4f), pixVal(6.3f), pixVal(4.5f), pixVal(6.3f)) },

        // card feature: card overflow combo box
        { "xray.menu.item.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },

        { "xray.seekbar.mark.width",         new Integer(pixVal(1.02f)) },
        { "xray.seekbar.indicator.offset",   new Integer(pixVal(0.68f)) },
        { "xray.seekbar.indicator.height",   new Integer(pixVal(1.36f)) },
        { "xray.seekbar.small.indicator.padding",  new Integer(pixVal(1.0f)) },
        { "xray.seekbar.border.portrait", BorderFactory.createEmptyBorder(pixVal(6.1f), pixVal(10.2f), pixVal(3.4f), pixVal(10.2f)) },
        { "xray.seekbar.border.landscape", BorderFactory.createEmptyBorder(pixVal(3.7f), pixVal(10.2f), pixVal(1.7f), pixVal(10.2f)) },

        // spoiler guard
        { "xray.spoilerguard.message.info", "Los recortes posteriores a la página leída más avanzada están ocultos. Pulsa para mostrar todos los recortes." },
        { "xray.spoilerguard.message.info.alternate", "Los recortes adicionales posteriores a la página leída más avanzada están ocultos. Pulsa para mostrar todos los recortes." },
        { "xray.spoilerguard.message.back", "Retroceder" },
        { "xray.spoilerguard.message.width", new Integer(pixVal(125.0f)) },
        { "xray.spoiler.back.vertical.padding.portrait", new Integer(pixVal(9f)) },
        { "xray.spoiler.back.vertical.padding.landscape", new Integer(pixVal(6.8f)) },
        { "xray.spoiler.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
        { "xray.spoilerguard.message.max.lines", new Integer(2) },

        // max menu row count
        { "xray.menu.max.row.portrait", new Integer(7) },
        { "xray.menu.max.row.landscape", new Integer(5) },

        // setting menu item names
        { "xray.settings.button.label", "Configuración de X-Ray" },
        { "xray.show.spoilers", "Mostrar Recortes" },
        { "xray.hide.spoilers", "Ocultar recortes sin leer" },

        // send feedback dialog
        { "sendfeedback.title", "Envíanos tus comentarios" },
        { "sendfeedback.dialog.padding", new Integer(pixVal(10.2f)) },
        { "sendfeedback.dialog.item.padding.portrait", new Integer(pixVal(5.1f)) },
        { "sendfeedback.dialog.item.padding.landscape", new Integer(pixVal(5.1f)) },
        { "sendfeedback.dialog.title", "Envíanos tus comentarios" },
        { "sendfeedback.dialog.prompt.text", "¿X\u2011Ray te resulta útil?" },
        { "sendfeedback.dialog.check.text.yes", "Sí" },
        { "sendfeedback.dialog.check.text.no", "No" },
        { "sendfeedback.dialog.button.cancel.text", "Cancelar" },
        { "sendfeedback.dialog.button.submit.text", "Enviar" },
        { "sendfeedback.dialog.check.gap", new Integer(pixVal(13.6f)) },
        { "sendfeedback.dialog.text.height.portrait", new Integer(pixVal(90f)) },
        { "sendfeedback.dialog.text.height.landscape", new Integer(pixVal(29f)) },
        { "sendfeedback.dialog.text.inset", new Insets(pixVal(4f), pixVal(2f), pixVal(4f), pixVal(2f)) },
        { "sendfeedback.dialog.text.default",    "Ten en cuenta que no podemos responder directamente a los comentarios enviados a través de este formulario" },
        { "sendfeedback.dialog.width.portrait", new Integer(pixVal(216f)) },
        { "sendfeedback.dialog.width.landscape", new Integer(pixVal(328f)) },
        { "sendfeedback.dialog.border.thickness", new Integer(pixVal(1.02f)) },
        { "sendfeedback.dialog.bounds.portrait", new Rectangle(0, 0, pixVal(216f), pixVal(200f)) },
        { "sendfeedback.dialog.bounds.landscape", new Rectangle(0, 0, pixVal(328f), pixVal(129f)) },

        // feature:  goto tab
        { "xray.goto.tab.label", "Ir a" },
        { "goto.input.label.title", "Entradas que empiezan con:" },
        { "goto.dialog.title", "Ir a" },
        { "goto.go.button.label", "Ir" },
        { "goto.cancel.button.label", "Cancelar" },
        { "goto.input.horizontal.alignment", new Integer(SwingConstants.CENTER)},
        { "goto.input.field.size", new Dimension(pixVal(45.17f), pixVal(21.7f))},
        { "goto.dialog.bounds.portrait", new Rectangle(0, 0, pixVal(195.0f), pixVal(100f)) },
        { "goto.dialog.bounds.landscape", new Rectangle(0, 0, pixVal(195.0f), pixVal(100f)) },
        
        // resource image file
        {"entity.image.character", "/com/amazon/ebook/reader/assets/xray/ic_xray_character.png"},
        {"entity.image.character.xor", "/com/amazon/ebook/reader/assets/xray/ic_xray_character_xor.png"},
        {"entity.image.character.small", "/com/amazon/ebook/reader/assets/xray/ic_xray_character_sm.png"},
        {"entity.image.character.small.xor", "/com/amazon/ebook/reader/assets/xray/ic_xray_character_sm_xor.png"},
        {"entity.image.term", "/com/amazon/ebook/reader/assets/xray/ic_xray_term.png"},
        {"entity.image.term.xor", "/com/amazon/ebook/reader/assets/xray/ic_xray_term_xor.png"},
        {"entity.image.term.small", "/com/amazon/ebook/reader/assets/xray/ic_xray_term_sm.png"},
        {"entity.image.term.small.xor", "/com/amazon/ebook/reader/assets/xray/ic_xray_term_sm_xor.png"},
        {"xray.right.arrow", "/com/amazon/ebook/reader/assets/xray/ic_pagination_arrow_right.png"},
        {"xray.right.arrow.disabled", "/com/amazon/ebook/reader/assets/xray/ic_pagination_arrow_right_disabled.png"},
        {"xray.left.arrow", "/com/amazon/ebook/reader/assets/xray/ic_pagination_arrow_left.png"},
        {"xray.left.arrow.xor", "/com/amazon/ebook/reader/assets/xray/ic_pagination_arrow_left_xor.png"},
        {"xray.right.arrow.xor", "/com/amazon/ebook/reader/assets/xray/ic_pagination_arrow_right_xor.png"},
        {"creative.common.license.icon", "/com/amazon/ebook/reader/assets/xray/ic_cc_license.png"},
        {"xray.quote.left", "/com/amazon/ebook/reader/assets/xray/ic_quote_mark_open.png"},
        {"xray.quote.right", "/com/amazon/ebook/reader/assets/xray/ic_quote_mark_close.png"},
        {"xray.quote.horizontal.padding", new Integer(pixVal(2.7f))},
        {"xray.quote.vertical.padding", new Integer(pixVal(2.7f))},

        {"xray.setting.button", "/com/amazon/ebook/reader/assets/xray/cab_more.png"},
        {"xray.setting.button.xor", "/com/amazon/ebook/reader/assets/xray/cab_more_active.png"},
        {"xray.setting.button.gap", new Integer(pixVal(2.5f))},
        {"xray.setting.xor.gap", new Integer(pixVal(1.36f))},

        {"xray.show.more.arrow", "/com/amazon/ebook/reader/assets/xray/ic_show_more_arrow.png"},
        {"xray.show.more.arrow.xor", "/com/amazon/ebook/reader/assets/xray/ic_show_more_arrow_xor.png"},
        {"xray.show.less.arrow", "/com/amazon/ebook/reader/assets/xray/ic_show_less_arrow.png"},
        {"xray.show.less.arrow.xor", "/com/amazon/ebook/reader/assets/xray/ic_show_less_arrow_xor.png"},

        {"xray.spoiler.guard.arrow", "/com/amazon/ebook/reader/assets/xray/ic_show_spoiler_arrow.png"},
        {"xray.spoiler.guard.mask", "/com/amazon/ebook/reader/assets/xray/bg_xray_timeline_spoiler_guard.png"},
        {"xray.spoiler.guard.left.border", "/com/amazon/ebook/reader/assets/xray/bg_xray_timeline_spoiler_guard_border.png"},
        {"xray.spoiler.guard.arrow.top.padding", new Integer(pixVal(10.2f))},
        {"xray.spoiler.guard.horizontal.padding.portrait", new Integer(pixVal(6.8f))},
        {"xray.spoiler.guard.horizontal.padding.landscape", new Integer(pixVal(17.7f))},

        {"xray.timeline.right.border", "/com/amazon/ebook/reader/assets/xray/bg_xray_timeline_border.png"},
        {"xray.timeline.seekbar.portrait", "/com/amazon/ebook/reader/assets/xray/bg_timeline_portrait.png"},
        {"xray.timeline.seekbar.landscape", "/com/amazon/ebook/reader/assets/xray/bg_timeline_landscape.png"},
        {"xray.timeline.passage.marker", "/com/amazon/ebook/reader/assets/xray/ic_xray_timeline_passage_marker.png"},
        {"xray.timeline.chapter.marker", "/com/amazon/ebook/reader/assets/xray/ic_xray_timeline_chapter_marker.png"},
        {"xray.timeline.position.needle", "/com/amazon/ebook/reader/assets/xray/ic_xray_timeline_position_marker.png"},
        {"xray.timeline.crl.needle", "/com/amazon/ebook/reader/assets/xray/ic_xray_timeline_crl_marker.png"},

    };  // end of CONTENTS_DEFAULT

    //
    // 600x800@167dpi
    //
    
    CONTENTS_600x800_167 = new Object[][] {
        // configuration
        {"xray.setting.button.gap", new Integer(6)},
    };

    //
    // 758x1024@212dpi
    //
    
    CONTENTS_758x1024_212 = new Object[][] {
        // configuration
        {"xray.setting.button.gap", new Integer(8)},
    };

    //
    // 1072x1448@300dpi
    //
    
    CONTENTS_1072x1448_300 = new Object[][] {
        // configuration
        {"xray.setting.button.gap", new Integer(10)},
    };

    } // end constructor


} // end of file
