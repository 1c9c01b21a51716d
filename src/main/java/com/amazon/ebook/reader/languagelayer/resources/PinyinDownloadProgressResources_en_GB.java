/*
 * Holds the British English titles, messages, sizes, fonts and button labels for four Pinyin
 * download dialogs: low memory, failed download, Aeroplane Mode and Wi-Fi required. Each of the
 * last three has the same set of keys under its prefix: title, text, bounds, text font, text
 * border and two button labels. The low memory dialog has only a title and a text. All entries are
 * in the default table, and the screen-size tables are empty.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.BorderFactory;

/**
 Instances of PinyinDownloadProgressResources_en_GB contain
 the resources used by the Pinyin download dialogs.
 */
public class PinyinDownloadProgressResources_en_GB extends KindleResourceBundle
{

  public PinyinDownloadProgressResources_en_GB()
  {
    /*
     Default resource contents.
     */
    CONTENTS_DEFAULT = new Object[][]
    {
      {"lowmemory.dialog.title", "Memory is Full"}, 
      {"lowmemory.dialog.text", "Pinyin cannot be downloaded for this book because your Kindle doesn\u02BCt have enough free memory. You can make more memory available by removing content from Home."},
      {"downloadpaused.dialog.title", "Download Failed"},
      {"downloadpaused.dialog.text", "There was an error downloading Pinyin for this book. Would you like to try downloading again?"}, 
      {"downloadpaused.dialog.bounds", new Rectangle(pixVal(0), pixVal(0), pixVal(223.94f), pixVal(101.9f))},
      {"downloadpaused.dialog.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
      {"downloadpaused.dialog.text.border", BorderFactory.createEmptyBorder(pixVal(9.72f), pixVal(9.72f), pixVal(9.72f), pixVal(9.72f))},
      {"downloadpaused.dialog.closebutton", "Close"}, 
      {"downloadpaused.dialog.retrybutton", "RETRY"},
      {"airplanemode.dialog.title", "Aeroplane Mode"}, 
      {"airplanemode.dialog.text", "Pinyin cannot be downloaded for this book because Aeroplane Mode is turned on. Would you like to turn Aeroplane Mode off and resume downloading?"}, 
      {"airplanemode.dialog.bounds", new Rectangle(pixVal(0), pixVal(0), pixVal(223.94f), pixVal(101.9f))},
      {"airplanemode.dialog.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
      {"airplanemode.dialog.text.border", BorderFactory.createEmptyBorder(pixVal(9.72f), pixVal(9.72f), pixVal(9.72f), pixVal(9.72f))},
      {"airplanemode.dialog.closebutton", "Close"},
      {"airplanemode.dialog.offbutton", "TURN OFF"},
      {"wifi.dialog.title", "Wi-Fi Required"}, 
      {"wifi.dialog.text", "A free update required to enable Pinyin cannot be downloaded without a Wi-Fi connection. Would you like to join a Wi-Fi network to continue the download?"}, 
      {"wifi.dialog.bounds", new Rectangle(pixVal(0), pixVal(0), pixVal(223.94f), pixVal(121.9f))},
      {"wifi.dialog.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
      {"wifi.dialog.text.border", BorderFactory.createEmptyBorder(pixVal(9.72f), pixVal(9.72f), pixVal(9.72f), pixVal(9.72f))},
      {"wifi.dialog.closebutton", "Close"},
      {"wifi.dialog.connectbutton", "CONNECT"},
    };

    /*
     1072x1448-specific resource contents.
     */
    CONTENTS_1072x1448_300 = new Object[][]
    {
    };

    /*
     758x1024-specific resource contents.
     */
    CONTENTS_758x1024_212 = new Object[][]
    {
    };

    /*
     600x800-specific resource contents.
     */
    CONTENTS_600x800_167 = new Object[][]
    {
    };
  }

}
