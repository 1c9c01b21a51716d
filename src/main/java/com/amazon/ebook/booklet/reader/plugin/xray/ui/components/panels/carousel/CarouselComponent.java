/*
 * Builds an abstract card for a carousel of excerpts: a chapter header on top, a content panel in
 * the middle, a footer below, and a left and a right arrow at the sides. Subclasses supply the
 * content and footer through the abstract hooks; the constructor calls the create methods once,
 * and showExcerpt calls the build methods for each excerpt shown. showExcerpt also turns the
 * arrows on or off from the position it is given, and bindActions wires the next and previous
 * actions to keys and arrow clicks once.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.carousel;

import com.amazon.ebook.booklet.reader.impl.ui.XORableButtonPanel;
import com.amazon.ebook.booklet.reader.impl.ui.XORablePanel;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.DisplayableExcerpt;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.StretchyBoxPanel;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.util.ActionUtil;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.AccessibleUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

public abstract class CarouselComponent extends JPanel
{
    protected JPanel contentPanel;
    protected FooterComponent footer;
    protected JLabel chapterLabel;
    protected JLabel leftArrowLabel;
    protected JLabel rightArrowLabel;

    protected JPanel leftArrowPanel, rightArrowPanel;

    /**
     * Set by bindActions so that later calls add no second copy of each key binding or mouse
     * listener.
     */
    protected boolean listenersAdded;
    protected final XORablePanel leftArrow;
    protected final XORablePanel rightArrow;
    protected DisplayableExcerpt excerpt;
    /**
     * Starts as the full card height; after construction it holds what is left for the arrow
     * panels once header and footer heights are removed.
     */
    protected int height;
    /**
     * Width the chapter label text is truncated to: header width less the arrow padding on both
     * sides.
     */
    private int textWidth;
    protected int arrowPanelWidth;
    protected final boolean interactive;
    /** Whether the card covers its excerpt with the spoiler guard. */
    protected boolean spoilerGuarded;
    /**
     * A row a card may show under its content; the cards here fill none, the spoiler guard keeps
     * it hidden.
     */
    protected final JPanel secondaryPanel = new JPanel();

    protected StretchyBoxPanel headerPanel;
    protected ResourceLoader resourceLoader;
    protected Context context;

    /**
     * Called first in the constructor, before the header, content, footer or arrows exist.
     */
    protected abstract void initialize();
    protected abstract JPanel createContentPanel();
    protected abstract FooterComponent createFooter();
    /**
     * Called by showExcerpt for each excerpt, which may be null; the create methods are only used
     * while the constructor runs.
     */
    protected abstract JPanel buildContentPanel(DisplayableExcerpt tagSummary);
    protected abstract FooterComponent buildFooter(DisplayableExcerpt tagSummary);

    public abstract class FooterComponent extends StretchyBoxPanel
    {
        /**
         * Reads context from the enclosing card, so a footer can only be built after the card
         * constructor has stored context.
         */
        public FooterComponent(int fillStrategy)
        {
            super(1, fillStrategy);
            setBorder(context.getResourceLoader().getOrientedBorder("xray.footer.border"));
        }

        public abstract void populate(DisplayableExcerpt excerpt);
    }

    protected CarouselComponent(Context context, int height, boolean interactive)
    {
        setLayout(new BorderLayout());
        this.context = context;
        this.height = height;
        this.resourceLoader = context.getResourceLoader();
        this.interactive = interactive;

        // Runs before any layout work; the resource loader and context are already stored for it.
        initialize();

        this.headerPanel = new StretchyBoxPanel(1);
        headerPanel.setName("Card_Carousel_Chapter_Label");

        this.chapterLabel = new JLabel();
        chapterLabel.setHorizontalAlignment(JLabel.CENTER);
        chapterLabel.setAlignmentX(CENTER_ALIGNMENT);
        chapterLabel.setFont(context.getResourceLoader().getFont("xray.chapter.label.font"));

        headerPanel.setBorder(context.getResourceLoader().getBorder("xray.card.header.border"));
        headerPanel.add(chapterLabel);

        // The header is pinned to a fixed height from resources, with its width taken from this
        // panel's maximum width at construction time.
        Dimension headerDimension = new Dimension((int) getMaximumSize().getWidth(),
                context.getResourceLoader().getInt("xray.carousel.header.height"));
        headerPanel.setMaximumSize(headerDimension);
        headerPanel.setPreferredSize(headerDimension);
        headerPanel.setMinimumSize(headerDimension);

        int padding = resourceLoader.getInt("xray.arrow.panel.padding");
        textWidth = headerDimension.width - (2 * padding);

        // Content and footer must exist before the next step, which reads the footer's preferred
        // height.
        this.contentPanel = createContentPanel();
        this.footer = createFooter();

        // For example, a card of 400 with a 40 high header and a 60 high footer leaves 300 for the
        // arrow panels.
        this.height -= (headerPanel.getPreferredSize().getHeight() + footer.getPreferredSize().getHeight());


        // The arrow panels are created with a BorderLayout, which is swapped for a vertical
        // BoxLayout here; the glue added around each arrow below keeps it centred vertically.
        this.leftArrowPanel = createArrowPanel(this.height);
        leftArrowPanel.setLayout(new BoxLayout(leftArrowPanel, BoxLayout.Y_AXIS));
        this.rightArrowPanel = createArrowPanel(this.height);
        rightArrowPanel.setLayout(new BoxLayout(rightArrowPanel, BoxLayout.Y_AXIS));

        this.leftArrow = createLeftArrow();
        this.rightArrow = createRightArrow();

        setArrowSize(leftArrow);
        setArrowSize(rightArrow);

        leftArrow.setName("Carousel_Component_Left_Arrow_Button");
        rightArrow.setName("Carousel_Component_Right_Arrow_Button");

        configureButtonAccessibility(leftArrow, resourceLoader.getString("xray.left.arrow.label.accessibility"), "Xray_Excerpt_Panel");
        configureButtonAccessibility(rightArrow, resourceLoader.getString("xray.right.arrow.label.accessibility"), "Xray_Excerpt_Panel");

        leftArrowPanel.add(Box.createVerticalGlue());
        leftArrowPanel.add(leftArrow);
        leftArrowPanel.add(Box.createVerticalGlue());
        rightArrowPanel.add(Box.createVerticalGlue());
        rightArrowPanel.add(rightArrow);
        rightArrowPanel.add(Box.createVerticalGlue());

        add(headerPanel, BorderLayout.NORTH);
        add(contentPanel, BorderLayout.CENTER);
        add(this.footer, BorderLayout.SOUTH);

        add(leftArrowPanel, BorderLayout.WEST);
        add(rightArrowPanel, BorderLayout.EAST);

        // The card itself is hidden from accessibility; the header is exposed as a label, and
        // showExcerpt later decides whether it is accessible.
        AccessibleUtils.addAccessDataEntry(this, "accessible", Boolean.FALSE);
        AccessibleUtils.addAccessDataEntry(headerPanel, "accessible", Boolean.FALSE);
        AccessibleUtils.addAccessDataEntry(headerPanel, "aria-role", "label");
    }

    /**
     * Marks the arrow as an accessible button and attaches a tap entry shaped as {"tap":
     * {"actionId": "tap", "focusTo": node}}.
     */
    private void configureButtonAccessibility(final XORablePanel button, final String ariaLabel, final String focusFromNode)
    {
        Map<String, Object> arrowProperties = new HashMap<String, Object>();
        Map<String, Object> arrowTapListener = new HashMap<String, Object>();

        arrowTapListener.put("actionId", "tap");
        arrowTapListener.put("focusTo", focusFromNode);
        arrowProperties.put("tap", arrowTapListener);

        ReaderAccessibilityUtils.setAccessibilityProperties(button, Boolean.TRUE, "button", ariaLabel, arrowProperties);
    }

    /**
     * The left arrow is enabled and visible only when currentPosition is not 0. The right arrow is
     * hidden at currentPosition endField - 1; with endField 5, position 4 hides it. It is disabled
     * when currentPosition equals startField - 1.
     */
    public void showExcerpt(DisplayableExcerpt excerpt, int currentPosition, int startField, int endField)
    {
        this.excerpt = excerpt;

        rightArrow.setEnabled((currentPosition != startField - 1) );
        leftArrow.setEnabled((currentPosition != 0));

        rightArrow.setVisible((currentPosition != endField - 1));
        leftArrow.setVisible((currentPosition != 0));

        // A null excerpt gives an empty label; otherwise the section label is cut to fit textWidth
        // in the label's current font.
        chapterLabel.setText(excerpt == null? "" : StringUtil.truncateToWidth(chapterLabel.getFontMetrics(chapterLabel.getFont()), excerpt.sectionLabel, textWidth));
        AccessibleUtils.addAccessDataEntry(headerPanel, "aria-label", chapterLabel.getText());
        // An empty chapter label makes the header inaccessible, so screen readers skip a blank
        // header.
        AccessibleUtils.addAccessDataEntry(headerPanel, "accessible", StringUtil.hasText(chapterLabel.getText()));

        // The returned panels replace the stored fields; the result is whatever the subclass
        // builds for this excerpt.
        this.contentPanel = buildContentPanel(excerpt);
        this.footer = buildFooter(excerpt);
    }

    /**
     * Also stores arrowPanelWidth as a side effect. The panel is fixed at that width and the given
     * height, with an empty margin on the left and right only.
     */
    private JPanel createArrowPanel(int height) {
        arrowPanelWidth = context.getResourceLoader().getInt("xray.arrow.panel.width");
        int arrowBorder = context.getResourceLoader().getInt("xray.arrow.panel.margin");
        Dimension panelDimension = new Dimension(arrowPanelWidth, height);
        JPanel arrowPanel = new JPanel(new BorderLayout());

        arrowPanel.setMaximumSize(panelDimension);
        arrowPanel.setMinimumSize(panelDimension);
        arrowPanel.setPreferredSize(panelDimension);
        arrowPanel.setBorder(BorderFactory.createEmptyBorder(0, arrowBorder, 0, arrowBorder));
        return arrowPanel;
    }

    public JPanel getContentPanel() {
        return contentPanel;
    }

    /**
     * Needs the arrow labels and panels that the constructor creates. The keys "east" and "west"
     * are bound on the content panel, and each arrow's label and surrounding panel both get a
     * click listener, so a click on either one fires.
     */
    public void bindActions(AbstractAction rightAction, AbstractAction leftAction) {
        if (!listenersAdded) {
            ActionUtil.bindAction(contentPanel, rightAction, "east", false, true);
            ActionUtil.bindAction(contentPanel, leftAction, "west", false, true);

            leftArrowLabel.addMouseListener(createArrowClickListener(leftArrow, rightAction));
            leftArrowPanel.addMouseListener(createArrowClickListener(leftArrow, rightAction));
            rightArrowLabel.addMouseListener(createArrowClickListener(rightArrow, leftAction));
            rightArrowPanel.addMouseListener(createArrowClickListener(rightArrow, leftAction));

            listenersAdded = true;
        }
    }

    public XORablePanel createLeftArrow() {
        // Also stores the label in leftArrowLabel, which bindActions later reads.
        this.leftArrowLabel = new JLabel(context.getIconUtil().getLeftArrowIcon(false), JLabel.CENTER);

        XORablePanel panel = new XORableButtonPanel();
        panel.setLayout(new BorderLayout());
        panel.add(leftArrowLabel, BorderLayout.CENTER);

        return panel;
    }


    public XORablePanel createRightArrow() {
        // Unlike the left arrow, the right label gets a separate disabled icon.
        this.rightArrowLabel = new JLabel(context.getIconUtil().getRightArrowIcon(false, false), JLabel.CENTER);
        rightArrowLabel.setDisabledIcon(context.getIconUtil().getRightArrowIcon(true, false));

        XORablePanel panel = new XORableButtonPanel();
        panel.setLayout(new BorderLayout());
        panel.add(rightArrowLabel, BorderLayout.CENTER);

        return panel;
    }

    /**
     * Pins preferred, minimum and maximum size to the same values so the vertical BoxLayout
     * neither stretches nor shrinks the arrow; the width resource is the one used for the arrow
     * panel.
     */
    private void setArrowSize(JPanel panel)
    {
        int arrowWidth = context.getResourceLoader().getInt("xray.arrow.panel.width");
        int arrowHeight = context.getResourceLoader().getInt("xray.arrow.panel.height");
        Dimension arrowDimension = new Dimension(arrowWidth, arrowHeight);
        panel.setPreferredSize(arrowDimension);
        panel.setMaximumSize(arrowDimension);
        panel.setMinimumSize(arrowDimension);
    }

    /**
     * Only mouseClicked does anything; the other overrides are empty, like the MouseAdapter
     * defaults. The action receives a null event, so any action bound here must accept null.
     */
    protected MouseListener createArrowClickListener(final XORablePanel panel,
        final AbstractAction action)
    {
        return new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e)
            {
            }
            @Override
            public void mouseReleased(MouseEvent e)
            {
            }
            @Override
            public void mouseExited(MouseEvent e)
            {
            }
            @Override
            public void mouseClicked(MouseEvent e)
            {
                // Highlight the arrow while its action runs
                switch (e.getButton())
                {
                    // Only the primary button triggers the action. Highlight, action and
                    // unhighlight run one after another on the same thread.
                    case MouseEvent.BUTTON1:
                        panel.highlight();
                        action.actionPerformed(null);
                        panel.unhighlight();
                        break;
                }
            }
        };
    }
}
