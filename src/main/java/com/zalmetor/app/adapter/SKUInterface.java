package com.zalmetor.app.adapter;

/**
 * Told by GoodsAttrsAdapter when the user picks or drops a value. The array holds one entry per
 * attribute, in the adapter's order: the chosen value, or "" where none is chosen.
 */
public interface SKUInterface {

    void selectedAttribute(String[] attributes);

    void uncheckAttribute(String[] attributes);
}
