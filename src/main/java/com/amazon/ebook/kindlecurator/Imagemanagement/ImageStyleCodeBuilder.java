package com.amazon.ebook.kindlecurator.Imagemanagement;

import com.amazon.ebook.util.text.format.MessageFormat;

/**
 * Builds a style code that starts with "." followed by "\_XX" tokens in call order. Example:
 * appendWidth(120) then appendHeight(180) gives ".\_UX120\_UY180".
 */
public class ImageStyleCodeBuilder {

    private final StringBuffer code;
    private static final char DOT = '.';
    private static final char UNDERSCORE = '_';
    

    public ImageStyleCodeBuilder() {
        code = new StringBuffer();
        // The leading dot is part of every code, including one with no tokens.
        code.append(DOT);
    }

    /**
     * returns the style code as a string
     * 
     * @return style code
     */
    public String build() {
        return code.toString();
    }

    /**
     * adds grayscale to the style code
     */
    public void appendGrayscale() {
        code.append(UNDERSCORE).append("GR");
    }

    /**
     * adds quality to the style code
     * 
     * @param qual quality of the image
     */
    public void appendQuality(int qual) {
        code.append(UNDERSCORE).append("QL").append(qual);
    }

    public void setQuality(int qual) { appendQuality(qual); }

    public void setSharpening(int sharp) { appendSharpness(sharp); }

    public void setWidth(double width) { appendWidth(width); }

    public void setHeight(double height) { appendHeight(height); }

    /** Asks the server to scale the image into the set width and height (token SR). */
    public void addScaling() {
        code.append(UNDERSCORE).append("SR");
    }

    /** Asks for a JPEG image and closes the code (token FMjpg and a closing underscore). */
    public void addFormat() {
        code.append(UNDERSCORE).append("FMjpg").append(UNDERSCORE);
    }

    /**
     * adds sharpness to the style code
     * 
     * @param sharp sharpness of the image
     */
    public void appendSharpness(int sharp) {
        code.append(UNDERSCORE).append("SH").append(sharp);
    }

    /**
     * adds high contrast code to the style code
     */
    public void appendHighContrast() {
        code.append(UNDERSCORE).append("HC");
    }

    /**
     * adds width as image dimension
     * 
     * @param width of the image
     */
    public void appendWidth(double width) {
        // The pattern gives a whole number without grouping separators, so 120.0 becomes "120" and
        // 1200.0 becomes "1200".
        MessageFormat format = new MessageFormat("{0,number,###0}");
        Object[] objects = new Object[] { Double.valueOf(width) };

        code.append(UNDERSCORE).append("UX").append(format.format(objects));
    }

    /**
     * adds height as image dimension
     * 
     * @param height of the image
     */
    public void appendHeight(double height) {
        MessageFormat format = new MessageFormat("{0,number,###0}");
        Object[] objects = new Object[] { Double.valueOf(height) };

        code.append(UNDERSCORE).append("UY").append(format.format(objects));
    }

}
