/*
 * Shows text in a read-only text pane with a second component floated over its bottom right
 * corner, both held in a layered pane that has no layout manager. display wraps the text to a
 * given width, keeps only the lines that fit in maxHeight, shortens the last line so it ends
 * before the overlay, places the overlay, then sets the text. setOverlayComponent must be called
 * before display or the first resize, since layoutText, positionOverlay and the resize listener
 * all read the overlay's size.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.widgets.textArea;

import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.util.ActionUtil;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.util.XrayStringUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.List;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JTextPane;

public class EnhancedTextArea extends JPanel
{
    private static final Log LOG = Log.getLogger("EnhancedTextArea");

    private JTextPane textPane;

    private JLayeredPane layeredPane;

    private JComponent overlayComponent;

    private final Context context;

    protected final int maxHeight;

    private int lineCount;

    private final Font font;

    /**
     * Right edge of the dialog: for dialog.bounds at x 20 with width 560 this is 580.
     */
    private final int dialogRight;


    public EnhancedTextArea(Context context,Font font, int maxHeight)
    {

        this.context = context;
        this.font = font;
        this.maxHeight = maxHeight;
        Rectangle bounds = context.getLayoutMetrics().getRectangle("dialog.bounds");
        this.dialogRight = bounds.x + bounds.width;
        initUI();
    }

    private void initUI()
    {
        textPane = new JTextPane();
        textPane.setEditable(false);
        textPane.setHighlighter(null);
        textPane.setFont(font);

        layeredPane = new JLayeredPane();
        // With no layout manager, children keep whatever bounds they are given, so the resize
        // listener below has to size both children itself.
        layeredPane.setLayout(null);

        layeredPane.addComponentListener(new ComponentAdapter()
        {
            public void componentResized(ComponentEvent e)
            {
                textPane.setSize(layeredPane.getSize());

                // recalculate height of prompt component
                overlayComponent.setSize(overlayComponent.getPreferredSize());
                overlayComponent.validate();
                textPane.validate();
            }
        });

        layeredPane.add(textPane);

        this.setLayout(new BorderLayout());
        this.add(layeredPane);
    }

    public JTextPane getTextPane()
    {
        return textPane;
    }

    /**
     * Only detaches the previous overlay; the new one joins the layered pane later, when display
     * calls positionOverlay.
     */
    public void setOverlayComponent(JComponent c)
    {
        if (overlayComponent != null) {
            layeredPane.remove(overlayComponent);
        }

        overlayComponent = c;
    }

    public void display(String text, int scrollPaneViewportWidth)
    {
        resetBorder();
        layoutText(text, scrollPaneViewportWidth);
    }

    private void layoutText(String text, int scrollPaneViewportWidth)
    {
        // The line limit is maxHeight divided by the line height, rounded down: 100 with 24-pixel
        // lines allows 4 lines. The last line is then truncated to the viewport width minus the
        // overlay width, for example 400 - 80 = 320 pixels.
        FontMetrics fontMetrics = textPane.getFontMetrics(font);

        //breaks the text into lines, limited to the lines that fit into the maximum height
        List<String> lines = StringUtil.wrapLines(fontMetrics, text, scrollPaneViewportWidth, maxHeight
                / fontMetrics.getHeight());
        //shortens the last line so that the overlay component fits beside it
        String lastline = StringUtil.truncateToWidth(fontMetrics, lines.get(lines.size() - 1),
                scrollPaneViewportWidth - overlayComponent.getWidth(), true, Locale.getDefault());
        //replaces the last line with the shortened one
        lines.set(lines.size() - 1, lastline);

        // position prompt component before setting the text
        positionOverlay();

        textPane.setText(XrayStringUtil.joinLines(lines));
        lineCount = lines.size();
    }

    /**
     * Right-aligns the overlay: with dialogRight 580, a scrollbar offset of 30, a medium margin of
     * 10 and an overlay 80 wide, x is 460.
     */
    private void positionOverlay()
    {
        // dialog.right is measured from origin of left edge
        int x = dialogRight - context.getLayoutMetrics().getInt("dialog.scrollbar.offset")
                - context.getLayoutMetrics().getInt("xray.margin.medium") - overlayComponent.getWidth();

        // Bottom-aligns the overlay: for a 100-pixel tall layered pane, a 20-pixel overlay and 8
        // pixels of padding, it sits 72 pixels below the layered pane's y.
        int height = layeredPane.getHeight() - overlayComponent.getHeight()
                - context.getLayoutMetrics().getInt("xray.margin.location.padding");
        int y = (layeredPane.getY() + height);

        overlayComponent.setLocation(x, y);
        ActionUtil.addGestureDispatcherToTree(overlayComponent, new GestureDispatcher());
        layeredPane.add(overlayComponent);
        // Both children share the default layer, so this draws the overlay above the text pane.
        layeredPane.moveToFront(overlayComponent);
    }

    private void resetBorder()
    {
        textPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
    }

    /**
     * Line height times the line count from the last display; 0 until display has run. With
     * 24-pixel lines and 3 lines it returns 72.
     */
    public int getTextHeight()
    {
        return (textPane.getFontMetrics(font).getHeight() * lineCount);
    }

}
