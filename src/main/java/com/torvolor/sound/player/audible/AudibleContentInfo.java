package com.torvolor.sound.player.audible;

/**
 * Information about the Audible content.
 */
public class AudibleContentInfo 
{	
	private String title;
	private String author;
	private String narrator;
	private String provider;
	private String publicationDate;
	private String artist;
	private String album;
	private String comment;
	private String genre;
	private int year;
	private int bitrate;
	private int sampleRate;

	/**
	 * Package-visible and returned as is, without a copy, so changes made by a caller are seen by
	 * every holder.
	 */
	byte[] image;

	/**
	 * Shared in the same way as image; getChapterOffsets returns this very array.
	 */
	int [] chapterOffsets;
	
	/**
	 * Constructor
	 * 
	 * @param title Title of the content
	 * @param author Content's author.
	 * @param narrator Performer who narrated the content.
	 * @param provider Entity that supplied the file.
	 * @param publicationDate When the original source was published.
	 * @param artist Artist
	 * @param album Album
	 * @param comment Comment
	 * @param genre Genre
	 * @param chapterOffsets Array of chapter offsets
	 * @param year Year
	 * @param bitrate Bit rate
	 * @param image Data from album art image
	 * @param sampleRate Sample rate
	 */
	AudibleContentInfo(			
			String title,
			String author,
			String narrator,
			String provider,
			String publicationDate,
			String artist,
			String album,
			String comment,
			String genre,
			int [] chapterOffsets,
			int year,
			int bitrate,
			byte[] image,
			int sampleRate
	)
	{
		// Each argument is stored as given, with no null checks and no copies of the arrays.
		this.title = title;
		this.author = author;
		this.narrator = narrator;
		this.provider = provider;
		this.publicationDate = publicationDate;
		this.artist = artist;
		this.album = album; 
		this.comment = comment;
		this.genre = genre;
		this.year = year;
		this.chapterOffsets = chapterOffsets;
		this.bitrate = bitrate;
		this.image = image; 
		this.sampleRate = sampleRate;
	}

	
	/**
	 * Get the title
	 * @return Title of the content
	 */
	public String getTitle()
	{
		return this.title;
	}

	/**
	 * Get the author.
	 * @return Content's author.
	 */
	public String getAuthor()
	{
		return this.author;
	}

	/**
	 * Get the narrator
	 * @return Performer who narrated the content.
	 */
	public String getNarrator()
	{
		return this.narrator;
	}

	/**
	 * Get the provider
	 * @return Entity that supplied the file.
	 */
	public String getProvider()
	{
		return this.provider;
	}

	/**
	 * Get the publication date
	 * @return When the original source was published.
	 */
	public String getPublicationDate()
	{
		return this.publicationDate;
	}

	/**
	 * Get the artist.
	 * @return Artist.
	 */
	public String getArtist()
	{
		return this.artist;
	}

	/**
	 * Get the album.
	 * @return album.
	 */
	public String getAlbum()
	{
		return this.album;
	}

	/**
	 * Get the comment.
	 * @return comment.
	 */
	public String getComment()
	{
		return this.comment;
	}

	/**
	 * Get the genre.
	 * @return genre.
	 */
	public String getGenre()
	{
		return this.genre;
	}

	/**
	 * Get the chapter offsets.
	 * @return Array of chapter offsets
	 */
	public int [] getChapterOffsets()
	{
		return this.chapterOffsets;
	}

	/**
	 * Get the year.
	 * @return year.
	 */
	public int getYear()
	{
		return this.year;
	}

	/**
	 * Get the bit rate.
     * @return bit rate.
     */
	public int getBitrate()
	{
		return this.bitrate;
	}

	/**
	 * Get the cover image data.
     * @return image data.
     */
	public byte[] getImage()
	{
		return this.image;
	}

    /**
     * Get the sample rate
     * @return sample rate.
     */
    public int getSampleRate()
    {
        return this.sampleRate;
    }
}
