/*
 * Lays out the spoiler-guard card: an info area holding the warning message and a go-back area
 * below it, both on a gray background inside the card border. The constructor computes the text
 * wrap width and builds both containers. In portrait it also places a centered arrow icon between
 * vertical glue. updateInfoMessage replaces the message and can be called repeatedly. It removes
 * the previous label panel first, so the info area holds at most one message. The two getters
 * expose the containers so a caller can bind tap actions to them.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.carousel.spoilerguard;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.booklet.reader.plugin.xray.Xray;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.components.borders.XrayBorderFactory;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.StretchyBoxPanel;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.util.XraySwingUtilities;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public class SpoilerGuardPanel extends StretchyBoxPanel
{
    private final JPanel infoContainer;
    private final StretchyBoxPanel goBackContainer;
    /**
     * Current message panel; null until the first updateInfoMessage call.
     */
    private JPanel infoPanel;
    /**
     * Wrap width shared by the go-back text and every info message.
     */
    private final int textWidth;

    private final ResourceLoader resources;

    public SpoilerGuardPanel(Context context)
    {
        super(BoxLayout.Y_AXIS);
        this.resources = context.getResourceLoader();
        int margin = context.getResourceLoader().getInt("xray.margin.medium");
        int textMargin = context.getResourceLoader().getOrientedInt("xray.spoiler.guard.horizontal.padding");

        Border border = this.resources.getBorder("xray.card.border");
        Border margins = BorderFactory.createEmptyBorder(margin, margin, margin, margin);

        this.setBorder(BorderFactory.createCompoundBorder(border, margins));

        // Dialog width minus text padding on both sides, both arrow panels and the card border's
        // left and right insets. For example 600 - 2*20 - 2*30 - (2+2) gives 496. The empty margin
        // border is not subtracted.
        this.textWidth = (int) context.getResourceLoader().getOrientedRectangle("dialog.bounds").getWidth()
                - textMargin * 2
                - context.getResourceLoader().getInt("xray.arrow.panel.width") * 2
                - (border.getBorderInsets(this).left + border.getBorderInsets(this).right);

        this.infoContainer = new JPanel();
        // Portrait only: the info container becomes a vertical box of glue, arrow panel and glue.
        // updateInfoMessage relies on this when it inserts at index 1.
        if (!FrameworkUtil.isLandscape(Xray.readerSdk))
        {
            JLabel arrow = new JLabel(context.getIcons().getArrowIcon(), SwingConstants.CENTER);
            arrow.setOpaque(false);
            StretchyBoxPanel arrowPanel = new StretchyBoxPanel(BoxLayout.X_AXIS);

            arrowPanel.add(Box.createHorizontalGlue());
            arrowPanel.add(arrow);
            arrowPanel.add(Box.createHorizontalGlue());

            arrowPanel.setBorder(BorderFactory.createEmptyBorder(resources.getInt(
                "xray.spoiler.guard.arrow.top.padding"), 0, 0, 0));
            arrowPanel.setOpaque(false);

            this.infoContainer.setLayout(new BoxLayout(this.infoContainer, BoxLayout.Y_AXIS));
            this.infoContainer.add(Box.createVerticalGlue());
            this.infoContainer.add(arrowPanel);
            this.infoContainer.add(Box.createVerticalGlue());
        }

        // The go-back label is built once here, because only the info message depends on the
        // index.
        JPanel panel = XraySwingUtilities.createLabelPanel(this.resources.getString("xray.spoilerguard.message.back"),
                this.resources.getFont("xray.spoiler.text.font"), this.textWidth, false);
        panel.setName("Xray_Spoiler_Guard_Go_Back_Panel");
        int backMargin = this.resources.getOrientedInt("xray.spoiler.back.vertical.padding");
        panel.setBorder(BorderFactory.createEmptyBorder(backMargin, 0, backMargin, 0));

        panel.setOpaque(false);
        this.goBackContainer = new StretchyBoxPanel(BoxLayout.Y_AXIS);
        this.goBackContainer.add(panel);

        this.infoContainer.setBorder(XrayBorderFactory.createGrayThinSeparatorBorder(context));
        this.infoContainer.setBackground(KindleColor.GRAY_01);
        this.goBackContainer.setBackground(KindleColor.GRAY_01);

        this.add(infoContainer);
        this.add(goBackContainer);
    }

    /**
     * An index of 1 selects the alternate message; every other value selects the default one.
     */
    public void updateInfoMessage(int index)
    {
        // Removing the old panel first keeps repeated calls from stacking messages.
        if (this.infoPanel != null)
        {
            this.infoContainer.remove(this.infoPanel);
        }
        String messageId = index == 1 ? "xray.spoilerguard.message.info.alternate" : "xray.spoilerguard.message.info";
        String message = this.resources.getString(messageId);
        // In landscape the container has no arrow, so it switches to BorderLayout and the message
        // fills the center.
        if (FrameworkUtil.isLandscape(Xray.readerSdk))
        {
            this.infoPanel = XraySwingUtilities.createLabelPanel(message,
                    this.resources.getFont("xray.spoiler.text.font"),
                    this.textWidth, true);
            this.infoPanel.setOpaque(false);
            this.infoContainer.setLayout(new BorderLayout());
            this.infoContainer.add(infoPanel);
        }
        else
        {
            this.infoPanel = XraySwingUtilities.createLabelPanel(message,
                this.resources.getFont("xray.spoiler.text.font"),
                this.textWidth, false);
            this.infoPanel.setOpaque(false);
            // Index 1 puts the message between the top glue and the arrow panel, so it sits above
            // the arrow.
            this.infoContainer.add(infoPanel, 1);
        }
        // This name is the one that ExcerptSpoilerGuardCarouselComponent sets as the default
        // focus.
        this.infoPanel.setName("Xray_Spoiler_Guard_Hide_Panel");
    }

    public JPanel getInfoContainer()
    {
        return infoContainer;
    }

    public JPanel getGoBackContainer()
    {
        return goBackContainer;
    }
}
