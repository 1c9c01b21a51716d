package com.amazon.ebook.booklet.reader.plugin.sa.ui.widget;

import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem.RowItem;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.util.UiUtil;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets.WidgetBase;

import java.awt.Component;
import java.awt.Insets;

import javax.swing.BoxLayout;

/**
 * Tells the user that the "Aa" menu has moved.
 */
public class AaMenuMovedInfoWidget extends WidgetBase
{
    /**
     * Create a new widget.
     *
     * @param ctx
     *            Context for this widget
     * @param name
     *            name of this widget
     */
    public AaMenuMovedInfoWidget(Context ctx, String name)
    {
        // The refTag is null and the caption is empty, so the widget carries no reference tag and
        // shows no caption text.
        super(ctx, name, null, "");
    }


    @Override
    protected Component createComponent()
    {
        ResourceLoader loader = getContext().getResourceLoader();
        String text = ResourceLoader.getString("aa.menu.moved.info");

        RowItem row = new RowItem(loader);
        row.setLayout(new BoxLayout(row, BoxLayout.Y_AXIS));
        row.resetHeight();
        row.setTopHighlight(true);
        row.setBottomHighlight(true);

        // Inset contents by the width of the row's borders
        Insets insets = row.getInsets();
        // getIndex() is taken as the full row width here; subtracting both border insets keeps the
        // wrapped text inside the borders, e.g. 600 minus 10 left and 10 right leaves 580.
        int maxContentWidth = getIndex() - insets.left - insets.right;
        UiUtil.addWrappedText(row,
                              text,
                              ResourceLoader.getFont("font.dialog.plain.eight"),
                              maxContentWidth);

        row.setWidgetName("aa.menu.moved.info.widget");
        return row;
    }
}
