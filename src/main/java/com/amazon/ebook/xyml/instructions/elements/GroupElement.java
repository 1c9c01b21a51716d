package com.amazon.ebook.xyml.instructions.elements;

import com.amazon.ebook.xyml.instructions.Instruction;
import com.amazon.ebook.xyml.model.LinkRegion;

import java.awt.Graphics;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Represents a group element in XYML 
 * (serves as a container of other elements.)
 * <br/><br/>
 * 
 * Each item of the group is wrapped in a rounded,
 * filled link region.
 *
 */
public class GroupElement extends Instruction {
    
    private List items;    
    
    public GroupElement(int x, int y, int height, List items) {
        super(x, y);
        
        this.items = new ArrayList();
        
        // Each item gets its own style object so styles are not shared between regions.
        for (Iterator it = items.iterator(); it.hasNext(); ) {
            LinkRegion.Style style = new LinkRegion.Style();
                style.rounded = true;
                style.fillBackground = true;
            
            // width starts at 0
            this.items.add(new LinkRegion(x, y, 0, height, false, it.next(),
                                    null, style));
        }
    }

    public List getChildren() {
        return this.items;
    }
    
    /**
     * The group draws nothing itself; its link regions are its visible content.
     */
    public void paint(Graphics gr) {

    }
}
