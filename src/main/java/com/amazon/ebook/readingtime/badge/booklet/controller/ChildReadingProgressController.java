/*
 * Base for the screens that show a profile's reading progress. It chooses the profile to show,
 * sets up the chrome header, registers with the reading-data aggregator, and supplies page-turn
 * handlers and menu actions. O() resolves the profile field before passing the message on, and
 * load() later reads that field when it builds the ViewSwitchListener. load() sets the header
 * first, then calls the subclass hooks initModelAndView() and setViewSwitchListener() in that
 * order.
 */
package com.amazon.ebook.readingtime.badge.booklet.controller;

import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.readingdataaggregator.service.KFTDataChangeUpdater;
import com.amazon.ebook.readingdataaggregator.service.ReadingDataAggregatorService;
import com.amazon.ebook.readingtime.badge.booklet.BadgeBooklet;
import com.amazon.ebook.readingtime.badge.booklet.model.ChildReadingProgressModel;
import com.amazon.ebook.readingtime.badge.booklet.view.ChildReadingProgressView;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.apps.content.view.ContentCell;
import com.amazon.kindle.apps.content.view.ContentCellProvider;
import com.amazon.kindle.booklet.ChromeException;
import com.amazon.kindle.booklet.ChromeHeaderBar;
import com.amazon.kindle.booklet.ChromeHeaderRequest;
import com.amazon.kindle.booklet.ChromeSearchBarRequest;
import com.amazon.kindle.control.DCBooklet;
import com.amazon.kindle.control.ListBasedDisplayController;
import com.amazon.kindle.control.menu.MenuItemFactory;
import com.amazon.kindle.control.util.ActionUtils;
import com.amazon.kindle.control.util.BookletUtils;
import com.amazon.kindle.control.util.MenuUtils;
import com.amazon.kindle.profile.Profile;
import com.amazon.kindle.util.devicecontrols.DevicePolicyUtils;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JPanel;

public abstract class ChildReadingProgressController extends ListBasedDisplayController
        implements KFTDataChangeUpdater, ContentCellProvider
{
    private static final Log LOG = Log.vd("ChildReadingProgressHomeController");
    /**
     * Bundle from which createProfileMenuActions reads the "menu.profile.string.format" label
     * pattern.
     */
    protected static final String BADGE_RESOURCES_BUNDLE = "com.amazon.ebook.readingtime.badge.booklet.resources.BadgeResources";
    /**
     * The three fields are filled by nextPage() and aBn(): the profile id or "<private>", the
     * screen name from bbF(), and the turn direction.
     */
    protected static final LogMessage PAGE_TURN_MESSAGE = new LogMessage("Page turn in achievements ", new String[]{"Profile",
        "View", "Turn"});

    /**
     * Key looked up in the map returned by the booklet's bbB() in O(); its value is the id passed
     * to profileManager.mo().
     */
    public static final String PROFILE_ID_KEY = "ProfileId";
    protected final DCBooklet booklet;
    protected final ReadingDataAggregatorService readingDataAggregator;
    protected ChildReadingProgressModel model;

    protected ChildReadingProgressView view;

    protected final ProfileManager profileManager;
    /**
     * Chosen in O(). It stays null when no profile id, Profile message or child profile is found.
     */
    protected Profile profile;

    public ChildReadingProgressController(final DCBooklet booklet)
    {
        super(booklet);
        this.booklet = booklet;
        this.profileManager = ProfileManager.avK();
        // Fetched once here; load() and EI() call it without a null check.
        this.readingDataAggregator = this.bCi().getBookletContext()
                        .getService(ReadingDataAggregatorService.class);
    }

    @Override
    public JPanel getContentPanel()
    {
        return this.view;
    }

    @Override
    public abstract String bbF();

    /**
     * Returns true if this controller may be used by the specified profile.
     * Default implementation returns true.
     */
    public boolean isAvailableFor(final Profile profile)
    {
        // ViewSwitchListener adds a crumb only for controllers that return true here, so
        // overriding this hides a screen for some profiles.
        return true;
    }

    @Override
    public abstract ContentCell w(final String id, final int dpi);

    public ChildReadingProgressModel getModel()
    {
        return this.model;
    }

    @Override
    public void load()
    {
        // Any exception below is logged and swallowed, so a failure stops the remaining steps. If
        // initModelAndView() throws, no view-switch listener is set and the profiler is never
        // dumped.
        try
        {
            final Profiler profiler = new Profiler("perfScenario ChildReadingProgressController_load", LOG);
            super.load();
            // Hands this controller, as a KFTDataChangeUpdater, to the aggregator; EI() undoes
            // this with removeDataChangeUpdater.
            this.readingDataAggregator.a(this);
            this.setupChromeHeader();
            this.initModelAndView();
            // The listener takes the profile chosen in O() and compares its controllers with
            // booklet.bCU() to pick the highlighted crumb.
            this.setViewSwitchListener(new ViewSwitchListener(this.booklet, this.profile));
            profiler.dump();

        }
        catch (final Exception e)
        {
            LOG.error("Loading Child Reading Progress Controller encountered a problem ", e);
        }
    }

    @Override
    public void O(final Object message)
    {
        // Cleared first so a profile from an earlier call never carries over. The order of checks
        // sets precedence: a profile id from the bbB() map, then a Profile message, then avL()
        // when the current user is a child.
        this.profile = null;
        final Map uacpData = ((BadgeBooklet) this.booklet).bbB();
        ((BadgeBooklet) this.booklet).bbC();
        if (uacpData != null && uacpData.containsKey(PROFILE_ID_KEY))
        {
            this.profile = profileManager.mo((String) uacpData.get(PROFILE_ID_KEY)); // determine profile the activity view is about
        }
        else if (message instanceof Profile)
        {
            this.profile = (Profile) message;
        }
        else if (profileManager.isChildProfile())
        {
            this.profile = profileManager.avL();
        }
        // Runs after the profile is chosen, so whatever the superclass does with the message sees
        // the new profile.
        super.O(message);
    }

    public Profile getProfile()
    {
        return this.profile;
    }

    /** Builds the view, with the listener of its crumb bar. */
    protected abstract void setViewSwitchListener(final ViewSwitchListener listener);

    /** Loads the model. */
    protected abstract void initModelAndView();
    
    @Override
    public void EI()
    {
        // Tears down the model, unregisters from the aggregator and drops model and view;
        // nextPage() and aBn() check for a null view, but getItemCount() and update() use the model without
        // a null check.
        super.EI();
        if (this.model != null)
        {
            model.dispose();
        }
        this.readingDataAggregator.removeDataChangeUpdater(this);
        this.model = null;
        this.view = null;
    }

    @Override
    public boolean aLY()
    {
        return true;
    }

    /**
     * Switches the header style to gOo only if it differs, then adds a search-bar request to the
     * booklet's header request and applies it. A missing service or a ChromeException is only
     * logged, so load() continues.
     */
    protected void setupChromeHeader()
    {
        // If possible, set the chrome.
        final ChromeHeaderBar chromeService = this.booklet.getBookletContext().getService(
                ChromeHeaderBar.class);
        // Test if service was found
        if (chromeService == null)
        {
            LOG.error("Unable to find the chrome header service");
            return;
        }
        // Set style
        if (chromeService.i(this.booklet.getBookletContext()) != ChromeHeaderBar.Style.gOo)
        {
            chromeService.b(this.booklet.getBookletContext(), ChromeHeaderBar.Style.gOo);
        }
        // Define what we want in the header
        final ChromeSearchBarRequest chromeRequest = new ChromeSearchBarRequest(this.booklet.getBookletContext().getName());
        chromeRequest.a("hidden", null);
        final ChromeHeaderRequest chromeHeaderRequest = this.booklet.getChromeHeaderRequest();
        chromeHeaderRequest.a(chromeRequest);
        // Set custom content
        try
        {
            chromeService.a(this.booklet.getBookletContext(), chromeHeaderRequest);
        }
        catch (final ChromeException e)
        {
            LOG.error("Could not set chrome header", e);
        }
    }

    @Override
    public int getItemCount()
    {
        // Counts the whole bcf() list; for ActivityModel that is every item of the current time
        // span, not only those after the cursor.
        return this.model.bcf().size();
    }

    // implementing the button action listener
    public void onNextPageClicked(final ActionEvent actionEvent)
    {
        nextPage();
    }

    public void onPreviousPageClicked(final ActionEvent actionEvent)
    {
        aBn();
    }
    
    /**
     * Logs the turn, then calls BookletUtils.a with the view's brv() and true; aBn() passes false.
     * When Log.bhD() is true the profile's aQu() is read, so a null profile throws there.
     */
    public void nextPage()
    {
        if (this.view != null)
        {
            LOG.logDebug(PAGE_TURN_MESSAGE, new String[]{(Log.bhD() ? this.profile.aQu() : "<private>"), this.bbF(), "Turn next"}, null);
            BookletUtils.a(this.booklet, this.view.brv(), true);
        }
    }

    public void aBn()
    {
        if (this.view != null)
        {
            LOG.logDebug(PAGE_TURN_MESSAGE, new String[]{(Log.bhD() ? this.profile.aQu() : "<private>"), this.bbF(), "Turn previous"}, null);
            BookletUtils.a(this.booklet, this.view.brv(), false);
        }
    }

    /**
     * Adult users get one entry per switchable profile, then the settings action, after which
     * MenuUtils.b is applied to the list. Child users get the settings action followed by
     * MenuItemFactory.a's item. The settings action is wrapped under the "isSettingsMenuDisabled"
     * device policy.
     */
    @SuppressWarnings("rawtypes")
    public List getMenuActions()
    {
        final List actions = new ArrayList();

        final Action fsetSetting = DevicePolicyUtils.getPolicyEnforcedMenuAction("isSettingsMenuDisabled",
                        ActionUtils.c(this.booklet, "SWITCH_TO_SETTINGS_ACTION"));

        if (!this.profileManager.isChildProfile())
        {
            actions.addAll(createProfileMenuActions());
            actions.add(fsetSetting);
            MenuUtils.b(this.booklet, actions);
        }
        else
        {
            actions.add(fsetSetting);
            actions.add(MenuItemFactory.a(this.booklet));
        }
        return actions;
    }

    @SuppressWarnings("rawtypes")
    protected List createProfileMenuActions()
    {

        final List actions = new ArrayList();
        // A null list from this overridable hook makes the method return null instead of an empty
        // list.
        final List profiles = getSwitchableProfiles();
        if (profiles == null)
        {
            return null;
        }

        // Sorts the returned list in place, descending by cJu() because p2 is compared with p1, so
        // the greatest value comes first.
        Collections.sort(profiles, new Comparator()
        {
            @Override
            public int compare(final Object p1, final Object p2)
            {
                return ((Profile) p2).cJu().compareTo(((Profile) p1).cJu());
            }
        });

        final Iterator iterator = profiles.iterator();
        final ResourceBundle res = ResourceBundle.getBundle(BADGE_RESOURCES_BUNDLE);
        final String format = res.getString("menu.profile.string.format");

        while (iterator.hasNext())
        {
            final Profile profile = (Profile) iterator.next();
            final String name = MessageFormat.format(format, new Object[]{profile.cJq(), profile.cJt().name()});
            actions.add(new ProfileMenuAction(profile, name));
        }
        return actions;
    }

    /**
     * Adults can pick any profile from avM(); a child gets a one-element list holding avL().
     */
    protected List getSwitchableProfiles()
    {
        List profilesInMenu;
        if (!this.profileManager.isChildProfile())
        {
            profilesInMenu = this.profileManager.avM();
        }
        else
        {
            profilesInMenu = new ArrayList();
            profilesInMenu.add(this.profileManager.avL());
        }
        return profilesInMenu;
    }

    /**
     * Menu entry for one profile. When chosen, it switches the aggregator to the profile's aQu()
     * id, then calls b(profile, true) on the booklet's bCU(), which the cast requires to be a
     * ChildReadingProgressController.
     */
    private class ProfileMenuAction extends AbstractAction
    {
        private Profile profile;

        public ProfileMenuAction(final Profile profileToSwitch, final String name)
        {
            super(name);
            this.profile = profileToSwitch;
        }

        @Override
        public void actionPerformed(final ActionEvent event)
        {
            readingDataAggregator.switchProfile(profile.aQu());
            ((ChildReadingProgressController) ChildReadingProgressController.this.booklet.bCU()).b(profile, true);
        }
    }

    /**
     * agm() rebuilds the model's data before updateContents(), so the refresh sees the new lists.
     */
    @Override
    public void update()
    {
        model.agm();
        model.updateContents();
    }
}
