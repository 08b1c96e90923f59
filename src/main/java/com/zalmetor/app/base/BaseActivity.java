/*
 * Supplies the helpers every screen shares: toasts, starting another screen with optional extras,
 * one reusable loading dialog, the trimmed text of an input and a way to the login screen. A
 * static list shared by all instances records each screen from onCreate until onDestroy, and
 * finishPreActivity uses that order to reach the screen beneath this one.
 */
package com.zalmetor.app.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.Toast;

import com.zalmetor.app.login.v2.LoginActivity;
import com.zalmetor.app.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's screens. onCreate calls initUI (where the subclass sets its content view),
 * then initData, then initListener.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** Open screens, oldest first. */
    private static final List<Activity> activities = new ArrayList<>();

    /**
     * Built on the first showLoadingDialog call and reused afterwards; onDestroy closes it when it
     * is showing.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added before initUI, so the list already holds this screen when a subclass's setup calls
        // finishPreActivity.
        activities.add(this);
        initUI();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        closeLoadingDialog();
        // Removed before super.onDestroy so the static list keeps no finished screens and stays
        // the same length as the stack of open ones.
        activities.remove(this);
        super.onDestroy();
    }

    protected abstract void initUI();

    protected abstract void initData();

    protected abstract void initListener();

    public Activity getComeActivity() {
        return this;
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    public void showLoadingDialog(String msg) {
        // Showing a dialog on a screen that is finishing can fail, so the call does nothing then.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.createDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // The message is set on every call, so the no-argument form replaces earlier text with an
        // empty one.
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    public void closeLoadingDialog() {
        // Does nothing when no dialog was built yet or it is already hidden, so it can be called
        // at any time.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public String getTextEditValue(EditText editText) {
        // Trims the ends, so an input of only spaces reads as an empty string.
        return editText.getText().toString().trim();
    }

    public void gotoLogin() {
        openActivity(LoginActivity.class);
    }

    /** Closes the screen that was opened before this one. */
    public void finishPreActivity() {
        // indexOf gives -1 when this screen is not listed and 0 when it is the oldest; neither
        // finishes anything. Example: with [A, B, C] and this being C, index is 2 and B is
        // finished.
        int index = activities.indexOf(this);
        if (index > 0) {
            activities.get(index - 1).finish();
        }
    }
}
