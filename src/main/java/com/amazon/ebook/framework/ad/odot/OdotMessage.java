/*
 * Builds telemetry records and sends each one the moment it is built; a record holds a type code,
 * a subtype code, an id, one numeric value and a list of text values. Every public factory ends in
 * the protected seven-argument create, which stamps the creation time, serializes the record to
 * one text line, encodes it as UTF-8 and hands it to OdotSender.sendMessage with the event type's
 * text as the topic. The ContentItem-based factories take the id, version and range values from
 * the item, and they return null without sending when the item is null. A failed build or send is
 * logged and yields null, so a non-null result means the record reached the sender without an
 * exception.
 */
package com.amazon.ebook.framework.ad.odot;

import com.amazon.ebook.framework.ad.ContentItem;
import com.amazon.ebook.framework.booklet.BookletContext;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class OdotMessage
{
   private static final com.amazon.ebook.util.log.Logger LOG =
      com.amazon.ebook.util.log.Logger.getInstance("ODOTMessage");

   /**
    * Type codes are written as the second field. Each factory fixes a type and a subtype, and for
    * the page and tracked families the event kind sits in the last text value instead.
    */
   private static final int TYPE_DEFAULT = 0;
   private static final int TYPE_DEVICE = 1;
   private static final int TYPE_CONTENT = 2;
   private static final int TYPE_SYNC = 3;
   private static final int TYPE_ERROR = 4;
   private static final int TYPE_STATUS = 5;
   private static final int TYPE_UPDATE = 6;

   private static final String CHARSET_NAME = "UTF-8";

   /**
    * Formats the creation time in UTC with a numeric offset, so a createdAt of 0 renders as
    * 1970-01-01T00:00:00+0000.
    */
   private static final SimpleDateFormat DATE_FORMAT =
      new SimpleDateFormat( "yyyy-MM-dd'T'HH:mm:ssZ" );

   static
   {
      // Without this the formatter would use the JVM default zone, and the same instant would
      // serialize differently on devices set to other zones.
      DATE_FORMAT.setTimeZone( TimeZone.getTimeZone( "UTC" ) );
   }

   private static char FIELD_SEPARATOR = ',';
   /**
    * Appended after every non-empty text value, the last one included. The text values are
    * therefore delimited by character 65533, while the five leading fields are delimited by
    * commas.
    */
   private static char ITEM_TERMINATOR = 65533;

   protected int type;
   protected int subtype;
   protected String[] values;
   protected String id;
   protected long value;
   protected long createdAt;
   protected OdotEventType eventType;

   private OdotMessage( int type,
                        int subtype,
                        String id,
                        long value,
                        String[] values,
                        OdotEventType eventType )
   {
      this.type = type;
      this.subtype = subtype;
      this.values = values;
      this.id = id;
      this.value = value;
      // Taken here and not at serialization, so repeated serialize calls produce the same
      // timestamp.
      this.createdAt = System.currentTimeMillis();
      this.eventType = eventType;
   }

   private class ODOTEventTriggers
   {
      public static final int TRIGGER_NONE = 0;
      public static final int TRIGGER_ON_CHANGE = 1;
      public static final int TRIGGER_ON_OPEN = 2;
      public static final int TRIGGER_ON_CLOSE = 3;
      public static final int TRIGGER_ON_TIMER = 3;
      public static final int TRIGGER_ON_ERROR = 4;
   }

   /**
    * Sends before returning. Construction, serialization, UTF-8 encoding and the sender call share
    * one try block, so any exception from them is logged and turns the result into null; that
    * includes the sender's InvalidMessageException for a bad topic, an empty payload, failed
    * signing or an oversize record.
    */
   protected static OdotMessage create( int type,
                                        int subtype,
                                        String id,
                                        long value,
                                        String[] values,
                                        OdotEventType eventType,
                                        BookletContext serviceContext )
   {
      OdotMessage message = null;
      try
      {
         message = new OdotMessage( type, subtype, id, value, values, eventType );
         OdotSender.sendMessage(
            message.getEventTypeName(), message.serialize().getBytes( CHARSET_NAME ), serviceContext );
      }
      catch( Exception exception )
      {
         LOG.logError( "Cannot enqueue ODOT Message", exception );
         // Drops the built record so that a null result is how callers learn the send failed.
         message = null;
      }
      return message;
   }

   public String getEventTypeName()
   {
      // A null event type gives a null topic, which is passed to the sender unchanged.
      return ( eventType != null ) ? eventType.toString() : null;
   }

   public String serialize()
   {
      StringBuffer buffer = new StringBuffer();
      return appendTo( buffer ).toString();
   }

   /**
    * Writes date, type, subtype, id and value, each followed by a comma, and then the text values.
    * For example, type 0, subtype 4, id B7, value 1200 and values {"Title"} give
    * <date>,0,4,B7,1200,Title followed by character 65533.
    */
   protected StringBuffer appendTo( StringBuffer buffer )
   {
      int i;
      Date date = new Date();
      date.setTime( this.createdAt );

      buffer.append( DATE_FORMAT.format( date ) ).append( FIELD_SEPARATOR );
      buffer.append( this.type ).append( FIELD_SEPARATOR );
      buffer.append( this.subtype ).append( FIELD_SEPARATOR );
      // A null id serializes as an empty field, the same as the empty id used by createDeviceInfo
      // and createDeviceStatus, so the two cases cannot be told apart in the output.
      buffer.append( ( this.id == null ) ? "" : this.id ).append( FIELD_SEPARATOR );
      buffer.append( this.value ).append( FIELD_SEPARATOR );
      if ( this.values != null )
      {
         for ( i = 0; i < this.values.length; i++ )
         {
            // Null and empty values are skipped without a placeholder, so later values shift left:
            // {null, "5"} serializes exactly like {"5"}.
            if ( this.values[ i ] != null && this.values[ i ].length() > 0 )
            {
               buffer.append( this.values[ i ] ).append( ITEM_TERMINATOR );
            }
         }
      }
      return buffer;
   }

   public static OdotMessage createSessionStart( String id, long start, OdotEventType eventType, BookletContext serviceContext )
   {
      // Session start and session end both use subtype 0 and the single value "0"; only the type
      // code tells them apart, TYPE_DEFAULT here and TYPE_DEVICE for the end.
      return create( TYPE_DEFAULT, 0, id, start, new String[] { "0" }, eventType, serviceContext );
   }

   public static OdotMessage createDeviceInfo( String device, OdotEventType eventType, BookletContext serviceContext )
   {
      return create( TYPE_DEFAULT, 1, "", 0, new String[] { device }, eventType, serviceContext );
   }

   public static OdotMessage createDeviceStatus( String status, OdotEventType eventType, BookletContext serviceContext )
   {
      return create( TYPE_DEFAULT, 2, "", 0, new String[] { status }, eventType, serviceContext );
   }

   /**
    * TYPE_DEFAULT subtypes 3, 4 and 5 share one layout: the id, a numeric value, and the title as
    * the only text value.
    */
   public static OdotMessage createPageView( String id, long pageOffset, String title, OdotEventType eventType, BookletContext serviceContext )
   {
      return create( TYPE_DEFAULT, 3, id, pageOffset, new String[] { title }, eventType, serviceContext );
   }

   public static OdotMessage createBookOpen( String id, long openTime, String title, OdotEventType eventType, BookletContext serviceContext )
   {
      return create( TYPE_DEFAULT, 4, id, openTime, new String[] { title }, eventType, serviceContext );
   }

   public static OdotMessage createBookClose( String id, long closeTime, String title, OdotEventType eventType, BookletContext serviceContext )
   {
      return create( TYPE_DEFAULT, 5, id, closeTime, new String[] { title }, eventType, serviceContext );
   }

   /**
    * TYPE_DEVICE uses subtype 0 for session end, 1 for error and 2 for warning. Each carries the
    * time as the numeric value and the message text as its single text value.
    */
   public static OdotMessage createSessionEnd( String id, long end, OdotEventType eventType, BookletContext serviceContext )
   {
      return create( TYPE_DEVICE, 0, id, end, new String[] { "0" }, eventType, serviceContext );
   }

   public static OdotMessage createError( String id, long errorTime, String errorMessage, OdotEventType eventType, BookletContext serviceContext )
   {
      return create( TYPE_DEVICE, 1, id, errorTime, new String[] { errorMessage }, eventType, serviceContext );
   }

   public static OdotMessage createWarning( String id, long warningTime, String warningMessage, OdotEventType eventType, BookletContext serviceContext )
   {
      return create( TYPE_DEVICE, 2, id, warningTime, new String[] { warningMessage }, eventType, serviceContext );
   }

   /**
    * Common five-value layout: the title followed by four numbers in the order passed, so each
    * caller decides by argument position what the second to fifth values mean.
    */
   private static OdotMessage buildMessage( int type,
                                            int subtype,
                                            String id,
                                            long value,
                                            String title,
                                            long version,
                                            int imageCount,
                                            int slotCount,
                                            int flags,
                                            OdotEventType eventType,
                                            BookletContext serviceContext )
   {
      return create(
         type,
         subtype,
         id,
         value,
         new String[] { title, Long.toString( version ), Integer.toString( imageCount ), Integer.toString( slotCount ), Integer.toString( flags ) },
         eventType,
         serviceContext
      );
   }

   /**
    * Moves its arguments into buildMessage's slots under TYPE_CONTENT: dilation becomes the second
    * value, flags the third, slots the fourth and distance the fifth, and version is the numeric
    * value.
    */
   private static OdotMessage buildNarrativeMessage( int subtype, String id, long version,
         String title, long dilation, int flags, int slots, int distance,
         OdotEventType eventType, BookletContext serviceContext )
   {
      return buildMessage( TYPE_CONTENT, subtype, id, version, title, dilation, flags, slots, distance, eventType, serviceContext );
   }

   /**
    * Called only by createFromHandleAt. The values are the item's formatted range, its computed
    * range, the version and spread arguments and the timestamp, and the item's version is the
    * numeric value.
    */
   private static OdotMessage createFromItem( int type,
                                              int subtype,
                                              ContentItem item,
                                              int version,
                                              int spread,
                                              long timestamp,
                                              OdotEventType eventType,
                                              BookletContext serviceContext )
   {
      if ( item == null )
      {
         return null;
      }
      else
      {
         return create(
            type,
            subtype,
            item.getId(),
            item.getVersion(),
            new String[] { item.formatRange( version, spread ), Long.toString( item.computeRange( version, spread ) ), Integer.toString( version ), Integer.toString( spread ), Long.toString( timestamp ) },
            eventType,
            serviceContext
         );
      }
   }

   /**
    * Every page event goes out as TYPE_CONTENT subtype 0, and the event kind is carried only in
    * the last value. For pageNum 12, imageCount 2 and flags 1 (createPageEnd), the values are the
    * formatted range for (12, 2), the computed range, "12", "2" and "1".
    */
   private static OdotMessage buildNarrativeMessageFromItem(
      ContentItem item,
      int version,
      int spread,
      int flags,
      OdotEventType eventType,
      BookletContext serviceContext )
   {
      if ( item == null )
      {
         return null;
      }
      else
      {
         // Here the item's defaults are registered before the message is built and sent;
         // createTracked registers only after sending.
         AdOdotRegistrar.registerDefaults( item );
         item.overlaps( version, spread );

         return buildNarrativeMessage(
            0,
            item.getId(),
            item.getVersion(),
            item.formatRange( version, spread ),
            item.computeRange( version, spread ),
            version,
            spread,
            flags,
            eventType,
            serviceContext
         );
      }
   }

   /**
    * Start, end, shown and removed differ only in the final value, which is 0, 1, 3 and 4
    * respectively; createPair uses 2.
    */
   public static OdotMessage createPageStart( ContentItem item, int pageNum, int imageCount, OdotEventType eventType, BookletContext serviceContext )
   {
      return buildNarrativeMessageFromItem( item, pageNum, imageCount, 0, eventType, serviceContext );
   }

   public static OdotMessage createPageEnd( ContentItem item, int pageNum, int imageCount, OdotEventType eventType, BookletContext serviceContext )
   {
      return buildNarrativeMessageFromItem( item, pageNum, imageCount, 1, eventType, serviceContext );
   }

   public static OdotMessage createPageShown( ContentItem item, int pageNum, int imageCount, OdotEventType eventType, BookletContext serviceContext )
   {
      return buildNarrativeMessageFromItem( item, pageNum, imageCount, 3, eventType, serviceContext );
   }

   public static OdotMessage createPageRemoved( ContentItem item, int pageNum, int imageCount, OdotEventType eventType, BookletContext serviceContext )
   {
      return buildNarrativeMessageFromItem( item, pageNum, imageCount, 4, eventType, serviceContext );
   }

   /**
    * Public entry for a caller-chosen TYPE_CONTENT subtype, with the fifth value fixed at 0;
    * createDeviceEvent calls it with subtype 3.
    */
   public static OdotMessage create( int subtype,
                                     String id,
                                     long version,
                                     String title,
                                     long dilation,
                                     int flags,
                                     int slots,
                                     OdotEventType eventType,
                                     BookletContext serviceContext )
   {
      return buildNarrativeMessage( subtype, id, version, title, dilation, flags, slots, 0, eventType, serviceContext );
   }

   public static OdotMessage createDeviceEvent( String id, long version, String title, long dilation, int flags, int slots, OdotEventType eventType, BookletContext serviceContext )
   {
      return create( 3, id, version, title, dilation, flags, slots, eventType, serviceContext );
   }

   /**
    * Same five-value layout as the content path but typed TYPE_SYNC, with offset, span and flags
    * as the third to fifth values.
    */
   private static OdotMessage buildWithTypeTrack( int subtype,
                                                  String id,
                                                  long version,
                                                  String title,
                                                  long dilation,
                                                  int offset,
                                                  int span,
                                                  int flags,
                                                  OdotEventType eventType,
                                                  BookletContext serviceContext )
   {
      return buildMessage( TYPE_SYNC, subtype, id, version, title, dilation, offset, span, flags, eventType, serviceContext );
   }

   /**
    * For offset 7, span 3 and flags 0, the values are the formatted range for (7, 3), the computed
    * range, "7", "3" and "0", and the numeric value is the item's version.
    */
   private static OdotMessage createTracked( int subtype,
                                             ContentItem item,
                                             int offset,
                                             int span,
                                             int flags,
                                             OdotEventType eventType,
                                             BookletContext serviceContext )
   {
      if ( item == null )
      {
         return null;
      }

      OdotMessage message = buildWithTypeTrack(
         subtype,
         item.getId(),
         item.getVersion(),
         item.formatRange( offset, span ),
         item.computeRange( offset, span ),
         offset,
         span,
         flags,
         eventType,
         serviceContext
      );
      // Runs after the message has already been sent, and it still runs when the send failed and
      // message is null.
      AdOdotRegistrar.registerDefaults( item );
      return message;
   }

   private static OdotMessage createTrackedFrom( ContentItem item, int offset, int span, int flags, OdotEventType eventType, BookletContext serviceContext )
   {
      return createTracked( 0, item, offset, span, flags, eventType, serviceContext );
   }

   /**
    * Subtype 0, with a last value of 0 for start, 1 for end, 3 for error and 4 for warning. Error
    * and warning pass their number as the offset and the page number as the span.
    */
   public static OdotMessage createTrackedStart( ContentItem item, int pageNum, int imageCount, OdotEventType eventType, BookletContext serviceContext )
   {
      return createTrackedFrom( item, pageNum, imageCount, 0, eventType, serviceContext );
   }

   public static OdotMessage createTrackedEnd( ContentItem item, int pageNum, int imageCount, OdotEventType eventType, BookletContext serviceContext )
   {
      return createTrackedFrom( item, pageNum, imageCount, 1, eventType, serviceContext );
   }

   public static OdotMessage createTrackedError( ContentItem item, int errorNum, int pageNum, OdotEventType eventType, BookletContext serviceContext )
   {
      return createTrackedFrom( item, errorNum, pageNum, 3, eventType, serviceContext );
   }

   public static OdotMessage createTrackedWarning( ContentItem item, int warnNum, int pageNum, OdotEventType eventType, BookletContext serviceContext )
   {
      return createTrackedFrom( item, warnNum, pageNum, 4, eventType, serviceContext );
   }

   /**
    * Subtype 1: the type argument fills the offset slot, flags fills the span slot, and the last
    * value is fixed at 0.
    */
   public static OdotMessage createTrackedItem( ContentItem item, int type, int flags, OdotEventType eventType, BookletContext serviceContext )
   {
      return createTracked( 1, item, type, flags, 0, eventType, serviceContext );
   }

   /**
    * Sends two messages whose last value is 2: a TYPE_SYNC one for start, whose result is dropped,
    * and then a TYPE_CONTENT one for end, which is returned. A null start skips only the first
    * message, and a null end returns null even when the start message was sent.
    */
   public static OdotMessage createPair( ContentItem start, ContentItem end, OdotEventType eventType, BookletContext serviceContext )
   {
      createTrackedFrom( start, 0, 0, 2, eventType, serviceContext );
      return buildNarrativeMessageFromItem( end, 0, 0, 2, eventType, serviceContext );
   }

   /**
    * TYPE_ERROR subtype 0, where offset and size become the version and spread arguments of
    * createFromItem.
    */
   public static OdotMessage createFromHandleAt( ContentItem item, int offset, int size, long timestamp, OdotEventType eventType, BookletContext serviceContext )
   {
      return createFromItem( TYPE_ERROR, 0, item, offset, size, timestamp, eventType, serviceContext );
   }

   /**
    * TYPE_STATUS with subtype 0 and the literal "Success" as the third value; createFailure uses
    * subtype 1 and puts the reason there instead.
    */
   public static OdotMessage createSuccess( String id, long version, String command, int sequence, OdotEventType eventType, BookletContext serviceContext )
   {
      return create(
         TYPE_STATUS,
         0,
         id,
         version,
         new String[] { command, Integer.toString( sequence ), "Success" },
         eventType,
         serviceContext
      );
   }

   public static OdotMessage createFailure( String id, long version, String command, int sequence, String reason, OdotEventType eventType, BookletContext serviceContext )
   {
      return create(
         TYPE_STATUS,
         1,
         id,
         version,
         new String[] { command, Integer.toString( sequence ), reason },
         eventType,
         serviceContext
      );
   }

   /**
    * Same shapes as createSuccess and createFailure, but typed TYPE_UPDATE and taking a long
    * sequence number.
    */
   public static OdotMessage createLongSuccess( String id, long version, String command, long sequence, OdotEventType eventType, BookletContext serviceContext )
   {
      return create(
         TYPE_UPDATE,
         0,
         id,
         version,
         new String[] { command, Long.toString( sequence ), "Success" },
         eventType,
         serviceContext
      );
   }

   public static OdotMessage createLongFailure( String id, long version, String command, long sequence, String reason, OdotEventType eventType, BookletContext serviceContext )
   {
      return create(
         TYPE_UPDATE,
         1,
         id,
         version,
         new String[] { command, Long.toString( sequence ), reason },
         eventType,
         serviceContext
      );
   }
}
