/*
 * Supplies the localized forgot-password string resource as the title TitleBarActivity asks for.
 */
package com.zalmetor.app.login.v2;

import com.zalmetor.app.R;
import com.zalmetor.app.base.TitleBarActivity;

public class RetrievePasswordActivity extends TitleBarActivity {

    @Override
    protected String title() {
        return getString(R.string.forgot_password);
    }
}
