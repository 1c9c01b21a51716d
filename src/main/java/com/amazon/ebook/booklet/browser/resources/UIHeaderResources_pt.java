/*
 * Supplies the header bar's Portuguese button labels, image file names, margins, fonts and
 * progress colours, and picks one of two size-specific tables to pass with the shared table to
 * d.mpC. Image sizes are read from UIImageFactory and fonts from FontProvider in the static
 * initializer, so both must work before the class first loads; an exception there fails class
 * initialisation.
 */
package com.amazon.ebook.booklet.browser.resources;

import com.amazon.ebook.booklet.browser.a.d;
import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.UIImageFactory;

import java.awt.Color;
import java.awt.Insets;
import java.util.ListResourceBundle;

public class UIHeaderResources_pt extends ListResourceBundle
{
  /**
   * The height, address_bar.height and the two .dim entries are taken from the same GIF names that
   * other keys hold as strings, so renaming one of those images means changing both the name entry
   * and the size lookup, or the stored size will describe a different file.
   */
  final static Object[][] contents = {
      {"height", new Integer(UIImageFactory.getInstance().getImageSize(
          "hdr_bkgd_middle.gif").height)},
      {"back.button.margin.top", new Integer(6)},
      {"forward.button.margin.top", new Integer(6)},
      {"forward.button.margin.left", new Integer(5)},
      {"address_bar.right.arrow.margin.right", new Integer(10)},
      {"goto.button.margin.right", new Integer(5)},
      {"url.text.field.font", FontProvider.getInstance().getFontWithAntialias(277, false)},
      {"url.text.field.height", new Integer(26)},
      {"url.text.field.margin.left", new Integer(23)},
      {"url.text.field.margin.right", new Integer(2)},
      {"url.text.field.margin.top", new Integer(5)},
      {"url.text.field.widget.margin.top", new Integer(2)},
      {"url.text.field.widget.margin.bottom", new Integer(0)},
      {
          "address_bar.height",
          new Integer(UIImageFactory.getInstance().getImageSize(
              "addressBar_middle.gif").height)},
      {"address_bar.tile.left.img", "addressBar_left.gif"},
      {
          "address_bar.tile.left.img.dim",
          UIImageFactory.getInstance().getImageSize("addressBar_left.gif")},
      {"address_bar.tile.middle.img", "addressBar_middle.gif"},
      {"address_bar.tile.right.img", "addressBar_right.gif"},
      {"address_bar.tile.left.black.img", "addressBar_left_black.gif"},
      {
          "address_bar.tile.left.black.img.dim",
          UIImageFactory.getInstance().getImageSize("addressBar_left_black.gif")},
      {"background.tile.left.img", "hdr_bkgd_left.gif"},
      {"background.tile.middle.img", "hdr_bkgd_middle.gif"},
      {"background.tile.right.img", "hdr_bkgd_right.gif"},
      {"back.button.focus.img", "btn_back.gif"},
      {"back.button.enabled.img", "btn_back_black.gif"},
      {"back.button.disabled.img", "btn_back_grey.gif"},
      {"forward.button.focus.img", "btn_forward.gif"},
      {"forward.button.enabled.img", "btn_forward_black.gif"},
      {"forward.button.disabled.img", "btn_forward_grey.gif"},
      {"goto.button.label", "ir para"},
      {"google.button.label", "google"},
      {"wiki.button.label", "wikipédia"},
      {"stop.button.label", "parar"},
      {"reload.button.label", "recarregar"},
      {"urlbar.buttons.font", FontProvider.getInstance().getFontWithFlags(17, true, true)},
      {"urlbar.buttons.fixed.width", new Integer(90)},
      {"address_bar.right.arrow.img", "Home_RightSmArrow.gif"},
      {"lock.icon.img", "WBA-02.gif"},
      {"progress.xor_mode.color", Color.WHITE},
      {"progress.color", Color.BLACK},
      {"progress.insets", new Insets(2, 0, 2, 2)},};

  /**
   * Both size-specific tables define the same three keys, insets, lock.icon.margin.left and
   * address_bar.margin.left, so whichever is chosen they are present; this one uses side insets of
   * 50 against 15 in the other.
   */
  final static Object[][] wideContents = {
      {"insets", new Insets(10, 50, 10, 50)},
      {"lock.icon.margin.left", new Integer(9)},
      {"address_bar.margin.left", new Integer(84)},};

  final static Object[][] narrowContents = {
      {"insets", new Insets(10, 15, 10, 15)},
      {"lock.icon.margin.left", new Integer(7)},
      {"address_bar.margin.left", new Integer(82)},};

  public Object[][] getContents() 
  {
    // Chooses wideContents when d.qrC() returns true and narrowContents otherwise;
    // ListResourceBundle calls getContents once per bundle instance, so the choice stays fixed for
    // that instance.
    Object[][] sizeSpecificContents = d.qrC() ? wideContents : narrowContents;
    Object[][] finalContents = d.mpC(contents, sizeSpecificContents);
    
    return finalContents;
  }
}
