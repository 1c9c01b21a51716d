package com.amazon.ebook.util.content.catalog;

import com.amazon.ebook.util.text.StringUtil;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/** This defines the various values related to how and when book is marked as read. */
public enum ReadState {
  /** ReadState value when the read state of the book can't be determined. */
  UNKNOWN(StateKind.UNKNOWN, OriginKind.UNKNOWN, 0),

  /** The book is marked as read manually. */
  READ_MANUAL(StateKind.READ, OriginKind.MANUAL, 1),

  /** The book is marked as read automatically. */
  READ_AUTOMATIC(StateKind.READ, OriginKind.AUTOMATIC, 2),

  /** The book is marked as unread manually. */
  UNREAD_MANUAL(StateKind.UNREAD, OriginKind.MANUAL, 3),

  /** The book is marked as read by backfill. */
  READ_BACKFILL(StateKind.READ, OriginKind.BACKFILL, 4),

  /** The book is marked as unread by backfill. */
  UNREAD_BACKFILL(StateKind.UNREAD, OriginKind.BACKFILL, 5),

  /** The book is marked as borrowed and unread. */
  UNREAD_BORROWED(StateKind.UNREAD, OriginKind.BORROWED, 6);

  /**
   * value is the numeric code and must stay unique across constants, or building
   * valuesToReadStateMap throws IllegalStateException when the class loads.
   */
  private int value;
  // The state might be {UNKNOWN(""), READ, UNREAD}
  private StateKind state;
  // The origin might be {UNKNOWN, BORROWED, MANUAL, AUTOMATIC, BACKFILL}
  private OriginKind origin;

  /**
   * Static fields are initialized after every constant exists, so values() is complete here.
   */
  private static final Map<Integer, ReadState> valuesToReadStateMap =
      Arrays.stream(ReadState.values())
          .collect(Collectors.toMap(readstate -> readstate.value, Function.identity()));

  /**
   * The key is the state text joined to the origin text with no separator, so READ_MANUAL maps to
   * "READMANUAL". Every combination must stay distinct, or toMap throws on the duplicate key.
   */
  private static final Map<String, ReadState> stateOriginToReadStatemap =
      Arrays.stream(ReadState.values())
          .collect(
              Collectors.toMap(
                  readstate -> readstate.state.getText() + readstate.origin.getText(),
                  Function.identity()));

  private ReadState(StateKind state, OriginKind origin, int value) {
    this.state = state;
    this.origin = origin;
    this.value = value;
  }

  public int getValue() {
    return this.value;
  }

  public boolean isRead() {
    return (state == StateKind.READ);
  }

  public String getState() {
    return state.getText();
  }

  public String getOriginText() {
    return origin.getText();
  }

  /**
   * Check if ReadState is State.UNKNOWN or UNREAD_BORROWED.
   *
   * @return true if the ReadState is State.UNKNOWN or UNREAD_BORROWED, else false
   */
  public boolean isUnknownOrBorrowed() {
    return (this == UNKNOWN || this == UNREAD_BORROWED);
  }

  /** State text of readStateInfo. */
  private enum StateKind {
    UNKNOWN(""),
    READ("READ"),
    UNREAD("UNREAD");

    private String stateText;

    StateKind(String state) {
      this.stateText = state;
    }

    public String getText() {
      return this.stateText;
    }
  }

  /** Origin text of readStateInfo. */
  private enum OriginKind {
    BORROWED("BORROWED"),
    UNKNOWN(""),
    MANUAL("MANUAL"),
    AUTOMATIC("AUTOMATIC"),
    BACKFILL("BACKFILL");

    private String originText;

    OriginKind(String origin) {
      this.originText = origin;
    }

    public String getText() {
      return this.originText;
    }
  }

  /**
   * Any code not in the table, negative ones included, yields UNKNOWN rather than null.
   */
  public static ReadState fromValue(final int value) {
    ReadState result = valuesToReadStateMap.get(value);
    if (result == null) {
      return UNKNOWN;
    } else {
      return result;
    }
  }

  /**
   * Get ReadState object by comparing the state and origin strings. If the state and origin strings
   * do not match any combination of ReadState state and origin, or either is null or empty, it
   * returns ReadState.UNKNOWN
   *
   * @param state the string representation of state
   * @param origin the string representation of origin
   * @return the ReadState object
   */
  public static ReadState fromStateAndOrigin(final String state, final String origin) {
    if (StringUtil.isNullOrEmpty(state) || StringUtil.isNullOrEmpty(origin)) {
      return UNKNOWN;
    } else {
      // Matching is exact and case-sensitive, so "read" with "MANUAL" yields UNKNOWN.
      ReadState result = stateOriginToReadStatemap.get(state + origin);
      if (result == null) {
        return UNKNOWN;
      } else {
        return result;
      }
    }
  }
}
