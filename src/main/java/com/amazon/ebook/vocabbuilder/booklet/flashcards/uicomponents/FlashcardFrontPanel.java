/*
 * Shows the front of a flashcard: a header row with a definition button and a progress label, the
 * word in a centred label, a separator, and a UsageCardView for the word, with spacer components
 * from the flashcard resource bundle between them. init builds everything once for the word given
 * to the constructor. setWord only stores a new word, and update then pushes it into the label and
 * the usage view. For widget queries the panel reports its three named children plus the usage
 * view's widgets, handing lookups of usage-view names to that view.
 */
package com.amazon.ebook.vocabbuilder.booklet.flashcards.uicomponents;

import com.amazon.agui.swing.plaf.kindle.KindleSwingBidiUtilities;
import com.amazon.ebook.booklet.reader.impl.ui.uitest.WidgetUtils;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.vocabbuilder.booklet.view.UsageCardView;
import com.amazon.ebook.vocabbuilder.service.types.VocabularyWord;
import com.amazon.kindle.agui.util.MultipleWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.awt.Font;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.border.Border;

public class FlashcardFrontPanel
  extends JPanel
  implements MultipleWidgetData
{
  private JLabel wordLabel;
  private JButton definitionButton;
  private JLabel progressLabel;
  private JPanel headerPanel;
  private UsageCardView usageCardView;
  private VocabularyWord word;
  private static final String BUNDLE_NAME = "com.amazon.ebook.vocabbuilder.booklet.resources.FlashCardResources";
  
  public FlashcardFrontPanel(VocabularyWord word)
  {
    this.word = word;
    // init runs before setName, so the name is set last; nothing in init reads it.
    init();
    
    setName("Flashcard_Front_Panel");
  }
  
  public void init()
  {
    ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.vocabbuilder.booklet.resources.FlashCardResources");
    
    // The button must exist before initHeader runs, since that method adds it to the header row.
    this.definitionButton = new JButton(bundle.getString("flashcard.definition.label"));
    this.definitionButton.setBorder((Border)bundle.getObject("flashcard.definition.border"));
    this.definitionButton.setFont((Font)bundle.getObject("flashcard.definition.font"));
    
    // Y axis: header, spacer, word, spacer, separator, usage view and a last spacer, in that
    // order.
    setLayout(new BoxLayout(this, 1));
    
    initHeader();
    
    // The spacing entries in the bundle are components themselves and go straight into the column.
    add((JComponent)bundle.getObject("flashcard.front.header.min.vertical.spacing"));
    
    initWordLabel();
    
    add((JComponent)bundle.getObject("flashcard.front.word.min.vertical.spacing"));
    
    add(new JSeparator());
    // wordLabel exists only once initWordLabel has run just above; this line cannot move before
    // that call.
    this.wordLabel.setText(this.word.oN());
    
    // Row count and line limit come from the bundle; the last two arguments are passed as fixed
    // values.
    this.usageCardView = new UsageCardView(this.word, ((Integer)bundle.getObject("flashcard.usage.rows")).intValue(), ((Integer)bundle.getObject("flashcard.usage.maxlines")).intValue(), 2, true);
    
    add(this.usageCardView);
    // triggerUI runs after the view is added; update repeats it after each word change.
    this.usageCardView.triggerUI();
    add((JComponent)bundle.getObject("flashcard.front.usage.min.vertical.spacing"));
  }
  
  public void update()
  {
    // Call after setWord: both the label text and the usage view take the stored word.
    this.wordLabel.setText(this.word.oN());
    this.usageCardView.setWord(this.word);
    this.usageCardView.triggerUI();
  }
  
  public void setWord(VocabularyWord word)
  {
    this.word = word;
  }
  
  /**
   * Removes every listener on the definition button before adding, so at most one stays; null
   * clears them all.
   */
  public void setDefinitionListener(ActionListener listener)
  {
    ActionListener[] listeners = this.definitionButton.getActionListeners();
    for (int i = 0; i < listeners.length; i++) {
      this.definitionButton.removeActionListener(listeners[i]);
    }
    if (listener != null) {
      this.definitionButton.addActionListener(listener);
    }
  }
  
  private void initHeader()
  {
    ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.vocabbuilder.booklet.resources.FlashCardResources");
    
    this.progressLabel = new JLabel();
    this.progressLabel.setFont((Font)bundle.getObject("flashcard.progress.font"));
    this.progressLabel.setBorder((Border)bundle.getObject("flashcard.progress.border"));
    
    this.headerPanel = new JPanel();
    // X axis with glue between, so the button sits at the left and the progress label at the
    // right.
    this.headerPanel.setLayout(new BoxLayout(this.headerPanel, 0));
    this.headerPanel.setBorder((Border)bundle.getObject("flashcard.front.header.border"));
    
    this.headerPanel.add(this.definitionButton);
    this.headerPanel.add(Box.createHorizontalGlue());
    this.headerPanel.add(this.progressLabel);
    
    add(this.headerPanel);
  }
  
  private void initWordLabel()
  {
    ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.vocabbuilder.booklet.resources.FlashCardResources");
    
    this.wordLabel = new JLabel(this.word.oN());
    // Automatic base direction is only enabled when ReaderUtils.isBidiDisplaySupported() is true, so right-to-left
    // words lay out correctly under that condition.
    if (ReaderUtils.isBidiDisplaySupported()) {
      KindleSwingBidiUtilities.enableAutoBaseDirection(this.wordLabel, true);
    }
    this.wordLabel.setFont((Font)bundle.getObject("flashcard.word.font"));
    // Alignment 0.5 centres the label horizontally within the vertical BoxLayout column.
    this.wordLabel.setAlignmentX(0.5F);
    
    add(this.wordLabel);
  }
  
  /**
   * The progress label starts empty; its text is whatever callers set here, and it is reported
   * under the Flashcard_Progress widget name.
   */
  public void setProgressText(String text)
  {
    this.progressLabel.setText(text);
  }
  
  /**
   * Returns an empty list unless the panel is showing; then three own names plus every name from
   * the usage view.
   */
  public List getWidgetNames()
  {
    List names = new ArrayList();
    if (isShowing())
    {
      names.add(getName() + '.' + "See_Definition_Action");
      names.add(getName() + '.' + "Vocab_Word");
      names.add(getName() + '.' + "Flashcard_Progress");
      
      names.addAll(this.usageCardView.getWidgetNames());
    }
    return names;
  }
  
  public UIWidgetData getWidgetInfo(String widgetName)
  {
    // Names whose first segment is this panel's name map to one of three child components; names
    // starting with Usage_Card_View go to the usage view; any other name goes to WidgetUtils.bw
    // and gives null.
    String[] parts = StringUtil.split(widgetName, '.');
    JComponent component = null;
    ReaderUIWidgetData data = null;
    String childName;
    
    if (parts[0].equals(getName()))
    {
      childName = parts[1];
      if (childName.equals("See_Definition_Action"))
      {
        component = this.definitionButton;
        data = new ReaderUIWidgetData(widgetName, this.definitionButton.getText());
      }
      else if (childName.equals("Flashcard_Progress"))
      {
        component = this.progressLabel;
        
        data = new ReaderUIWidgetData(widgetName, this.progressLabel.getText());
      }
      else if (childName.equals("Vocab_Word"))
      {
        component = this.wordLabel;
        
        data = new ReaderUIWidgetData(widgetName, this.wordLabel.getText());
      }
      else
      {
        WidgetUtils.bw("", childName);
        return null;
      }
      // Shared by all three children: bounds from the on-screen position, which needs the
      // component showing, plus enabled and visible state.
      data.setWidgetBounds(component.getLocationOnScreen().x, component.getLocationOnScreen().y, component.getWidth(), component.getHeight());
      
      data.setWidgetEnabled(Boolean.valueOf(component.isEnabled()));
      data.i(component.isVisible());
      
      return data;
    }
    if (parts[0].equals("Usage_Card_View")) {
      return this.usageCardView.getWidgetInfo(widgetName);
    }
    WidgetUtils.bw("", widgetName);
    
    return null;
  }
  
  /**
   * Returns false, unlike the back panel; the usage view's widgets are already listed here through
   * getWidgetNames.
   */
  public boolean shouldEnumerateChildren()
  {
    return false;
  }
}
