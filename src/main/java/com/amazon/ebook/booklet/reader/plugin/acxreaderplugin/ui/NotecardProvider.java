/*
 * Supplies the entries of a selection dialog from notecards built from ACX plugins. Adds,
 * replacements, removals and marketplace id changes only update a sorted master store (CardList)
 * and mark the provider dirty. refreshCards then rebuilds the visible list from the store's cards
 * whose remove rules all pass. The index-based getters read only that visible list, under the
 * provider's lock, so the dialog sees a fixed snapshot until the next refresh. The
 * SelectionCardProvider item methods forward to the card methods. Asking for a card's view sends a
 * SELECT reader event, with the owner's content section, to the view factory.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.ui;

import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.AcxManager;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.AcxPlugin;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.AcxRules;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.EventMetrics;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.PluginFactory;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.ReaderState;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.lipc.ReaderEventPayload;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.model.ReaderEventType;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.view.AcxViewFactoryProxy;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ui.SelectionCardProvider;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.kindle.identity.Marketplace;
import com.amazon.kindle.identity.MarketplaceChange;
import com.amazon.kindle.identity.MarketplaceUpdateListener;
import com.amazon.kindle.restricted.runtime.Framework;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

public class NotecardProvider implements SelectionCardProvider, AcxManager.AcxChangeListener, MarketplaceUpdateListener
{
    private static final Log LOG = PluginFactory.getPluginLogger();
    /**
     * Debug event with three fields, index, card and cardID, logged by getCardView.
     */
    private static final LogEvent GET_CARD_EVENT = new LogEvent("GetCard", new String[] { "index", "card", "cardID" });

    /**
     * Only returned by getPreferredWidth.
     */
    private static final int CARD_LIMIT = 120;

    /**
     * Set in the static block: higher priority first, then ascending ACX id.
     */
    private static final Comparator CARD_ORDER;
    /**
     * The visible snapshot; only refreshCards replaces it, and it is read under the provider's
     * lock.
     */
    private List cards;
    /**
     * The master list, kept sorted, from which each refresh picks the eligible cards.
     */
    private final CardList store;
    private final AcxViewFactoryProxy viewFactory;
    private final ReaderState owner;
    private Marketplace marketplace;
    /**
     * Set by every store change and by marketplace id updates; cleared only by refreshCards once
     * it has rebuilt the list.
     */
    private boolean dirty;
    static Class marketplaceClass;

    /**
     * Holds at most one card per ACX id, kept in CARD_ORDER. It has no locking of its own; the
     * provider's mutators call it while holding the provider's lock.
     */
    static class CardList
    {
        private final List cards;

        /**
         * A card whose ACX id is already present replaces the existing one; any other card is
         * appended. For example, a store of [A(p2), B(p1)] plus B'(p3) becomes [B', A]. A null
         * card throws IllegalArgumentException.
         */
        void addOrReplace(Notecard card)
        {
            if (card == null) {
                throw new IllegalArgumentException("attempt to add null notecard");
            }
            boolean added = true;
            for (int i = 0; i < cards.size(); i ++) {
                final Notecard existing = (Notecard) cards.get(i);
                if (card.getAcxId().equals(existing.getAcxId())) {
                    cards.set(i, card);
                    added = false;
                    break;
                }
            }
            if (added) {
                cards.add(card);
            }
            // The whole list is sorted again after each change, because a replacement may bring a
            // different priority.
            Collections.sort(cards, getOrder());
        }

        /**
         * Returns a new list, in store order, of the cards whose remove rules all pass. An empty
         * store returns the shared immutable empty list.
         */
        List getEligibleCards()
        {
            if (cards.isEmpty()) {
                return Collections.EMPTY_LIST;
            }
            List result = new ArrayList(cards.size());
            for (int i = 0; i < cards.size(); i ++) {
                final Notecard card = (Notecard) cards.get(i);
                if (rulesPassed(card.getRemoveRules())) {
                    result.add(card);
                }
            }
            return result;
        }

        /**
         * A null list passes, and so does an empty one. Otherwise the first unsatisfied rule makes
         * the list fail.
         */
        static boolean rulesPassed(List ruleList)
        {
            if (ruleList == null) {
                if (Log.isDebugEnabled()) {
                    NotecardProvider.getLogger().debug("ruleList is null");
                }
                return true;
            }
            for (int i = 0, n = ruleList.size(); i < n; i ++) {
                final AcxRules.ACXRule rule = (AcxRules.ACXRule) ruleList.get(i);
                if (!rule.isSatisfied()) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Removes the first card with a matching id; because addOrReplace keeps ids unique, that
         * is the only one. An unknown id changes nothing.
         */
        void removeById(String acxId)
        {
            for (int i = 0; i < cards.size(); i ++) {
                final Notecard card = (Notecard)cards.get(i);
                if (card.getAcxId().equals(acxId)) {
                    cards.remove(i);
                    return;
                }
            }
        }

        int size()
        {
            return cards.size();
        }

        void clear()
        {
            cards.clear();
        }

        CardList()
        {
            super();
            cards = new ArrayList();
        }
    }

    /**
     * Starts with an empty visible list and dirty false, so refreshCards rebuilds nothing until a
     * card or the marketplace changes.
     */
    public NotecardProvider(ReaderState owner,  final AcxViewFactoryProxy viewFactory)
    {
        super();
        cards = new ArrayList();
        store = new CardList();
        marketplace = null;
        dirty = false;
        this.owner = owner;
        this.viewFactory = viewFactory;
        initMarketplace();
    }

    /**
     * Gets the Marketplace service from the framework and registers this provider, so that
     * onMarketplaceUpdate is called from then on.
     */
    void initMarketplace()
    {
        marketplace = (Marketplace) Framework.getService(marketplaceClass == null ? (marketplaceClass = loadClass("com.amazon.kindle.identity.Marketplace")) : marketplaceClass);
        marketplace.addUpdateListener(this);
    }

    /**
     * Here the value is used only in a debug message.
     */
    String getMarketplaceId()
    {
        return marketplace.getProperty("marketplace.obfuscated.id");
    }

    /**
     * A null plugin is ignored. The Notecard is built outside the lock, and only the store update
     * is locked.
     */
    public void addCard(AcxPlugin plugin)
    {
        if (plugin == null) {
            return;
        }
        final Notecard card = new Notecard(plugin);
        synchronized (this) {
            store.addOrReplace(card);
            dirty = true;
        }
    }

    public void removeCard(String acxId)
    {
        synchronized (this) {
            store.removeById(acxId);
            dirty = true;
        }
    }

    public void clearCards()
    {
        synchronized (this) {
            store.clear();
            dirty = true;
        }
    }

    /**
     * Only a change to the marketplace id property marks the list dirty, so the next refresh
     * checks the remove rules again; other properties are ignored.
     */
    public void onMarketplaceUpdate(MarketplaceChange marketplaceInfo)
    {
        if ("marketplace.obfuscated.id".equals(marketplaceInfo.getPropertyName())) {
            if (Log.isDebugEnabled()) {
                LOG.debug("Marketplace changed to: " + getMarketplaceId());
            }
            synchronized (this) {
                dirty = true;
            }
        }
    }

    /**
     * The SDK argument is not used. The list is rebuilt only when something changed since the last
     * refresh.
     */
    public void refreshCards(ReaderSDK sdk)
    {
        synchronized (this) {
            if (dirty) {
                if (Log.isDebugEnabled()) {
                    LOG.debug("Updating ACX list");
                }
                cards.clear();
                cards = store.getEligibleCards();
                dirty = false;
            }
        }
    }

    CardList getStore()
    {
        return store;
    }

    public int getCardCount()
    {
        synchronized (this) {
            return cards.size();
        }
    }

    /**
     * Indexes are checked on both ends. With three cards, index 3 or -1 throws
     * IllegalArgumentException.
     */
    public String getCardText(int index)
    {
        synchronized (this) {
            final int size = cards.size();
            if (index < 0 || index >= size) {
                throw new IllegalArgumentException("index: " + index + " greater than list size: " + size);
            }
            final Notecard card = (Notecard) cards.get(index);
            return card.getAcxName();
        }
    }

    public String getCardLabel(int index)
    {
        return getCardText(index);
    }

    public boolean isCardEnabled(int index)
    {
        return true;
    }

    /**
     * The card is taken under the lock, but the view is built outside it. An index past the end
     * throws IndexOutOfBoundsException and gives the current count.
     */
    public JComponent getCardView(int index)
    {
        EventMetrics.mark("NotecardProvider.getCard", ".here");
        final Notecard card;
        synchronized (this) {
            if (index >= cards.size()) {
                throw new IndexOutOfBoundsException("Illegal index " + index + ". Current ACX Count:" + cards.size());
            }
            card = (Notecard) cards.get(index);
        }
        if (Log.isDebugEnabled()) {
            LOG.debugEvent(GET_CARD_EVENT, new String[] { Integer.toString(index), card.toString(), card.getAcxId()}, "Getting card");
        }
        List lock = null;
        List unlock = null;
        // Tells the ACX that it was opened by a selection, and in which content section of the
        // reader.
        ReaderEventPayload eventPayload = new ReaderEventPayload();
        eventPayload.setEventType(ReaderEventType.SELECT);
        eventPayload.setContentSection(owner.getContentSection());
        JComponent view = viewFactory.createView(card.getAcxId(), eventPayload, lock, unlock).getComponent();
        return view;
    }

    /**
     * Returns false at the first disable rule that is not satisfied; an empty rule list returns
     * true.
     */
    public boolean isCardAvailable(int cardIndex)
    {
        final Notecard card = (Notecard)cards.get(cardIndex);
        final List disableRules = card.getDisableRules();
        for (Iterator i = disableRules.iterator(); i.hasNext();) {
            final AcxRules.ACXRule rule = (AcxRules.ACXRule) i.next();
            if (!rule.isSatisfied()) {
                return false;
            }
        }
        return true;
    }

    public JComponent getHeaderComponent()
    {
        return null;
    }

    public String getProviderTitle()
    {
        return "";
    }

    public boolean supportsSelection()
    {
        return true;
    }

    public int getPreferredWidth()
    {
        return CARD_LIMIT;
    }

    public boolean isCardLocked(int cardIndex)
    {
        return false;
    }

    public boolean isCardChecked(int cardIndex)
    {
        final Notecard card;
        synchronized (this) {
            if (cardIndex >= cards.size()) {
                throw new IndexOutOfBoundsException("Illegal index " + cardIndex + ". Current ACX Count:" + cards.size());
            }
            card = (Notecard) cards.get(cardIndex);
        }
        // The checked state is the card's flag for being shown as a "more" menu item.
        return card.canBeShownAsMoreMenuItem();
    }

    public void setCardChecked(int cardIndex, boolean checked)
    {
        final Notecard card;
        synchronized (this) {
            if (cardIndex >= cards.size()) {
                throw new IndexOutOfBoundsException("Illegal index " + cardIndex + ". Current ACX Count:" + cards.size());
            }
            card = (Notecard) cards.get(cardIndex);
        }
        // The flag is stored on the Notecard object itself. The store and the snapshot hold the
        // same object, so the flag survives a refresh until the card is replaced.
        card.setCanBeShownAsMoreMenuItem(checked);
    }

    public Map getCardExtras(int cardIndex)
    {
        final Notecard card;
        synchronized (this) {
            if (cardIndex >= cards.size()) {
                throw new IndexOutOfBoundsException("Illegal index " + cardIndex + ". Current ACX Count:" + cards.size());
            }
            card = (Notecard) cards.get(cardIndex);
        }
        // Returns an immutable one-entry map from "EWH" to the card's ACX id.
        return Collections.singletonMap("EWH", card.getAcxId());
    }

    // SelectionCardProvider's members, answered by this provider's card methods.
    public void initialize(ReaderSDK readerSDK) { refreshCards(readerSDK); }
    /** The dialog opens on the first card. */
    public int getSelectedIndex() { return 0; }
    public int getItemCount() { return getCardCount(); }
    public JComponent getDefaultComponent() { return getHeaderComponent(); }
    public String getTitle() { return getProviderTitle(); }
    public boolean hasItems() { return getCardCount() > 0; }
    public Map getItemProperties(int itemIndex) { return getCardExtras(itemIndex); }
    public String getItemTitle(int itemIndex) { return getCardText(itemIndex); }
    public String getItemDescription(int itemIndex) { return getCardLabel(itemIndex); }
    public boolean isItemEnabled(int itemIndex) { return isCardEnabled(itemIndex); }
    /**
     * Visibility is decided by the disable rules; the remove rules were already applied in
     * refreshCards.
     */
    public boolean isItemVisible(int itemIndex) { return isCardAvailable(itemIndex); }
    public boolean isItemSelected(int itemIndex) { return isCardChecked(itemIndex); }
    /**
     * Expansion is answered by isCardLocked, which always returns false.
     */
    public boolean isItemExpanded(int itemIndex) { return isCardLocked(itemIndex); }
    public void setItemFlag(int index, boolean flag) { setCardChecked(index, flag); }
    public JComponent getItemComponent(int itemIndex) { return getCardView(itemIndex); }

    static Class loadClass(final String clazz)
    {
        try {
            return Class.forName(clazz);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
        }
    }

    static Comparator getOrder()
    {
        return CARD_ORDER;
    }

    static Log getLogger()
    {
        return LOG;
    }

    /**
     * Builds the comparator that CardList sorts with.
     */
    static
    {
        // Applies the order of the inner comparator.
        CARD_ORDER = new Comparator() {

            // Higher priority first, then ascending ACX id.
            private final Comparator comparator = new Comparator() {

                // Priorities 5 and 2 give 2 - 5 = -3, so the card with priority 5 sorts first.
                // When priorities are equal, the ids are compared as strings, so "a1" comes before
                // "b2".
                public int compare(Object first, Object second)
                {
                    if (first == second) {
                        return 0;
                    }
                    final Notecard acx1 = (Notecard)first;
                    final Notecard acx2 = (Notecard)second;
                    int result = acx2.getPriority() - acx1.getPriority();
                    if (result != 0) {
                        return result;
                    }
                    else {
                        return acx1.getAcxId().compareTo(acx2.getAcxId());
                    }
                }

            };

            public int compare(Object obj1, Object obj2)
            {
                // Passing the arguments through keeps the inner order.
                return comparator.compare(obj1, obj2);
            }

        };
    }
}
