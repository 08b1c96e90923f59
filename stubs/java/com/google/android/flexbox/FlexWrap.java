package com.google.android.flexbox;

/** Stand-in for flexbox's FlexWrap (com.google.android:flexbox is not served): whether lines wrap. */
public interface FlexWrap {

    int NOWRAP = 0;
    int WRAP = 1;
}
