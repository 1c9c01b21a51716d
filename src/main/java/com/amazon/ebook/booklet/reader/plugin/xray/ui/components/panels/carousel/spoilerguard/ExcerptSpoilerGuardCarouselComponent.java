/*
 * Builds a carousel card that covers an excerpt with a spoiler warning instead of showing its
 * text. The constructor stores two actions and an index. createContentPanel makes the
 * SpoilerGuardPanel, and buildContentPanel then fills in its message and wires the gestures.
 * Tapping the info area fires revealAction. Tapping the go-back area or either arrow, or an east
 * gesture, fires hideAction. The footer is created once and returned unchanged for every excerpt.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.carousel.spoilerguard;

import com.amazon.ebook.booklet.reader.plugin.xray.db.object.DisplayableExcerpt;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.carousel.ExcerptCarouselComponent;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.util.ActionUtil;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import javax.swing.AbstractAction;
import javax.swing.JPanel;

public class ExcerptSpoilerGuardCarouselComponent extends ExcerptCarouselComponent
{
    private SpoilerGuardPanel spoilerGuardPanel;
    private FooterComponent footerComponent;
    /**
     * Fired by a tap on the info area of the guard panel.
     */
    private final AbstractAction revealAction;
    /**
     * Fired by the go-back tap, both arrows and the east gesture; it is the constructor's
     * scrollAction argument.
     */
    private final AbstractAction hideAction;
    /**
     * Passed to SpoilerGuardPanel.updateInfoMessage, where the value 1 picks the alternate message
     * text.
     */
    private final int index;

    public ExcerptSpoilerGuardCarouselComponent(final Context context, final int width, final AbstractAction revealTextAction, final AbstractAction scrollAction, int index)
    {
        // No excerpt is passed up; the card content comes from createContentPanel and
        // buildContentPanel below.
        super(context, width, null);
        this.revealAction = revealTextAction;
        this.hideAction = scrollAction;
        this.index = index;
        // Inherited flag, set here so the card is marked as spoiler-guarded from construction on.
        this.spoilerGuarded = true;

        // Keeps the inherited header out of accessibility output, so the guard message is what
        // gets announced.
        AccessibleUtils.addAccessDataEntry(this.headerPanel, "accessible", Boolean.FALSE);
    }

    @Override
    public JPanel createContentPanel()
    {
        this.spoilerGuardPanel = new SpoilerGuardPanel(this.context);
        // The inherited secondary panel is hidden while the guard panel takes the content area.
        this.secondaryPanel.setVisible(false);
        return this.spoilerGuardPanel;
    }

    @Override
    public JPanel buildContentPanel(final DisplayableExcerpt exc)
    {
        ReadingStreams.recordView("XrayCard_SpoilerGuard");

        // buildContentPanel depends on spoilerGuardPanel having been set by createContentPanel; if
        // it runs first, this line throws NullPointerException.
        this.spoilerGuardPanel.updateInfoMessage(this.index);

        ActionUtil.bindRepaintingAction(this.spoilerGuardPanel.getInfoContainer(),  this.revealAction, "tap", false, true);
        ActionUtil.bindRepaintingAction(this.spoilerGuardPanel.getGoBackContainer(),  this.hideAction, "tap", false, true);

        // Both arrows hide the excerpt rather than move to another card.
        this.leftArrow.addMouseListener(createArrowClickListener(this.leftArrow,  this.hideAction));
        this.rightArrow.addMouseListener(createArrowClickListener(this.rightArrow,  this.hideAction));

        // An east gesture hides the excerpt
        ActionUtil.bindRepaintingAction(this.spoilerGuardPanel, this.hideAction, "east", false, true);

        // Default focus uses the name that SpoilerGuardPanel.updateInfoMessage gives its info
        // panel, so focus lands on the message just built.
        this.context.setProperty("view-page-id", null);
        this.context.setProperty("default-focus", "Xray_Spoiler_Guard_Hide_Panel");

        return this.spoilerGuardPanel;
    }

    @Override
    public FooterComponent createFooter()
    {
        int footerHeight = this.context.getResourceLoader().getOrientedInt("xray.related.entities.footer.height");

        // The footer never changes with the excerpt, so populate is left empty and
        // buildFooter returns the same instance.
        this.footerComponent = new FooterComponent(footerHeight) {
            @Override
            public void populate(DisplayableExcerpt exc) {
            }
        };

        return this.footerComponent;
    }

    @Override
    public FooterComponent buildFooter(DisplayableExcerpt exc)
    {
        // Returns null unless createFooter has already run.
        return this.footerComponent;
    }

}
