/*
 * Models a labelled text field on a page. parse reads the element's attributes into a bare object;
 * initialize, run only by create, loads the label format, fonts, color and margins from a resource
 * bundle, builds an underlined link region over the label and sets up a TextBox that does the
 * drawing. paint renders the label, a separator and the value (masked for passwords, or a
 * placeholder when empty) through that TextBox and then draws the link region's borders. activate
 * opens a text or password overlay whose handler stores accepted text, dismisses the overlay and
 * repaints the field; paint and getChildren rely on fields that only initialize sets.
 */
package com.amazon.ebook.xyml.instructions.elements;

import com.amazon.ebook.common.LogLevel;
import com.amazon.ebook.framework.OverlayOwner;
import com.amazon.ebook.framework.gui.WindowManager;
import com.amazon.ebook.framework.gui.foundation.TextBox;
import com.amazon.ebook.framework.gui.overlays.FeatureDrivenOverlay;
import com.amazon.ebook.framework.gui.overlays.OkCancelListener;
import com.amazon.ebook.framework.gui.overlays.Overlay;
import com.amazon.ebook.framework.gui.overlays.OverlayFactory;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.TextMetrics;
import com.amazon.ebook.util.unicode.TextMeasurer;
import com.amazon.ebook.xyml.instructions.NamedInstruction;
import com.amazon.ebook.xyml.model.LinkRegion;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Represents the textarea element in XYML. 
 * 
 * Activating the textarea causes the display of the overlay 
 * pre-populated with the last value supplied by the user. 
 * There is no enforcement of a maximum size. 
 *
 */
public class TextAreaElement extends NamedInstruction {

    public static final String TAG = "textarea";
    
    private static final Log LOG =
        Log.getInstance("Textarea");

    private static final String RESOURCE_BUNDLE =
        "com.amazon.ebook.xyml.resources.TextElementResources";

    protected String value;
    protected String label;
    private String labelText;

    private List children;

    /**
     * Requested size from the attributes; the painted box and the repaint area both use the larger
     * of height and the TextBox preferred height.
     */
    protected int width,
                height;

    /**
     * Line count for the text overlay; values below 1 mean unset and initialize replaces them with
     * the bundle default.
     */
    private int lines;
    private int margin;

    private Font font;
    private Font labelFont;

    private boolean password;

    private boolean defaultLink;
    
    private Color color;
    
    /**
     * Passed to showOverlay by activate, so setHandler must be called before the field is
     * activated.
     */
    protected OverlayOwner handler;
    
    private String separator;
    private char passwordChar;
    private String defaultValue;

    /**
     * Created in initialize and reused by every paint call; the handler also reads its ascent and
     * preferred height.
     */
    private TextBox component;

    
    /**
     * Private to force the use of parse() and create().
     *
     */
    private TextAreaElement(int x, int y, int width, int height,
 	                        int lines,
			                String name,
			                String id,
			                String labelText,
			                String value, 
			                boolean defaultLink,
			                boolean password)
	{
        super(x, y, name, id);
        this.width = width;
        this.height = height;
        this.lines = lines;
	
	    // parse leaves value null when there is no defaultvalue attribute, so this keeps getValue
	    // and the password mask from seeing null.
	    this.value = value;
	    // never have a null value
	    if (this.value == null)
	        this.value = "";
	
	    this.password = password;
	    this.labelText = labelText;
	    this.defaultLink = defaultLink;
    }
    
    //
    // In order to clarify the CTOR / initialistion interaction, 
    // we only initialise objects that have been created in the
    // create() method below, after parsing's been done.
    //
    private void initialize() {

	    ResourceBundle resources =
	        ResourceBundle.getBundle(RESOURCE_BUNDLE);

	    String pattern =
	        resources.getString("textarea.label.format.pattern");

	    // The label text fills the bundle pattern; label must be set before computeBounds runs
	    // below.
	    this.label = MessageFormat.format(pattern,
					                      this.labelText);
    
	    // Only the first character of the bundle string is used as the mask character.
	    this.passwordChar =
	        resources.getString("textarea.password.char")
		                .charAt(0);

	    this.separator =
	        resources.getString("textarea.label.content.separator");

	    this.font =
	        (Font)resources.getObject("textarea.font");
    
	    this.labelFont = (Font)resources.getObject("textarea.label.font");
	    
	    this.color = (Color)resources.getObject("textarea.color");

	    this.defaultValue = resources.getString("textarea.default.value");
	
	    this.margin = ((Integer) resources.getObject("textarea.horizontal.margin")).intValue();   
    
        int defaultLineCount = 
	    ((Integer)resources.getObject("textarea.default.line.count")).intValue();
	
	    // if lines is less than 1, then value has not been
	    // set explicitly by the user, so use the default.
	    this.lines = (this.lines < 1) ? defaultLineCount : this.lines;
    
        LinkRegion.Style style = new LinkRegion.Style();
	    style.underline = true;

        // The root component's Graphics is used only to measure the label, so computeBounds needs
        // label, labelFont and margin, all assigned above.
        Graphics gr = WindowManager.getInstance().getRootComponent().getGraphics();
	    Rectangle metrics = computeBounds(gr);

        // create link region!
        this.children = new ArrayList();
        // The link region covers only the measured label rectangle, or the whole element when the
        // label is empty, and targets this element.
        this.children.add(new LinkRegion(metrics.x,
                                         metrics.y,
                                         metrics.width,
                                         metrics.height,
                                         this.defaultLink,
                                         this,
                                         null,
                                         style));

        // init the guy who paints...
        this.component = new TextBox();
        this.component.setLabelVisible(true);
        this.component.setLabelFont(this.labelFont);
        this.component.setTopMargin(0);
        this.component.setBottomMargin(0);
        this.component.setLeftMargin(this.margin);
        this.component.setRightMargin(this.margin);
        this.component.setFont(this.font);
        this.component.setForegroundColor(this.color);

        // Grows the box when the requested height is too small for the TextBox's own preferred
        // height.
        int myHeight = Math.max(this.height, this.component.getPreferredHeight());

        // The element's y is used as a text baseline, so the box top is lifted by the font ascent;
        // the handler's repaint uses the same rectangle.
        this.component.setBounds(this.getX(), this.getY() - this.component.getAscent(), this.width, myHeight);    
        this.component.setLayoutWidth(this.component.getLayoutWidth());
        this.component.setWrapText(true);    
    }
    
    public void activate() {
        Overlay overlay = null;
        
        // The password overlay is not given the current value, while the text overlay is
        // pre-filled with it and sized by lines.
        if (password)
            overlay = OverlayFactory.createPasswordOverlay(this.getLabel(), true, new TextAreaOkCancelHandler());
        else {
            overlay = OverlayFactory.createTextOverlay(getLabel(), 
                                        getValue(), 
                                        lines, 
                                        true,
                                        new TextAreaOkCancelHandler()); 
        
            // Only fields named "title" or "txtRating" enable the feature, which requires the
            // factory's text overlay to be a FeatureDrivenOverlay.
            if ("title".equals(getName()) || "txtRating".equals(getName()))                                                       
                ((FeatureDrivenOverlay) (Object) overlay).setFeatureEnabled(true);   
        }                                  
        // A failure to show the overlay is logged and not passed on to the caller.
        try { 
            WindowManager.getInstance().showOverlay(this.handler, overlay); 
        }
        catch (Exception e) { 
            LOG.log(LogLevel.ERROR, null, "showOverlay failed", e); 
        }
    }

    public List getChildren() {
        return this.children;
    }
    
    public String getValue() {
        return this.value;
    }

    public void setValue(String s) {
	    // Stores a copy of the accepted text.
	    this.value = new String(s);
    }
    
    public String getLabel() {
        return this.label;
    }

    public String getLabelText() {
        return this.labelText;
    }

    /**
      *  Required by activate()
      *
      */
     public void setHandler(OverlayOwner ph) { handler = ph; }

    public boolean isPassword() {
        return this.password;
    }

    public void paint(Graphics gr) {
        // A negative y leaves the field unpainted.
        if (getY() < 0)
            return;

	    // getDisplayValue is the subclass hook; an empty or null result falls back to the bundle
	    // placeholder.
	    String value = getDisplayValue();
        if (value == null || value.length() < 1)
            value = this.defaultValue;

	    // if this is a password area, replace every character
	    // in value with the password character
	    if (this.password && this.value != null) {
 	        // The mask has one passwordChar per character of the stored value, so "abc" shows
 	        // three mask characters; an empty stored password replaces the placeholder with an
 	        // empty mask.
 	        StringBuffer sb = new StringBuffer();

	        for (int i=0; i<this.value.length(); i++) {
	            sb.append(this.passwordChar);
    	    }

	        value = sb.toString();	    
        }

        // The whole label, separator and value go into one string so the TextBox wraps them
        // together.
        String txt = new StringBuffer().
	        append(this.label).
	        append(this.separator).
	        append(value).
	        toString();
	
	    // Saved and restored because TextBox.paint may change the font on the shared Graphics.
	    Font oldFont = gr.getFont();
	    
	
        this.component.setText(txt);
        // Resetting the scroll each time makes the text always show from its start.
        this.component.setScrollPosition(0);
	    this.component.paint(gr);
	
        gr.setFont(oldFont);
	
	    ((LinkRegion)this.children.get(0)).paintBorders(gr);
    }

    protected Rectangle computeBounds(Graphics gr) {

        // Without a label the link region falls back to the element's full requested rectangle.
        if (this.label == null || this.label.length() <= 0)
            return new Rectangle(getX(), getY(), this.width, this.height);
        
        Font oldFont = gr.getFont();

        // The label font must be set before the metrics are read, and the old font is put back
        // afterwards.
        gr.setFont(this.labelFont);

        TextMeasurer measurer = TextMeasurer.forGraphics(gr);
        TextMetrics fm = TextMetrics.fromFontMetrics(this.labelFont, gr.getFontMetrics()); 
    
        int width = measurer.stringWidth(this.label);
        int height = fm.getHeight();

        int margin = this.margin;
        // Treating y as a baseline, the rectangle ends one descent below it: y = 100, descent 4
        // and line height 20 give top 84 and bottom 104.
        int x0 = this.getX() + margin,
            y0 = this.getY() + fm.getDescent() - height;

        gr.setFont(oldFont);

        return new Rectangle(x0, y0, width, height);
    }
    
    /**
     *  Returns the value to display; subclasses may override
     *  this to show a different form of the value.
     *
     */
    protected String getDisplayValue() {
	    return value;
    }

    /**
     * Parsing and initialisation are split; create() returns null when parse rejects the
     * element.
     */
    public static TextAreaElement create(org.kxml2.io.KXmlParser xpath) {
        
        // When parse rejects the element, null is returned and initialize is never run.
        TextAreaElement textarea = TextAreaElement.parse(xpath);
        
        if (textarea != null)
            textarea.initialize();
        
        return textarea;
    }

    /**
     * Parses the parser's current element into an elemental representation.
     * Returns null if the element is not a textarea or
     * a numeric attribute is badly formatted.
     */
    static TextAreaElement parse(org.kxml2.io.KXmlParser xpathElem) {
        String name = xpathElem.getName().toLowerCase(Locale.US);
        
        if (!TextAreaElement.TAG.equals(name))  {
            return null;
        }
    
        // Position and size default to 0; lines starts at -1 so initialize knows it was not given.
        int x = 0,
            y = 0,
            width = 0,
            height = 0,
            lines = -1;
        
        boolean password = false;

        boolean defaultLink = false;

        String labelText = null,
               name_ = "",
               id_ = "",
               value = null;
        
        int numAttrs = xpathElem.getAttributeCount();

        try {
	        // Attribute names are compared case-insensitively, unknown ones are ignored, and a
	        // repeated attribute keeps its last value.
	        for (int i = 0; i < numAttrs; i++) {
	            String att = xpathElem.getAttributeName(i).toLowerCase(Locale.US);
                
	            if (att.equals("x"))
		            x = Integer.parseInt(xpathElem.getAttributeValue(i));
		        else if (att.equals("y"))
		            y = Integer.parseInt(xpathElem.getAttributeValue(i));
		        else if (att.equals("width"))
		            width = Integer.parseInt(xpathElem.getAttributeValue(i));
		        else if (att.equals("height"))
		            height = Integer.parseInt(xpathElem.getAttributeValue(i));
		        else if (att.equals("lines"))
		            lines = Integer.parseInt(xpathElem.getAttributeValue(i));
		        else if (att.equals("name"))
		            name_ = xpathElem.getAttributeValue(i);
		        else if (att.equals("id"))
		            id_ = xpathElem.getAttributeValue(i);
		        else if (att.equals("label"))
		            labelText = xpathElem.getAttributeValue(i);
		        else if (att.equals("defaultvalue"))
		            value = xpathElem.getAttributeValue(i);
		        else if (att.equals("defaultlink")) 
		            defaultLink = Boolean.valueOf(xpathElem.getAttributeValue(i)).booleanValue();
		        else if (att.equals("password"))
		            password = xpathElem.getAttributeValue(i).equalsIgnoreCase("true");
	        }
            
        } catch (NumberFormatException nfe) {
            // One bad number rejects the whole element rather than using a default for that
            // attribute.
            LOG.log(LogLevel.WARNING,
                                        null,
                                        "Invalid textarea argument.",
                                        nfe);
            return null;
        }
        
        TextAreaElement textarea = new TextAreaElement(x,
					                                   y,
					                                   width,
				 	                                   height,
					                                   lines,
					                                   name_,
					                                   id_,
					                                   labelText,
					                                   value, 
					                                   defaultLink,
					                                   password);
        return textarea;
    }
   
    /**
     * Read the element's position for the handler's repaint rectangle.
     */
    static int readX(TextAreaElement ta) { return ta.x; }
    static int readY(TextAreaElement ta) { return ta.y; }

    /**
     * Bound to the enclosing field, whose value it updates when the overlay closes.
     */
    protected class TextAreaOkCancelHandler
        implements OkCancelListener
    { 
        private final TextAreaElement owner;
    
        protected TextAreaOkCancelHandler() {
            super();
            this.owner = TextAreaElement.this;
        }

        /**
         * action is true for OK, which replaces the value; on cancel the value is kept, but both
         * paths dismiss the overlay and repaint.
         */
        public void onOkCancel(boolean action, String newValue) {
            if (action)
                owner.setValue(newValue);
	        WindowManager.getInstance().dismissOverlay();
	
	        // repaint the area of the textarea
	        WindowManager.getInstance().getRootComponent().repaint(
                readX(owner), 
                readY(owner) - owner.component.getAscent(),
			    owner.width, 
                Math.max(owner.height, owner.component.getPreferredHeight()));
        }
    }
}
