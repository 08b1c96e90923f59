/*
 * Shows the agent card for level "3". Creating the view binds five views and posts the stored
 * login token to the same server endpoint the other cards use, then fills those views from the
 * third agent-config entry of the JSON answer. The callback returns early once getView() is null,
 * since onDestroyView unbinds the views and leaves the fields null. The badge image appears only
 * when the reported level equals "3".
 */
package com.zalmetor.app.viewpagerutil;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.zalmetor.app.R;
import com.zalmetor.app.base.BaseFragment;
import com.zalmetor.app.bean.DlsBean;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.https.HttpUtils;
import com.zalmetor.app.utils.GsonUtil;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShengCardFragment extends BaseFragment {

    /**
     * Handle from ButterKnife.bind; onDestroyView calls it to null out the bound view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.img_isNow)
    ImageView imgIsNow;
    @BindView(R.id.tv_inviteCode)
    TextView tvInviteCode;
    @BindView(R.id.tv_values)
    TextView tvValues;
    @BindView(R.id.tv_dividends)
    TextView tvDividends;
    @BindView(R.id.tv_days)
    TextView tvDays;

    private String TAG = "HhrCardFragment";
    /**
     * Root of the inflated layout, held until onDestroyView clears it.
     */
    private View mView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.sheng_card_fragment, container, false);
        // The views must be bound before the request is sent, because the callback writes to them.
        unbinder = ButterKnife.bind(this, mView);
        RequestParams requestParams = new RequestParams();
        // The stored "token" value, with an empty string as the fallback, is the only request
        // parameter.
        requestParams.put("token", SPUtils.getStringData(getActivity(), "token", ""));
        HttpUtils.post("https://www.shop.example//app.php/User/getUserAgentInfo", requestParams, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A failed request is only logged; the card keeps its layout's default texts.
                Log.e(TAG, "onSuccess: ===========" + responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // An answer that comes after the view was destroyed (and unbound) is dropped.
                if (getView() == null) {
                    return;
                }
                try {
                    Log.e(TAG, "onSuccess: ===========代理商" + responseString);
                    JSONObject object = new JSONObject(responseString);
                    // optInt returns 0 for a missing or non-numeric "code", and that value is
                    // treated as success.
                    int code = object.optInt("code");
                    if (code == 0) {
                        // The full DlsBean is parsed only after the code check passes.
                        DlsBean bean = GsonUtil.gsonToBean(responseString, DlsBean.class);
                        DlsBean.DataBean data = bean.getData();
                        List<DlsBean.DataBean.AgentConfigBean> agentConfig = data.getAgentConfig();
                        // Level "3" marks this card as current; Hhr checks "1" and Shi checks "2".
                        if (data.getAgent_level().equals("3")) {
                            imgIsNow.setVisibility(View.VISIBLE);
                        } else {
                            imgIsNow.setVisibility(View.GONE);
                        }

                        // Entry 2 belongs to this card, so the config list needs at least three
                        // entries; the invite text is a fixed label followed by the auth code.
                        tvInviteCode.setText("邀请好友:"+agentConfig.get(2).getAuth_code());
                        tvValues.setText(agentConfig.get(2).getVs_number());
                        tvDays.setText(agentConfig.get(2).getValue_sharing_days());
                        tvDividends.setText(agentConfig.get(2).getBouns());
                    } else {
                        // A non-zero code shows the server's "msg" as a toast, and no view is
                        // changed.
                        showToast(object.optString("msg"));
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON is only printed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; a second call would throw, so this runs once for each created
        // view.
        unbinder.unbind();
        mView = null;
    }
}
