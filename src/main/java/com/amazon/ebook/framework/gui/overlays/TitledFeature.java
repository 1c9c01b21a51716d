package com.amazon.ebook.framework.gui.overlays;

import com.amazon.ebook.framework.gui.foundation.Actionable;
import com.amazon.ebook.util.text.FontMetricsCache;

import java.awt.Font;
import java.awt.Insets;
import java.util.ResourceBundle;

/**
 *  Base class for overlay content with a title, a title font and margins.
 *
 */
public abstract class TitledFeature extends OverlayContent {
  protected int marginLeft;
  protected int marginRight;
  protected int marginTop;
  protected int marginBottom;
  protected String title;
  protected Font titleFont;

  protected FontMetricsCache textRenderer;

  /**
   *  Ctor
   *
   *@param  host  The Feature that hosts this contentPanel.
   */
  public TitledFeature(OverlayFeature host) {
    super(host);
    // The title font and the four margins come from UIResources, and a missing key throws at
    // construction.
    ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.UIResources");
    titleFont =
        (Font) bundle.getObject("overlay.title.default.font");
    Insets margins = (Insets) bundle.getObject("titled.content.panel.default.margins");
    marginLeft = margins.left;
    marginRight = margins.right;
    marginTop = margins.top;
    marginBottom = margins.bottom;
  }


  /**
   *  Returns the marginBottom.
   *
   *@return    int
   */
  public int getMarginBottom() {
    return marginBottom;
  }


  /**
   *  Sets the marginBottom attribute of the TitledFeature object
   *
   *@param  marginBottom  The new marginBottom value
   */
  public void setMarginBottom(int marginBottom) {
    this.marginBottom = marginBottom;
  }


  /**
   *  Returns the marginLeft.
   *
   *@return    int
   */
  public int getMarginLeft() {
    return marginLeft;
  }


  /**
   *  Sets the marginLeft.
   *
   *@param  marginLeft  The marginLeft to set
   */
  public void setMarginLeft(int marginLeft) {
    this.marginLeft = marginLeft;
  }


  /**
   *  Returns the marginRight.
   *
   *@return    int
   */
  public int getMarginRight() {
    return marginRight;
  }


  /**
   *  Sets the marginRight.
   *
   *@param  marginRight  The marginRight to set
   */
  public void setMarginRight(int marginRight) {
    this.marginRight = marginRight;
  }
  

  /**
   *  Gets the title attribute of the TitledFeature object
   *
   *@return    The title value
   */
  public String getTitle() {
    return title;
  }


  /**
   *  Sets the title attribute of the TitledFeature object
   *
   *@param  title  The new title value
   */
  public void setTitle(String title) {
    this.title = title;
  }


  /**
   *  Gets the titleFont attribute of the TitledFeature object
   *
   *@return    The titleFont value
   */
  public Font getTitleFont() {
    return titleFont;
  }


  /**
   *  Sets the titleFont attribute of the TitledFeature object
   *
   *@param  titleFont  The new titleFont value
   */
  public void setTitleFont(Font titleFont) {
    this.titleFont = titleFont;
    // Clearing the cached metrics makes them rebuild for the new font rather than measuring with
    // the old one.
    textRenderer = null;
  }
  
  /**
   *  Returns the marginTop.
   *  
   *  @return int
   */
  public int getMarginTop() {
    return marginTop;
  }

  
  /**
   *  Sets the marginTop.
   *  
   *  @param marginTop The marginTop to set
   */
  public void setMarginTop(int marginTop) {
    this.marginTop = marginTop;
  }
  
  

  /**
   *  Returns a single action labeled with the title.
   *
   *@return    The actions value
   */
  public Actionable.Action[] getActions() {
    return new Actionable.Action[]{
        new Actionable.Action(getTitle())
    };
  }
}
