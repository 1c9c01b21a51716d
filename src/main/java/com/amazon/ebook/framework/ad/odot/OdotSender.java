/*
 * Turns a topic and payload into one signed log record. The topic and payload are checked first,
 * the payload is encoded to text, and a CRC32 and a timestamp are computed. When a BookletContext
 * is given, an auth token and a signature are obtained through its web transport. The CRC,
 * timestamp, signature, algorithm name and token become the five values of a Command built on the
 * topic; the estimated record length is then checked against MAX_MESSAGE_SIZE, and the record goes
 * to the supplied TextInput or to a logger built over the shared LOGGER. setLogger and getLogger
 * share the class lock, so a swapped logger is seen whole by later dispatches.
 */
package com.amazon.ebook.framework.ad.odot;

import com.amazon.ebook.framework.booklet.BookletContext;
import com.amazon.ebook.framework.device.comm.ws.HttpTransport;
import com.amazon.ebook.pl.util.Strings;
import com.amazon.ebook.util.log.Command;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.LoggerFactory;
import com.amazon.ebook.util.log.TextInput;
import com.amazon.ebook.util.text.Model;
import com.amazon.ebook.util.text.TextEncoder;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.zip.CRC32;

/**
 * Validates, signs and dispatches ODOT messages. <p>
 * 
 * A message is either written to a given TextInput or logged
 * through the DeviceMessaging logger.
 */
public class OdotSender
{
   
   private static final Logger LOG = Logger.getInstance( "OdotLite" );
   private static final Command INIT_LOG =
      new Command( "InitOdotLiteLog", null );
   private static final Command ENCODING_ERROR_LOG =
      new Command( "UnknownCharacterEncoding", new String[] { "enc" } );
   
   public static int PROTOCOL_VERSION =  176;
   private static String LOG_COMPONENT = "DeviceMessaging";
   public static String DEFAULT_NAME = "odotlite";
   public static String GZIP_SUFFIX = ".gz";
   
   /**
    * Pads to eight digits, so 42 formats as 00000042.
    */
   public final static DecimalFormat ID_FORMAT =
      new DecimalFormat( "00000000" );
   private static String CRC_FIELD = "crc";
   private static String ID_FIELD = "id";
   private static final String SIGNATURE_FIELD = "signature";
   private static final String TOKEN_FIELD = "token";
   private static final String ALG_FIELD = "alg";
   
   // Don't forget to add _ALL_ signature fields to this array!
   private static final String[] SIGNED_FIELDS = { CRC_FIELD, ID_FIELD, SIGNATURE_FIELD, ALG_FIELD, TOKEN_FIELD };
   
   /**
    * The single bit 1<<23. It is set on each logger installed through setLogger and passed with
    * each record written to cvmIn.
    */
   private static int LOG_MASK = 8388608;
   
   private static TextInput LOGGER =
      new TextInput(
         new com.amazon.ebook.util.log.SyslogFormatter(),
         new PrintWriter( System.out )
      );
   
   private static final String SIGNATURE_ALGORITHM = "SHA256withECDSA:1.0";
   
   /**
    * Bounds the estimate computed by checkMessageLength, not the raw payload bytes.
    */
   protected static final int MAX_MESSAGE_SIZE = 2048;
   
   private static Command SERVICES_ERROR_LOG;
      
   private static Command CREDENTIALS_ERROR_LOG;
      
   /**
    * Applies LOG_MASK before publishing the logger. A null logger throws at setLogMask and leaves
    * the current logger in place.
    */
   public synchronized static void setLogger( TextInput logger )
   {
      if ( Logger.isDebugEnabled() )
      {
         OdotSender.LOG.debug( INIT_LOG );
      }
      
      logger.setLogMask( LOG_MASK );
      LOGGER = logger;
   }
   
   /**
    * Uses the first entry of the transport's supported encodings as the token. A missing
    * transport, or a null, empty or null-first array, throws code 3.
    */
   private static String getAuthToken( BookletContext context ) throws InvalidMessageException
   {
      HttpTransport ws = context.getWebSocket();
      
      if ( ws == null )
      {
         LOG.error( SERVICES_ERROR_LOG, null, "Error retreiving auth token, could not get SystemServices or TokenAuthentication." );
         throw new InvalidMessageException(
            3,
            "Initialization failed - missing SystemServices or TokenAuthentication"
         );
      }
      
      String[] credentials = ws.getSupportedEncodings();
      
      if (
         credentials == null ||
         credentials.length == 0 ||
         credentials[ 0 ] == null
      )
      {
         LOG.error( CREDENTIALS_ERROR_LOG, null, "Error retreiving auth token, no device credentials available." );
         throw new InvalidMessageException(
            3,
            "Initialization failed - no device credentials available."
         );
      }
      
      return credentials[ 0 ];
   }
   
   /**
    * Signs the concatenation, with no separators, of the UTF-8 timestamp text, the UTF-8 topic,
    * the raw payload, four CRC bytes and the UTF-8 token. The caller must pass the same timestamp
    * and CRC it puts in the record, so that the signed bytes match the values sent.
    */
   private static String computeSignature( String timestamp, String topic, byte[] payload, long crc,
                                           String authToken, BookletContext context )
      throws InvalidMessageException
   {
      byte[] bytes = null;
      
      try
      {
         byte[] time = timestamp.getBytes( "UTF-8" );
         byte[] topicBytes = topic.getBytes( "UTF-8" );
         // CRC32 values fit in 32 bits, so the cast keeps them exactly: 4294967295 becomes -1 and
         // then the bytes FF FF FF FF.
         byte[] crcBytes = intToBytes( ( int )crc );
         byte[] authTokenBytes = authToken.getBytes( "UTF-8" );
         byte[][] buffers = { time, topicBytes, payload, crcBytes, authTokenBytes };
         
         int length = 0;
         
         for ( int i = 0; i < buffers.length; i++ )
         {
            length += buffers[ i ].length;
         }
         
         bytes = new byte[ length ];
         int offset = 0;
         
         for ( int i = 0; i < buffers.length; i++ )
         {
            System.arraycopy( buffers[ i ], 0, bytes, offset, buffers[ i ].length );
            offset += buffers[ i ].length;
         }
      }
      catch ( UnsupportedEncodingException exception )
      {
         LOG.error( ENCODING_ERROR_LOG, new String[] {"UTF-8"}, null );
         throw new InvalidMessageException(
            3,
            "Unsupported encoding: UTF-8"
         );
      }
      
      HttpTransport ws = context.getWebSocket();
      
      if ( ws == null )
      {
         LOG.error( SERVICES_ERROR_LOG, null, "Error retreiving auth token, could not get SystemServices or TokenAuthentication." );
         throw new InvalidMessageException(
            3,
            "Initialization failed - missing SystemServices or TokenAuthentication"
         );
      }
      
      // A result that Strings.isEmpty reports as empty raises code 4 and is not sent.
      String signature = ws.encodeBody( bytes );
      
      if ( Strings.isEmpty( signature ) )
      {
         throw new InvalidMessageException(
            4,
            "signed digest returned null"
         );
      }
      
      return signature;
   }
   
   /**
    * Big-endian, since DataOutputStream.writeInt writes the high byte first: 0x01020304 gives {1,
    * 2, 3, 4}. The success path returns inside the try, so reaching the final throw means the
    * write failed.
    */
   private static byte[] intToBytes( int value ) throws InvalidMessageException
   {
      ByteArrayOutputStream byteStream = null;
      DataOutputStream dataStream = null;
      
      try
      {
         byteStream = new ByteArrayOutputStream();
         dataStream = new DataOutputStream( byteStream );
         dataStream.writeInt( value );
         dataStream.flush();
         
         byte[] intBytes = new byte[ 4 ];
         System.arraycopy( byteStream.toByteArray(), 0, intBytes, 0, 4 );
         
         return intBytes;
      }
      catch ( IOException exception )
      {
         LOG.logThrowable( Logger.GENERAL_ERROR, new String[]{"streams"}, "error writing to stream", exception );
      }
      finally
      {
         try
         {
            byteStream.close();
         }
         catch ( Exception e )
         {
            LOG.logThrowable( Logger.GENERAL_ERROR, new String[]{"byteStream"}, "error closing byteStream", e );
         }
         
         try
         {
            dataStream.close();
         }
         catch ( Exception e )
         {
            LOG.logThrowable( Logger.GENERAL_ERROR, new String[]{"dataStream"}, "error closing dataStream", e );
         }
      }
      
      throw new InvalidMessageException(
         4,
         "error generating the CRC"
      );
   }
   
   /**
    * Estimates the record's text length as the fixed 30, plus the component and id with their
    * separators, plus each non-null parameter name and value with one separator each, plus the
    * encoded prefix. With component DeviceMessaging (15 characters) and a 7-character id, the base
    * is 30+15+1+7+1 = 54. If the command reports the five SIGNED_FIELDS as its parameter names,
    * they add 4+3+10+4+6 = 27.
    */
   private static void checkMessageLength( Command smessage, String[] values, String prefix )
      throws InvalidMessageException
   {
      // fixed header overhead, then the component and the message id, each followed by a separator
      int size = 30 + LOG_COMPONENT.length() + 1 + smessage.getId().length() + 1;
      
      for ( int i = 0; i < smessage.getParameterNames().length; i++ )
      {
         if ( smessage.getParameterNames()[ i ] != null )
         {
            size += ( smessage.getParameterNames()[ i ].length() + 1 );
         }
      }
      
      for ( int i = 0; i < values.length; i++ )
      {
         if ( values[ i ] != null )
         {
            size += ( values[ i ].length() + 1 );
         }
      }
      
      size += prefix.length();
      
      if ( size > MAX_MESSAGE_SIZE )
      {
         throw new InvalidMessageException(
            5,
            "ODOT message length " + size + " greater than max size " + MAX_MESSAGE_SIZE
         );
      }
   }
   
   /**
    * Validates, signs and dispatches the specified payload.
    * The message is written to cvmIn when it is given, otherwise
    * it is logged through the DeviceMessaging logger.
    * 
    * @param topic the topic of the message
    * @param payload the actual message data.
    */
   public static void dispatchMessage( String topic, byte[] payload, TextInput cvmIn, BookletContext context )
      throws InvalidMessageException
   {
      // Validation runs before any encoding or signing, so a bad topic (code 0) or an empty
      // payload (code 1) throws without touching the context.
      validateTopic( topic );
      validatePayload( payload );
      
      // This encoded payload is what gets written and what counts toward MAX_MESSAGE_SIZE.
      String prefix = TextEncoder.encode(
         payload, 8
      );
      
      String component = LOG_COMPONENT;
      Logger log  = LoggerFactory.createLogger( component, getLogger() );
      
      Command smessage = new Command( topic, SIGNED_FIELDS );
      
      // Taken once and reused both in the signed bytes and as the record's second value, so the
      // two carry the same instant.
      Long timestamp = currentTimestamp();
      long crc = computeCrc( topic, payload );
      
      String signature = "";
      String authToken = "";
      
      // With no context, the record goes out with an empty signature and token but still carries
      // the CRC and timestamp.
      if ( context != null )
      {
         try
         {
            authToken = getAuthToken( context );
            // If the token is obtained but signing fails for the tolerated family, the record
            // carries the token with an empty signature.
            signature = computeSignature( timestamp.toString(), topic, payload, crc, authToken, context );
         }
         catch ( InvalidMessageException exception )
         {
            // signing failures are tolerated for this device family only
            if ( !"A3R76HOPU0Z2CB".equals( context.getDataService().getFamilyMember() ) )
            {
               throw exception;
            }
         }
      }

      // The order lines up with SIGNED_FIELDS: the CRC under crc, the timestamp under id, the
      // signature, the algorithm name under alg, and the token.
      String[] values =
         new String[]
         {
            Long.toString( crc ),
            timestamp.toString(),
            signature,
            SIGNATURE_ALGORITHM,
            authToken
         };
         
      // Checked after signing, so an oversize record throws code 5 only after the token and
      // signature have been fetched.
      checkMessageLength( smessage, values, prefix );
      
      // A supplied TextInput receives the record directly, with LOG_MASK and a fixed process tag;
      // otherwise the record goes through the logger created above over the shared LOGGER.
      if ( cvmIn != null )
      {
         cvmIn.writeMessage(
               LOG_MASK,
               component,
               smessage,
               values,
               prefix,
               null,
               true,
               "cvm[3341]:"
            );
      }
      else
      {
         log.write(
            smessage, values, prefix
         );
      }
   }
   
   /**
    * Validates, signs and logs the specified payload through
    * the DeviceMessaging logger.
    * 
    * @param topic the topic of the message
    * @param payload the actual message data.
    */
   public static void sendMessage( String topic, byte[] payload, BookletContext context )
      throws InvalidMessageException
   {
      dispatchMessage( topic, payload, null, context );
   }
   
   private static synchronized TextInput getLogger()
   {
      return LOGGER;
   }
   
   /**
    * Topic elements are separated by a period.
    * Only ASCII letters, digits and periods are allowed.
    * Users must not send successive dots.
    */
   private static void validateTopic( String eventTypeName )
      throws InvalidMessageException
   {
      // Starts as '\0', so a leading period passes, and a trailing period passes too. For example,
      // "dtcp..tq" fails at idx=5 and "a-b" fails at idx=1.
      char last = '\0';
      
      if ( Model.isEmpty( eventTypeName ) )
      {
         throw new InvalidMessageException(
            0,
            "null or empty topic"
         );
      }
      
      for ( int i = 0; i < eventTypeName.length(); i++ )
      {
         // isLetterOrDigit also accepts non-ASCII letters, so the 0x7f bound is what limits topics
         // to A-Z, a-z, 0-9 and '.'.
         char currentChar = eventTypeName.charAt( i ); 
         
         if ( last == '.' && currentChar == '.' )
         {
            throw new InvalidMessageException(
               0,
               "repeating period at idx=" + i
            );
         }
         else if (
            ( currentChar > 0x7f ) ||
            ( !Character.isLetterOrDigit( currentChar ) && currentChar != '.' )
         )
         {
            throw new InvalidMessageException(
               0,
               "invalid character at idx=" + i
            );
         }
         
         last = currentChar;
      }
   }
   
   private static void validatePayload( byte[] payload )
      throws InvalidMessageException
   {
      if ( payload == null || payload.length == 0 )
      {
         throw new InvalidMessageException(
            1,
            "null or empty payload"
         );
      }
   }
   
   /**
    * Covers the UTF-8 topic bytes followed by the payload, so the same payload under another topic
    * gets a different CRC. If getting the topic bytes fails, nothing has been added and 0 is
    * returned.
    */
   private static long computeCrc( String topic, byte[] payload )
   {
      CRC32 crc = new CRC32();
      
      String encoding = "UTF-8";
      
      try
      {
         crc.update( topic.getBytes( encoding ) );
         crc.update( payload );
      }
      catch( UnsupportedEncodingException exception )
      {
         LOG.error( ENCODING_ERROR_LOG, new String[] {encoding}, null );
      }
      
      return crc.getValue();
   }
   
   private static Long currentTimestamp()
   {
      return new Long( System.currentTimeMillis() );
   }
}
