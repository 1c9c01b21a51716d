package com.amazon.ebook.booklet.msp;

import com.amazon.ebook.framework.gui.foundation.SymbolPopup;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/*
 * A minimal panel that hands itself to a SymbolPopup, which is then
 * driven through a DBusEventHandler.
 */
public class SymbolInputPanel extends Container implements KeyListener {

  private static final long serialVersionUID = 1L;

  private DBusEventHandler myDBusEventHandler = null;

  public SymbolInputPanel() {
    // The field starts null, so this check always passes and each new panel builds one handler.
    if (this.myDBusEventHandler == null) {
      try {
        // The popup gets this panel itself, then goes to the handler. On failure the handler stays
        // null.
        this.myDBusEventHandler = new DBusEventHandler(new SymbolPopup(this));
      } catch (Exception e) {
        System.out.println("error");
        e.printStackTrace();
      }
    }
  }

  // Empty implementations of the framework component's hooks.
  protected void c(Graphics g) {
  }

  public void u() {
  }

  protected void A(Graphics g) {
  }

  /**
   * Callers receive null here, not a Dimension, so they must handle null.
   */
  public Dimension a(Graphics g) {
    return null;
  }

  @Override
  public void keyPressed(KeyEvent e) {
  }

  @Override
  public void keyReleased(KeyEvent e) {
  }

  @Override
  public void keyTyped(KeyEvent e) {
  }

  /**
   * Always null.
   */
  public String H() {
    return null;
  }

}
