package com.amazon.ebook.framework.gui.widgets;

import com.amazon.ebook.framework.gui.UIImageFactory;
import com.amazon.ebook.framework.gui.foundation.Actionable;
import com.amazon.ebook.framework.gui.foundation.AbstractWidget2;
import com.amazon.ebook.framework.gui.foundation.Widget2;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.ResourceBundle;

/**
 * The icon widget draws the image for an icon button.
 */
public class IconWidget extends AbstractWidget2
{
  /**
   * Contruct this widget.
   *
   * @param parent is the object that the icon belongs to.
   * @param imageName is the name of the picture for this icon.
   * @param disabledImageName is the name of the picture for this icon when
   *                   in the disable state.
   */
  public IconWidget(Widget2 parent, String imageName, String disabledImageName)
  {
    // The parent is assigned after the shared constructor so the resource lookups run the same way
    // for both forms.
    this(imageName, disabledImageName);
    parent2 = parent;
  }

  /**
   * Construct this icon widget.  Use this constructor for non hierarchical widget.
   *
   * @param imageName is the name of the picture for this icon.
   * @param disabledImageName is the name of the picture for this icon when
   *                   in the disabled state.
   */
  public IconWidget(String imageName, String disabledImageName)
  {
    // The two image names are stored as given; a null disabledImageName makes the widget draw the
    // normal image even when disabled.
    this.imageName = imageName;
    this.disabledImageName = disabledImageName;

    // Insets and foreground color come from the widget resource bundle, so a missing key fails
    // here at construction time rather than when painting.
    ResourceBundle widgetsResourceBundle = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.WidgetsResources");
    Insets insets = (Insets)widgetsResourceBundle.getObject("image.icon.insets");
    iconLeft = insets.left;
    iconRight = insets.right;
    iconTop = insets.top;
    iconBottom = insets.bottom;
    
    setForegroundColor((Color)widgetsResourceBundle.getObject("image.icon.foreground.color"));
  }

  /**
   * This method will return the preferred size for this widget to draw.
   */
  public Dimension getPreferredSize(Graphics g)
  {
    // The preferred size is the normal image plus the insets on each side, e.g. a 20x16 image with
    // insets of 2 gives 24x20; the disabled image size is not considered.
    Dimension imageSize = UIImageFactory.getInstance().getImageSize(imageName);
    int h = imageSize.height + iconBottom + iconTop;
    int w = imageSize.width + iconLeft + iconRight;
    return new Dimension(w, h);
  }

  /**
   * draw the border.  This has been overriden to prevent the selected
   * border on icons.
   *
   * @param g
   */
  protected void drawBorder(Graphics g)
  {
    // do not perform the standard border.

  }

  /**
   * Focus state is passed from the parent.
   */
  public void setFocused(boolean focusState)
  {
    // Focus is forwarded to the parent as well, since the parent draws the focus border that this
    // widget suppresses.
    super.setFocused(focusState);

    // the parent is the widget that truly controls the border.
    if (parent2 != null)
      parent2.setFocused(focusState);
  }

  /**
   * Paint the image for the icon.
   */
  protected void paintContent(Graphics g)
  {
    // note we are not using the default implementation as we need to add
    // additional offsets for the image rendering.
    Rectangle r = getBounds();

    // The whole bounds are filled white before drawing, so any previous image is erased even where
    // the new image is smaller.
    g.setColor(Color.white);
    g.fillRect(r.x, r.y, r.width, r.height);

    // The disabled image is offset by iconTop, while the normal image is offset by iconBottom.
    if ((disabledImageName != null) && !isEnabled())
      UIImageFactory.getInstance().drawImage(disabledImageName, g, r.x + iconLeft, r.y + iconTop); 
    else
      UIImageFactory.getInstance().drawImage(imageName, g, r.x + iconLeft, r.y + iconBottom); 
  }

  /**
   * Return the distance from the widget bounds to the actual image.
   * This insets any override widgets bounds.
   *
   * @return - the distance from the widget bounds to the actual image.
   */
  public int getIconBottom()
  {
    return iconBottom;
  }

  /**
   * return the label for the border.
   *
   * return  the label for the border.
   */
  public String getDescription()
  {
    return label;
  }

  /**
   * set the label for the border.
   *
   * @param description is the new label for the border.
   */
  public void setDescription(String description)
  {
    label = description;
  }

  /**
   * Return an array of Action.  This method will return a set of actions that this
   * widget can perform.
   *
   * @return - an array of Action.
   */
  public Actionable.Action[] getActions()
  {
    // A null or empty description yields no actions at all, even when a labelled parent has focus.
    if ((label == null) || (label.length() == 0))
      return null;

    // initialize the initial reading of the text description.
    // note this is considered the default for this icon;
    StringBuffer toSpeak = new StringBuffer(label);

    // the default implementation for any label title.
    if ((parent2 instanceof LabelBase))
    {
      // With a LabelBase parent, speech is only produced while that parent has focus and carries a
      // non-empty label.
      String parentLabel = ((LabelBase)parent2).getLabel();

      // a parent label without the focus gives no action.
      if (!((LabelBase)parent2).hasFocus())
        return null;

      // the parent must be a label with text.
      if ((parentLabel == null) || (parentLabel.length() <= 0))
        return null;

      // use the parentLabel + the description.
      // Example: Menu + delete.
      String delayText = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.UIResources").getString("accessibility.delay.text");
      // The spoken text replaces the plain description with parent label, delay text and
      // description, in that order.
      toSpeak = new StringBuffer(parentLabel);
      toSpeak.append(delayText);
      toSpeak.append(label);
    }

    return new Actionable.Action[] {
        new Actionable.Action(toSpeak.toString())
    };  // action array.
  }

  // instance data.
  private Widget2 parent2;

  private String imageName;

  private String disabledImageName;

  /** this is the insets for the icon. */
  protected int iconLeft;

  protected int iconRight;

  protected int iconTop;

  protected int iconBottom;

}
