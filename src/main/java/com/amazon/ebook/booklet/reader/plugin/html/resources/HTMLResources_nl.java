package com.amazon.ebook.booklet.reader.plugin.html.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Resource bundle with localizable strings for menu items.
 */
public class HTMLResources_nl extends KindleResourceBundle {
  /**
   * Fills in the strings related to menu items.
   */
  public HTMLResources_nl() {
    // The keys come in on/off pairs, and the shown label depends on the state of the feature. A
    // pair has to be added or removed as a whole.
    Object resources[][] = {
      // Text will be " 'animate.action.on' " when animation feature is turned on, "animate.action.off" when turned off.
      {"animate.action.on", "Animatie aan"},
      {"animate.action.off", "Animatie uit"},

      // Text will be " 'crop.margin.on' " when cropping feature is turned on, "crop.margin.off" when turned off.
      {"crop.margin.on", "Aanpassen aan scherm aan"},
      {"crop.margin.off", "Aanpassen aan scherm uit"},

      // Text will be " 'page.refresh.on' " when page refresh is turned on, "page.refresh.off" when turned off.
      {"page.refresh.on", "Pagina vernieuwen aan"},
      {"page.refresh.off", "Pagina vernieuwen uit"},
      };

    // Menu labels do not depend on screen size, so all of them are in the default table.
    CONTENTS_DEFAULT = resources;

    CONTENTS_600x800_167 = new Object[][] {
    };
    CONTENTS_758x1024_212 = new Object[][] {
    };
    CONTENTS_1072x1448_300 = new Object[][] {
    };
  }
}
