/*
 * Supplies the X-Ray dialog's localizable text and its look-and-feel values as a keyed resource
 * table: captions, message patterns, fonts, borders, insets, bounds, colours, line limits and
 * classpath paths of icon images. The constructor fills CONTENTS_DEFAULT with two-item rows of key
 * and value, then fills three further tables that each hold only the key xray.setting.button.gap.
 * Pixel sizes come from the inherited pixVal applied to float arguments. Line counts, zero edges
 * and the three extra tables use plain integers instead. Nothing in this class reads the tables
 * back; it only builds them once, at construction.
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

/**
 * Declares no fields of its own: CONTENTS_DEFAULT, the three other CONTENTS_ tables and pixVal are
 * inherited from KindleResourceBundle and only assigned or called here. Values differ in type from
 * key to key, so code that reads a key must treat the value as the type built for it here. For
 * example, xray.margin.small holds an Integer, dialog.bounds.portrait a Rectangle,
 * xray.card.border a Border, xray.title.font a Font, filter.disabled.color a KindleColor and
 * xray.right.arrow a String path. Changing a value's type therefore breaks the readers of that
 * key, even though the key itself stays the same.
 */
public class XrayDialogResources extends KindleResourceBundle
{
    public XrayDialogResources()
    {
        // Each row is a two-item { key, value } array, and a new entry must keep that shape.
        // createEmptyBorder and Insets both take top, left, bottom, right, so
        // xray.card.header.border pads pixVal(3.4F) above, pixVal(15.3F) on each side and
        // pixVal(5.1F) below. In getFont the middle argument is the AWT style, with 0 plain and 1
        // bold. dialog.bounds.landscape swaps the width and height of dialog.bounds.portrait. Read
        // as an ICU plural pattern, xray.mentions.string gives an empty string for 0, "1 mention"
        // for 1 and "5 mentions" for 5. Icon keys hold path strings, not loaded images.
        CONTENTS_DEFAULT = (new Object[][] {
            { 
                "xray.supported.languages.dnt", "en,de,zh,ja" 
            }, {
                "xray.error.message", "Sorry, an error has occurred." 
            }, { 
                "xray.error.message.font", FontCache.getInstance().getFont("dialog", 0, 8) 
            }, { 
                "xray.toolbar.button.title", "X-Ray"
            }, { 
                "xray.toolbar.button.font", FontCache.getInstance().getFont("dialog", 0, 8) 
            }, {
                "book.view.title", "X-Ray \u2014 {0}"
            }, { 
                "xray.title.border.inner", BorderFactory.createEmptyBorder(pixVal(0.0F), 
                                pixVal(10.2F), pixVal(0.0F), pixVal(0.0F)) 
            }, { 
                "xray.title.border.outer", new FragmentBorder(KindleColor.black, 
                                FragmentBorder.BOTTOM, pixVal(1.02F)) 
            }, { 
                "dialog.bounds.portrait", new Rectangle(0, 0, pixVal(257.0F), 
                                pixVal(345.2F)) 
            }, { 
                "dialog.bounds.landscape", new Rectangle(0, 0, pixVal(345.2F), 
                                pixVal(257.0F)) 
            }, {
                "dialog.scrollbar.offset", new Integer(pixVal(17.0F)) 
            }, {
                "xray.left.arrow.label.accessibility", "previous" 
            }, {
                "xray.right.arrow.label.accessibility", "next" 
            }, {
                "xray.dialog.pause.accessibility", ". " 
            }, {
                "xray.image.label.accessibility", "image" 
            }, {
                "xray.margin.tiny", new Integer(pixVal(1.7F)) 
            }, {
                "xray.margin.small", new Integer(pixVal(3.4F)) 
            }, {
                "xray.margin.medium", new Integer(pixVal(6.8F))
            }, { 
                "xray.margin.location.padding", new Integer(pixVal(5.5F))
            }, {
                "filter.font.selected", FontCache.getInstance().getFont("dialog", 1, 8) 
            }, {
                "filter.font", FontCache.getInstance().getFont("dialog", 0, 8) 
            }, {
                "filter.disabled.color", KindleColor.GRAY_06 
            }, { 
                "xray.filter.height", new Integer(pixVal(18.0F))
            }, { 
                "xray.filter.padding", new Integer(pixVal(3.1F))
            }, { 
                "xray.string.overview", "Notable Clips" 
            }, { 
                "xray.string.images", "Images"
            }, { 
                "xray.string.top.mentions", "Top Mentions" 
            }, { 
                "xray.string.all.mentions", "All Mentions" 
            }, { 
                "xray.filter.underline.border", BorderFactory.createCompoundBorder( new FragmentBorder(
                                KindleColor.black, FragmentBorder.BOTTOM, pixVal(2.02F)),
                                BorderFactory.createEmptyBorder(pixVal(3.5F), pixVal(6.3F),
                                                pixVal(2.5F), pixVal(6.3F)))
            }, {
                "xray.filter.spacing", BorderFactory.createEmptyBorder(pixVal(3.5F),
                                pixVal(6.3F), pixVal(3.5F), pixVal(6.3F))
            }, { 
                "xray.group.component.height", new Integer(pixVal(17.7F))
            }, {
                "xray.child.description.font", FontCache.getInstance().getFont("dialog", 0, 8) 
            }, {
                "xray.child.description.font.bold", FontCache.getInstance().getFont("dialog", 1, 8) 
            }, {
                "xray.child.component.max.lines.portrait", new Integer(3) 
            }, {
                "xray.child.component.max.lines.landscape", new Integer(3) 
            }, {
                "xray.child.component.entity.name.offset", new Integer(pixVal(7.7F))
            }, {
                "xray.child.component.vertical.margin", new Integer(pixVal(7.5F)) 
            }, {
                "xray.child.component.title.font", FontCache.getInstance().getFont("dialog", 0, 8) 
            }, {
                "xray.entity.child.component.height", new Integer(pixVal(59.9F)) 
            }, {
                "xray.mention.child.component.height", new Integer(pixVal(44.0F)) 
            }, {
                "xray.relevance.current.page", "Current Page" 
            }, {
                "xray.relevance.in.book", "In the Book" 
            }, {
                "xray.none.found.text", "None found" 
            }, {
                "xray.mentions.string", 
                       "{0,plural,=0 {} one {{0,number,integer} mention} other {{0,number,integer} mentions}}" 
            }, { 
                "xray.mentions.string.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) 
            }, { 
                "xray.none.found.font", FontCache.getInstance().getFont("dialog", 0, 8) 
            }, { 
                "xray.none.found.height", new Integer(pixVal(25f)) 
            }, {
                "xray.none.found.color", KindleColor.GRAY_06 
            }, {
                "entity.list.group.font", FontCache.getInstance().getFont("dialog", 0, 9)
            }, {
                "entity.list.command.row.border", BorderFactory.createEmptyBorder(
                                pixVal(2.4F), pixVal(2.7F), pixVal(2.7F), pixVal(2.7F))
            }, {
                "entity.list.left.padding", new Integer(pixVal(9.9F))
            }, {
                "xray.sort.selector.by.relevancy", "By Relevance" 
            }, {
                "xray.sort.selector.alphabetical", "Alphabetical" 
            }, {
                "xray.sort.selector.icon.gap", new Integer(pixVal(3.4F))
            }, {
                "xray.sort.selector.menu.gap", new Integer(pixVal(0.9F)) 
            }, {
                "xray.all.mentions.list.left.padding", new Integer(pixVal(9.9F))
            }, {
                "xray.all.mentions.max.lines.portrait", new Integer(3) 
            }, {
                "xray.all.mentions.max.lines.landscape", new Integer(3) 
            }, {
                "xray.all.mentions.location.label.font", FontCache.getInstance().getFont("dialog", 0, 6)
            }, {
                "xray.all.mention.list.left.padding", new Integer(pixVal(9.9F)) 
            }, {
                "configure.button.horizontal.alignment", new Integer(10)
            }, {
                "configure.button.font", FontCache.getInstance().getFont("dialog", 0, 8) 
            }, { 
                "configure.button.insets", new Insets(0, pixVal(6.8F), pixVal(7.5F),
                                pixVal(6.8F)) 
            }, { 
                "xray.configure.button.insets", new Insets(0, pixVal(6.8F), pixVal(7.5F),
                                pixVal(6.8F))
            }, {
                "vertical.separator.thickness", new Integer(pixVal(0.68F))
            }, { 
                "vertical.separator.min.size", new Dimension(pixVal(0.68F),
                                pixVal(10.0F)) 
            }, { 
                "vertical.separator.constraints", KindleSwingUtilities. createGridBagConstraints(
                                -1, 0, pixVal(0.34F), pixVal(0.34F), 0.0D, 0.0D, GridBagConstraints.EAST,
                                GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0) 
            }, { 
                "horizontal.separator.thin.thickness", new Integer(pixVal(0.5F))
            }, { 
                "horizontal.separator.thickness", new Integer(pixVal(1.0F)) 
            }, { 
                "horizontal.separator.min.size", new Dimension(pixVal(32767.0F),
                                pixVal(1.0F)) 
            },{ 
                "xray.border.left.inset", new Integer(pixVal(3.33F))
            }, { 
                "xray.border.right.inset", new Integer(pixVal(3.33F))
            }, { 
                "xray.title.font", FontCache.getInstance().getFont("SansSerif", Font.PLAIN, 11)
            }, { 
                "xray.excerpt.max.lines", new Integer(3) 
            }, {
                "xray.entity.description.max.lines.portrait", new Integer(3) 
            }, { 
                "xray.entity.description.max.lines.landscape", new Integer(2) 
            }, {
                "xray.entity.description.height.portrait", new Integer(pixVal(45.6F))
            }, {
                "xray.entity.description.height.landscape", new Integer(pixVal(31.3F))
            }, {
                "xray.entity.description.icon.border", BorderFactory.createEmptyBorder(pixVal(7.8F),
                                pixVal(10.2F), 0, pixVal(6.8F))
            }, {
                "xray.entity.description.text.border.portrait", BorderFactory.createEmptyBorder(
                                pixVal(6.8F), 0, pixVal(5.1F), pixVal(3.4F))
            }, { 
                  "xray.entity.description.text.border.landscape", 
                  BorderFactory.createEmptyBorder(pixVal(6.8F), 0, pixVal(1.7F), pixVal(3.4F))
            }, {
                "xray.entity.description.dialog.border", 
                BorderFactory.createEmptyBorder(pixVal(6.8F), 0, pixVal(6.8F), pixVal(3.4F)) 
            }, {
                "xray.entity.description.dialog.border.landscape", 
                BorderFactory.createEmptyBorder(pixVal(6.8F), 0, pixVal(6.8F), pixVal(3.4F)) 
            }, {
                "xray.entitiy.description.dialog.border.outer", 
                new FragmentBorder(KindleColor.black, FragmentBorder.BOTTOM, pixVal(1.02F))
            }, { 
                "xray.more.description.button.text", "Show More"
            }, {
                "xray.less.description.button.text", "Show Less"
            }, {
                "xray.more.description.button.bottom.padding.portrait", new Integer(pixVal(3.4F))
            }, { 
                "xray.more.description.button.bottom.padding.landscape", new Integer(pixVal(1.7F))
            }, { 
                "xray.more.description.button.horizontal.padding", new Integer(pixVal(6.8F))
            }, {
                "xray.text.icon.gap", new Integer(pixVal(2.5F))
            }, { 
                "xray.entity.description.max.height.portrait", new Integer(pixVal(245.0F))
            }, { 
                "xray.entity.description.max.height.landscape", new Integer(pixVal(143.0F))
            }, {
                "xray.more.description.text.bottom.padding", new Integer(pixVal(5.4F))
            }, { 
                "link.source.title", "Source: " 
            }, {
                "link.bar.border", BorderFactory.createEmptyBorder(0, 0, pixVal(4.1F), 0) 
            }, { 
                "link.font", FontCache.getInstance().getFont("dialog", 0, 6)
            }, {
                "link.underline.border", BorderFactory.createCompoundBorder( 
                                BorderFactory.createEmptyBorder(pixVal(3.4F), 0, pixVal(3.4F), 0),
                                BorderFactory.createMatteBorder(0, 0, pixVal(0.34F), 0, KindleColor.BLACK))
            }, {
                "link.license.border", 
                BorderFactory.createEmptyBorder(pixVal(1.7F), 0,pixVal(1.7F), pixVal(1.7F)) 
            }, {
                "link.source.border", 
                BorderFactory.createEmptyBorder(pixVal(1.7F), 0, pixVal(2.04F), 0) 
            }, {
                "xray.goto.pg.label.short", "Go to pg {0}"
            }, { 
                "xray.goto.loc.label.short", "Go to loc {0}"
            }, { 
                "xray.goto.position.type.unknown", "{0}" 
            }, { 
                "xray.goto.position.unknown", "Go to" 
            }, { 
                "xray.goto.pg.label.full", "Go to pg {0}"
            }, { 
                "xray.goto.loc.label.full", "Go to loc {0}"
            }, {
                "xray.goto.page.label.accessibility", "Go to page {0}"
            }, {
                "xray.goto.location.label.accessibility", "Go to location {0}" 
            }, { 
                "xray.pg.label", "pg {0}" 
            }, { 
                "xray.loc.label", "loc {0}" 
             }, { 
                "xray.pg.label.long", "page {0}" 
             }, { 
                "xray.loc.label.long", "location {0}" 
             }, {
                "xray.image.footer.goto.label", "Go to {0}" 
             }, {
                "card.taparea.width", new Integer(pixVal(32.1F)) 
             }, {
                "xray.carousel.header.height", new Integer(pixVal(19.4F)) 
             }, { 
                "xray.card.header.border", BorderFactory.createEmptyBorder(pixVal(3.4F), 
                                pixVal(15.3F), pixVal(5.1F), pixVal(15.3F)) 
             }, { 
                "xray.chapter.label.font", FontCache.getInstance().getFont("dialog", 0, 7)
             }, {
                "xray.card.border", BorderFactory.createCompoundBorder(
                                                new FragmentBorder(KindleColor.GRAY_04, FragmentBorder.TOP, pixVal(1.0F)),
                                                new FragmentBorder(KindleColor.GRAY_04, FragmentBorder.BOTTOM, pixVal(1.0F)))
             }, {
                "xray.arrow.panel.margin", new Integer(pixVal(0.3F)) 
             }, {
                "xray.arrow.panel.width", new Integer(pixVal(17.0F)) 
             }, { 
                "xray.arrow.panel.height", new Integer(pixVal(17.0F)) 
             }, {
                "xray.arrow.icon.width", new Integer(pixVal(3.0F)) 
             }, {
                "xray.arrow.icon.height", new Integer(pixVal(4.0F)) 
             }, { 
                "xray.arrow.panel.padding", new Integer(pixVal(10.2F)) 
             }, {
                "footer.font", FontCache.getInstance().getFont("dialog", 0, 7) 
             }, {
                "xray.footer.border.portrait", BorderFactory.createEmptyBorder(pixVal(0.0F),
                                pixVal(15.3F), pixVal(3.4F), pixVal(15.3F))
             }, {
                "xray.footer.border.landscape", BorderFactory.createEmptyBorder(pixVal(0.0F),
                                pixVal(15.3F), pixVal(10.2F), pixVal(15.3F))
             }, {
                "xray.button.disabled.color", KindleColor.lightGray 
             }, { 
                "xray.card.excerpt.bottom.padding.portrait", new Integer(pixVal(6.8F))
             }, {
                "xray.card.excerpt.bottom.padding.landscape", new Integer(pixVal(3.4F)) 
             }, {
                "xray.card.excerpt.font", FontCache.getInstance().getFont("dialog", 0, 8)
             }, {
                "xray.card.excerpt.button.font", FontCache.getInstance().getFont("dialog", 0, 7) 
             }, {
                "xray.card.excerpt.button.border", BorderFactory.createEmptyBorder(pixVal(3.4F), 
                                pixVal(5.1F), pixVal(3.4F), pixVal(5.1F))
             }, { 
                "xray.card.excerpt.button.panel.border", BorderFactory.createEmptyBorder(0, 
                                pixVal(1.7F), pixVal(3.4F), 0)
             }, { 
                "xray.card.footer.height", new Integer(pixVal(20.0F)) 
             }, {
                "xray.footer.share.label", "Share" 
             }, {
                "xray.footer.save.highlight.label", "Highlight" 
             }, {
                "xray.footer.saved.highlight.label", "Highlighted \u2713" 
             }, {
                "xray.footer.saved.highlight.aria_label.accessible", "Highlighted" 
             }, {
                "xray.related.entities.footer.height.portrait", new Integer(pixVal(42.2F)) 
             }, {
                "xray.related.entities.footer.height.landscape", new Integer(pixVal(35.4F)) 
             }, { 
                "xray.related.entities.label", "Also See:" 
             }, {
                "xray.related.entities.label.top.padding.portrait", new Integer(pixVal(6.8F)) 
             }, {
                "xray.related.entities.label.top.padding.landscape", new Integer(pixVal(3.4F)) 
             }, {
                "xray.related.entities.gap", new Integer(pixVal(5.0F)) 
             }, {
                 "xray.related.entities.more.button.label", 
                                "{0,plural,=0 {} one {{0,number,integer} More} other {{0,number,integer} More}}" 
             }, { 
                "xray.related.entities.label.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)
             }, {
                "xray.related.entities.label.border", 
                BorderFactory.createEmptyBorder(pixVal(6.79F), pixVal(3.33F), 0, 0)
             }, { 
                 "xray.related.entities.button.border",
                                 BorderFactory.createMatteBorder(0, 0, pixVal(0.34F), 0, KindleColor.BLACK)
             }, {
                 "xray.related.entities.button.font", 
                                 FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)
             }, {
                 "xray.related.entities.button.gap", new Integer(pixVal(2.0F)) 
             }, {
                 "xray.fullscreen.image.title.border", BorderFactory.createEmptyBorder(
                                 pixVal(10.2F), 0, pixVal(10.2F), pixVal(10.2F)) 
             }, {
                 "xray.image.caption.footer.height.portrait", new Integer(pixVal(49.7F)) 
             }, {
                 "xray.image.caption.footer.height.landscape", new Integer(pixVal(38.8F)) 
             }, {
                 "xray.framed.image.caption.footer.height.portrait", new Integer(pixVal(42.2F)) 
             }, {
                 "xray.framed.image.caption.footer.height.landscape", new Integer(pixVal(35.4F))
             }, {
                 "xray.image.caption.max.lines.portrait", new Integer(2) 
             }, {
                 "xray.image.caption.max.lines.landscape", new Integer(1) 
             }, {
                 "xray.framed.image.max.lines.portrait", new Integer(1) 
             }, {
                 "xray.framed.image.max.lines.landscape", new Integer(1) 
             }, {
                 "xray.overflow.button.arrow.width", new Integer(pixVal(5.0F)) 
             }, { 
                 "xray.overflow.button.arrow.height", new Integer(pixVal(4.0F)) 
             }, {
                 "xray.overflow.button.menu.gap", new Integer(pixVal(5.0F)) 
             }, {
                 "xray.overflow.button.icon.gap", new Integer(pixVal(2.5F)) 
             }, { 
                 "xray.overflow.button.font",  FontCache.getInstance().getFont("dialog", 0, 8) 
             }, { 
                 "xray.overflow.button.label", "More" 
             }, { 
                 "xray.overflow.button.border", BorderFactory.createEmptyBorder(pixVal(4.0F),
                                 pixVal(6.3F), pixVal(4.5F), pixVal(6.3F)) 
             }, { 
                 "xray.menu.item.font", FontCache.getInstance().getFont("dialog", 0, 8) 
             }, {
                 "xray.seekbar.mark.width", new Integer(pixVal(1.02F)) 
             }, { 
                 "xray.seekbar.indicator.offset", new Integer(pixVal(0.68F)) 
             }, {
                 "xray.seekbar.indicator.height", new Integer(pixVal(1.36F)) 
             }, {
                 "xray.seekbar.small.indicator.padding", new Integer(pixVal(1.0F)) 
             }, {
                 "xray.seekbar.border.portrait", BorderFactory.createEmptyBorder(pixVal(6.1F),
                                 pixVal(10.2F), pixVal(3.4F), pixVal(10.2F))
             }, {
                 "xray.seekbar.border.landscape", BorderFactory.createEmptyBorder( pixVal(3.7F), 
                                 pixVal(10.2F), pixVal(1.7F), pixVal(10.2F)) 
             }, {
                 "xray.spoilerguard.message.info", 
                                 "Clips beyond your furthest page read are hidden. Tap to show all clips."
             }, { 
                 "xray.spoilerguard.message.info.alternate", "Additional clips beyond your furthest " + 
                                 "page read are hidden. Tap to show all clips."
             }, {
                 "xray.spoilerguard.message.back", "Go Back" 
             }, {
                 "xray.spoilerguard.message.width", new Integer(pixVal(125.0F)) 
             }, {
                 "xray.spoiler.back.vertical.padding.portrait", new Integer(pixVal(9.0F))
             }, {
                 "xray.spoiler.back.vertical.padding.landscape", new Integer(pixVal(6.8F)) 
             }, {
                 "xray.spoiler.text.font", FontCache.getInstance().getFont("dialog", 0, 8) 
             }, {
                 "xray.spoilerguard.message.max.lines", new Integer(2) 
             }, {
                 "xray.menu.max.row.portrait", new Integer(7) 
             }, {
                 "xray.menu.max.row.landscape", new Integer(5) 
             }, {
                 "xray.settings.button.label", "X-Ray Settings" 
             }, {
                 "xray.show.spoilers", "Show All Clips" 
             }, {
                 "xray.hide.spoilers", "Hide Unread Clips"  
             }, { 
                 "sendfeedback.title", "Send Us Feedback"
             }, { 
                 "sendfeedback.dialog.padding", new Integer(pixVal(10.2F))
             }, { 
                 "sendfeedback.dialog.item.padding.portrait", new Integer(pixVal(5.1F)) 
             }, { 
                 "sendfeedback.dialog.item.padding.landscape", new Integer(pixVal(5.1F))
             }, { 
                 "sendfeedback.dialog.title", "Send Us Feedback" 
             }, {
                 "sendfeedback.dialog.prompt.text", "Do you find X-Ray useful?" }, {
                 "sendfeedback.dialog.check.text.yes", "Yes" 
             }, {
                 "sendfeedback.dialog.check.text.no", "No" 
             }, {
                 "sendfeedback.dialog.button.cancel.text", "Cancel" 
             }, {
                 "sendfeedback.dialog.button.submit.text", "Submit"
             }, {
                 "sendfeedback.dialog.check.gap", new Integer(pixVal(13.6F)) 
             }, { 
                 "sendfeedback.dialog.text.height.portrait", new Integer(pixVal(90.0F)) 
             }, { 
                 "sendfeedback.dialog.text.height.landscape", new Integer(pixVal(29.0F))
             }, { 
                 "sendfeedback.dialog.text.inset", new Insets(pixVal(4.0F), pixVal(2.0F),
                                 pixVal(4.0F), pixVal(2.0F)) 
             }, {
                 "sendfeedback.dialog.text.default", 
                                 "Please note that we are unable to respond directly to feedback submitted via this form"
             }, { 
                 "sendfeedback.dialog.width.portrait", new Integer(pixVal(216.0F))
             }, {
                 "sendfeedback.dialog.width.landscape", new Integer(pixVal(328.0F)) 
             }, {
                 "sendfeedback.dialog.border.thickness", new Integer(pixVal(1.02F)) 
             }, {
                 "sendfeedback.dialog.bounds.portrait",  new Rectangle(0, 0, 
                                 pixVal(216.0F), pixVal(200.0F)) 
             }, {
                 "sendfeedback.dialog.bounds.landscape", new Rectangle(0, 0, 
                                 pixVal(328.0F), pixVal(129.0F)) 
             }, {
                 "xray.goto.tab.label", "Go To" 
             }, {
                 "goto.input.label.title", "Entries starting with:"
             }, {
                 "goto.dialog.title", "Go To" 
             }, {
                 "goto.go.button.label", "Go" 
             }, {
                 "goto.cancel.button.label", "Cancel" 
             }, {
                 "goto.input.horizontal.alignment", new Integer(0) 
             }, {
                 "goto.input.field.size", new Dimension(pixVal(45.17F), pixVal(21.7F)) 
             }, {
                 "goto.dialog.bounds.portrait", new Rectangle(0, 0, pixVal(195.0F), pixVal(100.0F)) 
             }, {
                 "goto.dialog.bounds.landscape", new Rectangle(0, 0, pixVal(195.0F), pixVal(100.0F)) 
             }, {
                 "entity.image.character", "/com/amazon/ebook/reader/assets/xray/ic_xray_character.png"
             }, {
                 "entity.image.character.xor", "/com/amazon/ebook/reader/assets/xray/ic_xray_character_xor.png" 
             }, {
                 "entity.image.character.small", "/com/amazon/ebook/reader/assets/xray/ic_xray_character_sm.png" 
             }, {
                 "entity.image.character.small.xor", "/com/amazon/ebook/reader/assets/xray/ic_xray_character_sm_xor.png"
             }, {
                 "entity.image.term", "/com/amazon/ebook/reader/assets/xray/ic_xray_term.png"
             }, {
                 "entity.image.term.xor", "/com/amazon/ebook/reader/assets/xray/ic_xray_term_xor.png"
             }, {
                 "entity.image.term.small",  "/com/amazon/ebook/reader/assets/xray/ic_xray_term_sm.png"
             }, {
                 "entity.image.term.small.xor", "/com/amazon/ebook/reader/assets/xray/ic_xray_term_sm_xor.png"
             }, {
                 "xray.right.arrow",  "/com/amazon/ebook/reader/assets/xray/ic_pagination_arrow_right.png"
             }, {
                 "xray.right.arrow.disabled", 
                 "/com/amazon/ebook/reader/assets/xray/ic_pagination_arrow_right_disabled.png"
             }, {
                 "xray.left.arrow", "/com/amazon/ebook/reader/assets/xray/ic_pagination_arrow_left.png"
             }, {
                 "xray.left.arrow.xor", "/com/amazon/ebook/reader/assets/xray/ic_pagination_arrow_left_xor.png"
             }, {
                 "xray.right.arrow.xor", "/com/amazon/ebook/reader/assets/xray/ic_pagination_arrow_right_xor.png"
             }, {
                 "creative.common.license.icon",  "/com/amazon/ebook/reader/assets/xray/ic_cc_license.png" 
             }, {
                 "xray.quote.left",  "/com/amazon/ebook/reader/assets/xray/ic_quote_mark_open.png" 
             }, {
                 "xray.quote.right", "/com/amazon/ebook/reader/assets/xray/ic_quote_mark_close.png" 
             }, {
                 "xray.quote.horizontal.padding", new Integer(pixVal(2.7F)) 
             }, {
                 "xray.quote.vertical.padding", new Integer(pixVal(2.7F)) 
             }, {
                 "xray.setting.button", "/com/amazon/ebook/reader/assets/xray/cab_more.png" 
             }, {
                 "xray.setting.button.xor", "/com/amazon/ebook/reader/assets/xray/cab_more_active.png" 
             }, { 
                 "xray.setting.button.gap", new Integer(pixVal(2.5F)) 
             }, {
                 "xray.setting.xor.gap",  new Integer(pixVal(1.36F)) 
             }, {
                 "xray.show.more.arrow",  "/com/amazon/ebook/reader/assets/xray/ic_show_more_arrow.png" 
             }, {
                 "xray.show.more.arrow.xor", "/com/amazon/ebook/reader/assets/xray/ic_show_more_arrow_xor.png" 
             }, {
                 "xray.show.less.arrow", "/com/amazon/ebook/reader/assets/xray/ic_show_less_arrow.png" 
             }, { 
                 "xray.show.less.arrow.xor", 
                 "/com/amazon/ebook/reader/assets/xray/ic_show_less_arrow_xor.png"
             }, {
                 "xray.spoiler.guard.arrow", "/com/amazon/ebook/reader/assets/xray/ic_show_spoiler_arrow.png" 
             }, {
                 "xray.spoiler.guard.mask", "/com/amazon/ebook/reader/assets/xray/bg_xray_timeline_spoiler_guard.png" 
             }, {
                 "xray.spoiler.guard.left.border", 
                                 "/com/amazon/ebook/reader/assets/xray/bg_xray_timeline_spoiler_guard_border.png"
             }, {
                 "xray.spoiler.guard.arrow.top.padding", new Integer(pixVal(10.2F))
             }, { 
                 "xray.spoiler.guard.horizontal.padding.portrait", new Integer(pixVal(6.8F)) 
             }, {
                 "xray.spoiler.guard.horizontal.padding.landscape", new Integer(pixVal(17.7F)) 
             }, {
                 "xray.timeline.right.border", "/com/amazon/ebook/reader/assets/xray/bg_xray_timeline_border.png" 
             }, {
                 "xray.timeline.seekbar.portrait", "/com/amazon/ebook/reader/assets/xray/bg_timeline_portrait.png" 
             }, {
                 "xray.timeline.seekbar.landscape", "/com/amazon/ebook/reader/assets/xray/bg_timeline_landscape.png" 
             }, {
                 "xray.timeline.passage.marker", "/com/amazon/ebook/reader/assets/xray/ic_xray_timeline_passage_marker.png"
             }, {
                 "xray.timeline.chapter.marker", "/com/amazon/ebook/reader/assets/xray/ic_xray_timeline_chapter_marker.png"
             }, {
                 "xray.timeline.position.needle", "/com/amazon/ebook/reader/assets/xray/ic_xray_timeline_position_marker.png" 
             }, {
                 "xray.timeline.crl.needle", "/com/amazon/ebook/reader/assets/xray/ic_xray_timeline_crl_marker.png"   
             }
        });
        // Holds only xray.setting.button.gap, stored as the plain integer 6 rather than as a
        // pixVal result; CONTENTS_DEFAULT stores the same key as pixVal(2.5F). Any key added to
        // this table must follow the same two-item row shape as the default table.
        CONTENTS_600x800_167 = (new Object[][] {
            { 
                "xray.setting.button.gap", new Integer(6) 
            }
        });
        // Holds the same single key, xray.setting.button.gap, set to 8. Apart from that number and
        // the field it is assigned to, this table matches the one above.
        CONTENTS_758x1024_212 = (new Object[][] {
            { 
                "xray.setting.button.gap", new Integer(8) 
            }
        });
        // Holds the same single key, set to 10, so across the three tables, in the order they are
        // assigned, the values run 6, 8 and 10. This is the last assignment before the constructor
        // returns.
        CONTENTS_1072x1448_300 = (new Object[][] {
            { 
                "xray.setting.button.gap", new Integer(10) 
            }
        });
    }
}
