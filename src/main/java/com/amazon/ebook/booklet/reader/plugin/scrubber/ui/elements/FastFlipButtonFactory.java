/*
 * Builds the previous and next page buttons of the scrubber preview. Each button is an icon label
 * inside a highlightable XORablePanel, with a mouse listener that flips one page on a primary
 * click and starts an ActionRepeater on button code 9. Direction 0 is the left-hand button and 1
 * the right-hand one. The reading direction of readingScrubberUI decides whether a side turns
 * forward or back. The repeat delay is read from the reader settings when a listener is created,
 * so a later change to the fast-flip setting does not reach buttons already built.
 */
package com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements;

import com.amazon.ebook.booklet.reader.impl.ui.XORablePanel;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ui.ReadingScrubberUI;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.util.log.Log;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;

public class FastFlipButtonFactory
{
  private static final Log LOG = Log.getLogger("FastFlipButtonFactory");
  
  private static final String resourceBundleName = "com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements.resources.ScrubberUIResources";
  
  private final ReadingScrubberUI readingScrubberUI;
  
  /**
   * Repeat delay used when fast flip is off; the fast-flip setting selects 300 instead.
   */
  private static final long DEFAULT_REPEAT_DELAY = 600L;
  
  private static final long FAST_REPEAT_DELAY = 300L;
  
  /**
   * Direction codes: 0 selects the left-hand icons and 1 the right-hand icons, and the methods
   * below pass these values as literals.
   */
  private static final int PREV_DIRECTION = 0;
  
  private static final int NEXT_DIRECTION = 1;
  
  public FastFlipButtonFactory(ReadingScrubberUI readingScrubberUI)
  {
    Validate.notNull(readingScrubberUI);
    this.readingScrubberUI = readingScrubberUI;
  }
  
  /**
   * The label gets its preferred size from the bundle and fills the centre of the panel, so
   * highlighting the panel covers the whole button.
   */
  private XORablePanel createFlipButton(JLabel button, int direction)
  {
    ResourceBundle resource = ResourceBundle
      .getBundle("com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements.resources.ScrubberUIResources");
    
    button.setPreferredSize((Dimension)resource
      .getObject("scrubber.preview.page_button.size"));
    
    XORablePanel xoratorPanel = new XORablePanel();
    xoratorPanel.setLayout(new BorderLayout());
    xoratorPanel.add(button, "Center");
    
    // The page action bound to each side depends on the reading direction
    if (readingScrubberUI.isLeftToRight())
    {
      // In left-to-right books the right-hand button goes to the next page; in right-to-left books
      // the same side goes to the previous page. The icon always follows the side, not the action.
      if (direction == 1)
      {
        button.addMouseListener(createNextListener(xoratorPanel, button, 1));
      }
      else
      {
        button.addMouseListener(createPrevListener(xoratorPanel, button, 0));
      }
    }
    else {
      if (direction == 1)
      {
        button.addMouseListener(createPrevListener(xoratorPanel, button, 1));
      }
      else
      {
        button.addMouseListener(createNextListener(xoratorPanel, button, 0));
      }
    }
    
    return xoratorPanel;
  }
  
  public JComponent createPrevButton()
  {
    return createFlipButton(new JLabel(), 0);
  }
  
  public JComponent createNextButton()
  {
    return createFlipButton(new JLabel(), 1);
  }
  
  private long getRepeatDelay()
  {
    // Read once per listener when the repeater is built, not on each repeat.
    return readingScrubberUI.getReaderSDK().getSettings().isFastFlipEnabled() ? 300L : 600L;
  }
  
  private MouseListener createPrevListener(XORablePanel panel, JLabel button, int direction)
  {
    AbstractPagePreview.PrevPageAction action = new AbstractPagePreview.PrevPageAction(readingScrubberUI);
    // Icons are chosen by side, so a previous action on the right-hand button still shows the
    // right-hand icons.
    applyButtonIcons(button, direction);
    
    // The same action object serves single clicks and the repeater, so both take the same page
    // step.
    return createRepeatingMouseListener(panel, action, new ActionRepeater(action, getRepeatDelay()));
  }
  
  private MouseListener createNextListener(XORablePanel panel, JLabel button, int direction)
  {
    AbstractPagePreview.NextPageAction action = new AbstractPagePreview.NextPageAction(readingScrubberUI);
    applyButtonIcons(button, direction);
    
    return createRepeatingMouseListener(panel, action, new ActionRepeater(action, getRepeatDelay()));
  }
  
  private void applyButtonIcons(JLabel button, int direction)
  {
    ResourceBundle resources = ResourceBundle
      .getBundle("com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements.resources.ScrubberUIResources");
    
    // For example, direction 0 reads the keys "scrubber.preview.left.button" and
    // "scrubber.preview.disabled.left.button"; any other value uses the right-hand keys.
    String buttonName = direction == 0 ? "left.button" : "right.button";
    
    button.setIcon((ImageIcon)resources
      .getObject(new StringBuffer("scrubber.preview.").append(buttonName).toString()));
    button.setDisabledIcon((ImageIcon)resources
      .getObject(new StringBuffer("scrubber.preview.disabled.").append(buttonName).toString()));
    
    button.setHorizontalAlignment(0);
  }
  
  private MouseListener createRepeatingMouseListener(final XORablePanel panel, final AbstractAction action, final ActionRepeater repeater)
  {
    return new MouseAdapter()
    {
      // Per-listener state, set only by button code 9, that tells mouseReleased whether a repeat
      // run is ending.
      boolean repeating = false;
      
      @Override
      public void mousePressed(MouseEvent e)
      {
        // Only BUTTON1 highlights on press; releases are filtered the same way below.
        if (e.getButton() != 1) {
          return;
        }
        panel.highlight();
      }
      
      @Override
      public void mouseReleased(MouseEvent e)
      {
        if (e.getButton() != 1) {
          return;
        }
        
        // Ending a repeat run removes the highlight, while a plain click only asks the panel to
        // schedule a repaint. The repeater is stopped in both cases.
        if (repeating) {
          panel.unhighlight();
        } else {
          panel.scheduleRepaint();
        }
        repeater.stop();
        repeating = false;
      }
      
      @Override
      public void mouseExited(MouseEvent e)
      {
        // Leaving the button stops repeating whichever button is held, so dragging off it halts
        // flipping.
        panel.unhighlight();
        repeater.stop();
        repeating = false;
      }
      
      @Override
      public void mouseClicked(MouseEvent e)
      {
        switch (e.getButton()) {
        case 1: 
          // A primary click flips exactly one page; the action receives a null event.
          action.actionPerformed(null);
          break;
        // Button 9 starts repeated flipping until the button is released
        case 9: 
          repeater.start();
          repeating = true;
          panel.highlight();
          // The page preview is told to prepare for fast flipping after the repeater has started.
          readingScrubberUI.getPagePreview().prepareFastFlip();
          break;
        }
      }
    };
  }
}
