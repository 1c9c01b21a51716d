package com.amazon.ebook.booklet.search.sdk.stemming.tokenstreaming.tools;

import java.io.IOException;

import org.apache.lucene.analysis.Token;
import org.apache.lucene.analysis.TokenFilter;
import org.apache.lucene.analysis.TokenStream;

// A token filter that removes from each term the characters that the acceptor does not accept
public class AcceptingTokenFilter extends TokenFilter
{
    private final CharAcceptor acceptor; // the acceptor of chars within terms

    // Constructs a filter for tokens from the input stream
    public AcceptingTokenFilter(
        TokenStream input,
        CharAcceptor acceptor)
    {
        super(input);
        this.acceptor = acceptor;
    }

    public Token next(Token token) throws IOException
    {
        assert(token != null);
        
        // get the next token
        Token tokenNext = input.next(token);
        // filter it & return
        return filterTerm(tokenNext, acceptor);
    }

    // Filters any non-accepted chars in the 'token' term.
    public static Token filterTerm(
        Token token,
        CharAcceptor acceptor)
    {
        if (token == null)
            return null;
        // get the characteristics of the token term: (count(term) > 0)
        int nCharCnt = token.termLength();
        if (nCharCnt > 0)
        {
            char[] chBuffer = token.termBuffer();
            int nRdOfs = 0;
            int nWrOfs = 0;
            for ( ; nRdOfs < nCharCnt; ++nRdOfs)
            {
                 // The acceptor reads the buffer while it is being compacted in place; chars
                 // before nRdOfs may already be overwritten, so only positions at or after nRdOfs
                 // are unchanged.
                 if (acceptor.accept(chBuffer, nRdOfs, nCharCnt))
                {
                     // nWrOfs never exceeds nRdOfs, so the copy never clobbers a char still to be
                     // read.
                     if (nWrOfs != nRdOfs)
                         chBuffer[nWrOfs] = chBuffer[nRdOfs];
                     ++nWrOfs;
                }
            }
            // Example: "a-b" with '-' rejected leaves "ab" and length 2; if all chars are
            // rejected, an empty-term token is still returned.
            if (nWrOfs != nRdOfs)
                token.setTermLength(nWrOfs);
        }
        return token;
    }

}
