/*
 * Supplies the data half of a resource bundle: the constructor fills one two-column table of
 * string keys and ready-built values and assigns three further tables that have no rows. Values
 * include message patterns, counts, FontCache fonts, Swing borders, sizes, insets, colors and
 * image icons loaded from absolute classpath paths, and many keys come in a plain and a .forChild
 * form that share the same pattern text. A static flag, fixed once at class initialization,
 * records whether the screen reports more than 200 dots per inch. The class declares no lookup
 * methods, so reading entries by key happens through KindleResourceBundle2.
 */
package com.amazon.ebook.readingtime.badge.booklet.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.FragmentBorder;
import com.amazon.ebook.booklet.reader.utils.ImageUtils;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * Adds no methods or overrides; all it contributes is the static flag and what the constructor
 * writes into the inherited CONTENTS_ fields. Java runs the KindleResourceBundle2 constructor
 * before this class's constructor body. Any read of those fields during that superclass
 * constructor therefore happens before this class has assigned them, so reads of these values must
 * come after construction finishes.
 */
public class BadgeResources_sq extends KindleResourceBundle2
{
    /**
     * The isHeadless check comes first because Toolkit.getScreenResolution throws
     * HeadlessException when no display is available. In that case the literal 167 is used. The
     * test is strictly greater than 200: 167, either reported or the headless fallback, gives
     * false; exactly 200 also gives false; 212 or 300 gives true. The value is computed once when
     * the class initializes and stays the same for every instance.
     */
    private static final boolean highResolution = ((!GraphicsEnvironment.isHeadless()) ? Toolkit.getDefaultToolkit().getScreenResolution() : 167) > 200;

    /**
     * All entries are built eagerly. Every FontCache.getFont call, every ImageUtils.loadImageIcon
     * call and every Border, Dimension and Insets object in the table is created each time an
     * instance is constructed, not when a key is first read. The image paths start with a slash,
     * so getResource resolves them from the classpath root rather than from this class's package.
     * For a path that is not on the classpath, getResource returns null, and that null is what
     * loadImageIcon receives.
     */
    public BadgeResources_sq() {
        // Each row is a {key, value} pair with mixed value types, so a caller must cast to
        // whatever type its key holds. Examples are an Integer for badges.in.page (5) and a String
        // for primary.font.style, which is Integer.toString(Font.PLAIN), that is "0". In the
        // badge.name patterns, {0,choice,0#|2#...} prints nothing for 0 or 1 and a parenthesised
        // count from 2 up, so 3 gives (3). In progress.dashboard.goalsreached.name, DAILY,
        // goalMet, 0 and false at index 5 choose NO ACTIVITY. Any other value at index 5 chooses
        // NO GOALS SET.
        CONTENTS_DEFAULT = new Object[][] {
            { "vocab.chrome.title.name", "28992\u300cB\u00e4dg\u00e9s\u300d" },
            { "badges.in.page", new Integer(5) },
            { "crumb.header.string.books", "61299\u300cB\u00f4\u00f5ks\u300d" },
            { "crumb.header.string.activity", "33843\u300c\u00c2ct\u00ecv\u00edty\u300d" },
            { "crumb.header.string.achievements", "26069\u300c\u00c3ch\u00ee\u00eav\u00ebm\u00e8nts\u300d" },
            { "crumb.header.string.achievements.forChild", "29960\u300c\u00c4ch\u00ef\u00e9v\u00eam\u00ebnts\u300d" },
            { "crumb.header.earned", "62552\u300c\u00ca\u00e5rn\u00e8d ({0,number,integer})\u300d" },
            { "crumb.header.challenges", "59994\u300cCh\u00e0ll\u00e9ng\u00eas ({0,number,integer})\u300d" },
            { "crumb.earned.index", new Integer(0) },
            { "crumb.challenges.index", new Integer(1) },
            { "badge.menu.action.reset.name", "22653\u300cR\u00ebs\u00e8t B\u00e1dg\u00e9s\u300d" },
            { "badge.cell.challenge.color", KindleColor.lightGray },
            { "badge.bookworm.percent", new Integer(15) },
            { "badge.book.title.label.dialog.font", FontCache.getInstance().getFont("31553\u300cd\u00ec\u00e2l\u00f6g\u300d", 0, 6) },
            { "badge.filter.header.font", FontCache.getInstance().getFont("22415\u300cd\u00ed\u00e3l\u00f8g\u300d", Font.BOLD, 8) },
            { "badge.filter.book.title.font", FontCache.getInstance().getFont("50709\u300cd\u00ee\u00e4l\u00f2g\u300d", Font.PLAIN, 10) },
            { "badge.filter.book.author.font", FontCache.getInstance().getFont("04754\u300cd\u00ef\u00e5l\u00f3g\u300d", Font.PLAIN, 7) },
            { "badge.achieved.date", "03357\u300c{0,date,medium}\u300d" },
            { "badge.label.title.font", FontCache.getInstance().getFont("46112\u300cd\u00ec\u00e0l\u00f4g\u300d", Font.BOLD, 7) },
            { "badge.label.exp.font", FontCache.getInstance().getFont("20719\u300cd\u00ed\u00e1l\u00f5g\u300d", Font.PLAIN, 6) },
            { "badge.label.date.font", FontCache.getInstance().getFont("57216\u300cd\u00ee\u00e2l\u00f6g\u300d", Font.BOLD, 7) },
            { "badge.expLabel.row.number", new Integer(3) },
            { "badge.name.ReadABookID", "39098\u300cR\u00ea\u00e3d \u00e4 B\u00f8\u00f2k {0,choice,0#|2#\u300c({0,number,integer})\u300d}\u300d" },
            { "badge.name.BookWormID", "22394\u300cB\u00f3\u00f4k W\u00f5rm {0,choice,0#|2#\u300c({0,number,integer})\u300d}\u300d" },
            { "badge.name.SuperBookWormID", "27524\u300cS\u00fbp\u00ebr B\u00f6\u00f8k W\u00f2rm {0,choice,0#|2#\u300c({0,number,integer})\u300d}\u300d" },
            { "badge.name.EliteBookWormID", "32628\u300c\u00cbl\u00eft\u00e8 B\u00f3\u00f4k W\u00f5rm {0,choice,0#|2#\u300c({0,number,integer})\u300d}\u300d" },
            { "badge.name.OverAchieverID", "37726\u300c\u00d4v\u00e9r \u00c5ch\u00ec\u00eav\u00ebr {0,choice,0#|2#\u300c({0,number,integer})\u300d}\u300d" },
            { "badge.name.JustGettingStartedID", "41934\u300cJ\u00f9st G\u00e8tt\u00edng St\u00e5rt\u00e9d {0,choice,0#|2#\u300c({0,number,integer})\u300d}\u2014\u300d" },
            { "badge.name.OnARollID", "59012\u300c\u00d5n \u00e0 R\u00f6ll {0,choice,0#|2#\u300c({0,number,integer})\u300d}\u300d" },
            { "badge.name.SeriousReaderID", "34602\u300cS\u00ear\u00ee\u00f8\u00fas R\u00eb\u00e1d\u00e8r {0,choice,0#|2#\u300c({0,number,integer})\u300d}\u300d" },
            { "badge.name.KiloPagesID", "20988\u300cK\u00efl\u00f2-P\u00e2g\u00e9s! {0,choice,0#|2#\u300c({0,number,integer})\u300d}\u300d" },
            { "badge.name.Over9000ID", "14118\u300c\u00cdt's \u00d6v\u00ear 9000! {0,choice,0#|2#\u300c({0,number,integer})\u300d}\u300d" },
            { "badge.name.ReadABookID.forChild", "56583\u300cR\u00eb\u00e3d \u00e4 B\u00f3\u00f4k {0,choice,0#|2#\u300c({0,number,integer})\u300d}\u300d" },
            { "badge.name.BookWormID.forChild", "40551\u300cB\u00f5\u00f6k W\u00f8rm {0,choice,0#|2#\u300c({0,number,integer})\u300d}\u300d" },
            { "badge.name.SuperBookWormID.forChild", "37305\u300cS\u00fbp\u00e8r B\u00f2\u00f3k W\u00f4rm {0,choice,0#|2#\u300c({0,number,integer})\u300d}\u300d" },
            { "badge.name.EliteBookWormID.forChild", "46889\u300c\u00c8l\u00ect\u00e9 B\u00f5\u00f6k W\u00f8rm {0,choice,0#|2#\u300c({0,number,integer})\u300d}\u300d" },
            { "badge.name.OverAchieverID.forChild", "50287\u300c\u00d8v\u00ear \u00c0ch\u00ed\u00ebv\u00e8r {0,choice,0#|2#\u300c({0,number,integer})\u300d}\u300d" },
            { "badge.name.OnARollID.forChild", "05593\u300c\u00d2n \u00e5 R\u00f2ll {0,choice,0#|2#\u300c({0,number,integer})\u300d}\u300d" },
            { "badge.name.KiloPagesID.forChild", "46625\u300cK\u00eel\u00f3-P\u00e0g\u00e9s! {0,choice,0#|2#\u300c({0,number,integer})\u300d}\u300d" },
            { "badge.name.Over9000ID.forChild", "20219\u300c\u00cet's \u00d3v\u00ear 9000! {0,choice,0#|2#\u300c({0,number,integer})\u300d}\u300d" },
            { "badge.pre.earn.helptext.ReadABookID", "18526\u300cF\u00efn\u00ecsh \u00e1 b\u00f4\u00f5k t\u00f6 \u00eb\u00e2rn th\u00eds \u00e3ch\u00ee\u00e8v\u00e9m\u00eant.\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "badge.pre.earn.helptext.BookWormID", "16885\u300cR\u00eb\u00e4ch y\u00f8\u00fbr d\u00e5\u00efly r\u00e8\u00e0d\u00ecng g\u00f2\u00e1l.\n{0, select, false{To earn this achievement, ask your parent to give you a daily reading goal.} other{Read at least {1, plural, =0{{1, number, integer} minutes} one{{1, number, integer} minute} other{{1, number, integer} minutes}} today.}}\u2014\u2014\u2014\u2014\u300d" },
            { "badge.pre.earn.helptext.SuperBookWormID", "08301\u300cR\u00e9\u00e2ch y\u00f3\u00f9r d\u00e3\u00edly r\u00ea\u00e4d\u00eeng g\u00f4\u00e5l 7 d\u00e0ys \u00efn \u00e1 r\u00f5w.\nY\u00f6\u00fa'v\u00eb r\u00e8\u00e2ch\u00e9d y\u00f8\u00fbr d\u00e3\u00ecly r\u00ea\u00e4d\u00edng g\u00f2\u00e5l {0, plural, =0{{0, number, integer} days in a row.} one{{0, number, integer} day in a row.} other{{0, number, integer} days in a row.}} {1, plural, =0{Only {1, number, integer} more to go!} one{Only {1, number, integer} more to go!} other{Only {1, number, integer} more to go!}}\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "badge.pre.earn.helptext.EliteBookWormID", "02491\u300cR\u00eb\u00e0ch y\u00f3\u00fbr d\u00e1\u00eely r\u00e8\u00e2d\u00efng g\u00f4\u00e3l 30 d\u00e4ys \u00ecn \u00e5 r\u00f5w.\nY\u00f6\u00f9'v\u00e9 r\u00ea\u00e0ch\u00ebd y\u00f8\u00far d\u00e1\u00edly r\u00e8\u00e2d\u00eeng g\u00f2\u00e3l {0, plural, =0{{0, number, integer} days in a row.} one{{0, number, integer} day in a row.} other{{0, number, integer} days in a row.}} {1, plural, =0{Only {1, number, integer} more to go!} one{Only {1, number, integer} more to go!} other{Only {1, number, integer} more to go!}}\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "badge.pre.earn.helptext.OverAchieverID", "63761\u300cB\u00e9\u00e4t y\u00f3\u00fbr d\u00e5\u00efly r\u00ea\u00e0d\u00ecng g\u00f4\u00e1l.\n{0, select, false{To earn this achievement, ask your parent to give you a daily reading goal.} other{Read at least {1, plural, =0{{1, number, integer} minutes} one{{1, number, integer} minute} other{{1, number, integer} minutes}} today.}}\u2014\u2014\u2014\u300d" },
            { "badge.pre.earn.helptext.JustGettingStartedID", "16733\u300cR\u00eb\u00e2d 50 p\u00e3g\u00e8s.\nY\u00f5\u00fb'v\u00e9 r\u00ea\u00e4d {0, number, integer} \u00f6f 50 p\u00e5g\u00ebs.\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "badge.pre.earn.helptext.OnARollID", "45047\u300cR\u00e8\u00e0d 100 p\u00e1g\u00e9s.\nY\u00f8\u00f9'v\u00ea r\u00eb\u00e2d {0, number, integer} \u00f2f 100 p\u00e3g\u00e8s.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "badge.pre.earn.helptext.SeriousReaderID", "40431\u300cR\u00e9\u00e4d 500 p\u00e5g\u00eas.\nY\u00f3\u00fa'v\u00eb r\u00e8\u00e0d {0, number, integer} \u00f4f 500 p\u00e1g\u00e9s.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "badge.pre.earn.helptext.KiloPagesID", "59375\u300cR\u00ea\u00e2d 1000 p\u00e3g\u00ebs.\nY\u00f5\u00fb'v\u00e8 r\u00e9\u00e4d {0, number, integer} \u00f6f 1000 p\u00e5g\u00eas.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "badge.pre.earn.helptext.Over9000ID", "63855\u300cR\u00eb\u00e0d 10,000 p\u00e1g\u00e8s.\nY\u00f8\u00fb'v\u00e9 r\u00ea\u00e2d {0, number, integer} \u00f2f 10,000 p\u00e3g\u00ebs.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "badge.pre.earn.helptext.ReadABookID.forChild", "14371\u300cF\u00edn\u00eesh \u00e4 b\u00f3\u00f4k t\u00f5 \u00e8\u00e5rn th\u00efs \u00e0ch\u00ec\u00e9v\u00eam\u00ebnt.\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "badge.pre.earn.helptext.BookWormID.forChild", "41096\u300cR\u00e8\u00e1ch y\u00f6\u00f9r d\u00e2\u00edly r\u00e9\u00e3d\u00eeng g\u00f8\u00e4l.\n{0, select, false{To earn this achievement, ask your parent to give you a daily reading goal.} other{Read at least {1, plural, =0{{1, number, integer} minutes} one{{1, number, integer} minute} other{{1, number, integer} minutes}} today.}}\u2014\u2014\u2014\u2014\u300d" },
            { "badge.pre.earn.helptext.SuperBookWormID.forChild", "33520\u300cR\u00ea\u00e5ch y\u00f2\u00far d\u00e0\u00efly r\u00eb\u00e1d\u00ecng g\u00f3\u00e2l 7 d\u00e3ys \u00edn \u00e4 r\u00f4w.\nY\u00f5\u00fb'v\u00e8 r\u00e9\u00e5ch\u00ead y\u00f6\u00fbr d\u00e0\u00eely r\u00eb\u00e1d\u00efng g\u00f8\u00e2l {0, plural, =0{{0, number, integer} days in a row.} one{{0, number, integer} day in a row.} other{{0, number, integer} days in a row.}} {1, plural, =0{Only {1, number, integer} more to go!} one{Only {1, number, integer} more to go!} other{Only {1, number, integer} more to go!}}\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "badge.pre.earn.helptext.EliteBookWormID.forChild", "57766\u300cR\u00e8\u00e3ch y\u00f2\u00f9r d\u00e4\u00ecly r\u00e9\u00e5d\u00edng g\u00f3\u00e0l 30 d\u00e1ys \u00een \u00e2 r\u00f4w.\nY\u00f5\u00fa'v\u00ea r\u00eb\u00e3ch\u00e8d y\u00f6\u00fbr d\u00e4\u00efly r\u00e9\u00e5d\u00ecng g\u00f8\u00e0l {0, plural, =0{{0, number, integer} days in a row.} one{{0, number, integer} day in a row.} other{{0, number, integer} days in a row.}} {1, plural, =0{Only {1, number, integer} more to go!} one{Only {1, number, integer} more to go!} other{Only {1, number, integer} more to go!}}\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "badge.pre.earn.helptext.OverAchieverID.forChild", "52048\u300cB\u00ea\u00e1t y\u00f2\u00fbr d\u00e2\u00edly r\u00eb\u00e3d\u00eeng g\u00f3\u00e4l.\n{0, select, false{To earn this achievement, ask your parent to give you a daily reading goal.} other{Read at least {1, plural, =0{{1, number, integer} minutes} one{{1, number, integer} minute} other{{1, number, integer} minutes}} today.}}\u2014\u2014\u2014\u300d" },
            { "badge.pre.earn.helptext.JustGettingStartedID.forChild", "46308\u300cR\u00e8\u00e5d 50 p\u00e0g\u00e9s.\nY\u00f4\u00f9'v\u00ea r\u00eb\u00e1d {0, number, integer} \u00f5f 50 p\u00e2g\u00e8s.\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "badge.pre.earn.helptext.OnARollID.forChild", "09770\u300cR\u00e9\u00e3d 100 p\u00e4g\u00eas.\nY\u00f6\u00fa'v\u00eb r\u00e8\u00e5d {0, number, integer} \u00f8f 100 p\u00e0g\u00e9s.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "badge.pre.earn.helptext.SeriousReaderID.forChild", "14482\u300cR\u00ea\u00e1d 500 p\u00e2g\u00ebs.\nY\u00f2\u00fb'v\u00e8 r\u00e9\u00e3d {0, number, integer} \u00f3f 500 p\u00e4g\u00eas.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "badge.pre.earn.helptext.KiloPagesID.forChild", "38610\u300cR\u00eb\u00e5d 1000 p\u00e0g\u00e8s.\nY\u00f4\u00fb'v\u00e9 r\u00ea\u00e1d {0, number, integer} \u00f5f 1000 p\u00e2g\u00ebs.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "badge.pre.earn.helptext.Over9000ID.forChild", "07570\u300cR\u00e8\u00e3d 10,000 p\u00e4g\u00e9s.\nY\u00f6\u00f9'v\u00ea r\u00eb\u00e5d {0, number, integer} \u00f8f 10,000 p\u00e0g\u00e8s.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "badge.post.earn.helptext.ReadABookID", "25702\u300cC\u00f2ngr\u00e1t\u00fal\u00e2t\u00ef\u00f3ns, y\u00f4\u00fb\u2019v\u00e9 f\u00ecn\u00edsh\u00ead \u00e3 b\u00f5\u00f6k.\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "badge.post.earn.helptext.BookWormID", "45823\u300cR\u00eb\u00e4ch y\u00f8\u00fbr d\u00e5\u00eely r\u00e8\u00e0d\u00efng g\u00f2\u00e1l.\nC\u00f3ngr\u00e2t\u00f9l\u00e3t\u00ec\u00f4ns, y\u00f5\u00fa\u2019v\u00e9 r\u00ea\u00e4ch\u00ebd y\u00f6\u00fbr d\u00e5\u00edly r\u00e8\u00e0d\u00eeng g\u00f8\u00e1l.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "badge.post.earn.helptext.SuperBookWormID", "32890\u300cR\u00e9\u00e2ch y\u00f2\u00fbr d\u00e3\u00efly r\u00ea\u00e4d\u00ecng g\u00f3\u00e5l 7 d\u00e0ys \u00edn \u00e1 r\u00f4w.\nY\u00f5\u00f9'v\u00eb r\u00e8\u00e2ch\u00e9d y\u00f6\u00far d\u00e3\u00eely r\u00ea\u00e4d\u00efng g\u00f8\u00e5l {0, plural, =0{{0, number, integer} days in a row.} one{{0, number, integer} day in a row.} other{{0, number, integer} days in a row.}} {1, plural, =0{Only {1, number, integer} more to go!} one{Only {1, number, integer} more to go!} other{Only {1, number, integer} more to go!}}\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "badge.post.earn.helptext.EliteBookWormID", "43404\u300cR\u00eb\u00e0ch y\u00f2\u00fbr d\u00e1\u00ecly r\u00e8\u00e2d\u00edng g\u00f3\u00e3l 30 d\u00e4ys \u00een \u00e5 r\u00f4w.\nY\u00f5\u00fb'v\u00e9 r\u00ea\u00e0ch\u00ebd y\u00f6\u00f9r d\u00e1\u00efly r\u00e8\u00e2d\u00ecng g\u00f8\u00e3l {0, plural, =0{{0, number, integer} days in a row.} one{{0, number, integer} day in a row.} other{{0, number, integer} days in a row.}} {1, plural, =0{Only {1, number, integer} more to go!} one{Only {1, number, integer} more to go!} other{Only {1, number, integer} more to go!}}\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "badge.post.earn.helptext.OverAchieverID", "11369\u300cB\u00e9\u00e4t y\u00f2\u00far d\u00e5\u00edly r\u00ea\u00e0d\u00eeng g\u00f3\u00e1l.\nC\u00f4ngr\u00e2t\u00fbl\u00e3t\u00ef\u00f5ns, y\u00f6\u00fb\u2019v\u00eb r\u00e8\u00e4d m\u00f8r\u00e9 th\u00e5n y\u00f2\u00f9r d\u00e0\u00ecly r\u00ea\u00e1d\u00edng g\u00f3\u00e2l.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "badge.post.earn.helptext.JustGettingStartedID", "17451\u300cR\u00eb\u00e3d 50 p\u00e4g\u00e8s.\nC\u00f4ngr\u00e5t\u00fal\u00e0t\u00ee\u00f5ns, y\u00f6\u00fb\u2019v\u00e9 r\u00ea\u00e1d 50 p\u00e2g\u00ebs.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "badge.post.earn.helptext.OnARollID", "27457\u300cR\u00e8\u00e3d 100 p\u00e4g\u00e9s.\nC\u00f8ngr\u00e5t\u00fbl\u00e0t\u00ef\u00f2ns, y\u00f3\u00f9\u2019v\u00ea r\u00eb\u00e1d 100 p\u00e2g\u00e8s.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "badge.post.earn.helptext.SeriousReaderID", "12081\u300cR\u00e9\u00e3d 500 p\u00e4g\u00eas.\nC\u00f4ngr\u00e5t\u00fal\u00e0t\u00ec\u00f5ns, y\u00f6\u00fb\u2019v\u00eb r\u00e8\u00e1d 500 p\u00e2g\u00e9s.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "badge.post.earn.helptext.KiloPagesID", "44331\u300cR\u00ea\u00e3d 1000 p\u00e4g\u00ebs.\nC\u00f8ngr\u00e5t\u00fbl\u00e0t\u00ed\u00f2ns, y\u00f3\u00f9\u2019v\u00e8 r\u00e9\u00e1d 1000 p\u00e2g\u00eas.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "badge.post.earn.helptext.Over9000ID", "31337\u300cR\u00eb\u00e3d 10,000 p\u00e4g\u00e8s.\nC\u00f4ngr\u00e5t\u00fal\u00e0t\u00ee\u00f5ns, y\u00f6\u00fb\u2019v\u00e9 r\u00ea\u00e1d 10,000 p\u00e2g\u00ebs.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "badge.post.earn.helptext.ReadABookID.forChild", "34939\u300cC\u00f8ngr\u00e3t\u00fbl\u00e4t\u00ef\u00f2ns, y\u00f3\u00f9\u2019v\u00e8 f\u00ecn\u00edsh\u00e9d \u00e5 b\u00f4\u00f5k.\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "badge.post.earn.helptext.BookWormID.forChild", "52070\u300cR\u00ea\u00e0ch y\u00f6\u00far d\u00e1\u00eely r\u00eb\u00e2d\u00efng g\u00f8\u00e3l.\nC\u00f2ngr\u00e4t\u00fbl\u00e5t\u00ec\u00f3ns, y\u00f4\u00fb\u2019v\u00e8 r\u00e9\u00e0ch\u00ead y\u00f5\u00f9r d\u00e1\u00edly r\u00eb\u00e2d\u00eeng g\u00f6\u00e3l.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "badge.post.earn.helptext.SuperBookWormID.forChild", "40131\u300cR\u00e8\u00e4ch y\u00f8\u00far d\u00e5\u00efly r\u00e9\u00e0d\u00ecng g\u00f2\u00e1l 7 d\u00e2ys \u00edn \u00e3 r\u00f3w.\nY\u00f4\u00fb'v\u00ea r\u00eb\u00e4ch\u00e8d y\u00f5\u00fbr d\u00e5\u00eely r\u00e9\u00e0d\u00efng g\u00f6\u00e1l {0, plural, =0{{0, number, integer} days in a row.} one{{0, number, integer} day in a row.} other{{0, number, integer} days in a row.}} {1, plural, =0{Only {1, number, integer} more to go!} one{Only {1, number, integer} more to go!} other{Only {1, number, integer} more to go!}}\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "badge.post.earn.helptext.EliteBookWormID.forChild", "02997\u300cR\u00ea\u00e2ch y\u00f8\u00f9r d\u00e3\u00ecly r\u00eb\u00e4d\u00edng g\u00f2\u00e5l 30 d\u00e0ys \u00een \u00e1 r\u00f3w.\nY\u00f4\u00fa'v\u00e8 r\u00e9\u00e2ch\u00ead y\u00f5\u00fbr d\u00e3\u00efly r\u00eb\u00e4d\u00ecng g\u00f6\u00e5l {0, plural, =0{{0, number, integer} days in a row.} one{{0, number, integer} day in a row.} other{{0, number, integer} days in a row.}} {1, plural, =0{Only {1, number, integer} more to go!} one{Only {1, number, integer} more to go!} other{Only {1, number, integer} more to go!}}\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "badge.post.earn.helptext.OverAchieverID.forChild", "10128\u300cB\u00e8\u00e0t y\u00f8\u00fbr d\u00e1\u00edly r\u00e9\u00e2d\u00eeng g\u00f2\u00e3l.\nC\u00f3ngr\u00e4t\u00f9l\u00e5t\u00ef\u00f4ns, y\u00f5\u00fa\u2019v\u00ea r\u00eb\u00e0d m\u00f6r\u00e8 th\u00e1n y\u00f8\u00fbr d\u00e2\u00ecly r\u00e9\u00e3d\u00edng g\u00f2\u00e4l.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "badge.post.earn.helptext.JustGettingStartedID.forChild", "44586\u300cR\u00ea\u00e5d 50 p\u00e0g\u00ebs.\nC\u00f3ngr\u00e1t\u00fbl\u00e2t\u00ee\u00f4ns, y\u00f5\u00f9\u2019v\u00e8 r\u00e9\u00e3d 50 p\u00e4g\u00eas.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "badge.post.earn.helptext.OnARollID.forChild", "26104\u300cR\u00eb\u00e5d 100 p\u00e0g\u00e8s.\nC\u00f6ngr\u00e1t\u00fal\u00e2t\u00ef\u00f8ns, y\u00f2\u00fb\u2019v\u00e9 r\u00ea\u00e3d 100 p\u00e4g\u00ebs.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "badge.post.earn.helptext.SeriousReaderID.forChild", "56200\u300cR\u00e8\u00e5d 500 p\u00e0g\u00e9s.\nC\u00f3ngr\u00e1t\u00fbl\u00e2t\u00ec\u00f4ns, y\u00f5\u00f9\u2019v\u00ea r\u00eb\u00e3d 500 p\u00e4g\u00e8s.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "badge.post.earn.helptext.KiloPagesID.forChild", "47978\u300cR\u00e9\u00e5d 1000 p\u00e0g\u00eas.\nC\u00f6ngr\u00e1t\u00fal\u00e2t\u00ed\u00f8ns, y\u00f2\u00fb\u2019v\u00eb r\u00e8\u00e3d 1000 p\u00e4g\u00e9s.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "badge.post.earn.helptext.Over9000ID.forChild", "25780\u300cR\u00ea\u00e5d 10,000 p\u00e0g\u00ebs.\nC\u00f3ngr\u00e1t\u00fbl\u00e2t\u00ee\u00f4ns, y\u00f5\u00f9\u2019v\u00e8 r\u00e9\u00e3d 10,000 p\u00e4g\u00eas.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "common.arrow.previous.char", "\u25c4" },
            { "common.arrow.next.char", "\u25ba" },
            { "common.dropdown.message.format", "{0} \u25bc" },
            { "header.option.books", "08570\u300cB\u00f6\u00f8ks\u300d" },
            { "header.option.time", "02378\u300cT\u00efm\u00eb\u300d" },
            { "header.name.font", FontCache.getInstance().getFont("29499\u300cd\u00ec\u00e5l\u00f2g\u300d", Font.PLAIN, 8) },
            { "header.nameLabel.nameLabel", "{0}: " },
            { "asininfo.panel.border", new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM, pixVal(0.34f)) },
            { "asininfo.data.title.font", FontCache.getInstance().getFont("33994\u300cd\u00ed\u00e0l\u00f3g\u300d", Font.BOLD, 9) },
            { "asininfo.data.stats.font", FontCache.getInstance().getFont("02739\u300cd\u00ee\u00e1l\u00f4g\u300d", Font.PLAIN, 7) },
            { "asininfo.data.progress.string", "21368\u300cPr\u00f5gr\u00e8ss\u300d" },
            { "asininfo.data.totalreadingtime.string", "15992\u300cT\u00f6t\u00e2l T\u00efm\u00e9 R\u00ea\u00e3d\u00ecng\u300d" },
            { "asininfo.data.averagereadingtime.string", "45430\u300c\u00c1v\u00ebr\u00e4g\u00e8 T\u00edm\u00e9 R\u00ea\u00e5d\u00eeng\u300d" },
            { "asininfo.data.lookupwords.string", "32495\u300cL\u00f8\u00f2k\u00ebd \u00dap W\u00f3rds\u300d" },
            { "asininfo.data.progress.string.forChild", "09829\u300cPr\u00f4gr\u00e8ss\u300d" },
            { "asininfo.data.totalreadingtime.string.forChild", "04229\u300cT\u00f5t\u00e0l T\u00efm\u00e9 R\u00ea\u00e1d\u00ecng\u300d" },
            { "asininfo.data.averagereadingtime.string.forChild", "08071\u300c\u00c2v\u00ebr\u00e2g\u00e8 T\u00edm\u00e9 R\u00ea\u00e3d\u00eeng\u300d" },
            { "asininfo.data.lookupwords.string.forChild", "15986\u300cL\u00f6\u00f8k\u00ebd \u00dbp W\u00f2rds\u300d" },
            { "asininfo.data.progress.format", "12379\u300c{0, select, false{----} other{{1,number,percent}}}\u300d" },
            { "asininfo.data.totaltime.format", "29413\u300c{0, select, false{----} other{{1}}}\u300d" },
            { "asininfo.data.averagetime.format", "14652\u300c{0, select, false{----} other{{1}}}\u300d" },
            { "asininfo.data.lookedwords.format", "36092\u300c{0, select, false{----} other{{1,number,integer}}}\u300d" },
            { "asininfo.data.default.book.title", "07456\u300cN\u00f3 T\u00eftl\u00e8\u300d" },
            { "asininfo.data.default.thumbnail.message", "49987\u300cN\u00f4 \u00cfm\u00e4g\u00e9\u300d" },
            { "asininfo.list.number", new Integer(3) },
            { "asininfo.emptyView.message", "22604\u300c{0, select, true{{1, select, true{Ask your parent to add books to your library so you can start reading.} other{Go to your Home screen, choose a book, and start reading it. Then come back to this page to see your progress!}}} other{{1, select, true{Add books to your child's library so {2, select, Male{he} other{she}} can start reading.} other{Your child has not yet begun reading any of the books in {2, select, Male{his} other{her}} library.}}}}\u300d" },
            { "progress.dashboard.data.font", FontCache.getInstance().getFont("24242\u300cd\u00ec\u00e5l\u00f5g\u300d", Font.PLAIN, 28) },
            { "progress.dashboard.name.font", FontCache.getInstance().getFont("59549\u300cd\u00ed\u00e0l\u00f6g\u300d", Font.PLAIN, 6) },
            { "progress.dashboard.prevLabel.font", FontCache.getInstance().getFont("22589\u300cd\u00ee\u00e1l\u00f8g\u300d", Font.PLAIN, 10) },
            { "progress.dashboard.nextLabel.font", FontCache.getInstance().getFont("29245\u300cd\u00ef\u00e2l\u00f2g\u300d", Font.PLAIN, 10) },
            { "progress.dashboard.readingtime.name", "28367\u300c{0,select,true{{1,plural,=0{MINUTES READ} one{MINUTE READ} other{MINUTES READ}}} other{{1,plural,=0{HOURS READ} one{HOUR READ} other{HOURS READ}}}}\u300d" },
            { "progress.dashboard.wordslookup.name", "49975\u300c{0,plural,=0{LOOKED UP WORDS} one{LOOKED UP WORD} other{LOOKED UP WORDS}}\u300d" },
            { "progress.dashboard.achievements.name", "57270\u300c{0,plural,=0{ACHIEVEMENTS} one{ACHIEVEMENT} other{ACHIEVEMENTS}}\u300d" },
            { "progress.dashboard.booksread.name", "34846\u300c{0,plural,=0{BOOKS FINISHED} one{BOOK FINISHED} other{BOOKS FINISHED}}\u300d" },
            { "progress.dashboard.goalsreached.name", "31277\u300c{0,select,DAILY{{1,select,goalNotMet{{3,plural,=0{DAILY GOAL MINUTES LEFT} one{DAILY GOAL MINUTE LEFT} other{DAILY GOAL MINUTES LEFT}}} goalMet{{2,select,0{{5, select, false{NO ACTIVITY} other{NO GOALS SET}}} other{DAILY GOAL REACHED}}} goalOverMet{{3,plural,=0{MINUTES OVER DAILY GOAL} one{MINUTE OVER DAILY GOAL} other{MINUTES OVER DAILY GOAL}}} other{}}} other{{2,plural,=0{DAILY GOALS MET} one{DAILY GOAL MET} other{DAILY GOALS MET}}}}\u300d" },
            { "progress.dashboard.pagesread.name", "38718\u300c{0,plural,=0{PAGES READ} one{PAGE READ} other{PAGES READ}}\u300d" },
            { "progress.dashboard.readingtime.name.forChild", "23282\u300c{0,select,true{{1,plural,=0{MINUTES READ} one{MINUTE READ} other{MINUTES READ}}} other{{1,plural,=0{HOURS READ} one{HOUR READ} other{HOURS READ}}}}\u300d" },
            { "progress.dashboard.wordslookup.name.forChild", "16150\u300c{0,plural,=0{LOOKED UP WORDS} one{LOOKED UP WORD} other{LOOKED UP WORDS}}\u300d" },
            { "progress.dashboard.achievements.name.forChild", "53899\u300c{0,plural,=0{ACHIEVEMENTS} one{ACHIEVEMENT} other{ACHIEVEMENTS}}\u300d" },
            { "progress.dashboard.booksread.name.forChild", "24967\u300c{0,plural,=0{BOOKS FINISHED} one{BOOK FINISHED} other{BOOKS FINISHED}}\u300d" },
            { "progress.dashboard.goalsreached.name.forChild", "56116\u300c{0,select,DAILY{{1,select,goalNotMet{{3,plural,=0{DAILY GOAL MINUTES LEFT} one{DAILY GOAL MINUTE LEFT} other{DAILY GOAL MINUTES LEFT}}} goalMet{{2,select,0{{5, select, false{NO ACTIVITY} other{NO GOALS SET}}} other{DAILY GOAL REACHED}}} goalOverMet{{3,plural,=0{MINUTES OVER DAILY GOAL} one{MINUTE OVER DAILY GOAL} other{MINUTES OVER DAILY GOAL}}} other{}}} other{{2,plural,=0{DAILY GOALS MET} one{DAILY GOAL MET} other{DAILY GOALS MET}}}}\u300d" },
            { "progress.dashboard.readingtime.format", "11485\u300c{0,select,true{{1,number,integer}} other{{2}}}\u300d" },
            { "progress.dashboard.wordslookup.format", "{1}" },
            { "progress.dashboard.achievements.format", "{1}" },
            { "progress.dashboard.booksread.format", "{1}" },
            { "progress.dashboard.goalsreached.format", "59985\u300c{0,select,DAILY{{1,select,goalNotMet{{6}} goalMet{{2,select,0{----} other{OK}}} goalOverMet{+{6}} other{}}} other{{4}}}\u300d" },
            { "progress.dashboard.pagesread.format", "{1}" },
            { "menu.profile.string.format", "28251\u300c{0}'s Pr\u00f3gr\u00eass\u300d" },
            { "crumbbar.timespan.font", FontCache.getInstance().getFont("37562\u300cd\u00ec\u00e3l\u00f4g\u300d", Font.PLAIN, 8) },
            { "crumbbar.timespan.daily.string.format", "25277\u300c{0,date,medium}\u300d" },
            { "crumbbar.timespan.monthly.string.format", "22246\u300c{0,date,MMMM}\u300d" },
            { "crumbbar.timespan.monthly.string.default", "33213\u300cC\u00farr\u00ebnt M\u00f5nth\u300d" },
            { "crumbbar.timespan.total.string", "18202\u300cT\u00f6t\u00e4l\u300d" },
            { "select.item.daily.string", "27569\u300cD\u00e5y\u300d" },
            { "select.item.monthly.string", "62041\u300cM\u00f8nth\u300d" },
            { "select.item.total.string", "32930\u300cT\u00f2t\u00e0l\u300d" },
            { "primary.font.name", "27956\u300cd\u00ed\u00e1l\u00f3g\u300d" },
            { "primary.font.style", Integer.toString(Font.PLAIN) },
            { "secondary.font.name", "09882\u300cd\u00ee\u00e2l\u00f4g\u300d" },
            { "secondary.font.style", Integer.toString(Font.PLAIN) },
            { "tags.font.name", "34303\u300cd\u00ef\u00e3l\u00f5g\u300d" },
            { "tags.font.style", Integer.toString(Font.PLAIN) },
            { "base.align.cover", "39933\u300ctr\u00fb\u00e8\u300d" },
            { "badge.image.ReadABookID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/ReadABook.png")) },
            { "badge.image.BookWormID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/Bookworm.png")) },
            { "badge.image.SuperBookWormID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/SuperBookworm.png")) },
            { "badge.image.EliteBookWormID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/EliteBookworm.png")) },
            { "badge.image.OverAchieverID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/OverAchiever.png")) },
            { "badge.image.JustGettingStartedID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/JustGettingStarted.png")) },
            { "badge.image.OnARollID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/OnARoll.png")) },
            { "badge.image.SeriousReaderID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/SeriousReader.png")) },
            { "badge.image.KiloPagesID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/KiloPages.png")) },
            { "badge.image.Over9000ID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/Over9000.png")) },
            { "badge.image.disabled.ReadABookID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/ReadABook_disabled.png")) },
            { "badge.image.disabled.BookWormID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/Bookworm_disabled.png")) },
            { "badge.image.disabled.SuperBookWormID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/SuperBookworm_disabled.png")) },
            { "badge.image.disabled.EliteBookWormID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/EliteBookworm_disabled.png")) },
            { "badge.image.disabled.OverAchieverID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/OverAchiever_disabled.png")) },
            { "badge.image.disabled.JustGettingStartedID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/JustGettingStarted_disabled.png")) },
            { "badge.image.disabled.OnARollID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/OnARoll_disabled.png")) },
            { "badge.image.disabled.SeriousReaderID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/SeriousReader_disabled.png")) },
            { "badge.image.disabled.KiloPagesID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/KiloPages_disabled.png")) },
            { "badge.image.disabled.Over9000ID", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/Over9000_disabled.png")) },
            { "activity.timespan.arrow.left.enabled", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/activity_leftArrow.png")) },
            { "activity.timespan.arrow.left.disabled", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/activity_leftArrow_disabled.png")) },
            { "activity.timespan.arrow.left.xor", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/activity_leftArrow_XOR.png")) },
            { "activity.timespan.arrow.right.enabled", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/activity_rightArrow.png")) },
            { "activity.timespan.arrow.right.disabled", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/activity_rightArrow_disabled.png")) },
            { "activity.timespan.arrow.right.xor", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/activity_rightArrow_XOR.png")) },
            { "badge.book.title.label.dialog.border", BorderFactory.createEmptyBorder(0, 0, pixVal(6.79f), 0) },
            { "page.number.label", "32542\u300c{0,number,integer} / {1,number,integer}\u300d" },
            { "badge.image.width", new Integer(pixVal(16.98f)) },
            { "badge.image.height", new Integer(pixVal(16.98f)) },
            { "badge.contentPanel.scrollPane.border", BorderFactory.createEmptyBorder(0, pixVal(13.58f), pixVal(11.55f), pixVal(10.19f)) },
            { "badge.filter.header.border", BorderFactory.createEmptyBorder(pixVal(5.09f), pixVal(15.96f), 0, pixVal(10.19f)) },
            { "badge.filter.separator.border", BorderFactory.createMatteBorder(0, 0, pixVal(0.34f), 0, Color.BLACK) },
            { "badge.filter.book.panel.border", BorderFactory.createEmptyBorder(pixVal(1.7f), pixVal(3.4f), pixVal(6.79f), 0) },
            { "badge.list.panel.border", BorderFactory.createEmptyBorder(0, 0, 0, pixVal(13.58f)) },
            { "badge.list.cell.image.border", BorderFactory.createEmptyBorder(0, 0, 0, pixVal(9.17f)) },
            { "badge.list.cell.imagePanel.size", new Dimension(pixVal(33.96f), pixVal(33.96f)) },
            { "badge.list.cell.topPanel.size", new Dimension(0, pixVal(27.17f)) },
            { "badge.list.cell.image.size", new Dimension(pixVal(33.96f), pixVal(33.96f)) },
            { "badge.list.cell.topPanel.border", BorderFactory.createEmptyBorder(pixVal(9.51f), 0, 0, 0) },
            { "crumb.header.separator.border", BorderFactory.createMatteBorder(0, 0, pixVal(0.68f), 0, Color.BLACK) },
            { "headerbar.border", BorderFactory.createEmptyBorder(0, 0, 0, 0) },
            { "headerPanel.border", BorderFactory.createEmptyBorder(0, pixVal(13.58f), 0, pixVal(10.19f)) },
            { "header.timeSpanDropDown.border", new EmptyBorder(pixVal(1.36f), 0, pixVal(1.36f), 0) },
            { "header.border", BorderFactory.createMatteBorder(0, 0, pixVal(0.68f), 0, Color.BLACK) },
            { "header.nameLabel.border", BorderFactory.createEmptyBorder(0, 0, 0, pixVal(6.79f)) },
            { "asininfo.panel.height", new Integer(pixVal(67.92f)) },
            { "asininfo.contentPanel.scrollPane.border", BorderFactory.createEmptyBorder(pixVal(0.68f), pixVal(10.19f), pixVal(11.55f), pixVal(10.19f)) },
            { "asininfo.list.panel.border", BorderFactory.createEmptyBorder(0, 0, 0, 0) },
            { "asininfo.panel.thumbnail.size", new Dimension(pixVal(59.77f), pixVal(101.89f)) },
            { "asininfo.panel.thumbnail.image.size", new Dimension(pixVal(54.34f), pixVal(75.4f)) },
            { "asininfo.panel.thumbnail.margin.border", new EmptyBorder(pixVal(9.17f), pixVal(3.4f), pixVal(6.79f), 0) },
            { "asininfo.panel.thumbnail.label.border", BorderFactory.createMatteBorder(pixVal(0.34f), pixVal(0.34f), pixVal(0.34f), pixVal(0.34f), Color.BLACK) },
            { "asininfo.panel.thumbnail.text.margin", new Insets(pixVal(1.7f), pixVal(1.7f), pixVal(1.7f), pixVal(1.7f)) },
            { "asininfo.panel.data.margin.border", new EmptyBorder(pixVal(6.79f), pixVal(10.19f), pixVal(3.4f), pixVal(8.38f)) },
            { "asininfo.panel.data.title.margin.border", new EmptyBorder(0, 0, pixVal(1.7f), 0) },
            { "asininfo.outer.border", new FragmentBorder(KindleColor.black, FragmentBorder.TOP, pixVal(0.34f)) },
            { "primary.font.size", "6" },
            { "secondary.font.size", "5" },
            { "tags.font.size", "6" },
            { "max.num.primary.lines", "3" },
            { "max.num.secondary.lines", "1" },
            { "cover.dim.w", "63534\u300c54.34f\u300d" },
            { "cover.dim.h", "60427\u300c75.4f\u300d" },
            { "cell.dim.w", "37723\u300c59.77f\u300d" },
            { "cell.dim.h", "63389\u300c101.89f\u300d" },
            { "textarea.h", "01710\u300c39.06f\u300d" },
            { "textarea.top", "22460\u300c29f\u300d" },
            { "text.horizontal.margin", "34308\u300c5f\u300d" },
            { "progress.mainPane.border", new EmptyBorder(pixVal(10.53f), pixVal(16.64f), pixVal(10.53f), pixVal(16.64f)) },
            { "progress.entry.xorpane.link.border", new LineBorder(null) },
            { "progress.contentPane.border", new EmptyBorder(0, 0, 0, 0) },
            { "progress.contentPane.grid.gap.horizontal", new Integer(pixVal(20.38f)) },
            { "progress.contentPane.grid.gap.vertical", new Integer(pixVal(18.0f)) },
            { "progress.entry.link.border", new EmptyBorder(0, 0, 0, 0) },
            { "progress.entry.data.border", new EmptyBorder(0, pixVal(10.19f), 0, pixVal(10.19f)) },
            { "progress.entry.description.border", new EmptyBorder(0, pixVal(13.58f), 0, pixVal(13.58f)) },
            { "progress.dashboard.timespan.border.margin", new EmptyBorder(pixVal(1.02f), pixVal(12.91f), 0, pixVal(12.91f)) },
            { "progress.dashboard.timespan.button.margin", new EmptyBorder(pixVal(1.36f), pixVal(14.26f), pixVal(1.36f), pixVal(14.26f)) },
            { "progress.dashboard.timespan.border.top", new FragmentBorder(KindleColor.BLACK, FragmentBorder.TOP, pixVal(0.34f)) },
            { "progress.dashboard.timespan.border.bottom", new FragmentBorder(KindleColor.BLACK, FragmentBorder.TOP, pixVal(0.34f)) },
            { "progress.dashboard.timespan.size", new Dimension(0, pixVal(26.49f)) },
            { "progress.dashboard.timespan.out.size", new Dimension(0, pixVal(26.49f)) } };
        // An empty array, not null: its length is 0 and a loop over it runs zero times.
        // Object[0][] leaves the inner dimension open, so rows added later are not forced to any
        // length. Every row in CONTENTS_DEFAULT is a two-element {key, value} pair, and rows
        // placed here would need the same shape to be read the same way. A matching key in this
        // table would also have to use the same value type that callers cast CONTENTS_DEFAULT
        // entries to.
        CONTENTS_600x800_167 = new Object[0][];
        // A separate new zero-length array, so the three resolution fields never refer to the same
        // object. Reassigning or filling this one leaves CONTENTS_600x800_167 and
        // CONTENTS_1072x1448_300 unchanged, and an identity comparison between any two of them is
        // false. Measured against the static flag, a reported resolution of 212 clears the 200
        // threshold and makes highResolution true. The 167 fallback used when headless does not.
        CONTENTS_758x1024_212 = new Object[0][];
        // Final assignment of the constructor. After it, each of the four CONTENTS_ fields written
        // here refers to a non-null array for this instance. A reported resolution of 300 also
        // clears the 200 threshold, just as 212 does, so highResolution is true for both. That
        // boolean on its own cannot tell those two resolutions apart, or either of them from any
        // other value above 200.
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
