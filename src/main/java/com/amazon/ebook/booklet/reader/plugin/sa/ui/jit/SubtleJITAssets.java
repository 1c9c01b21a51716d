/*
 * Holds the header and content strings for a subtle just-in-time message and picks them for a
 * given type. forType starts from the default strings and replaces the header, the content or both
 * depending on the type. It returns null for a null type or NONE.
 */
package com.amazon.ebook.booklet.reader.plugin.sa.ui.jit;

import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;

public class SubtleJITAssets {

    public final String header;
    public final String content;
    
    public SubtleJITAssets(String header, String content) {
        
        this.header = header;
        this.content = content;
    }
    
    /**
     * Returns the correct header/content assets (strings) for the 
     * Just In Time messaging for the given type.
     */
    public static SubtleJITAssets forType(SubtleJITType type, ResourceLoader resourceLoader) {
        
        SubtleJITAssets assets = null;
        
        // Some worked cases. OFFLINE keeps the default header and uses the offline content.
        // AUTO_SHELF_EXPERIENCE_DISABLED replaces both strings. AUTO_SHELF_EXPERIENCE_ENABLED and
        // SENSITIVE_BOOK_EXPERIENCE change only the header.
        if (type != null && !type.equals(SubtleJITType.NONE)) {
            
            String header = ResourceLoader.getString("jit.subtle.header.default");
            String content = ResourceLoader.getString("jit.subtle.content.default");

            // header
            if (type.equals(SubtleJITType.AUTO_SHELF_EXPERIENCE_ENABLED) ||
                    type.equals(SubtleJITType.AUTO_SHELF_EXPERIENCE_DISABLED) ||
                    type.equals(SubtleJITType.SENSITIVE_BOOK_EXPERIENCE))  {
                
                header = ResourceLoader.getString("jit.subtle.header.tip");
            }
            
            // content
            if (type.equals(SubtleJITType.AUTO_SHELF_EXPERIENCE_DISABLED)) {
                content = ResourceLoader.getString("jit.subtle.content.toggle.disabled");
            }
            else if (type.equals(SubtleJITType.OFFLINE)) {
                content = ResourceLoader.getString("jit.subtle.content.offline");
            }
            else if (type.equals(SubtleJITType.ERROR)) {
                content = ResourceLoader.getString("jit.subtle.content.error");
            }
            
            assets = new SubtleJITAssets(header, content);
        }
        
        return assets;
    }
}
