package com.amazon.ebook.booklet.reader.sdk.event;

/**
 * <code>PageDirection</code> class denotes the direction of book navigation.
 */
public class PageDirection {
    private final String label;
    /**
     * This member denotes direction from first page to last page.
     */
    public static final PageDirection NEXT_PAGE = new PageDirection("nextPage");
    /**
     * This member denotes direction from last page to first page.
     */
    public static final PageDirection PREVIOUS_PAGE = new PageDirection("previousPage");
    
    /**
     * Direction for navigation that is neither next nor previous page.
     */
    public static final PageDirection OTHER = new PageDirection("other");
    
    /**
     * The constructor is private, so only these three instances ever exist and directions can be
     * compared with ==.
     */
    private PageDirection(String label) {
        this.label = label;
    }
      
    public String toString() {
        return label;
    }
}
