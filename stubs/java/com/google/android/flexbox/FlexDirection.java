package com.google.android.flexbox;

/** Stand-in for flexbox's FlexDirection (com.google.android:flexbox is not served): the main axis. */
public interface FlexDirection {

    int ROW = 0;
}
