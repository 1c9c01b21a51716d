// Stand-in for the old Java platform's input method base class: keeps the client component.
package sun.awt.im;

import java.awt.Component;
import java.awt.Rectangle;

/**
 * Base of an input method: keeps the component that has the focus and
 * answers the calls an input method may leave alone.
 */
public abstract class InputMethodAdapter implements InputMethod {

    private Component clientComponent;

    /**
     * Set the component whose text the input method edits.
     */
    public void setClientComponent(Component client) {
        clientComponent = client;
    }

    public Component getClientComponent() {
        return clientComponent;
    }

    public boolean haveActiveClient() {
        return clientComponent != null;
    }

    public void notifyClientWindowChange(Rectangle location) {
    }

    /**
     * The platform hands its input methods a sun.awt.im.InputMethodContext of its own; this
     * java.awt.im.spi form of the call is not used.
     */
    public void setInputMethodContext(java.awt.im.spi.InputMethodContext context) {
    }

    public void reconvert() {
        throw new UnsupportedOperationException();
    }

    /**
     * Stop the input method working for any client.
     */
    public abstract void disableInputMethod();

    /**
     * @return a description of the native input method
     */
    public abstract String getNativeInputMethodInfo();
}
