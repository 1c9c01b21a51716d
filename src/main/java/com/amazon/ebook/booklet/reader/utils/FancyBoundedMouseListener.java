package com.amazon.ebook.booklet.reader.utils;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Action;

/**
 * Behaves like a button inside a component.
 * <p>
 * A mouse listener that actions a bound area within a component. When the area
 * is clicked, the registered action is called.
 */
public class FancyBoundedMouseListener extends MouseAdapter
{

    /**
     * A predicate on a {@link Point}.
     */
    public interface Condition
    {
        boolean isSatisfied(Point p);
    }

    private final Action action;
    private final Map conditionActions = new LinkedHashMap();
    private final List conditions = new ArrayList();

    /**
     * The bounded area that actions an <code>Action</code>.
     */
    private Rectangle bounds;

    public Action getAction()
    {
        return action;
    }

    /**
     * Create a new listener.
     */
    public FancyBoundedMouseListener(Action action)
    {
        super();
        this.action = action;
    }

    /**
     * Get the value for the given key from the Action
     * 
     * @param key The key for the value
     * @return The value of key associated with this bound listener or {@code null} if the action is null
     */
    public Object getActionValue(String key)
    {
        if (action == null)
            return null;
        return action.getValue(key);
    }

    /**
     * Adds a global clicking condition to the FancyBoundedMouseListener, the click event is
     * considered valid when (value) Condition is met.
     *
     * @param condition The added condition. 
     */
    public void addCondition(FancyBoundedMouseListener.Condition condition)
    {
        this.conditions.add(condition);
    }

    /**
     * Adds a clicking condition to the FancyBoundedMouseListener that switches (without
     * removing) the main action of the listener.
     * 
     * @param condition The condition.
     * 
     * @param conditionAction The switched action
     */
    public void addConditionAction(FancyBoundedMouseListener.Condition condition,
        Action conditionAction)
    {
        conditionActions.put(condition, conditionAction);
    }

    public String getActionName()
    {
        if (action == null)
            return null;
        return (String) action.getValue(Action.NAME);
    }

    /**
     * Bind the mouse listener to the bounds specified <code>rectangle</code>.
     * 
     * @param rectangle The binding rectangle
     */
    public void setBounds(Rectangle rectangle)
    {
        this.bounds = rectangle;
    }

    /**
     * Returns the bounds of the clickable area.
     * 
     * @return The bounds, or null if no bounds are set.
     */
    public Rectangle getBounds()
    {
        return this.bounds;
    }

    @Override
    public void mouseClicked(MouseEvent event)
    {

        // short circuit if there's nothing to do.
        if (event.getButton() != MouseEvent.BUTTON1 || bounds == null)
        {
            return;
        }

        Point p1 = event.getComponent().getLocationOnScreen();

        Point mouse = new Point(event.getPoint());
        // Bounds are compared in screen coordinates, so the rectangle given to setBounds must be
        // in screen space, not component space.
        mouse.translate(p1.x, p1.y);

        // check global conditions
        for (Iterator iter = conditions.iterator(); iter.hasNext();) {
            final FancyBoundedMouseListener.Condition cond = (FancyBoundedMouseListener.Condition) iter.next();
            // return if one contition is not met
            if(!cond.isSatisfied(new Point(mouse))) {
                return;
            }
        }

        // Entries are tried in insertion order and the first matching one runs alone, replacing
        // the main action for that click.
        for (final Iterator iter = conditionActions.entrySet().iterator(); iter.hasNext();)
        {
            final Map.Entry entry = (Map.Entry) iter.next();
            final FancyBoundedMouseListener.Condition condition = (FancyBoundedMouseListener.Condition) entry.getKey();
            // Here the condition gets the shared point itself, unlike the copies given to global
            // conditions above.
            if (condition.isSatisfied(mouse) && bounds.contains(mouse))
            {
                final Action ca = (Action) entry.getValue();
                // Actions receive a null event, so they must not read the ActionEvent.
                ca.actionPerformed(null);
                return;
            }
        }

        if (bounds.contains(mouse) && action != null)
        {
            action.actionPerformed(null);
        }
    }

    public String getText() { return getActionName(); }
    public Object getProperty(String key) { return getActionValue(key); }
    public void setCondition(FancyBoundedMouseListener.Condition condition) { addCondition(condition); }
    public void setCondition(FancyBoundedMouseListener.Condition condition, Action conditionAction) { addConditionAction(condition, conditionAction); }
}
