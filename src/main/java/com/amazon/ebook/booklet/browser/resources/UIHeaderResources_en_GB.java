/*
 * Describes the browser header bar in British English: heights, margins, fonts, image names,
 * button labels and progress colours. Shared values sit in common, while wideMargins and
 * narrowMargins hold the entries that differ between two layouts. getContents picks one of them
 * through d.qrC and passes it with common to d.mpC, whose result becomes the bundle's table. All
 * three tables are built when the class loads.
 */
package com.amazon.ebook.booklet.browser.resources;

import com.amazon.ebook.booklet.browser.a.d;
import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.UIImageFactory;

import java.awt.Color;
import java.awt.Insets;
import java.util.ListResourceBundle;

public class UIHeaderResources_en_GB extends ListResourceBundle
{
  /**
   * Some heights are read from image files through UIImageFactory at class load: the header height
   * follows hdr_bkgd_middle.gif and the address bar height follows addressBar_middle.gif, so
   * swapping those images changes the layout without editing this table.
   */
  static final Object[][] common =
  {
    // Dimensions
      { "height", new Integer(UIImageFactory.getInstance().getImageSize("hdr_bkgd_middle.gif").height) },

    // Positions/margins
      { "back.button.margin.top", new Integer(6) },
      { "forward.button.margin.top", new Integer(6) },
      { "forward.button.margin.left", new Integer(5) },
      { "address_bar.right.arrow.margin.right", new Integer(10) },
      { "goto.button.margin.right", new Integer(5) },
      { "url.text.field.font", FontProvider.getInstance().getFontWithAntialias(277, false) },
      { "url.text.field.height", new Integer(26) },
      { "url.text.field.margin.left", new Integer(23) },
      { "url.text.field.margin.right", new Integer(2) },
      { "url.text.field.margin.top", new Integer(5) },
      { "url.text.field.widget.margin.top", new Integer(2) },
      { "url.text.field.widget.margin.bottom", new Integer(0) },

    // Images
      { "address_bar.height", new Integer(UIImageFactory.getInstance().getImageSize("addressBar_middle.gif").height) },

      { "address_bar.tile.left.img", "addressBar_left.gif" },
      { "address_bar.tile.left.img.dim", UIImageFactory.getInstance().getImageSize("addressBar_left.gif") },

      { "address_bar.tile.middle.img", "addressBar_middle.gif" },

      { "address_bar.tile.right.img", "addressBar_right.gif" },

      { "address_bar.tile.left.black.img", "addressBar_left_black.gif" },
      { "address_bar.tile.left.black.img.dim", UIImageFactory.getInstance().getImageSize("addressBar_left_black.gif") },

      { "background.tile.left.img", "hdr_bkgd_left.gif" },
      { "background.tile.middle.img", "hdr_bkgd_middle.gif" },
      { "background.tile.right.img", "hdr_bkgd_right.gif" },

      { "back.button.focus.img", "btn_back.gif" },
      { "back.button.enabled.img", "btn_back_black.gif" },
      { "back.button.disabled.img", "btn_back_grey.gif" },

      { "forward.button.focus.img", "btn_forward.gif" },
      { "forward.button.enabled.img", "btn_forward_black.gif" },
      { "forward.button.disabled.img", "btn_forward_grey.gif" },

      { "goto.button.label", "go to"},

      { "google.button.label", "google" },
      { "wiki.button.label", "wikipedia" },

      { "stop.button.label", "stop" },
      { "reload.button.label", "reload" },

      { "urlbar.buttons.font", FontProvider.getInstance().getFontWithFlags(17, true, true) },
      { "urlbar.buttons.fixed.width", new Integer(90) },

      { "address_bar.right.arrow.img", "Home_RightSmArrow.gif" },

      { "lock.icon.img", "WBA-02.gif" },

      { "progress.xor_mode.color", Color.WHITE },
      { "progress.color", Color.BLACK },
      { "progress.insets", new Insets(2, 0, 2, 2) }
    };

    /**
     * Both margin tables carry the same three keys, none of which appear in common; the wide
     * layout uses side insets of 50 against 15 for the narrow one.
     */
    static final Object[][] wideMargins =
    {
      { "insets", new Insets(10,50,10,50) },
      { "lock.icon.margin.left", new Integer(9) },
      { "address_bar.margin.left", new Integer(84) }
    };

    static final Object[][] narrowMargins =
    {
      { "insets", new Insets(10,15,10,15) },
      { "lock.icon.margin.left", new Integer(7) },
      { "address_bar.margin.left", new Integer(82) }
    };


  /**
   * ListResourceBundle calls this once while building its lookup map, so the layout chosen by
   * d.qrC stays fixed for a loaded bundle and is not checked again on later lookups.
   */
  public Object[][] getContents()
  {
    // A true result from d.qrC selects wideMargins, false selects narrowMargins.
    return (d.qrC() ? d.mpC(common, wideMargins)
                                        : d.mpC(common, narrowMargins));
  }


}
