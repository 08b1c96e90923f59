package com.zalmetor.app.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** A ScrollView whose listener hears how far it has scrolled, to keep a header fixed. */
public class FixedHeadScrollView extends ScrollView {

    public interface FixedHeadScrollViewListener {
        void sendDistanceY(int dy);
    }

    public FixedHeadScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
