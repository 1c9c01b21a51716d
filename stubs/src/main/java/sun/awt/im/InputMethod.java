// Stand-in for the old Java platform's input method interface: the public java.awt.im.spi one.
package sun.awt.im;

/**
 * An input method of the platform.
 */
public interface InputMethod extends java.awt.im.spi.InputMethod {
}
