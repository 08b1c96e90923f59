/*
 * Gives tab and page fragments the same helpers as BaseActivity (toasts, opening screens, a
 * loading dialog), built on the attached context or host screen rather than on the fragment.
 * onResume and setUserVisibleHint share the loaded flag: whichever first sees the fragment both
 * resumed and visible calls lazyload, and after that neither does. Subclasses override the
 * receiver hooks to react to login and broadcast messages.
 */
package com.zalmetor.app.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.zalmetor.app.widget.LoadingDialog;

import java.io.Serializable;

/**
 * Base of the tab and page fragments. Subclasses build their view in onCreateView; lazyload runs
 * once, the first time the fragment is resumed while visible to the user.
 */
public abstract class BaseLazyFragment extends Fragment {

    /**
     * Set in onAttach; showToast and openActivity use it, so they need the fragment to be
     * attached.
     */
    protected Context context;
    /**
     * Only ever set to true, and onDestroyView leaves it alone, so lazyload runs at most once per
     * fragment instance, even when its view is rebuilt.
     */
    private boolean loaded;
    private LoadingDialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Handles a fragment that is already marked visible when it resumes.
        if (!loaded && getUserVisibleHint()) {
            loaded = true;
            lazyload();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Handles the other order, where visibility arrives after the fragment has resumed; before
        // resume this branch is skipped and onResume takes over.
        if (isVisibleToUser && !loaded && isResumed()) {
            loaded = true;
            lazyload();
        }
    }

    @Override
    public void onDestroyView() {
        // The dialog is built on the host screen, so it is closed here or it would stay up after
        // this view is gone.
        closeLoadingDialog();
        super.onDestroyView();
    }

    protected abstract void lazyload();

    /** Called when the user has logged in. */
    protected void ReceiverIsLoginMessage() {
    }

    /** Called with a message sent to this fragment through BroadcastManager. */
    protected void ReceiverBroadCastMessage(String action, String str, Serializable serializable, Intent intent) {
    }

    public void showToast(String msg) {
        // Uses context from onAttach rather than getActivity, so it still needs an attached
        // fragment.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    public void showLoadingDialog(String msg) {
        // Returns early when detached or when the host is finishing, since the dialog is created
        // on the host screen.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Built once and reused on later calls, like the dialog of BaseActivity.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.createDialog(getActivity());
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** Colours the status bar of the hosting screen. */
    public void setStatusBar(int color) {
        // Window.setStatusBarColor exists from Lollipop (API 21) on; older devices and a detached
        // fragment are left unchanged.
        if (getActivity() != null && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setStatusBarColor(color);
        }
    }
}
