package com.amazon.ebook.booklet.reader.ui.selectiondialog;

import com.amazon.ebook.booklet.reader.sdk.ui.SelectionDialogCard;
import com.amazon.ebook.booklet.reader.utils.statemachine.Event;
import com.amazon.ebook.booklet.reader.utils.statemachine.StateMachine;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.SwingUtilities;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * Reacts to the on screen visibility of the selection dialog card.
 * Ancestor, component and window events of the card are passed to a state machine
 * through {@link #handleEvent(Event)}.
 * The card may be removed from the parent window.
 * The card may also be hidden behind another card.
 */
public class SelectionDialogActivationAdapter {

    /**
     * A rough wrapper of the {@link Window} class to make unit testing easier.
     */
    public interface WindowProxy {
        /**
         * Returns the outermost component in the proxy.
         */
        public Component getComponent();

        /**
         * Returns true if the outermost component is showing.
         *
         * @see Component#isShowing()
         */
        public boolean isShowing();

        /**
         * Associates the specified listener with the outermost component.
         *
         * @see Window#addWindowListener(java.awt.event.WindowListener l)
         */
        public void addWindowListener(WindowListener listener);

        /**
         * Removes the specified listener from the outermost component.
         *
         * @see Window#removeWindowListener(WindowListener l)
         */
        public void removeWindowListener(WindowListener listener);

        /**
         * Associates the specified listener with the outermost component.
         *
         * @see Component#addComponentListener(ComponentListener l)
         */
        public void addComponentListener(ComponentListener listener);

        /**
         * Removes the specified listener from the outermost component.
         *
         * @see Component#removeComponentListener(java.awt.event.ComponentListener l)
         */
        public void removeComponentListener(ComponentListener listener);

    }

    /**
     * The listener which will be invoked when the
     * display state changes to an active or inactive state.
     *
     * @see {@link SelectionDialogActivationAdapter}
     */
    public interface SelectionDialogCardActivationListener {
        /**
         * Invoked when the card is shown.
         * Or when the card is added to
         * another parent component.
         */
        public default void onActivated() { akb(); }

        /**
         * Invoked when the card is removed or
         * hidden behind another component.
         */
        public default void onDeactivated() { akc(); }

        public default void akb() { onCardActivated(); }

        public default void akc() { onCardDeactivated(); }

        public default void onCardActivated() { }

        public default void onCardDeactivated() { }

        public default void onActivationCompleted() { onActivated(); }

        public default void onActivationTerminated() { onDeactivated(); }
    }

    /**
     * Listens for the window being closed.
     */
    class WindowCloseHandler extends WindowAdapter {
        /**
         * Dispatches the window close event to the state machine.
         *
         * @param evt the window event
         */
        @Override
        public void windowClosed(WindowEvent evt) {
            handleEvent(SelectionDialogDisplayState.WINDOW_CLOSED_EVENT);
        }
    }

    /**
     * Listens for the window being shown or hidden.
     */
    class ComponentVisibilityHandler extends ComponentAdapter {
        /**
         * Dispatches the shown event to the state machine.
         * It only handles the event if the
         * component generating the event is
         * the outermost window.
         *
         * @param evt the component event
         */
        @Override
        public void componentShown(ComponentEvent evt) {
            // Only show events from the enclosing window itself reach the state machine. Shows of
            // child components are dropped.
            if (evt.getComponent() != windowProxy.getComponent()) {
                // ignore events from components other than the window
                return;
            }
            handleEvent(SelectionDialogDisplayState.SHOWN_EVENT);
        }

        /**
         * Dispatches the hidden event to the state machine.
         *
         * @param evt the component event
         */
        @Override
        public void componentHidden(ComponentEvent evt) {
            // Hidden events are forwarded without the window check applied to shown events.
            handleEvent(SelectionDialogDisplayState.HIDDEN_EVENT);
        }
    }

    /**
     * Listens for the card being added to or removed from its ancestors.
     */
    class AncestorHandler implements AncestorListener {
        /**
         * Dispatches the added event to the state machine.
         *
         * @param evt the ancestor event
         */
        public void ancestorAdded(AncestorEvent evt) {
            handleEvent(SelectionDialogDisplayState.ADDED_EVENT);
        }

        /**
         * Dispatches the removed event to the state machine.
         *
         * @param evt the ancestor event
         */
        public void ancestorRemoved(AncestorEvent evt) {
            handleEvent(SelectionDialogDisplayState.REMOVED_EVENT);
        }

        /**
         * Moves do not change visibility, so they are not forwarded.
         */
        public void ancestorMoved(AncestorEvent evt) {
        }
    }

    /**
     * A wrapper of a {@link Window} object.
     */
    static class WindowWrapper implements WindowProxy {
        private final Window window;

        WindowWrapper(final Window window) {
            this.window = window;
        }

        @Override
        public Component getComponent() {
            return this.window;
        }

        public boolean isShowing() {
            return this.window.isShowing();
        }

        public void removeComponentListener(final ComponentListener listener) {
            this.window.removeComponentListener(listener);
        }

        public void addComponentListener(final ComponentListener listener) {
            this.window.addComponentListener(listener);
        }

        public void removeWindowListener(final WindowListener listener) {
            this.window.removeWindowListener(listener);
        }

        public void addWindowListener(final WindowListener listener) {
            this.window.addWindowListener(listener);
        }
    }

    private final AncestorHandler ancestorListener
            = new AncestorHandler();
    private final WindowCloseHandler windowListener = new WindowCloseHandler();
    private final StateMachine stateMachine;
    private final Object[] eventArgs;
    private final SelectionDialogCard card;
    private final SelectionDialogCardActivationListener activationListener;
    private WindowProxy windowProxy = null;
    private ComponentListener componentListener = null;

    public SelectionDialogActivationAdapter(final SelectionDialogCard card,
                                            final SelectionDialogCardActivationListener activationListener) {
        // The same one-element array holding this adapter is passed to the state machine with
        // every event.
        this.eventArgs = new Object[] {this};
        this.card = card;
        this.activationListener = activationListener;
        // The ancestor listener is attached at construction. dispose() is the only place it is
        // removed.
        this.card.addAncestorListener(ancestorListener);
        this.stateMachine = createStateMachine();
    }

    /**
     * Creates the state machine that reacts to the display events.
     * @return A valid non-null state machine
     * @see {@link SelectionDialogDisplayState}
     */
    StateMachine createStateMachine() {
        return new SelectionDialogDisplayState();
    }

    /**
     * Performs all the cleanup for selection card adapter.
     * A null check is performed each of the listeners prior
     * to detaching.
     *
     */
    public void dispose() {
        // Card listeners are detached before the window listener. Each step checks for a missing
        // window proxy, so dispose can run before any window was found.
        detachCardListeners();
        detachWindowListener();
    }

    public void detach() { dispose(); }

    /**
     * Removes the ancestor listener from the card.
     * Also, removes the component listener from the window proxy
     * if both are present.
     *
     */
    void detachCardListeners() {
        this.card.removeAncestorListener(this.ancestorListener);

        if ((this.windowProxy != null) && (this.componentListener != null)) {
            this.windowProxy.removeComponentListener(this.componentListener);
        }

        // The listener reference is cleared even when no window proxy held it.
        this.componentListener = null;
    }

    /**
     * Removes the specified window listener from the
     * window proxy.
     */
    private void detachWindowListener() {
        if (this.windowProxy != null){
            this.windowProxy.removeWindowListener(this.windowListener);
        }
        // Clearing the proxy lets the next isCardVisible call look up the window again.
        this.windowProxy = null;
    }

    /**
     * @return {@code true} if this {@link Component} and its ancestors are showing
     *         on the screen, {@code false} otherwise
     */
    boolean isCardVisible() {
        if (this.windowProxy == null) {
            final WindowProxy proxy = findWindowProxy();

            if (proxy == null) {
                // A card not yet inside a window is reported as not visible, and the lookup is
                // retried on the next call.
                return false;
            }

            attachWindow(proxy);

            if (windowProxy.isShowing() == false) {
                // The window is found but not showing. A component listener is attached so that
                // its later shown event reaches the state machine.
                attachComponentListener();
                return false;
            }
        }

        return this.card.isShowing();
    }

    /**
     * Attach the window listeners to the {@link Window} of this {@link SelectionDialogCard}.
     *
     * @param proxy The proxy to attach listeners.
     */
    void attachWindow(final WindowProxy proxy) {
        this.windowProxy = proxy;
        this.windowProxy.addWindowListener(this.windowListener);
    }

    void attachComponentListener() {
        this.componentListener = new ComponentVisibilityHandler();
        // A new handler is created on every call. detachCardListeners removes only the most recent
        // one.
        this.windowProxy.addComponentListener(this.componentListener);
    }

    /**
     * Returns the {@link Window}  object that encloses the selection card.
     *
     * @return An enclosing window or a proxy of the window object
     */
    protected WindowProxy findWindowProxy() {
        // Returns null while the card has no window ancestor.
        final Window window = SwingUtilities.getWindowAncestor(card);

        if (window == null) {
            return null;
        }

        return new SelectionDialogActivationAdapter.WindowWrapper(window);
    }

    SelectionDialogCardActivationListener getActivationListener() {
        return this.activationListener;
    }

    /**
     * Updates the state of the selection dialog card.
     *
     * @param evt describing the event that caused this method to be invoked
     */
    void handleEvent(final Event evt) {
        // Events are handled on the caller's thread, in the order the listeners deliver them.
        this.stateMachine.handleEvent(evt, this.eventArgs);
    }
}
