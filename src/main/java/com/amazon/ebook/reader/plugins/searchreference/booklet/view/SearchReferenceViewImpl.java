/*
 * Hosts the search-reference cards and relays text to registered observers. a(...) builds the
 * cards through SearchReferenceCardFactory. It either adds one card directly or places each
 * non-null card in a TabbedDialog, whose selection changes call triggerUI on the selected card.
 * Cards send redirect paths back through sx, which hands them to every observer registered with
 * a(Observer). cleanup asks each card held in the tabbed dialog to release its resources.
 */
package com.amazon.ebook.reader.plugins.searchreference.booklet.view;

import com.amazon.ebook.booklet.reader.impl.ui.TabbedDialog;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.AccessibilityData;
import com.amazon.ebook.reader.plugins.searchreference.booklet.JFrameAccessor;
import com.amazon.ebook.reader.plugins.searchreference.booklet.SearchReferenceTabTypeEnum;
import com.amazon.ebook.reader.plugins.searchreference.booklet.SearchReferenceView;
import com.amazon.ebook.util.log.Log;

import java.awt.BorderLayout;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Observer;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SearchReferenceViewImpl extends SearchReferenceView {

    private static final Log LOG = Log.vd(SearchReferenceViewImpl.class.getSimpleName());
    private TabbedDialog tabbedDialog;
    /**
     * A HashSet, so registering the same observer twice keeps a single entry, and the order in
     * which observers are notified is not fixed.
     */
    private Set observers = new HashSet();

    public SearchReferenceViewImpl(){
        init();
    }

    /**
     * Initializes the UI components.
     */
    private void init(){
        setLayout(new BorderLayout());
    }

    @Override
    public void a(Observer observer) {
        observers.add(observer);
    }

    @Override
    public void a(String searchText, List tabTypeList, List
            referenceTypeList,
            SearchReferenceTabTypeEnum mainTabType,
            JFrameAccessor frameAccessor) {
        // initialize the cards
        SearchReferenceCardFactory cardFactory =
            new SearchReferenceCardFactory();

        // A single tab with references present skips the tab dialog. With no references, even
        // one tab goes through the tabbed path, and so does an empty tabTypeList.
        if (tabTypeList.size() == 1 && referenceTypeList.size() != 0) {
            // only add a single card
            SearchReferenceTabTypeEnum tabType = (SearchReferenceTabTypeEnum) tabTypeList.get(0);

            SearchReferenceBookletCard card =
                cardFactory.createCard(this, searchText, tabType, referenceTypeList,
                        frameAccessor);

            add(card);
        } else {
            tabbedDialog = new TabbedDialog();

            // go through the list of tabTypes
            for (Iterator i = tabTypeList.iterator(); i.hasNext();) {
                SearchReferenceTabTypeEnum tabType =
                    (SearchReferenceTabTypeEnum) i.next();

                SearchReferenceBookletCard card =
                    cardFactory.createCard(this, searchText, tabType, referenceTypeList, frameAccessor);
                if (card == null) {
                    continue;
                }
                String title = card.getTitle();
                // Each tab takes its active and enabled state from the card, so a dictionary card
                // that found no dictionary goes in as inactive. Default accessibility data is then
                // set on the object this call returns.
                tabbedDialog.a(title, card, card.isActive(), 
                        card.isTabEnabled())
                        .putValue("accessibility_property", AccessibilityData.getDefault());
            }

            // The cast holds because every tab added above is a SearchReferenceBookletCard.
            tabbedDialog.addChangeListener(new ChangeListener() {
                public void stateChanged(ChangeEvent e) {
                    ((SearchReferenceBookletCard) tabbedDialog.getSelectedComponent()).triggerUI();
                }});

            // Selection happens only after every tab has been added and the listener is in place.
            tabbedDialog.selectFirstEnabledTab();
            add(tabbedDialog);
        }
    }

    @Override
    public void sx(String text) {
        
        // forward the action to every registered observer
        for (Iterator i = observers.iterator(); i.hasNext();) {
            Observer observer = (Observer) i.next();
            // Observers get null as the Observable and the text as the argument.
            observer.update(null, text);
        }
    }

    @Override
    public void b(Observer observer) {
        observers.remove(observer);
    }

    /** Release resources. */
    @Override
    public void cleanup() {
        // tabbedDialog is set only on the tabbed path, so after a single directly added card this
        // returns at once.
        if (tabbedDialog == null) { return; }
        JComponent[] comps = tabbedDialog.getTabComponents();
        if (comps == null || comps.length == 0)  { return; }
        for (JComponent comp : comps) {
            if (comp == null) { continue; }
            if (comp instanceof SearchReferenceBookletCard) {
                // Each card's exception is caught, so the remaining cards are still cleaned up.
                try {
                    ((SearchReferenceBookletCard) comp).cleanup();
                } catch (Exception e) {
                    LOG.error("Exception while cleanup. ", e);
                }
            }
        }
    }

    // The readable members, onto the implementation above.
    public void addObserver(Observer observer) { a(observer); }

    public void removeObserver(Observer observer) { b(observer); }

    /**
     * Arguments pass to a(...) in order: tabsToEnable becomes the tab type list and tabsToShow the
     * reference type list.
     */
    public void show(String term, List tabsToEnable, List tabsToShow, SearchReferenceTabTypeEnum selectedTab,
            JFrameAccessor parentFrame) {
        a(term, tabsToEnable, tabsToShow, selectedTab, parentFrame);
    }

    /** The observers (the booklet) put the title in the header. */
    public void setHeaderTitle(String title) { sx(title); }
}
