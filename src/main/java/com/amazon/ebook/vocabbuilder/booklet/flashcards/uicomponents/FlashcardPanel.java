/*
 * Hosts one flashcard for the word at the FlashcardsModel cursor: a CardLayout switches between a
 * FlashcardFrontPanel and a FlashcardBackPanel, and a button row below runs a
 * FlashCardsMoveWordAction on the model. The definition button on the front flips to the back, the
 * usage button on the back flips to the front, and gT flips from outside. As a
 * ListCursorChangeListener, the panel loads the cursor's word into both faces on each cursor
 * change and goes back to the front. paint draws a border, shadow and cut corner whose side
 * follows the showing face, and only that face keeps its widget name.
 */
package com.amazon.ebook.vocabbuilder.booklet.flashcards.uicomponents;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.ListCursorChangeEvent;
import com.amazon.agui.swing.ListCursorChangeListener;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.ebook.vocabbuilder.booklet.VocabBuilderBooklet;
import com.amazon.ebook.vocabbuilder.booklet.action.FlashCardsMoveWordAction;
import com.amazon.ebook.vocabbuilder.booklet.model.FlashcardsModel;
import com.amazon.ebook.vocabbuilder.service.types.Category;
import com.amazon.ebook.vocabbuilder.service.types.VocabularyWord;
import com.amazon.kindle.control.DCBooklet;
import com.amazon.kindle.restricted.runtime.Framework;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class FlashcardPanel
  extends JPanel
  implements ListCursorChangeListener
{
  private JPanel moveWordPanel;
  private FlashcardsModel model;
  private FlashcardFrontPanel frontPanel;
  private FlashcardBackPanel backPanel;
  private VocabularyWord word;
  /**
   * Keys that bind each face to the CardLayout; showFront and showBack pass them back to show.
   */
  private String frontCard = "FLASHCARD_FRONT";
  private String backCard = "FLASHCARD_BACK";
  private JPanel cardPanel;
  private CardLayout cardLayout;
  /**
   * Read by paint to choose the outline; showFront and showBack keep it in step with the
   * CardLayout.
   */
  private boolean frontShowing = true;
  /**
   * Makes the definition metric fire once per card: set on the first flip to the back, cleared
   * when the cursor moves.
   */
  private boolean definitionMetricsSent = false;
  private VocabBuilderBooklet booklet;
  /**
   * Pixel sizes read from the bundle in the constructor and used only by paint.
   */
  private final int tipSize;
  private final int borderSize;
  private final int shadowSize;
  private final int tipBorderSize;
  private static final String BUNDLE_NAME = "com.amazon.ebook.vocabbuilder.booklet.resources.FlashCardResources";
  
  public FlashcardPanel(DCBooklet booklet, FlashcardsModel model)
  {
    this.model = model;
    // The model's cursor must point at an element when the panel is built, since both faces are
    // created for that word.
    this.word = ((VocabularyWord)model.getElementAt(model.getCursor()));
    this.booklet = ((VocabBuilderBooklet)booklet);
    
    ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.vocabbuilder.booklet.resources.FlashCardResources");
    setLayout(new BorderLayout());
    setBorder((Border)bundle.getObject("flashcard.panel.border"));
    
    this.tipSize = ((Integer)bundle.getObject("flashcard.panel.tip.size")).intValue();
    this.borderSize = ((Integer)bundle.getObject("flashcard.panel.border.size")).intValue();
    this.shadowSize = ((Integer)bundle.getObject("flashcard.panel.shadow.size")).intValue();
    this.tipBorderSize = ((Integer)bundle.getObject("flashcard.tip.border.size")).intValue();
    
    this.frontPanel = new FlashcardFrontPanel(this.word);
    this.frontPanel.setDefinitionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent event)
      {
        FlashcardPanel.this.showBack();
        // The flag is set even when no ReaderSDK service is found, so later flips on the same card
        // do not try the report again.
        if (!FlashcardPanel.this.definitionMetricsSent)
        {
          ReaderSDK readerSDK = Framework.getService(ReaderSDK.class);
          if (readerSDK != null) {
            DeviceMetricsCapture.a(readerSDK, "RdrVocab", "RdrVocabFlashcardsDef", 1, false);
          }
          FlashcardPanel.this.definitionMetricsSent = true;
        }
      }
    });
    this.backPanel = new FlashcardBackPanel(this.booklet, this.word);
    this.backPanel.setSeeUsageListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent event)
      {
        FlashcardPanel.this.showFront();
      }
    });
    this.cardPanel = new JPanel();
    this.cardLayout = new CardLayout();
    this.cardPanel.setLayout(this.cardLayout);
    
    this.cardPanel.add(this.frontPanel, this.frontCard);
    this.cardPanel.add(this.backPanel, this.backCard);
    
    this.moveWordPanel = new MoveWordPanel();
    add(this.cardPanel, "Center");
    add(this.moveWordPanel, "South");
    
    // Starts on the front so frontShowing, the panel names and the visible face agree from the
    // first paint.
    showFront();
  }
  
  private void showFront()
  {
    // The front is refreshed each time it is shown, as the back is in showBack, so a face picks up
    // a new word when it next appears.
    this.frontPanel.update();
    
    this.frontShowing = true;
    // Only the shown face keeps its widget name; the hidden one gets null, so a widget lookup by
    // panel name never matches it.
    this.frontPanel.setName("Flashcard_Front_Panel");
    this.backPanel.setName(null);
    this.cardLayout.show(this.cardPanel, this.frontCard);
    repaint();
  }
  
  private void showBack()
  {
    this.backPanel.update();
    this.frontShowing = false;
    this.backPanel.setName("Flashcard_Back_Panel");
    this.frontPanel.setName(null);
    this.cardLayout.show(this.cardPanel, this.backCard);
    repaint();
  }
  
  public void cursorChanged(ListCursorChangeEvent event)
  {
    // Both faces get the new word first; showFront then refreshes the front, and the back is
    // refreshed when next shown.
    this.word = ((VocabularyWord)this.model.getElementAt(this.model.getCursor()));
    this.frontPanel.setWord(this.word);
    this.backPanel.setWord(this.word);
    
    this.definitionMetricsSent = false;
    
    showFront();
  }
  
  // Draws the card outline with its drop shadow and a corner tip that sits on the left for the front, on the right for the back.
  public void paint(Graphics graphics)
  {
    // Children paint first, so the outline drawn below lands on top of them.
    super.paint(graphics);
    // Drawing happens on a copy of the Graphics, disposed at the end, so the colour change stays
    // out of the caller's context.
    Graphics2D g2d = (Graphics2D)graphics.create();
    g2d.setColor(KindleColor.BLACK);
    if (this.frontShowing)
    {
      // With width 400, borderSize 2, shadowSize 3 and tipSize 10, the top edge starts at x=10 and
      // runs 385 pixels to x=395, where the right edge at 400-2-3 begins; the first tipSize pixels
      // are left for the cut corner.
      g2d.fillRect(this.tipSize, 0, getWidth() - this.borderSize - this.shadowSize - this.tipSize, this.borderSize);
      
      g2d.fillRect(0, this.tipSize, this.borderSize, getHeight() - this.shadowSize - this.tipSize);
      
      g2d.fillRect(0, getHeight() - this.borderSize - this.shadowSize, getWidth() - this.shadowSize, this.borderSize);
      
      g2d.fillRect(getWidth() - this.borderSize - this.shadowSize, 0, this.borderSize, getHeight() - this.borderSize - this.shadowSize);
      
      // The points (tip,0), (tip+tb,0), (tb,tip) and (0,tip), with tip as tipSize and tb as
      // tipBorderSize, form the diagonal edge across the cut top-left corner.
      int[] xPoints = { this.tipSize, this.tipSize + this.tipBorderSize, this.tipBorderSize, 0 };
      
      int[] yPoints = { 0, 0, this.tipSize, this.tipSize };
      
      g2d.fillPolygon(xPoints, yPoints, xPoints.length);
      
      g2d.fillRect(this.tipSize, 0, this.tipBorderSize, this.tipSize);
      g2d.fillRect(0, this.tipSize, this.tipSize + this.tipBorderSize, this.tipBorderSize);
      g2d.setColor(KindleColor.darkGray);
      // The dark shadow strips lie along the right and bottom, starting borderSize in from the top
      // and left.
      g2d.fillRect(getWidth() - this.shadowSize, this.borderSize, this.shadowSize, getHeight() - this.borderSize);
      
      g2d.fillRect(this.borderSize, getHeight() - this.shadowSize, getWidth() - this.borderSize, this.shadowSize);
    }
    else
    {
      // The back keeps the top-left corner square and cuts the top-right one, so the top edge
      // stops tipSize short and the right edge starts at y=tipSize.
      g2d.fillRect(0, 0, getWidth() - this.shadowSize - this.tipSize, this.borderSize);
      
      g2d.fillRect(0, 0, this.borderSize, getHeight() - this.shadowSize);
      
      g2d.fillRect(0, getHeight() - this.borderSize - this.shadowSize, getWidth() - this.shadowSize, this.borderSize);
      
      g2d.fillRect(getWidth() - this.borderSize - this.shadowSize, this.tipSize, this.borderSize, getHeight() - this.borderSize - this.shadowSize - this.tipSize);
      
      int[] xPoints = { getWidth() - this.borderSize - this.shadowSize - this.tipSize, getWidth() - this.borderSize - this.shadowSize - this.tipSize + this.tipBorderSize, getWidth() - this.shadowSize, getWidth() - this.tipBorderSize - this.shadowSize };
      
      int[] yPoints = { 0, 0, this.tipSize, this.tipSize };
      
      g2d.fillPolygon(xPoints, yPoints, xPoints.length);
      
      g2d.setColor(KindleColor.darkGray);
      // Here the right shadow also starts at y=tipSize, below the cut corner.
      g2d.fillRect(getWidth() - this.shadowSize, this.tipSize, this.shadowSize, getHeight() - this.tipSize);
      
      g2d.fillRect(this.borderSize, getHeight() - this.shadowSize, getWidth() - this.borderSize, this.shadowSize);
    }
    g2d.dispose();
  }
  
  private class MoveWordPanel
    extends JPanel
  {
    private final JButton moveButton;
    
    public MoveWordPanel()
    {
      setLayout(new BorderLayout());
      
      ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.vocabbuilder.booklet.resources.FlashCardResources");
      
      setBorder((Border)bundle.getObject("flashcard.mastered.button.separator.border"));
      
      // When the model's category is Category.ggn the pattern gets "mastered", otherwise
      // "learning"; the label is built once, when the panel is created.
      Object[] formatArgs = { FlashcardPanel.this.model.getCategory() == Category.ggn ? "mastered" : "learning" };
      
      String pattern = bundle.getString("flashcards.action.name");
      
      FlashCardsMoveWordAction action = new FlashCardsMoveWordAction(MessageFormat.format(pattern, formatArgs), FlashcardPanel.this.model);
      
      this.moveButton = new JButton(action);
      this.moveButton.setFont((Font)bundle.getObject("flashcard.mastered.button.font"));
      this.moveButton.setAlignmentX(0.5F);
      this.moveButton.setBorder((Border)bundle.getObject("flashcard.mastered.button.border"));
      
      this.moveButton.setName("Flashcards_Move_Word_Action");
      add(this.moveButton, "Center");
    }
    
    /**
     * Passes the state on to the button as well as the row.
     */
    public void setEnabled(boolean enabled)
    {
      super.setEnabled(enabled);
      this.moveButton.setEnabled(enabled);
    }
  }
  
  public void setProgressText(String text)
  {
    this.frontPanel.setProgressText(text);
  }
  
  /**
   * Shows the back of the card (the definition) when flipped, else the front.
   */
  public void gT(boolean flipped)
  {
    if (flipped) {
      showBack();
    } else {
      showFront();
    }
  }

  /**
   * Moves the deck to the card of the given word, if the deck holds it.
   */
  public void xP(String text)
  {
    // Linear scan comparing getWord(); the first match wins, and with no match the cursor is left
    // as it was.
    for (int i = 0; i < this.model.getSize(); i++) {
      if (((VocabularyWord)this.model.getElementAt(i)).getWord().equals(text)) {
        this.model.setCursor(i);
        return;
      }
    }
  }

  /**
   * Forwards to MoveWordPanel.setEnabled, which enables or disables its button along with the row.
   */
  public void setMoveWordEnabled(boolean enabled)
  {
    this.moveWordPanel.setEnabled(enabled);
  }
}
