package com.amazon.ebook.xyml.instructions.elements;

import com.amazon.ebook.framework.app.ApplicationContext;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.xyml.instructions.NamedInstruction;

import java.awt.Graphics;
import java.util.List;
import java.util.Locale;

/**
 * Represents a hidden element in an XYML book description.
 * Hidden elements are similar to text areas in that they 
 * may contain values:
 * 
 *   - a fixed value given in the description
 *   - they might be updated by some system event ("connection status")
 *   
 * Hidden Elements are distinguished by their name/value duo. 
 *  
 * 
 */
public class HiddenElement extends NamedInstruction {
    private static final Log LOG =
        Log.getInstance("Hidden");
    public static final String TAG = "hidden";
        
    private final String value;
    private final String systemValue;
    private final ApplicationContext context;
    
    public HiddenElement(ApplicationContext context, String name_, String id_, String value, String systemValue) {
        // Position -1,-1 marks an element with no place on the page.
        super(-1, -1, name_, id_);
	    this.value = value;
	    this.systemValue = systemValue;
        this.context = context;
    }
    
    public String getValue() {
	    // CONNECTION_STATUS is read live on every call, so the value can change between
	    // submissions.
	    if ("CONNECTION_STATUS".equals(this.systemValue))
               return context.getNetworkManager().getConnectionStatus().toString();
	
	    // Any other systemValue is logged on every call and the fixed value is returned instead.
	    if (this.systemValue != null) {
	        LOG.warn("Ignoring unsupported systemValue: " + systemValue);
	    }
	
	    return this.value;
    }
    
    public String getSystemValue() {
        return this.systemValue;
    }
    
    public void paint(Graphics g) {
    // Hidden elements do not paint anything
    }
    
    public List getChildren() {
        return null;
    }
    
    public void activate() {
        // There is no interactivity with hidden elements.
    }        

    public static HiddenElement parse(org.kxml2.io.KXmlParser xpathElem, ApplicationContext context) {        
        String name = xpathElem.getName().toLowerCase(Locale.US);
        
        if (!HiddenElement.TAG.equals(name))
            return null;

        // Absent attributes give empty strings, except systemValue, which stays null to mean no
        // system binding.
        String name_ = "",
               id_   = "",
               value = "",
               systemValue = null;

        
        for(int i = 0, count = xpathElem.getAttributeCount(); i < count; i++) {
            String att = xpathElem.getAttributeName(i).toLowerCase(Locale.US);
            
            if (att.equals("name")) {
	            name_ = xpathElem.getAttributeValue(i);
            } else if (att.equals("value")) {
	            value = xpathElem.getAttributeValue(i);
            } else if (att.equals("id")) {
	            id_ = xpathElem.getAttributeValue(i);
            } else if (att.equals("systemvalue")) {
	            systemValue = xpathElem.getAttributeValue(i);
            }
        }
        
        return new HiddenElement(context, name_, id_, value, systemValue);
    }
}
