/*
 * Lays out the cells of a Grid model as columns and rows, with column widths and row heights kept
 * in maps that fall back to defaults. Positions come from summing those sizes from the widget's
 * origin, and the table's height is taken from the model's last row rather than from the stored
 * bounds. Painting covers only the row range set by setRowRange and the clip, and gives each cell
 * widget its bounds before it paints. The same row range drives getCellComponents and onSelect:
 * the first hands one child widget per visible row to the owner, and the second maps a chosen
 * widget back to a model row.
 */
package com.amazon.ebook.framework.gui.widgets;

import com.amazon.ebook.framework.gui.foundation.AbstractWidget;
import com.amazon.ebook.framework.gui.foundation.Container2;
import com.amazon.ebook.framework.gui.foundation.Owner;
import com.amazon.ebook.framework.gui.foundation.PositionedWidget;
import com.amazon.ebook.framework.gui.foundation.Widget2;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.Logger2;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashMap;

public class TableView extends AbstractWidget
  implements Owner, Container2
{
  public void drawBorder(Graphics g)
  {
    g.setColor(getForegroundColor());
    g.drawRect(getX(), getY(), getWidth() - 1, getHeight() - 1);
  }

  /**
   * Height is recomputed as the bottom of the model's last row minus the top, so with the top at 0
   * and three rows of the default 100 pixels it becomes 300, whatever height was set.
   */
  public Rectangle getBounds()
  {
    Rectangle rect = super.getBounds();

    if (model != null)
    {
      int lastRow = model.getRows()-1;
      rect.height = getRowY(lastRow)+getRowHeight(lastRow) - getY();
    }

    return rect;
  }

  public int getRows()
  {
    if (model != null)
      return model.getRows();
    else
      return 0;
  }

  public void paintContent(Graphics g)
  {
    Logger2 logger2 = new Logger2("drawSelf", logger);

    Rectangle clip = g.getClipBounds();
    
    // without a clip the whole table area is painted.
    if(clip == null)
    {
      clip = new Rectangle(getX(), getY(), getWidth(), getHeight());
    }

    logger2.mark("#0");
    if (model == null) 
    {
      return;
    }
      
    int columns = model.getColumns();
    
    // One slot per visible row holds that row's top edge. The first column's pass fills each next
    // slot from the row above, and later columns read the same values instead of summing heights
    // again.
    int yPositions[] = new int[Math.max(0, lastRow - firstRow)];
    if (yPositions.length>0)
      yPositions[0] = getRowY(firstRow);
    
    logger2 = new Logger2("drawSelf", logger);

    
    // The loop ends at the first column whose left edge lies past the clip's right edge, since
    // every later column lies further right.
    for (int column = 0; (column < columns) && (getColumnX(column) <= clip.x + clip.width); column++)
    {
      int columnX = getColumnX(column);
      int colWidth = getColumnWidth(column);
      
      for (int row = firstRow; row < lastRow; row++)
      {
        int currentRowHeight = getRowHeight(row);
        int rowOfs = row - firstRow;
        int currentRowY;
                
        currentRowY = yPositions[rowOfs];

        if (rowOfs < yPositions.length-1)
          yPositions[rowOfs+1] = currentRowY + currentRowHeight;
        
        Rectangle cellBounds = new Rectangle(columnX, currentRowY, colWidth,
            currentRowHeight);
        
        // Rows run top to bottom, so once a cell starts below the clip no later row in this column
        // can be visible.
        if(cellBounds.y > clip.y + clip.height) break; // do not paint the rows below the clip.
        
        AbstractWidget child;
        
        if (cellBounds.intersects(clip))
        {
          if ((child = model.getCell(column, row)) != null)
          {
            // Before painting, the cell widget gets this table as its parent and the cell
            // rectangle as its bounds. The clip is narrowed to the cell and restored afterwards,
            // so a child cannot draw over its neighbours.
            child.setParent(this);
            child.setBounds(cellBounds);
            Rectangle oldClip = g.getClipBounds();
            g.clipRect(cellBounds.x, cellBounds.y, cellBounds.width, cellBounds.height);
            paintCell(g, child);
            g.setClip(oldClip);
          }
        }        
      }
    }

    logger2.mark("#1");
    if (bordered)
    {
      paintGrid(g);
      drawBorder(g);
    }
  }
  
  public void paintCell(Graphics g, AbstractWidget child)
  {
    child.paint(g);
  }


  /**
   * Rows without an entry from setRowHeight use the default height, which starts at 100.
   */
  protected int getRowHeight(int row)
  {
    Integer height = (Integer) rowHeights.get(new Integer(row));
    if (height == null)
      return defaultRowHeight;
    else
      return height.intValue();
  }

  private int getColumnWidth(int column)
  {
    Integer width = (Integer) columnWidths.get(new Integer(column));
    if (width == null)
      return defaultColumnWidth;
    else
      return width.intValue();
  }
  
  private void paintGrid(Graphics g)
  {
    int numColumns = model.getColumns();
    int numRows = lastRow - firstRow;
    
    for (int column = 0; column < numColumns; column++)
    {
      g.setColor(getForegroundColor());
      int x = getColumnX(column) + getColumnWidth(column);
      g.drawLine(x, getY(), x, getY() + getHeight());
    }

    for (int row = 0; row < numRows; row++)
    {
      g.setColor(getForegroundColor());
      // Horizontal lines go at the tops of rows counted from row 0, one line for each row in the
      // current range.
      g.drawLine(getX(), getRowY(row), getX() + getWidth(), getRowY(row));
    }

  }

  private int getColumnX(int column)
  {
    int result = getX();
    
    for (int i = 0; i < column; i++)
      result += getColumnWidth(i);
    
    return result;
  }

  protected int getRowY(int row)
  {
    int result = getY();
    
    for (int i = 0; i < row; i++)
      result += getRowHeight(i);
    
    return result;
  }
  
  private int getHeight()
  {
    return getBounds().height;
  }

  protected int getWidth()
  {
    return getBounds().width;
  }

  /**
   * getX and getY read the superclass bounds directly because the overridden getBounds itself
   * calls getY, so going through it would recurse.
   */
  protected int getX()
  {
    return super.getBounds().x;
  }

  private int getY()
  {
    return super.getBounds().y;
  }

  public void setModel(Grid model)
  {
    this.model = model;
  }

  public void setBordered(boolean val)
  {
    bordered = val;
  }
  
  public void setRowRange(int firstRow, int lastRow)
  {
    this.firstRow = firstRow;
    this.lastRow = lastRow;

    // lastRow is clamped to the model's row count only if a model is already set; setting the
    // model later does not clamp it again.
    if (model != null && this.lastRow > model.getRows())
      this.lastRow = model.getRows();
  }

  public int getFirstRow()
  {
    return firstRow;
  }

  public int getLastRow()
  {
    return lastRow;
  }
  
  public void setColumnWidth(int column, int width)
  {
    columnWidths.put(new Integer(column), new Integer(width));
  }
  
  public void setRowHeight(int row, int width)
  {
    rowHeights.put(new Integer(row), new Integer(width));
  }
  
  public void setDefaultRowHeight(int defaultRowHeight)
  {
    this.defaultRowHeight = defaultRowHeight;
  }

  public int getDefaultRowHeight()
  {
    return defaultRowHeight;
  }

  public void setDefaultColumnWidth(int defaultColumnWidth)
  {
    this.defaultColumnWidth = defaultColumnWidth;
  }

  protected Grid model = null;
  
  private boolean bordered = false;
  
  private HashMap columnWidths = new HashMap();
  private HashMap rowHeights   = new HashMap();

  protected int firstRow = 0;
  protected int lastRow  = 0;

  private int defaultRowHeight = 100;
  private int defaultColumnWidth = 100;

  public Widget2[] getCellComponents()
  {
    Widget2[] components2 = null;
    // The count is the size of the row range, limited to the model's row count.
    int networkLength = Math.min(lastRow - firstRow, model.getRows());
    
    java.util.List list = new ArrayList();
    int currentY = getRowY(firstRow);
    int rowHeight=0;
    
    for (int i = 0; i < networkLength; i++)
    {
      Widget2 component2 = null;
      
      rowHeight = getRowHeight(i+firstRow);
      // With a CellProvider, each row's item is moved down by the running y and gets this table as
      // owner if it has none. A null item is skipped, but its height still advances y. With
      // firstRow 2 and default heights, y starts 200 below the top.
      if (model instanceof CellProvider)
      {
        component2 = ((CellProvider)model).getItem(i+firstRow);
        if (component2 != null)
        {
          Rectangle bounds = component2.getBounds();
          bounds.y += currentY;
          component2.setBounds(bounds);
          
          if (component2.getOwner() == null)
            component2.setOwner(this);
          
          list.add(component2);
          
          currentY += rowHeight;
        }
        else
          currentY += rowHeight;
      }
      // there is no cellProvider. Use the Grid instead.
      else
      {
        // For table view, create a new positioned widget for each row.
        component2 = new PositionedWidget(0, currentY, 0, rowHeight, false, this);
        list.add(component2);
        currentY += rowHeight;
      }
    }

    components2 = (Widget2[])list.toArray(new Widget2[list.size()]);

    return components2;
  }

  /** Selects the model row that belongs to the given component. */
  public void onSelect(Widget2 component2, int row)
  {
    // Only a CellProvider model can match. The visible rows are searched for the item identical to
    // component2, and the first match selects that model row; other models leave the selection
    // unchanged.
    int networkLength = Math.min(lastRow - firstRow, model.getRows());
    
    for (int i = 0; i < networkLength; i++)
    {
      if (model instanceof CellProvider)
      {
        if (((CellProvider)model).getItem(i+firstRow) == component2)
        {
          model.selectRow(i+firstRow);
          break;
        }
      }
    }
  }
  
  /**
   * Returns a y position for cutting the table near the given height. A height at or past the
   * bottom returns the bottom. Otherwise rows that fit wholly are kept, and the cells of the row
   * crossing the height are asked to clamp themselves to the remaining space.
   */
  public int clampToHeight(int height)
  {
    if (height >= getY() + getHeight())
      return getY() + getHeight();
    
    int rows = model.getRows();
    int cellHeight = 0;
    
    int row       = 0;
    int y         = getRowY(row);
    int maxHeight = 0;

    // With the top at 0, rows of 100 and a height of 250, rows 0 and 1 fit and the loop stops at
    // row 2 with y at 200. That row's cells then clamp to 50, and if the largest answer is 40 the
    // result is 240.
    for (; row < rows; row++)
    {
      cellHeight = getRowHeight(row);
      if (y + cellHeight > height) break;
      y += cellHeight;
    }

    int columns = model.getColumns();

    int x       = getColumnX(0);
    int width     = 0;
    for (int column = 0; column < columns; column++)
    {
      width = getColumnWidth(column);
      AbstractWidget cell = model.getCell(column, row);
      if (cell != null) 
      {
        // Each cell gets its bounds in the crossing row before clampToHeight, so it measures
        // against its real position.
        Rectangle cellBounds = new Rectangle(x, y, width, cellHeight);
        cell.setBounds(cellBounds);
        int cellRowHeight = cell.clampToHeight(height - y);
        if (cellRowHeight > maxHeight)
          maxHeight = cellRowHeight;
      }
      x += width;
    }
    return maxHeight + y;
  }

  public Dimension getPreferredSize(Graphics g)
  {
    return null;
  }
  
  /**
   * Repaint requests of this form are ignored; repainting goes through requestRepaint, which asks
   * the parent to flush.
   */
  public void repaint(long arg0, int arg1, int arg2, int arg3, int arg4)
  {
  }

  public Point getLocationOnScreen()
  {
    return new Point(getBounds().x, getBounds().y);
  }

  /**
   * Drawing uses the parent's Graphics, so without a parent there is none.
   */
  public Graphics getGraphics() {
    Container2 w2 = getParent();
    if (w2 == null) return null;
    return w2.getGraphics();
  }

  public void flushPaint() {
    requestRepaint();
  }

  public void requestRepaint() {
    Container2 w2 = getParent();
    if (w2 == null) return;
    w2.flushPaint();
  }	
  
  private static final Logger logger = Logger.getInstance("TableView");
}
