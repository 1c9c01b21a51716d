package com.amazon.ebook.booklet.search.sdk.stemming.tokenstreaming;

import com.amazon.ebook.booklet.search.sdk.stemming.tokenstreaming.tools.AcceptingTokenFilter;
import com.amazon.ebook.booklet.search.sdk.stemming.tokenstreaming.tools.CharAcceptor;

import java.io.IOException;

import org.apache.lucene.analysis.Token;
import org.apache.lucene.analysis.TokenFilter;
import org.apache.lucene.analysis.TokenStream;

/**
 * Plural suffix filter.
 */
public class PluralSuffixFilter extends TokenFilter {
  
  /**
   * apostropheFilter rejects only the apostrophe; every other char is accepted.
   */
  public static final CharAcceptor apostropheFilter = new CharAcceptor() {
    public boolean accept(char[] buffer, int off, int len) {
      return (buffer[off] != '\'');
    }
  };
    
  /*
   * Constructor.
   */
  public PluralSuffixFilter(TokenStream stream) {
    // The filter keeps no state of its own; all work happens per token in next().
    super(stream);
  }
  
  /*
   * Return the next token with any trailing 's removed and apostrophes filtered.
   *
   * @see org.apache.lucene.analysis.TokenStream#next()
   */
  public Token next(Token token) throws IOException {
    // Get next token
    assert(token != null);
    
    Token tok;
    // A null from the input means the end of the stream and is passed on as is.
    if ((tok = input.next(token)) == null)
      return null;
    
    char[] buffer = tok.termBuffer();
    int len = tok.termLength();
    
    // Remove trailing 's if present
    if (len > 1 && !apostropheFilter.accept(buffer, len-2, len) && buffer[len-1] == 's')
      tok.setTermLength(len-2);
    
    // Filter apostrophes and return token
    if (len > 0)
      tok = AcceptingTokenFilter.filterTerm(tok, apostropheFilter);
    return tok;
  }

}
