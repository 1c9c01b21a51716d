/*
 * Supplies reader settings as key/value pairs: a default table with line spacing, zoom steps,
 * screen dpi and image-viewer close-button geometry, and three tables named after screen sizes
 * that repeat only the two zoom-factor keys. The constructor fills all four tables, passing
 * coordinates through pixVal first.
 */
package com.amazon.ebook.booklet.topazreader.impl.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Point;
import java.awt.Rectangle;

public class TopazReaderImplResources_ru extends KindleResourceBundle {
   public TopazReaderImplResources_ru() {
      // The spacing list has seven entries, with 4 twice. Each zoom list has fourteen ascending
      // values, and the CJK list differs only in its first six. Each tap-zone rectangle starts at
      // its icon point and is 16.98 square before pixVal, so portrait and landscape differ only in
      // x.
      this.CONTENTS_DEFAULT = new Object[][]{{"font.topaz.linespacing.values", new int[]{0, 1, 2, 4, 4, 5, 6}}, {"topaz.line.spacing.default", new Integer(0)}, {"topaz.imageviewer.bottom.gutter", new Integer(5)}, {"platform.screen.dpi", new Integer(pixVal(72.0F))}, {"topazreader.default.font.zoom.factors", new int[]{71, 78, 85, 92, 105, 126, 170, 210, 250, 270, 292, 320, 370, 430}}, {"topazreader.default.font.zoom.factors.cjk", new int[]{71, 82, 88, 95, 102, 119, 170, 210, 250, 270, 292, 320, 370, 430}}, {"topaz.imageview.closebutton.icon.portrait.point", new Point(pixVal(206.49F), pixVal(33.96F))}, {"topaz.imageview.closebutton.icon.landscape.point", new Point(pixVal(296.83F), pixVal(33.96F))}, {"topaz.imageview.closebutton.tapzone.portrait.rectangle", new Rectangle(pixVal(206.49F), pixVal(33.96F), pixVal(16.98F), pixVal(16.98F))}, {"topaz.imageview.closebutton.tapzone.landscape.rectangle", new Rectangle(pixVal(296.83F), pixVal(33.96F), pixVal(16.98F), pixVal(16.98F))}, {"topaz.imageview.closebutton.icon.filename", "/com/amazon/ebook/reader/assets/iconClose.png"}};
      // Unlike the other tables, both zoom lists here are identical and start at 70.
      this.CONTENTS_600x800_167 = new Object[][]{{"topazreader.default.font.zoom.factors", new int[]{70, 80, 90, 110, 130, 140, 160, 170, 210, 250, 270, 320, 370, 430}}, {"topazreader.default.font.zoom.factors.cjk", new int[]{70, 80, 90, 110, 130, 140, 160, 170, 210, 250, 270, 320, 370, 430}}};
      // These lists copy the default table's values exactly, so editing one leaves the other
      // unchanged.
      this.CONTENTS_758x1024_212 = new Object[][]{{"topazreader.default.font.zoom.factors", new int[]{71, 78, 85, 92, 105, 126, 170, 210, 250, 270, 292, 320, 370, 430}}, {"topazreader.default.font.zoom.factors.cjk", new int[]{71, 82, 88, 95, 102, 119, 170, 210, 250, 270, 292, 320, 370, 430}}};
      // This is the same copy of the default zoom lists as the table above.
      this.CONTENTS_1072x1448_300 = new Object[][]{{"topazreader.default.font.zoom.factors", new int[]{71, 78, 85, 92, 105, 126, 170, 210, 250, 270, 292, 320, 370, 430}}, {"topazreader.default.font.zoom.factors.cjk", new int[]{71, 82, 88, 95, 102, 119, 170, 210, 250, 270, 292, 320, 370, 430}}};
   }
}
