/*
 * Reuses the ac_dialog2 layout as a fixed prompt window. It replaces the texts with a copy-done
 * message, an open label and a tip title, hides ll_root, and on confirm tries to launch the app
 * with package com.tencent.mm. Cancel just finishes. The icon handlers search for ss's text in one
 * of four result activities, each reading its own extra name, and then close the dialog.
 */
package com.zalmetor.app.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalmetor.app.R;
import com.zalmetor.app.common.T;

public class DialogActivity3 extends Activity {
    @BindView(R.id.ss)
    TextView ss;
    @BindView(R.id.txt_tip)
    TextView ss2;
    /**
     * Unlike DialogActivity2, this dialog keeps a field for txt_ok, because it relabels the
     * button.
     */
    @BindView(R.id.txt_ok)
    TextView txt_ok;
    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_dialog2);
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
        setFinishOnTouchOutside(true);
        ss.setText("恭喜你！复制成功~~  是否打开微信？");
        txt_ok.setText("打开");
        ss2.setText("温馨提示");
        // ll_root is hidden here, the reverse of DialogActivity2, which shows it.
        findViewById(R.id.ll_root).setVisibility(View.GONE);
    }
    @OnClick({R.id.txt_ok, R.id.txt_cancle, R.id.img_t, R.id.img_d, R.id.img_p,R.id.img_v})
    public void onViewClicked(View view) {
        Intent searchIntent = new Intent(this,SearchResultActivity.class);
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.txt_ok:
                //打开微信
                PackageManager pm = getPackageManager();
                // The launch intent serves only as an installed check. A null result means the
                // package has no launch entry, so T.showShort is called with a message and the
                // dialog closes.
                Intent openWX = pm.getLaunchIntentForPackage("com.tencent.mm");
                if (openWX == null) {
                    T.showShort(this, "抱歉，你还未安装微信客户端！");
                    finish();
                    return;
                }
                // Starts the named component with MAIN and LAUNCHER, like a home-screen tap.
                // NEW_TASK lets it open outside this dialog's task.
                Intent intent = new Intent();
                ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setComponent(componentName);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                break;
            case R.id.txt_cancle:
                finish();
                break;
            case R.id.img_t:
                // Only this branch uses SearchResultActivity. It sends content and type 0 but no
                // pType, and the text is not trimmed.
                bundle.putString("content", ss.getText().toString());
                bundle.putInt("type", 0);
                searchIntent.putExtras(bundle);
                startActivity(searchIntent);
                finish();
                break;
            case R.id.img_p:
                // PddSearchResultActivity and VipSearchResultActivity read "keyword", while the
                // JdSearchRestultActivity branch below uses "key". The receiving activities must
                // read these exact names.
                searchIntent = new Intent(this,PddSearchResultActivity.class);
                searchIntent.putExtra("keyword",ss.getText().toString().trim());
                startActivity(searchIntent);
                finish();
                break;
            case R.id.img_v:
                searchIntent = new Intent(this,VipSearchResultActivity.class);
                searchIntent.putExtra("keyword",ss.getText().toString().trim());
                startActivity(searchIntent);
                finish();
                break;
            case R.id.img_d:
                searchIntent = new Intent(this,JdSearchRestultActivity.class);
                searchIntent.putExtra("key",ss.getText().toString().trim());
                startActivity(searchIntent);
                finish();
                break;
            default:
                break;
        }

    }
}
