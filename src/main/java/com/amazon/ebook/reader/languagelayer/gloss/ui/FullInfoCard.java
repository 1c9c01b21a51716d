/*
 * Lays out the full definition card with a caller-supplied header on top, a scroll pane in the
 * middle holding a similar-words panel and a definition panel, and a helpful footer at the bottom.
 * update refreshes both content panels from the model only when the model's sense id differs from
 * the last one shown. updateContentSize sets the content's preferred height to the sum of the two
 * panels' heights, so the scroll pane knows how far it can scroll. The first action of the
 * footer's yes/no panel tells the model to show the sense feedback card and replaces the footer
 * with a thank-you label, and the second action is the one the caller passed in.
 */
package com.amazon.ebook.reader.languagelayer.gloss.ui;

import com.amazon.ebook.reader.languagelayer.util.GlossDialogUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;

/**
 * This card shows the full definition of the word.
 */
public final class FullInfoCard extends GlossDialogCard
{
    //
    // definition content panels
    //
    private final SimilarWordsPanel similarWordsPanel;
    private final DefinitionPanel definitionPanel;

    //
    // footer label
    //
    private final JPanel footerPanel;
    private final JLabel footerLabel;

    //
    // content panels
    //
    private final JPanel contentPanel;
    private final JScrollPane scrollPane;

    //
    // store last displayed sense id for optimization of update method
    //
    private int lastSenseIndex = -1;

    /**
     * Creates the full info card.
     */
    public FullInfoCard(final GlossDialogModel dialogModel,
                        final Action onThankYouAction,
                        final JPanel headerPanel)
    {
        super(dialogModel);

        //
        // resources
        //
        final ResourceBundle rb = ResourceBundle.getBundle("com.amazon.ebook.reader.languagelayer.resources.DialogResources");

        //
        // definition content panels
        //
        similarWordsPanel = new SimilarWordsPanel();
        // The word-wise instance's target language decides which definition text pattern the panel
        // uses.
        definitionPanel = new DefinitionPanel(model.getWordWise().getTargetLanguage());

        //
        // footer
        //
        footerLabel = new JLabel(rb.getString("fullinfo.footer.helpful.label"))
        {
            {
                setFont( (Font)rb.getObject("fullinfo.footer.label.font") );
                setBorder( (Border)rb.getObject("fullinfo.footer.label.border") );
            }
        };
        footerPanel = new JPanel()
        {
            {
                add(footerLabel);
                add(GlossDialogUtil.createYesNoPanel(new ThankYouAction(), onThankYouAction));
                add(Box.createHorizontalGlue());

                // Minimum and maximum sizes share the preferred width and the configured height,
                // so the box layout keeps the footer at a fixed height.
                setMinimumSize(new Dimension(getPreferredSize().width, ( (Integer)rb.getObject("fullinfo.footer.height") ).intValue()));
                setMaximumSize(new Dimension(getPreferredSize().width, ( (Integer)rb.getObject("fullinfo.footer.height") ).intValue()));

            }
        };
        // The layout is replaced after the children are added, and they keep the order in which
        // they were added.
        footerPanel.setLayout(new BoxLayout(footerPanel, BoxLayout.X_AXIS));

        //
        // this card
        //
        setName("FullInfoCard");
        setLayout(new BorderLayout());
        setBorder( (Border)rb.getObject("fullinfo.border") );

        //
        // scrollable content
        //
        contentPanel = new JPanel();
        contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
        contentPanel.add(similarWordsPanel);
        contentPanel.add(definitionPanel);

        // Horizontal scrolling is turned off, so only vertical overflow can be scrolled.
        scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        scrollPane.setViewportView(contentPanel);
        scrollPane.setViewportBorder(null);
        scrollPane.setBorder((Border) rb.getObject("fullinfo.scrollable_pane.border"));

        // Runs while lastSenseIndex is still -1, so the panels are filled before the card is first
        // shown, unless the model's sense id is itself -1.
        update();

        // components
        add(headerPanel, BorderLayout.NORTH);
        add(scrollPane, BorderLayout.CENTER);
        add(footerPanel, BorderLayout.SOUTH);
    }

    @Override
    public void update()
    {
        // do optimization: update only when new sense is selected
        if (lastSenseIndex != model.getSenseId())
        {
            // The similar-words panel gets the whole sense list and the definition panel only the
            // current sense; the index is stored after both calls, so if either call throws, the
            // next update tries again.
            similarWordsPanel.setSimilarWords(model.getSenseList());
            definitionPanel.showSense( model.getCurrentSense() );
            lastSenseIndex = model.getSenseId();
        }
    }

    @Override
    public void updateContentSize()
    {
        // The preferred height is the sum of both panel heights while the width stays as it was;
        // for example, heights of 120 and 200 give 320.
        int size = similarWordsPanel.getHeight() + definitionPanel.getContentHeight();
        contentPanel.setPreferredSize(new Dimension(contentPanel.getPreferredSize().width, size));
    }

    private class ThankYouAction extends AbstractAction
    {
        public void actionPerformed(final ActionEvent actionEvent)
        {
            model.showSenseFeedbackCard();

            // Removing every child drops the label, the yes/no panel and the glue; only the label
            // is added back, now with the thank-you text.
            footerPanel.removeAll();
            ResourceBundle rb = ResourceBundle.getBundle("com.amazon.ebook.reader.languagelayer.resources.DialogResources");
            footerLabel.setText(rb.getString("fullinfo.footer.thankyou.label"));
            footerLabel.setName("FullInfoCardFooterLabel");
            footerPanel.add(footerLabel, BorderLayout.CENTER);
            // Revalidating and repainting are needed because the footer's children changed after
            // it had been laid out.
            footerPanel.revalidate();
            footerPanel.repaint();
        }
    }
}
