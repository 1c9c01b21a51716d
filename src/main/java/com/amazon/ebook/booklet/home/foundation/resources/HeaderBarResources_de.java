/*
 * German header-bar settings: the bar height, a clear color, arrow images and offsets, a body font
 * fetched at class initialization, and the three setup step labels Willkommen, WLAN and Anmeldung.
 * The arrow entries equal those in HeaderBarStateResources_de but are kept as separate copies.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Color;
import java.util.ListResourceBundle;

public class HeaderBarResources_de
  extends ListResourceBundle
{
  static final Object[][] contents = { { "header.bar.height", new Integer(45) }, { "header.bar.clear.color", Color.white }, { "header.bar.arrow.x.offset", new Integer(24) }, { "header.bar.arrow.y.offset", new Integer(14) }, { "header.bar.left.arrow", "Home_LeftSmArrow.gif" }, { "header.bar.right.arrow", "Home_RightSmArrow.gif" }, { "setup.body.font", FontProvider.getInstance().getFont(21) }, { "setup.header.spacing", new Integer(40) }, { "header.bar.setup.status.img", "02_WiFi.png" }, { "setup.status.welcome", "Willkommen" }, { "setup.status.wifi", "WLAN" }, { "setup.status.registration", "Anmeldung" } };
  
  public Object[][] getContents() { return contents; }
}
