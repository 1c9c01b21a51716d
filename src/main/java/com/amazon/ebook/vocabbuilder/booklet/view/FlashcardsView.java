package com.amazon.ebook.vocabbuilder.booklet.view;

import com.amazon.agui.swing.ListCursorChangeEvent;
import com.amazon.agui.swing.ListCursorChangeListener;
import com.amazon.ebook.vocabbuilder.booklet.controller.FlashcardsController;
import com.amazon.ebook.vocabbuilder.booklet.flashcards.uicomponents.FlashcardPanel;
import com.amazon.ebook.vocabbuilder.booklet.model.FlashcardsModel;
import com.amazon.ebook.vocabbuilder.booklet.uicomponents.ButtonPanel;

import java.awt.BorderLayout;
import java.awt.Font;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * FlashcardsView is the view showing the flash cards. It consists of two
 * parts - a header and a body holding the flash card with back and forward buttons.
 */
public class FlashcardsView extends JPanel {

    private JPanel headerPanel;

    // header objects
    private JLabel masteredLabel;
    private JButton exitButton;

    // body objects
    private JPanel bodyPanel;
    private ButtonPanel backButtonPanel;
    private ButtonPanel forwardButtonPanel;
    private FlashcardPanel flashcardPanel;

    // Actions for forward and back buttons
    private AbstractAction forwardAction;
    private AbstractAction backAction;

    private static final String BUNDLE_NAME = "com.amazon.ebook.vocabbuilder.booklet.resources.FlashCardResources"; //$NON-NLS-1$
    private FlashcardsController controller;
    private FlashcardsModel model;

    /**
     * The model comes from the controller's bkz. Both actions become the arrow buttons' actions
     * during construction.
     */
    public FlashcardsView(FlashcardsController flashCardsController, AbstractAction forwardAction,
            AbstractAction backAction) {
        controller = flashCardsController;
        model = controller.getModel();

        this.forwardAction = forwardAction;
        this.backAction = backAction;

        // init reads controller, model and both actions, so these fields must be assigned before
        // it runs.
        init();
    }

    private void init() {
        final ResourceBundle res = ResourceBundle.getBundle(BUNDLE_NAME);
        setLayout(new BorderLayout());
        
        // Set up the header pane
        buildHeader(res);

        // Set up the flash card panel
        bodyPanel = new JPanel();
        bodyPanel.setLayout(new BorderLayout());
        bodyPanel.setBorder((Border) res.getObject("flashcard.view.body.border")); //$NON-NLS-1$

        // back button
        addBackButton(res);

        flashcardPanel = new FlashcardPanel(controller.bCi(), model);
        flashcardPanel.setName("Flashcard");
        // The card panel is registered as a cursor listener on the model, so cursor moves reach it
        // without further calls from this view.
        model.addCursorChangeListener(flashcardPanel);
        bodyPanel.add(flashcardPanel, BorderLayout.CENTER);

        // forward button
        addForwardButton(res);
        
        // This listener keeps the arrows in step with the cursor: back is disabled on the first
        // card and forward on the last. With 5 cards, cursor 0 disables back and cursor 4 disables
        // forward. With a single card, both are disabled.
        model.addCursorChangeListener(new ListCursorChangeListener() {
            @Override
            public void cursorChanged(ListCursorChangeEvent e) {
                backButtonPanel.setEnabled(e.getNewCursor() != 0);
                forwardButtonPanel.setEnabled(e.getNewCursor() != model.getSize() - 1);
            }
        });
        
        add(bodyPanel, BorderLayout.CENTER);
    }

    private void addForwardButton(final ResourceBundle res) {
        forwardButtonPanel = new ButtonPanel(forwardAction);
        forwardButtonPanel.setText(res.getString("flashcard.forward.arrow")); //$NON-NLS-1$
        forwardButtonPanel.setLabelFont((Font) res.getObject("flashcard.arrow.font")); //$NON-NLS-1$
        forwardButtonPanel.setBorder((Border) res.getObject("flashcard.arrow.tap.border")); //$NON-NLS-1$
        // The starting state follows the same rule that the cursor listener applies later.
        forwardButtonPanel.setEnabled(model.getCursor() != model.getSize() - 1);
        forwardButtonPanel.setName("Flashcard_Next");

        JPanel forwardPanel = new JPanel(new BorderLayout());
        forwardPanel.setBorder((Border)res.getObject("flashcard.arrow.border"));
        forwardPanel.add(forwardButtonPanel, BorderLayout.CENTER);
        bodyPanel.add(forwardPanel, BorderLayout.EAST);
    }

    private void addBackButton(final ResourceBundle res) {

        backButtonPanel = new ButtonPanel(backAction);
        backButtonPanel.setText(res.getString("flashcard.back.arrow")); //$NON-NLS-1$
        backButtonPanel.setLabelFont((Font) res.getObject("flashcard.arrow.font")); //$NON-NLS-1$
        backButtonPanel.setBorder((Border) res.getObject("flashcard.arrow.tap.border")); //$NON-NLS-1$
        backButtonPanel.setEnabled(model.getCursor() != 0);
        backButtonPanel.setName("Flashcard_Previous");

        JPanel backPanel = new JPanel(new BorderLayout());
        backPanel.setBorder((Border)res.getObject("flashcard.arrow.border"));
        backPanel.add(backButtonPanel, BorderLayout.CENTER);
        bodyPanel.add(backPanel, BorderLayout.WEST);
    }

    private void buildHeader(final ResourceBundle res) {
        masteredLabel = new JLabel();
        masteredLabel.setFont((Font) res.getObject("flashcard.mastered.header.font")); //$NON-NLS-1$
        masteredLabel.setName("Flashcard_Number_Mastered");
        masteredLabel.setBorder((Border) res.getObject("flashcard.view.header.tap.border")); //$NON-NLS-1$

        exitButton = new JButton(res.getString("flashcard.exit.button.label")); //$NON-NLS-1$
        exitButton.setFont((Font) res.getObject("flashcard.exit.button.font")); //$NON-NLS-1$
        exitButton.setBorder((Border) res.getObject("flashcard.view.header.tap.border")); //$NON-NLS-1$
        exitButton.setName("Flashcard_Exit_Action");

        headerPanel = new JPanel();
        headerPanel.setLayout(new BoxLayout(headerPanel, BoxLayout.X_AXIS));
        headerPanel.setBorder((Border) res.getObject("flashcard.view.header.border")); //$NON-NLS-1$
        headerPanel.add(exitButton);
        // The glue pushes the exit button to the left edge and the mastered label to the right.
        headerPanel.add(Box.createHorizontalGlue());
        headerPanel.add(masteredLabel);

        JPanel headerBorderPanel = new JPanel(new BorderLayout());
        // The header is wrapped in an outer panel so the separator border is drawn around the
        // header panel, which has its own border.
        headerBorderPanel.setBorder((Border) res.getObject("flashcard.view.header.separator.border")); //$NON-NLS-1$
        headerBorderPanel.add(headerPanel, BorderLayout.CENTER);

        add(headerBorderPanel, BorderLayout.NORTH);
    }

    /**
     * set the number of already mastered words
     * 
     * @param string text shown in the header
     */
    public void setMasteredText(String string) {
        masteredLabel.setText(string);
    }

    /**
     * The num string replaces the header text exactly as given, the same as setMasteredText.
     */
    public void showCard(String word, String num) {
        // update the flash card to show the current flash card;
        flashcardPanel.xP(word);
        masteredLabel.setText(num);
    }

    /**
     * change the face of the card
     * 
     * @param isFlipped whether the card is flipped
     */
    public void setFlipped(boolean isFlipped) {
        flashcardPanel.gT(isFlipped);
    }

    /**
     * set the action when the exitbutton is clicked
     * 
     * @param action action added to the exit button
     */
    public void setExitAction(AbstractAction action) {
        // Each call adds another listener. Calling this twice makes one tap run both actions.
        exitButton.addActionListener(action);
    }

    public void setSwitchAction(AbstractAction action) { setExitAction(action); }

    /**
     * Sets the progress text on the card and the mastered count in the header.
     */
    public void setHeaders(String progress, String mastered) {
        flashcardPanel.setProgressText(progress);
        setMasteredText(mastered);
    }

    /**
     * A mastered word cannot be moved to the mastered words again.
     */
    public void setMastered(boolean mastered) {
        flashcardPanel.setMoveWordEnabled(!mastered);
    }

}
