// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.content.view;

import java.awt.Dimension;

public class ContentTable extends javax.swing.JPanel {
    public static class ContentTableView {
    }
    public ContentCell getCell(int p0) { return null; }
    public int getCellCount() { return 0; }
    public Object getCellProvider() { return null; } // TODO ?CHAIN .getLayout().getVerticalGap();
    public Object getGridComponent() { return null; } // TODO ?CHAIN .getGridLayout().getVerticalGap();
    public void initGUI() { }
}
