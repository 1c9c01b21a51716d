// Stand-in for the device's application utility library: one cell of a content table.
package com.amazon.kindle.apps.content.view;

import com.amazon.agui.swing.IndexedListModel;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.DefaultAccessibleWidget;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.apps.config.CellConfig;
import com.amazon.kindle.apps.content.view.renderer.CellRenderer;
import com.amazon.kindle.content.catalog.CatalogEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JComponent;

/**
 * Shows the item at the model's cursor plus this cell's index.
 */
public class ContentCell extends JComponent {
    /** The model whose items the table shows. */
    protected IndexedListModel contentModel;
    /** Position of this cell on the page. */
    protected int cellIndex;
    /** Cell type (the table's mode or the provider's id). */
    protected String cellType;
    protected CellConfig cellConfig;
    private CellRenderer renderer;

    public ContentCell() {
    }

    public ContentCell(IndexedListModel model, int index, String type) {
        this(model, index, type, null);
    }

    public ContentCell(IndexedListModel model, int index, String type, CellConfig config) {
        this.contentModel = model;
        this.cellIndex = index;
        this.cellType = type;
        this.cellConfig = config;
    }

    /** Index in the model of the item this cell shows, or -1. */
    public int getItemIndex() {
        return contentModel == null ? -1 : contentModel.getCursor() + cellIndex;
    }

    /** The item this cell shows, or null past the end of the model. */
    public Object getItem() {
        int i = getItemIndex();
        return (i < 0 || i >= contentModel.getSize()) ? null : contentModel.getElementAt(i);
    }

    /** The catalog entry shown, when the model holds catalog entries. */
    public CatalogEntry getCatalogEntry() {
        Object item = getItem();
        return item instanceof CatalogEntry ? (CatalogEntry) item : null;
    }

    public int getCellIndex() { return cellIndex; }

    public CellConfig getCellConfig() { return cellConfig; }

    /** The renderer that paints this cell; made once by createRenderer. */
    public CellRenderer getRenderer() {
        if (renderer == null) {
            renderer = createRenderer();
        }
        return renderer;
    }

    public CellRenderer createRenderer() { return WI(); }

    public CellRenderer WI() { return null; }

    /** Shows the item now at this cell's position. */
    public void refreshContent() {
        revalidate();
        repaint();
    }

    public AccessibleWidgetData getAccessibilityWidgetInfo(String name) {
        HashMap basic = new HashMap();
        basic.put("name", name);
        return new DefaultAccessibleWidget(basic, new HashMap(), new HashMap());
    }

    public UIWidgetData getWidgetInfo(String name) { return getAccessibilityWidgetInfo(name); }

    /** The label of the widget showing the entry at the index; cells write this or a. */
    public String getWidgetLabel(CatalogEntry entry, int index) { return a(entry, index); }

    public String a(CatalogEntry entry, int index) { return null; }

    /** The icon drawn while the cell has no image of its own. */
    public Object getPlaceholderIcon() { return getDefaultIcon(); }

    public javax.swing.Icon getDefaultIcon() { return null; }

    /** What the cell is drawn with: its config. */
    public CellConfig getSkin() { return cellConfig; }

    public List getWidgetNames() {
        List names = new ArrayList();
        names.add(getName());
        return names;
    }
}
