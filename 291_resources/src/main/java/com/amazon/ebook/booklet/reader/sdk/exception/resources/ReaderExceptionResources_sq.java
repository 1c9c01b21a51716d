/*
 * Supplies one locale's lookup table of error-dialog text, keyed by reader exception code, through
 * the standard ResourceBundle mechanism. Because the class name ends in the _sq locale suffix,
 * ResourceBundle.getBundle can pick it for that locale and fall back to parent bundles for any key
 * it lacks. The class implements ReaderExceptionCodes, so the ERROR_ constants can be used
 * unqualified in key expressions. Each code can have up to three entries:
 * "exception.dialog.message" plus the code, "exception.dialog.title" plus the code, and
 * "exception.dialog.log" plus the code plus ".dnt". Several codes, such as ERROR_RENDERINGFAILED
 * and ERROR_PREFERENCES, have no title entry, so a title lookup for them resolves through a parent
 * bundle or fails.
 */
package com.amazon.ebook.booklet.reader.sdk.exception.resources;

import com.amazon.kindle.reader.commons.exception.ReaderExceptionCodes;

import java.util.ListResourceBundle;

/**
 * ReaderExceptionResources_sq contains all the strings for SQ Reader exception
 * handling related UI.
 */

public class ReaderExceptionResources_sq extends ListResourceBundle implements ReaderExceptionCodes
{
   /**
    * ListResourceBundle calls this when it builds its key-to-value map, which happens once, on the
    * first lookup, and is then cached. At that point every row must be a two-element pair with a
    * non-null String key and a non-null value, or loading throws. If two rows produce the same
    * key, the map keeps only one value for it and no error is raised. So each ERROR_ constant
    * joined into a key must produce a key distinct from every other, including the literal keys
    * built from 0 and 65536.
    */
   @Override
   public Object[][] getContents() 
   {
      // Returns the shared static array itself. This is enough because ListResourceBundle reads it
      // into its own map on the first lookup. Keys are built at class initialization by string
      // concatenation: for a code whose string form is N, the keys are
      // "exception.dialog.messageN", "exception.dialog.titleN" and "exception.dialog.logN.dnt".
      // Some values are java.text.MessageFormat patterns, for example {0} in the
      // ERROR_NOTAUTHORIZED message. In the ERROR_PUBLISHERCLIPPINGFAILED message,
      // {0,choice,0#|1#, {1}} formats to nothing when argument 0 is 0. When it is 1 or more, it
      // formats to a comma, a space and argument 1.
      return CONTENTS;
   }
   
   /**
    * Contains the key/value tuple.
    */
   static final Object[][] CONTENTS = 
      {
           {"exception.dialog.message0", "52073\u300c\u00c3n \u00earr\u00f6r \u00f8cc\u00farr\u00ebd. \u00ccf y\u00f2\u00fb p\u00fbrch\u00e0s\u00e8d th\u00efs \u00ect\u00e9m fr\u00f3m \u00c4m\u00e1z\u00f4n, d\u00eal\u00ebt\u00e8 th\u00e9 \u00edt\u00eam \u00e2nd d\u00f5wnl\u00f6\u00e3d \u00eet fr\u00f8m th\u00eb Cl\u00f2\u00f9d.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"}
          ,{"exception.dialog.title0",  "03229\u300c\u00carr\u00f3r\u300d"}
          ,{"exception.dialog.log0.dnt", "62841\u300cN\u00f4nR\u00e8c\u00f5v\u00e9r\u00e4bl\u00ea\u00cbrr\u00f6r\u300d"}    
          ,{"exception.dialog.message65536", "04219\u300c\u00c5n \u00ebrr\u00f8r \u00f2cc\u00farr\u00e8d, s\u00f3m\u00e9 f\u00ea\u00e5t\u00fbr\u00ebs m\u00e0y n\u00f4t w\u00f5rk c\u00f6rr\u00e8ctly.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"}
          ,{"exception.dialog.title65536", "60355\u300c\u00c8rr\u00f8r\u300d"}
          ,{"exception.dialog.log65536.dnt", "41238\u300cR\u00e9c\u00f2v\u00ear\u00e1bl\u00ebW\u00e2rn\u00efng\u300d"}
          
          ,{"exception.dialog.message" + ERROR_RENDERINGFAILED, "10332\u300cP\u00e3g\u00e8 c\u00e4nn\u00f3t b\u00e9 d\u00ecspl\u00e5y\u00ead.\u2014\u2014\u300d"}
          ,{"exception.dialog.log" + ERROR_RENDERINGFAILED + ".dnt", "07719\u300cR\u00ebnd\u00e8r\u00edngF\u00e0\u00eel\u00e9d\u300d"}
          
          ,{"exception.dialog.message" + ERROR_OPENFAILED, "63348\u300cTh\u00ea s\u00ebl\u00e8ct\u00e9d \u00eft\u00eam c\u00f4\u00fbld n\u00f5t b\u00eb \u00f6p\u00e8n\u00e9d. \u00cdf y\u00f8\u00f9 p\u00farch\u00e1s\u00ead th\u00ecs \u00edt\u00ebm fr\u00f2m \u00c0m\u00e2z\u00f3n, y\u00f4\u00fb c\u00e3n try t\u00f5 d\u00f6wnl\u00f8\u00e4d th\u00e8 \u00eet\u00e9m \u00e5g\u00e0\u00efn fr\u00f2m th\u00ea Cl\u00f3\u00fbd. F\u00f4r \u00e1dd\u00ect\u00ed\u00f5n\u00e2l h\u00eblp, pl\u00e8\u00e3s\u00e9 g\u00f6 t\u00f8 www.\u00e4m\u00e5z\u00f2n.c\u00f3m/d\u00eav\u00eec\u00ebs\u00f9pp\u00f4rt\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"}
          ,{"exception.dialog.title" + ERROR_OPENFAILED, "22598\u300cC\u00e0nn\u00f5t L\u00f6\u00e1d D\u00e2t\u00e3\u300d"}
          ,{"exception.dialog.log" + ERROR_OPENFAILED + ".dnt", "08442\u300cS\u00efd\u00e8c\u00e4rL\u00f8\u00e5dF\u00e0\u00ecl\u00e9d\u300d"}
          
          ,{"exception.dialog.message" + ERROR_OPENCHALLENGED, "63867\u300cTh\u00ea s\u00ebl\u00e8ct\u00e9d \u00edt\u00eam c\u00f2\u00fald n\u00f3t b\u00eb \u00f4p\u00e8n\u00e9d. \u00cef y\u00f5\u00fb p\u00fbrch\u00e1s\u00ead th\u00ees \u00eft\u00ebm fr\u00f6m \u00c1m\u00e2z\u00f8n, y\u00f2\u00f9 c\u00e3n try t\u00f3 d\u00f4wnl\u00f5\u00e4d th\u00e8 \u00ect\u00e9m \u00e5g\u00e0\u00edn fr\u00f6m th\u00ea Cl\u00f8\u00fad. F\u00f2r \u00e1dd\u00eet\u00ef\u00f3n\u00e2l h\u00eblp, pl\u00e8\u00e3s\u00e9 g\u00f4 t\u00f5 www.\u00e4m\u00e5z\u00f6n.c\u00f8m/d\u00eav\u00ecc\u00ebs\u00fbpp\u00f2rt\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"}
          ,{"exception.dialog.title" + ERROR_OPENCHALLENGED, "52881\u300cF\u00edl\u00e8 N\u00f3t S\u00fbpp\u00f4rt\u00e9d\u300d"}
          ,{"exception.dialog.log" + ERROR_OPENCHALLENGED + ".dnt", "36260\u300c\u00d4p\u00ean\u00cft\u00ebmF\u00e0\u00eel\u00e8dL\u00f5c\u00e1l\u00efz\u00e9dS\u00ecd\u00eac\u00e2r\u00ccnv\u00e3l\u00edd\u2014\u2014\u2014\u2014\u2014\u2014\u300d"}
          
          ,{"exception.dialog.message" + ERROR_CLIPPINGFAILED, "41320\u300c\u00d9n\u00e4bl\u00eb t\u00f6 s\u00e5v\u00e8 cl\u00eepp\u00efng. Y\u00f8\u00f9 h\u00e0v\u00e9 r\u00ea\u00e1ch\u00ebd th\u00e8 cl\u00ecpp\u00edng l\u00eem\u00eft f\u00f2r th\u00ecs b\u00f3\u00f4k.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"}
          ,{"exception.dialog.title" + ERROR_CLIPPINGFAILED, "47001\u300cCl\u00edpp\u00eeng \u00c9rr\u00f5r\u300d"}
          ,{"exception.dialog.log" + ERROR_CLIPPINGFAILED + ".dnt", "31970\u300cB\u00f6\u00f8kCl\u00efpp\u00ecngL\u00edm\u00eetR\u00e9\u00e2ch\u00ead\u2014\u2014\u300d"}
          
          ,{"exception.dialog.message" + ERROR_PUBLISHERCLIPPINGFAILED, "18242\u300c\u00dan\u00e3bl\u00eb t\u00f2 s\u00e4v\u00e8 cl\u00efpp\u00ecng. Y\u00f3\u00fa h\u00e5v\u00e9 r\u00ea\u00e0ch\u00ebd th\u00e8 cl\u00edpp\u00eeng l\u00efm\u00ect s\u00e9t by th\u00ea p\u00fbbl\u00edsh\u00ebr{0,choice,0#|1#, {1}}.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"}
          ,{"exception.dialog.title" + ERROR_PUBLISHERCLIPPINGFAILED, "22036\u300cCl\u00eepp\u00efng \u00carr\u00f4r\u300d"}
          ,{"exception.dialog.log" + ERROR_PUBLISHERCLIPPINGFAILED + ".dnt", "25872\u300cP\u00fbbl\u00ecsh\u00e8rCl\u00edpp\u00eengL\u00efm\u00ectR\u00e9\u00e1ch\u00ead\u2014\u2014\u2014\u300d"}
          
          ,{"exception.dialog.message" + ERROR_CHALLENGED, "34473\u300cTh\u00eds \u00eet\u00ebm c\u00e2nn\u00f5t b\u00e8 \u00f6p\u00e9n\u00ead b\u00ebc\u00e3\u00f9s\u00e8 \u00eft \u00ecs l\u00edc\u00e9ns\u00ead t\u00f8 \u00e4 d\u00eeff\u00ebr\u00e8nt \u00fas\u00e9r. D\u00eal\u00ebt\u00e8 th\u00e9 \u00eft\u00eam \u00e5nd d\u00f2wnl\u00f3\u00e0d \u00ect fr\u00f4m th\u00eb Cl\u00f5\u00fbd \u00f6r p\u00fbrch\u00e1s\u00e8 \u00e2 c\u00f8py fr\u00f2m th\u00e9 K\u00edndl\u00ea St\u00f3r\u00eb.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"}
          ,{"exception.dialog.title" + ERROR_CHALLENGED, "15869\u300c\u00dbn\u00e3bl\u00e8 t\u00f4 \u00d5p\u00e9n \u00cdt\u00eam\u300d"}
          ,{"exception.dialog.log" + ERROR_CHALLENGED + ".dnt", "10054\u300c\u00d6p\u00ebn\u00cet\u00e8mF\u00e4\u00eel\u00e9dD\u00efff\u00ear\u00ebnt\u00dbs\u00e8L\u00ecc\u00e9ns\u00ea\u2014\u2014\u2014\u2014\u300d"}
          
          ,{"exception.dialog.message" + ERROR_NOTAUTHORIZED, "06239\u300cTh\u00eds {0} \u00e5ct\u00ee\u00f5n c\u00f6\u00f9ld n\u00f8t b\u00eb p\u00e8rf\u00f2rm\u00e9d.\u2014\u2014\u2014\u2014\u2014\u300d"}
          ,{"exception.dialog.title" + ERROR_NOTAUTHORIZED, "16588\u300c\u00d9n\u00e0bl\u00ea t\u00f3 P\u00ebrf\u00f4rm \u00c2ct\u00ef\u00f5n\u2014\u2014\u300d"}
          ,{"exception.dialog.log" + ERROR_NOTAUTHORIZED + ".dnt", "62616\u300c\u00c3nn\u00f6t\u00e1t\u00ec\u00f8n\u00c4ct\u00ed\u00f2nF\u00e2\u00eel\u00e8d\u2014\u300d"}
          
          ,{"exception.dialog.message" + ERROR_OOM, "42230\u300cY\u00f3\u00far K\u00efndl\u00e9 d\u00f4\u00eas n\u00f5t h\u00e3v\u00eb \u00e8n\u00f6\u00fbgh fr\u00e9\u00ea m\u00ebm\u00f8ry \u00e4nd y\u00f2\u00fbr b\u00f3\u00f4km\u00e5rk c\u00f5\u00f9ld n\u00f6t b\u00e8 s\u00e0v\u00e9d. T\u00f8 m\u00e1k\u00ea m\u00f2r\u00eb m\u00e8m\u00f3ry \u00e2v\u00e3\u00ecl\u00e4bl\u00e9, r\u00eam\u00f4v\u00eb c\u00f5nt\u00e8nt fr\u00f6m H\u00f8m\u00e9.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"}
          ,{"exception.dialog.title" + ERROR_OOM, "38984\u300cM\u00eam\u00f2ry F\u00fall\u300d"}
          ,{"exception.dialog.log" + ERROR_OOM + ".dnt", "02833\u300cS\u00e5v\u00ebB\u00f3\u00f4km\u00e0rkF\u00e1\u00edl\u00e8d\u00cfns\u00fbff\u00eec\u00ef\u00e9ntM\u00eam\u00f5ry\u2014\u2014\u2014\u2014\u2014\u300d"}
          
          ,{"exception.dialog.message" + ERROR_OOM_NOTE, "60982\u300cY\u00f6\u00fbr K\u00ecndl\u00eb d\u00f8\u00e8s n\u00f2t h\u00e2v\u00e9 \u00ean\u00f3\u00f9gh fr\u00eb\u00e8 m\u00e9m\u00f4ry \u00e3nd y\u00f5\u00far n\u00f6t\u00ea c\u00f8\u00fbld n\u00f2t b\u00eb s\u00e4v\u00e8d. T\u00f3 m\u00e5k\u00e9 m\u00f4r\u00ea m\u00ebm\u00f5ry \u00e0v\u00e1\u00edl\u00e2bl\u00e8, r\u00e9m\u00f6v\u00ea c\u00f8nt\u00ebnt fr\u00f2m H\u00f3m\u00e8.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"}
          ,{"exception.dialog.title" + ERROR_OOM_NOTE, "14604\u300cM\u00e9m\u00f4ry F\u00fbll\u300d"}
          ,{"exception.dialog.log" + ERROR_OOM_NOTE + ".dnt", "23273\u300cS\u00e3v\u00eaN\u00f5t\u00ebF\u00e4\u00eel\u00e8d\u00ccns\u00f9ff\u00efc\u00ec\u00e9ntM\u00eam\u00f6ry\u2014\u2014\u2014\u2014\u300d"}
          
          ,{"exception.dialog.message" + ERROR_OOM_HIGHLIGHT, "48836\u300cY\u00f8\u00far K\u00edndl\u00eb d\u00f2\u00e8s n\u00f3t h\u00e5v\u00e9 \u00ean\u00f4\u00fbgh fr\u00eb\u00e8 m\u00e9m\u00f5ry \u00e0nd y\u00f6\u00fbr h\u00eeghl\u00efght c\u00f8\u00f9ld n\u00f2t b\u00ea s\u00e1v\u00ebd. T\u00f3 m\u00e2k\u00e8 m\u00f4r\u00e9 m\u00eam\u00f5ry \u00e3v\u00e4\u00ecl\u00e5bl\u00eb, r\u00e8m\u00f6v\u00e9 c\u00f8nt\u00eant fr\u00f2m H\u00f3m\u00eb.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"}
          ,{"exception.dialog.title" + ERROR_OOM_HIGHLIGHT,  "10748\u300cM\u00e8m\u00f4ry F\u00fall\u300d"}
          ,{"exception.dialog.log" + ERROR_OOM_HIGHLIGHT + ".dnt", "42745\u300cS\u00e0v\u00e9H\u00edghl\u00eeghtF\u00e1\u00efl\u00ead\u00cdns\u00fbff\u00ecc\u00ed\u00ebntM\u00e8m\u00f5ry\u2014\u2014\u2014\u2014\u2014\u2014\u300d"}
          
          ,{"exception.dialog.message" + ERROR_INVALIDTEXTSIZESETTING, "44044\u300cS\u00f6rry, y\u00f8\u00fb c\u00e2nn\u00f2t ch\u00e3ng\u00e9 th\u00ea s\u00eez\u00eb \u00f3f t\u00e8xt \u00efn th\u00e9 S\u00eact\u00ec\u00f4n l\u00edst.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"}
          ,{"exception.dialog.title" + ERROR_INVALIDTEXTSIZESETTING, "52190\u300cC\u00e4nn\u00f5t Ch\u00e5ng\u00eb T\u00e8xt S\u00eez\u00e9\u2014\u300d"}
          ,{"exception.dialog.log" + ERROR_INVALIDTEXTSIZESETTING + ".dnt", "37402\u300cCh\u00e0ng\u00eaS\u00ebct\u00ef\u00f6nL\u00ecstT\u00e8xtS\u00edz\u00e9F\u00e1\u00eel\u00ead\u2014\u2014\u2014\u2014\u300d"} 
          
          ,{"exception.dialog.message" + ERROR_CHANGEFAILED, "02014\u300c\u00dan\u00e2bl\u00eb t\u00f8 m\u00e3k\u00e8 th\u00efs ch\u00e4ng\u00e9.\u2014\u2014\u2014\u300d"} 
          ,{"exception.dialog.log" + ERROR_CHANGEFAILED + ".dnt", "37135\u300cCh\u00e5ng\u00eaF\u00e0\u00ecl\u00ebd\u300d"}
          
          ,{"exception.dialog.message" + ERROR_DNT_INSUFFICIENTMEMORY, "45933\u300cY\u00f2\u00f9 w\u00edll n\u00f3t b\u00e8 \u00e1bl\u00e9 t\u00f4 \u00e2dd/sh\u00e3r\u00ea th\u00ees {0} t\u00f5 th\u00efs \u00ect\u00ebm b\u00e8c\u00e4\u00fas\u00e9 y\u00f6\u00fb d\u00f8 n\u00f2t h\u00e5v\u00ea \u00ebn\u00f3\u00fbgh SD m\u00e8m\u00f4ry c\u00e0rd sp\u00e1c\u00e9 \u00e2v\u00e3\u00edl\u00e4bl\u00ea. Pl\u00eb\u00e5s\u00e8 m\u00e0k\u00e9 m\u00f5r\u00ea SD m\u00ebm\u00f6ry c\u00e1rd sp\u00e2c\u00e8 \u00e3v\u00e4\u00eel\u00e5bl\u00e9 by r\u00eam\u00f8v\u00efng \u00ect\u00ebms.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"} 
          ,{"exception.dialog.title" + ERROR_DNT_INSUFFICIENTMEMORY, "42237\u300c\u00cens\u00f9ff\u00edc\u00ee\u00e8nt M\u00e9m\u00f2ry\u300d"}
          ,{"exception.dialog.log" + ERROR_DNT_INSUFFICIENTMEMORY + ".dnt", "39704\u300c\u00c5dd\u00d8rSh\u00e0r\u00eaF\u00e1\u00efl\u00ebd\u00cfns\u00faff\u00ecc\u00ed\u00e8ntSDM\u00e9m\u00f3ryC\u00e2rdSp\u00e3c\u00ea\u00c0v\u00e4\u00eel\u00e5bl\u00eb\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"}
      
          ,{"exception.dialog.message" + ERROR_OPENFAILED_DNE, "35341\u300cTh\u00e8 s\u00e9l\u00eact\u00ebd \u00eft\u00e8m c\u00f4\u00fbld n\u00f5t b\u00e9 \u00f6p\u00ean\u00ebd. \u00ccf y\u00f8\u00fb p\u00f9rch\u00e0s\u00e8d th\u00ecs \u00edt\u00e9m fr\u00f2m \u00c1m\u00e1z\u00f3n, d\u00eal\u00ebt\u00e8 th\u00e9 \u00eet\u00eam \u00e2nd d\u00f4wnl\u00f5\u00e3d \u00eft \u00e4g\u00e5\u00ecn fr\u00f6m th\u00eb Cl\u00f8\u00fad \u00f2n H\u00f3m\u00e8.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"}
          ,{"exception.dialog.title" + ERROR_OPENFAILED_DNE, "14197\u300c\u00dbn\u00e0bl\u00e9 t\u00f4 \u00d2p\u00ean \u00cdt\u00ebm\u300d"}
          ,{"exception.dialog.log" + ERROR_OPENFAILED_DNE + ".dnt", "43659\u300c\u00d3p\u00e8n\u00cet\u00e9mF\u00e1\u00edl\u00eadB\u00f5\u00f6k\u00cfnv\u00e2l\u00eed\u2014\u2014\u300d"}
      
          ,{"exception.dialog.message" + ERROR_NO_STAGING_DEBUG, "21555\u300cTh\u00eb \u00eft\u00e8m y\u00f8\u00fb w\u00e9r\u00ea r\u00eb\u00e3d\u00ecng h\u00e4s b\u00e8\u00e9n r\u00eam\u00f2v\u00ebd \u00e5nd \u00eds n\u00f3 l\u00f4ng\u00e8r \u00e0v\u00e1\u00eel\u00e2bl\u00e9 \u00f5n y\u00f6\u00fbr K\u00efndl\u00ea.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"} 
          ,{"exception.dialog.title" + ERROR_NO_STAGING_DEBUG, "06940\u300c\u00cct\u00ebm N\u00f8t \u00c2v\u00e3\u00ecl\u00e4bl\u00e8\u300d"}
          ,{"exception.dialog.log" + ERROR_NO_STAGING_DEBUG + ".dnt", "35132\u300c\u00cdt\u00e9m\u00cesG\u00f2n\u00ea\u300d"}
      
          ,{"exception.dialog.message" + ERROR_CHALLENGED_DONE, "45994\u300c\u00dbn\u00e5bl\u00eb t\u00f3 cl\u00f4s\u00e8 pr\u00e9v\u00ed\u00f5\u00f9s b\u00f6\u00f8k. \u00cfn c\u00e0s\u00ea s\u00f2m\u00eb f\u00e8\u00e1t\u00far\u00e9s d\u00f3 n\u00f4t w\u00f5rk c\u00f6rr\u00eactly, g\u00f8 t\u00f2 H\u00f3m\u00eb \u00e2nd r\u00e8\u00f4p\u00e9n th\u00ea b\u00f5\u00f6k.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"}
          ,{"exception.dialog.title" + ERROR_CHALLENGED_DONE, "64874\u300c\u00d9n\u00e3bl\u00eb t\u00f8 Cl\u00f2s\u00e8 \u00cct\u00e9m\u300d"}
          ,{"exception.dialog.log" + ERROR_CHALLENGED_DONE + ".dnt", "33559\u300cCl\u00f3s\u00eaPr\u00ebv\u00ee\u00f4\u00fbsB\u00f5\u00f6kF\u00e4\u00efl\u00e8d\u2014\u300d"}
      
          ,{"exception.dialog.message" + ERROR_NOTEMENUFAILED_DNE, "38598\u300cTh\u00e9 s\u00eal\u00ebct\u00e8d \u00ect\u00e9m c\u00f8\u00fbld n\u00f2t b\u00ea \u00f3p\u00ebn\u00e8d. Th\u00e9 t\u00edtl\u00ea \u00ees t\u00f4\u00f5 l\u00e5rg\u00eb f\u00f6r \u00e0v\u00e1\u00efl\u00e2bl\u00e8 m\u00e9m\u00f8ry. F\u00f2r h\u00ealp, pl\u00eb\u00e3s\u00e8 c\u00f3nt\u00e4ct K\u00ecndl\u00e9 C\u00f9st\u00f4m\u00ear S\u00ebrv\u00edc\u00e8 \u00e5t: www.\u00e0m\u00e1z\u00f5n.c\u00f6m/d\u00e9v\u00eec\u00eas\u00fapp\u00f8rt.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"}
          ,{"exception.dialog.title" + ERROR_NOTEMENUFAILED_DNE, "33937\u300c\u00dan\u00e2bl\u00eb t\u00f2 \u00d4p\u00e8n \u00cdt\u00e9m\u300d"}
          ,{"exception.dialog.log" + ERROR_NOTEMENUFAILED_DNE + ".dnt", "37221\u300c\u00d5p\u00ean\u00cet\u00ebmF\u00e3\u00efl\u00e8d\u00cfns\u00fbff\u00ecc\u00ed\u00e9ntM\u00eam\u00f3ry\u2014\u2014\u2014\u2014\u300d"}
      
          ,{"exception.dialog.message" + ERROR_NOTEMENUFAILED_NOMEM, "30403\u300cTh\u00eb s\u00e8l\u00e9ct\u00ead \u00eet\u00ebm c\u00f4\u00fbld n\u00f5t b\u00e8 \u00f6p\u00e9n\u00ead. Y\u00f8\u00f9r K\u00efndl\u00eb d\u00f2\u00e8sn't h\u00e4v\u00e9 \u00ean\u00f3\u00fagh fr\u00eb\u00e8 m\u00e9m\u00f4ry.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"}
          ,{"exception.dialog.title" + ERROR_NOTEMENUFAILED_NOMEM, "31851\u300cL\u00f5w m\u00eam\u00f6ry\u300d"}
          ,{"exception.dialog.log" + ERROR_NOTEMENUFAILED_NOMEM + ".dnt", "14055\u300cR\u00ebnd\u00e8r\u00ecngF\u00e5\u00edl\u00fbr\u00e9\u00ccns\u00fbff\u00eec\u00ef\u00eantM\u00ebm\u00f8ry\u2014\u2014\u2014\u2014\u2014\u300d"}
      
          ,{"exception.dialog.message" + ERROR_NOTEMENUFAILED_DIFFERENT_USERS, "26553\u300cTh\u00e8 s\u00e9l\u00eact\u00ebd \u00ect\u00e8m c\u00f2\u00f9ld n\u00f3t b\u00e9 \u00f4p\u00ean\u00ebd. \u00cdf y\u00f5\u00fa p\u00fbrch\u00e0s\u00e8d th\u00eds \u00eet\u00e9m fr\u00f6m \u00c3m\u00e1z\u00f8n, y\u00f2\u00fb c\u00e2n try r\u00ead\u00f3wnl\u00f4\u00e3d\u00efng th\u00eb \u00ect\u00e8m fr\u00f5m th\u00e9 Cl\u00f6\u00f9d.  F\u00f8r h\u00ealp, c\u00f2nt\u00e4ct K\u00edndl\u00eb C\u00fast\u00f3m\u00e8r S\u00e9rv\u00eec\u00ea \u00e5t: www.\u00e0m\u00e1z\u00f4n.c\u00f5m/d\u00ebv\u00efc\u00e8s\u00fbpp\u00f6rt\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"}
          ,{"exception.dialog.title" + ERROR_NOTEMENUFAILED_DIFFERENT_USERS, "32774\u300c\u00dbn\u00e2bl\u00e9 t\u00f8 \u00d6p\u00ean \u00cet\u00ebm\u300d"}
          ,{"exception.dialog.log" + ERROR_NOTEMENUFAILED_DIFFERENT_USERS + ".dnt", "12822\u300c\u00d8p\u00e8n\u00cft\u00e9mF\u00e3\u00ecl\u00ead\u300d"}
      
          ,{"exception.dialog.message" + ERROR_NOTEMENUFAILED_NO_METADATA, "33767\u300cTh\u00eb s\u00e8l\u00e9ct\u00ead \u00edt\u00ebm \u00ees m\u00efss\u00ecng \u00edmp\u00f2rt\u00e4nt m\u00e8t\u00e5d\u00e0t\u00e1 \u00e2nd m\u00e3y c\u00e4\u00fbs\u00e9 syst\u00eam \u00eenst\u00e5b\u00efl\u00ecty. F\u00f3r h\u00eblp, c\u00f4nt\u00e0ct K\u00edndl\u00e8 C\u00f9st\u00f5m\u00e9r S\u00earv\u00eec\u00eb \u00e1t: www.\u00e2m\u00e3z\u00f6n.c\u00f8m/d\u00e8v\u00efc\u00e9s\u00fapp\u00f2rt.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"}
          ,{"exception.dialog.title" + ERROR_NOTEMENUFAILED_NO_METADATA, "43513\u300c\u00cct\u00eam N\u00f3t S\u00fbpp\u00f4rt\u00ebd\u300d"}
          ,{"exception.dialog.log" + ERROR_NOTEMENUFAILED_NO_METADATA + ".dnt", "40449\u300cM\u00e8t\u00e4d\u00e5t\u00e0M\u00ecss\u00edng\u300d"}
      
          ,{"exception.dialog.message" + ERROR_NOTEMENUFAILED_NO_INDEX, "38464\u300cY\u00f5\u00fbr s\u00e9\u00e1rch c\u00e2nn\u00f6t b\u00ea c\u00f8mpl\u00ebt\u00e8d \u00e3s th\u00ees \u00eft\u00e9m h\u00e4s n\u00f2t y\u00eat b\u00eb\u00e8n \u00ecnd\u00e9x\u00ead. Pl\u00eb\u00e5s\u00e8 try \u00e0g\u00e1\u00edn l\u00e2t\u00e9r.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"}
          ,{"exception.dialog.title" + ERROR_NOTEMENUFAILED_NO_INDEX, "17868\u300c\u00dbn\u00e3bl\u00ea t\u00f3 C\u00f4mpl\u00ebt\u00e8 S\u00e9\u00e4rch\u2014\u2014\u300d"}
          ,{"exception.dialog.log" + ERROR_NOTEMENUFAILED_NO_INDEX + ".dnt", "23471\u300cS\u00ea\u00e5rch\u00d9n\u00e0v\u00e1\u00eel\u00e2bl\u00eb\u00cdt\u00e8mN\u00f5t\u00cend\u00e9x\u00eadY\u00ebt\u2014\u2014\u2014\u2014\u2014\u300d"}
      
          ,{"exception.dialog.message" + ERROR_SEARCHFAILED_NOMEM, "27089\u300cC\u00f6\u00f9ld n\u00f8t c\u00f2mpl\u00e8t\u00e9 th\u00ea s\u00eb\u00e3rch b\u00e8c\u00e4\u00fas\u00e9 y\u00f3\u00fbr K\u00efndl\u00ea d\u00f4\u00ebsn't h\u00e5v\u00e8 \u00e9n\u00f5\u00fbgh fr\u00ea\u00eb m\u00e8m\u00f6ry. T\u00f8 m\u00e0k\u00e9 m\u00f2r\u00ea m\u00ebm\u00f3ry \u00e1v\u00e2\u00ecl\u00e3bl\u00e8, r\u00e9m\u00f4v\u00ea c\u00f5nt\u00ebnt fr\u00f6m H\u00f8m\u00e8.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"}
          ,{"exception.dialog.title" + ERROR_SEARCHFAILED_NOMEM, "63069\u300c\u00cfns\u00f9ff\u00edc\u00ee\u00e9nt M\u00eam\u00f2ry\u300d"}
          ,{"exception.dialog.log" + ERROR_SEARCHFAILED_NOMEM + ".dnt", "23985\u300cS\u00eb\u00e4rchF\u00e5\u00efl\u00e8d\u00ccns\u00faff\u00ecc\u00ed\u00e9ntM\u00eam\u00f3ry\u2014\u2014\u2014\u300d"}
      
          ,{"exception.dialog.message" + ERROR_DISPLAYFAILED_NONDATA, "26280\u300cS\u00f4m\u00eb d\u00e0t\u00e1 c\u00f5\u00fbld n\u00f6t b\u00e8 d\u00eespl\u00e2y\u00e9d.\u2014\u2014\u2014\u2014\u300d"}
          ,{"exception.dialog.log" + ERROR_DISPLAYFAILED_NONDATA + ".dnt", "44371\u300cD\u00efspl\u00e3yF\u00e4\u00ecl\u00eadD\u00e5t\u00e0\u00dan\u00e1v\u00e2\u00edl\u00e3bl\u00eb\u2014\u2014\u2014\u300d"}
      
          ,{"exception.dialog.message" + ERROR_PARSINGFAILURE, "60288\u300cS\u00f8m\u00e8 d\u00e4t\u00e5 c\u00f2\u00fbld n\u00f3t b\u00e9 d\u00eespl\u00e0y\u00ead. \u2014\u2014\u2014\u2014\u2014\u300d"}
          ,{"exception.dialog.log" + ERROR_PARSINGFAILURE + ".dnt", "08340\u300cP\u00e1rs\u00efngF\u00e2\u00ecl\u00f9r\u00eb\u300d"}
      
          ,{"exception.dialog.message" + ERROR_LOADSYSTEMFAILED, "11721\u300c\u00dbn\u00e3bl\u00e8 t\u00f4 l\u00f5\u00e4d n\u00e9c\u00eass\u00e5ry syst\u00ebm c\u00f6mp\u00f8n\u00e8nts. \u00cdf y\u00f2\u00fa p\u00fbrch\u00e0s\u00e9d th\u00eds \u00eet\u00eam fr\u00f3m \u00c4m\u00e1z\u00f4n, d\u00ebl\u00e8t\u00e9 th\u00ea \u00eft\u00ebm \u00e2nd d\u00f5wnl\u00f6\u00e3d \u00ect \u00e4g\u00e5\u00edn fr\u00f8m th\u00e8 Cl\u00f2\u00fbd.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"}
          ,{"exception.dialog.title" + ERROR_LOADSYSTEMFAILED, "55241\u300c\u00dbn\u00e0bl\u00e9 t\u00f3 L\u00f4\u00e1d C\u00f5mp\u00f6n\u00eants\u2014\u2014\u300d"}
          ,{"exception.dialog.log" + ERROR_LOADSYSTEMFAILED + ".dnt", "09610\u300cL\u00f8\u00e2dSyst\u00ebmC\u00f2mp\u00f3n\u00e8ntsF\u00e3\u00eel\u00e9d\u2014\u2014\u300d"}
      
          ,{"exception.dialog.message" + ERROR_LOADCONTENTFAILED, "06454\u300c\u00d9n\u00e4bl\u00ea t\u00f4 l\u00f5\u00e5d n\u00ebc\u00e8ss\u00e0ry syst\u00e9m c\u00f6mp\u00f8n\u00eants.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"}
          ,{"exception.dialog.title" + ERROR_LOADCONTENTFAILED, "47495\u300c\u00dan\u00e1bl\u00eb t\u00f2 L\u00f3\u00e2d C\u00f4mp\u00f5n\u00e8nts\u2014\u2014\u300d"}
          ,{"exception.dialog.log" + ERROR_LOADCONTENTFAILED + ".dnt", "54613\u300cL\u00f6\u00e3dSDKF\u00e4\u00efl\u00e9d\u300d"}
      
          ,{"exception.dialog.message" + ERROR_TOC_NOTLOADED, "19885\u300cT\u00e5bl\u00ea \u00f8f C\u00f2nt\u00ebnts c\u00f3\u00f9ld n\u00f4t b\u00e8 l\u00f5\u00e0d\u00e9d. \u2014\u2014\u2014\u2014\u2014\u2014\u300d"}
          ,{"exception.dialog.log" + ERROR_TOC_NOTLOADED + ".dnt", "49988\u300cT\u00d2CF\u00e1\u00ecl\u00far\u00ea\u300d"}
      
          ,{"exception.dialog.message" + ERROR_UPDATECONTENTCATALOG, "55651\u300c\u00dbn\u00e2bl\u00eb t\u00f6 \u00fbpd\u00e3t\u00e8 H\u00f8m\u00e9.\u2014\u300d"}
          ,{"exception.dialog.log" + ERROR_UPDATECONTENTCATALOG + ".dnt", "28151\u300c\u00dbpd\u00e4t\u00eaC\u00f2nt\u00ebntC\u00e5t\u00e0l\u00f3gF\u00e1\u00edl\u00e8d\u2014\u2014\u300d"}
      
          ,{"exception.dialog.message" + ERROR_LEGEND, "29152\u300c\u00d9n\u00e2bl\u00e9 t\u00f4 g\u00f5 t\u00f6 r\u00eaq\u00fb\u00ebst\u00e8d l\u00f8c\u00e3t\u00ee\u00f2n. \u2014\u2014\u2014\u2014\u2014\u300d"}
          ,{"exception.dialog.log" + ERROR_LEGEND + ".dnt", "64038\u300cR\u00e9q\u00f9\u00east\u00ebdL\u00f3c\u00e4t\u00ef\u00f4n\u00cenv\u00e5l\u00ecd\u2014\u2014\u300d"}
      
          ,{"exception.dialog.message" + ERROR_PREFERENCES, "25853\u300c\u00dan\u00e0bl\u00e8 t\u00f5 l\u00f6\u00e1d y\u00f8\u00far pr\u00e9f\u00ear\u00ebnc\u00e8s. \u2014\u2014\u2014\u2014\u300d"}
          ,{"exception.dialog.log" + ERROR_PREFERENCES + ".dnt", "07844\u300cN\u00f2\u00dbs\u00e9rPr\u00eaf\u00ebr\u00e8nc\u00e9s\u300d"}
      
          ,{"exception.dialog.message" + ERROR_NO_DICTIONARY, "45719\u300cD\u00edct\u00ee\u00f3n\u00e2ry n\u00f4t f\u00f5\u00fbnd f\u00f6r th\u00efs b\u00f8\u00f2k. \u2014\u2014\u2014\u2014\u2014\u300d"}
          ,{"exception.dialog.title" + ERROR_NO_DICTIONARY, "11134\u300cN\u00f3 D\u00ecct\u00ed\u00f4n\u00e3ry F\u00f5\u00fbnd\u300d"}
          ,{"exception.dialog.log" + ERROR_NO_DICTIONARY + ".dnt", "27601\u300cN\u00f6D\u00eect\u00ef\u00f8n\u00e4ryF\u00f2rB\u00f3\u00f4k\u300d"}
      
          ,{"exception.dialog.message" + ERROR_EXECUTION_COULD_NOT_BE_EXECUTED, "48395\u300cTh\u00ecs \u00f5p\u00ear\u00e5t\u00ed\u00f6n c\u00e0nn\u00f8t b\u00eb \u00e8x\u00e9c\u00f9t\u00ead n\u00f2w. \u2014\u2014\u2014\u2014\u2014\u2014\u300d"}
          ,{"exception.dialog.log" + ERROR_EXECUTION_COULD_NOT_BE_EXECUTED + ".dnt", "50498\u300c\u00d3p\u00ebr\u00e1t\u00ee\u00f3nC\u00f4\u00faldN\u00f5tB\u00e8\u00cbx\u00e9c\u00fbt\u00ead\u00c5tTh\u00efsT\u00ecm\u00eb\u2014\u2014\u2014\u2014\u2014\u2014\u300d"}
      
          ,{"exception.dialog.message" + ERROR_PARSINGFAILURE_UNKNOWN_PAGE_DATA, "59217\u300c\u00c0n \u00e8rr\u00f6r \u00f8cc\u00fbrr\u00e9d wh\u00edl\u00ea pr\u00f2c\u00ebss\u00eeng p\u00e2g\u00e8 d\u00e3t\u00e4. S\u00f3m\u00e9 f\u00ea\u00e5t\u00f9r\u00ebs m\u00e0y n\u00f4t w\u00f5rk. \u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"} 
          ,{"exception.dialog.log" + ERROR_PARSINGFAILURE_UNKNOWN_PAGE_DATA + ".dnt", "57734\u300cN\u00f6\u00c8l\u00e8m\u00e9nts\u00cfnP\u00e1g\u00eaD\u00e2t\u00e3\u300d"}
          
          ,{"exception.dialog.message" + ERROR_NO_DICTIONARY_ON_DEVICE, "59247\u300cTh\u00ebr\u00e8 \u00e4r\u00e9 n\u00f8 d\u00efct\u00ec\u00f2n\u00e5r\u00ed\u00eas \u00f3n y\u00f4\u00far d\u00ebv\u00eec\u00e8. T\u00f5 d\u00f6wnl\u00f8\u00e0d \u00e1 d\u00efct\u00ec\u00f2n\u00e2ry, g\u00f3 t\u00f4 th\u00e9 Cl\u00f5\u00fbd.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"}
          ,{"exception.dialog.title" + ERROR_NO_DICTIONARY_ON_DEVICE, "49749\u300cN\u00f6 D\u00edct\u00ee\u00f8n\u00e3ry F\u00f2\u00fbnd\u300d"}
          ,{"exception.dialog.log" + ERROR_NO_DICTIONARY_ON_DEVICE + ".dnt", "44819\u300cN\u00f3D\u00efct\u00ec\u00f4n\u00e4r\u00ed\u00eas\u00d4nD\u00ebv\u00eec\u00e8\u2014\u300d"}
      
          ,{"exception.dialog.message" + ERROR_FAILED_TO_SYNC_TO_FURTHEST_PAGE_READ, "57182\u300c\u00dbn\u00e5bl\u00e9 t\u00f5 Sync t\u00f6 F\u00f9rth\u00east P\u00e0g\u00eb R\u00e8\u00e1d. \u2014\u2014\u2014\u2014\u2014\u2014\u300d"} 
          ,{"exception.dialog.title" + ERROR_FAILED_TO_SYNC_TO_FURTHEST_PAGE_READ, "27708\u300c\u00d9n\u00e2bl\u00e9 t\u00f8 Sync\u300d"}
          ,{"exception.dialog.log" + ERROR_FAILED_TO_SYNC_TO_FURTHEST_PAGE_READ + ".dnt", "65211\u300cSyncT\u00f2F\u00farth\u00eastP\u00e3g\u00ebR\u00e8\u00e4dF\u00e5\u00efl\u00e9d\u2014\u2014\u2014\u300d"}
      
          ,{"exception.dialog.message" + ERROR_OPEN_FAILED, "20002\u300cTh\u00ea s\u00ebl\u00e8ct\u00e9d b\u00f3\u00f4k c\u00f5\u00fbld n\u00f6t b\u00ea \u00f8p\u00ebn\u00e8d. Pl\u00e9\u00e0s\u00ea try \u00e1g\u00e2\u00ecn.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"}
          ,{"exception.dialog.title" + ERROR_OPEN_FAILED, "29188\u300cB\u00f2\u00f3k \u00d5p\u00ebn \u00c9rr\u00f4r\u300d"}
          ,{"exception.dialog.log" + ERROR_OPEN_FAILED + ".dnt", "48267\u300cB\u00f5\u00f6k\u00d6p\u00e8n\u00carr\u00f8r\u300d"}
      };
}
