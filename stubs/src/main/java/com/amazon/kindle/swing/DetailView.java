// Stand-in for the library app's detail view: a content item, its description and its actions.
package com.amazon.kindle.swing;

import com.amazon.agui.swing.ContentItemModel;
import com.amazon.kindle.swing.area.AreaMap;

import java.awt.Component;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.Action;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

/**
 * Shows a content item (DetailItemView), its description and a button for
 * each of its actions, one above the other.
 */
public class DetailView extends JPanel {

    private final ContentItemModel model;
    private final DetailItemView itemView;
    private Map actionMaps;

    public DetailView(ContentItemModel model, AreaMap areaMap, List actions) {
        this.model = model;
        setOpaque(false);
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        itemView = new DetailItemView(model, areaMap != null ? areaMap : new AreaMap());
        itemView.setAlignmentX(Component.LEFT_ALIGNMENT);
        add(itemView);
        JComponent description = createDescriptionContainer();
        if (description != null) {
            description.setAlignmentX(Component.LEFT_ALIGNMENT);
            add(description);
        }
        if (actions != null) {
            for (Iterator it = actions.iterator(); it.hasNext();) {
                Object a = it.next();
                if (a instanceof Action) {
                    JButton b = new JButton((Action) a);
                    b.setAlignmentX(Component.LEFT_ALIGNMENT);
                    add(b);
                }
            }
        }
    }

    public ContentItemModel getModel() {
        return model;
    }

    /**
     * @return the text showing the description of the item, or null for none
     */
    /** @return the component showing the description, or null for none; by default the description text */
    protected JComponent createDescriptionContainer() {
        return createDescriptionText();
    }

    protected JTextComponent createDescriptionText() {
        String text = model.getDescription();
        if (text == null) {
            return null;
        }
        JTextArea area = new JTextArea(text);
        area.setEditable(false);
        area.setLineWrap(true);
        area.setWrapStyleWord(true);
        area.setOpaque(false);
        return area;
    }

    public void setDetailItemViewBorder(Border border) {
        itemView.setBorder(border);
    }

    /**
     * Set the common actions of the view, by name.
     */
    public void setActionMaps(Object maps) {
        actionMaps = maps instanceof Map ? (Map) maps : null;
    }

    public Map getActionMaps() {
        return actionMaps;
    }
}
