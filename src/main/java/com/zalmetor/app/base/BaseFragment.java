/*
 * Gives fragments a toast helper bound to the hosting screen returned by getActivity().
 */
package com.zalmetor.app.base;

import android.support.v4.app.Fragment;
import android.widget.Toast;

/**
 * Base of the agent-card fragments.
 */
public class BaseFragment extends Fragment {

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
