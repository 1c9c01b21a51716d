/*
 * Keeps the store page's links and selectable widgets and builds menus from links.
 * applyInstructions loads the links into items and a parallel names array, then copies the
 * instruction widgets into handlers, registers itself as their listener and marks an update
 * pending. flushPending pushes the handlers to the page view only while that flag is set, so the
 * widgets reach the view in a separate step. Selecting a widget sends an ActionItem's action to
 * the action handler. Links in the store menu or an overlay menu become items whose handlers open
 * the link's location, resolved against the current location.
 */
package com.amazon.ebook.controller;

import com.amazon.ebook.action.ActionHandler;
import com.amazon.ebook.booklet.StoreBooklet;
import com.amazon.ebook.framework.gui.foundation.Menu;
import com.amazon.ebook.framework.gui.foundation.MenuItem;
import com.amazon.ebook.framework.gui.foundation.MenuProvider;
import com.amazon.ebook.framework.gui.foundation.BasicMenu;
import com.amazon.ebook.framework.gui.foundation.SelectionListener;
import com.amazon.ebook.framework.gui.foundation.Widget;
import com.amazon.ebook.metrics.UserAction;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.xyml.instructions.XymlInstructions;
import com.amazon.ebook.xyml.instructions.elements.LinkList;
import com.amazon.ebook.xyml.instructions.elements.OverlayElement;
import com.amazon.ebook.xyml.model.ActionItem;
import com.amazon.ebook.xyml.model.Link;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

public class LinksController implements SelectionListener
{
	private static final Logger LOG = Logger.getInstance("LinksController");
	/**
	 * Shared empty array used whenever no widgets are active.
	 */
	private static final Widget[] NO_HANDLERS = new Widget[0];
	private StoreBooklet booklet;
	/**
	 * Links from the last instructions; StoreAppMenu reads them on every getMenu call, so the
	 * store menu follows the latest page.
	 */
	private List items;
	private MenuProvider storeMenu;
	private BasicMenu menu;
	/**
	 * Link names in the same order as items, rebuilt by loadItems.
	 */
	private String[] names;
	private Widget[] handlers;
	/**
	 * Set when handlers changed but the page view has not yet received them; cleared by
	 * flushPending.
	 */
	private boolean pendingUpdate;
	
	public LinksController(StoreBooklet booklet)
	{
		this.booklet = booklet;
		this.items = new ArrayList();
		// StoreAppMenu's constructor reads this.booklet, so booklet must be assigned before this
		// line.
		this.storeMenu = new StoreAppMenu();
		this.names = new String[0];
		this.pendingUpdate = false;
	}
	
	/**
	 * Clears links, names and widgets and creates the menu that processOverlay fills; only this
	 * method assigns that menu, so it must run before processOverlay.
	 */
	public void initialize()
    {
		this.handlers = NO_HANDLERS;
		this.items = new ArrayList();
		this.names = new String[0];
        this.menu = new BasicMenu(this.booklet.getBookletContext().getUIManager());
    }
	
	/**
	 * Keeps the caller's list itself; loadItems later clears and refills it in place, which
	 * changes the caller's list as well.
	 */
	public void setItems(List links)
	{
		this.items = links;
	}

    public void flushPending()
    {
        if (this.pendingUpdate)
        {
            // Hands the current handlers to the page view once per change; repeated calls with no
            // new change do nothing.
            this.booklet.getState().getPageView().setWidgets(this.handlers);
            this.pendingUpdate = false;
        }
    }
	
	public MenuProvider getStoreMenu()
    {
        return this.storeMenu;
    }
	
	public List getItems()
    {
        return this.items;
    }
	
	public String[] getNames()
    {
        return this.names;
    }
	
	public void onSelect(Widget g)
    {
        onSelectAt(g, 0);
    }
	
	/**
	 * The index is unused; both selection entry points dispatch the same way against the current
	 * handlers.
	 */
	public void onSelectAt(Widget g, int n)
    {
        dispatch(g, this.handlers);
    }
	
	public void dispatch(Widget g, Widget[] instructions)
    {
        ActionHandler handler = this.booklet.getState().getActionHandler();
        // While the action handler reports it can go back, the selection is ignored and no event
        // is sent.
        if (handler.canGoBack())
        {
            return;
        }
        // Only ActionItem widgets carry an action; any other widget selected here sends nothing.
        if ((g instanceof ActionItem))
        {
            ActionItem ai = (ActionItem)g;
            Object obj = ai.getAction();
            handler.sendEvent(obj);
        }
    }
	
	/**
	 * Builds one item per link, each with its icon and a handler bound to the link's ref and
	 * location. It then replaces the overlay menu's items and shows the menu, logging any
	 * exception from showing it.
	 */
	public void processOverlay(LinkList links)
    {
        Link[] linksList = links.getLinks();
        List li = new ArrayList();
        for (int i = 0; i < linksList.length; i++)
        {
            Link link = linksList[i];
            StoreGlobalNavMenuItemHandler handler = new StoreGlobalNavMenuItemHandler(link.getRef(), (String)link.getLocation());
            MenuItem item = new MenuItem(link.getName(), handler);
            item.setIcon(link.getIcon());
            li.add(item);
        }
        this.menu.setItems(li);
        try
        {
            this.booklet.getBookletContext().getUIManager().showMenu(this.menu);
        }
        catch (Exception e)
        {
            LOG.error(null, null, "processOverlay()", e);
        }
    }
	
	public void setInstructions(XymlInstructions ai) { applyInstructions(ai); }

	public void updateSelectables() { flushPending(); }

	public void showOverlay(OverlayElement overlay) { processOverlay(overlay); }

	public void applyInstructions(XymlInstructions ai)
    {
        // Links load before widgets. Both replace the previous page's state, and the widgets reach
        // the view only at the next flushPending.
        loadItems(ai);
        setHandlers(ai);
    }
	
	public void reset()
    {
		// Drops all widgets and pushes the empty set to the page view at once instead of waiting
		// for a later flush.
		this.handlers = NO_HANDLERS;
		this.pendingUpdate = true;
		flushPending();
    }
	
	private void setHandlers(XymlInstructions instructions)
    {
        List actions = instructions.getWidgets();
        // A fresh array sized to the widget list. Each widget gets this controller as its
        // listener, so its selection comes back through onSelect and dispatch.
        this.handlers = new Widget[actions.size()];
        for (int i = 0; i < actions.size(); i++)
        {
            this.handlers[i] = ((Widget)actions.get(i));
            this.handlers[i].setSelectionListener(this);
        }
        this.pendingUpdate = true;
    }

    private void loadItems(XymlInstructions instructions)
    {
        // items can be null after setItems(null); otherwise the existing list is emptied in place.
        if (this.items == null)
        {
            this.items = new ArrayList();
        }
        else
        {
            this.items.clear();
        }
        List instructionLinks = instructions.getLinks();
        // With null or empty links, items stays empty and names becomes an empty array. For
        // example, three links give items of size 3 and names[0..2] holding their names.
        if ((instructionLinks != null) && (instructionLinks.size() > 0))
        {
            this.items.addAll(instructionLinks);
            this.names = new String[this.items.size()];
            for (int i = 0; i < this.items.size(); i++)
            {
                Link link = (Link)this.items.get(i);
                this.names[i] = link.getName();
            }
        }
        else
        {
            this.names = new String[0];
        }
    }
	
	/**
	 * Store menu rebuilt from the current links on every getMenu call.
	 */
	private class StoreAppMenu
    extends MenuProvider
    {
        private BasicMenu menu;
        
        public StoreAppMenu()
        {
            this.menu = new BasicMenu(LinksController.this.booklet.getBookletContext().getUIManager());
            setup();
        }
        
        public Rectangle getBounds()
        {
            return this.menu.getBounds();
        }
        
        public void setup() {}
        
        public Menu getMenu()
        {
            // Closes all open overlays first, even when no menu ends up being returned.
            LinksController.this.booklet.getState().getOverlays().closeAll();
            List menuItems = new ArrayList();
            if (LinksController.this.items != null)
            {
                // One policy flag enables or disables every item together; disabled items are
                // still listed.
                boolean enableMenu = !LinksController.this.booklet.getBookletContext().getPolicy().getBoolean("device.policy.action.kindlestore.disabled");
                for (int i = 0; i < LinksController.this.items.size(); i++)
                {
                    Link link = (Link)LinksController.this.items.get(i);
                    StoreGlobalNavMenuItemHandler handler = new StoreGlobalNavMenuItemHandler(link.getRef(), (String)link.getLocation());
                    MenuItem item = new MenuItem(link.getName(), handler);
                    menuItems.add(item);

                    item.setEnabled(enableMenu);
                }
            }
            this.menu.setItems(menuItems);
            int size = menuItems.size();
            // More than two items use layout mode 2, and one or two items use mode 0. For example,
            // 3 links give mode 2, 2 links give mode 0, and with no links null is returned instead
            // of the menu.
            if (size > 2) {
                this.menu.setLayoutMode(2);
            } else if (size > 0) {
                this.menu.setLayoutMode(0);
            } else {
                return null;
            }
            return this.menu;
        }
    }
	
	/**
	 * Resolves the link location against the current location once, when the item is built. On
	 * selection it records a menu metric, opens the resolved key with the label and prepares the
	 * search bar for that key.
	 */
	private class StoreGlobalNavMenuItemHandler
    implements SelectionListener
    {
        private String menuKey;
        private String label;
        
        public StoreGlobalNavMenuItemHandler(String label, String location)
        {
            // Because this is resolved at construction, a later change of current location does
            // not change where the item leads.
            this.menuKey = LinksController.this.booklet.getState().getActionHandler().getCurrentLocation().resolve(location, null);
            this.label = label;
        }
        
        public void onSelect(Widget item)
        {
            if (Logger.isDebugEnabled()) {
                LinksController.LOG.debug("menu: (" + this.menuKey + ", " + this.label.toString() + ")");
            }
            StoreBooklet.metrics.record(UserAction.MENU);
            LinksController.this.booklet.getState().getActionHandler().openWithRef(this.menuKey, this.label);
            LinksController.this.booklet.getState().getActionHandler().prepareSearchBar(this.menuKey);
        }
        
        public void onSelectAt(Widget item, int x) {
            onSelect(item);
        }
    }
	
	/**
	 * Menu item carrying a key and a value, with a StoreMenuAction as its handler, which reads
	 * both back from the selected item.
	 */
	private class StoreMenuItem
    extends MenuItem
    {
        private String value;
        private String key;
        
        public StoreMenuItem(String label, String value, String key)
        {
            super(label, new StoreMenuAction());
            this.value = value;
            this.key = key;
        }
        
        public String getValue()
        {
            return this.value;
        }
        
        public String getKey()
        {
            return this.key;
        }
    }
	
	private class StoreMenuAction
    implements SelectionListener
    {
        public void onSelect(Widget item)
        {
            // The cast requires the selected widget to be a StoreMenuItem. Unlike the global nav
            // handler, the key is resolved at selection time and no metric is recorded.
            LinksController.StoreMenuItem smi = (LinksController.StoreMenuItem)item;
            String key = LinksController.this.booklet.getState().getActionHandler().getCurrentLocation().resolve(smi.getKey(), null);
            String value = smi.getValue();
            if (Logger.isDebugEnabled()) {
                LinksController.LOG.debug("menu: (" + key + ", " + value + ")");
            }
            LinksController.this.booklet.getState().getActionHandler().openWithRef(key, value);
            LinksController.this.booklet.getState().getActionHandler().prepareSearchBar(key);
        }
        
        public void onSelectAt(Widget item, int x) {
            onSelect(item);
        }
    }
}
