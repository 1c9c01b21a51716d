/*
 * Builds, in its constructor, a set of key and value pairs that badge, book-list and
 * reading-progress screens read by key. The values are display strings, message patterns with
 * numbered placeholders, fonts, colors, borders, sizes, integers and images, each stored as a
 * plain Object. A static flag is computed once when the class loads by comparing the screen
 * resolution with 200, using 167 when no display is present. Most text keys have a twin ending in
 * ".forChild" with the same placeholders. The constructor fills one default table and three
 * size-named tables that are left with no rows.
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
 * Resources for the badge booklet.
 */
public class BadgeResources_sq extends KindleResourceBundle2
{
    // Whether the display resolution is above 200 dpi (167 dpi assumed when headless)
    private static final boolean highResolution = (GraphicsEnvironment.isHeadless() ? 167 :
                                                       Toolkit.getDefaultToolkit().getScreenResolution()) > 200;
    
    /**
     * Default resources. 
     */
    public BadgeResources_sq() {
      // Each row is a two-element array of a key string and its value, so a caller must cast the
      // value to the type stored here: a pattern String, a Font, a Border, a Dimension, an Insets,
      // an Integer or an image. All entries are built eagerly, so every image resource lookup and
      // font creation runs each time the class is instantiated. Style keys hold numbers as
      // strings; Font.PLAIN is 0, so "primary.font.style" holds "0". Each "badge.name" pattern
      // uses a choice on {0}: a count of 0 or 1 adds nothing, while 3 appends the formatted
      // number. In "progress.dashboard.goalsreached.name", DAILY with goalMet and {2} equal to 0
      // picks its text from {5}. Every size goes through the inherited pixVal, whose result fills
      // int parameters. The badge image width and height both use 16.98f, so that image is square.
      CONTENTS_DEFAULT =
        new Object[][]
        {
          // Dialog title
          { "vocab.chrome.title.name", "28992「Bådgês」" },

          // number of badges shown per page
          { "badges.in.page", new Integer(5) }, 

          // breadcrumbbar labels
          { "crumb.header.string.books", "61299「Bóôks」"},
          { "crumb.header.string.activity", "33843「Äctívêty」" },
          { "crumb.header.string.achievements", "26069\u300c\u00c5ch\u00ef\u00ebv\u00e8m\u00e9nts\u300d"},
          { "crumb.header.string.achievements.forChild", "29960\u300c\u00c0ch\u00ec\u00eav\u00ebm\u00e8nts\u300d"},
          { "crumb.header.earned", "62552「Êàrnéd ({0,number,integer})」" },
          { "crumb.header.challenges", "59994\u300cCh\u00e1ll\u00eang\u00ebs ({0,number,integer})\u300d" },
          
          // breadcrumb indices (the index position for achieved icon vs. challenge icon)
          { "crumb.earned.index", new Integer(0) },
          { "crumb.challenges.index", new Integer(1) },

          // reset button label
          { "badge.menu.action.reset.name", "22653\u300cR\u00e8s\u00e9t B\u00e2dg\u00eas\u300d" },
          /**
           * color for the challenge progressbar and its border
           */
          { "badge.cell.challenge.color", KindleColor.lightGray },
          
          // backdrop of badge in bookworm percent
          { "badge.bookworm.percent", new Integer(15) },

          //dialog for book title and label
          { "badge.book.title.label.dialog.font", FontCache.bbx().p("31553「díãlõg」", Font.PLAIN, 6)  },         
          /**
           *  font used in the filter panel of the book list.
           */
          { "badge.filter.header.font", FontCache.bbx().p("22415「dîälög」", Font.BOLD, 8)  },         
          /**
           * Font for the book title in the filter panel of the book list.
           */
          { "badge.filter.book.title.font", FontCache.bbx().p("50709\u300cd\u00ef\u00e5l\u00f8g\u300d", Font.PLAIN, 10)  },
          /**
           * Font for the book author in the filter panel of the book list.
           */
          { "badge.filter.book.author.font", FontCache.bbx().p("04754\u300cd\u00ec\u00e0l\u00f2g\u300d", Font.PLAIN, 7)  },
          
          /**
           * format for the date in the badge description
           */
          { "badge.achieved.date", "03357「{0,date,medium}」" },
          /**
           * font for the label of the badge title in the Achievements view
           */
          { "badge.label.title.font", FontCache.bbx().p("46112「díálóg」", Font.BOLD, 7) },
          /**
           * font for the label of the "x points" in the Achievements view
           */
          { "badge.label.exp.font", FontCache.bbx().p("20719「dîâlôg」", Font.PLAIN, 6) },
          /**
           * font for the label of the achievement date in the Achievements view
           */
          { "badge.label.date.font", FontCache.bbx().p("57216「dïãlõg」", Font.BOLD, 7) },
          /**
           * the row number in which to show the badge XP in the Achievements view
           */
          { "badge.expLabel.row.number", new Integer(3) },
          
          // badge names
          { "badge.name.ReadABookID", "39098\u300cR\u00eb\u00e4d \u00e5 B\u00f6\u00f8k {0,choice,0#|2#\u300c({0,number,integer})\u300d}\u300d" },
          { "badge.name.BookWormID", "22394\u300cB\u00f2\u00f3k W\u00f4rm {0,choice,0#|2#\u300c({0,number,integer})\u300d}\u300d" },
          { "badge.name.SuperBookWormID", "27524\u300cS\u00f9p\u00e8r B\u00f5\u00f6k W\u00f8rm {0,choice,0#|2#\u300c({0,number,integer})\u300d}\u300d" },
          { "badge.name.EliteBookWormID", "32628\u300c\u00cbl\u00ect\u00e9 B\u00f2\u00f3k W\u00f4rm {0,choice,0#|2#\u300c({0,number,integer})\u300d}\u300d" },
          { "badge.name.OverAchieverID", "37726\u300c\u00d2v\u00ear \u00c1ch\u00ed\u00ebv\u00e8r {0,choice,0#|2#\u300c({0,number,integer})\u300d}\u300d" },
          { "badge.name.JustGettingStartedID", "41934\u300cJ\u00fast G\u00e9tt\u00eeng St\u00e0rt\u00ead {0,choice,0#|2#\u300c({0,number,integer})\u300d}\u2014\u300d" },
          { "badge.name.OnARollID", "59012\u300c\u00d3n \u00e1 R\u00f5ll {0,choice,0#|2#\u300c({0,number,integer})\u300d}\u300d" },
          { "badge.name.SeriousReaderID", "34602\u300cS\u00ebr\u00ef\u00f6\u00fbs R\u00e8\u00e2d\u00e9r {0,choice,0#|2#\u300c({0,number,integer})\u300d}\u300d" },
          { "badge.name.KiloPagesID", "20988\u300cK\u00ecl\u00f8-P\u00e3g\u00eas! {0,choice,0#|2#\u300c({0,number,integer})\u300d}\u300d" },
          { "badge.name.Over9000ID", "14118\u300c\u00cdt's \u00d4v\u00ebr 9000! {0,choice,0#|2#\u300c({0,number,integer})\u300d}\u300d" },
          
          // badge names for kids
          { "badge.name.ReadABookID.forChild", "56583\u300cR\u00e8\u00e4d \u00e5 B\u00f2\u00f3k {0,choice,0#|2#\u300c({0,number,integer})\u300d}\u300d" },
          { "badge.name.BookWormID.forChild", "40551\u300cB\u00f4\u00f5k W\u00f6rm {0,choice,0#|2#\u300c({0,number,integer})\u300d}\u300d" },
          { "badge.name.SuperBookWormID.forChild", "37305\u300cS\u00fbp\u00e9r B\u00f8\u00f2k W\u00f3rm {0,choice,0#|2#\u300c({0,number,integer})\u300d}\u300d" },
          { "badge.name.EliteBookWormID.forChild", "46889\u300c\u00c8l\u00edt\u00ea B\u00f4\u00f5k W\u00f6rm {0,choice,0#|2#\u300c({0,number,integer})\u300d}\u300d" },
          { "badge.name.OverAchieverID.forChild", "50287\u300c\u00d5v\u00ebr \u00c2ch\u00ee\u00e8v\u00e9r {0,choice,0#|2#\u300c({0,number,integer})\u300d}\u300d" },
          { "badge.name.OnARollID.forChild", "05593\u300c\u00d6n \u00e0 R\u00f8ll {0,choice,0#|2#\u300c({0,number,integer})\u300d}\u300d" },
          { "badge.name.KiloPagesID.forChild", "46625\u300cK\u00efl\u00f2-P\u00e1g\u00eas! {0,choice,0#|2#\u300c({0,number,integer})\u300d}\u300d" },
          { "badge.name.Over9000ID.forChild", "20219\u300c\u00cet's \u00d8v\u00ebr 9000! {0,choice,0#|2#\u300c({0,number,integer})\u300d}\u300d" },
          
          // help texts prior to a badge being earned
          { "badge.pre.earn.helptext.ReadABookID", "18526\u300cF\u00ecn\u00edsh \u00e2 b\u00f3\u00f4k t\u00f5 \u00e8\u00e3rn th\u00ees \u00e4ch\u00ef\u00e9v\u00eam\u00ebnt.\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
          { "badge.pre.earn.helptext.BookWormID", "16885\u300cR\u00e8\u00e5ch y\u00f6\u00f9r d\u00e0\u00ecly r\u00e9\u00e1d\u00edng g\u00f8\u00e2l.\n{0, select, false{To earn this achievement, ask your parent to give you a daily reading goal.} other{Read at least {1, plural, =0{{1, number, integer} minutes} one{{1, number, integer} minute} other{{1, number, integer} minutes}} today.}}\u2014\u2014\u2014\u2014\u300d" },
          { "badge.pre.earn.helptext.SuperBookWormID", "08301\u300cR\u00ea\u00e3ch y\u00f2\u00far d\u00e4\u00eely r\u00eb\u00e5d\u00efng g\u00f3\u00e0l 7 d\u00e1ys \u00ecn \u00e2 r\u00f4w.\nY\u00f5\u00fb'v\u00e8 r\u00e9\u00e3ch\u00ead y\u00f6\u00fbr d\u00e4\u00edly r\u00eb\u00e5d\u00eeng g\u00f8\u00e0l {0, plural, =0{{0, number, integer} days in a row.} one{{0, number, integer} day in a row.} other{{0, number, integer} days in a row.}} {1, plural, =0{Only {1, number, integer} more to go!} one{Only {1, number, integer} more to go!} other{Only {1, number, integer} more to go!}}\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
          { "badge.pre.earn.helptext.EliteBookWormID", "02491\u300cR\u00e8\u00e1ch y\u00f2\u00f9r d\u00e2\u00efly r\u00e9\u00e3d\u00ecng g\u00f3\u00e4l 30 d\u00e5ys \u00edn \u00e0 r\u00f4w.\nY\u00f5\u00fa'v\u00ea r\u00eb\u00e1ch\u00e8d y\u00f6\u00fbr d\u00e2\u00eely r\u00e9\u00e3d\u00efng g\u00f8\u00e4l {0, plural, =0{{0, number, integer} days in a row.} one{{0, number, integer} day in a row.} other{{0, number, integer} days in a row.}} {1, plural, =0{Only {1, number, integer} more to go!} one{Only {1, number, integer} more to go!} other{Only {1, number, integer} more to go!}}\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
          { "badge.pre.earn.helptext.OverAchieverID", "63761\u300cB\u00ea\u00e5t y\u00f2\u00fbr d\u00e0\u00ecly r\u00eb\u00e1d\u00edng g\u00f3\u00e2l.\n{0, select, false{To earn this achievement, ask your parent to give you a daily reading goal.} other{Read at least {1, plural, =0{{1, number, integer} minutes} one{{1, number, integer} minute} other{{1, number, integer} minutes}} today.}}\u2014\u2014\u2014\u300d" },
          { "badge.pre.earn.helptext.JustGettingStartedID", "16733\u300cR\u00e8\u00e3d 50 p\u00e4g\u00e9s.\nY\u00f4\u00f9'v\u00ea r\u00eb\u00e5d {0, number, integer} \u00f5f 50 p\u00e0g\u00e8s.\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
          { "badge.pre.earn.helptext.OnARollID", "45047\u300cR\u00e9\u00e1d 100 p\u00e2g\u00eas.\nY\u00f6\u00fa'v\u00eb r\u00e8\u00e3d {0, number, integer} \u00f8f 100 p\u00e4g\u00e9s.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
          { "badge.pre.earn.helptext.SeriousReaderID", "40431\u300cR\u00ea\u00e5d 500 p\u00e0g\u00ebs.\nY\u00f2\u00fb'v\u00e8 r\u00e9\u00e1d {0, number, integer} \u00f3f 500 p\u00e2g\u00eas.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
          { "badge.pre.earn.helptext.KiloPagesID", "59375\u300cR\u00eb\u00e3d 1000 p\u00e4g\u00e8s.\nY\u00f4\u00fb'v\u00e9 r\u00ea\u00e5d {0, number, integer} \u00f5f 1000 p\u00e0g\u00ebs.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
          { "badge.pre.earn.helptext.Over9000ID", "63855\u300cR\u00e8\u00e1d 10,000 p\u00e2g\u00e9s.\nY\u00f6\u00f9'v\u00ea r\u00eb\u00e3d {0, number, integer} \u00f8f 10,000 p\u00e4g\u00e8s.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },

          { "badge.pre.earn.helptext.ReadABookID.forChild", "14371\u300cF\u00een\u00efsh \u00e5 b\u00f2\u00f3k t\u00f4 \u00e9\u00e0rn th\u00ecs \u00e1ch\u00ed\u00eav\u00ebm\u00e8nt.\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
          { "badge.pre.earn.helptext.BookWormID.forChild", "41096\u300cR\u00e9\u00e2ch y\u00f5\u00far d\u00e3\u00eely r\u00ea\u00e4d\u00efng g\u00f6\u00e5l.\n{0, select, false{To earn this achievement, ask your parent to give you a daily reading goal.} other{Read at least {1, plural, =0{{1, number, integer} minutes} one{{1, number, integer} minute} other{{1, number, integer} minutes}} today.}}\u2014\u2014\u2014\u2014\u300d" },
          { "badge.pre.earn.helptext.SuperBookWormID.forChild", "33520\u300cR\u00eb\u00e0ch y\u00f8\u00fbr d\u00e1\u00ecly r\u00e8\u00e2d\u00edng g\u00f2\u00e3l 7 d\u00e4ys \u00een \u00e5 r\u00f3w.\nY\u00f4\u00fb'v\u00e9 r\u00ea\u00e0ch\u00ebd y\u00f5\u00f9r d\u00e1\u00efly r\u00e8\u00e2d\u00ecng g\u00f6\u00e3l {0, plural, =0{{0, number, integer} days in a row.} one{{0, number, integer} day in a row.} other{{0, number, integer} days in a row.}} {1, plural, =0{Only {1, number, integer} more to go!} one{Only {1, number, integer} more to go!} other{Only {1, number, integer} more to go!}}\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
          { "badge.pre.earn.helptext.EliteBookWormID.forChild", "57766\u300cR\u00e9\u00e4ch y\u00f8\u00far d\u00e5\u00edly r\u00ea\u00e0d\u00eeng g\u00f2\u00e1l 30 d\u00e2ys \u00efn \u00e3 r\u00f3w.\nY\u00f4\u00fb'v\u00eb r\u00e8\u00e4ch\u00e9d y\u00f5\u00fbr d\u00e5\u00ecly r\u00ea\u00e0d\u00edng g\u00f6\u00e1l {0, plural, =0{{0, number, integer} days in a row.} one{{0, number, integer} day in a row.} other{{0, number, integer} days in a row.}} {1, plural, =0{Only {1, number, integer} more to go!} one{Only {1, number, integer} more to go!} other{Only {1, number, integer} more to go!}}\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
          { "badge.pre.earn.helptext.OverAchieverID.forChild", "52048\u300cB\u00eb\u00e2t y\u00f8\u00f9r d\u00e3\u00eely r\u00e8\u00e4d\u00efng g\u00f2\u00e5l.\n{0, select, false{To earn this achievement, ask your parent to give you a daily reading goal.} other{Read at least {1, plural, =0{{1, number, integer} minutes} one{{1, number, integer} minute} other{{1, number, integer} minutes}} today.}}\u2014\u2014\u2014\u300d" },
          { "badge.pre.earn.helptext.JustGettingStartedID.forChild", "46308\u300cR\u00e9\u00e0d 50 p\u00e1g\u00eas.\nY\u00f3\u00fa'v\u00eb r\u00e8\u00e2d {0, number, integer} \u00f4f 50 p\u00e3g\u00e9s.\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
          { "badge.pre.earn.helptext.OnARollID.forChild", "09770\u300cR\u00ea\u00e4d 100 p\u00e5g\u00ebs.\nY\u00f5\u00fb'v\u00e8 r\u00e9\u00e0d {0, number, integer} \u00f6f 100 p\u00e1g\u00eas.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
          { "badge.pre.earn.helptext.SeriousReaderID.forChild", "14482\u300cR\u00eb\u00e2d 500 p\u00e3g\u00e8s.\nY\u00f8\u00fb'v\u00e9 r\u00ea\u00e4d {0, number, integer} \u00f2f 500 p\u00e5g\u00ebs.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
          { "badge.pre.earn.helptext.KiloPagesID.forChild", "38610\u300cR\u00e8\u00e0d 1000 p\u00e1g\u00e9s.\nY\u00f3\u00f9'v\u00ea r\u00eb\u00e2d {0, number, integer} \u00f4f 1000 p\u00e3g\u00e8s.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
          { "badge.pre.earn.helptext.Over9000ID.forChild", "07570\u300cR\u00e9\u00e4d 10,000 p\u00e5g\u00eas.\nY\u00f5\u00fa'v\u00eb r\u00e8\u00e0d {0, number, integer} \u00f6f 10,000 p\u00e1g\u00e9s.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
          // help texts after the badge is earned
          { "badge.post.earn.helptext.ReadABookID", "25702\u300cC\u00f8ngr\u00e2t\u00fbl\u00e3t\u00ec\u00f2ns, y\u00f3\u00fb\u2019v\u00ea f\u00edn\u00eesh\u00ebd \u00e4 b\u00f4\u00f5k.\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
          { "badge.post.earn.helptext.BookWormID", "45823\u300cR\u00e8\u00e5ch y\u00f6\u00f9r d\u00e0\u00efly r\u00e9\u00e1d\u00ecng g\u00f8\u00e2l.\nC\u00f2ngr\u00e3t\u00fal\u00e4t\u00ed\u00f3ns, y\u00f4\u00fb\u2019v\u00ea r\u00eb\u00e5ch\u00e8d y\u00f5\u00fbr d\u00e0\u00eely r\u00e9\u00e1d\u00efng g\u00f6\u00e2l.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
          { "badge.post.earn.helptext.SuperBookWormID", "32890\u300cR\u00ea\u00e3ch y\u00f8\u00f9r d\u00e4\u00ecly r\u00eb\u00e5d\u00edng g\u00f2\u00e0l 7 d\u00e1ys \u00een \u00e2 r\u00f3w.\nY\u00f4\u00fa'v\u00e8 r\u00e9\u00e3ch\u00ead y\u00f5\u00fbr d\u00e4\u00efly r\u00eb\u00e5d\u00ecng g\u00f6\u00e0l {0, plural, =0{{0, number, integer} days in a row.} one{{0, number, integer} day in a row.} other{{0, number, integer} days in a row.}} {1, plural, =0{Only {1, number, integer} more to go!} one{Only {1, number, integer} more to go!} other{Only {1, number, integer} more to go!}}\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
          { "badge.post.earn.helptext.EliteBookWormID", "43404\u300cR\u00e8\u00e1ch y\u00f8\u00fbr d\u00e2\u00edly r\u00e9\u00e3d\u00eeng g\u00f2\u00e4l 30 d\u00e5ys \u00efn \u00e0 r\u00f3w.\nY\u00f4\u00f9'v\u00ea r\u00eb\u00e1ch\u00e8d y\u00f5\u00far d\u00e2\u00ecly r\u00e9\u00e3d\u00edng g\u00f6\u00e4l {0, plural, =0{{0, number, integer} days in a row.} one{{0, number, integer} day in a row.} other{{0, number, integer} days in a row.}} {1, plural, =0{Only {1, number, integer} more to go!} one{Only {1, number, integer} more to go!} other{Only {1, number, integer} more to go!}}\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
          { "badge.post.earn.helptext.OverAchieverID", "11369\u300cB\u00ea\u00e5t y\u00f8\u00fbr d\u00e0\u00eely r\u00eb\u00e1d\u00efng g\u00f2\u00e2l.\nC\u00f3ngr\u00e3t\u00fbl\u00e4t\u00ec\u00f4ns, y\u00f5\u00f9\u2019v\u00e8 r\u00e9\u00e5d m\u00f6r\u00ea th\u00e0n y\u00f8\u00far d\u00e1\u00edly r\u00eb\u00e2d\u00eeng g\u00f2\u00e3l.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
          { "badge.post.earn.helptext.JustGettingStartedID", "17451\u300cR\u00e8\u00e4d 50 p\u00e5g\u00e9s.\nC\u00f3ngr\u00e0t\u00fbl\u00e1t\u00ef\u00f4ns, y\u00f5\u00fb\u2019v\u00ea r\u00eb\u00e2d 50 p\u00e3g\u00e8s.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
          { "badge.post.earn.helptext.OnARollID", "27457\u300cR\u00e9\u00e4d 100 p\u00e5g\u00eas.\nC\u00f6ngr\u00e0t\u00f9l\u00e1t\u00ec\u00f8ns, y\u00f2\u00fa\u2019v\u00eb r\u00e8\u00e2d 100 p\u00e3g\u00e9s.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
          { "badge.post.earn.helptext.SeriousReaderID", "12081\u300cR\u00ea\u00e4d 500 p\u00e5g\u00ebs.\nC\u00f3ngr\u00e0t\u00fbl\u00e1t\u00ed\u00f4ns, y\u00f5\u00fb\u2019v\u00e8 r\u00e9\u00e2d 500 p\u00e3g\u00eas.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
          { "badge.post.earn.helptext.KiloPagesID", "44331\u300cR\u00eb\u00e4d 1000 p\u00e5g\u00e8s.\nC\u00f6ngr\u00e0t\u00f9l\u00e1t\u00ee\u00f8ns, y\u00f2\u00fa\u2019v\u00e9 r\u00ea\u00e2d 1000 p\u00e3g\u00ebs.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
          { "badge.post.earn.helptext.Over9000ID", "31337\u300cR\u00e8\u00e4d 10,000 p\u00e5g\u00e9s.\nC\u00f3ngr\u00e0t\u00fbl\u00e1t\u00ef\u00f4ns, y\u00f5\u00fb\u2019v\u00ea r\u00eb\u00e2d 10,000 p\u00e3g\u00e8s.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },

          { "badge.post.earn.helptext.ReadABookID.forChild", "34939\u300cC\u00f6ngr\u00e4t\u00f9l\u00e5t\u00ec\u00f8ns, y\u00f2\u00fa\u2019v\u00e9 f\u00edn\u00eesh\u00ead \u00e0 b\u00f3\u00f4k.\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
          { "badge.post.earn.helptext.BookWormID.forChild", "52070\u300cR\u00eb\u00e1ch y\u00f5\u00fbr d\u00e2\u00efly r\u00e8\u00e3d\u00ecng g\u00f6\u00e4l.\nC\u00f8ngr\u00e5t\u00fbl\u00e0t\u00ed\u00f2ns, y\u00f3\u00f9\u2019v\u00e9 r\u00ea\u00e1ch\u00ebd y\u00f4\u00far d\u00e2\u00eely r\u00e8\u00e3d\u00efng g\u00f5\u00e4l.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
          { "badge.post.earn.helptext.SuperBookWormID.forChild", "40131\u300cR\u00e9\u00e5ch y\u00f6\u00fbr d\u00e0\u00ecly r\u00ea\u00e1d\u00edng g\u00f8\u00e2l 7 d\u00e3ys \u00een \u00e4 r\u00f2w.\nY\u00f3\u00fb'v\u00eb r\u00e8\u00e5ch\u00e9d y\u00f4\u00f9r d\u00e0\u00efly r\u00ea\u00e1d\u00ecng g\u00f5\u00e2l {0, plural, =0{{0, number, integer} days in a row.} one{{0, number, integer} day in a row.} other{{0, number, integer} days in a row.}} {1, plural, =0{Only {1, number, integer} more to go!} one{Only {1, number, integer} more to go!} other{Only {1, number, integer} more to go!}}\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
          { "badge.post.earn.helptext.EliteBookWormID.forChild", "02997\u300cR\u00eb\u00e3ch y\u00f6\u00far d\u00e4\u00edly r\u00e8\u00e5d\u00eeng g\u00f8\u00e0l 30 d\u00e1ys \u00efn \u00e2 r\u00f2w.\nY\u00f3\u00fb'v\u00e9 r\u00ea\u00e3ch\u00ebd y\u00f4\u00fbr d\u00e4\u00ecly r\u00e8\u00e5d\u00edng g\u00f5\u00e0l {0, plural, =0{{0, number, integer} days in a row.} one{{0, number, integer} day in a row.} other{{0, number, integer} days in a row.}} {1, plural, =0{Only {1, number, integer} more to go!} one{Only {1, number, integer} more to go!} other{Only {1, number, integer} more to go!}}\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
          { "badge.post.earn.helptext.OverAchieverID.forChild", "10128\u300cB\u00e9\u00e1t y\u00f6\u00f9r d\u00e2\u00eely r\u00ea\u00e3d\u00efng g\u00f8\u00e4l.\nC\u00f2ngr\u00e5t\u00fal\u00e0t\u00ec\u00f3ns, y\u00f4\u00fb\u2019v\u00eb r\u00e8\u00e1d m\u00f5r\u00e9 th\u00e2n y\u00f6\u00fbr d\u00e3\u00edly r\u00ea\u00e4d\u00eeng g\u00f8\u00e5l.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
          { "badge.post.earn.helptext.JustGettingStartedID.forChild", "44586\u300cR\u00eb\u00e0d 50 p\u00e1g\u00e8s.\nC\u00f2ngr\u00e2t\u00f9l\u00e3t\u00ef\u00f3ns, y\u00f4\u00fa\u2019v\u00e9 r\u00ea\u00e4d 50 p\u00e5g\u00ebs.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
          { "badge.post.earn.helptext.OnARollID.forChild", "26104\u300cR\u00e8\u00e0d 100 p\u00e1g\u00e9s.\nC\u00f5ngr\u00e2t\u00fbl\u00e3t\u00ec\u00f6ns, y\u00f8\u00fb\u2019v\u00ea r\u00eb\u00e4d 100 p\u00e5g\u00e8s.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
          { "badge.post.earn.helptext.SeriousReaderID.forChild", "56200\u300cR\u00e9\u00e0d 500 p\u00e1g\u00eas.\nC\u00f2ngr\u00e2t\u00f9l\u00e3t\u00ed\u00f3ns, y\u00f4\u00fa\u2019v\u00eb r\u00e8\u00e4d 500 p\u00e5g\u00e9s.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
          { "badge.post.earn.helptext.KiloPagesID.forChild", "47978\u300cR\u00ea\u00e0d 1000 p\u00e1g\u00ebs.\nC\u00f5ngr\u00e2t\u00fbl\u00e3t\u00ee\u00f6ns, y\u00f8\u00fb\u2019v\u00e8 r\u00e9\u00e4d 1000 p\u00e5g\u00eas.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
          { "badge.post.earn.helptext.Over9000ID.forChild", "25780\u300cR\u00eb\u00e0d 10,000 p\u00e1g\u00e8s.\nC\u00f2ngr\u00e2t\u00f9l\u00e3t\u00ef\u00f3ns, y\u00f4\u00fa\u2019v\u00e9 r\u00ea\u00e4d 10,000 p\u00e5g\u00ebs.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
          
          // characters for the previous and next arrows
          { "common.arrow.previous.char", "◄"},
          { "common.arrow.next.char", "►"},
          
          // Format for the label of a drop down; {0} is the displayed text
          { "common.dropdown.message.format",  "{0} ▼"},
          
          // header option labels
          { "header.option.books", "08570「Bõöks」" },
          
          { "header.option.time", "02378「Tìmè」" },
          
          // font for the name in the header
          { "header.name.font", FontCache.bbx().p("29499「díàløg」", Font.PLAIN, 8) },
          
          //format name + ":"
          { "header.nameLabel.nameLabel", "{0}: " },
          
          // detailpanel border (content panel)
          { "asininfo.panel.border", new FragmentBorder( KindleColor.BLACK, FragmentBorder.BOTTOM, pixVal( 0.34f ) ) },
          // font for title of a book
          { "asininfo.data.title.font", FontCache.bbx().p("33994\u300cd\u00ee\u00e1l\u00f2g\u300d", Font.BOLD, 9)  },
          // font for the stats on a book (e.g., progress, etc.)
          { "asininfo.data.stats.font", FontCache.bbx().p("02739「dïâlóg」", Font.PLAIN, 7)  },
          // labels that are printed in the pane
          { "asininfo.data.progress.string", "21368「Prôgréss」" },
          { "asininfo.data.totalreadingtime.string", "15992\u300cT\u00f5t\u00e3l T\u00ecm\u00ea R\u00eb\u00e4d\u00edng\u300d" },
          { "asininfo.data.averagereadingtime.string", "45430\u300c\u00c3v\u00e8r\u00e5g\u00e9 T\u00eem\u00ea R\u00eb\u00e0d\u00efng\u300d" },
          { "asininfo.data.lookupwords.string", "32495\u300cL\u00f6\u00f8k\u00e8d \u00d9p W\u00f2rds\u300d" },
          { "asininfo.data.progress.string.forChild", "09829「Prógréss」" },
          { "asininfo.data.totalreadingtime.string.forChild", "04229\u300cT\u00f4t\u00e1l T\u00ecm\u00ea R\u00eb\u00e2d\u00edng\u300d" },
          { "asininfo.data.averagereadingtime.string.forChild", "08071\u300c\u00c4v\u00e8r\u00e3g\u00e9 T\u00eem\u00ea R\u00eb\u00e4d\u00efng\u300d" },
          { "asininfo.data.lookupwords.string.forChild", "15986\u300cL\u00f5\u00f6k\u00e8d \u00dap W\u00f8rds\u300d" },
          // format components for the data strings
          { "asininfo.data.progress.format", "12379「{0, select, false{----} other{{1,number,percent}}}」" },
          { "asininfo.data.totaltime.format", "29413「{0, select, false{----} other{{1}}}」" },
          { "asininfo.data.averagetime.format", "14652「{0, select, false{----} other{{1}}}」" },
          { "asininfo.data.lookedwords.format", "36092「{0, select, false{----} other{{1,number,integer}}}」" },
          // default thumbnail Book title
          { "asininfo.data.default.book.title", "07456「Nò Tìtlé」" },
          // default thumbnail message
          { "asininfo.data.default.thumbnail.message", "49987「Nó Ïmågê」" },
          
          // number of rows visible in the list without scrolling
          { "asininfo.list.number", new Integer(3) },
          // format for the emptyview message
          { "asininfo.emptyView.message", "22604「{0, select, true{{1, select, true{Ask your parent to add books to your library so you can start reading.} other{Go to your Home screen, choose a book, and start reading it. Then come back to this page to see your progress!}}} other{{1, select, true{Add books to your child's library so {2, select, Male{he} other{she}} can start reading.} other{Your child has not yet begun reading any of the books in {2, select, Male{his} other{her}} library.}}}}」" },
          
          // font used for the data in the Dashboard
          { "progress.dashboard.data.font", FontCache.bbx().p("24242「díàlôg」", Font.PLAIN, 28)},
          
          // font used for the names in the Dashboard
          { "progress.dashboard.name.font", FontCache.bbx().p("59549「dîálõg」", Font.PLAIN, 6) },
          // font used for the previous label
          { "progress.dashboard.prevLabel.font", FontCache.bbx().p("22589「dïâlög」", Font.PLAIN, 10) },
          // font used for the next label
          { "progress.dashboard.nextLabel.font", FontCache.bbx().p("29245「dìãløg」", Font.PLAIN, 10) },
          // first param is whether time is being shown via minutes (true) or hours (false)
          // second param is the count for the plural form
          { "progress.dashboard.readingtime.name", "28367「{0,select,true{{1,plural,=0{MINUTES READ} one{MINUTE READ} other{MINUTES READ}}} other{{1,plural,=0{HOURS READ} one{HOUR READ} other{HOURS READ}}}}」" },
          { "progress.dashboard.wordslookup.name", "49975「{0,plural,=0{LOOKED UP WORDS} one{LOOKED UP WORD} other{LOOKED UP WORDS}}」" },
          { "progress.dashboard.achievements.name", "57270「{0,plural,=0{ACHIEVEMENTS} one{ACHIEVEMENT} other{ACHIEVEMENTS}}」" },
          { "progress.dashboard.booksread.name", "34846「{0,plural,=0{BOOKS FINISHED} one{BOOK FINISHED} other{BOOKS FINISHED}}」" },
          // first param is DAILY or other
          // second param is the goal status: "goalNotMet", "goalMet", "goalOverMet"
          { "progress.dashboard.goalsreached.name", "31277「{0,select,DAILY{{1,select,goalNotMet{{3,plural,=0{DAILY GOAL MINUTES LEFT} one{DAILY GOAL MINUTE LEFT} other{DAILY GOAL MINUTES LEFT}}} goalMet{{2,select,0{{5, select, false{NO ACTIVITY} other{NO GOALS SET}}} other{DAILY GOAL REACHED}}} goalOverMet{{3,plural,=0{MINUTES OVER DAILY GOAL} one{MINUTE OVER DAILY GOAL} other{MINUTES OVER DAILY GOAL}}} other{}}} other{{2,plural,=0{DAILY GOALS MET} one{DAILY GOAL MET} other{DAILY GOALS MET}}}}」" },
          { "progress.dashboard.pagesread.name", "38718「{0,plural,=0{PAGES READ} one{PAGE READ} other{PAGES READ}}」" },
          
          { "progress.dashboard.readingtime.name.forChild", "23282「{0,select,true{{1,plural,=0{MINUTES READ} one{MINUTE READ} other{MINUTES READ}}} other{{1,plural,=0{HOURS READ} one{HOUR READ} other{HOURS READ}}}}」" },
          { "progress.dashboard.wordslookup.name.forChild", "16150「{0,plural,=0{LOOKED UP WORDS} one{LOOKED UP WORD} other{LOOKED UP WORDS}}」" },
          { "progress.dashboard.achievements.name.forChild", "53899「{0,plural,=0{ACHIEVEMENTS} one{ACHIEVEMENT} other{ACHIEVEMENTS}}」" },
          { "progress.dashboard.booksread.name.forChild", "24967「{0,plural,=0{BOOKS FINISHED} one{BOOK FINISHED} other{BOOKS FINISHED}}」" },
          { "progress.dashboard.goalsreached.nam.forChild", "47209「{0,select,DAILY{{1,select,goalNotMet{{3,plural,=0{DAILY GOAL MINUTES LEFT} one{DAILY GOAL MINUTE LEFT} other{DAILY GOAL MINUTES LEFT}}} goalMet{{2,select,0{{5, select, false{NO ACTIVITY} other{NO GOALS SET}}} other{DAILY GOAL REACHED}}} goalOverMet{{3,plural,=0{MINUTES OVER DAILY GOAL} one{MINUTE OVER DAILY GOAL} other{MINUTES OVER DAILY GOAL}}} other{}}} other{{2,plural,=0{DAILY GOALS MET} one{DAILY GOAL MET} other{DAILY GOALS MET}}}}」" },
          
          { "progress.dashboard.readingtime.format", "11485「{0,select,true{{1,number,integer}} other{{2}}}」" },
          { "progress.dashboard.wordslookup.format", "{1}" },
          { "progress.dashboard.achievements.format", "{1}" },
          { "progress.dashboard.booksread.format", "{1}" },
          { "progress.dashboard.goalsreached.format", "59985「{0,select,DAILY{{1,select,goalNotMet{{6}} goalMet{{2,select,0{----} other{OK}}} goalOverMet{+{6}} other{}}} other{{4}}}」" },
          { "progress.dashboard.pagesread.format", "{1}" },
          
          /**
           * menu option formats
           */
          { "menu.profile.string.format", "28251「{0}'s Prògrëss」" },
          
          /**
           * timespan
           */
          { "crumbbar.timespan.font", FontCache.bbx().p("37562\u300cd\u00ed\u00e4l\u00f3g\u300d", Font.PLAIN, 8) },
          { "crumbbar.timespan.daily.string.format", "25277「{0,date,medium}」" },          
          { "crumbbar.timespan.monthly.string.format", "22246「{0,date,MMMM}」" },
          { "crumbbar.timespan.monthly.string.default", "33213「Cûrrènt Mônth」" },
          { "crumbbar.timespan.total.string", "18202「Tõtål」" },
          
          // Set the string for "selecting" a particular activity item in the dropdown box
          { "select.item.daily.string", "27569「Dày」" },
          { "select.item.monthly.string", "62041「Mönth」" },
          { "select.item.total.string", "32930\u300cT\u00f8t\u00e1l\u300d" },
          
          //Primary Font
          { "primary.font.name", "27956\u300cd\u00ee\u00e2l\u00f2g\u300d" },
          { "primary.font.style", Integer.toString( Font.PLAIN ) },
          
          //Secondary Font
          { "secondary.font.name", "09882「dïãlóg」" },
          { "secondary.font.style", Integer.toString( Font.PLAIN ) },
          
          //Tag Font
          { "tags.font.name", "34303「dìälôg」" },
          { "tags.font.style", Integer.toString( Font.PLAIN ) },

          // cover alignment
          { "base.align.cover", "39933「trûé」" },
          
          // Badge Images
          { "badge.image.ReadABookID", ImageUtils.c( this.getClass().getResource( "/com/amazon/ebook/reader/assets/ReadABook.png" ) ) },
          { "badge.image.BookWormID", ImageUtils.c( this.getClass().getResource( "/com/amazon/ebook/reader/assets/Bookworm.png" ) ) },
          { "badge.image.SuperBookWormID", ImageUtils.c( this.getClass().getResource( "/com/amazon/ebook/reader/assets/SuperBookworm.png" ) ) },
          { "badge.image.EliteBookWormID", ImageUtils.c( this.getClass().getResource( "/com/amazon/ebook/reader/assets/EliteBookworm.png" ) ) },
          { "badge.image.OverAchieverID", ImageUtils.c( this.getClass().getResource( "/com/amazon/ebook/reader/assets/OverAchiever.png" ) ) },
          { "badge.image.JustGettingStartedID", ImageUtils.c( this.getClass().getResource( "/com/amazon/ebook/reader/assets/JustGettingStarted.png" ) ) },
          { "badge.image.OnARollID", ImageUtils.c( this.getClass().getResource( "/com/amazon/ebook/reader/assets/OnARoll.png" ) ) },
          { "badge.image.SeriousReaderID", ImageUtils.c( this.getClass().getResource( "/com/amazon/ebook/reader/assets/SeriousReader.png" ) ) },
          { "badge.image.KiloPagesID", ImageUtils.c( this.getClass().getResource( "/com/amazon/ebook/reader/assets/KiloPages.png" ) ) },
          { "badge.image.Over9000ID", ImageUtils.c( this.getClass().getResource( "/com/amazon/ebook/reader/assets/Over9000.png" ) ) },
          
          // Badge images when it's disabled. 
          { "badge.image.disabled.ReadABookID", ImageUtils.c( this.getClass().getResource( "/com/amazon/ebook/reader/assets/ReadABook_disabled.png" ) ) },
          { "badge.image.disabled.BookWormID", ImageUtils.c( this.getClass().getResource( "/com/amazon/ebook/reader/assets/Bookworm_disabled.png") ) },
          { "badge.image.disabled.SuperBookWormID", ImageUtils.c( this.getClass().getResource( "/com/amazon/ebook/reader/assets/SuperBookworm_disabled.png" ) ) },
          { "badge.image.disabled.EliteBookWormID", ImageUtils.c( this.getClass().getResource( "/com/amazon/ebook/reader/assets/EliteBookworm_disabled.png") ) },
          { "badge.image.disabled.OverAchieverID", ImageUtils.c( this.getClass().getResource( "/com/amazon/ebook/reader/assets/OverAchiever_disabled.png" ) ) },
          { "badge.image.disabled.JustGettingStartedID", ImageUtils.c( this.getClass().getResource( "/com/amazon/ebook/reader/assets/JustGettingStarted_disabled.png" ) ) },
          { "badge.image.disabled.OnARollID", ImageUtils.c( this.getClass().getResource( "/com/amazon/ebook/reader/assets/OnARoll_disabled.png" ) ) },
          { "badge.image.disabled.SeriousReaderID", ImageUtils.c( this.getClass().getResource( "/com/amazon/ebook/reader/assets/SeriousReader_disabled.png" ) ) },
          { "badge.image.disabled.KiloPagesID", ImageUtils.c( this.getClass().getResource( "/com/amazon/ebook/reader/assets/KiloPages_disabled.png" ) ) },
          { "badge.image.disabled.Over9000ID", ImageUtils.c( this.getClass().getResource( "/com/amazon/ebook/reader/assets/Over9000_disabled.png" ) ) },
          
          // Timespan images (XOR is selected)
          { "activity.timespan.arrow.left.enabled", ImageUtils.c( this.getClass().getResource( "/com/amazon/ebook/reader/assets/activity_leftArrow.png" ) ) },
          { "activity.timespan.arrow.left.disabled", ImageUtils.c( this.getClass().getResource( "/com/amazon/ebook/reader/assets/activity_leftArrow_disabled.png" ) ) },
          { "activity.timespan.arrow.left.xor", ImageUtils.c( this.getClass().getResource( "/com/amazon/ebook/reader/assets/activity_leftArrow_XOR.png") ) },
          { "activity.timespan.arrow.right.enabled", ImageUtils.c( this.getClass().getResource( "/com/amazon/ebook/reader/assets/activity_rightArrow.png" ) ) },
          { "activity.timespan.arrow.right.disabled", ImageUtils.c( this.getClass().getResource( "/com/amazon/ebook/reader/assets/activity_rightArrow_disabled.png") ) },
          { "activity.timespan.arrow.right.xor", ImageUtils.c( this.getClass().getResource( "/com/amazon/ebook/reader/assets/activity_rightArrow_XOR.png" ) ) },
          { "badge.book.title.label.dialog.border", BorderFactory.createEmptyBorder( 0, 0, pixVal( 6.79f ), 0) },

          // This is the text label which indicates where you are in terms of pages
          { "page.number.label", "32542「{0,number,integer} / {1,number,integer}」" },
          
          // size of the badge image
          { "badge.image.width", new Integer( pixVal( 16.98f ) ) },
          { "badge.image.height", new Integer( pixVal( 16.98f ) ) },

          //  padding for the scrollpane inside the contentpanel.
          //  top, left, bottom, right
          { "badge.contentPanel.scrollPane.border", BorderFactory.createEmptyBorder( 0, pixVal( 13.58f ), pixVal( 11.55f ), pixVal( 10.19f ) ) },
          
          // padding for the filterpanel's header in the badgeview
          //  top, left, bottom, right
          { "badge.filter.header.border", BorderFactory.createEmptyBorder( pixVal( 5.09f ), pixVal( 15.96f ), 0, pixVal( 10.19f ) ) },
   
          // separator line between the Label and book list in the filter panel
          { "badge.filter.separator.border", BorderFactory.createMatteBorder( 0, 0, pixVal( 0.34f ), 0, Color.BLACK ) },

          // padding for the filterpanel's book list
          //  top, left, bottom, right
          { "badge.filter.book.panel.border", BorderFactory.createEmptyBorder( pixVal( 1.7f ), pixVal( 3.4f ), pixVal( 6.79f ), 0 ) },
          
          // right padding for the listView
          { "badge.list.panel.border", BorderFactory.createEmptyBorder( 0, 0, 0, pixVal( 13.58f ) ) },

          // right margin for the listView cell image
          { "badge.list.cell.image.border", BorderFactory.createEmptyBorder( 0 , 0 , 0 , pixVal( 9.17f ) ) },

          // badgelistview panel size
          { "badge.list.cell.imagePanel.size", new Dimension( pixVal( 33.96f ) , pixVal( 33.96f ) ) },
          
          // badgelistview top panel size
          { "badge.list.cell.topPanel.size",  new Dimension( 0 , pixVal( 27.17f ) ) },
          
          // badgelistview cell image size
          { "badge.list.cell.image.size", new Dimension( pixVal( 33.96f ) , pixVal( 33.96f ) ) },
          
          // top padding of the top panel in a listView cell
          { "badge.list.cell.topPanel.border", BorderFactory.createEmptyBorder( pixVal( 9.51f ) , 0 , 0 , 0 ) },

          // separator line below the crumb header
          { "crumb.header.separator.border", BorderFactory.createMatteBorder( 0, 0, pixVal( 0.68f ), 0, Color.BLACK ) },

          // header borders
          { "headerbar.border", BorderFactory.createEmptyBorder( 0, 0, 0, 0 ) },
          { "headerPanel.border", BorderFactory.createEmptyBorder( 0, pixVal( 13.58f ), 0, pixVal( 10.19f ) ) },
          { "header.timeSpanDropDown.border", new EmptyBorder( pixVal( 1.36f ), 0, pixVal( 1.36f ), 0 ) },
          { "header.border", BorderFactory.createMatteBorder( 0, 0, pixVal( 0.68f ), 0, Color.BLACK ) },
          { "header.nameLabel.border", BorderFactory.createEmptyBorder( 0, 0, 0, pixVal( 6.79f ) ) },

          // book info panel layout
          { "asininfo.panel.height", new Integer( pixVal( 67.92f ) ) },
          { "asininfo.contentPanel.scrollPane.border", BorderFactory.createEmptyBorder( pixVal( 0.68f ), pixVal( 10.19f ), pixVal( 11.55f ), pixVal( 10.19f ) ) },
          { "asininfo.list.panel.border", BorderFactory.createEmptyBorder( 0, 0, 0, 0 ) },
          { "asininfo.panel.thumbnail.size", new Dimension( pixVal( 59.77f ), pixVal( 101.89f ) ) },
          { "asininfo.panel.thumbnail.image.size", new Dimension( pixVal( 54.34f ), pixVal( 75.4f ) ) },
          { "asininfo.panel.thumbnail.margin.border", new EmptyBorder( pixVal( 9.17f ), pixVal( 3.4f ), pixVal( 6.79f ), 0 ) },
          { "asininfo.panel.thumbnail.label.border", BorderFactory.createMatteBorder( pixVal( 0.34f ), pixVal( 0.34f ), pixVal( 0.34f ), pixVal( 0.34f ), Color.BLACK ) },
          { "asininfo.panel.thumbnail.text.margin", new Insets( pixVal( 1.7f ), pixVal( 1.7f ), pixVal( 1.7f ), pixVal( 1.7f ) ) },
          { "asininfo.panel.data.margin.border", new EmptyBorder( pixVal( 6.79f ), pixVal( 10.19f ), pixVal( 3.4f ), pixVal( 8.38f ) ) },
          { "asininfo.panel.data.title.margin.border", new EmptyBorder( 0, 0, pixVal( 1.7f ), 0 ) },
          { "asininfo.outer.border", new FragmentBorder( KindleColor.black, FragmentBorder.TOP, pixVal( 0.34f ) ) },

          // cover and cell dimensions
          { "cover.dim.w",  "63534「54.34f」" },
          { "cover.dim.h",  "60427「75.4f」" },
          { "cell.dim.w",  "37723「59.77f」" },
          { "cell.dim.h",  "63389「101.89f」" },
          // text label for thumbnail
          { "textarea.h",  "01710「39.06f」" },
          { "textarea.top",  "22460「29f」" },
          { "text.horizontal.margin",  "34308「5f」" },

          // padding around the things in the scroll pane
          { "progress.mainPane.border", new EmptyBorder( pixVal( 10.53f ), pixVal( 16.64f ), pixVal( 10.53f ), pixVal( 16.64f ) ) },

          { "progress.entry.xorpane.link.border", new LineBorder( null ) },
          
          // border in which to layout the grid
          { "progress.contentPane.border", new EmptyBorder( 0, 0, 0, 0 ) },
          { "progress.contentPane.grid.gap.horizontal", new Integer( pixVal( 20.38f ) ) },
          { "progress.contentPane.grid.gap.vertical", new Integer( pixVal( 18f ) ) },
          
          // border in which to layout the particular link in the grid
          { "progress.entry.link.border", new EmptyBorder( 0, 0, 0, 0 ) },
                  
          // border in which to layout the data label
          { "progress.entry.data.border", new EmptyBorder( 0, pixVal( 10.19f ), 0, pixVal( 10.19f ) ) },
                  
          // border in which to layout the description label
          { "progress.entry.description.border", new EmptyBorder( 0, pixVal( 13.58f ), 0, pixVal( 13.58f ) )  },

          // dashboard timespan borders and sizes
          { "progress.dashboard.timespan.border.margin", new EmptyBorder( pixVal( 1.02f ), pixVal( 12.91f ), 0, pixVal( 12.91f ) ) },
          { "progress.dashboard.timespan.button.margin", new EmptyBorder( pixVal( 1.36f ), pixVal( 14.26f ), pixVal( 1.36f ), pixVal( 14.26f ) ) },
          { "progress.dashboard.timespan.border.top", new FragmentBorder( KindleColor.BLACK, FragmentBorder.TOP, pixVal( 0.34f ) ) },
          { "progress.dashboard.timespan.border.bottom", new FragmentBorder( KindleColor.BLACK, FragmentBorder.TOP, pixVal( 0.34f ) ) },
          { "progress.dashboard.timespan.size", new Dimension( 0, pixVal( 26.49f ) ) },
          { "progress.dashboard.timespan.out.size", new Dimension( 0, pixVal( 26.49f ) ) },

          { "primary.font.size", "6" },
          { "secondary.font.size", "5" },
          { "tags.font.size", "6" },
          { "max.num.primary.lines", "3" },
          { "max.num.secondary.lines", "1" },
      };
      
      // This table has no rows. A row added here must use the same key and value pair shape as the
      // default table. It must also store the same value type that the default row for that key
      // holds, because callers cast whatever value they are given. The 167 in this field's name is
      // the same figure the static resolution check assumes when no display is present.
      CONTENTS_600x800_167 =
        new Object[][]
       {
        // Empty, all above values are the same for this size
       };

      // Like the table above, this one is assigned an empty two-dimensional array. Leaving it
      // empty still gives the field a non-null value once the constructor has run.
      CONTENTS_758x1024_212 =
        new Object[][]
       {
       };

      // This is the last of the three empty tables, and it is assigned in the constructor after
      // the default table. A row added here has to match the type used for its key in the default
      // table, just as in the other size-named tables.
      CONTENTS_1072x1448_300 =
        new Object[][]
       {
       };
    }  
}
