/*
 * Builds the Japanese resource table for sharing: a message input dialog, a share menu entry and a
 * set of error dialogs. All the work happens in the constructor, which fills the superclass's
 * CONTENTS_DEFAULT with key and value rows and then gives three resolution-named tables arrays
 * with no rows. The values are of mixed types (strings, a MessageFormat, boxed Integers, a
 * Boolean, a font, borders and AWT geometry), so each caller must cast a value to the type stored
 * under its key. Every dimension goes through pixVal, inherited from KindleResourceBundle, rather
 * than being a literal pixel count.
 */
package com.amazon.ebook.booklet.reader.plugin.sharing.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * Declares no fields of its own; it only assigns tables that KindleResourceBundle declares.
 */
public class SharingResources_ja extends KindleResourceBundle
{

    /**
     * Each value is built here, once per instance, including the FontCache.getInstance() font
     * lookup and every pixVal call, so FontCache and pixVal must already work when the bundle is
     * constructed. The counter MessageFormat selects on argument 0: the "left" and "over" branches
     * pluralize on argument 1, "left" also has an exact =0 case, and any other selector yields
     * empty text. The publisher limit message holds a literal {0} but is stored as a plain String,
     * so its caller must format it; the no.publisher.name variant has no placeholder.
     */
    public SharingResources_ja() {
        // Each row is a {key, value} pair. Both panel rectangles start at the same origin,
        // pixVal(4.42F), pixVal(25.47F). error.dialog.panel.position reuses those two inputs, so
        // the error panel starts where the input panel does. error.dialog.panel.width reuses the
        // portrait width input 237.74F. input.dialog.panel.gap uses the same 4.42F as the origin's
        // x. EmptyBorder takes top, left, bottom, right. The input dialog border therefore has a
        // zero bottom inset, while the error border's bottom is pixVal(4.42F). The LineBorder's
        // false argument turns off rounded corners.
        CONTENTS_DEFAULT = new Object[][] {
        	{"annotation.share.request.title", "\u30e1\u30c3\u30bb\u30fc\u30b8\u3092\u5165\u529b"}, 
        	{"annotation.share.request.description", "\u30e1\u30c3\u30bb\u30fc\u30b8\u3068\u3068\u3082\u306b\u6587\u7ae0\u3078\u306e\u30ea\u30f3\u30af\u304c\u8868\u793a\u3055\u308c\u307e\u3059\u3002"}, 
        	{"book.event.share.request.title", "\u30e1\u30c3\u30bb\u30fc\u30b8\u3092\u5165\u529b"}, 
        	{"book.event.share.request.description", "\u30e1\u30c3\u30bb\u30fc\u30b8\u306b\u306f\u672c\u3078\u306e\u30ea\u30f3\u30af\u304c\u8868\u793a\u3055\u308c\u307e\u3059\u3002"}, 
        	{"input.dialog.subtitle.font", FontCache.getInstance().getFont("dialog", 0, 8)}, 
        	{"input.dialog.share.text", "\u30b7\u30a7\u30a2"}, 
        	{"input.dialog.cancel.text", "\u30ad\u30e3\u30f3\u30bb\u30eb"}, 
        	{"input.dialog.counter.format", new MessageFormat("{0,select, left {{1,plural, =0 {\u6b8b\u308a\u6587\u5b57\u6570\u306a\u3057} one {\u3042\u3068{1}\u6587\u5b57} other {\u3042\u3068{1}\u6587\u5b57}}} over {{1,plural, one {{1}\u6587\u5b57\u8d85\u904e} other {{1}\u6587\u5b57\u8d85\u904e}}} other {}}")}, 
        	{"input.dialog.message.max.rows", new Integer(5)}, 
        	{"input.dialog.message.border", new LineBorder(KindleColor.BLACK, pixVal(0.68F), false)}, 
        	{"share.menu.title", "\u30b7\u30a7\u30a2"}, 
        	{"spinner.timeout", new Integer(60000)}, 
        	{"error.dialog.command.button.same_width", Boolean.valueOf(true)}, 
        	{"error.dialog.manage.accounts.button", "\u7ba1\u7406"}, 
        	{"error.dialog.register.button", "\u767b\u9332"}, 
        	{"error.dialog.close.button", "\u9589\u3058\u308b"}, 
        	{"error.dialog.cancel.button", "\u30ad\u30e3\u30f3\u30bb\u30eb"}, 
        	{"error.dialog.success.title", "\u30e1\u30c3\u30bb\u30fc\u30b8\u304c\u6295\u7a3f\u3055\u308c\u307e\u3057\u305f"}, 
        	{"error.dialog.success.message", ""}, 
        	{"error.dialog.no.external.accounts.title", "\u30bd\u30fc\u30b7\u30e3\u30eb\u30cd\u30c3\u30c8\u30ef\u30fc\u30af\u304c\u672a\u767b\u9332\u3067\u3059"}, 
        	{"error.dialog.no.external.accounts.message", "\u3053\u306eKindle\u306f\u30bd\u30fc\u30b7\u30e3\u30eb\u30cd\u30c3\u30c8\u30ef\u30fc\u30af\u30a2\u30ab\u30a6\u30f3\u30c8\u306b\u63a5\u7d9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002\u300c\u767b\u9332\u300d\u3092\u30bf\u30c3\u30d7\u3057\u3066\u300c\u30bd\u30fc\u30b7\u30e3\u30eb\u30cd\u30c3\u30c8\u30ef\u30fc\u30af\u306e\u7ba1\u7406\u300d\u753b\u9762\u3067\u30a2\u30ab\u30a6\u30f3\u30c8\u60c5\u5831\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002\u767b\u9332\u5b8c\u4e86\u5f8c\u300c\u8aad\u66f8\u306b\u623b\u308b\u300d\u3092\u9078\u629e\u3059\u308b\u3068\u3053\u306e\u30a2\u30a4\u30c6\u30e0\u306b\u623b\u308a\u307e\u3059\u3002"}, 
        	{"error.dialog.authentication.error.title", "\u7121\u52b9\u306a\u30bd\u30fc\u30b7\u30e3\u30eb\u30cd\u30c3\u30c8\u30ef\u30fc\u30af"}, 
        	{"error.dialog.authentication.error.message", "Kindle\u306e\u30bd\u30fc\u30b7\u30e3\u30eb\u30cd\u30c3\u30c8\u30ef\u30fc\u30af\u306e\u8a2d\u5b9a\u304c\u6b63\u3057\u304f\u3042\u308a\u307e\u305b\u3093\u3002 \u4e0b\u306e\u300c\u7ba1\u7406\u300d\u3092\u9078\u629e\u3057\u3066\u300c\u30bd\u30fc\u30b7\u30e3\u30eb\u30cd\u30c3\u30c8\u30ef\u30fc\u30af\u306e\u7ba1\u7406\u300d\u753b\u9762\u3092\u958b\u304d\u3001\u30a2\u30ab\u30a6\u30f3\u30c8\u60c5\u5831\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002\u5909\u66f4\u5b8c\u4e86\u5f8c\u300c\u8aad\u66f8\u306b\u623b\u308b\u300d\u3092\u9078\u629e\u3059\u308b\u3068\u3053\u306e\u30a2\u30a4\u30c6\u30e0\u306b\u623b\u308a\u307e\u3059\u3002"}, 
        	{"error.dialog.server.unavailable.title", "\u30b7\u30a7\u30a2\u6a5f\u80fd\u306f\u5229\u7528\u3067\u304d\u307e\u305b\u3093"}, 
        	{"error.dialog.server.unavailable.message", "\u30b7\u30a7\u30a2\u6a5f\u80fd\u306f\u73fe\u5728\u5229\u7528\u3067\u304d\u307e\u305b\u3093\u3002 \u5f8c\u3067\u3082\u3046\u4e00\u5ea6\u304a\u8a66\u3057\u304f\u3060\u3055\u3044\u3002"}, 
        	{"error.dialog.sharing.not.supported.title", "\u30b7\u30a7\u30a2\u6a5f\u80fd\u306f\u30b5\u30dd\u30fc\u30c8\u3055\u308c\u3066\u3044\u307e\u305b\u3093"}, 
        	{"error.dialog.sharing.not.supported.message", "\u3053\u306e\u30b3\u30f3\u30c6\u30f3\u30c4\u306f\u30b7\u30a7\u30a2\u6a5f\u80fd\u3092\u30b5\u30dd\u30fc\u30c8\u3057\u3066\u3044\u307e\u305b\u3093\u3002"}, 
        	{"error.dialog.unknown.error.title", "\u901a\u4fe1\u30a8\u30e9\u30fc"}, 
        	{"error.dialog.unknown.error.message", "\u30b7\u30a7\u30a2\u6a5f\u80fd\u3067\u901a\u4fe1\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002 \u5f8c\u3067\u3082\u3046\u4e00\u5ea6\u304a\u8a66\u3057\u304f\u3060\u3055\u3044\u3002"}, 
        	{"error.dialog.failure.title", "\u30b7\u30a7\u30a2\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f"}, 
        	{"error.dialog.failure.message", "\u4fee\u5fa9\u3067\u304d\u306a\u3044\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u305f\u305f\u3081\u3001\u30b7\u30a7\u30a2\u306f\u30ad\u30e3\u30f3\u30bb\u30eb\u3055\u308c\u307e\u3057\u305f\u3002"}, 
        	{"error.dialog.sharing.limit.reached.title", "\u30af\u30ea\u30c3\u30d7\u30a8\u30e9\u30fc"}, 
        	{"error.dialog.sharing.limit.reached.message", "\u30b7\u30a7\u30a2\u3067\u304d\u307e\u305b\u3093\u3002\u3053\u306e\u30a2\u30a4\u30c6\u30e0\u306e\u30af\u30ea\u30c3\u30d7\u306e\u5236\u9650\u306b\u9054\u3057\u307e\u3057\u305f\u3002"}, 
        	{"error.dialog.sharing.limit.by.publisher.reached.no.publisher.name.message", "\u30b7\u30a7\u30a2\u3067\u304d\u307e\u305b\u3093\u3002\u51fa\u7248\u8005\u304c\u8a2d\u5b9a\u3057\u305f\u3053\u306e\u30a2\u30a4\u30c6\u30e0\u306e\u30af\u30ea\u30c3\u30d7\u306e\u5236\u9650\u306b\u9054\u3057\u307e\u3057\u305f\u3002"}, 
        	{"error.dialog.sharing.limit.by.publisher.reached.message", "\u30b7\u30a7\u30a2\u3067\u304d\u307e\u305b\u3093\u3002\u51fa\u7248\u8005{0}\u304c\u8a2d\u5b9a\u3057\u305f\u3053\u306e\u30a2\u30a4\u30c6\u30e0\u306e\u30af\u30ea\u30c3\u30d7\u306e\u5236\u9650\u306b\u9054\u3057\u307e\u3057\u305f\u3002"}, 
        	{"input.dialog.panel.gap", new Integer(pixVal(4.42F))}, 
        	{"input.dialog.panel.portrait.size", new Rectangle(pixVal(4.42F), pixVal(25.47F), pixVal(237.74F), pixVal(152.83F))}, 
        	{"input.dialog.panel.landscape.size", new Rectangle(pixVal(4.42F), pixVal(25.47F), pixVal(312.45F), pixVal(129.06F))}, 
        	{"input.dialog.border", new EmptyBorder(pixVal(8.49F), pixVal(8.49F), 0, pixVal(8.49F))}, 
        	{"error.dialog.panel.position", new Point(pixVal(4.42F), pixVal(25.47F))}, 
        	{"error.dialog.panel.width", new Integer(pixVal(237.74F))}, 
        	{"error.dialog.panel.maxheight", new Integer(pixVal(135.85F))}, 
        	{"error.dialog.border", new EmptyBorder(pixVal(8.49F), pixVal(8.49F), pixVal(4.42F), pixVal(8.49F))}
        };
        // The three resolution-named tables get zero-row arrays, so this bundle defines no entries
        // specific to any resolution; every key here lives only in CONTENTS_DEFAULT.
        CONTENTS_600x800_167 = new Object[0][];
        // Same empty table for this second resolution name; adding a row here would only affect
        // that table, not CONTENTS_DEFAULT.
        CONTENTS_758x1024_212 = new Object[0][];
        // Same empty table for the third resolution name.
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
