package com.amazon.ebook.booklet.reader.plugin.ea.ui.util;

import com.amazon.agui.swing.event.GestureDispatcher;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.Timer;

/**
 * Utility methods for dealing with Actions.
 */
public class ActionUtil {
    
    // Timing to use for HOLD states.
    private static final int HOLD_DELAY_MS=500;
    /**
     * Sentinel for "no highlight"; an actual highlightDelay of -1 is read the same way.
     */
    private static final int NO_DELAY=-1;

    /**
     * Associates all gestures that lead to the given component or any of its children with the given action.
     * 
     * GIVEN action: the action the gestures should be associated with
     * GIVEN eventName: the name of the event the gesture should be associated with
     */
    public static void bindActionRecursive(final Component component, final Action action, final String eventName) {
        // Only JComponents carry an ActionMap, so other components are skipped, but their children
        // are still visited through the Container branch below.
        if(component instanceof JComponent) {
            bindAction((JComponent)component, action, eventName);
        }

        if(component instanceof Container) {
            final Container container = (Container)component;
            // Every JComponent in the tree gets its own new GestureDispatcher from bindAction, so
            // calling this twice on the same tree adds duplicate mouse listeners.
            for(int i=0; i <container.getComponentCount(); i++) {
                bindActionRecursive(container.getComponent(i), action, eventName);
            }
        }
    }

    /**
     * Associates all gestures that lead to the given component or any of its children with the given action.
     * 
     * This action ensures that the performAction will only
     * be fired once.
     * 
     * GIVEN action: the action the gestures should be associated with
     * GIVEN eventName: the name of the event the gesture should be associated with
     */
    public static void bindActionOnce(final Component component, final Action performAction, final String eventName) {        
        // A single wrapper instance is shared by the whole tree, so after the first gesture
        // anywhere in it, later gestures on any child are ignored. The flag is never reset.
        final Action actionOnceToBindToGestures=new AbstractAction() {
            
            private boolean fired=false;
            
            public void actionPerformed(final ActionEvent e) {
                if (!fired) {
                    performAction.actionPerformed(e);
                    // The flag is set only after performAction returns, so if it throws, the next
                    // gesture tries again.
                    fired=true;
                }
            }
        };
        
        bindActionRecursive(component, actionOnceToBindToGestures, eventName);        
    }

    /**
     * Adds the given dispatcher as mouse listener to the component and all of its children.
     */
    public static void addGestureListeners(final Component component, final GestureDispatcher dispatcher) {
        if (component instanceof JComponent) {
            component.addMouseListener(dispatcher);
        }

        if(component instanceof Container) {
            final Container container = (Container)component;

            for(int i=0; i <container.getComponentCount(); i++) {
                addGestureListeners(container.getComponent(i), dispatcher);
            }
        }
    }

    /**
     * Binds the given action to the given component EXCLUDING RECURSING INTO CHILDREN
     * @param component the component for which to bind an action
     * @param action the action to bind to all gestures relative to this component
     * @param actionKey the name for this action
     */
    public static void bindAction(final JComponent component, final Action action, final String actionKey) {

        // A new dispatcher is added on each call; this method does not guard against repeated
        // binding.
        component.addMouseListener(new GestureDispatcher());
        component.getActionMap().put(actionKey, action);
    }

    /**
     * Binds the action to the component: with tap feedback unless isNoSelection, and to its
     * children as well when shouldPassClicksToUnderlyingComponents (clicks on them reach it).
     */
    public static void attachAction(final JComponent component, final Action action, final String command,
            final boolean isNoSelection, final boolean shouldPassClicksToUnderlyingComponents) {
        if (shouldPassClicksToUnderlyingComponents && isNoSelection) {
            bindActionRecursive(component, action, command);
        } else if (isNoSelection) {
            bindAction(component, action, command);
        } else {
            bindActionWithHighlight(component, action, command, true, true);
        }
    }

    public static void bindActionWithHighlight(final JComponent component, final Action performAction, final String eventName, final boolean highlightAfterDelay, final boolean repeatHighlightAfterDelay) {
        bindActionWithFeedback(component, performAction, eventName, highlightAfterDelay ? HOLD_DELAY_MS : NO_DELAY, repeatHighlightAfterDelay);
    }

    /**
     * This method will bind an action to the included component and then append a brief
     * highlighting to it.
     *
     * We currently use XOR for the highlighting.
     *
     * @param component The component which will have the action and XOR applied to it.
     * @param performAction The action to perform on the specified component.
     * @param eventName The action key that would be assigned.
     * @param highlightDelay Delay in MS for highlighting after; -1 means no highlighting.
     * @param repeatHighlightAfterDelay Should the highlight be undone once the delay has passed (the action may then fire repeatedly)
     *
     */
    public static void bindActionWithFeedback(final JComponent component, final Action performAction, final String eventName, final int highlightDelay, final boolean repeatHighlightAfterDelay) {

        // XORing action that actually will do the highlighting
        final AbstractAction learningAction=new AbstractAction() {

            public void actionPerformed(final ActionEvent e) {

                // The first toggle happens before performAction runs, so the highlight is painted
                // even if the action then changes or hides the component.
                if(highlightDelay!=NO_DELAY) {

                    //Do first level of highlighting immediately so there is instant feedback.
                    XorUtil.toggleXor(component);
                    //PaintNow
                    component.paintImmediately(0, 0, component.getWidth(), component.getHeight());

                    // When repeat is false, nothing toggles the XOR back, so the highlight stays
                    // on. That case is bound with bindActionOnce, so it is toggled only once.
                    if (repeatHighlightAfterDelay) {
                        
                        //Set up a delay to undo the highlighting once the specified time has passed
                        final Timer repeatTimer=new Timer(highlightDelay, new ActionListener() {

                            public void actionPerformed(final ActionEvent e1) {

                                //XOR again to undo the highlight.
                                XorUtil.toggleXor(component);
                                //PaintNow
                                if(component.isShowing()) {
                                    // The second XOR toggle always runs, which keeps the highlight
                                    // state balanced. Repainting is skipped only if the component
                                    // is no longer showing.
                                    component.paintImmediately(0, 0, component.getWidth(), component.getHeight());
                                }
                            }
                        });

                        // A one-shot timer, so each gesture undoes exactly the one toggle it made.
                        repeatTimer.setRepeats(false);
                        repeatTimer.start();
                    }
                }

                //Perform action for external use.
                performAction.actionPerformed(e);
            }
        };

        // Repeat mode lets each gesture fire again. Otherwise the highlight plus action runs only
        // once for the whole component tree.
        if(repeatHighlightAfterDelay) {
            bindActionRecursive(component, learningAction, eventName);
        }
        else {
            //Ensure that performAction will only be triggered once.
            bindActionOnce(component, learningAction, eventName);
        }
    }
}
