/*
 * Builds the crumb bar's actions, one per progress screen that accepts the given profile, in the
 * fixed order asin info, activity, badge home. It records which entry is the booklet's current
 * controller so that entry can be highlighted. A tap runs the action at the tapped segment's
 * index, which calls b(profile, false) on that controller with the profile given at construction.
 */
package com.amazon.ebook.readingtime.badge.booklet.controller;

import com.amazon.kindle.apps.util.crumb.CrumbBar;
import com.amazon.kindle.control.DCBooklet;
import com.amazon.kindle.profile.Profile;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;

/**
 * Provides the {@link CrumbBar.CrumbListener} for switching between
 * {@link ChildReadingProgressController}s.
 */
public class ViewSwitchListener implements CrumbBar.CrumbListener
{
    private final List switchActions = new ArrayList();
    /**
     * Stays 0 when no added controller is the booklet's current one.
     */
    private int currentIndex;

    public ViewSwitchListener(final DCBooklet booklet, final Profile profile)
    {
        super();

        addControllers(booklet, profile);
    }

    private void addControllers(final DCBooklet booklet, final Profile profile)
    {
        // This order fixes both the crumb labels and the indexes onTap() uses.
        addController(booklet, AsinInfoController.b(booklet), profile);
        addController(booklet, ActivityController.a(booklet), profile);
        addController(booklet, BadgeHomeController.c(booklet), profile);
    }

    private void addController(final DCBooklet booklet, final ChildReadingProgressController controller, final Profile profile)
    {
        if (controller.isAvailableFor(profile))
        {
            this.switchActions.add(new ViewSwitchAction(controller, profile));
            // remember the index of the booklet's current controller
            if (controller == booklet.bCU())
            {
                // Index of the entry just added. For example, if the asin info screen is skipped
                // and the activity screen is current, this is 0.
                currentIndex = this.switchActions.size() - 1;
            }
        }
    }

    /**
     * @return the list of labels for the crumbs
     */
    public String[] getLabels()
    {
        // Labels come out in the same order as the actions, so label i matches segment i.
        final String[] labels = new String[this.switchActions.size()];
        for (int i=0; i<this.switchActions.size(); i++)
        {
            labels[i]=((ViewSwitchAction) this.switchActions.get(i)).getLabel();
        }
        return labels;
    }

    /**
     * @return the index which should be highlighted
     */
    public int getCurrentIndex()
    {
        return currentIndex;
    }

    /** {@inheritDoc} */
    @Override
    public void onTap(final CrumbBar.Segment segment)
    {
        ((ViewSwitchAction) this.switchActions.get(segment.getIndex())).actionPerformed(null);
    }

    /** {@inheritDoc} */
    @Override
    public int[] getActionedSegments()
    {
        // A new array holding only segment 0 on every call.
        return new int[] { 0 };
    }

    private class ViewSwitchAction extends AbstractAction
    {
        private final ChildReadingProgressController controller;
        private final Profile profile;

        public ViewSwitchAction(final ChildReadingProgressController subController, final Profile prof)
        {
            this.controller = subController;
            this.profile = prof;
        }

        public String getLabel()
        {
            return this.controller.getCrumbName();
        }

        @Override
        public void actionPerformed(final ActionEvent e)
        {
            // Passes false where the profile menu action in ChildReadingProgressController passes
            // true.
            this.controller.b(profile, false);
        }
    }
}
