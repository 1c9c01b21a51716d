/*
 * Russian texts and layout for four dialogs about pinyin downloads: low memory, a paused download,
 * airplane mode and a required Wi-Fi connection. Except for low memory, each dialog group follows
 * the same key scheme under its own prefix. Each of these three groups has a title, a text,
 * bounds, a text font, a text border, a close button and one action button. The screen-size tables
 * carry no entries.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Rectangle;

import javax.swing.BorderFactory;

public class PinyinDownloadProgressResources_ru
  extends KindleResourceBundle
{
  public PinyinDownloadProgressResources_ru()
  {
    // The lowmemory group defines only a title and a text, with no bounds, font or buttons. The
    // three bounds rectangles start at 0,0 and share the width 223.94, which matches the
    // NativeHints dialog width. Their heights are 101.9, 118.9 and 121.9 before pixVal. The fonts
    // and the even 9.72 borders are identical across the three groups. The action button labels
    // are upper case, while every close label is "Закрыть".
    this.CONTENTS_DEFAULT = new Object[][] { { "lowmemory.dialog.title", 
      
      
      
      "Память заполнена" }, { "lowmemory.dialog.text", 
      
      
      
      "Невозможно загрузить пиньинь для этой книги, так как на Kindle недостаточно свободной памяти. Чтобы освободить память на устройстве, удалите содержимое с домашнего экрана." }, { "downloadpaused.dialog.title", 
      
      
      
      "Загрузка приостановлена" }, { "downloadpaused.dialog.text", 
      
      
      
      "При загрузке пиньиня для этой книги произошла ошибка. Повторить попытку?" }, { "downloadpaused.dialog.bounds", 
      
      
      
      new Rectangle(pixVal(0.0F), 
      pixVal(0.0F), 
      pixVal(223.94F), 
      pixVal(101.9F)) }, { "downloadpaused.dialog.text.font", 
      
      
      
      FontCache.getInstance().getFont("dialog", 0,8) }, { "downloadpaused.dialog.text.border", 
      
      
      
      BorderFactory.createEmptyBorder(pixVal(9.72F), 
      pixVal(9.72F), 
      pixVal(9.72F), 
      pixVal(9.72F)) }, { "downloadpaused.dialog.closebutton", "Закрыть" }, { "downloadpaused.dialog.retrybutton", "ПОВТОРИТЬ" }, { "airplanemode.dialog.title", 
      
      



      
      "Режим «В самолете»" }, { "airplanemode.dialog.text", 
      
      
      
      
      
      
      
      
      
      
      "Невозможно загрузить пиньинь для этой книги, так как включен режим «В самолете». Выключить режим «В самолете» и возобновить загрузку?" }, { "airplanemode.dialog.bounds", 
      
      
      
      
      
      
      
      
      
      
      
      new Rectangle(pixVal(0.0F), 
      pixVal(0.0F), 
      pixVal(223.94F), 
      pixVal(118.9F)) }, { "airplanemode.dialog.text.font", 
      
      
      
      FontCache.getInstance().getFont("dialog", 0,8) }, { "airplanemode.dialog.text.border", 
      
      
      
      BorderFactory.createEmptyBorder(pixVal(9.72F), 
      pixVal(9.72F), 
      pixVal(9.72F), 
      pixVal(9.72F)) }, { "airplanemode.dialog.closebutton", "Закрыть" }, { "airplanemode.dialog.offbutton", "ВЫКЛЮЧИТЬ" }, { "wifi.dialog.title", 
      
      




      
      "Требуется Wi-Fi" }, { "wifi.dialog.text", 
      
      
      
      
      
      
      
      
      
      
      "Бесплатное обновление, необходимое для включения функции «Пиньинь», можно загрузить только через Wi-Fi соединение. Подключиться к сети Wi-Fi для продолжения загрузки?" }, { "wifi.dialog.bounds", 
      
      
      
      
      
      
      
      
      
      
      
      new Rectangle(pixVal(0.0F), 
      pixVal(0.0F), 
      pixVal(223.94F), 
      pixVal(121.9F)) }, { "wifi.dialog.text.font", 
      
      


      
      FontCache.getInstance().getFont("dialog", 0,8) }, { "wifi.dialog.text.border", 
      
      




      
      BorderFactory.createEmptyBorder(pixVal(9.72F), 
      pixVal(9.72F), 
      pixVal(9.72F), 
      pixVal(9.72F)) }, { "wifi.dialog.closebutton", "Закрыть" }, { "wifi.dialog.connectbutton", 
      
      



      
      "ПОДКЛЮЧИТЬСЯ" } };
    // These empty arrays leave the download dialogs without sizes specific to any of the three
    // screen resolutions.
    this.CONTENTS_1072x1448_300 = new Object[0][];
    this.CONTENTS_758x1024_212 = new Object[0][];
    this.CONTENTS_600x800_167 = new Object[0][];
  }
}
