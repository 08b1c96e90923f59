/*
 * Builds a tab screen whose three radio buttons each map to a fragment. onCreate creates every
 * fragment up front and checks the first tab that has one. onCheckedChanged then swaps fragments
 * in the shared container, adding each on first use and hiding the rest instead of replacing them,
 * so a fragment's state survives tab changes.
 */
package com.zalmetor.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RadioGroup;

import com.zalmetor.app.fragments.MyFragment;
import com.zalmetor.app.login.v2.LoginActivity;
import com.zalmetor.app.ml.mlFragment;
import com.zalmetor.app.st.stFragment;

/**
 * The launcher: the tab bar with the mall, the ST mall and the personal centre.
 */
public class MainActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {

    private static final int[] TABS = {R.id.tab_mall, R.id.tab_st, R.id.tab_my};
    /**
     * Parallel to TABS: fragments[i] belongs to the button TABS[i], and a null entry marks a tab
     * with no page.
     */
    private final Fragment[] fragments = new Fragment[TABS.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RadioGroup tabs = findViewById(R.id.main_tabs);
        for (int i = 0; i < TABS.length; i++) {
            fragments[i] = createTab(TABS[i]);
            if (fragments[i] == null) {
                findViewById(TABS[i]).setVisibility(View.GONE);
            }
        }
        // The listener is attached before the first check below, so that check itself runs
        // onCheckedChanged and shows the first page.
        tabs.setOnCheckedChangeListener(this);
        for (int i = 0; i < TABS.length; i++) {
            if (fragments[i] != null) {
                tabs.check(TABS[i]);
                break;
            }
        }
    }

    private Fragment createTab(int id) {
        switch (id) {
            case R.id.tab_mall:
                return new mlFragment();
            case R.id.tab_st:
                return new stFragment();
            case R.id.tab_my:
                return new MyFragment();
            default:
                return null;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TABS.length; i++) {
            Fragment fragment = fragments[i];
            if (fragment == null) {
                continue;
            }
            if (TABS[i] == checkedId) {
                if (!fragment.isAdded()) {
                    transaction.add(R.id.main_container, fragment);
                }
                transaction.show(fragment);
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        // Runs the hide/show batch at once instead of queuing it, and is allowed even after the
        // activity's state has been saved.
        transaction.commitNowAllowingStateLoss();
    }

    public void gotoLogin() {
        startActivity(new Intent(this, LoginActivity.class));
    }
}
