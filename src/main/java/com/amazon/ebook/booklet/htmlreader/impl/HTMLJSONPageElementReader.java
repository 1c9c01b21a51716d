/*
 * Parses one JSON page description into page records, with their panel and link elements, entirely
 * during construction; the getters only return the results. The top object must have is_zoomed and
 * magnified_vpanel, and may have a pages array. Each page must have its number, previous and next
 * flags, positions and is_dps, and may have panels and links arrays. A missing required key is
 * logged and thrown as NullPointerException. Spread-wide values come from the first and last
 * pages, and the magnified page and panel are recorded while the panels are read.
 */
package com.amazon.ebook.booklet.htmlreader.impl;

import com.amazon.ebook.util.log.Log;

import java.awt.Rectangle;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class HTMLJSONPageElementReader {
    
    private static final Log LOG = Log.getLogger("HTMLJSONPageElementReader");

    private static final String IS_ZOOMED_KEY = "is_zoomed";
    private final String MAGNIFIED_VPANEL_KEY = "magnified_vpanel";
    private static final String PAGES_KEY = "pages";
    private static final String PREVIOUS_PAGE_KEY = "previous_page";
    private static final String NEXT_PAGE_KEY = "next_page";
    private static final String START_POSITION_KEY = "start_position";
    private static final String END_POSITION_KEY = "end_position";
    private static final String PAGE_NUMBER_KEY = "page_number";
    private static final String IS_DPS_KEY = "is_dps";
    private static final String PANELS_KEY = "panels";
    private static final String PANEL_NUMBER_KEY = "panel_number";
    private static final String X_KEY = "x";
    private static final String Y_KEY = "y";
    private static final String WIDTH_KEY = "width";
    private static final String HEIGHT_KEY = "height";
    private static final String IS_MAGNIFIED_KEY = "is_magnified";
    private static final String LINKS_KEY = "links";
    private static final String LINK_ADDR_KEY = "link_addr";

    /**
     * Once construction finishes this is an array, possibly empty; an absent pages key gives zero
     * pages.
     */
    private HTMLFixedLayoutPageInfo[] pageInfos;
    /**
     * Set by readPanels from the last panel flagged is_magnified across all pages; it stays 0 when
     * no panel is flagged.
     */
    private int magnifiedPageNumber;
    private int magnifiedPanelNumber;
    private int startPosition;
    private int endPosition;
    private boolean isZoomed;
    /**
     * This copies the first page's previous-page flag, and lastFlag copies the last page's
     * next-page flag; both stay false when there are no pages.
     */
    private boolean firstFlag;
    private boolean lastFlag;
    private String magnifiedVpanel;

    protected HTMLJSONPageElementReader(HTMLBookController controller,
            HTMLBook book, Rectangle vpanelValue, InputStream in) {
        InputStreamReader inputReader;

        // The reader decodes with the platform default charset.
        inputReader = new InputStreamReader(in);

        try {
            // json-simple returns null for input it cannot parse, so the first read then fails
            // with NullPointerException; a top level that is not an object fails this cast.
            JSONObject top = (JSONObject) JSONValue.parse(inputReader);

            isZoomed = readBoolean(top, IS_ZOOMED_KEY);
            magnifiedVpanel = readString(top, MAGNIFIED_VPANEL_KEY);

            readPages(controller, book, top);

            // With zero pages both positions stay 0. Example: two pages spanning 100 to 180 and
            // 181 to 240 give startPosition 100 and endPosition 240.
            if ((pageInfos != null) && (pageInfos.length > 0)) {
                firstFlag = pageInfos[0].hasPreviousPage();
                lastFlag = pageInfos[pageInfos.length - 1].hasNextPage();
                startPosition = pageInfos[0].getStartPosition();
                endPosition = pageInfos[pageInfos.length - 1].getEndPosition();
            }
        } finally {
            try {
                // This also closes the caller's stream, whether or not parsing succeeded.
                inputReader.close();
            } catch (IOException e) {
                LOG.warning("error in closing the input stream", e);
            }
        }
    }

    private void readPages(HTMLBookController controller,
            HTMLBook book, JSONObject top) {

        JSONArray arr = HTMLJSONUtil.getJSONArray(top, PAGES_KEY);

        readPages(controller, book, arr);
    }

    private void readPages(HTMLBookController controller,
            HTMLBook book, JSONArray arr) {

        boolean previousPage;
        boolean nextPage;
        boolean isDPS;

        int pageNumber;

        int startPos;
        int endPos;

        // A missing or null pages array gives zero pages rather than an error.
        int numPages = (arr != null) ? arr.size() : 0;

        pageInfos = new HTMLFixedLayoutPageInfo[numPages];

        for (int i = 0; i < numPages; i++) {

            JSONObject page = (JSONObject) arr.get(i);

            pageNumber = readInt(page, PAGE_NUMBER_KEY);
            previousPage = readBoolean(page, PREVIOUS_PAGE_KEY);
            nextPage = readBoolean(page, NEXT_PAGE_KEY);
            startPos = readInt(page, START_POSITION_KEY);
            endPos = readInt(page, END_POSITION_KEY);
            isDPS = readBoolean(page, IS_DPS_KEY);

            // PANELS_KEY
            JSONArray panelsArr = HTMLJSONUtil.getJSONArray(page, PANELS_KEY);
            // Panels are read before links; readPanels also updates the magnified page and panel
            // numbers as a side effect.
            HTMLPanelElement[] panelElements = readPanels(controller, book, pageNumber,
                    startPos, endPos, panelsArr);

            // LINKS_KEY
            JSONArray linksArr = HTMLJSONUtil.getJSONArray(page, LINKS_KEY);
            HTMLElement[] linkElements = readLinks(controller, book, pageNumber,
                    startPos, endPos, linksArr);
            
            pageInfos[i] = new HTMLFixedLayoutPageInfo(pageNumber,
                    previousPage, nextPage, startPos, endPos, isDPS,
                    panelElements, linkElements);
        }
    }

    private HTMLElement[] readLinks(HTMLBookController controller,
            HTMLBook book, int pageNumber, int startPos, int endPos,
            JSONArray linksArr) {
        // A missing links array gives an empty array.
        int length = (linksArr != null) ? linksArr.size() : 0;
        HTMLElement[] linkList = new HTMLElement[length];

        for (int i = 0; i < length; i++) {
            JSONObject link = (JSONObject) linksArr.get(i);
            String linkAddr = readString(link, LINK_ADDR_KEY);
            int x = readInt(link, X_KEY);
            int y = readInt(link, Y_KEY);
            int width = readInt(link, WIDTH_KEY);
            int height = readInt(link, HEIGHT_KEY);
            Rectangle bounds = new Rectangle(x, y, width, height);

            // Link numbers restart at 1 on every page, so the second link of any page is numbered
            // 2; the page number is not part of the link.
            HTMLLinkObject hlo = new HTMLLinkObject(linkAddr, i+1, false, false, 3);
            HTMLElement helem = new HTMLElement(controller, book, startPos,
                    endPos, bounds, true, false, hlo, null, false, false);
            linkList[i] = helem;
        }

        return linkList;
    }

    private HTMLPanelElement[] readPanels(HTMLBookController controller, HTMLBook book,
            int pageNumber, int startPos, int endPos, JSONArray panelsArr) {
        int length = (panelsArr != null) ? panelsArr.size() : 0;
        HTMLPanelElement[] panelList = new HTMLPanelElement[length];
        
        for (int i = 0; i < length; i++) {
            JSONObject panel = (JSONObject) panelsArr.get(i);
            int panelNumber = readInt(panel, PANEL_NUMBER_KEY);
            int x = readInt(panel, X_KEY);
            int y = readInt(panel, Y_KEY);
            int width = readInt(panel, WIDTH_KEY);
            int height = readInt(panel, HEIGHT_KEY);
            boolean isMagnified = readBoolean(panel, IS_MAGNIFIED_KEY);
            Rectangle bounds = new Rectangle(x, y, width, height);
            HTMLPanelElement element = new HTMLPanelElement(controller, book,
                    pageNumber, panelNumber, startPos, endPos, bounds);
            panelList[i] = element;
            // A later magnified panel overwrites an earlier one, even one on another page.
            if (isMagnified) {
                this.magnifiedPageNumber = pageNumber; 
                this.magnifiedPanelNumber = panelNumber;
            }
        }

        return panelList;
    }

    /**
     * The three read methods share one rule: a key that is missing, null or unparseable is logged
     * and thrown as NullPointerException, which the screen factory catches.
     */
    private String readString(JSONObject parent, String key) {
        String result = HTMLJSONUtil.getString(parent, key);
        if (result == null) {
            LOG.error("Invalid response - missing " + key);
            throw new NullPointerException();
        }
        return result;
    }

    private int readInt(JSONObject parent, String key) {
        Integer result = HTMLJSONUtil.getInteger(parent, key);
        if (result == null) {
            LOG.error("Invalid response - missing " + key);
            throw new NullPointerException();
        }
        return result;
    }

    private boolean readBoolean(JSONObject parent, String key) {
        Boolean result = HTMLJSONUtil.getBoolean(parent, key);
        if (result == null) {
            LOG.error("Invalid response - missing " + key);
            throw new NullPointerException();
        }
        return result;
    }

    public boolean isZoomed() {
        return isZoomed;
    }

    public String getMagnifiedVpanel() {
       return magnifiedVpanel;
    }

    public boolean lastFlag() {
        return lastFlag;
    }

    public boolean firstFlag() {
        return firstFlag;
    }

    public HTMLFixedLayoutPageInfo[] getPageInfos() {
        return pageInfos;
    }

    public int getStartPosition() {
        return startPosition;
    }
    
    public int getEndPosition() {
        return endPosition;
    }

    public int getMagnifiedPageNumber() {
        return magnifiedPageNumber;
    }
    
    public int getMagnifiedPanelNumber() {
        return magnifiedPanelNumber;
    }
}
