// Stand-in for the old Java platform's input method context: the public java.awt.im.spi one.
package sun.awt.im;

/**
 * The context through which an input method reaches its client.
 */
public interface InputMethodContext extends java.awt.im.spi.InputMethodContext {
}
