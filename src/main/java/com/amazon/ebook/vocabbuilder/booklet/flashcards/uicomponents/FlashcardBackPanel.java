/*
 * Shows the back of a flashcard: a header row with a button whose label, border and font come from
 * the flashcard resource bundle, followed by a dictionary card from the booklet's
 * DictionaryCardProvider for the current word. The constructor builds the header and then calls
 * update, which replaces the card. setWord only stores a new word, so callers call update
 * afterwards to show it. The panel also answers widget queries for its one named widget, the usage
 * button.
 */
package com.amazon.ebook.vocabbuilder.booklet.flashcards.uicomponents;

import com.amazon.ebook.booklet.reader.impl.ui.uitest.WidgetUtils;
import com.amazon.ebook.booklet.reader.plugin.systemcards.DictionaryCardProvider;
import com.amazon.ebook.booklet.reader.sdk.ui.SelectionDialogCard;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.vocabbuilder.booklet.VocabBuilderBooklet;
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
import javax.swing.JPanel;
import javax.swing.border.Border;

public class FlashcardBackPanel
  extends JPanel
  implements MultipleWidgetData
{
  private VocabBuilderBooklet booklet;
  private JPanel headerPanel;
  private VocabularyWord word;
  private JButton usageButton;
  private DictionaryCardProvider cardProvider;
  /**
   * The card now added to this panel; null until the first update, then replaced on every update.
   */
  private SelectionDialogCard card;
  private static final String BUNDLE_NAME = "com.amazon.ebook.vocabbuilder.booklet.resources.FlashCardResources";
  
  public FlashcardBackPanel(VocabBuilderBooklet booklet, VocabularyWord word)
  {
    this.booklet = booklet;
    this.word = word;
    
    ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.vocabbuilder.booklet.resources.FlashCardResources");
    
    // The button is created before init because initHeader adds it to the header row.
    this.usageButton = new JButton(bundle.getString("flashcard.back.usage.label"));
    this.usageButton.setBorder((Border)bundle.getObject("flashcard.back.usage.border"));
    this.usageButton.setFont((Font)bundle.getObject("flashcard.back.usage.font"));
    
    // The provider is taken before update runs below, since update calls it at once.
    this.cardProvider = this.booklet.getDictionaryCardProvider();
    
    setName("Flashcard_Back_Panel");
    
    init();
    update();
  }
  
  public void init()
  {
    // Axis 1 is BoxLayout.Y_AXIS, so the header, the glue and then the card stack top to bottom.
    setLayout(new BoxLayout(this, 1));
    
    initHeader();
    
    // The glue is added before any card, so each card added by update lands below it.
    add(Box.createVerticalGlue());
  }
  
  public void update()
  {
    // Removing the old card first keeps a single card in the panel; without it each update would
    // add another card below the last.
    if (this.card != null) {
      remove(this.card);
    }
    // The provider is called with the stored word's oN() value and language before dJ(true) hands
    // back the card that is added.
    this.cardProvider.a(this.word.oN(), this.word.getLanguage(), null);
    
    this.card = this.cardProvider.dJ(true);
    
    this.card.setVisible(true);
    
    add(this.card);
  }
  
  /**
   * Only stores the word; nothing on screen changes until update is called.
   */
  public void setWord(VocabularyWord word)
  {
    this.word = word;
  }
  
  private void initHeader()
  {
    ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.vocabbuilder.booklet.resources.FlashCardResources");
    
    this.headerPanel = new JPanel();
    // Axis 0 is BoxLayout.X_AXIS; the trailing glue keeps the button at the left edge.
    this.headerPanel.setLayout(new BoxLayout(this.headerPanel, 0));
    this.headerPanel.setBorder((Border)bundle.getObject("flashcard.back.header.border"));
    
    this.headerPanel.add(this.usageButton);
    this.headerPanel.add(Box.createHorizontalGlue());
    
    add(this.headerPanel);
  }
  
  /**
   * Drops every listener already on the button before adding the new one, so at most one listener
   * stays attached and passing null leaves none.
   */
  public void setSeeUsageListener(ActionListener listener)
  {
    ActionListener[] listeners = this.usageButton.getActionListeners();
    for (int i = 0; i < listeners.length; i++) {
      this.usageButton.removeActionListener(listeners[i]);
    }
    if (listener != null) {
      this.usageButton.addActionListener(listener);
    }
  }
  
  /**
   * Does the same as setSeeUsageListener, on the same button.
   */
  public void setSeeUsageActionListener(ActionListener listener)
  {
    ActionListener[] listeners = this.usageButton.getActionListeners();
    for (int i = 0; i < listeners.length; i++) {
      this.usageButton.removeActionListener(listeners[i]);
    }
    if (listener != null) {
      this.usageButton.addActionListener(listener);
    }
  }
  
  /**
   * The name is reported only while the panel is showing, as
   * "Flashcard_Back_Panel.See_Usage_Action" when the panel carries that name.
   */
  public List getWidgetNames()
  {
    List names = new ArrayList();
    if (isShowing()) {
      names.add(getName() + '.' + "See_Usage_Action");
    }
    return names;
  }
  
  public UIWidgetData getWidgetInfo(String widgetName)
  {
    // A name such as "Flashcard_Back_Panel.See_Usage_Action" splits into panel name and child
    // name; the first must equal this panel's current name, so a panel whose name was set to null
    // matches nothing.
    String[] parts = StringUtil.split(widgetName, '.');
    ReaderUIWidgetData data;
    if (parts[0].equals(getName())) {
      if (parts[1].equals("See_Usage_Action"))
      {
        data = new ReaderUIWidgetData(widgetName, this.usageButton.getText());
        
        // Bounds come from the on-screen location, so the button has to be showing when this runs.
        data.setWidgetBounds(this.usageButton.getLocationOnScreen().x, this.usageButton.getLocationOnScreen().y, this.usageButton.getWidth(), this.usageButton.getHeight());
        
        data.setWidgetEnabled(Boolean.valueOf(this.usageButton.isEnabled()));
        data.i(this.usageButton.isVisible());
        
        return data;
      }
      // An unknown child name and an unknown panel name both go to WidgetUtils.bw and give a null
      // result.
      WidgetUtils.bw("See_Usage_Action", widgetName);
      
      return null;
    }
    WidgetUtils.bw("", widgetName);
    
    return null;
  }
  
  public boolean shouldEnumerateChildren()
  {
    return true;
  }
}
