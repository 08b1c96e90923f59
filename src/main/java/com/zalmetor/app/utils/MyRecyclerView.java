/*
 * A RecyclerView with the attribute-set constructor, so it can be declared in XML layouts; it adds
 * no behaviour of its own.
 */
package com.zalmetor.app.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The search results' list.
 */
public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
