/*
 * Creates a screen that only sets activity_cloud_store as its content view; it has no data loading
 * or listeners of its own.
 */
package com.zalmetor.app.activity.cloudStore;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zalmetor.app.R;

public class CloudStoreActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_store);
    }
}
