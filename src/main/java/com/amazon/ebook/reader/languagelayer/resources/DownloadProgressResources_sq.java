/*
 * Builds, in its constructor, a key-to-value table for three download dialogs, under the
 * downloadpaused, airplanemode and wifi keys, plus two lowmemory text entries. Each dialog group
 * has the same shape: a title, a text, a Rectangle of bounds, a plain size-8 font from FontCache,
 * an even empty border and a close label, followed by one action label (retry, turn off or
 * connect). Only CONTENTS_DEFAULT gets entries. The three other tables inherited from
 * KindleResourceBundle are set to empty arrays.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Rectangle;

import javax.swing.BorderFactory;

/**
 * Declares no fields or methods of its own; everything it carries is assigned to the inherited
 * CONTENTS tables by the constructor below.
 */
public class DownloadProgressResources_sq extends KindleResourceBundle {

  /**
   * Creates every value each time an instance is built, so each bundle instance gets its own
   * Rectangle and Border objects; FontCache.getInstance() is also called here, once per font
   * entry.
   */
  public DownloadProgressResources_sq() {
    // Each row is a two-element array, key first and value second, and values are of mixed types,
    // so a caller must cast to the type stored under that key: String for titles, texts and button
    // labels, Rectangle for bounds, Font for text.font and Border for text.border. Pixel-like
    // numbers go through pixVal, whose int result feeds the Rectangle and border constructors.
    // Bounds start at 0,0, and the wifi dialog is 20 units taller before conversion (121.90
    // against 101.90) than the other two. The empty borders use 9.72 on the top, left, bottom and
    // right alike.
    this.CONTENTS_DEFAULT = new Object[][] { { "lowmemory.dialog.title",
        "61661\u300cM\u00e9m\u00f6ry \u00ees F\u00f9ll\u300d" },
        {
            "lowmemory.dialog.text",
            "07578\u300cW\u00f8rd W\u00efs\u00ea c\u00e3nn\u00f2t b\u00eb d\u00f3wnl\u00f4\u00e4d\u00e8d f\u00f5r th\u00ecs b\u00f6\u00f8k b\u00e9c\u00e5\u00fas\u00ea y\u00f2\u00fbr K\u00edndl\u00eb d\u00f3\u00e8sn't h\u00e0v\u00e9 \u00ean\u00f4\u00fbgh fr\u00eb\u00e8 m\u00e9m\u00f5ry. Y\u00f6\u00f9 c\u00e1n m\u00e2k\u00ea m\u00f8r\u00eb m\u00e8m\u00f2ry \u00e3v\u00e4\u00eel\u00e5bl\u00e9 by r\u00eam\u00f3v\u00efng c\u00f4nt\u00ebnt fr\u00f5m H\u00f6m\u00e8.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
        { "downloadpaused.dialog.title", "24636\u300cD\u00f8wnl\u00f2\u00e0d P\u00e1\u00fas\u00e9d\u300d" },
        {
            "downloadpaused.dialog.text",
            "46175\u300cTh\u00ear\u00eb w\u00e2s \u00e3n \u00e8rr\u00f3r d\u00f4wnl\u00f5\u00e4d\u00ecng W\u00f6rd W\u00eds\u00e9 f\u00f8r th\u00ees b\u00f2\u00f3k. W\u00f4\u00fbld y\u00f5\u00fb l\u00efk\u00ea t\u00f6 try d\u00f8wnl\u00f2\u00e5d\u00ecng \u00e0g\u00e1\u00edn?\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
        { "downloadpaused.dialog.bounds",
            new Rectangle(pixVal(0.00f), pixVal(0.00f), pixVal(223.94f), pixVal(101.90f)) },
        {
            "downloadpaused.dialog.text.font",
            FontCache.getInstance().getFont("49722\u300cd\u00ee\u00e2l\u00f3g\u300d",
                java.awt.Font.PLAIN, 8) },
        { "downloadpaused.dialog.text.border",
            BorderFactory
                .createEmptyBorder(pixVal(9.72f), pixVal(9.72f), pixVal(9.72f), pixVal(9.72f)) },
        { "downloadpaused.dialog.closebutton", "13556\u300cCl\u00f4s\u00eb\u300d" },
        { "downloadpaused.dialog.retrybutton", "03796\u300cR\u00caTRY\u300d" },
        { "airplanemode.dialog.title", "36298\u300c\u00c4\u00efrpl\u00e3n\u00e8 M\u00f5d\u00e9\u300d" },
        {
            "airplanemode.dialog.text",
            "05777\u300cW\u00f6rd W\u00ecs\u00ea c\u00e4nn\u00f8t b\u00eb d\u00f2wnl\u00f3\u00e5d\u00e8d f\u00f4r th\u00eds b\u00f5\u00f6k b\u00e9c\u00e0\u00f9s\u00ea \u00c5\u00eerpl\u00e1n\u00eb M\u00f8d\u00e8 \u00efs t\u00farn\u00e9d \u00f2n. W\u00f3\u00fbld y\u00f4\u00fb l\u00eck\u00ea t\u00f5 t\u00f9rn \u00c0\u00edrpl\u00e2n\u00eb M\u00f6d\u00e8 \u00f8ff \u00e3nd r\u00e9s\u00fam\u00ea d\u00f2wnl\u00f3\u00e4d\u00eeng?\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
        { "airplanemode.dialog.bounds",
            new Rectangle(pixVal(0.00f), pixVal(0.00f), pixVal(223.94f), pixVal(101.90f)) },
        {
            "airplanemode.dialog.text.font",
            FontCache.getInstance().getFont("13499\u300cd\u00ef\u00e5l\u00f4g\u300d",
                java.awt.Font.PLAIN, 8) },
        { "airplanemode.dialog.text.border",
            BorderFactory
                .createEmptyBorder(pixVal(9.72f), pixVal(9.72f), pixVal(9.72f), pixVal(9.72f)) },
        { "airplanemode.dialog.closebutton", "51381\u300cCl\u00f5s\u00eb\u300d" },
        { "airplanemode.dialog.offbutton", "21000\u300cT\u00dbRN \u00d2FF\u300d" },
        {
            "wifi.dialog.title",
            "50266\u300cW\u00ec-F\u00ed R\u00e8q\u00fb\u00eer\u00e9d\u300d" },
        {
            "wifi.dialog.text",
            "31666\u300c\u00c1 fr\u00ea\u00eb \u00fbpd\u00e0t\u00e8 r\u00e9q\u00f9\u00efr\u00ead t\u00f6 \u00ebn\u00e1bl\u00e8 W\u00f8rd W\u00ecs\u00e9 c\u00e2nn\u00f2t b\u00ea d\u00f3wnl\u00f4\u00e3d\u00ebd w\u00edth\u00f5\u00fat \u00e4 W\u00ee-F\u00ef c\u00f6nn\u00e8ct\u00ec\u00f8n. W\u00f2\u00fbld y\u00f3\u00fb l\u00edk\u00e9 t\u00f4 j\u00f5\u00een \u00e5 W\u00ef-F\u00ec n\u00eatw\u00f6rk t\u00f8 c\u00f2nt\u00edn\u00f9\u00eb th\u00e8 d\u00f3wnl\u00f4\u00e0d?\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
        { "wifi.dialog.bounds",
            new Rectangle(pixVal(0.00f), pixVal(0.00f), pixVal(223.94f), pixVal(121.90f)) },
        {
            "wifi.dialog.text.font",
            FontCache.getInstance().getFont("25083\u300cd\u00ee\u00e1l\u00f5g\u300d",
                java.awt.Font.PLAIN, 8) },
        {
            "wifi.dialog.text.border",
            BorderFactory.createEmptyBorder(pixVal(9.72f), pixVal(9.72f), pixVal(9.72f),
                pixVal(9.72f)) },
        { "wifi.dialog.closebutton", "46581\u300cCl\u00f6s\u00e9\u300d" },
        { "wifi.dialog.connectbutton", "09109\u300cC\u00d3NN\u00cbCT\u300d" },
        };
    // An empty Object[0][] holds no rows, so with these three assignments CONTENTS_DEFAULT is the
    // only populated table.
    this.CONTENTS_1072x1448_300 = new Object[0][];
    this.CONTENTS_758x1024_212 = new Object[0][];
    this.CONTENTS_600x800_167 = new Object[0][];
  }

}
