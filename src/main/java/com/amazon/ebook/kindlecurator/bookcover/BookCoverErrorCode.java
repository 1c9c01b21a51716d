package com.amazon.ebook.kindlecurator.bookcover;

/**
 * Error codes for BookCover operations.
 * */
public enum BookCoverErrorCode {

  /**
   * General error.
   */
  GENERIC_ERROR(0),
  
  /**
   * The type of the image used for BookCover is not supported.
   */
  UNSUPPORTED_IMAGE_TYPE(1),
  
  /**
   * The image used for BookCover is not valid.
   */
  INVALID_IMAGE(2),
  
  /**
   * The file not found in the expected location.
   */
  FILE_NOT_FOUND(3),
  
  /**
   * Caching book cover failure
   */
  BOOK_COVER_CACHING_ERROR(4),
  
  /**
   * Retrieving book cover failure
   */
  BOOK_COVER_RETRIEVAL_ERROR(5),
  
  /**
   * Error in object serialization
   */
  OBJECT_SERIALIZATION_ERROR(6);
  

  /**
   * Kept apart from the ordinal so each numeric code stays fixed if the constants are reordered;
   * values must stay unique.
   */
  private final int errorCodeValue;

  /**
   * Creates a new {@link BookCoverErrorCode}.
   * @param errorCodeValue the numeric value for this code.
   */
  private BookCoverErrorCode(int errorCodeValue) {
    this.errorCodeValue = errorCodeValue;
  }

  /**
   * Gets the numeric value of this error code.
   * @return the numeric value of this error code.
   */
  public int getValue() {
    return this.errorCodeValue;
  }

  public static BookCoverErrorCode fromCode(int errorCodeValue) { return fromValue(errorCodeValue); }

  /**
   * Returns enum instance associated with the specified errorCodeValue
   * 
   * @param errorCodeValue the value of the BookCoverErrorCode to be returned.
   */
  public static BookCoverErrorCode fromValue(int errorCodeValue){
	  // Looks up by stored value, not ordinal. An unknown value such as 7 throws
	  // IllegalArgumentException rather than returning null.
	  for(BookCoverErrorCode bookCoverErrorCode : BookCoverErrorCode.values()){
		  if(errorCodeValue == bookCoverErrorCode.getValue()){
			  return bookCoverErrorCode;
		  }
	  }
	  
	  //Invalid errorCodeValue provided.
	  throw new IllegalArgumentException();
  }
}
