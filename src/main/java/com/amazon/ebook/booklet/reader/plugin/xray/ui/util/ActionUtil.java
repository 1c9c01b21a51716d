/*
 * Binds Swing actions to every component under a root, so a key works wherever in the tree it is
 * triggered. bindActionToTree walks the tree and calls bindAction on each JComponent, which adds a
 * mouse GestureDispatcher and stores the action in its ActionMap. bindRepaintingAction wraps an
 * action so the root can toggle XOR and repaint first. It then binds that wrapper either
 * repeatably or through bindRunOnceAction's shared flag.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.util;

import com.amazon.ebook.booklet.reader.plugin.ea.ui.util.XorUtil;
import com.amazon.agui.swing.event.GestureDispatcher;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;

public class ActionUtil
{
    
    /**
     * A JComponent is also a Container, so it is both bound and recursed into. Calling this twice
     * on one tree adds a second dispatcher to each JComponent.
     */
    public static void bindActionToTree(Component comp, Action action, String key)
    {
        if (comp instanceof JComponent)
        {
            bindAction((JComponent)comp, action, key);
        }
        if (comp instanceof Container)
        {
            Container container = (Container)comp;
            for (int i = 0; i < container.getComponentCount(); i++)
            {
                bindActionToTree(container.getComponent(i), action, key);
            }
        }
    }

    /**
     * One wrapper instance is bound to every component, so its flag is shared: after the key fires
     * once anywhere in the tree, it does nothing everywhere.
     */
    public static void bindRunOnceAction(Component component, final Action action, String key)
    {
        //Bind the key action to all our components.
        ActionUtil.bindActionToTree(component, new AbstractAction()
        {
            //Only allow the wrapped action to be performed once.
            private boolean ran = false;

            @Override
            public void actionPerformed(ActionEvent evt)
            {
                if (!ran)
                {
                    action.actionPerformed(evt);
                    // The flag is set only after the wrapped action returns, so an action that
                    // throws can still run on a later firing.
                    ran = true;
                }
            }
        }, key);
    }
    
    /**
     * Unlike bindActionToTree, the same dispatcher instance goes on every JComponent rather than a
     * new one each.
     */
    public static void addGestureDispatcherToTree(Component comp, GestureDispatcher gestureDispatcher)
    {
        if (comp instanceof JComponent)
        {
            comp.addMouseListener(gestureDispatcher);
        }
        if (comp instanceof Container)
        {
            Container container = (Container)comp;
            for (int i = 0; i < container.getComponentCount(); i++)
            {
                addGestureDispatcherToTree(container.getComponent(i), gestureDispatcher);
            }
        }
    }
    
    public static void bindAction(JComponent comp, Action action, String key)
    {
        comp.addMouseListener(new GestureDispatcher());
        comp.getActionMap().put(key, action);
    }
    
    public static void bindAction(JComponent component, AbstractAction action, String key, boolean repaint, boolean bindToTree)
    {
        bindRepaintingAction(component, action, key, repaint, bindToTree);
    }

    public static void bindRepaintingAction(final JComponent component, final AbstractAction action, String key, final boolean repaint, boolean bindToTree)
    {
        AbstractAction finalActionWrapper = new AbstractAction()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                // Toggles and repaints the root component passed in, even when a descendant fired,
                // and does so before the wrapped action runs.
                if (repaint)
                {
                    XorUtil.toggleXor(component);
                    component.paintImmediately(component.getBounds());
                }
                if (action != null)
                {
                    action.actionPerformed(evt);
                }
            }
        };
        // Both branches bind the whole tree; the flag only chooses between repeatable and run-once
        // firing.
        if (bindToTree)
        {
            ActionUtil.bindActionToTree(component, finalActionWrapper, key);
        }
        else
        {
            ActionUtil.bindRunOnceAction(component, finalActionWrapper, key);
        }
    }
    
}
