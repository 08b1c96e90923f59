package com.zalmetor.app.my;

import com.journeyapps.barcodescanner.CaptureActivity;

/** The scanning screen IntentIntegrator opens: zxing's capture screen. */
public class ScanActivity extends CaptureActivity {
}
