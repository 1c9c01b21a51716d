/*
 * Maps string keys to the dialog message, dialog title and log text for each reader exception
 * code, for locales whose language is sq. The class is a java.util.ListResourceBundle, which
 * ResourceBundle lookup finds by the _sq suffix on its class name. Each code has up to three keys,
 * each a fixed prefix followed by the code's decimal digits: a message key, a title key, and a log
 * key that also ends in .dnt. The codes are int constants reached through the implemented
 * ReaderExceptionCodes interface, plus the literals 0 and 65536. ResourceBundle reads the table
 * once through getContents and answers every later key lookup from it.
 */
package com.amazon.ebook.booklet.reader.sdk.exception.resources;

import com.amazon.kindle.reader.commons.exception.ReaderExceptionCodes;

import java.util.ListResourceBundle;

/**
 * Supplies rows and nothing else: getString, getObject, getKeys and fallback to a parent bundle
 * are all inherited from ListResourceBundle. Implementing ReaderExceptionCodes lets the table name
 * the code constants without qualification. ListResourceBundle loads the rows into a map keyed by
 * string. If two of those constants ever held the same value, their keys would be equal and one
 * row would replace the other without any error.
 */
public class ReaderExceptionResources_sq
    extends ListResourceBundle
    implements ReaderExceptionCodes
{

    /**
     * Each row is a {key, value} pair. Keys are built with StringBuilder.append(int), which writes
     * the decimal digits with no separator. For example, code 0 gives exception.dialog.message0
     * and exception.dialog.title0, and code 65536 gives exception.dialog.log65536.dnt. Some codes,
     * for example duz, duU and dvh, have a message row and a log row but no title row. A title
     * lookup for them goes to any parent bundle, and if no parent has the key, getString throws
     * MissingResourceException. The array is built once, when the class is initialized.
     */
    static final Object CONTENTS[][] = {
        {
            (new StringBuilder()).append("exception.dialog.message").append(0).toString(), "52073\u300c\u00c3n \u00e8rr\u00f2r \u00f3cc\u00fbrr\u00e9d. \u00ccf y\u00f4\u00f9 p\u00farch\u00e0s\u00ead th\u00ecs \u00edt\u00ebm fr\u00f5m \u00c4m\u00e1z\u00f6n, d\u00e8l\u00e9t\u00ea th\u00eb \u00eet\u00e8m \u00e2nd d\u00f8wnl\u00f2\u00e3d \u00eft fr\u00f3m th\u00e9 Cl\u00f4\u00fbd.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.title").append(0).toString(), "03229\u300c\u00carr\u00f5r\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.log").append(0).append(".dnt").toString(), "62841\u300cN\u00f6nR\u00eac\u00f8v\u00ebr\u00e4bl\u00e8\u00cbrr\u00f2r\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.message").append(65536).toString(), "04219\u300c\u00c5n \u00e9rr\u00f3r \u00f4cc\u00fbrr\u00ead, s\u00f5m\u00eb f\u00e8\u00e5t\u00f9r\u00e9s m\u00e0y n\u00f6t w\u00f8rk c\u00f2rr\u00eactly.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.title").append(65536).toString(), "60355\u300c\u00c8rr\u00f3r\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.log").append(65536).append(".dnt").toString(), "41238\u300cR\u00ebc\u00f4v\u00e8r\u00e1bl\u00e9W\u00e2rn\u00ecng\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.message").append(duz).toString(), "10332\u300cP\u00e3g\u00ea c\u00e4nn\u00f5t b\u00eb d\u00edspl\u00e5y\u00e8d.\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.log").append(duz).append(".dnt").toString(), "07719\u300cR\u00e9nd\u00ear\u00eengF\u00e0\u00efl\u00ebd\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.message").append(duG).toString(), "63348\u300cTh\u00e8 s\u00e9l\u00eact\u00ebd \u00ect\u00e8m c\u00f6\u00fald n\u00f8t b\u00e9 \u00f2p\u00ean\u00ebd. \u00cdf y\u00f3\u00fb p\u00fbrch\u00e1s\u00e8d th\u00eds \u00eet\u00e9m fr\u00f4m \u00c0m\u00e2z\u00f5n, y\u00f6\u00f9 c\u00e3n try t\u00f8 d\u00f2wnl\u00f3\u00e4d th\u00ea \u00eft\u00ebm \u00e5g\u00e0\u00ecn fr\u00f4m th\u00e8 Cl\u00f5\u00fad. F\u00f6r \u00e1dd\u00edt\u00ee\u00f8n\u00e2l h\u00e9lp, pl\u00ea\u00e3s\u00eb g\u00f2 t\u00f3 www.\u00e4m\u00e5z\u00f4n.c\u00f5m/d\u00e8v\u00efc\u00e9s\u00fbpp\u00f6rt\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.title").append(duG).toString(), "22598\u300cC\u00e0nn\u00f8t L\u00f2\u00e1d D\u00e2t\u00e3\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.log").append(duG).append(".dnt").toString(), "08442\u300cS\u00ecd\u00eac\u00e4rL\u00f3\u00e5dF\u00e0\u00edl\u00ebd\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.message").append(duY).toString(), "63867\u300cTh\u00e8 s\u00e9l\u00eact\u00ebd \u00eet\u00e8m c\u00f4\u00fbld n\u00f5t b\u00e9 \u00f6p\u00ean\u00ebd. \u00cef y\u00f8\u00f9 p\u00farch\u00e1s\u00e8d th\u00efs \u00ect\u00e9m fr\u00f2m \u00c1m\u00e2z\u00f3n, y\u00f4\u00fb c\u00e3n try t\u00f5 d\u00f6wnl\u00f8\u00e4d th\u00ea \u00edt\u00ebm \u00e5g\u00e0\u00een fr\u00f2m th\u00e8 Cl\u00f3\u00fbd. F\u00f4r \u00e1dd\u00eft\u00ec\u00f5n\u00e2l h\u00e9lp, pl\u00ea\u00e3s\u00eb g\u00f6 t\u00f8 www.\u00e4m\u00e5z\u00f2n.c\u00f3m/d\u00e8v\u00edc\u00e9s\u00f9pp\u00f4rt\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.title").append(duY).toString(), "52881\u300cF\u00eel\u00ea N\u00f5t S\u00fapp\u00f6rt\u00ebd\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.log").append(duY).append(".dnt").toString(), "36260\u300c\u00d3p\u00e8n\u00cft\u00e9mF\u00e0\u00efl\u00eadL\u00f8c\u00e1l\u00ecz\u00ebdS\u00edd\u00e8c\u00e2r\u00ccnv\u00e3l\u00eed\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.message").append(duO).toString(), "41320\u300c\u00d9n\u00e4bl\u00e9 t\u00f2 s\u00e5v\u00ea cl\u00efpp\u00ecng. Y\u00f3\u00fb h\u00e0v\u00eb r\u00e8\u00e1ch\u00e9d th\u00ea cl\u00edpp\u00eeng l\u00efm\u00ect f\u00f4r th\u00eds b\u00f5\u00f6k.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.title").append(duO).toString(), "47001\u300cCl\u00eepp\u00efng \u00c9rr\u00f8r\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.log").append(duO).append(".dnt").toString(), "31970\u300cB\u00f2\u00f3kCl\u00ecpp\u00edngL\u00eem\u00eftR\u00eb\u00e2ch\u00e8d\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.message").append(duP).toString(), "18242\u300c\u00dan\u00e3bl\u00e9 t\u00f4 s\u00e4v\u00ea cl\u00ecpp\u00edng. Y\u00f5\u00fb h\u00e5v\u00eb r\u00e8\u00e0ch\u00e9d th\u00ea cl\u00eepp\u00efng l\u00ecm\u00edt s\u00ebt by th\u00e8 p\u00f9bl\u00eesh\u00e9r{0,choice,0#|1#, {1}}.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.title").append(duP).toString(), "22036\u300cCl\u00efpp\u00ecng \u00carr\u00f6r\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.log").append(duP).append(".dnt").toString(), "25872\u300cP\u00fabl\u00edsh\u00earCl\u00eepp\u00efngL\u00ecm\u00edtR\u00eb\u00e1ch\u00e8d\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.message").append(duA).toString(), "34473\u300cTh\u00ees \u00eft\u00e9m c\u00e2nn\u00f8t b\u00ea \u00f2p\u00ebn\u00e8d b\u00e9c\u00e3\u00fbs\u00ea \u00ect \u00eds l\u00eec\u00ebns\u00e8d t\u00f3 \u00e4 d\u00efff\u00e9r\u00eant \u00fbs\u00ebr. D\u00e8l\u00e9t\u00ea th\u00eb \u00ect\u00e8m \u00e5nd d\u00f4wnl\u00f5\u00e0d \u00edt fr\u00f6m th\u00e9 Cl\u00f8\u00f9d \u00f2r p\u00farch\u00e1s\u00ea \u00e2 c\u00f3py fr\u00f4m th\u00eb K\u00eendl\u00e8 St\u00f5r\u00e9.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.title").append(duA).toString(), "15869\u300c\u00dbn\u00e3bl\u00ea t\u00f6 \u00d4p\u00ebn \u00cdt\u00e8m\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.log").append(duA).append(".dnt").toString(), "10054\u300c\u00d5p\u00e9n\u00cet\u00eamF\u00e4\u00efl\u00ebdD\u00ecff\u00e8r\u00e9nt\u00dbs\u00eaL\u00edc\u00ebns\u00e8\u2014\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.message").append(duQ).toString(), "06239\u300cTh\u00ees {0} \u00e5ct\u00ef\u00f8n c\u00f2\u00fbld n\u00f3t b\u00e9 p\u00earf\u00f4rm\u00ebd.\u2014\u2014\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.title").append(duQ).toString(), "16588\u300c\u00d9n\u00e0bl\u00e8 t\u00f5 P\u00e9rf\u00f6rm \u00c2ct\u00ec\u00f8n\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.log").append(duQ).append(".dnt").toString(), "62616\u300c\u00c3nn\u00f2t\u00e1t\u00ed\u00f3n\u00c4ct\u00ee\u00f4nF\u00e2\u00efl\u00ead\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.message").append(dva).toString(), "42230\u300cY\u00f5\u00fbr K\u00ecndl\u00eb d\u00f6\u00e8s n\u00f8t h\u00e3v\u00e9 \u00ean\u00f2\u00f9gh fr\u00eb\u00e8 m\u00e9m\u00f3ry \u00e4nd y\u00f4\u00far b\u00f5\u00f6km\u00e5rk c\u00f8\u00fbld n\u00f2t b\u00ea s\u00e0v\u00ebd. T\u00f3 m\u00e1k\u00e8 m\u00f4r\u00e9 m\u00eam\u00f5ry \u00e2v\u00e3\u00edl\u00e4bl\u00eb, r\u00e8m\u00f6v\u00e9 c\u00f8nt\u00eant fr\u00f2m H\u00f3m\u00eb.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.title").append(dva).toString(), "38984\u300cM\u00e8m\u00f4ry F\u00fbll\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.log").append(dva).append(".dnt").toString(), "02833\u300cS\u00e5v\u00e9B\u00f5\u00f6km\u00e0rkF\u00e1\u00eel\u00ead\u00cfns\u00f9ff\u00efc\u00ec\u00ebntM\u00e8m\u00f8ry\u2014\u2014\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.message").append(dvb).toString(), "60982\u300cY\u00f2\u00far K\u00edndl\u00e9 d\u00f3\u00eas n\u00f4t h\u00e2v\u00eb \u00e8n\u00f5\u00fbgh fr\u00e9\u00ea m\u00ebm\u00f6ry \u00e3nd y\u00f8\u00fbr n\u00f2t\u00e8 c\u00f3\u00f9ld n\u00f4t b\u00e9 s\u00e4v\u00ead. T\u00f5 m\u00e5k\u00eb m\u00f6r\u00e8 m\u00e9m\u00f8ry \u00e0v\u00e1\u00eel\u00e2bl\u00ea, r\u00ebm\u00f2v\u00e8 c\u00f3nt\u00e9nt fr\u00f4m H\u00f5m\u00ea.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.title").append(dvb).toString(), "14604\u300cM\u00ebm\u00f6ry F\u00fall\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.log").append(dvb).append(".dnt").toString(), "23273\u300cS\u00e3v\u00e8N\u00f8t\u00e9F\u00e4\u00efl\u00ead\u00ccns\u00fbff\u00ecc\u00ed\u00ebntM\u00e8m\u00f2ry\u2014\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.message").append(dvc).toString(), "48836\u300cY\u00f3\u00fbr K\u00eendl\u00e9 d\u00f4\u00eas n\u00f5t h\u00e5v\u00eb \u00e8n\u00f6\u00f9gh fr\u00e9\u00ea m\u00ebm\u00f8ry \u00e0nd y\u00f2\u00far h\u00efghl\u00ecght c\u00f3\u00fbld n\u00f4t b\u00e8 s\u00e1v\u00e9d. T\u00f5 m\u00e2k\u00ea m\u00f6r\u00eb m\u00e8m\u00f8ry \u00e3v\u00e4\u00edl\u00e5bl\u00e9, r\u00eam\u00f2v\u00eb c\u00f3nt\u00e8nt fr\u00f4m H\u00f5m\u00e9.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.title").append(dvc).toString(), "10748\u300cM\u00eam\u00f6ry F\u00fbll\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.log").append(dvc).append(".dnt").toString(), "42745\u300cS\u00e0v\u00ebH\u00eeghl\u00efghtF\u00e1\u00ecl\u00e8d\u00cdns\u00f9ff\u00edc\u00ee\u00e9ntM\u00eam\u00f8ry\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.message").append(duT).toString(), "44044\u300cS\u00f2rry, y\u00f3\u00fa c\u00e2nn\u00f4t ch\u00e3ng\u00eb th\u00e8 s\u00efz\u00e9 \u00f5f t\u00eaxt \u00ecn th\u00eb S\u00e8ct\u00ed\u00f6n l\u00eest.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.title").append(duT).toString(), "52190\u300cC\u00e4nn\u00f8t Ch\u00e5ng\u00e9 T\u00eaxt S\u00efz\u00eb\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.log").append(duT).append(".dnt").toString(), "37402\u300cCh\u00e0ng\u00e8S\u00e9ct\u00ec\u00f2nL\u00edstT\u00eaxtS\u00eez\u00ebF\u00e1\u00efl\u00e8d\u2014\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.message").append(duU).toString(), "02014\u300c\u00dan\u00e2bl\u00e9 t\u00f3 m\u00e3k\u00ea th\u00ecs ch\u00e4ng\u00eb.\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.log").append(duU).append(".dnt").toString(), "37135\u300cCh\u00e5ng\u00e8F\u00e0\u00edl\u00e9d\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.message").append(duS).toString(), "45933\u300cY\u00f4\u00fb w\u00eell n\u00f5t b\u00ea \u00e1bl\u00eb t\u00f6 \u00e2dd/sh\u00e3r\u00e8 th\u00efs {0} t\u00f8 th\u00ecs \u00edt\u00e9m b\u00eac\u00e4\u00fbs\u00eb y\u00f2\u00f9 d\u00f3 n\u00f4t h\u00e5v\u00e8 \u00e9n\u00f5\u00fagh SD m\u00eam\u00f6ry c\u00e0rd sp\u00e1c\u00eb \u00e2v\u00e3\u00eel\u00e4bl\u00e8. Pl\u00e9\u00e5s\u00ea m\u00e0k\u00eb m\u00f8r\u00e8 SD m\u00e9m\u00f2ry c\u00e1rd sp\u00e2c\u00ea \u00e3v\u00e4\u00efl\u00e5bl\u00eb by r\u00e8m\u00f3v\u00ecng \u00edt\u00e9ms.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.title").append(duS).toString(), "42237\u300c\u00cens\u00fbff\u00eec\u00ef\u00eant M\u00ebm\u00f4ry\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.log").append(duS).append(".dnt").toString(), "39704\u300c\u00c5dd\u00d6rSh\u00e0r\u00e8F\u00e1\u00ecl\u00e9d\u00cfns\u00fbff\u00edc\u00ee\u00eantSDM\u00ebm\u00f5ryC\u00e2rdSp\u00e3c\u00e8\u00c0v\u00e4\u00efl\u00e5bl\u00e9\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.message").append(duD).toString(), "35341\u300cTh\u00ea s\u00ebl\u00e8ct\u00e9d \u00ect\u00eam c\u00f6\u00f9ld n\u00f8t b\u00eb \u00f2p\u00e8n\u00e9d. \u00ccf y\u00f3\u00fa p\u00fbrch\u00e0s\u00ead th\u00eds \u00eet\u00ebm fr\u00f4m \u00c1m\u00e1z\u00f5n, d\u00e8l\u00e9t\u00ea th\u00eb \u00eft\u00e8m \u00e2nd d\u00f6wnl\u00f8\u00e3d \u00ect \u00e4g\u00e5\u00edn fr\u00f2m th\u00e9 Cl\u00f3\u00fbd \u00f4n H\u00f5m\u00ea.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.title").append(duD).toString(), "14197\u300c\u00dbn\u00e0bl\u00eb t\u00f6 \u00d8p\u00e8n \u00cdt\u00e9m\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.log").append(duD).append(".dnt").toString(), "43659\u300c\u00d2p\u00ean\u00cet\u00ebmF\u00e1\u00eel\u00e8dB\u00f8\u00f2k\u00cfnv\u00e2l\u00efd\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.message").append(duC).toString(), "21555\u300cTh\u00e9 \u00ect\u00eam y\u00f3\u00f9 w\u00ebr\u00e8 r\u00e9\u00e3d\u00edng h\u00e4s b\u00ea\u00ebn r\u00e8m\u00f4v\u00e9d \u00e5nd \u00ees n\u00f5 l\u00f6ng\u00ear \u00e0v\u00e1\u00efl\u00e2bl\u00eb \u00f8n y\u00f2\u00far K\u00ecndl\u00e8.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.title").append(duC).toString(), "06940\u300c\u00cct\u00e9m N\u00f3t \u00c2v\u00e3\u00edl\u00e4bl\u00ea\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.log").append(duC).append(".dnt").toString(), "35132\u300c\u00cdt\u00ebm\u00cesG\u00f4n\u00e8\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.message").append(dvi).toString(), "45994\u300c\u00dbn\u00e5bl\u00e9 t\u00f5 cl\u00f6s\u00ea pr\u00ebv\u00ee\u00f8\u00fbs b\u00f2\u00f3k. \u00cfn c\u00e0s\u00e8 s\u00f4m\u00e9 f\u00ea\u00e1t\u00fbr\u00ebs d\u00f5 n\u00f6t w\u00f8rk c\u00f2rr\u00e8ctly, g\u00f3 t\u00f4 H\u00f5m\u00e9 \u00e2nd r\u00ea\u00f6p\u00ebn th\u00e8 b\u00f8\u00f2k.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.title").append(dvi).toString(), "64874\u300c\u00d9n\u00e3bl\u00e9 t\u00f3 Cl\u00f4s\u00ea \u00cct\u00ebm\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.log").append(dvi).append(".dnt").toString(), "33559\u300cCl\u00f5s\u00e8Pr\u00e9v\u00ef\u00f6\u00f9sB\u00f8\u00f2kF\u00e4\u00ecl\u00ead\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.message").append(duE).toString(), "38598\u300cTh\u00eb s\u00e8l\u00e9ct\u00ead \u00edt\u00ebm c\u00f3\u00fald n\u00f4t b\u00e8 \u00f5p\u00e9n\u00ead. Th\u00eb t\u00eetl\u00e8 \u00efs t\u00f6\u00f8 l\u00e5rg\u00e9 f\u00f2r \u00e0v\u00e1\u00ecl\u00e2bl\u00ea m\u00ebm\u00f3ry. F\u00f4r h\u00e8lp, pl\u00e9\u00e3s\u00ea c\u00f5nt\u00e4ct K\u00edndl\u00eb C\u00fbst\u00f6m\u00e8r S\u00e9rv\u00eec\u00ea \u00e5t: www.\u00e0m\u00e1z\u00f8n.c\u00f2m/d\u00ebv\u00efc\u00e8s\u00fbpp\u00f3rt.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.title").append(duE).toString(), "33937\u300c\u00dan\u00e2bl\u00e9 t\u00f4 \u00d3p\u00ean \u00cdt\u00ebm\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.log").append(duE).append(".dnt").toString(), "37221\u300c\u00d4p\u00e8n\u00cet\u00e9mF\u00e3\u00ecl\u00ead\u00cfns\u00f9ff\u00edc\u00ee\u00ebntM\u00e8m\u00f5ry\u2014\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.message").append(duL).toString(), "30403\u300cTh\u00e9 s\u00eal\u00ebct\u00e8d \u00eft\u00e9m c\u00f6\u00fald n\u00f8t b\u00ea \u00f2p\u00ebn\u00e8d. Y\u00f3\u00fbr K\u00ecndl\u00e9 d\u00f4\u00easn't h\u00e4v\u00eb \u00e8n\u00f5\u00fbgh fr\u00e9\u00ea m\u00ebm\u00f6ry.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.title").append(duL).toString(), "31851\u300cL\u00f8w m\u00e8m\u00f2ry\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.log").append(duL).append(".dnt").toString(), "14055\u300cR\u00e9nd\u00ear\u00edngF\u00e5\u00eel\u00f9r\u00eb\u00ccns\u00faff\u00efc\u00ec\u00e8ntM\u00e9m\u00f3ry\u2014\u2014\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.message").append(duB).toString(), "26553\u300cTh\u00ea s\u00ebl\u00e8ct\u00e9d \u00edt\u00eam c\u00f4\u00fbld n\u00f5t b\u00eb \u00f6p\u00e8n\u00e9d. \u00cdf y\u00f8\u00fb p\u00f9rch\u00e0s\u00ead th\u00ees \u00eft\u00ebm fr\u00f2m \u00c3m\u00e1z\u00f3n, y\u00f4\u00fa c\u00e2n try r\u00e8d\u00f5wnl\u00f6\u00e3d\u00ecng th\u00e9 \u00edt\u00eam fr\u00f8m th\u00eb Cl\u00f2\u00fbd.  F\u00f3r h\u00e8lp, c\u00f4nt\u00e4ct K\u00eendl\u00e9 C\u00fbst\u00f5m\u00ear S\u00ebrv\u00efc\u00e8 \u00e5t: www.\u00e0m\u00e1z\u00f6n.c\u00f8m/d\u00e9v\u00ecc\u00eas\u00f9pp\u00f2rt\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.title").append(duB).toString(), "32774\u300c\u00dbn\u00e2bl\u00eb t\u00f3 \u00d5p\u00e8n \u00cet\u00e9m\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.log").append(duB).append(".dnt").toString(), "12822\u300c\u00d6p\u00ean\u00cft\u00ebmF\u00e3\u00edl\u00e8d\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.message").append(dvf).toString(), "33767\u300cTh\u00e9 s\u00eal\u00ebct\u00e8d \u00eet\u00e9m \u00efs m\u00ecss\u00edng \u00eemp\u00f4rt\u00e4nt m\u00eat\u00e5d\u00e0t\u00e1 \u00e2nd m\u00e3y c\u00e4\u00fas\u00eb syst\u00e8m \u00efnst\u00e5b\u00ecl\u00edty. F\u00f5r h\u00e9lp, c\u00f6nt\u00e0ct K\u00eendl\u00ea C\u00fbst\u00f8m\u00ebr S\u00e8rv\u00efc\u00e9 \u00e1t: www.\u00e2m\u00e3z\u00f2n.c\u00f3m/d\u00eav\u00ecc\u00ebs\u00fbpp\u00f4rt.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.title").append(dvf).toString(), "43513\u300c\u00cct\u00e8m N\u00f5t S\u00f9pp\u00f6rt\u00e9d\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.log").append(dvf).append(".dnt").toString(), "40449\u300cM\u00eat\u00e4d\u00e5t\u00e0M\u00edss\u00eeng\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.message").append(dvg).toString(), "38464\u300cY\u00f8\u00far s\u00eb\u00e1rch c\u00e2nn\u00f2t b\u00e8 c\u00f3mpl\u00e9t\u00ead \u00e3s th\u00efs \u00ect\u00ebm h\u00e4s n\u00f4t y\u00e8t b\u00e9\u00ean \u00ednd\u00ebx\u00e8d. Pl\u00e9\u00e5s\u00ea try \u00e0g\u00e1\u00een l\u00e2t\u00ebr.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.title").append(dvg).toString(), "17868\u300c\u00dbn\u00e3bl\u00e8 t\u00f5 C\u00f6mpl\u00e9t\u00ea S\u00eb\u00e4rch\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.log").append(dvg).append(".dnt").toString(), "23471\u300cS\u00e8\u00e5rch\u00d9n\u00e0v\u00e1\u00efl\u00e2bl\u00e9\u00cdt\u00eamN\u00f8t\u00cend\u00ebx\u00e8dY\u00e9t\u2014\u2014\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.message").append(duH).toString(), "27089\u300cC\u00f2\u00fbld n\u00f3t c\u00f4mpl\u00eat\u00eb th\u00e8 s\u00e9\u00e3rch b\u00eac\u00e4\u00fbs\u00eb y\u00f5\u00f9r K\u00ecndl\u00e8 d\u00f6\u00e9sn't h\u00e5v\u00ea \u00ebn\u00f8\u00fagh fr\u00e8\u00e9 m\u00eam\u00f2ry. T\u00f3 m\u00e0k\u00eb m\u00f4r\u00e8 m\u00e9m\u00f5ry \u00e1v\u00e2\u00edl\u00e3bl\u00ea, r\u00ebm\u00f6v\u00e8 c\u00f8nt\u00e9nt fr\u00f2m H\u00f3m\u00ea.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.title").append(duH).toString(), "63069\u300c\u00cfns\u00fbff\u00eec\u00ef\u00ebnt M\u00e8m\u00f4ry\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.log").append(duH).append(".dnt").toString(), "23985\u300cS\u00e9\u00e4rchF\u00e5\u00ecl\u00ead\u00ccns\u00fbff\u00edc\u00ee\u00ebntM\u00e8m\u00f5ry\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.message").append(dvh).toString(), "26280\u300cS\u00f6m\u00e9 d\u00e0t\u00e1 c\u00f8\u00f9ld n\u00f2t b\u00ea d\u00efspl\u00e2y\u00ebd.\u2014\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.log").append(dvh).append(".dnt").toString(), "44371\u300cD\u00ecspl\u00e3yF\u00e4\u00edl\u00e8dD\u00e5t\u00e0\u00dan\u00e1v\u00e2\u00eel\u00e3bl\u00e9\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.message").append(duW).toString(), "60288\u300cS\u00f3m\u00ea d\u00e4t\u00e5 c\u00f4\u00fald n\u00f5t b\u00eb d\u00efspl\u00e0y\u00e8d. \u2014\u2014\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.log").append(duW).append(".dnt").toString(), "08340\u300cP\u00e1rs\u00ecngF\u00e2\u00edl\u00fbr\u00e9\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.message").append(duI).toString(), "11721\u300c\u00dbn\u00e3bl\u00ea t\u00f6 l\u00f8\u00e4d n\u00ebc\u00e8ss\u00e5ry syst\u00e9m c\u00f2mp\u00f3n\u00eants. \u00cdf y\u00f4\u00fb p\u00f9rch\u00e0s\u00ebd th\u00ees \u00eft\u00e8m fr\u00f5m \u00c4m\u00e1z\u00f6n, d\u00e9l\u00eat\u00eb th\u00e8 \u00ect\u00e9m \u00e2nd d\u00f8wnl\u00f2\u00e3d \u00edt \u00e4g\u00e5\u00een fr\u00f3m th\u00ea Cl\u00f4\u00fad.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.title").append(duI).toString(), "55241\u300c\u00dbn\u00e0bl\u00eb t\u00f5 L\u00f6\u00e1d C\u00f8mp\u00f2n\u00e8nts\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.log").append(duI).append(".dnt").toString(), "09610\u300cL\u00f3\u00e2dSyst\u00e9mC\u00f4mp\u00f5n\u00eantsF\u00e3\u00efl\u00ebd\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.message").append(dve).toString(), "06454\u300c\u00d9n\u00e4bl\u00e8 t\u00f6 l\u00f8\u00e5d n\u00e9c\u00eass\u00e0ry syst\u00ebm c\u00f2mp\u00f3n\u00e8nts.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.title").append(dve).toString(), "47495\u300c\u00dan\u00e1bl\u00e9 t\u00f4 L\u00f5\u00e2d C\u00f6mp\u00f8n\u00eants\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.log").append(dve).append(".dnt").toString(), "54613\u300cL\u00f2\u00e3dSDKF\u00e4\u00ecl\u00ebd\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.message").append(dvj).toString(), "19885\u300cT\u00e5bl\u00e8 \u00f3f C\u00f4nt\u00e9nts c\u00f5\u00fbld n\u00f6t b\u00ea l\u00f8\u00e0d\u00ebd. \u2014\u2014\u2014\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.log").append(dvj).append(".dnt").toString(), "49988\u300cT\u00d8CF\u00e1\u00edl\u00fbr\u00e8\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.message").append(dvk).toString(), "55651\u300c\u00dbn\u00e2bl\u00e9 t\u00f2 \u00f9pd\u00e3t\u00ea H\u00f3m\u00eb.\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.log").append(dvk).append(".dnt").toString(), "28151\u300c\u00dbpd\u00e4t\u00e8C\u00f4nt\u00e9ntC\u00e5t\u00e0l\u00f5gF\u00e1\u00eel\u00ead\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.message").append(duX).toString(), "29152\u300c\u00d9n\u00e2bl\u00eb t\u00f6 g\u00f8 t\u00f2 r\u00e8q\u00fa\u00e9st\u00ead l\u00f3c\u00e3t\u00ef\u00f4n. \u2014\u2014\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.log").append(duX).append(".dnt").toString(), "64038\u300cR\u00ebq\u00fb\u00e8st\u00e9dL\u00f5c\u00e4t\u00ec\u00f6n\u00cenv\u00e5l\u00edd\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.message").append(dvl).toString(), "25853\u300c\u00dan\u00e0bl\u00ea t\u00f8 l\u00f2\u00e1d y\u00f3\u00fbr pr\u00ebf\u00e8r\u00e9nc\u00eas. \u2014\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.log").append(dvl).append(".dnt").toString(), "07844\u300cN\u00f4\u00dbs\u00ebrPr\u00e8f\u00e9r\u00eanc\u00ebs\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.message").append(dvm).toString(), "45719\u300cD\u00eect\u00ef\u00f5n\u00e2ry n\u00f6t f\u00f8\u00f9nd f\u00f2r th\u00ecs b\u00f3\u00f4k. \u2014\u2014\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.title").append(dvm).toString(), "11134\u300cN\u00f5 D\u00edct\u00ee\u00f6n\u00e3ry F\u00f8\u00fand\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.log").append(dvm).append(".dnt").toString(), "27601\u300cN\u00f2D\u00efct\u00ec\u00f3n\u00e4ryF\u00f4rB\u00f5\u00f6k\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.message").append(duV).toString(), "48395\u300cTh\u00eds \u00f8p\u00e8r\u00e5t\u00ee\u00f2n c\u00e0nn\u00f3t b\u00e9 \u00eax\u00ebc\u00fbt\u00e8d n\u00f4w. \u2014\u2014\u2014\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.log").append(duV).append(".dnt").toString(), "50498\u300c\u00d2p\u00e9r\u00e1t\u00ef\u00f5nC\u00f6\u00fbldN\u00f8tB\u00ea\u00cbx\u00ebc\u00f9t\u00e8d\u00c5tTh\u00ecsT\u00edm\u00e9\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.message").append(dvn).toString(), "59217\u300c\u00c0n \u00earr\u00f2r \u00f3cc\u00farr\u00ebd wh\u00eel\u00e8 pr\u00f4c\u00e9ss\u00efng p\u00e2g\u00ea d\u00e3t\u00e4. S\u00f5m\u00eb f\u00e8\u00e5t\u00fbr\u00e9s m\u00e0y n\u00f6t w\u00f8rk. \u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.log").append(dvn).append(".dnt").toString(), "57734\u300cN\u00f2\u00c8l\u00eam\u00ebnts\u00cfnP\u00e1g\u00e8D\u00e2t\u00e3\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.message").append(duK).toString(), "59247\u300cTh\u00e9r\u00ea \u00e4r\u00eb n\u00f3 d\u00ecct\u00ed\u00f4n\u00e5r\u00ee\u00e8s \u00f5n y\u00f6\u00fbr d\u00e9v\u00efc\u00ea. T\u00f8 d\u00f2wnl\u00f3\u00e0d \u00e1 d\u00ecct\u00ed\u00f4n\u00e2ry, g\u00f5 t\u00f6 th\u00eb Cl\u00f8\u00f9d.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.title").append(duK).toString(), "49749\u300cN\u00f2 D\u00eect\u00ef\u00f3n\u00e3ry F\u00f4\u00fand\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.log").append(duK).append(".dnt").toString(), "44819\u300cN\u00f5D\u00ecct\u00ed\u00f6n\u00e4r\u00ee\u00e8s\u00d3nD\u00e9v\u00efc\u00ea\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.message").append(duZ).toString(), "57182\u300c\u00dbn\u00e5bl\u00eb t\u00f8 Sync t\u00f2 F\u00fbrth\u00e8st P\u00e0g\u00e9 R\u00ea\u00e1d. \u2014\u2014\u2014\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.title").append(duZ).toString(), "27708\u300c\u00d9n\u00e2bl\u00eb t\u00f3 Sync\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.log").append(duZ).append(".dnt").toString(), "65211\u300cSyncT\u00f4F\u00fbrth\u00e8stP\u00e3g\u00e9R\u00ea\u00e4dF\u00e5\u00ecl\u00ebd\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.message").append(duN).toString(), "20002\u300cTh\u00e8 s\u00e9l\u00eact\u00ebd b\u00f5\u00f6k c\u00f8\u00f9ld n\u00f2t b\u00e8 \u00f3p\u00e9n\u00ead. Pl\u00eb\u00e0s\u00e8 try \u00e1g\u00e2\u00edn.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.title").append(duN).toString(), "29188\u300cB\u00f4\u00f5k \u00d4p\u00e9n \u00c9rr\u00f6r\u300d"
        }, {
            (new StringBuilder()).append("exception.dialog.log").append(duN).append(".dnt").toString(), "48267\u300cB\u00f8\u00f2k\u00d5p\u00ean\u00carr\u00f3r\u300d"
        }
    };

    /**
     * ResourceBundle.getBundle creates bundle classes by reflection through a public no-argument
     * constructor, so this constructor must stay public and take no arguments. It has nothing to
     * set up because all of the data lives in the static CONTENTS table.
     */
    public ReaderExceptionResources_sq()
    {
    }

    /**
     * ListResourceBundle calls this when it first needs a key and copies every row into its own
     * lookup table, so the rows returned here fix what the bundle can answer. Some values hold
     * MessageFormat patterns such as {0} or a choice format on {0} with {1}. getString returns
     * these patterns unfilled, so whoever shows the text has to format it with its arguments.
     */
    public Object[][] getContents()
    {
        // Hands back the shared static array itself, not a copy. Any code holding this reference
        // can change the rows, and the change is seen by anything that reads the array before the
        // bundle has loaded it.
        return CONTENTS;
    }

}
