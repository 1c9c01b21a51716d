// Stand-in for the library app's detail item view: a content item's cover and texts laid out by area.
package com.amazon.kindle.swing;

import com.amazon.agui.swing.ContentItemModel;
import com.amazon.kindle.swing.area.AreaConstants;
import com.amazon.kindle.swing.area.AreaMap;

import java.awt.BorderLayout;
import java.awt.Font;
import java.util.Iterator;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.text.AttributeSet;

/**
 * Shows a content item: its image at the leading edge and, beside it, the
 * text of each area of the area map in that area's font.
 */
public class DetailItemView extends JPanel {

    private final ContentItemModel model;
    private final JLabel icon = new JLabel();

    public DetailItemView(ContentItemModel model, AreaMap areaMap) {
        super(new BorderLayout());
        this.model = model;
        setOpaque(false);
        icon.setIcon(model.getImage());
        add(icon, BorderLayout.LINE_START);
        JPanel texts = new JPanel();
        texts.setOpaque(false);
        texts.setLayout(new BoxLayout(texts, BoxLayout.Y_AXIS));
        int field = 0;
        for (Iterator it = areaMap.entrySet().iterator(); it.hasNext(); field++) {
            Map.Entry e = (Map.Entry) it.next();
            int cell = e.getKey() instanceof Integer ? ((Integer) e.getKey()).intValue() : field;
            JLabel label = new JLabel(model.getDisplayText(cell, -1));
            if (e.getValue() instanceof AttributeSet) {
                Font f = AreaConstants.getFont((AttributeSet) e.getValue());
                if (f != null) {
                    label.setFont(f);
                }
            }
            texts.add(label);
        }
        add(texts, BorderLayout.CENTER);
    }

    public ContentItemModel getModel() {
        return model;
    }

    public void setIconBorder(Border border) {
        icon.setBorder(border);
    }
}
