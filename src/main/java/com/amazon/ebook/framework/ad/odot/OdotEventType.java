/*
 * Declares two constant event types, each named by its dotted topic text. The class also offers
 * lookup of all values and lookup by name through the TypesafeEnum base, and maps an identifier
 * string to one of the two constants.
 */
package com.amazon.ebook.framework.ad.odot;

import com.amazon.ebook.util.lang.TypesafeEnum;

public class OdotEventType extends TypesafeEnum
{
   public static final OdotEventType DTCP_TQ = new OdotEventType( "dtcp.tq" );

   public static final OdotEventType DTCP_SZ = new OdotEventType( "dtcp.sz" );

   public static OdotEventType[] values()
   {
      return ( OdotEventType[] )getValues( OdotEventType.class,
         new OdotEventType[ getValueCount( OdotEventType.class ) ] );
   }

   public static OdotEventType valueOf( String name )
   {
      return ( OdotEventType )getValueByName( OdotEventType.class, name );
   }

   protected OdotEventType( String name )
   {
      super( name );
   }

   /**
    * Returns null for any identifier that matches neither literal, a null identifier included,
    * because equals is called on the literal.
    */
   public static OdotEventType fromIdentifier( String identifier )
   {
      OdotEventType eventType = null;

      // maps a device family identifier to its event type
      if( "A3R76HOPU0Z2CB".equals( identifier ) )
      {
         eventType = DTCP_TQ;
      }
      else if ( "AMMK0LS9EDNM8".equals( identifier ) )
      {
         eventType = DTCP_SZ;
      }
      return eventType;
   }
}
