/*
 * Supplies localized values for a Wikipedia lookup dialog, keyed by dotted names: display
 * messages, HTML templates with numbered placeholders, font triples, and layout sizes held as
 * Integer, Dimension, Insets, Border and Font objects. The constructor builds every value and
 * fills two tables held by the inherited resource-bundle class, so each pixVal, FontCache and
 * BorderFactory call runs once per instance. Callers look up a key and must cast the value to the
 * type stored here. The HTML pieces nest: the font style fragment fills a div's attribute slot,
 * and the header style fills the page's head slot.
 */
package com.amazon.ebook.booklet.reader.plugin.wikipedia.ui.resources;

import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * Declares no fields of its own; CONTENTS_DEFAULT and CONTENTS_1264x1680_300 are inherited and
 * only assigned here.
 */
public class WikipediaResources_ja extends KindleResourceBundle2
{
    /**
     * Both tables are assigned only in this constructor, so lookups see this class's values only
     * once construction has finished.
     */
    public WikipediaResources_ja()
    {
        // Each row is a two-element key/value pair. Insets take top, left, bottom and right, so
        // the text-area border is 5 on three sides but 2 on the right. Dimension takes width then
        // height, so portrait is 216 by 110 and landscape is 328 by 90. The repeated height of 50
        // and the scrollbar height of 0 are literals that do not pass through pixVal. Font triples
        // hold family, size and style in the order of the {0}, {1} and {2} slots of
        // html.tag.style.font, so the content font yields font-family:dialog, serif;
        // font-size:9pt; font-style:normal.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "selection.action.name", "Wikipedia"
            }, {
                "dialog.title", "Wikipedia"
            }, {
                "dialog.tabarea.tabbutton.height", new Integer(pixVal(34F))
            }, {
                "dialog.titlebar.disabled.yPadding", new Integer(pixVal(18.48F))
            }, {
                "CommandBar.dialog.buttonPreferredSize", new Dimension(pixVal(94.42F), pixVal(27.17F))
            }, {
                "dialog.scrolling.repeated.height", new Integer(pixVal(15F))
            }, {
                "dialog.textarea.dimension.portrait", new Dimension(pixVal(216F), pixVal(110F))
            }, {
                "dialog.textarea.dimension.landscape", new Dimension(pixVal(328F), pixVal(90F))
            }, {
                "dialog.textarea.border.insets", new Insets(pixVal(5F), pixVal(5F), pixVal(5F), pixVal(2.0F))
            }, {
                "dialog.textarea.doc.border.insets", new Insets(pixVal(7F), pixVal(7F), pixVal(10F), pixVal(10F))
            }, {
                "dialog.textarea.padding.hardcoded", new Insets(pixVal(4F), pixVal(1.0F), pixVal(4F), pixVal(1.0F))
            }, {
                "dialog.textarea.fading.height", new Integer(pixVal(12F))
            }, {
                "dialog.textarea.repeated.height", new Integer(50)
            }, {
                "dialog.textarea.left.offset", new Integer(pixVal(23.774F))
            }, {
                "dialog.scrollbar.vertical.dimension", new Dimension(pixVal(7F), 0)
            }, {
                "dialog.scrollbar.vertical.border.padding", new Insets(pixVal(10F), pixVal(10F), pixVal(10F), pixVal(10F))
            }, {
                "html.tag.style.font", " style=\"font-family:{0}; font-size:{1}; font-style:{2};\"; "
            }, {
                "html.tag.div", "<div dir=\"{0}\" {1}>{2}</div>"
            }, {
                "html.tag.header.style", "<style type=\"text/css\">h2 {font-size: 10pt; line-height:60%;} h3 {font-size: 9pt; line-height: 60%}</style>"
            }, {
                "html.tag.body", "<html lang=\"ja\"><head>{0}</head><body>{1}</body></html>"
            }, {
                "html.tab.open.wikipedia.component", "<br/><strong><a href=\"{0}\" style=\"text-decoration:none;\" xor=\"true\" title=\"Open Wikipedia \u25B6\">Wikipedia\u3092\u958B\u304F&#x25B6</a></strong>"
            }, {
                "html.content.font", new Object[] {
                    "dialog, serif", "9pt", "normal"
                }
            }, {
                "html.license.font", new Object[] {
                    "dialog, serif", "5pt", "normal"
                }
            }, {
                "html.wikilink.font", new Object[] {
                    "dialog, sans-serif", "9pt", "bold"
                }
            }, {
                "html.message.searching.font", new Object[] {
                    "dialog, serif", "9pt", "italic"
                }
            }, {
                "html.message.errors.font", new Object[] {
                    "dialog, serif", "9pt", "normal"
                }
            }, {
                "searching.message", "Wikipedia\u3067\u691C\u7D22\u3057\u3066\u3044\u307E\u3059\u2026"
            }, {
                "wikipedia.disabled.in.freetime", "FreeTime\u4F7F\u7528\u4E2D\u306F\u3001Wikipedia\u691C\u7D22\u3092\u5B9F\u884C\u3067\u304D\u307E\u305B\u3093\u3002"
            }, {
                "wikipedia.disabled.in.freetime.A1F83G8C2ARO7P", "Kindle for Kids\u3092\u4F7F\u7528\u4E2D\u306F\u3001Wikipedia\u306E\u691C\u7D22\u3092\u5B9F\u884C\u3067\u304D\u307E\u305B\u3093\u3002"
            }, {
                "wikipedia.freetime.text.panel.font", FontCache.getInstance().getFont("dialog", 0, 9)
            }, {
                "wikipedia.freetime.dialog.border", BorderFactory.createEmptyBorder(pixVal(10F), pixVal(10F), pixVal(10F), pixVal(10F))
            }, {
                "wikipedia.no.selection.title", "\u4F55\u3082\u9078\u629E\u3055\u308C\u3066\u3044\u307E\u305B\u3093"
            }, {
                "wikipedia.no.selection", "\u9078\u629E\u90E8\u5206\u306B\u95A2\u3059\u308BWikipedia\u306E\u30DA\u30FC\u30B8\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093\u3002"
            }, {
                "network.disable.airplane.mode.message", "\u3053\u306E\u6A5F\u80FD\u3092\u4F7F\u7528\u3059\u308B\u306B\u306F\u6A5F\u5185\u30E2\u30FC\u30C9\u3092\u30AA\u30D5\u306B\u3057\u3066\u304F\u3060\u3055\u3044\u3002"
            }, {
                "network.disable.airplane.mode.button", "\u6A5F\u5185\u30E2\u30FC\u30C9\u3092\u30AA\u30D5\u306B\u3059\u308B"
            }, {
                "network.turn.on.wireless.message", "\u3053\u306E\u6A5F\u80FD\u3092\u4F7F\u7528\u3059\u308B\u306B\u306F\u30EF\u30A4\u30E4\u30EC\u30B9\u63A5\u7D9A\u3092\u30AA\u30F3\u306B\u3057\u3066\u304F\u3060\u3055\u3044\u3002"
            }, {
                "network.turn.on.wireless.button", "\u30EF\u30A4\u30E4\u30EC\u30B9\u3092\u30AA\u30F3\u306B\u3059\u308B"
            }, {
                "network.waiting.for.connection", "\u63A5\u7D9A\u3092\u78BA\u7ACB\u4E2D..."
            }, {
                "network.not.detected", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u304C\u691C\u51FA\u3055\u308C\u307E\u305B\u3093\u3067\u3057\u305F\u3002\u63A5\u7D9A\u3092\u78BA\u8A8D\u3057\u3066\u3082\u3046\u4E00\u5EA6\u304A\u8A66\u3057\u304F\u3060\u3055\u3044\u3002"
            }, {
                "response.cannot.contact.server", "\u30B5\u30FC\u30D0\u30FC\u306B\u63A5\u7D9A\u3067\u304D\u307E\u305B\u3093\u3002\u5F8C\u3067\u3082\u3046\u4E00\u5EA6\u304A\u8A66\u3057\u304F\u3060\u3055\u3044\u3002"
            }, {
                "response.generic.error", "\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002\u3082\u3046\u4E00\u5EA6\u304A\u8A66\u3057\u304F\u3060\u3055\u3044\u3002"
            }
        });
        // Repeats only the five font keys of the default table, each one point larger. The
        // content, wikilink, searching and error fonts go from 9pt to 10pt, and the license font
        // goes from 5pt to 6pt, with family and style unchanged. Every other key exists only in
        // the default table.
        CONTENTS_1264x1680_300 = new Object[][] {
            {
                "html.content.font", new Object[] { 
                    "dialog, serif", "10pt", "normal"
                }
            }, {
                "html.license.font", new Object[] { 
                    "dialog, serif", "6pt", "normal"
                }
            }, {
                "html.wikilink.font", new Object[] { 
                    "dialog, sans-serif", "10pt", "bold"
                }
            }, {
                "html.message.searching.font", new Object[] { 
                    "dialog, serif", "10pt", "italic"
                }
            }, {
                "html.message.errors.font", new Object[] { 
                    "dialog, serif", "10pt", "normal"
                }
            }
        };
    }
}
