/*
 * Forms the stay-here half of the back button dialog: a bottom-aligned label with the read-here
 * text, whose primary click ends the offer through the controller with the STAY_HERE_DISMISS
 * reason. Its name, StayHereButton, matches the widget name that BackButtonDialog reports.
 */
package com.amazon.ebook.booklet.reader.plugin.contextualback;

import com.amazon.ebook.booklet.reader.plugin.iterator.models.ResultIteratorPanelLanguageResources;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class EastPanel
  extends JPanel
{
  private final JLabel label;
  
  public EastPanel(final BackButtonController controller, ResultIteratorPanelLanguageResources resources, ResourceBundle bundle)
  {
    setName("StayHereButton");
    setLayout(new BorderLayout());
    setBorder((Border)bundle.getObject("backbutton.east.border"));
    this.label = createLabel(resources, bundle);
    add(this.label);
    addMouseListener(createClickListener(controller));
    // The accessibility label copies the label text as it is at construction.
    ReaderAccessibilityUtils.setAccessibilityInfo(this, Boolean.valueOf(true), "button", this.label.getText(), ReaderAccessibilityUtils.DEFAULT_ACCESSIBILITY_STATE);
  }
  
  private JLabel createLabel(ResultIteratorPanelLanguageResources resources, ResourceBundle bundle)
  {
    JLabel label = new JLabel();
    label.setText(resources.getReadHereText());
    // 3 is SwingConstants.BOTTOM, so the text sits at the bottom above the label border.
    label.setVerticalAlignment(3);
    label.setBorder((Border)bundle.getObject("backbutton.label.border"));
    return label;
  }
  
  private MouseAdapter createClickListener(final BackButtonController controller)
  {
    return new MouseAdapter()
    {
      @Override
      public void mouseClicked(MouseEvent event)
      {
        // Only button 1, the primary button, dismisses the offer; other buttons are ignored.
        if (event.getButton() == 1) {
          controller.recordDismissal(BackButtonMetrics.STAY_HERE_DISMISS);
        }
      }
    };
  }
  
  public String getButtonText()
  {
    return this.label.getText();
  }
}
