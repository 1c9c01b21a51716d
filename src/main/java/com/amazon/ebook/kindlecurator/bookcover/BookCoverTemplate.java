package com.amazon.ebook.kindlecurator.bookcover;

/**
 * Template types for book covers.
 * 
 */
public enum BookCoverTemplate{
	DEFAULT (0,"Default Screensaver"),
	IMAGE_TEMPLATE(1,"Book Image Cover"),
	TEXT_TEMPLATE(2,"Book Text Cover"),
  DEFAULT_UNSUPPORTED_BOOK_TEMPLATE(3, "Default cover for unsupported books"),
	DEFAULT_ERROR_TEMPLATE(4, "Default cover for error states");

	/**
	 * Keys 0 to 4 are what getDisplayTextForKey matches against. They must stay unique, because
	 * the first match wins.
	 */
	private final int key;
	private final String displayText;
	
	BookCoverTemplate(int key,String displayText) {
		this.key = key;
		this.displayText =  displayText;
	}
	public int getKey() {
		return key;
	}
	
	public String getDisplayText() {
		return displayText;
	}

	public String getName() { return getTemplateName(); }

	/** The template's name as the metrics and the LIPC payloads carry it. */
	public String getTemplateName() {
		return name();
	}

	/** The template with the given name, or null for an unknown or null name. */
	public static BookCoverTemplate fromName(String name) {
		for (BookCoverTemplate item : BookCoverTemplate.values()) {
			if (item.name().equals(name)) {
				return item;
			}
		}
		return null;
	}
	
	/**
	 * For a given Book Cover template key, find the matching display text.
	 * 
	 * @param keyToFind the Book Cover template key to compare against
	 */
	public static String getDisplayTextForKey(int keyToFind){
		for(BookCoverTemplate item : BookCoverTemplate.values()){
			if(item.getKey() == keyToFind){
				return item.getDisplayText();
			}
		}
		// An unknown key gives null, so callers must check before using the text.
		return null;
	}
}
