package com.amazon.ebook.booklet.reader.impl.lpr;

import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.UpdatedLpr;
import com.amazon.ebook.util.lang.AbstractEnum;

/**
 * All of the different types of LPRs that this API will handle.
 */
public abstract class LprType extends AbstractEnum {
	
	/**
	 * Matches only when the remote position is strictly before the local LPR position and is also
	 * not the same position by isSamePosition.
	 */
	public static final LprType FURTHEST_PAGE_READ = new LprType( "fpr" ){
		@Override
        public boolean matchesLpr( UpdatedLpr lpr, Position pos ){
			return pos != null
				&& lpr != null
				&& pos.compareTo( lpr.getPosition() ) < 0
				&& !pos.isSamePosition(lpr.getPosition());
		}
		
		@Override
		public LprJournalEntry selectEntry( LprJournal journal ){
			// A null journal yields null rather than an exception; the same holds for
			// MOST_RECENT_POSITION_READ.
			return journal != null ? journal.getFurthestEntry() : null;
		}
	};
	

    /**
     * Matches whenever the remote position differs from the local LPR position, in either
     * direction. A null position or LPR never matches.
     */
    public static final LprType MOST_RECENT_POSITION_READ  = new LprType( "mrpr" ){
		@Override
        public boolean matchesLpr( UpdatedLpr lpr, Position pos ){
			return pos != null 
				&& lpr != null 
				&& !pos.isSamePosition(lpr.getPosition());
		}
		
		@Override
		public LprJournalEntry selectEntry( LprJournal journal ){
			return journal != null ? journal.getMostRecentEntry() : null;
		}
	};
	

    /**
     * The name, "fpr" or "mrpr" for the constants here, is passed to AbstractEnum.
     */
    public static final LprType MRPR = MOST_RECENT_POSITION_READ;
    public static final LprType FPR = FURTHEST_PAGE_READ;
    /** The sync the reader offers first (most recent position read), and the other one. */
    public static final LprType PRIMARY = MOST_RECENT_POSITION_READ;
    public static final LprType SECONDARY = FURTHEST_PAGE_READ;

    public LprType( String name ){
	    super(name);
    }
    
    /**
     * @param lpr Updated local LPR.
     * @param pos The remote position to compare.
     * @return True if it matches.
     */
    public abstract boolean matchesLpr( UpdatedLpr lpr, Position pos );
    
    /**
     * Select the appropriate entry for this type.
     * @param journal The journal to select the entry from.
     * @return The appropriate entry, or null.
     */
    public abstract LprJournalEntry selectEntry( LprJournal journal );

    public boolean isAhead( UpdatedLpr lpr, Position pos ){
        return matchesLpr(lpr, pos);
    }

}
