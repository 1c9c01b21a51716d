/*
 * Shows a notecard title above a wrapped, read-only message, with the message, font sizes,
 * spacing, font name and border all read from the DialogResources bundle. The constructor reads
 * those resources first, then calls createTextArea, then layoutComponents, which needs the fonts,
 * spacing and border already set. When the component leaves its container, it tells the optional
 * close listener that the card with its ACX id was shut down.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.ui;

import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.PluginFactory;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.view.CloseReason;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.view.OnCloseListener;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.text.FontFactory;

import java.awt.BorderLayout;
import java.awt.Font;
import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.border.Border;

/**
 * Shows the notecard title and a not-registered message.
 */
public class NotRegisteredComponent extends JComponent
{
    private static final Log LOG = PluginFactory.getPluginLogger();

    /**
     * One field, acxID, which removeNotify fills with this component's acxId.
     */
    private static final LogEvent ACX_REMOVED_EVENT = new LogEvent("ACXRemoveNotified", new String[] { "acxID" });

    String text;
    Integer textFontSize;
    Integer titleFontSize;
    Integer componentSpacing;
    String fontName;
    Border border;
    JLabel titleLabel;
    JTextArea textArea;
    OnCloseListener closeListener;
    String acxId;
    String titleText;

    /**
     * Every value except the title is read from DialogResources, and the casts fail if a resource
     * has a different type.
     */
    public NotRegisteredComponent(String acxId, String acxName, OnCloseListener listener)
    {
        this.acxId = acxId;
        // getBundle throws MissingResourceException if the bundle cannot be found, and getObject
        // throws the same for a missing key, so each key read below must be present.
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.ui.resources.DialogResources");
        text = (String) bundle.getObject("ACXNotRegisteredComponent.text");
        titleFontSize = (Integer) bundle.getObject("ACXNotRegisteredComponent.title.font.size");
        componentSpacing = (Integer) bundle.getObject("ACXNotRegisteredComponent.component.spacing");
        textFontSize = (Integer) bundle.getObject("ACXNotRegisteredComponent.text.font.size");
        fontName = (String) bundle.getObject("ACXNotRegisteredComponent.font.name.dnt");
        border = (Border) bundle.getObject("ACXNotRegisteredComponent.component.border");
        closeListener = listener;
        titleText = acxName;
        titleLabel = new JLabel(titleText);
        textArea = createTextArea();
        // Wrapping and read-only mode are set after createTextArea returns, so they also apply to
        // a text area supplied by a subclass.
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        textArea.setEditable(false);
        textArea.setText(text);
        layoutComponents();
    }

    /**
     * Subclasses may override this to supply their own text area; it is called in the constructor,
     * before layout.
     */
    public JTextArea createTextArea()
    {
        return new JTextArea();
    }

    /**
     * Reads fields the constructor has already set; a missing size or spacing Integer would throw
     * NullPointerException at intValue.
     */
    public void layoutComponents()
    {
        Font titleFont = FontFactory.getInstance().getFont(fontName, Font.BOLD , titleFontSize.intValue());
        titleLabel.setFont(titleFont);
        Font textFont = FontFactory.getInstance().getFont(fontName, Font.PLAIN, textFontSize.intValue());
        textArea.setFont(textFont);     
        setBorder(border);
        final BorderLayout layout = new BorderLayout();
        // The vertical gap puts componentSpacing pixels between the title in NORTH and the text in
        // CENTER.
        layout.setVgap(componentSpacing.intValue());
        setLayout(layout);
        add(titleLabel, BorderLayout.NORTH);
        add(textArea, BorderLayout.CENTER);
    }

    /**
     * Reports SHUT_DOWN to the listener whenever the component leaves its container. The
     * superclass removeNotify is then called.
     */
    public void removeNotify()
    {
        if (Log.isDebugEnabled()) {
            LOG.debugEvent(ACX_REMOVED_EVENT, new String[] { acxId}, "being dismisssed");
        }
        // A null listener is allowed: the debug event is still logged and removal continues.
        if (closeListener != null) {
            closeListener.onClosed(acxId, CloseReason.SHUT_DOWN);
        }
        super.removeNotify();
    }

}
