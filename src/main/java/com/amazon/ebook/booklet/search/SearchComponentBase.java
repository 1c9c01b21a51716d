/*
 * Abstract base for simple widgets that keeps a parent container, a visibility flag, bounds, a
 * layer number and a label that subclasses assign through the protected field. It reports itself
 * as never focused, always enabled and childless, and ignores the enable and focusable setters, so
 * only visibility, parent, bounds and layer change through its methods.
 */
package com.amazon.ebook.booklet.search;

import com.amazon.ebook.framework.gui.foundation.Labeled;
import com.amazon.ebook.framework.gui.foundation.Widget;
import com.amazon.ebook.framework.gui.foundation.WidgetContainer;
import com.amazon.ebook.framework.gui.foundation.WidgetNode;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

abstract class SearchComponentBase
   implements Widget, Labeled
{
   protected String label;
   private WidgetContainer parent;
   private boolean visible;
   private Rectangle bounds;
   private int layer;

   int getLayer()
   {
      return layer;
   }

   void setLayer(int newLayer)
   {
      layer = newLayer;
   }

   public Rectangle getBounds()
   {
      return bounds;
   }

   /**
    * The size the widget was given (none until its bounds are set).
    */
   public Dimension getPreferredSize(Graphics g)
   {
      // Before any setBounds call this is a 0 by 0 Dimension; afterwards it is the size of the
      // stored bounds.
      return bounds == null ? new Dimension() : bounds.getSize();
   }

   public WidgetContainer getParent()
   {
      return parent;
   }

   public void setParent(WidgetContainer newParent)
   {
      parent = newParent;
   }

   public boolean hasFocus()
   {
      return false;
   }

   public boolean isVisible()
   {
      return visible;
   }

   public boolean isEnabled()
   {
      return true;
   }

   public void setBounds(Rectangle newBounds)
   {
      // Copies the argument, so a later change to the caller's rectangle does not move this
      // widget.
      bounds = new Rectangle(newBounds);
   }

   public void setBounds(int x,
                        int y,
                        int width,
                        int height)
   {
      bounds =
         new Rectangle(x, y, width, height);
   }

   public void setEnabled(boolean b)
   {
   }

   public void setFocusable(boolean b)
   {
   }

   public void setVisible(boolean b)
   {
      visible = b;
   }

   public WidgetNode[] getChildren()
   {
      return null;
   }

   public String getLabel()
   {
      return label;
   }
   
}
