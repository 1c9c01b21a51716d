/*
 * Builds the go-to dialog as a set of tabs, one for each card provider in the SDK's go-to card
 * registry, ordered by ascending priority. The constructor captures the current book and screen
 * orientation, sizes the dialog from the resource bundle and fills the inner GotoTabbedDialog.
 * Each provider gets close, hide and show actions, plus an update call whenever the selected tab
 * changes. postDialog picks the starting tab, either by id or the first enabled one, and then
 * shows the dialog under the booklet context name. closeDialog records close metrics when the
 * dialog was visible.
 */
package com.amazon.ebook.booklet.reader.impl.gotodialog.ui;

import com.amazon.ebook.booklet.reader.gotodialog.GotoCardProvider;
import com.amazon.ebook.booklet.reader.impl.ui.GotoDialogMetricsPublisher;
import com.amazon.ebook.booklet.reader.impl.ui.ReaderKDialog;
import com.amazon.ebook.booklet.reader.impl.ui.TabbedDialog;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.AccessibilityData;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.device.ScreenRotationService;
import com.amazon.kindle.reader.commons.events.ShownBookHandler;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.border.MatteBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class GotoTabDialog extends ReaderKDialog
{
    private static final String RESOURCE_BUNDLE =
        "com.amazon.ebook.booklet.reader.impl.gotodialog.ui.resources.GotoDialogResources";

    private static final String KEY_WINDOWID = "GotoTabDialog";
    private static final Log LOG = Log.getLogger(KEY_WINDOWID);

    private final ReaderSDK sdk;
    private final GotoTabbedDialog tabbedDialog;
    private final Book book;
    private final ScreenRotationService.Orientation orientation;

    public Book getBook()
    {
        return book;
    }
    
    public ScreenRotationService.Orientation getOrientation()
    {
        return orientation;
    }
    
    public GotoTabDialog(ReaderSDK sdk, String dialogType)
    {
        super(null, "dismissible");
        this.sdk = sdk;
        tabbedDialog = new GotoTabbedDialog();
        
        // Book and orientation are read once here, so getBook and getOrientation report the values
        // from when the dialog was built.
        book = sdk.getCurrentBook();
        orientation = FrameworkUtil.getOrientation(sdk);
        setupDialog(dialogType);
    }
    
    private void setupDialog(String dialogType)
    {
        ResourceBundle res = ResourceBundle.getBundle(RESOURCE_BUNDLE);

        setTitleBarEnabled(true);
        setTitle(dialogType);

        boolean isLandscape = FrameworkUtil.isLandscape(sdk);
        // A copy of the bundle entry is used, so the height cap below does not persist in the
        // cached resource object.
        Dimension dimension = new Dimension((Dimension)res.getObject(isLandscape ? "goto.dialog.landscape.dimension"
                : "goto.dialog.dimension"));
        
        // The height is capped only in portrait with a visible footer, so the dialog fits within
        // the reader view minus the footer and BORDER_HEIGHT. For example, a bundle height of 700
        // with a view height of 720 and a footer height of 40 becomes min(700, 680 -
        // BORDER_HEIGHT).
        if (! isLandscape && sdk.getReaderUI().getReaderView() != null
                && sdk.getReaderUI().isFooterShown())
        {
            Dimension dialogSize = sdk.getReaderUI().getReaderView().getSize();
            Dimension titleSize = sdk.getReaderUI().getFooterComponent().getSize();
            int maxHeight = dialogSize.height - titleSize.height - BORDER_HEIGHT;
            int screenLimitedHeight = Math.min(dimension.height, maxHeight);

            dimension.height = screenLimitedHeight;
        }
        
        setDialogBounds(dimension);

        Container contentPane = getContentPane();
        contentPane.setLayout(new BorderLayout());
        
        contentPane.add(tabbedDialog, BorderLayout.CENTER);

        addCardProviders();
    }
    
    public String getWindowId()
    {
        return KEY_WINDOWID;
    }
    
    private void addCardProviders()
    {
        // The list comes back untyped and is sorted in place by ascending priority, so a provider
        // with priority 0 gets its tab before one with priority 5.
        List providerList = sdk.getGotoCardRegistry().getGotoCardProviders();
        Collections.sort(providerList, new Comparator() {
            @Override
            public int compare(Object o1, Object o2)
            {
                if (o1 instanceof GotoCardProvider || o2 instanceof GotoCardProvider)
                {
                    // Integer comparison of the two priorities. Equal priorities return 0 and keep
                    // their relative order, since Collections.sort is stable.
                    return (new Integer(((GotoCardProvider)o1).getPriority()))
                            .compareTo(new Integer(((GotoCardProvider)o2).getPriority()));
                }
                return 0;
            }
        });
        
        for (final GotoCardProvider provider : (List<GotoCardProvider>) providerList)
        {
            String tittle = provider.getTitle();
            JComponent component = provider.getView();
            
            // primary action: close the dialog; secondary: hide it; tertiary: show it again
            provider.setPrimaryAction(new AbstractAction()
            {
                @Override
                public void actionPerformed(ActionEvent e)
                {
                    closeDialog();
                }
            });
            
            provider.setSecondaryAction(new AbstractAction()
            {
                @Override
                public void actionPerformed(ActionEvent e)
                {
                    // Hiding and showing act on the frame instead of calling closeDialog, so the
                    // dialog and its tabs stay built and can be shown again.
                    getFrame().setVisible(false);
                }
            });
            
            provider.setTertiaryAction(new AbstractAction()
            {
                @Override
                public void actionPerformed(ActionEvent e)
                {
                    getFrame().setVisible(true);
                }
            });            

            // Providers that also handle book-shown events get one call with the current book
            // before their tab is added.
            if (provider instanceof ShownBookHandler)
            {
                ((ShownBookHandler)provider).onBookShown(sdk.getCurrentBook());
            }

            if (Log.isDebugEnabled())
            {
                LOG.debug("Adding CardProvider " + tittle);
            }

            tabbedDialog.addTab(tittle, component, provider.isActive(), provider.isEnabledWhenInactive(),
                    provider.getCardName(), provider.getAccessibilityData());

            // One listener is added per provider, so any tab change calls update on every
            // provider, not only on the newly selected one.
            tabbedDialog.addChangeListener(new ChangeListener()
            {
                @Override
                public void stateChanged(ChangeEvent e)
                {
                    provider.update();
                }
            });
        }
    }

    @Override
    public void postDialog(String type)
    {
        // The tab matching the given id is selected first, with the first tab as the fallback, and
        // only then is the dialog posted.
        tabbedDialog.postDialog(type);

        super.postDialog(((BookletContext)sdk.getContext()).getName());
    }

    @Override
    public void postDialog()
    {
        // Without an id, the first enabled tab is chosen, or the first tab when none is enabled.
        if (! tabbedDialog.selectFirstEnabledTab())
        {
            tabbedDialog.selectFirstTab();
        }
        
        super.postDialog(((BookletContext)sdk.getContext()).getName());
    }
    
    @Override
    public void closeDialog()
    {
        // Metrics are published only when the dialog is on screen, so closing one that is already
        // hidden or was never posted records nothing.
        if (isShowing())
        {
            new GotoDialogMetricsPublisher().publishCloseMetrics();
        }

        super.closeDialog();
    }

    /**
     * Tab container for the go-to dialog. Its tab bar height, borders, fonts and test ids come
     * from the go-to resource bundle, and its tabs can be selected by id.
     */
    private class GotoTabbedDialog extends TabbedDialog
    {
        public GotoTabbedDialog()
        {
            super();
            
            // This tab bar height sets each tab button's height and is also subtracted from the
            // card area in applyTabBorders.
            tabButtonHeight = (Integer)ResourceBundle.getBundle(RESOURCE_BUNDLE).getObject("goto.dialog.tabbar.height");
        }

        @Override
        protected void applyTabBorders(JComponent component)
        {
            ResourceBundle res = ResourceBundle.getBundle(RESOURCE_BUNDLE);
            int sndr = ((Integer)res.getObject("goto.dialog.border.unselected.size")).intValue();
            int sndrSelected = ((Integer)res.getObject("goto.dialog.border.selected.size")).intValue();
            int vInset = ((Integer)res.getObject("goto.dialog.inset.vertical")).intValue();
            int hInset = ((Integer)res.getObject("goto.dialog.inset.horizontal")).intValue();
            Color color = (Color)res.getObject("goto.dialog.border.color");

            Font active_font = (Font)res.getObject("goto.dialog.title.font.bold");
            Font inactive_font = (Font)res.getObject("goto.dialog.title.font.plain");

            // A width or height of 0 is kept at 0 instead of being shrunk. Otherwise the card
            // loses the horizontal inset, and the tab bar height plus the vertical inset. For
            // example, 600 by 800 with hInset 10, tabButtonHeight 60 and vInset 20 gives a 590 by
            // 720 card.
            int w = width;
            int h = height;
            boolean selected = false;
            // Shrink the card by the insets and the tab bar height
            if (w != 0)
            {
                w = w - hInset;
            }

            if (h != 0)
            {
                h = h-tabButtonHeight-vInset;
            }

            Dimension newDim = new Dimension(w, h);
            component.setPreferredSize(newDim);
            MatteBorder border;
            Font font;
            // The tab whose component matches is treated as selected: it gets side borders of the
            // selected width toward its neighbours, plus the bold font. Every other tab gets a
            // bottom border of the selected width and the plain font.
            for (int i = 0; i < tabs.size(); i++)
            {
                if (((TabAction)tabs.get(i)).getComponent() == component)
                {
                    if (i == 0)
                    {
                        border = new MatteBorder(0, 0, 0, sndrSelected, color);
                    }
                    else if (i == tabs.size() -1)
                    {
                        border = new MatteBorder(0, sndrSelected, 0, 0, color);
                    }
                    else
                    {
                        border = new MatteBorder(0, sndrSelected, 0, sndrSelected, color);
                    }
                    selected = true;
                    font = active_font;
                }
                else
                {
                    if (i == 0)
                    {
                        border = new MatteBorder(0, 0, sndrSelected, 0, color);
                    }
                    else if (i == tabs.size()-1)
                    {
                        border = new MatteBorder(0, 0, sndrSelected, 0, color);
                    }
                    else
                    {
                        // selected turns true once the loop passes the selected tab. Middle tabs
                        // before it get a thin left line, and those after it get a thin right
                        // line.
                        if (selected == false)
                        {
                            border = new MatteBorder(0, sndr, sndrSelected, 0, color);
                        }
                        else
                        {
                            border = new MatteBorder(0, 0, sndrSelected, sndr, color);
                        }
                    }
                    font = inactive_font;
                }
                
                ((TabAction)tabs.get(i)).getButton().setBorder(border);
                ((TabAction)tabs.get(i)).getButton().setFont(font);
            }
        }

        public TabAction addTab(String tabName, JComponent component,
                boolean enabled, boolean enabledWhenInactive, String tabId,
                AccessibilityData accessibilityData)
        {
            // A component that already has a tab gets the existing tab back, so a repeated
            // component never adds a second tab.
            TabAction tab = findTab(component);
            if (tab != null)
            {
                return tab;
            }
            GotoTabAction tabAction = new GotoTabAction(tabName, component, enabled, tabId);
            JButton tabButton = new JButton(tabAction);
            tabButton.setPreferredSize(new Dimension(0, tabButtonHeight));
            tabAction.setButton(tabButton);
            tabAction.putValue("accessibility_property", accessibilityData);

            tabButton.setText(tabName);
            // When inactive tabs are not kept enabled, the button's enabled state follows the
            // enabled flag. Otherwise the button stays enabled, and an inactive tab is only drawn
            // in the bundle's inactive colour.
            if (enabledWhenInactive == false)
            {
                tabButton.setEnabled(enabled);
            }
            else if (enabled == false)
            {
                tabButton.setForeground((Color)bundle.getObject("tabbeddialog.inactive.tab.color"));
            }
            tabs.add(tabAction);
            tabBar.add(tabButton);
            cardPanel.add(component, tabName);
            return tabAction;
        }
        
        public void postDialog(String type)
        {
            // Expects at least one tab, since the fallback reads index 0.
            if (!selectTabById(type))
            {
                // Fall back to the first tab
                ((TabAction)tabs.get(0)).actionPerformed(null); 
            }
        }
        
        /** Selects the tab with the given id; false when none has it. */
        protected boolean selectTabById(String type)
        {
            // Tabs are checked in insertion order and the first matching id wins. A tab with an
            // empty id never matches.
            for (int i = 0; i < tabs.size(); i++)
            {
                GotoTabAction tab = (GotoTabAction) tabs.get(i);
                if ((! StringUtils.isEmpty(tab.getTabId())) && tab.getTabId().equals(type))
                {
                    tab.actionPerformed(null);
                    return true;
                }
            }
            return false;
        }

        /**
         * Tab action that also carries the card name as an id. selectTabById uses that id, and it
         * is also stored as an action value under a test id key.
         */
        protected class GotoTabAction extends TabAction
        {
            final private String tabId;

            public GotoTabAction(String caption, JComponent panel, boolean enabled, String tabId)
            {
                super(caption, panel, enabled);
                this.tabId = tabId;
                this.putValue("lab126TestID", tabId);
            }

            public String getTabId()
            {
                return tabId;
            }
        }
    }
}
