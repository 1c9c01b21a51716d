package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.widgets;

import com.amazon.ebook.booklet.periodicals.PeriodicalBooklet;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.source.BasicPooledSource;
import com.amazon.ebook.booklet.periodicals.common.ui.FooterWidget;
import com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.ContentsView;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

/**
 * The active content view footer of the newspaper booklet. This widget 
 * contains the next and previous buttons.
 * 
 */
public abstract class ContentViewFooter extends FooterWidget {

     
    /**
     * The resource bundle used.
     */
    private static final String resourceBundleName =
        "com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.resources.ContentViewFooterResources";
    
    /**
     * Resource bundle.
     */
    private static ResourceBundle resources;
    
    /**
     * The previous section button.
     */
    private JButton previousButton;
    
    /**
     * The next section button.
     */
    private JButton nextButton;
    
    /**
     * The booklet.
     */
    PeriodicalBooklet booklet;
    
    /**
     * The parent contents view.
     */
    ContentsView contentsView;
    
    /**
     * The label in the footer displaying current article, 
     * section and page number info.
     */
    private JLabel infoLabel;
    
    /**
     * Panel to hold the buttons.
     */
    protected JComponent buttonPanel;
    
    /**
     * Constructor.
     *
     * @param pooledSource         the pooled source used by the content view
     * @param periodical           the current periodical booklet
     * @param contentView          the parent contents view
     * @param aSize                the size of the widget
     */
    public ContentViewFooter(BasicPooledSource pooledSource,
                             PeriodicalBooklet periodical,
                             ContentsView contentView, Dimension aSize) {
        
        // updateSize in the constructor runs before initialize, so no buttons exist yet.
        super(aSize, pooledSource);

        this.contentsView = contentView;
        this.booklet = periodical;
        buttonPanel = new JPanel();
        infoLabel = new JLabel();
        applySize();
    }
    
    /**
     * Initialize all swing components used in the widget and layout, and
     * register event gestures.
     */
    @Override
    public void initialize() {

        // All button resources come from this bundle. initialize must run before refresh or
        // setButtonsEnabled have any buttons to work on.
        resources = ResourceBundle.getBundle(resourceBundleName);
        
        previousButton = createButton();
        previousButton.setFont((Font)resources.getObject("button.font"));
        previousButton.setText(resources.getString("button.previous.text"));
        previousButton.setPreferredSize((Dimension)resources
                                           .getObject("button.previous.dimension"));
        // The tap gesture key from the bundle is bound to the subclass's action.
        // createPreviousAction is called once per initialize.
        previousButton.getActionMap()
                      .put(resources.getObject("event.gesture.tap"), createPreviousAction());
        previousButton.setBorder(null);
        previousButton.setName(getName() + ".Previous_Action");
        

        nextButton = createButton();
        nextButton.setPreferredSize((Dimension)resources.getObject("button.next.dimension"));
        nextButton.getActionMap()
                  .put(resources.getObject("event.gesture.tap"), createNextAction());
        nextButton.setFont((Font)resources.getObject("button.font"));
        nextButton.setText(resources.getString("button.next.text"));
        nextButton.setBorder(null);
        nextButton.setName(getName() + ".Next_Action");
        
        infoLabel.setHorizontalAlignment(SwingConstants.CENTER);
        infoLabel.setFont((Font)resources.getObject("footer.info.font"));
        infoLabel.setBackground(getBackground());
        infoLabel.setForeground(getForeground());
        infoLabel.setName(getName() + ".Footer_Display");

        // setOpaque is given an unboxed Boolean, so a missing key makes this fail.
        setOpaque((Boolean)resources.getObject("this.property.opaque"));
        setLayout(new BorderLayout());
        buttonPanel.setLayout(new BorderLayout());
        buttonPanel.add(previousButton, BorderLayout.WEST);
        buttonPanel.add(nextButton, BorderLayout.EAST);
        buttonPanel.setBorder(new EmptyBorder((Insets)resources.getObject("footer.widget.inset")));
        
        // layoutComponents calls refresh. In subclasses, that can call setButtonsEnabled and
        // buildInfoText once the buttons exist.
        setUpLayout();
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void updateText() {
          
          infoLabel.setText(getText());
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void setUpLayout() {

        // The label text is set before the label is added. Each call adds the panel, label and a
        // new separator again.
        updateText();
        buttonPanel.add(infoLabel, BorderLayout.CENTER);
        add(buttonPanel, BorderLayout.CENTER);
        add(new JSeparator(), BorderLayout.NORTH);
    }
    
    /**
     * Enabled or disables the previous and next buttons based on values provided.
     * 
     * @param enablePrevious  true if the previous button should be enabled, false otherwise
     * @param enableNext  true if the next button should be enabled, false otherwise.
     */
    protected void setButtonsEnabled(boolean enablePrevious, boolean enableNext) {

        if (previousButton != null) {
            previousButton.setEnabled(enablePrevious);
        }
        
        if (nextButton != null) {
            nextButton.setEnabled(enableNext);
        }
    }
    
    /** 
     * Create the next and previous buttons.
     *
     * @return the created button
     */
    private JButton createButton() {
        
        final JButton button = new JButton();
        button.addMouseListener(booklet.getPeriodicalsUI().getMouseListener());
        return button;
    }
    
    /**
     * Retrieve the previous article actions.
     * 
     * @return abstraction action
     */
    protected abstract AbstractAction createPreviousAction();
    
    
    /**
     * Retrieve the next article action.
     * 
     * @return abstract action
     */
    protected abstract AbstractAction createNextAction();
    
    /**
     * Returns the footer height.
     * 
     * @return height of the footer
     */
    @Override
    public int getPreferredHeight() {
        // This reports the preferred height, so it follows updateSize and any later changes to the
        // preferred size.
        return getPreferredSize().height;
    }
}
