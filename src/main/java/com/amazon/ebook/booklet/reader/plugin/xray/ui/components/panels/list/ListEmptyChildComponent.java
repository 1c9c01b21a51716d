/*
 * Shows a single row with the "none found" text in its configured font and color. It uses the same
 * entity.list.left.padding key as entity rows for its left inset.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.list;

import com.amazon.ebook.booklet.reader.plugin.xray.ui.Context;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

public class ListEmptyChildComponent extends ListChildComponent {
    public ListEmptyChildComponent(Context context, int width) {
        super(context, width);
        JLabel emptyLabel = new JLabel(context.getResourceLoader().getString("xray.none.found.text"));
        emptyLabel.setFont(context.getResourceLoader().getFont("xray.none.found.font"));
        emptyLabel.setBorder(BorderFactory.createEmptyBorder(0, context.getResourceLoader().getInt("entity.list.left.padding"), 0, 0));
        emptyLabel.setForeground(context.getResourceLoader().getColor("xray.none.found.color"));
        add(emptyLabel);
    }
}
