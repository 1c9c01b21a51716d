/*
 * A non-modal dialog strip across the bottom of the screen that holds a go-back panel and a
 * stay-here panel. The controller creates a fresh dialog for each show and calls postDialog, which
 * performs the layout, sets the touch mode and then posts the window. The order of the two panels
 * follows the reading direction of the current book. Three named widgets are exposed with label
 * and accessibility data built from the panels' button text.
 */
package com.amazon.ebook.booklet.reader.plugin.contextualback;

import com.amazon.agui.swing.KDialog;
import com.amazon.ebook.booklet.reader.impl.ui.uitest.WidgetUtils;
import com.amazon.ebook.booklet.reader.plugin.iterator.models.ResultIteratorPanelLanguageResources;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.booklet.reader.sdk.whispertouch.WhisperTouchModesEnum;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.util.ColorInversionUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JPanel;
import javax.swing.border.Border;

public class BackButtonDialog extends KDialog implements MultipleAccessibilityWidgetData
{
  private static final String LAYOUT_RESOURCES_BUNDLE = "com.amazon.ebook.booklet.reader.plugin.contextualback.BackButtonLayoutResources";
  private static final String READER_RESOURCES_BUNDLE = "com.amazon.ebook.booklet.reader.resources.ReaderResources";
  private static final Log LOG;
  private final ResourceBundle layoutBundle;
  private final EastPanel eastPanel;
  private final WestPanel westPanel;
  /**
   * Static, so every instance uses the SDK passed to the most recently constructed dialog.
   */
  private static ReaderSDK sdk;
  private BackButtonController controller;
  
  /**
   * The panels are created here, but they are placed only in layoutDialog; the dialog starts
   * non-modal, with auto-centring and auto-borders turned off.
   */
  public BackButtonDialog(BackButtonController controller, ReaderSDK readerSdk, Position position)
  {
    super(((BookletContext)readerSdk.getBookletContext()).getName());
    ResultIteratorPanelLanguageResources resources = new ResultIteratorPanelLanguageResources();
    this.layoutBundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.contextualback.BackButtonLayoutResources");
    this.westPanel = new WestPanel(controller, readerSdk, position, resources, this.layoutBundle);
    this.eastPanel = new EastPanel(controller, resources, this.layoutBundle);
    this.controller = controller;
    sdk = readerSdk;
    setAutoCenteredEnabled(false);
    setAutoBordersEnabled(false);
    setModality("false");
    setTitle("BackButtonDialog");
    if (Log.isDebugEnabled()) {
      LOG.debug("Contextual Back button created for " + position);
    }
  }
  
  private void layoutDialog()
  {
    setDialogBounds(computeBounds());
    setBorder((Border)this.layoutBundle.getObject("backbutton.dialog.border"));
    JPanel panel = new JPanel();
    panel.setLayout(new BorderLayout());
    // Left-to-right books put the go-back panel on the left; otherwise the two panels swap sides.
    if (sdk.getCurrentBook().isLeftToRight())
    {
      panel.add(this.westPanel, "West");
      panel.add(this.eastPanel, "East");
    }
    else
    {
      panel.add(this.eastPanel, "West");
      panel.add(this.westPanel, "East");
    }
    add(panel);
    // The go-back text is refreshed after the panel is added.
    this.westPanel.refreshText();
    // With accessibility enabled, the dialog becomes modal.
    if (ReaderAccessibilityUtils.isAccessibilityEnabled()) {
      setModality("true");
    }
  }
  
  @Override
  public void postDialog()
  {
    layoutDialog();
    sdk.getReaderUI().getWhisperTouchManager().setMode(getFrame(), WhisperTouchModesEnum.DIALOG);
    if (ColorInversionUtils.isFlashOptimizationsEnabled(false)) {
      forceFlashOnHideDialog(true);
    }
    super.postDialog();
  }
  
  /**
   * Full screen width, pinned to the bottom edge. For example, with a 1072 by 1448 screen and a
   * resource height of 60, the result is (0, 1388, 1072, 60).
   */
  private Rectangle computeBounds()
  {
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    int i = ((Integer)this.layoutBundle.getObject("backbutton.dialog.height")).intValue();
    int j = 0;
    int k = screenSize.height - i;
    return new Rectangle(j, k, screenSize.width, i);
  }
  
  public UIWidgetData getWidgetInfo(String name)
  {
    return getWidgetData(name);
  }
  
  @Override
  public List getWidgetNames()
  {
    ArrayList names = new ArrayList();
    names.add("BackButtonDialog");
    names.add("GoToButton");
    names.add("StayHereButton");
    return names;
  }
  
  /**
   * Children are not walked, because the two panels are already reported as GoToButton and
   * StayHereButton.
   */
  public boolean shouldEnumerateChildren()
  {
    return false;
  }
  
  @Override
  public AccessibleWidgetData getAccessibilityWidgetInfo(String name)
  {
    return getWidgetData(name);
  }
  
  /**
   * Returns null for any name other than the three listed. The button entries use the panels'
   * current label text, and the dialog entry takes its aria label from the reader resource bundle.
   */
  private ReaderUIWidgetData getWidgetData(String name)
  {
    ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
    ReaderUIWidgetData data = null;
    if ("GoToButton".equals(name))
    {
      data = WidgetUtils.createWidgetData(name, this.westPanel.getButtonText(), this.westPanel);
      data.setAccessibilityInfo(Boolean.TRUE, "button", this.westPanel.getButtonText(), ReaderAccessibilityUtils.DEFAULT_ACCESSIBILITY_STATE);
    }
    else if ("StayHereButton".equals(name))
    {
      data = WidgetUtils.createWidgetData(name, this.eastPanel.getButtonText(), this.eastPanel);
      data.setAccessibilityInfo(Boolean.TRUE, "button", this.eastPanel.getButtonText(), ReaderAccessibilityUtils.DEFAULT_ACCESSIBILITY_STATE);
    }
    else if ("BackButtonDialog".equals(name))
    {
      data = WidgetUtils.createWidgetData(name, getTitle(), this);
      data.setAccessibilityInfo(Boolean.TRUE, "alertdialog", bundle.getString("backbutton.dialog.aria.label"), ReaderAccessibilityUtils.DEFAULT_ACCESSIBILITY_STATE);
    }
    return data;
  }
  
  static
  {
    LOG = Log.getLogger("BackButtonDialog");
  }
}
