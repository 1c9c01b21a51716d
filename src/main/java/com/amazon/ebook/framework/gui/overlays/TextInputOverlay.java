/*
 * Shows a TextInputArea as its content, with OK, optional Cancel and Clear buttons, and reports
 * the result through an OkCancelHandler. Buttons are built on the first getFeatures call that
 * finds a handler set. onSelect does nothing for the default button, clears the text for a button
 * with action code 3, and otherwise tells the handler whether the first button was chosen, along
 * with the current text.
 */
package com.amazon.ebook.framework.gui.overlays;

import com.amazon.ebook.framework.gui.foundation.Button;
import com.amazon.ebook.framework.gui.foundation.Widget2;
import com.amazon.ebook.framework.gui.widgets.WidgetFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

public class TextInputOverlay extends OverlayFeature
{

    protected OkCancelHandler handler;
    protected List buttons;
    protected TextInputArea inputPanel;
    private String title;
    private boolean showCancel;

    //the default selection
    private Button defaultButton;

    public TextInputOverlay(String prompt, String text, int mode, boolean showCancel, OkCancelHandler handler) {

        this(new TextInputArea(prompt, text, mode), showCancel, handler);

    }

    public TextInputOverlay(String prompt, String text, int mode, boolean showCancel) {
        this(prompt, text, mode, showCancel, null);
    }

    public TextInputOverlay(String prompt, boolean showCancel, OkCancelHandler handler) {
        this(new TextInputArea(prompt, true), showCancel, handler);
    }

    public TextInputOverlay(TextInputArea contentArea, boolean showCancel, OkCancelHandler handler) {
        this.handler = handler;
        this.inputPanel = contentArea;
        // Making this overlay the area's owner routes the area's widget selections back to this
        // class's onSelect.
        this.inputPanel.setOwner(this);
        this.showCancel = showCancel;
    }

    public void setHandler(OkCancelHandler handler) {
        this.handler = handler;
    }

    public OverlayContent getChildOverlay() {
        return inputPanel;
    }


    public void setTitle(String string) {
        this.title = string;
    }

    public List getFeatures() {
        // Built once. Without a handler this returns null, and a handler set later through
        // setHandler makes the next call build the list. OK must stay at index 0, because onSelect
        // compares against buttons.get(0).
        if(buttons == null && handler != null) {
            buttons = new ArrayList(1);
            buttons.add(0, WidgetFactory.createOkButton(this));
            if(showCancel){
                buttons.add(WidgetFactory.createCancelButton(this));
            }
            buttons.add(WidgetFactory.createClearButton(this));
        }
        return buttons;
    }

    public void onSelect(Widget2 widget, int modifiers) {

        if(widget==defaultButton && widget!=null){
            return;
        }

        if(widget!=null && ((Button)widget).getActionCode() == 3){
            inputPanel.clearText();
            return;
        }
        if(handler != null) {
            // Cancel and any other button give ok = false; so does any widget selected before the
            // list has been built.
            boolean ok = buttons != null && widget == buttons.get(0);
            handler.onOkCancel(ok, inputPanel.getText());
        }
    }

    public static interface OkCancelHandler
    {
        public void onOkCancel(boolean okPressed, String text);
    }

    public Button getButtonPanel(){
        // Created once, with the title current at the first call; a later setTitle does not
        // relabel it.
        if(defaultButton==null){
            ResourceBundle resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.OverlayResources");
            defaultButton = new Button(  title==null?resourceBundle.getString("text.input.feature.default.selection"):title,
                    ((Integer)resourceBundle.getObject("text.input.feature.default.btn.size")).intValue()
            );
        }
        return defaultButton;
    }
}
