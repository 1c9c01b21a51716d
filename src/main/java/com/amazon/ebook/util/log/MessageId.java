/*
 * MessageId pairs an event id with an optional array of argument names and passes both to the
 * LogMessage constructor. equals and hashCode both use the id and every name, so separately built
 * instances with the same id and names act as the same key. toString renders the pair as
 * "id:name1,name2".
 */
package com.amazon.ebook.util.log;

/**
 * Class MessageId represents the message to be logged.  This encapsulates the
 * following:
 *
 * <UL>
 *    <LI> Message identifier
 *    <LI> Names of the arguments as a String array
 * </UL>
 * 
 */
public class MessageId extends LogMessage {

    private final String id;

    private final String[] argumentNames;

    /**
     * The names array is stored as passed, not copied. Changing it later changes equals, hashCode
     * and toString.
     */
    public MessageId( String id, String[] argumentNames ) {
        super( id, argumentNames );
        this.id = id;
        this.argumentNames = argumentNames;
    }

    public MessageId( String id ) {
        this( id, null );
    }

    public String getId() {
        return this.id;
    }

    public String[] getArgumentNames() {
        return this.argumentNames;
    }

    /**
     * The id and every name must be non-null, because they are compared with equals on this side.
     */
    public boolean equals( Object obj ) {
        if ( obj instanceof MessageId ) {
            MessageId o = (MessageId) obj;

            // check name of the log-id.
            if ( !this.id.equals( o.id ) ) {
                return false;
            }

            // check the parameter names.
            if ( ( this.argumentNames == null && o.argumentNames != null ) ||
                    ( o.argumentNames == null && this.argumentNames != null ) ) {
                return false;
            }

            // After the previous check, either both arrays are null or both are non-null, so
            // o.argumentNames is safe to read here.
            if ( this.argumentNames != null &&
                    this.argumentNames.length != o.argumentNames.length ) {
                return false;
            }

            if ( this.argumentNames != null ) {
                for ( int i = 0; i < this.argumentNames.length; i++ ) {
                    if ( !this.argumentNames[i].equals( o.argumentNames[i] ) ) {
                        return false;
                    }
                }
            }

            return true;
        }

        return false;
    }

    /**
     * XOR ignores the order of the names, so {"a","b"} and {"b","a"} hash alike. This is
     * consistent with equals, because equal objects still get equal hashes.
     */
    public int hashCode() {
        int result = this.id.hashCode();

        if ( this.argumentNames != null ) {
            for ( int i = 0; i < this.argumentNames.length; i++ ) {
                result ^= this.argumentNames[i].hashCode();
            }
        }

        return result;
    }

    /**
     * For example, ("IOError", {"file"}) gives "IOError:file". A non-null names array must have at
     * least one element, or reading the last element throws.
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer( this.id );

        if ( this.argumentNames != null ) {
            buffer.append( ':' );

            for ( int i = 0; i < this.argumentNames.length - 1; i++ ) {
                buffer.append( this.argumentNames[i] ).append( ',' );
            }

            buffer.append( this.argumentNames[this.argumentNames.length - 1] );
        }

        return buffer.toString();
    }

}
