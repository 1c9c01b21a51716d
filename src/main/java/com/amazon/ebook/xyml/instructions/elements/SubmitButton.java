/*
 * A form submit control parsed from a "submit" XML tag: create runs parse, which reads the tag's
 * attributes and then the nested "include" tags up to the closing tag, and then calls initialize
 * to build the font and lay the button out. Layout turns the position and size into a single
 * LinkRegion hit area; setBounds repeats it. Painting draws the label and that region's borders,
 * so layout must have run before paint. When the button is submitted, buildQueryString joins the
 * URL-encoded name=value pairs of the form components listed by the include tags.
 */
package com.amazon.ebook.xyml.instructions.elements;

import com.amazon.ebook.common.LogLevels;
import com.amazon.ebook.framework.gui.DefaultScene;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.net.UrlCodec;
import com.amazon.ebook.util.text.TextMetrics;
import com.amazon.ebook.util.unicode.UnicodeGraphics;
import com.amazon.ebook.xyml.font.FontUtil;
import com.amazon.ebook.xyml.instructions.Bounded;
import com.amazon.ebook.xyml.instructions.NamedInstruction;
import com.amazon.ebook.xyml.instructions.SizedInstruction;
import com.amazon.ebook.xyml.model.ComponentId;
import com.amazon.ebook.xyml.model.LinkRegion;
import com.amazon.ebook.xyml.model.LinkRegion.Style;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import org.xmlpull.v1.XmlPullParserException;

public class SubmitButton extends SizedInstruction implements Bounded, LinkAction
{
    public static final String TAG_NAME = "submit";

    /** Logger for the class. */
    private static final Log logger =
        Log.getInstance
        ("SubmitButton");

    private static final String resourceBaseName =
        "com.amazon.ebook.xyml.resources.SubmitButtonResources";

    /** URL. */
    private String url;

    /** Label (caption). */
    private String label;

    /** Block links with form data. */
    private boolean blockLinks;

    /** DIV id. */
    private String divId;

    /** List of parameters to be included in the query string. */
    private List includedParams;

    /** Link hit areas. */
    private List hitAreas;
    /**
     * Passed to the LinkRegion built in layout.
     */
    private boolean defaultLink;
    private boolean search;
    /**
     * Used only when x is negative, to right-align the button against this width.
     */
    private int containerWidth;
    /**
     * Font size given to FontUtil when the font is built in initialize.
     */
    private int textHeight;

    private Font font;

    private Style style;
    
    /**
     * Filled lazily by the first applyFont call with a non-null font; layout reads it right after
     * calling applyFont.
     */
    private TextMetrics fontMetrics;

    /** Whether the request method is POST. */
    private boolean post;

    /** Properties. */
    private Properties properties;

    /**
     * Construct the button.
     *
     * @param x x coordinate
     * @param y y coordinate
     * @param width width in pixels
     * @param height height in pixels
     * @param containerWidth width of the containing component
     * @param label label of the button
     * @param url URL
     * @param id element id
     * @param divId ID of the DIV containing the form region
     * @param includedParams list of included param ids
     * @param properties properties holding the font style
     * @param blockLinks whether to block links with form data
     * @param defaultLink whether this is the default link
     * @param search search flag
     */
    private SubmitButton(int x,
                         int y,
                         int width,
                         int height,
                         int containerWidth,
                         String label,
                         String url,
                         String id,
                         String divId,
                         List includedParams,
                         Properties properties,
                         boolean blockLinks,
                         int textHeight,
                         boolean defaultLink,
                         boolean search,
                         Style style,
                         boolean post)
    {

        super(x, y, width, height, id);

        this.url = url;
        this.label = label;
        this.divId = divId;
        this.includedParams = includedParams;
        this.blockLinks = blockLinks;
        this.defaultLink = defaultLink;
        this.search = search;
        this.containerWidth = containerWidth;
        this.textHeight = textHeight;
        this.properties = properties;
        this.style = style;
        this.post = post;
    }

    /** Compute button label dimensions. */
    private void initialize()
    {
        // The style comes from the caller's properties, and the size from the "textheight"
        // attribute (0 if the tag has none).
        font =
            FontUtil.fontFromCss(textHeight,
                                   properties.getProperty("SUBMIT_FONT_STYLE"));

        // Values of -1 left by parse for missing x, y, width or height are resolved to real values
        // here.
        layout(this.x, this.y, this.width, this.height);
    }

    public String getValue()
    {
        // always returns an empty string
        return "";
    }

    public List getChildren()
    {
        return this.hitAreas;
    }

    public String getDivId()
    {
        return divId;
    }

    public boolean isBlockLinks()
    {
        return blockLinks;
    }

    public String getUrl()
    {
        return url;
    }

    public String getHref() { return getUrl(); }

    /**
     * LinkAction entry point; the form values are filtered by the include list.
     */
    public String buildQuery(List formValues) { return buildQueryString(formValues); }

    /**
     * Submission counts as a form submit only for the POST request method.
     */
    public boolean isFormSubmit() { return isPost(); }

    public String getSubmitData() { return null; }

    /** Posted forms are not cached. */
    public boolean isCacheable() { return !isPost(); }

    public List getSubElements()
    {
        return null;
    }

    public boolean isSearch()
    {
        return search;
    }

    public boolean isPost()
    {
        return post;
    }

    /**
     * Set the text font height. Ignored by the submit button.
     *
     * @param textHeight font's height
     */
    public void setTextHeight(int textHeight)
    {
    }

    /** Paint the button. */
    public void paint(Graphics g)
    {
        // A negative y (including -1 when no "y" attribute was given) means the button is not
        // drawn at all.
        if (this.getY() < 0) return;

        if (this.label.length() > 0) {
            Font oldFont = applyFont(g);
            UnicodeGraphics du = UnicodeGraphics.forGraphics(g);
            // drawString takes y as the baseline, which matches layout treating y as the bottom of
            // the label.
            du.drawString(this.label, x, y);
            g.setFont(oldFont);
        }
        
        ((LinkRegion)this.hitAreas.get(0)).paintBorders(g);
    }

    /**
     * Build query string for this button.
     *
     * @param queryParams list of NamedInstruction objects available
     *   in the form
     * @return the query string
     */
    public String buildQueryString(List queryParams)
    {
        StringBuffer sb = new StringBuffer();
        for (Iterator i = queryParams.iterator(); i.hasNext();) {
            NamedInstruction c =
                (NamedInstruction) i.next();
            ComponentId id =
                new ComponentId(c.getId(),
                                               c.getName());
            // A component is sent only if the include list holds a ComponentId built from the same
            // id and name pair.
            if (this.includedParams.contains(id)) {
                // this component matches
                if (sb.length() > 0) sb.append("&");
                sb.append(UrlCodec.encode(c.getName()));

                sb.append("=");
                try {
                    sb.append(UrlCodec.encode(c.getValue()));
                } catch (Exception e) {
                    sb.append(UrlCodec.encode(c.getValue())); // backup (try 2)
                }

            }
        }
        return sb.toString();
    }

    private Font applyFont(Graphics g)
    {
        // The returned old font lets callers put the graphics back the way they found it.
        if (font == null) {
            return null;   // don't change font
        } else {
            Font oldFont = g.getFont();
            g.setFont(this.font);
            // Metrics are computed once, against the first graphics seen, and reused after that.
            if (this.fontMetrics == null) {
                this.fontMetrics =
                    TextMetrics.fromFontMetrics(this.font, g.getFontMetrics());
            }
            return oldFont;
        }
    }

    /** Set the bounds and lay out the button again. */
    public void setBounds(int x, int y, int width, int height)
    {
        layout(x, y, width, height);
    }

    /**
     * Lay out the button within the given bounds: x, y (of the
     * bottom-left corner), width and height.
     */
    private void layout(int x, int y, int width, int height)
    {
        // The stored values are overwritten first; every unset one (below 1, or x below 0) is
        // replaced in the steps below.
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;

        int winY = y;
        int winH = this.height;

        if (this.label != null && this.label.length() > 0) {
            Graphics g =
                DefaultScene.getInstance().getRootComponent().getGraphics();
            Font oldFont = applyFont(g);
            // The label's measurements fill in only the dimensions that are missing. winH covers
            // the full font height including the descent, while height keeps only the part above
            // the baseline; if both width and height were given, winH stays equal to height.
            if (this.width < 1 || this.height < 1) {
                if (this.width < 1) {
                    UnicodeGraphics du = UnicodeGraphics.forGraphics(g);
                    this.width = du.stringWidth(this.label);
                }
                if (this.height < 1) {
                    this.height = this.fontMetrics.getHeight() -
                        this.fontMetrics.getDescent();
                    winH = this.fontMetrics.getHeight();
                } else {
                    winH = this.height + this.fontMetrics.getDescent();
                }
            }

            // Adjust x to default right margin
            if (this.x < 0) {
                ResourceBundle rb =
                    ResourceBundle.getBundle(resourceBaseName);
                this.x = this.containerWidth -
                    ((Integer) rb.getObject("default.right.margin")).intValue() -
                    this.width;
            }

            // The content area is moved down by the descent so that it covers the label's
            // descenders below the baseline.
            winY = this.y + this.fontMetrics.getDescent();
            g.setFont(oldFont);
        }

        // Without a label or a given height, the height falls back to the resource default.
        if (this.height < 1) {
            ResourceBundle rb = ResourceBundle.getBundle(resourceBaseName);
            this.height = ((Integer) rb.getObject("default.height")).intValue();
            winH = this.height;
        }

        // A negative x is only right-aligned when there is a label; otherwise it is clamped to the
        // left edge.
        if (this.x < 0) this.x = 0;

        // A missing width stretches the button to the right edge of the root component.
        if (this.width < 1) {
            DefaultScene sc = DefaultScene.getInstance();
            this.width = sc.getRootComponent().getBounds().width - this.x;
        }

        // A style with neither shadow nor fill would show no selection feedback, so underline is
        // switched on.
        if (this.style.shadowWidth == 0 && !this.style.fillBackground) {
            // default style
            this.style.underline = true;
        }

        // add hit area
        Rectangle window =
            new Rectangle(this.x, this.y -
                          this.height, this.width, this.height);
        Rectangle content = new Rectangle(this.x, winY - winH, 
                                          this.width, winH);
        // A new list replaces the old one, so a setBounds call leaves exactly one up-to-date
        // region.
        this.hitAreas = new ArrayList();
        this.hitAreas.add
            (new LinkRegion
             (window, content,
              this.defaultLink,
              this, null,
              this.style));

    }

    /**
     * Returns null when the current tag is not "submit" or an attribute fails to parse; only a
     * successfully parsed button is initialized.
     */
    public static SubmitButton create
        (org.kxml2.io.KXmlParser parser,
         Properties properties,
         int containerWidth)
        throws IOException, XmlPullParserException
    {

        SubmitButton b =
            parse(parser, properties, containerWidth);
        if (b != null) b.initialize();
        return b;
    }

    /** Parse a SubmitButton. */
    static SubmitButton parse
        (org.kxml2.io.KXmlParser parser,
         Properties properties,
         int containerWidth)
        throws IOException, XmlPullParserException
    {
        // The parser must be positioned on the start tag; the tag name is compared
        // case-insensitively.
        if (!TAG_NAME.equals(parser.getName().toLowerCase(Locale.US)))
            return null;

        // -1 marks a missing coordinate or size for layout to resolve.
        int x = -1, y = -1, w = -1, h = -1;

        String label = "";
        String url = "";
        String id = "";
        String divId = "";
        int textHeight = 0;
        boolean blockLinks = false;
        boolean defaultLink = false;
        // A button counts as a search unless the tag sets search="false".
        boolean search = true;
        List includedParams = new ArrayList();
        boolean post = false;

        int n = parser.getAttributeCount();
        Style style = new Style();

        try {
            for (int i = 0; i < n; ++i) {
                // Attribute names are matched case-insensitively; the "name" attribute is the
                // visible label, not a form field name.
                String name = parser.getAttributeName(i).toLowerCase(Locale.US);
                if (name.equals("x")) {
                    x = Integer.parseInt(parser.getAttributeValue(i));
                } else if (name.equals("y")) {
                    y = Integer.parseInt(parser.getAttributeValue(i));
                } else if (name.equals("width")) {
                    w = Integer.parseInt(parser.getAttributeValue(i));
                } else if (name.equals("height")) {
                    h = Integer.parseInt(parser.getAttributeValue(i));
                } else if (name.equals("name")) {
                    label = parser.getAttributeValue(i);
                } else if (name.equals("url")) {
                    url = parser.getAttributeValue(i);
                } else if (name.equals("id")) {
                    id = parser.getAttributeValue(i);
                } else if (name.equals("divid")) {
                    divId = parser.getAttributeValue(i);
                } else if (name.equals("blocklinks")) {
                    blockLinks = Boolean.valueOf(parser.getAttributeValue(i)).booleanValue();
                } else if (name.equals("textheight")) {
                    textHeight = Integer.parseInt(parser.getAttributeValue(i));
                } else if (name.equals("defaultlink")) {
                    defaultLink = Boolean.valueOf(parser.getAttributeValue(i)).booleanValue();
                } else if (name.equals("search")) {
                    search = Boolean.valueOf(parser.getAttributeValue(i)).booleanValue();
                } else if (name.equals("onselectinverted")) {
                    style.fillBackground = Boolean.valueOf(parser.getAttributeValue(i)).booleanValue();
                } else if (name.equals("onselectborder")) {
                    style.shadowWidth = Integer.valueOf(parser.getAttributeValue(i)).intValue();
                } else if (name.equals("border")) {
                    style.borderWidth = Integer.valueOf(parser.getAttributeValue(i)).intValue();
                } else if (name.equals("rounded")) {
                    style.rounded = Boolean.valueOf(parser.getAttributeValue(i)).booleanValue();
                } else if (name.equals("roundedwidth")) {
                    style.arcWidth = Integer.valueOf(parser.getAttributeValue(i)).intValue();
                } else if (name.equals("roundedheight")) {
                    style.arcHeight = Integer.valueOf(parser.getAttributeValue(i)).intValue();
                } else if (name.equals("image")) {
                    style.styleName = parser.getAttributeValue(i);
                } else if (name.equals("onselectimage")) {
                    style.tooltip = parser.getAttributeValue(i);
                } else if (name.equals("requestmethod")) {
                    // Any request method other than "post" (in any case) leaves the button a GET.
                    post = parser.getAttributeValue(i).equalsIgnoreCase("post");
                }
            }
        } catch (NumberFormatException e) {
            logger.log
                (LogLevels.ERROR, null,
                 "Invalid submit tag argument.", e);
            return null;
        }

        // The codes are the XmlPullParser event types: 1 is END_DOCUMENT, 2 is START_TAG and 3 is
        // END_TAG.
        int type = parser.getEventType();
        // stop at the end of the document or at the closing submit tag
        while (type != 1 &&
               !(type == 3 &&
                 parser.getName().equalsIgnoreCase(TAG_NAME)))
        {
            // Every "include" start tag inside the submit element adds one ComponentId; a missing
            // id or name is kept as an empty string.
            if (type == 2 &&
                parser.getName().equalsIgnoreCase("include"))
            {
                n = parser.getAttributeCount();
                String instId = "";
                String name = "";
                for (int i = 0; i < n; ++i) {
                    String attrName = parser.getAttributeName(i);
                    if (attrName.equalsIgnoreCase("id")) {
                        instId = parser.getAttributeValue(i);
                    } else if (attrName.equalsIgnoreCase("name")) {
                        name = parser.getAttributeValue(i);
                    }
                }
                ComponentId paramId =
                    new ComponentId(instId, name);
                includedParams.add(paramId);
            }
            // After the loop the parser rests on the closing submit tag, or at the end of the
            // document.
            type = parser.next();
        }
        return new SubmitButton
            (x, y, w, h, containerWidth, label, url, id, divId,
              includedParams, properties, blockLinks, textHeight,
              defaultLink, search, style, post);
    }
}
