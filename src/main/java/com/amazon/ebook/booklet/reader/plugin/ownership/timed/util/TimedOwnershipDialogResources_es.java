/*
 * Supplies Spanish strings, fonts, icon paths, margins and sizes for the timed-ownership dialogs
 * as key/value tables that the constructor builds and stores in fields inherited from
 * KindleResourceBundle. One table holds the strings and fonts. Two more tables carry the same
 * seven layout keys, with values for two screen densities.
 */
package com.amazon.ebook.booklet.reader.plugin.ownership.timed.util;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontFactory;

import java.awt.Font;
import java.awt.Insets;

/**
 * Each entry is a two-element array of key then value; values are String, Font, Insets or Integer,
 * so callers must cast according to the key.
 */
public class TimedOwnershipDialogResources_es extends KindleResourceBundle
{

  /**
   * Every construction rebuilds all three tables, including three Font objects obtained from
   * FontFactory.
   */
  public TimedOwnershipDialogResources_es()
  {
    // The time label is bold 12, the message beneath it plain 8 and the description plain 10; the
    // warning and expired strings pair with the 5Min and 0Min icons of the layout tables.
    CONTENTS_DEFAULT = (new Object[][] {
      { "rff.dialog.title", "Leer gratis" }, { "no.time.dialog.title", "Tiempo de lectura terminado" },
      { "button.buy.text", "Comprar" }, { "button.close.book.text", "Cerrar libro" },
      { "button.ok.text", "OK" }, { "rff.time.remaining.warning", "5 minutos" },
      { "rff.time.remaining.expired", "0 minutos" },
      { "time.remaining.font", FontFactory.getInstance().getFont("dialog", Font.BOLD, 12) },
      { "time.remaining.message", "de tiempo de lectura gratis restante." },
      { "time.remaining.message.font", FontFactory.getInstance().getFont("dialog", Font.PLAIN, 8) },
      { "description.font", FontFactory.getInstance().getFont("dialog", Font.PLAIN, 10) },
      {
        "rff.time.remaining.warning.message", "Tu tiempo de lectura gratis casi se ha acabado por hoy. "
            + "Para comprar este libro, pide a tu librero una versi\u00f3n impresa "
            + "o pulsa Comprar para ir a la Tienda Kindle."
      },
      {
        "rff.time.remaining.expired.message", "Tu tiempo de lectura gratis se ha acabado. "
            + "Para comprar este libro, pide a tu librero una versi\u00f3n impresa " + "o pulsa Comprar para ir a la Tienda Kindle."
      },
      {
        "unowned.time.remaining.expired.message", "Este contenido ha vencido. Para comprar el elemento, "
            + "pulsa Comprar para ir a la Tienda Kindle."
      },
      {
        "network.message", "Es necesario estar en la tienda y conectado a la red de la tienda para Leer gratis."
      } });

    // Insets take top, left, bottom, right, so the label has no bottom margin and the message no
    // top margin, which places the two lines flush against each other.
    CONTENTS_DPI_167 = (new Object[][] {
      {
        "image.icon.warning", "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshi/5Min.png"
      },
      {
        "image.icon.expired", "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshi/0Min.png"
      }, { "time.remaining.label.insets", new Insets(24, 16, 0, 16) },
      { "time.remaining.message.insets", new Insets(0, 16, 17, 16) },
      { "description.insets", new Insets(16, 20, 24, 20) }, { "dialog.width", new Integer(460) },
      { "max.height", new Integer(800) } });

    // Same keys as the table above, with values scaled by roughly the density ratio: 212/167 is
    // about 1.27, so width 460 becomes 580 and the label's top inset of 24 becomes 30.
    CONTENTS_DPI_212 = (new Object[][] {
      {
        "image.icon.warning", "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshime3/5Min.png"
      },
      {
        "image.icon.expired", "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshime3/0Min.png"
      }, { "time.remaining.label.insets", new Insets(30, 20, 0, 20) },
      { "time.remaining.message.insets", new Insets(0, 20, 20, 20) },
      { "description.insets", new Insets(20, 25, 30, 25) }, { "dialog.width", new Integer(580) },
      { "max.height", new Integer(1024) } });
  }
}
