/*
 * Adds previous- and next-chapter buttons to the west and east of the chapter title label. It also
 * reports those three widgets by name for UI testing through MultipleWidgetData. The super
 * constructor calls the overridden initChapterLayout, which creates the two button panels before
 * readingScrubberUI is assigned. The init button methods then fill those panels with icons,
 * borders and click listeners, creating detached panels when the spacer layout was chosen. The
 * reading direction decides which NavAction code and widget name each side gets.
 */
package com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements;

import com.amazon.ebook.booklet.reader.impl.ui.XORableButtonPanel;
import com.amazon.ebook.booklet.reader.impl.ui.uitest.WidgetUtils;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ui.ReadingScrubberUI;
import com.amazon.ebook.booklet.reader.utils.ImageUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.agui.util.MultipleWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class InteractiveChapterPanel extends ChapterPanel implements MultipleWidgetData
{
  private static final Log LOG = Log.getLogger("InteractiveChapterPanel");
  
  public static final String LEFT_BUTTON_ICON_KEY = "scrubber.dialog.left_button.icon";
  
  public static final String LEFT_BUTTON_DISABLED_ICON_KEY = "scrubber.dialog.left_button.disabled.icon";
  
  public static final String CHAPTER_LEFT_BORDER_KEY = "scrubber.dialog.chapter_button.left.border";
  
  private final ReadingScrubberUI readingScrubberUI;
  
  private XORableButtonPanel previousButtonPanel;
  
  private XORableButtonPanel nextButtonPanel;
  
  public InteractiveChapterPanel(ReadingScrubberUI readingScrubberUI, int spacerStrutSize)
  {
    super(readingScrubberUI.getReaderSDK(), spacerStrutSize);
    // 3 is SwingConstants.BOTTOM, so the title sits at the bottom of the centre region.
    chapterLabel.setVerticalAlignment(3);
    // Must be assigned before the init button methods, which read the reading direction and build
    // NavActions from it; initChapterLayout, run earlier by the super constructor, does not use
    // it.
    this.readingScrubberUI = readingScrubberUI;
    initPreviousButton();
    initNextButton();
  }
  
  @Override
  protected void initChapterLayout()
  {
    // Replaces the parent layout entirely, so the resource-bundle preferred size and label border
    // are not applied here.
    removeAll();
    
    setLayout(new BorderLayout());
    previousButtonPanel = new XORableButtonPanel();
    nextButtonPanel = new XORableButtonPanel();
    
    add(chapterLabel, "Center");
    add(previousButtonPanel, "West");
    add(nextButtonPanel, "East");
  }
  
  public JPanel getPreviousButtonPanel()
  {
    return previousButtonPanel;
  }
  
  public JPanel getNextButtonPanel()
  {
    return nextButtonPanel;
  }
  
  private void initPreviousButton()
  {
    ResourceBundle resources = ResourceBundle
      .getBundle("com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements.resources.ScrubberUIResources");
    
    // The panel is absent when the spacer layout was used instead of the chapter layout
    if (previousButtonPanel == null) {
      previousButtonPanel = new XORableButtonPanel();
    }
    previousButtonPanel.setDelay(0);
    
    // The bundle holds resource paths, which are resolved against this class with getResource
    // before being loaded as icons.
    ImageIcon previousButtonIcon = ImageUtils.loadImageIcon(getClass()
      .getResource(resources.getString("scrubber.dialog.left_button.icon")));
    ImageIcon previousButtonDisabledIcon = ImageUtils.loadImageIcon(getClass()
      .getResource(resources.getString("scrubber.dialog.left_button.disabled.icon")));
    JLabel previousButtonLabel = new JLabel(previousButtonIcon);
    previousButtonLabel.setDisabledIcon(previousButtonDisabledIcon);
    previousButtonLabel.setBorder((Border)resources.getObject("scrubber.dialog.chapter_button.left.border"));
    
    previousButtonPanel.setLayout(new BorderLayout());
    previousButtonPanel.add(previousButtonLabel, "Center");
    
    // The left-hand button gets code 1 in left-to-right books and 2 in right-to-left books;
    // initNextButton uses the reverse pairing.
    final ReadingScrubberUI.NavAction navAction = new ReadingScrubberUI.NavAction(readingScrubberUI, readingScrubberUI.isLeftToRight() ? 1 : 2);
    
    previousButtonPanel.addMouseListener(new MouseAdapter()
    {
      @Override
      public void mouseClicked(MouseEvent e)
      {
        // Only BUTTON1 clicks navigate; the action receives a null event.
        if (e.getButton() != 1) {
          return;
        }
        navAction.actionPerformed(null);
      }
    });
    // The name follows the NavAction code, so the panel built with code 1 is always named
    // Previous_Chapter_Button, whichever side it is on.
    previousButtonPanel.setName(readingScrubberUI.isLeftToRight() ? "Previous_Chapter_Button" : "Next_Chapter_Button");
  }
  
  private void initNextButton()
  {
    ResourceBundle resource = ResourceBundle
      .getBundle("com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements.resources.ScrubberUIResources");
    
    if (nextButtonPanel == null) {
      nextButtonPanel = new XORableButtonPanel();
    }
    nextButtonPanel.setDelay(0);
    
    ImageIcon rightButtonIcon = ImageUtils.loadImageIcon(getClass()
      .getResource(resource.getString("scrubber.dialog.right_button.icon")));
    ImageIcon rightButtonDisabledIcon = ImageUtils.loadImageIcon(getClass()
      .getResource(resource.getString("scrubber.dialog.right_button.disabled.icon")));
    JLabel nextButtonLabel = new JLabel(rightButtonIcon);
    nextButtonLabel.setDisabledIcon(rightButtonDisabledIcon);
    nextButtonLabel.setBorder((Border)resource.getObject("scrubber.dialog.chapter_button.right.border"));
    
    nextButtonPanel.setLayout(new BorderLayout());
    nextButtonPanel.add(nextButtonLabel, "Center");
    
    final ReadingScrubberUI.NavAction navAction = new ReadingScrubberUI.NavAction(readingScrubberUI, readingScrubberUI.isLeftToRight() ? 2 : 1);
    
    nextButtonPanel.addMouseListener(new MouseAdapter()
    {
      @Override
      public void mouseClicked(MouseEvent e)
      {
        if (e.getButton() != 1) {
          return;
        }
        navAction.actionPerformed(null);
      }
    });
    nextButtonPanel.setName(readingScrubberUI.isLeftToRight() ? "Next_Chapter_Button" : "Previous_Chapter_Button");
  }
  
  public List getWidgetNames()
  {
    // The same three names are returned in every layout and reading direction.
    List children = new ArrayList();
    children.add("Previous_Chapter_Button");
    children.add("Next_Chapter_Button");
    children.add("Chapter_Label");
    
    return children;
  }
  
  public UIWidgetData getWidgetInfo(String name)
  {
    if (name.equals("Previous_Chapter_Button")) {
      // Button widgets are reported without text; only the chapter label includes its current
      // text.
      return WidgetUtils.createWidgetData(name, null, previousButtonPanel);
    }
    
    if (name.equals("Next_Chapter_Button")) {
      return WidgetUtils.createWidgetData(name, null, nextButtonPanel);
    }
    
    if (name.equals("Chapter_Label")) {
      return WidgetUtils.createWidgetData(name, chapterLabel
        .getText(), chapterLabel);
    }
    
    // Any other name is logged as a warning and yields null.
    LOG.warning(WidgetUtils.incorrectTypeMessage("", name));
    return null;
  }
  
  public boolean shouldEnumerateChildren()
  {
    return false;
  }
}
