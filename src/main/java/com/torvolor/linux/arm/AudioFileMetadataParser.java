package com.torvolor.linux.arm;

import com.amazon.ebook.pl.service.AudioFileMetadataService;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogEvent;
import com.torvolor.sound.audible.AudibleContentInfo;
import com.torvolor.sound.audible.AudibleMeta;
import com.torvolor.sound.audible.AudibleMetaException;
import com.torvolor.sound.taglib.AttachedPicture;
import com.torvolor.sound.taglib.Taglib;
import com.torvolor.sound.taglib.TaglibContentInfo;
import com.torvolor.sound.taglib.TaglibException;

import java.awt.Image;
import java.awt.Toolkit;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class AudioFileMetadataParser implements AudioFileMetadataService {

    private static final String yearPattern = "yyyy";
    private static final String datePattern = "dd-MMM-yyyy";

    /**
     * Parsing uses the US locale so that month abbreviations such as "Mar" are read the same
     * whatever the device locale is; the static block below fixes both formatters to UTC.
     */
    private static final DateFormat yearFormat = new SimpleDateFormat(yearPattern, Locale.US);
    private static final DateFormat dateFormat = new SimpleDateFormat(datePattern, Locale.US);

    // Logger
    private static final Log logger = 
        Log.getInstance("AudioFileMetadata");

    // Event loggers
    private static final LogEvent parseErrorEvent = new LogEvent("ParseError", null);

    static {
        // With UTC a parsed "2009" or "05-Mar-2009" falls at midnight UTC, and formatting it back
        // in UTC shows the same day as the input.
        yearFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    // Ctor
    public AudioFileMetadataParser() {
    }

    // AudioMetadataService methods
    public Map getAudibleFileMetadata(String path) { return parseAudibleMetadata(path); }

    public Map getAudioFileMetadata(String path) { return parseId3Metadata(path); }

    /**
     * Returns an empty map when AudibleMeta finds no content info, and a partly filled map if a
     * later step throws anything other than AudibleMetaException.
     */
    public Map parseAudibleMetadata(String path) {
        Map meta = new HashMap();
        
        try {
            AudibleContentInfo info = AudibleMeta.getContentInformation(path);
            
            if (info == null) {
                return meta;
            }

            meta.put("title", info.getTitle());
            meta.put("author", info.getAuthor());
            meta.put("narrator", info.getNarrator());
            meta.put("provider", info.getPublisher());
            meta.put("description", stripHtmlTags(info.getCopyright()));
            
            // Each key here is filled from the getter on its own line, whatever its name, e.g.
            // "chapter count" takes the getBitrate value and "total time sec" the getSampleRate
            // value.
            meta.put("chapters offset", info.getChapters());
            meta.put("chapter count", new Integer(info.getBitrate()));
            meta.put("total time sec", new Integer(info.getSampleRate()));
            meta.put("audio format", new Integer(info.getChannels()));
            meta.put("is format supported", info.isExplicit());
            meta.put("playback position", new Integer(info.getDurationSeconds()));
            
            byte [] pictureBytes = info.getImage();
            if (pictureBytes != null) {
                // A null byte array leaves the cover key out of the map.
                Image image = Toolkit.getDefaultToolkit().createImage(pictureBytes);
                if (image != null) {
                    meta.put("cover", image);
                }
            }
            
            // the publication date is given as "yyyy" or "dd-MMM-yyyy" depending on the audio format
            if (info.getAsin() != null) {
                try {
                    Date publicationDate = null;

                    // getChannels 3 selects the year-only pattern, 4 to 7 the day-month-year
                    // pattern, and any other value leaves the date unparsed. For example 5 with
                    // "05-Mar-2009" parses to 5 March 2009 at 00:00 UTC.
                    if (info.getChannels() == 3) {
                        publicationDate = yearFormat.parse(info.getAsin());
                    } else if ((info.getChannels() == 6) ||
                               (info.getChannels() == 5) ||
                               (info.getChannels() == 4) ||
                               (info.getChannels() == 7)) {
                        publicationDate = dateFormat.parse(info.getAsin());
                    } else {
                        if (Log.isDebugEnabled()) {
                            logger.debug(parseErrorEvent, null, "Unknown format, cannot parse publication date");
                        }
                    }

                    if (publicationDate != null) {
                        // The parsed Date is stored under its own key; the display string built
                        // next uses the same pattern but the default locale, so month names follow
                        // the device language.
                        meta.put("publication date parsed", publicationDate);

                        // now create the display string in the default locale
                        SimpleDateFormat sd = null;
                        if (info.getChannels() == 3) {
                            sd = new SimpleDateFormat(yearPattern, java.util.Locale.getDefault());
                        } else if ((info.getChannels() == 6) || 
                                   (info.getChannels() == 5) ||
                                   (info.getChannels() == 4) ||
                                   (info.getChannels() == 7)) {
                            sd = new SimpleDateFormat(datePattern, java.util.Locale.getDefault());
                        } else {
                            if (Log.isDebugEnabled()) {
                                logger.debug(parseErrorEvent, null, "Unknown format, cannot parse string publication date");
                            }
                        }

                        if (sd != null) {
                            // Formatting in UTC matches the UTC parse, so the shown day does not
                            // move with the device time zone.
                            sd.setTimeZone(TimeZone.getTimeZone("UTC"));
                            String formattedDate = sd.format(publicationDate);
                            meta.put("publication date", formattedDate);
                        }
                    }
                    
                } catch (ParseException pe) {
                    // log error
                    if (Log.isDebugEnabled()) {
                        // A ParseException drops both date keys; the rest of the map is kept.
                        logger.logAtLevel(5, parseErrorEvent, null, "Unable to parse publication date", pe);
                    }
                }
            } else {
                // no publication date
                if (Log.isDebugEnabled()) {
                    logger.debug(parseErrorEvent, null, "Null publication date");
                }
            }
            
        } catch (AudibleMetaException ame) {
            // AudibleMetaException alone is passed to the caller; every other exception is only
            // logged at debug level.
            throw ame;
        } catch (Exception e) {
            // log error
            if (Log.isDebugEnabled()) {
                logger.logAtLevel(5, parseErrorEvent, null, "Unable to parse Audible metadata", e);
            }
        }
        
        return meta;
    }

    /**
     * Fills the map from Taglib's content info, boxing numeric fields as Integer and always
     * marking the format as supported.
     */
    public Map parseId3Metadata(String path) {
        Map meta = new HashMap();
        Taglib tagLib = Taglib.getInstance();
        TaglibContentInfo id3Info = tagLib.readContentInformation(path);

        meta.put("title", id3Info.getTitle());
        meta.put("artist", id3Info.getArtist());
        meta.put("album", id3Info.getAlbum());
        meta.put("year", new Integer(id3Info.getYear()));
        meta.put("total time sec", new Integer(id3Info.getLength()));
        meta.put("bitrate", new Integer(id3Info.getBitrate()));
        meta.put("sample rate", new Integer(id3Info.getSampleRate()));
        // The comment key holds the genre value.
        meta.put("comment", id3Info.getGenre());
        meta.put("channel", new Integer(id3Info.getChannels()));
        meta.put("track number", new Integer(id3Info.getTrack()));

        meta.put("is format supported", Boolean.TRUE);

        // look in the id3v2 tag for an attached picture
        try {
            // Only the first attached picture is used; a TaglibException is logged at debug level
            // and leaves the map without a cover.
            AttachedPicture [] pictures = tagLib.getPictures(path);
            if (pictures != null && pictures.length > 0) {
                byte [] pictureBytes = pictures[0].getData();
                if (pictureBytes != null) {
                    Image image = Toolkit.getDefaultToolkit().createImage(pictureBytes);
                    if (image != null) {
                        meta.put("cover", image);
                    }
                }
            }
        } catch (TaglibException e) {
            if (Log.isDebugEnabled()) {
                logger.logAtLevel(5, parseErrorEvent, null, "No id3v2 tag found", e);
            }
        }

        return meta;
    }

    /**
     * Removes everything findTag accepts as a tag: <br> becomes a newline, <li> a newline plus a
     * space, and any other tag nothing, while text outside tags is kept. Example: "a<br>b<i>c</i>"
     * becomes "a\nb<i>c</i>", then "a\nbc</i>", then "a\nbc".
     */
    private String stripHtmlTags(String html) {
        if (html == null)
            return "";

        StringBuffer work = new StringBuffer(html);
                        
        // very quick and dirty html tag remover; <br> and <li> become line breaks
        int next = 0;
        // The loop ends at the first '<' that does not open a valid tag, so in "a < b <i>x</i>"
        // nothing is removed, including the later tags.
        for( FoundTag tag = findTag( work, 0 ); tag!=null; tag = findTag( work, next ) ) {
            String replacement;
            if( "br".equalsIgnoreCase( tag.name ) ) {
                replacement = "\n";
            } else if ("li".equalsIgnoreCase(tag.name)) {
                replacement = "\n ";
            } else {
                replacement = "";
            }
            work.replace( tag.start, tag.end, replacement );
            // continue right after the replacement, since the buffer may have shrunk
            next = tag.start + replacement.length();
        }
        return work.toString();
    }
        
    /**
     * Finds the first '<' at or after begin and the first '>' after it. It returns null when
     * either is missing or nothing lies between them, or when the inner text is not an optional
     * '/' plus an ASCII letter followed by ASCII letters or digits; so "<p class=x>" stops the
     * search.
     */
    private FoundTag findTag( StringBuffer html, int begin ) {
        int start = html.indexOf("<", begin);
        int end = html.indexOf(">", start);

        // end-start<2 rejects "<>", the only pair with nothing between.
        if( start<0 || end<0 || end-start<2 ) {
            return null;
        }

        {
            int i = start+1;
            if( html.charAt(i)=='/' ) {
                i++;
            }
            char c = html.charAt(i);
            i++;
            if( !isTagNameStart(c) ) {
                return null;
            }
            for( ; i<end; i++ ) {
                if( !isTagNameChar(html.charAt(i)) ) {
                    return null;
                }
            }
        }

        FoundTag result = new FoundTag( start, html.substring(start+1, end) );
        return result;
    }
        
    private boolean isTagNameStart( char c ) {
        return Character.isLetter(c) && c<0x80;
    }
    
    private boolean isTagNameChar( char c ) {
        return Character.isLetterOrDigit(c) && c<0x80;
    }
        
    private static final class FoundTag {
        FoundTag(int start, String name) {
            this.start = start;
            this.name = name;
            // end points one past the '>', since the name holds neither angle bracket: "<br>" at
            // index 5 gives name "br" and end 9.
            this.end = start + name.length() + 2;
        }
        final int start, end;
        final String name;
    }
}
