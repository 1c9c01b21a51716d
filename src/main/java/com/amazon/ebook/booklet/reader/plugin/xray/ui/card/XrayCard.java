/*
 * Shows a selection-dialog card for one X-Ray entity: its label, its description (wrapped in quote
 * marks when it comes from the book), an optional link bar and a button that opens the full X-Ray
 * dialog. buildLayout assembles a scrollable description area above a footer and logs the lookup.
 * The first paint then sizes the scroll pane to a whole number of text lines, so buildLayout must
 * have run before the card is painted. The nested OpenXrayAction records metrics and passes the
 * entity id to the controller. The remaining methods report card metadata and expose the card and
 * its text pane as named widgets for UI-test and accessibility queries.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.card;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.booklet.reader.plugin.xray.Xray;
import com.amazon.ebook.booklet.reader.plugin.xray.XrayController;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.Entity;
import com.amazon.ebook.booklet.reader.plugin.xray.metrics.XrayMetric;
import com.amazon.ebook.booklet.reader.plugin.xray.service.XrayService;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.VerticalScrollablePanel;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.util.XrayStringUtil;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.widgets.linkbar.LinkBar;
import com.amazon.ebook.booklet.reader.plugin.xray.util.MetricUtil;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.sdk.ui.SelectionDialogCard;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.AccessibilityData;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.booklet.reader.sdk.util.UserActionLog;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

public class XrayCard extends SelectionDialogCard implements MultipleAccessibilityWidgetData {

  private final static Log LOG = Log.getLog("XrayCard");

  /** The resource bundle to use in this card */
  public static final String RESOURCE_BUNDLE_NAME =
      "com.amazon.ebook.booklet.reader.plugin.xray.ui.resources.XrayCardResources";

  /** Preferred card span */
  public static final int PREFERRED_SPAN = 25;

  private Entity entity = null;

  private final XrayController controller;
  private final XrayService service;
  private final ResourceLoader resources;

  /**
   * Read once from the resource bundle in the constructor and returned unchanged by getPriority.
   */
  private final int priority;

  private JScrollPane scrollPane;
  private JPanel descriptionPanel;
  private JPanel footerPanel;

  /**
   * Set by the first paint so the line-fitting pass runs only once; later size changes do not
   * re-fit the scroll pane.
   */
  private boolean initialized = false;

  public XrayCard(Entity entity, XrayController controller, XrayService service) {
    this.entity = entity;
    this.controller = controller;
    this.service = service;
    this.resources = new ResourceLoader(RESOURCE_BUNDLE_NAME);
    this.priority = resources.getInt("xraycard.priority");
  }

  public void buildLayout() {
    this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    this.setName("XRay_Card");
    final int smallMargin = resources.getInt("xraycard.margin.small");
    final int mediumMargin = resources.getInt("xraycard.margin.medium");
    final int largeMargin = resources.getInt("xraycard.margin.large");
    final Insets insets = resources.getInsets("select.insets");
    // The available width is the screen width minus the left and right select insets and a medium
    // margin on each side, e.g. screen 600, insets 20 and 20, margin 10 gives 540.
    final int scrollPaneWidth =
        Toolkit.getDefaultToolkit().getScreenSize().width - insets.left - insets.right
            - mediumMargin * 2;

    final VerticalScrollablePanel descPanelContainer = new VerticalScrollablePanel(scrollPaneWidth);
    descPanelContainer.setBorder(BorderFactory.createEmptyBorder(0, largeMargin, 0, largeMargin));

    descriptionPanel = new JPanel();
    descriptionPanel.setLayout(new BoxLayout(descriptionPanel, BoxLayout.Y_AXIS));
    // Labels wrap at the scroll width minus a large margin on each side, matching the empty border
    // placed on the container.
    XrayStringUtil.addWrappedLabels(descriptionPanel, entity.label,
        resources.getFont("xraycard.excerpt.font.bold"), scrollPaneWidth
            - largeMargin * 2);
    // Text taken from the book is framed by the left and right quote strings from the resources;
    // other descriptions are shown as they are.
    if (entity.description.fromBook) {
      XrayStringUtil.addWrappedLabels(descriptionPanel,
          resources.getString("xraycard.excerpt.lquote")
              + entity.description.text
              + resources.getString("xraycard.excerpt.rquote"),
          resources.getFont("xraycard.excerpt.font"), scrollPaneWidth - largeMargin
              * 2);
    } else {
      XrayStringUtil.addWrappedLabels(descriptionPanel, entity.description.text,
          resources.getFont("xraycard.excerpt.font"), scrollPaneWidth - largeMargin
              * 2);
    }
    descriptionPanel.setName("XRay_Card_Description_Text");
    ReaderAccessibilityUtils.makeAccessible(descriptionPanel);
    descPanelContainer.add(descriptionPanel);

    final LinkBar linkbar = new LinkBar(resources, entity, "XrayInfoCard");
    ReaderAccessibilityUtils.makeAccessible(linkbar.getLicenseButton());
    ReaderAccessibilityUtils.makeAccessible(linkbar.getSourceButton());

    final JButton openButton = createOpenButton();

    footerPanel = new JPanel();
    footerPanel.setLayout(new BoxLayout(footerPanel, BoxLayout.X_AXIS));
    footerPanel.setBorder(BorderFactory.createEmptyBorder(smallMargin, largeMargin, 0, largeMargin));

    // The link bar is added only when it has content; the glue that follows pushes the open button
    // to the right edge either way.
    if (!linkbar.isEmpty()) {
      footerPanel.add(linkbar);
    }
    footerPanel.add(Box.createHorizontalGlue());
    footerPanel.add(openButton);

    scrollPane =
        new JScrollPane(descPanelContainer, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
            ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    // Starts the view at the top of the description.
    scrollPane.getViewport().setViewPosition(new Point(0, 0));
    scrollPane.setBorder(BorderFactory.createEmptyBorder());
    this.add(scrollPane);
    this.add(Box.createVerticalGlue());
    this.add(footerPanel);
    this.setBorder(BorderFactory.createEmptyBorder(mediumMargin, 0, smallMargin, 0));
    // The lookup is logged with the book ASIN, which is an empty string when no book or ASIN is
    // available.
    UserActionLog.logLookup(LOG, "QUICK_LOOKUP", getBookAsin(), entity.label);
  }

  public void paint(final Graphics g) {
    if (!initialized) {
      // Fit the scroll pane to a whole number of text lines
      final JLabel tmpLabel = new JLabel();
      final Font font = resources.getFont("xraycard.excerpt.font");
      final int fullLineHeight = tmpLabel.getFontMetrics(font).getHeight();
      // The height left for text is the card height minus the top and bottom border insets and the
      // footer height, rounded down to whole lines, e.g. 500 - 10 - 5 - 60 = 425 with 20-pixel
      // lines gives 21 lines, or 420.
      final int availableHeight =
          (int) Math.floor((float) (getHeight() - getBorder().getBorderInsets(this).top
              - getBorder().getBorderInsets(this).bottom - footerPanel.getHeight())
              / fullLineHeight)
              * fullLineHeight;

      // Reset the descriptionPanel size
      descriptionPanel.setSize(descriptionPanel.getPreferredSize().width, (int) Math
          .ceil((float) descriptionPanel.getPreferredSize().height / availableHeight)
          * availableHeight);
      // The description height was rounded up to a multiple of the visible height, e.g. a
      // preferred 900 with 420 gives 3 × 420 = 1260; pinning preferred, minimum and maximum to it
      // keeps BoxLayout from changing it.
      descriptionPanel.setPreferredSize(descriptionPanel.getSize());
      descriptionPanel.setMinimumSize(descriptionPanel.getSize());
      descriptionPanel.setMaximumSize(descriptionPanel.getSize());

      // The scroll pane is set to exactly the whole-line height and pinned so the layout keeps it.
      scrollPane.setSize(scrollPane.getWidth(), availableHeight);

      scrollPane.setMinimumSize(scrollPane.getSize());
      scrollPane.setMaximumSize(scrollPane.getSize());
      scrollPane.setPreferredSize(scrollPane.getSize());

      // Re-lays out the scroll pane with the new sizes before the card is drawn below.
      scrollPane.validate();
      initialized = true;
    }
    super.paint(g);
  }

  /**
   * Never returns null: if there is no current book, no book info or no ASIN, the result is "".
   */
  private String getBookAsin() {
    String bookAsin = null;
    final Book book = Xray.readerSdk.getCurrentBook();
    if (book != null && book.getBookInfo() != null) {
      bookAsin = book.getBookInfo().getASIN();
    }
    if (bookAsin == null) {
      bookAsin = "";
    }
    return bookAsin;
  }

  private JButton createOpenButton() {
    // The button's action opens the X-Ray dialog, but setText below replaces the action's name
    // with the xraycard.open.text resource.
    final JButton openButton = new JButton(new OpenXrayAction(entity));
    ReaderAccessibilityUtils.makeAccessible(openButton);
    final String text = resources.getString("xraycard.open.text");
    openButton.setFont(resources.getFont("xraycard.open.font"));
    openButton.setEnabled(true);
    openButton.setForeground(KindleColor.black);
    openButton.setText(text);
    openButton.setBorder(resources.getBorder("xraycard.open.button.border"));
    openButton.setHorizontalAlignment(SwingConstants.RIGHT);
    // Text is placed on the leading side of any icon, and the button is right-aligned within its
    // bounds.
    openButton.setHorizontalTextPosition(SwingConstants.LEADING);

    return openButton;
  }

  public String getCardName() {
    return resources.getString("xraycard.name");
  }

  public boolean isRemovable() {
    return true;
  }

  /** Same as isRemovable (as in XrayNoResultCard). */
  public boolean isCloseable() {
    return isRemovable();
  }

  public int getPriority() {
    return priority;
  }

  public ReaderAction getReaderAction() {
    return null;
  }

  public int getPreferredSpan() {
    return PREFERRED_SPAN;
  }

  @Override
  public boolean isVisibleInMenu() {
    return true;
  }

  /**
   * Opens the full X-Ray dialog for the entity shown on this card.
   */
  class OpenXrayAction extends ReaderAction {

    private final Entity entity;
    /**
     * Reads the card bundle directly to get the action name, separately from the card's
     * ResourceLoader.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);

    public OpenXrayAction(Entity entity) {
      this.entity = entity;
      putValue(Action.NAME, bundle.getString("xraycard.fulllaunch.open"));
      putValue("lab126TestID", "Open_Xray_ACX_Action");
    }

    public void actionPerformed(ActionEvent event) {
      // The selection controller is told the card name and that this is a full launch before the
      // dialog is opened.
      Xray.readerSdk.getReaderContext().getSelectionController().getCardTracker().setCardName("X-RayDetails");
      Xray.readerSdk.getReaderContext().getSelectionController().setFullLaunch(true);

      UserActionLog.logAction(LOG, "OpenXRay");
      final Map data = new HashMap();
      // The entity id is passed as a string under the XRAY_DIALOG_ENTITY_ID key; the user action,
      // reading stream, metrics event and click counter are all recorded before the dialog opens.
      data.put("XRAY_DIALOG_ENTITY_ID", "" + entity.id);
      ReadingStreams.recordAction("XrayInfoCard", "Xray");
      controller.getMetricsManager().record(XrayMetric.open().build());
      MetricUtil.getInstance().incrementCounter("XrayCardButtonClick", "Count");
      controller.openXrayDialog(data);
    }

    public int getType() {
      return 2;
    }

    public int getPriority() {
      return 1250;
    }
  }

  public String getCardId() {
    return "XRay_Card";
  }

  public String getInfoCardName() {
    return "XrayInfoCard";
  }

  /**
   * The card name is always listed; the text pane is listed only while the card is visible, named
   * from getName(), which buildLayout sets to give "XRay_Card.Pane_Text".
   */
  public List getWidgetNames() {
    final List widgetNamesList = new ArrayList();
    widgetNamesList.add("XRay_Card");
    if (isVisible()) {
      widgetNamesList.add(getName() + '.' + "Pane_Text");
    }
    return widgetNamesList;
  }

  /**
   * Returns null for any name other than the two from getWidgetNames.
   */
  public ReaderUIWidgetData getWidgetData(final String name) {
    ReaderUIWidgetData data = null;
    if (name.equals("XRay_Card")) {
      data = new ReaderUIWidgetData(name);

      // Card bounds are relative to its parent, and the on-screen position is queried only while
      // the card is visible.
      data.setBounds(getX(), getY(), getWidth(), getHeight());
      if (isVisible()) {
        data.setScreenX(new Integer(getLocationOnScreen().x));
        data.setScreenY(new Integer(getLocationOnScreen().y));
      }
      data.setVisible(isVisible());
      data.setEnabled(Boolean.valueOf(isEnabled()));
    } else if (name.equals(getName() + '.' + "Pane_Text")) {
      data = new ReaderUIWidgetData(name);

      // The pane's bounds use its on-screen location rather than its position inside the card.
      data.setBounds(scrollPane.getLocationOnScreen().x, scrollPane.getLocationOnScreen().y, scrollPane
          .getWidth(), scrollPane.getHeight());
      data.setVisible(scrollPane.isVisible());
      data.setEnabled(Boolean.valueOf(scrollPane.isEnabled()));
    }
    return data;
  }

  public boolean shouldEnumerateChildren() {
    return isVisible();
  }

  /**
   * Both widget lookups delegate to getWidgetData, so they return the same data for a name.
   */
  public UIWidgetData getWidgetInfo(String s) {
    return getWidgetData(s);
  }

  public AccessibleWidgetData getAccessibilityWidgetInfo(String s) {
    return getWidgetData(s);
  }

  public AccessibilityData getAccessibilityData() {
    AccessibilityData accessibilityData = AccessibilityData.getDefault();
    return accessibilityData;
  }
}
