/*
 * Lists delivery addresses. initUI reads the "type" extra and wires a list adapter over mList.
 * initData posts an empty request and, on code 0, replaces mList's contents with the parsed
 * data.list array. initListener makes a tap return the chosen address, but only when type is "2",
 * and it relies on the adapter that initUI creates.
 */
package com.zalmetor.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.zalmetor.app.R;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.bean.AddressBean;
import com.zalmetor.app.https.HttpUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's delivery addresses. Opened with type "2" to choose one: a tap hands the AddressBean
 * back under "address" and closes.
 */
public class AddressActivity extends BaseActivity {

    /**
     * Null when the caller passed no "type"; any value other than "2" makes taps do nothing.
     */
    private String mType;
    /**
     * The adapter holds this same list, so the list is refilled in place and never reassigned.
     */
    private List<AddressBean> mList = new ArrayList<>();
    private CommonAdapter<AddressBean> mAdapter;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_address);
        ((TextView) findViewById(R.id.tv_title)).setText("收货地址");
        mType = getIntent().getStringExtra("type");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommonAdapter<AddressBean>(this, R.layout.address_item, mList) {
            @Override
            protected void convert(ViewHolder holder, AddressBean item, int position) {
                // The four address parts are joined with no separator between them.
                holder.setText(R.id.txt_name, item.consignee)
                        .setText(R.id.txt_phone, item.contact_number)
                        .setText(R.id.tv_address, item.province + item.city + item.county + item.detail_address);
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        HttpUtils.post("https://www.shop.example//app.php?c=ConsigneeAddress&a=getAddressList", new RequestParams(), new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject object = new JSONObject(responseString);
                    if (object.optInt("code") == 0) {
                        // getJSONObject and getJSONArray throw JSONException when "data" or "list"
                        // is missing; the catch below then only prints it, leaving the shown list
                        // as it was.
                        List<AddressBean> list = new Gson().fromJson(object.getJSONObject("data").getJSONArray("list").toString(),
                                new TypeToken<List<AddressBean>>() {
                                }.getType());
                        // Clear followed by addAll replaces the rows instead of appending, so a
                        // reload does not duplicate addresses.
                        mList.clear();
                        mList.addAll(list);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        showToast(object.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A network failure shows a generic message and leaves any rows already shown.
                showToast(getString(R.string.error_network));
            }
        });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if ("2".equals(mType)) {
                    Intent intent = new Intent();
                    intent.putExtra("address", mList.get(position));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }
}
