/*
 * Repeats the same 23 binding ids, but as compile-time constants. Code compiled against them
 * therefore embeds the numbers directly and must be rebuilt if an id changes.
 */
package com.quanelor.repository;

/**
 * Binding ids in alphabetical order with _all at 0; they must match com.alsavia.BR one for
 * one.
 */
public class BR {
  public static final int _all = 0;

  public static final int address = 1;

  public static final int buttonIcon = 2;

  public static final int buttonImage = 3;

  public static final int buttonText = 4;

  public static final int buttonTitle = 5;

  public static final int buttonValue = 6;

  public static final int canadianPostalCode = 7;

  public static final int cart = 8;

  public static final int displaySeparator = 9;

  public static final int forceUpdate = 10;

  public static final int highestCount = 11;

  public static final int hotsheetInfo = 12;

  public static final int imageUrl = 13;

  public static final int index = 14;

  public static final int isAnimatedCount = 15;

  public static final int isDeleteButtonVisible = 16;

  public static final int isPortrait = 17;

  public static final int listing = 18;

  public static final int offMarketMlsListingInfoViewModel = 19;

  public static final int phoneNumber = 20;

  public static final int slideOffset = 21;

  /**
   * viewModel at 22 is the highest id, which leaves the two classes in step while both stop at
   * this name.
   */
  public static final int viewModel = 22;
}
