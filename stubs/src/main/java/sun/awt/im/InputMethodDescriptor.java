// Stand-in for the old Java platform's input method descriptor: the public java.awt.im.spi one.
package sun.awt.im;

/**
 * Describes an input method and creates it.
 */
public interface InputMethodDescriptor extends java.awt.im.spi.InputMethodDescriptor {
}
