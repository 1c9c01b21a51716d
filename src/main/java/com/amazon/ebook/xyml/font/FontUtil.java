package com.amazon.ebook.xyml.font;

import com.amazon.ebook.framework.font.FontManager;
import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.util.log.Log;

import java.awt.Font;
import java.util.Locale;

/**
 *  Consolidates operations related to fonts & sizes 
 *  in a single class.  Contains convenience methods for performing
 *  operations such as creating a font from a style & font size and 
 *  extracting style / size from a font.
 *
 */
public class FontUtil {
    
    private static final Log    LOG         = Log.getInstance("FontUtil");
    
    private static final int    VALUE_MASK          = 0x000000FF,
                                SHIFTED_SIZE_MASK   = 0x00000F00;
                                
    public static final int     STYLE_PLAIN         = 0x00000000,
                                STYLE_BOLD          = 0x00000100,
                                STYLE_ITALIC        = 0x00000200,
                                STYLE_ALIAS         = 0x00000400,
                                STYLE_SERIF         = 0x00000800;

    private static int[] SIZE_TABLE = new int[] {14, 16, 18, 19, 20, 22, 24};
    private static int DEFAULT_SIZE_INDEX = 4;
        
    private static boolean hasFlag(int tested, int compareTo) {
        return (tested & compareTo) == compareTo;
    }
    
    // Packs font info into a single int
    //
    public static int packFontSpec(String name, int size, int style) {
        // Style bits fill the 0x0F00 slot and the low eight bits hold size; name is not stored.
        int fontSpec = (style & SHIFTED_SIZE_MASK) | (size & VALUE_MASK);
        return fontSpec;
    }
    
    public static Font fontFromSpec(int fontSpec) {
        // Style is read from the 0x0F00 slot and size from the low eight bits.
        int style    = (fontSpec & SHIFTED_SIZE_MASK);
        int size     =  (fontSpec & VALUE_MASK);

        return createFont(style, size);
    }
    
    public static Font getFont() {
        return createFont(STYLE_PLAIN, SIZE_TABLE[ DEFAULT_SIZE_INDEX ]);
    }
    
    
    public static Font fontOfSize(int size) {
        return createFont(STYLE_PLAIN, size);
    }
    
    /**
     *  Returns a Font based on a combination of Font Styles
     *  and size.  The font name is resolved through the
     *  com.amazon.ebook.framework font manager.
     *
     */
    public static Font createFont(int style, int size) {
        // Both names may gain an "-aa" suffix before the font manager maps the logical name to a
        // font path.
        String hwite    = "SansSerif",
               serif    = "Serif";
               
        String fontName = (hasFlag(style, STYLE_SERIF)) ? serif : hwite;
        boolean hasAlias =  hasFlag(style, STYLE_ALIAS);
        if (hasAlias)
            fontName += "-aa";
            
        int fontType = Font.PLAIN;
        if (hasFlag(style, STYLE_BOLD))
            fontType |= Font.BOLD;      
              
        if (hasFlag(style, STYLE_ITALIC))
            fontType |= Font.ITALIC;
            
        FontProvider bundle = FontManager.getInstance();
        String fontPath =  bundle.resolveFontName(fontName, Locale.getDefault().getLanguage());
        
        // Size is passed straight through in points; no clamping to SIZE_TABLE happens here.
        return new Font(fontPath, fontType, size);
    }
    
    public static String describeStyle(int style) {
        // Alias is not listed, so styles differing only by STYLE_ALIAS describe the same.
        String desc = "<S_PLAIN";
        
        if (hasFlag(style, STYLE_BOLD))
            desc += " | S_BOLD";
        if (hasFlag(style, STYLE_ITALIC))
            desc += " | S_ITALIC";
        if (hasFlag(style, STYLE_SERIF))
            desc += " | S_SERIF";
        return desc + ">";
    }
    
    /** The font of the given size step (as fontFromCss) and weight ("bold" or ""). */
    public static Font getDisplayFont(int size, String weight) {
        return fontFromCss(size, weight.length() > 0 ? "font-weight: " + weight : "");
    }

    public static String findCssValue(String css, String fontPart) {
        
        // Lowercasing with Locale.US keeps property matching independent of the device locale.
        css = css.toLowerCase(Locale.US);
        fontPart = fontPart.toLowerCase(Locale.US);
        
        // The last occurrence wins, so a repeated property takes its final value; "font-size" also
        // matches inside a longer name ending in it.
        int index = css.lastIndexOf(fontPart + ":");
        
        if (index == -1)
            return "";
            
        // Skips the property name and its colon; the value runs to the next semicolon or the end
        // of the string.
        String result = css.substring(index + fontPart.length() + 1);
        
        int i = result.indexOf(';');
        if (i == -1)
            i = result.length();
        
        result = result.substring(0, i);
        
        return result.trim();
    }
    
    // We want to be really lenient with CSS styles - if we don't understand, return it as plain old text
    //
    public static Font fontFromCss(int defaultSize, String fontInfo) {
        
        int style = STYLE_PLAIN,
            size  = SIZE_TABLE[ DEFAULT_SIZE_INDEX ];
        
        
        if ("bold".equals(findCssValue(fontInfo, "font-weight")))
            style |= STYLE_BOLD;
        
        if ("italic".equals(findCssValue(fontInfo, "font-style")))
            style |= STYLE_ITALIC;
            
        // Aliasing is on unless the CSS explicitly says none, so an empty or missing fontInfo
        // still gets the "-aa" font.
        if (!("none".equals(findCssValue(fontInfo, "font-alias"))))
            style |= STYLE_ALIAS;
        
        if ("serif".equals(findCssValue(fontInfo, "font-family")))
            style |= STYLE_SERIF;
        
        
        // Clamped to -4..2 so that defaultSize plus the default index stays within SIZE_TABLE; -4
        // gives 14, 2 gives 24.
        if (defaultSize < -4)
            defaultSize = -4;
            
        if (defaultSize > 2)
            defaultSize = 2;
            
        size = SIZE_TABLE[ defaultSize + DEFAULT_SIZE_INDEX ];
        
        String sizeStr =  findCssValue(fontInfo, "font-size");
        if (sizeStr != null && sizeStr.length() > 0) {
            // Only a "px" suffix is stripped; other units fail parsing, are logged, and keep the
            // table size.
            if (sizeStr.endsWith("px"))
                sizeStr = sizeStr.substring(0, sizeStr.length() -2);
            
            try {
                size = Integer.parseInt(sizeStr);
            } catch (Exception pe) {
                LOG.error("Parse error for font-size", pe);
            }
        }
        return createFont(style, size);        
    }
}
