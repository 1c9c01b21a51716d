/*
 * Hosts the reading scrubber in a borderless, dismissible dialog pinned to the bottom of the
 * screen. The constructor only stores the SDK and the close action. init must run before any
 * method that delegates to the ReadingScrubberUI, because init creates that UI and puts its
 * scrubber panel in the south of the content pane. postDialog sizes the window from that panel's
 * preferred height, initializes the scrubber UI around the super call, and records an open metric.
 * setContent, clearScrubber and resetScrubber swap other components in and out of the same content
 * pane.
 */
package com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.KindleFrameFactory;
import com.amazon.ebook.booklet.reader.impl.ui.ReaderKDialog;
import com.amazon.ebook.booklet.reader.plugin.history.controller.HistoryController;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ui.PreviewFactory;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ui.ReadingScrubberUI;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.kindle.booklet.BookletContext;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.util.Optional;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.border.MatteBorder;

public class FooterScrubber extends ReaderKDialog
{
  private static final String resourceBundleName = "com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements.resources.ScrubberUIResources";
  
  private static final String FOOTER_PAIR_ID = "READER.FOOTER.SCRUBBER.PAIRID";
  private ReadingScrubberUI readingScrubberUI;
  private AbstractAction closeAction;
  private ReaderSDK readerSdk;
  private final String KEY_WINDOWID = "FooterScrubber";
  
  public FooterScrubber(ReaderSDK reader, AbstractAction closeAction)
  {
    super(((BookletContext)reader.getBookletContext()).getName(), false);
    this.closeAction = closeAction;
    readerSdk = reader;
  }
  
  public void init()
  {
    ResourceBundle resource = ResourceBundle
      .getBundle("com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements.resources.ScrubberUIResources");
    
    // The same pair id string is used again in createFrameParameters for both the window pair and
    // the z-layer.
    readingScrubberUI = new ReadingScrubberUI(readerSdk, "READER.FOOTER.SCRUBBER.PAIRID", PreviewFactory.PreviewType.SCRUBBER, closeAction);
    readingScrubberUI.setDialog(this);
    setTitleBarEnabled(false);
    setAutoCenteredEnabled(false);
    setModality("dismissible");
    setCommandBarPosition(-1);
    setAutoBordersEnabled(false);
    
    // Only the top edge gets a black line of the configured thickness: a value of 2 draws a
    // 2-pixel divider above the scrubber and nothing on the other sides.
    int borderThickness = ((Integer)resource
      .getObject("scrubber.dialog.divider.thickness")).intValue();
    setBorder(new MatteBorder(borderThickness, 0, 0, 0, KindleColor.black));
    getContentPane().setLayout(new BorderLayout());
    
    ScrubberPanel dialogContent = readingScrubberUI.getScrubberPanel();
    getContentPane().add(dialogContent, "South");
  }
  
  @Override
  protected KindleFrameFactory.WindowParameters createFrameParameters() {
    KindleFrameFactory.WindowParameters wp = super.createFrameParameters();
    wp.setWindowPairId("READER.FOOTER.SCRUBBER.PAIRID");
    wp.setWindowZLayerTop("READER.FOOTER.SCRUBBER.PAIRID");
    wp.setDisallowsKeyFocus(false);
    wp.setModality("dismissible");
    wp.setFlashOnShow("S");
    wp.setFlashOnHide("S");
    return wp;
  }
  
  public void showAtPosition(Position pos)
  {
    // The dialog is posted first, then the history is cleared and the navigator is moved to pos.
    if (!isShowing()) {
      postDialog();
    }
    readingScrubberUI.getHistoryController().getHistory().clear();
    readingScrubberUI.getReaderSDK().getNavigator().goToPosition(pos);
    
    // The scrubber UI's position is updated inside a beginPositionChange/endPositionChange pair
    // that follows the navigation.
    readingScrubberUI.beginPositionChange();
    readingScrubberUI.setPosition(pos);
    readingScrubberUI.endPositionChange();
  }
  
  public void refreshPreview()
  {
    readingScrubberUI.refreshPreview();
  }
  
  @Override
  public void postDialog()
  {
    // Anchor the dialog to the bottom edge of the screen
    Dimension kindleSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Only the scrubber panel's preferred size is used, even when setContent has swapped in
    // another component.
    Dimension contentSize = readingScrubberUI.getScrubberPanel().getPreferredSize();
    // Full screen width, bottom-aligned: on a 600x800 screen with a panel 150 high, the bounds are
    // (0, 650, 600, 150).
    setDialogBounds(new Rectangle(0, kindleSize.height - contentSize.height, kindleSize.width, contentSize.height));
    
    // A panel with zero preferred height leaves the dialog invisible, but the steps after this one
    // still run.
    setVisible(contentSize.height > 0);
    // The scrubber UI is initialized before super.postDialog and told it is shown only after that
    // call returns.
    readingScrubberUI.init();
    super.postDialog();
    readingScrubberUI.onDialogShown();
    
    DeviceMetricsCapture.recordMetric("RdrScrubber", "RdrScrubberOpen", 1, false);
  }
  
  public boolean isScrubberActive()
  {
    // Reports false when init has not yet created the scrubber UI.
    return Optional.ofNullable(readingScrubberUI)
      .map(ReadingScrubberUI::isScrubberActive).orElse(Boolean.valueOf(false)).booleanValue();
  }
  
  public AbstractAction createPostDialogAction()
  {
    return new AbstractAction()
    {
      @Override
      public void actionPerformed(ActionEvent event)
      {
        // Each firing repeats the whole postDialog, including the bounds calculation and the open
        // metric.
        FooterScrubber.this.postDialog();
      }
    };
  }
  
  public AbstractAction getCloseAction() {
    return closeAction;
  }
  
  public HistoryController getHistoryController()
  {
    return readingScrubberUI.getHistoryController();
  }
  
  public String getWindowId()
  {
    return "FooterScrubber";
  }
  
  public void setTopComponent(JComponent component)
  {
    Validate.checkNotNull(component, "Top component must not be null.");
    readingScrubberUI.setTopComponent(component);
  }
  
  public void updateLayout()
  {
    readingScrubberUI.updateLayout();
  }
  
  // ---- The page flip scrubber's names: its iterator view is shown in this footer dialog ----

  /** Sets the dialog up before a view is put in it. */
  public void prepareView()
  {
    // Calling init only once keeps a second ReadingScrubberUI from replacing the first.
    if (readingScrubberUI == null) {
      init();
    }
  }

  /** Shows the component in the footer in place of the scrubber panel. */
  public void setContent(JComponent component)
  {
    Validate.checkNotNull(component, "Content must not be null.");
    // The old content is removed and the new component validated before the dialog is posted, so
    // it is laid out when first shown.
    getContentPane().removeAll();
    getContentPane().add(component, "South");
    getContentPane().validate();
    if (!isShowing()) {
      postDialog();
    }
    repaint();
  }

  /** Takes the shown content away and closes the footer. */
  public void clearScrubber()
  {
    // The content pane stays empty until setContent or resetScrubber puts something back.
    getContentPane().removeAll();
    if (isShowing()) {
      closeDialog();
    }
  }

  /** Puts the scrubber panel back as the footer's content. */
  public void resetScrubber()
  {
    // Before init there is no scrubber panel to restore, so the call does nothing.
    if (readingScrubberUI == null) {
      return;
    }
    getContentPane().removeAll();
    getContentPane().add(readingScrubberUI.getScrubberPanel(), "South");
    readingScrubberUI.resetState();
  }

  public void resetState()
  {
    readingScrubberUI.resetState();
  }
}
