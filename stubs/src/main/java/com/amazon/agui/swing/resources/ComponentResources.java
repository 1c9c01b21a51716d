// Stand-in for the device toolkit's component resources: sizes, fonts, borders and labels of the toolkit's dialogs and widgets.
package com.amazon.agui.swing.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.FragmentBorder;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.ListResourceBundle;

import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

import static com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities.pixelsFromPoints;

/**
 * The default resources of the toolkit's dialogs and widgets. Sizes are given
 * in points and turned into pixels for the screen.
 */
public class ComponentResources extends ListResourceBundle {

    private static int px(float points) {
        return pixelsFromPoints(points);
    }

    private static Font font(int style, float points) {
        return new Font("SansSerif", style, px(points));
    }

    protected Object[][] getContents() {
        return new Object[][] {
            {"dialog.button.ok.name", "OK"},
            {"dialog.button.cancel.name", "Cancel"},
            {"dialog.button.yes.name", "Yes"},
            {"dialog.button.no.name", "No"},
            {"dialog.button.close.name", "Close"},

            {"KDialog.title.font", font(Font.BOLD, 9f)},
            {"KDialog.title.outer.border", new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM, px(0.68f))},
            {"KDialog.title.inner.border", new EmptyBorder(px(3.4f), px(8.83f), px(3.4f), px(3.4f))},

            {"ReaderKDialog.title.height", new Integer(px(27.17f))},
            {"ReaderKDialog.title.font", font(Font.BOLD, 9f)},
            {"ReaderKDialog.title.close.gap", new Integer(px(6.79f))},
            {"ReaderKDialog.location_size.default.portrait",
                new Rectangle(px(21.74f), px(81.5f), px(214.64f), px(180f))},
            {"ReaderKDialog.close_icon.size", new Dimension(px(8.49f), px(8.49f))},
            {"ReaderKDialog.close_icon.margin", new Insets(px(3.4f), px(3.4f), px(3.4f), px(3.4f))},

            {"ReaderInputDialog.content.border", new CompoundBorder(
                new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM, px(0.68f)),
                new EmptyBorder(px(6.8f), px(8.83f), px(6.8f), px(8.83f)))},
            {"ReaderInputDialog.content.border.nodiv", new EmptyBorder(px(6.8f), px(8.83f), px(6.8f), px(8.83f))},
            {"ReaderInputDialog.input.insets", new Insets(px(3.4f), px(8.83f), px(3.4f), px(8.83f))},
            {"ReaderInputDialog.bounds.min", new Rectangle(px(21.74f), px(40f), px(214.64f), px(90f))},
            {"ReaderInputDialog.bounds.max", new Rectangle(px(21.74f), px(20f), px(214.64f), px(220f))},

            {"StarRatingWidget.max.value", new Integer(5)},
            {"StarRatingWidget.line.thickness", new Integer(px(0.68f))},

            {"tooltip.dialog.width", new Integer(px(200f))},
            {"tooltip.dialog.font", font(Font.PLAIN, 8f)},
            {"tooltip.text.area.min.height", new Integer(px(20f))},

            {"separator.color", KindleColor.GRAY_06},

            {"ContentExcerptView.foreground", KindleColor.BLACK},
            {"ContentExcerptView.background", KindleColor.WHITE},
            {"ContentExcerptView.fragmentFont", new Font("Serif", Font.PLAIN, px(8f))},
        };
    }
}
