/*
 * Holds the metadata of one audiobook file as AudibleMeta.getContentInformation returns it: text
 * fields, chapter data, audio properties, image bytes and an explicit flag. Values get in only
 * through the package-private constructor; there are no setters, and the getters return what was
 * stored.
 */
package com.torvolor.sound.audible;

public class AudibleContentInfo {

	private String title;
	private String author;
	private String narrator;
	private String publisher;
	private String asin;
	private String description;
	private String copyright;
	private String genre;
	private String language;
	/**
	 * The two arrays are package-private and handed out by their getters as the same objects, so a
	 * change made by any holder shows through every getter.
	 */
	int[] chapters;
	private int bitrate;
	private int sampleRate;
	private int durationSeconds;
	private int channels;
	byte[] image;
	private boolean explicit;
	
	public static final int FORMAT_NONE = 0;
	public static final int FORMAT_AA = 1;
	public static final int FORMAT_AAX = 2;
	public static final int FORMAT_MP3 = 3;
	public static final int FORMAT_M4A = 4;
	public static final int FORMAT_M4B = 5;
	public static final int FORMAT_WMA = 6;
	public static final int FORMAT_OGG = 7;

	
	/**
	 * Argument order differs from field order: image comes before channels, and durationSeconds
	 * after channels, so positional callers must follow this list. No argument is checked for
	 * null.
	 */
	AudibleContentInfo(String title, String author, String narrator, String publisher, String asin, String description, String copyright, String genre, String language, int[] chapters, int bitrate, int sampleRate, byte[] image, int channels, int durationSeconds, boolean explicit) {
		this.title = title;
		this.author = author;
		this.narrator = narrator;
		this.publisher = publisher;
		this.asin = asin;
		this.description = description;
		this.copyright = copyright;
		this.genre = genre;
		this.language = language;
		this.chapters = chapters;
		this.durationSeconds = durationSeconds;
		this.bitrate = bitrate;
		this.sampleRate = sampleRate;
		this.image = image;
		this.channels = channels;
		this.explicit = explicit;
	}
	
	public String getTitle() {
		return title;
	}

	public String getAuthor() {
		return author;
	}

	public String getNarrator() {
		return narrator;
	}

	public String getPublisher() {
		return publisher;
	}

	public String getAsin() {
		return asin;
	}

	public String getDescription() {
		return description;
	}

	public String getCopyright() {
		return copyright;
	}

	public String getGenre() {
		return genre;
	}

	public String getLanguage() {
		return language;
	}

	public int[] getChapters() {
		return chapters;
	}

	public int getDurationSeconds() {
		return durationSeconds;
	}
	
	public int getBitrate() {
		return bitrate;
	}

	public int getSampleRate() {
		return sampleRate;
	}
	
	public byte[] getImage() {
		return image;
	}
	
	public int getChannels() {
		return channels;
	}

	public boolean isExplicit() {
		return explicit;
	}

}
