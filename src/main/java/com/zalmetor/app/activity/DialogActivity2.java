/*
 * Shows a compact dialog-like window with the text passed in the "search" extra and lets the user
 * pick a search target. Each target icon starts SearchResultActivity with that text plus a type
 * and a pType marker, then closes the dialog. Touching outside the window, close, or cancel just
 * finishes it. ButterKnife fills the fields in onCreate and routes the listed clicks to
 * onViewClicked.
 */
package com.zalmetor.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalmetor.app.R;
import com.zalmetor.app.my.MyOrderActivity;

public class DialogActivity2 extends Activity{
    @BindView(R.id.ss)
    TextView ss;
    @BindView(R.id.txt_tip)
    TextView ss2;
    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_dialog2);
        // Stretches the window to full width while keeping its height to the content.
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        // Must run after setContentView and before ss is used, because it is what fills ss and ss2
        // from the inflated layout.
        ButterKnife.bind(this);
        setFinishOnTouchOutside(true);
        // A missing "search" extra yields null, which the TextView shows as empty text.
        ss.setText(getIntent().getStringExtra("search"));
        findViewById(R.id.ll_root).setVisibility(View.VISIBLE);
        findViewById(R.id.txt_ok).setVisibility(View.GONE);
    }
    @OnClick({R.id.close, R.id.txt_cancle, R.id.img_t, R.id.img_d, R.id.img_p,R.id.img_v,R.id.txt_ok})
    public void onViewClicked(View view) {
        // This is the default target for the four icon branches. The txt_ok branch replaces it,
        // and close and cancel never start it.
        Intent intent = new Intent(this,SearchResultActivity.class);
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.txt_ok:
                // Only text made entirely of digits is passed to MyOrderActivity as "se". Anything
                // else returns early and leaves the dialog open.
                if (!TextUtils.isDigitsOnly(ss.getText().toString())) {
                    return;
                }
                intent = new Intent(this, MyOrderActivity.class).putExtra("se",ss.getText().toString());
                startActivity(intent);
                finish();
                break;
            case R.id.txt_cancle:
            case R.id.close:
                finish();
                break;
            // The icon branches differ only in pType: img_t sends "t", img_p "p", img_v "v" and
            // img_d "j". img_t sends the text untrimmed and the others trim it, so " 123 " arrives
            // as " 123 " in one case and "123" in the rest.
            case R.id.img_t:
                bundle.putString("content", ss.getText().toString());
                bundle.putInt("type", 0);
                bundle.putString("pType", "t");
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
                break;
            case R.id.img_p:
                bundle.putString("content", ss.getText().toString().trim());
                bundle.putInt("type", 0);
                bundle.putString("pType", "p");
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
                break;
            case R.id.img_v:
                bundle.putString("content", ss.getText().toString().trim());
                bundle.putInt("type", 0);
                bundle.putString("pType", "v");
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
                break;
            case R.id.img_d:
                bundle.putString("content", ss.getText().toString().trim());
                bundle.putInt("type", 0);
                bundle.putString("pType", "j");
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }

    }
}
