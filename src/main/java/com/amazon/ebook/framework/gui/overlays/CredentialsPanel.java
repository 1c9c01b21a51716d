/*
 * Adds a user-name field and a password field below the text drawn by the message content panel.
 * The third and fourth constructor arguments are used as label text, not as field contents; when
 * null, the labels come from the Widgets resource bundle. paint lays out the two labelled rows
 * after the superclass's preferred height, and getPreferredHeight adds the same rows to that
 * height. Key events go to whichever field usernameActive selects, and key codes 34 and 33 switch
 * fields only when the active field leaves the event unconsumed.
 */
package com.amazon.ebook.framework.gui.overlays;

import com.amazon.ebook.framework.gui.foundation.Focusable;
import com.amazon.ebook.framework.gui.foundation.TextField;
import com.amazon.ebook.util.kgt.ScreenHolder;
import com.amazon.ebook.util.text.FontMetricsCache;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

public class CredentialsPanel extends MessageContentPanel implements Focusable
{
    protected String userLabel;
    protected String passwordLabel;
    protected TextField userField;
    protected TextField passwordField;
    private boolean focused;
    /**
     * Chooses the field that receives key events and shows focus; it starts on the user field and
     * is kept across setFocused calls, so regaining focus returns to the last field used.
     */
    private boolean usernameActive = true;
    public CredentialsPanel(String message) {
        this(message, null, null, null,null);
    }

    public CredentialsPanel(String message, String title, String username, String password) {
        this(message, title,username,password,null);
    }

    public CredentialsPanel(String message, String title, String username, String password,OverlayFeature owner) {
        super(title,message,owner);
        // The bundle is loaded even when both labels are given; ResourceBundle.getBundle throws
        // MissingResourceException if it cannot be found.
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.Widgets");
        if(username == null) {
            username = bundle.getString("label.user");
        }
        userLabel = username;
        passwordLabel = password;

        if(password == null) {
            passwordLabel = bundle.getString("label.password");
        }

        userField = new TextField();
        userField.setOrientation(0);
        userField.setContainer(this);
        userField.setEditable(true);

        passwordField = new TextField(true);
        passwordField.setOrientation(0);
        passwordField.setContainer(this);
        passwordField.setEditable(true);
    }

    public String getUsername()
    {
        return userField.getText();
    }

    public String getPassword()
    {
        return passwordField.getText();
    }

    public void clear()
    {
        // Both fields are emptied before the repaint so that the whole panel area is redrawn
        // without their old text.
        userField.setText(null);
        passwordField.setText(null);

        Rectangle bounds = getBounds();
        repaint(0, bounds.x, bounds.y, bounds.width, bounds.height);
    }

    public void paint(Graphics g)
    {
        super.paint(g);
        int textAreaStart = super.getPreferredHeight();
        Rectangle bounds = getBounds();
        g.setColor(Color.black);
        // The rows start one line below the message area. Example: with bounds.y 10, a superclass
        // height of 100, a bottom margin of 8 and a line height of 20, y is 102 and userY is 122.
        // With a field height of 30, passwordY is 122 + 30 = 152.
        int y = bounds.y + textAreaStart - getMarginBottom();
        int x = bounds.x + getMarginLeft();
        Font font = getMessageFont();
        FontMetricsCache metrics =
            FontMetricsCache.forFont(font,
                                              g.getFontMetrics(font));


        g.setFont(font);
        Dimension userPrefSize = userField.getPreferredSize(g);
        Dimension passwordPrefSize = passwordField.getPreferredSize(g);                                              
        int userY = y + metrics.getHeight();
        int passwordY = userY + Math.max(userPrefSize.height, metrics.getHeight());
        
        // Labels are drawn at row top plus ascent, so each label's text starts at the top of its
        // field's row.
        g.drawString(userLabel, x, userY + metrics.getAscent());
        g.drawString(passwordLabel, x, passwordY + metrics.getAscent());

        // Each field starts right after its own label and stretches to the right margin, so the
        // two fields can start at different x positions when the labels differ in width.
        x += metrics.stringWidth(userLabel);
                
        // Field bounds are set on every paint, not at layout time, so a field has no valid bounds
        // until the panel has been painted once.
        userField.setParentComponent(owner.getParent());        
        userField.setBounds(x, userY, bounds.x + bounds.width - x - getMarginRight(), userPrefSize.height);
        userField.paint(g);
        
        x = bounds.x + getMarginLeft() + metrics.stringWidth(passwordLabel);
        passwordField.setParentComponent(owner.getParent());
        passwordField.setBounds(x, passwordY, bounds.x + bounds.width - x - getMarginRight(), passwordPrefSize.height);
        passwordField.paint(g);
    }

    public int getPreferredHeight()
    {
        int baseHeight = super.getPreferredHeight();
        // getGraphics returns null when there is no owner window; the screen's graphics are then
        // used so that sizes can still be measured before the panel is shown.
        Graphics g = getGraphics();
        if(g == null) {
            g = ScreenHolder.getInstance().getGraphics();
        }
        
        Dimension userPrefSize = userField.getPreferredSize(g);
        Dimension passwordPrefSize = passwordField.getPreferredSize(g);        
        FontMetricsCache metrics =
            FontMetricsCache.forFont(getMessageFont(),
                                              g.getFontMetrics(getMessageFont()));
        
        // Example: with a base of 100, a line height of 20 and fields 30 high, the result is 100 +
        // 20 + 30 + 30 = 180.
        return baseHeight + metrics.getHeight() + 
            Math.max(metrics.getHeight(), userPrefSize.height) + Math.max(metrics.getHeight(), passwordPrefSize.height);
    }

    public void keyPressed(KeyEvent event)
    {
    
       // The active field sees the key first; switching fields happens only if the field did not
       // consume the event.
       if(usernameActive) {
          userField.keyPressed(event);
       } else {
          passwordField.keyPressed(event);
       }       
       
       if(event.isConsumed()) {
           return;
       }

       if(event.getKeyCode() == 34) {
          // The event is consumed only when the field actually changes, so pressing 34 on the
          // password field, or 33 on the user field, is left for the container to handle.
          if(usernameActive) {
              usernameActive=false;
              userField.setFocused(usernameActive);
              passwordField.setFocused(!usernameActive);
              event.consume();
          }
       } else if(event.getKeyCode() == 33) {
          if(!usernameActive) {
              usernameActive = true;
              userField.setFocused(usernameActive ); 
              passwordField.setFocused(!usernameActive);
              event.consume();
          }       
       }   
    }

    public void keyReleased(KeyEvent event)
    {
       if(usernameActive){
          userField.keyReleased(event);
       } else {
          passwordField.keyReleased(event);
       }
    }


    public void keyTyped(KeyEvent event)
    {
       if(usernameActive){
          userField.keyTyped(event);
       } else {
          passwordField.keyTyped(event);
       }
    }

    public boolean hasFocus()
    {
        return focused;
    }

    /**
     * While focused, only the active field shows focus. When focus is lost, both fields are
     * unfocused but usernameActive is kept.
     */
    public void setFocused(boolean focus)
    {
        focused=focus;
       if(focused){
          userField.setFocused(usernameActive);
          passwordField.setFocused(!usernameActive);
       } else {
          userField.setFocused(false);
          passwordField.setFocused(false);
       }
    }

}
