package com.amazon.ebook.framework.gui.overlays;

import com.amazon.ebook.framework.gui.UIImageFactory;
import com.amazon.ebook.framework.gui.UiManager;
import com.amazon.ebook.framework.gui.foundation.Owner;
import com.amazon.ebook.framework.gui.foundation.Button;
import com.amazon.ebook.framework.gui.foundation.Widget2;
import com.amazon.ebook.util.timer.SystemWideTimerTask;
import com.amazon.ebook.util.timer.SystemWideTimer;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ResourceBundle;

/**
 *  Base class for fixed left-middle-right actions.
 *
 *  <p>
 *
 *  Painting is driven by the default implementation of {@link #paintContent}().
 *  The base implementation will:
 *  <ul>
 *    <li>
 *      Call the center {@link Action#draw(Graphics,Rectangle)} with a drawing
 *      area between the left and right widths.
 *    <li>
 *      When focused, call the left {@link Action#draw(Graphics,Rectangle)}
 *      with a drawing area of the left width, and the right one with a
 *      drawing area of the right width, after a delay.
 *  </ul>
 */
public class ThreeActionPanel extends ActionBase {
  /**
   *  Action for the left slot
   */
  protected Action leftAction;
  /**
   *  Action for the right slot
   */
  protected Action rightAction;
  /**
   *  Action for the center slot
   */
  protected Action centerAction;
  /**
   *  Width of the left action drawing area
   */
  protected int leftActionWidth;
  /**
   *  Width of the right action drawing area
   */
  protected int rightActionWidth;
  /**
   *  The amount of time in milliseconds before the Panel will draw the left and
   *  right panels when the panel is in focus. The central Action will always be
   *  drawn.
   */
  protected long delayMillis = 2000;
  /**
   *  Integer for the "generation" of this item: when cancelling pending
   *  draw(), we use this value to indicate the most recent delayed-drawing
   *  that would update the actions area.
   *
   *@see    #DelayDrawActions
   */
  protected int generation = 0;
  /**
   *  Task that triggers a delayed drawing of the left and right actions. It
   *  is cancelled and replaced each time the focused panel paints its content.
   *
   *@see    #delayMillis
   */
  protected DelayDrawActions delayedDraw;
  /**
   *  Flag indicating whether the drawing of control buttons can occur
   *  immediately. Drawing will be delayed if and only if this flag is false.
   *  It is reset to false whenever the panel loses the focus.
   */
  protected boolean drawPending;

  /**
   *  Ctor. Any of the actions may be null, in which case nothing is drawn in
   *  its slot.
   *
   *@param  leftAction    Action in the left slot
   *@param  rightAction   Action in the right slot
   *@param  centerAction  Action in the center slot
   */
  public ThreeActionPanel(Action leftAction, Action rightAction, Action centerAction) {
    this.centerAction = centerAction;
    this.leftAction = leftAction;
    this.rightAction = rightAction;
    ResourceBundle resources =
        ResourceBundle.getBundle("com.amazon.ebook.framework.resources.OverlayResources");
    // Both side widths come from OverlayResources, and a missing key throws at construction.
    leftActionWidth =
        ((Integer) resources.getObject("three.action.left.action.width")).intValue();
    rightActionWidth =
        ((Integer) resources.getObject("three.action.right.action.width")).intValue();
  }


  /**
   *  Default implementation will draw|invoke each |Action| with its respective
   *  rectangular drawing area. When this panel has the focus, the left and
   *  right {@link Action}s are drawn immediately when {@link #drawPending} is
   *  set, or else after {@link #delayMillis}.
   *
   *@param  g  graphics context
   */
  protected void paintContent(Graphics g) {
    int leftWidth = getLeftActionWidth();
    int rightWidth = getRightActionWidth();
    g.setColor(foregroundColor);
    Rectangle bounds = getBounds();
    // center starts at left edge, plus width of left panel.
    paintCenterBackground(g);
    if (centerAction != null) {
      // The center takes what the sides leave; for example, width 600 with sides of 80 and 80
      // gives 440 from x + 80.
      Rectangle centerDrawRect =
          new Rectangle(bounds.x + leftWidth, bounds.y, bounds.width -
          leftWidth - rightWidth, bounds.height);
      centerAction.draw(g, centerDrawRect);
    }
	paintLeftBackground(g);
	paintRightBackground(g);
    if (hasFocus()) {
      if (leftAction != null || rightAction != null) {
        // Each paint replaces the pending task, so only the most recent paint draws the side
        // actions.
        if (delayedDraw != null) {
          delayedDraw.cancel();
        }
        delayedDraw = new DelayDrawActions(generation);
        // Once the actions have been drawn for this focus, later paints redraw them at once
        // without waiting.
        if (drawPending) {
          delayedDraw.run();
        } else {
          // Draw the left and right actions after the delay has elapsed.
          SystemWideTimer.getInstance().scheduleOnce(delayedDraw, delayMillis);
        }
      }
      // this will delegate to ActionBase.paintContent()
      if (paintFocus) {
        super.paintContent(g);
      }
    }
  }


  /**
   *  Indicates that we have focus, and if focus is lost, resets any pending
   *  timed action.
   *
   *@param  focused  updated focus
   */
  public void setFocused(boolean focused) {
    super.setFocused(focused);
    if (!hasFocus()) {
      resetDelay();
    }
  }


  /**
   *  Cancel our rendition timing.
   */
  protected void resetDelay() {
    if (delayedDraw != null) {
      delayedDraw.cancel();
    }
    // A new generation makes already scheduled tasks stale; it wraps to 0 after 0xFFFF.
    ++generation;
    if (generation > 0xFFFF) {
      generation = 0;
    }
    // The next focused paint waits the full delay again.
    drawPending = false;
  }


  /**
   *  Fill the left side of the panel with the background color.
   *
   *@param  g  graphics
   */
  protected void paintLeftBackground(Graphics g) {
    g.setColor(backgroundColor);
    Rectangle bounds = getBounds();
    g.fillRect(bounds.x, bounds.y, getLeftActionWidth(), bounds.height);
  }


  /**
   *  Fill the right side of the panel with the background color.
   *
   *@param  g  graphics
   */
  protected void paintRightBackground(Graphics g) {
    g.setColor(backgroundColor);
    Rectangle bounds = getBounds();
    int rightWidth = getRightActionWidth();
    g.fillRect(bounds.x + bounds.width - rightWidth, bounds.y, rightWidth,
        bounds.height);
  }


  /**
   *  Fill the center of the panel with the background color.
   *
   *@param  g  graphics
   */
  protected void paintCenterBackground(Graphics g) {
    g.setColor(backgroundColor);
    Rectangle bounds = getBounds();
    int leftWidth = getLeftActionWidth();
    // This uses the field rather than getRightActionWidth(), so an overriding getter would not
    // affect the center fill.
    g.fillRect(// center starts at left edge, plus width of left panel.
        bounds.x + leftWidth,
        bounds.y, bounds.width - leftWidth - rightActionWidth, bounds.height);
  }


  /**
   *  Checks whether there is a left action and it is available.
   *
   *@return    true if can draw
   */
  public boolean hasLeftAction() {
    return leftAction != null && leftAction.isAvailable();
  }


  /**
   *  Checks whether there is a right action and it is available.
   *
   *@return    true if can draw
   */
  public boolean hasRightAction() {
    return rightAction != null && rightAction.isAvailable();
  }


  /**
   *  Checks whether there is a center action and it is available.
   *
   *@return    true if can draw
   */
  public boolean hasCenterAction() {
    return centerAction != null ? centerAction.isAvailable() : false;
  }


  /**
   *  Sets the delayMillis attribute of the ThreeActionPanel object
   *
   *@param  newDelay  The new delayMillis value
   */
  public void setDelayMillis(long newDelay) {
    if (newDelay < 0) {
      // A negative delay falls back to the 2000 ms default rather than being rejected.
      delayMillis = 2000; // 2 seconds!
    } else {
      delayMillis = newDelay;
    }
  }


  /**
   *  Gets the leftActionWidth attribute of the ThreeActionPanel object
   *
   *@return    The leftActionWidth value
   */
  public int getLeftActionWidth() {
    return leftActionWidth;
  }


  /**
   *  Sets the leftActionWidth attribute of the ThreeActionPanel object
   *
   *@param  width  The new leftActionWidth value
   */
  public void setLeftActionWidth(int width) {
    // Negative widths are ignored and the previous width is kept.
    if (width >= 0) {
      leftActionWidth = width;
    }
  }


  /**
   *  Gets the rightActionWidth attribute of the ThreeActionPanel object
   *
   *@return    The rightActionWidth value
   */
  public int getRightActionWidth() {
    return rightActionWidth;
  }


  /**
   *  Sets the rightActionWidth attribute of the ThreeActionPanel object
   *
   *@param  width  The new rightActionWidth value
   */
  public void setRightActionWidth(int width) {
    if (width >= 0) {
      rightActionWidth = width;
    }
  }


  /**
   *  Interface for abstracted drawing behavior in one of the three areas of
   *  the panel.
   *
   *@see    DelayDrawActions
   */
  public interface Action {
    /**
     *  Paint |this| action given the current |Graphics| context and
     *  known/fixed drawing area.  Implementations can determine styling
     *  and position at will.
     *
     *@param  g     current graphics context
     *@param  area  drawing area for this |action|
     */
    public void draw(Graphics g, Rectangle area);


    /**
     *  Whether this action is available.
     *
     *@return    true if available
     */
    public boolean isAvailable();
  }


  /**
   *  Asbtract |Action| implementation that relies on image rendering for
   *  drawing. Clients are responsible for specifying a string image name,
   *  from which drawing images are loaded.
   *
   *@see    UIImageFactory
   */
  public abstract static class ResourceImageAction implements Action {
    public final static int H_CENTER = 0;
    public final static int H_LEFT = 1;
    public final static int H_RIGHT = 2;
    public final static int V_TOP = 10;
    public final static int V_BOTTOM = 11;
    /**
     * V_CENTER shares the value 0 with H_CENTER, which works because the two alignments are kept
     * in separate fields.
     */
    public final static int V_CENTER = 0;
    private int horizontalAlignment = H_CENTER;
    private int verticalAlignment = V_CENTER;
    private int padding = 4;
    private String imageName;
    private Dimension imageSize;


    /**
     *  Draws the image from the factory at the origin computed from the
     *  alignment.
     *
     *@param  g     The graphics context (if available)
     *@param  area  area to paint
     */
    public void draw(Graphics g, Rectangle area) {
      Point corner = computeOrigin(area);
      UIImageFactory.getInstance().drawImage(imageName, g, corner.x, corner.y);
    }


    /**
     *  Computes the origin to use for the image, based on its size and the
     *  alignment mode
     *
     *@param  area  The drawing rectangle
     *@return       The computed origin.
     */
    protected Point computeOrigin(Rectangle area) {
      Point origin = new Point(area.x, area.y);
      // Without a known image size, the image is drawn at the area's top-left corner.
      if (imageSize == null) {
        return origin;
      }
      switch (horizontalAlignment) {
        case H_CENTER:
          // Centering halves the leftover space; for example, area 100 wide at x 10 and image 40
          // wide gives x 40.
          origin.x = area.x + (area.width - imageSize.width) / 2;
          break;
        case H_LEFT:
          origin.x = area.x;
          break;
        case H_RIGHT:
          origin.x = area.x + area.width - imageSize.width;
      }
      switch (verticalAlignment) {
        case V_CENTER:
          origin.y = area.y + (area.height - imageSize.height) / 2;
          break;
        case V_TOP:
          origin.y = area.y + padding;
          break;
        case V_BOTTOM:
          // Padding applies only to top and bottom alignment, not to centering.
          origin.y = area.y + area.height - imageSize.height - padding;
      }
      return origin;
    }


    /**
     *  Method for clients to determine whether this action shows up or not.
     *
     *@return    The available value
     */
    public abstract boolean isAvailable();


    /**
     *  Gets the horizontalAlignment attribute of the ResourceImageAction
     *  object
     *
     *@return    The horizontalAlignment value
     */
    public int getHorizontalAlignment() {
      return horizontalAlignment;
    }


    /**
     *  Sets the horizontalAlignment attribute of the ResourceImageAction
     *  object
     *
     *@param  mode  The new horizontalAlignment value
     */
    public void setHorizontalAlignment(int mode) {
      switch (mode) {
        case H_CENTER:
        case H_LEFT:
        case H_RIGHT:
          horizontalAlignment = mode;
          break;
        default:
          throw new IllegalArgumentException("Bad horizontal alignment specified: " + mode);
      }
    }


    /**
     *  Gets the verticalAlignment attribute of the ResourceImageAction
     *  object
     *
     *@return    The verticalAlignment value
     */
    public int getVerticalAlignment() {
      return verticalAlignment;
    }


    /**
     *  Sets the verticalAlignment attribute of the ResourceImageAction object
     *
     *@param  mode  The new verticalAlignment value
     */
    public void setVerticalAlignment(int mode) {
      switch (mode) {
        case V_CENTER:
        case V_BOTTOM:
        case V_TOP:
          verticalAlignment = mode;
          break;
        default:
          throw new IllegalArgumentException("Bad vertical alignment specified: " + mode);
      }
    }


    /**
     *  Gets the image attribute of the ResourceImageAction object
     *
     *@return    The image value
     */
    public String getImage() {
      return imageName;
    }


    /**
     *  Sets the image attribute of the ResourceImageAction object
     *
     *@param  imageName  The new image value
     */
    public void setImage(String imageName) {
      this.imageName = imageName;
      if (imageName == null) {
        imageSize = null;
      } else {
        // The size is taken once when the image is set, and it drives all later alignment.
        imageSize = UIImageFactory.getInstance().getImageSize(imageName);
      }
    }


    /**
     *  Gets the imageSize attribute of the ResourceImageAction object
     *
     *@return    The imageSize value
     */
    public Dimension getImageSize() {
      return imageSize;
    }


    /**
     *  Sets the padding attribute of the ResourceImageAction object
     *
     *@param  padding  The new padding value
     */
    public void setPadding(int padding) {
      this.padding = padding;
    }

  }


  /**
   *  Simple button action. A simple button listens for a single event -- it can
   *  handle focus gained|lost itself.
   */
  public static abstract class ButtonAction extends Object implements Action,
      Owner {
    private int verticalOffset = 0;
    private Button button;
    private Font font;

    /**
     *  Method draws the button horizontally centered and focused.
     *
     *@param  g       The Graphics context
     *@param  bounds  
     */
    public void draw(Graphics g, Rectangle bounds) {
      // setButtonText must have been called first, because the button is null until then.
      Dimension size = button.getPreferredSize(g);
      int x = bounds.x + (bounds.width - size.width) / 2;
      int y = bounds.y + verticalOffset;
      button.setBounds(x, y, size.width, size.height);
      // The button is always drawn as focused.
      button.setFocused(true);
      button.paint(g);
    }


    /**
     *  Likely answer is simply {@code true} for most implementations.
     *
     *@return    True if available
     */
    public abstract boolean isAvailable();


    /**
     *  Gets the button attribute of the ButtonAction object
     *
     *@return    The button value
     */
    public Button getButton() {
      return button;
    }


    /**
     *  Sets the button text attribute of the ButtonAction object
     *
     *@param  text  button text
     */
    public void setButtonText(String text) {
      // Each call builds a new button, so a font set earlier is not carried over.
      button = new Button(text, true, true, this);
    }


    /**
     *  Gets the font attribute of the ButtonAction object.
     *
     *@return    The font value
     */
    public Font getFont() {
      return font;
    }


    /**
     *  Sets the font attribute of the ButtonAction object.
     *
     *@param  font  The new font value
     */
    public void setFont(Font font) {
      this.font = font;
      // Needs a button already created by setButtonText.
      button.setFont(font);
    }


    /**
     *  Method exists for subclasses to override. The default implementation
     *  calls {@link #isAvailable()}.
     *
     *@param  widget  The button being sent the event
     */
    public void onSelect(Widget2 widget, int selectionId) {
      isAvailable();
    }


    /**
     *  Sets a Y-offset to apply to this button
     *
     *@param  offset
     */
    public void setVerticalOffset(int offset) {
      this.verticalOffset = offset;
    }


    /**
     *  Gets the verticalOffset attribute of the ButtonAction object
     *
     *@return    The verticalOffset value
     */
    public int getVerticalOffset() {
      return verticalOffset;
    }
  }

  /**
   *  Draws the left and right actions on the event queue, unless the panel
   *  has moved on to a newer generation.
   */
  protected class DelayDrawActions extends SystemWideTimerTask {
    // my owner, so I can pass owner as method parameter
    private final ThreeActionPanel owner;
    // my generation
    private final int generation;


    /**
     *  Constructor for the DelayDrawActions object
     *
     *@param  generation  the generation of this delayer
     */
    protected DelayDrawActions(int generation) {
      // Keeps the outer panel so the runnable can read its state from the event queue.
      this.owner = ThreeActionPanel.this;
      this.generation = generation;
    }


    /**
     *  Will paint the 2 view action images at the current button placement. A
     *  fresh |Graphics| context will be obtained.
     */
    public void execute() {
      // Drawing happens on the AWT event thread, not on the scheduler's thread.
      EventQueue.invokeLater(
          new Runnable() {

            public void run() {
              // Skipped when the UI is suspended or the menu covers the panel. Also skipped when
              // the actions are not yet drawn and the panel has since moved to a newer generation,
              // meaning focus was lost.
              if (UiManager.getInstance().isSuspended() ||
                  // the menu window might be covering us
                  UiManager.getInstance().getMenuWindow().isVisible() ||
                  // time to draw?
                  !owner.drawPending &&
                  // same generation as when scheduled?
                  generation != owner.generation) {
                return;
              }
              MultipleChoiceWindow backing = owner.getChoiceWindow();
              // Nothing is drawn when the backing window is hidden.
              if (!backing.isVisible()) {
                return;
              }
              // | get global drawing context
              Graphics g = backing.getGraphics();
              // | panel bounds
              Rectangle area = owner.getBounds();
              // | left action area
              Rectangle viewArea =
                  new Rectangle(area.x, area.y, getLeftActionWidth(), area.height);
              // | do it if we have one.
              if (owner.leftAction != null) {
                owner.leftAction.draw(g, viewArea);
                // | left action drawn, so paint it
                backing.updateArea(viewArea);
                // Only the updated area is refreshed rather than the whole screen.
                backing.setFullRefresh(false);
              }
              // This reads the outer panel's width, which is the same panel as owner.
              int width = getRightActionWidth();
              // | right action area
              viewArea = new Rectangle(area.x + area.width - width,
                  area.y, width, area.height);
              // | do it if we have one.
              if (owner.rightAction != null) {
                owner.rightAction.draw(g, viewArea);
                // | right action drawn, so paint it
                backing.updateArea(viewArea);
                backing.setFullRefresh(false);
              }
              // | mark the actions as drawn
              owner.drawPending = true;
            }

          }
          );
    }
  }
}
