/*
 * Holds the titles, texts, sizes, fonts, borders and button labels for four dialogs keyed
 * lowmemory, downloadpaused, airplanemode and wifi, as a resource bundle filled in its
 * constructor. Every key starts with its dialog's name and no key serves two dialogs, so one
 * dialog's values can be changed without touching another's. All values are built once per bundle
 * instance, and that includes the fonts fetched from the shared FontCache instance.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Rectangle;

import javax.swing.BorderFactory;

/**
 * The lowmemory dialog is the only one with just a title and a text here, and it has no bounds,
 * font, border or button keys.
 */
public class PinyinDownloadProgressResources_sq extends KindleResourceBundle
{

    /**
     * Every bounds rectangle starts at x 0 and y 0, so only the width and height carry layout
     * values in this table. The text border takes 9.72 units on each of its four sides, which
     * leaves 223.94 - 2 * 9.72 = 204.5 units of width for the text in all three sized dialogs.
     * Besides its close label, each of these dialogs has one second button label under a key of
     * its own: retrybutton, offbutton or connectbutton. The three close labels are separate
     * entries, so a change to that wording has to be made in each of them.
     */
    public PinyinDownloadProgressResources_sq()
    {
        // The three dialogs share one layout: the same width, the same font and border values, and
        // a close button each. The wifi dialog is 20 units taller (121.9 against 101.9), probably
        // to fit its longer text. Keep the shared values matching when editing one of them.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "lowmemory.dialog.title", "42122\u300cM\u00eam\u00f2ry \u00efs F\u00f9ll\u300d"
            }, {
                "lowmemory.dialog.text", "32898\u300cP\u00ecny\u00edn c\u00e1nn\u00f3t b\u00eb d\u00f4wnl\u00f5\u00e2d\u00e8d f\u00f6r th\u00ees b\u00f8\u00f2k b\u00e9c\u00e3\u00fas\u00ea y\u00f3\u00fbr K\u00efndl\u00eb d\u00f4\u00e8sn't h\u00e4v\u00e9 \u00ean\u00f5\u00fbgh fr\u00eb\u00e8 m\u00e9m\u00f6ry. Y\u00f8\u00f9 c\u00e5n m\u00e0k\u00ea m\u00f2r\u00eb m\u00e8m\u00f3ry \u00e1v\u00e2\u00ecl\u00e3bl\u00e9 by r\u00eam\u00f4v\u00edng c\u00f5nt\u00ebnt fr\u00f6m H\u00f8m\u00e8.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
            }, {
                "downloadpaused.dialog.title", "13419\u300cD\u00f2wnl\u00f3\u00e4d P\u00e5\u00fas\u00e9d\u300d"
            }, {
                "downloadpaused.dialog.text", "05635\u300cTh\u00ear\u00eb w\u00e0s \u00e1n \u00e8rr\u00f4r d\u00f5wnl\u00f6\u00e2d\u00eeng P\u00efny\u00ecn f\u00f8r th\u00eds b\u00f2\u00f3k. W\u00f4\u00fbld y\u00f5\u00fb l\u00eek\u00e9 t\u00f6 try d\u00f8wnl\u00f2\u00e3d\u00efng \u00e4g\u00e5\u00ecn?\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
            }, {
                "downloadpaused.dialog.bounds", new Rectangle(pixVal(0.0F), pixVal(0.0F), pixVal(223.94F),
                pixVal(101.9F))
            }, {
                "downloadpaused.dialog.text.font", FontCache.getInstance().getFont("38509\u300cd\u00ed\u00e0l\u00f3g\u300d", 0, 8)
            }, {
                "downloadpaused.dialog.text.border",
                BorderFactory.createEmptyBorder(pixVal(9.72F), pixVal(9.72F), pixVal(9.72F), pixVal(9.72F))
            }, {
                "downloadpaused.dialog.closebutton", "24739\u300cCl\u00f4s\u00ea\u300d"
            }, {
                "downloadpaused.dialog.retrybutton", "23171\u300cR\u00c8TRY\u300d"
            }, {
                "airplanemode.dialog.title", "55709\u300c\u00c0\u00eerpl\u00e1n\u00eb M\u00f5d\u00e8\u300d"
            }, {
                "airplanemode.dialog.text", "12727\u300cP\u00efny\u00ecn c\u00e2nn\u00f6t b\u00e9 d\u00f8wnl\u00f2\u00e3d\u00ead f\u00f3r th\u00eds b\u00f4\u00f5k b\u00ebc\u00e4\u00f9s\u00e8 \u00c1\u00eerpl\u00e5n\u00e9 M\u00f6d\u00ea \u00efs t\u00farn\u00ebd \u00f8n. W\u00f2\u00fbld y\u00f3\u00fb l\u00eck\u00e8 t\u00f4 t\u00f9rn \u00c2\u00edrpl\u00e0n\u00e9 M\u00f5d\u00ea \u00f6ff \u00e1nd r\u00ebs\u00fam\u00e8 d\u00f8wnl\u00f2\u00e2d\u00eeng?\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
            }, {
                "airplanemode.dialog.bounds", new Rectangle(pixVal(0.0F), pixVal(0.0F), pixVal(223.94F),
                pixVal(101.9F))
            }, {
                "airplanemode.dialog.text.font", FontCache.getInstance().getFont("24812\u300cd\u00ef\u00e3l\u00f3g\u300d", 0, 8)
            }, {
                "airplanemode.dialog.text.border",
                BorderFactory.createEmptyBorder(pixVal(9.72F), pixVal(9.72F), pixVal(9.72F), pixVal(9.72F))
            }, {
                "airplanemode.dialog.closebutton", "40162\u300cCl\u00f4s\u00e9\u300d"
            }, {
                "airplanemode.dialog.offbutton", "01631\u300cT\u00daRN \u00d3FF\u300d"
            }, {
                "wifi.dialog.title", "36877\u300cW\u00ec-F\u00ed R\u00eaq\u00fb\u00eer\u00ebd\u300d"
            }, {
                "wifi.dialog.text", "38536\u300c\u00c3 fr\u00e8\u00e9 \u00fbpd\u00e4t\u00ea r\u00ebq\u00f9\u00efr\u00e8d t\u00f5 \u00e9n\u00e5bl\u00ea P\u00ecny\u00edn c\u00e0nn\u00f6t b\u00eb d\u00f8wnl\u00f2\u00e1d\u00e8d w\u00eeth\u00f3\u00fat \u00e2 W\u00ef-F\u00ec c\u00f4nn\u00e9ct\u00ed\u00f5n. W\u00f6\u00fbld y\u00f8\u00fb l\u00eek\u00ea t\u00f2 j\u00f3\u00efn \u00e3 W\u00ec-F\u00ed n\u00ebtw\u00f4rk t\u00f5 c\u00f6nt\u00een\u00f9\u00e8 th\u00e9 d\u00f8wnl\u00f2\u00e4d?\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
            }, {
                "wifi.dialog.bounds", (new Rectangle(pixVal(0.0F), pixVal(0.0F), pixVal(223.94F), pixVal(121.9F)))
            }, {
                "wifi.dialog.text.font", FontCache.getInstance().getFont("13740\u300cd\u00ef\u00e5l\u00f3g\u300d", 0, 8)
            }, {
                "wifi.dialog.text.border",
                BorderFactory.createEmptyBorder(pixVal(9.72F), pixVal(9.72F), pixVal(9.72F), pixVal(9.72F))
            }, {
                "wifi.dialog.closebutton", "57762\u300cCl\u00f4s\u00ea\u300d"
            }, {
                "wifi.dialog.connectbutton", "30658\u300cC\u00d4NN\u00c9CT\u300d"
            }
        });
        // These tables are empty, so the default table serves every screen size.
        CONTENTS_1072x1448_300 = (new Object[0][0]);
        // No screen size adds or replaces a key, and each of these fields gets its own zero-length
        // array rather than sharing one.
        CONTENTS_758x1024_212 = (new Object[0][0]);
        // The three resources bundles in this package all assign these same three screen-size
        // fields.
        CONTENTS_600x800_167 = (new Object[0][0]);
    }
}
