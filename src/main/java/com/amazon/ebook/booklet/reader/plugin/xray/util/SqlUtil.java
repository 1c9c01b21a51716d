package com.amazon.ebook.booklet.reader.plugin.xray.util;

public class SqlUtil 
{
    /**
     * Utility to substitute ? placeholders with the given elements.
     * 
     * Each value is surrounded by single quotes; single quotes inside a value are doubled.
     * 
     * @param sql query containing ? placeholders
     * @param args values to put in place of the placeholders
     * @return the query with the placeholders filled in
     */
    public static String substituteArgs( String sql, String args[] )
    {
        StringBuffer buffer;
        
        if ( (args == null) || (args.length == 0) )
        {
            return sql;
        } 

        /* making the assumption that the size of each string is on the order of its length
         * and that there's a small number of them in the list
         */
        final int startSize = ( sql.length() + (args.length * 10) );
        buffer = new StringBuffer( startSize );
        int i = 0;
        int lastLastPos = 0;
        // Extra ? placeholders after the last arg are copied through literally; too few
        // placeholders throws.
        while( i < args.length )
        {
            // Any ? is taken as a placeholder, including one inside a quoted literal in the query.
            int position = sql.indexOf( "?", lastLastPos );
            if ( position == -1  )
            {
                /* this means we have a bad input - we ran out of ? before we ran out of strings */
                throw new IllegalArgumentException( "Wrong number of selectionArgs for query" );
            }
            String partial = sql.substring( lastLastPos, position );
            buffer.append( partial );
            buffer.append( "'" );
            appendEscaped( buffer, args[i] );
            buffer.append( "'" );

            lastLastPos = position + 1; //assume only a single character - ?
            i++;
        }
        if ( lastLastPos < sql.length() )
        {
            buffer.append( sql.substring( lastLastPos ) );
        }
        return buffer.toString();
    }

    /* appends the value with each single quote doubled, so it cannot end the quoted literal */
    private static void appendEscaped( StringBuffer buffer, String value )
    {
        if ( value == null )
        {
            // A null value is written as the text null, which ends up inside the quotes as 'null'.
            buffer.append( value );
            return;
        }
        for ( int j = 0; j < value.length(); j++ )
        {
            char c = value.charAt( j );
            // For example, O'Brien is written as O''Brien.
            if ( c == '\'' )
            {
                buffer.append( '\'' );
            }
            buffer.append( c );
        }
    }

}
