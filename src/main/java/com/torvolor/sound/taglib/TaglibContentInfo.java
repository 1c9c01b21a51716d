/*
 * Carries the tag and audio values that Taglib.readContentInformation returns: five strings and
 * six ints, set in one package-private constructor whose argument order matches field order. The
 * class has getters only, and values are stored exactly as passed, with no range checks.
 */
package com.torvolor.sound.taglib;

public class TaglibContentInfo {

	private String title;
	private String artist;
	private String album;
	private String genre;
	private String comment;
	private int track;
	private int year;
	private int length;
	private int bitrate;
	private int sampleRate;
	private int channels;

	TaglibContentInfo(String title, String artist, String album, String genre, String comment, int track, int year, int length, int bitrate, int sampleRate, int channels) {
		this.title = title;
		this.artist = artist;
		this.album = album;
		this.genre = genre;
		this.comment = comment;
		this.track = track;
		this.year = year;
		this.length = length;
		this.bitrate = bitrate;
		this.sampleRate = sampleRate;
		this.channels = channels;
	}
	
	public String getTitle() {
		return title;
	}

	public String getArtist() {
		return artist;
	}

	public String getAlbum() {
		return album;
	}

	public String getGenre() {
		return genre;
	}

	public String getComment() {
		return comment;
	}

	public int getTrack() {
		return track;
	}

	public int getYear() {
		return year;
	}
	
	public int getLength() {
		return length;
	}
	
	public int getBitrate() {
		return bitrate;
	}

	public int getSampleRate() {
		return sampleRate;
	}

	public int getChannels() {
		return channels;
	}
}
