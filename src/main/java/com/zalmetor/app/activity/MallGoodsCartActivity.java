/*
 * Shows the shopping cart for one cart type, lets the user check rows, change quantities or delete
 * rows, and hands the checked rows to BuyGoodsActivity. initData reads the type extra and the
 * stored token, registers for events and calls getgridviews. getgridviews posts the token and a
 * type_area to the cart list endpoint and then, on the UI thread, fills lists and installs a
 * MallGoodsCartAdapter whose row callbacks drive delgooditem, addToCar, isitem and imputedprice.
 * The lists field is the shared state read by the check-all, checkout and row handlers and by the
 * price sum, and the ischeck flag on each bean is the selection. A pay_success event reloads the
 * list.
 */
package com.zalmetor.app.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.zalmetor.app.R;
import com.zalmetor.app.adapter.MallGoodsCartAdapter;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.bean.BuyCarBean;
import com.zalmetor.app.bean.MallGoodsCarListBean;
import com.zalmetor.app.bean.MessageEvent;
import com.zalmetor.app.bean.Selectbean;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.common.T;
import com.zalmetor.app.https.HttpUtils;

import cz.msebera.android.httpclient.Header;

import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MallGoodsCartActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tv_left;

    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * imputedprice writes the rounded sum here, and checkout reads the text back: after removing
     * "积分", exactly "0" is taken to mean nothing is selected.
     */
    @BindView(R.id.jifengoodcart_alljifen)
    TextView tv_alljifen;                      //选中商品总价

    @BindView(R.id.jifengoodcart_allischeck)
    ImageView iv_allcheck;

    @BindView(R.id.jifengoodcart_listview)
    ListView listView;                        //列表

    @BindView(R.id.jifengoodcart_button)
    TextView jifengoodcart_button;

    private Unbinder unbinder;

    /**
     * Tracks whether every row is checked; the check-all tap flips it and isitem recomputes it
     * after a row's check changes.
     */
    boolean allischeck = false;

    private MallGoodsCartAdapter jifengoodCartAdapter;

    /**
     * Rows of the cart. getgridviews replaces this with a new empty list at each call and fills it
     * on the UI thread once the answer is parsed. The adapter is given this list object, and
     * changes to it here are followed by notifyDataSetChanged.
     */
    List<MallGoodsCarListBean> lists;
    /**
     * Read through SPUtils under "token" with "" as the default; sent with the list and delete
     * requests.
     */
    String token;

    /**
     * goodid and goodsku are set from the tapped row just before delgooditem runs, which reads
     * them instead of taking them as arguments.
     */
    private String goodid;
    private String goodsku;
    /**
     * Mapping used by getgridviews and addToCar: "12" sends type_area 1, "35" sends 0, "36" sends
     * 3 and "37" sends 2. The value is also passed to BuyGoodsActivity under "type".
     */
    private String mType;//购物车类型，决定请求的type_area

    @Override
    protected void initUI() {
        // Binding has to follow setContentView so the bound views exist; the Unbinder is released
        // in onDestroy.
        setContentView(R.layout.activity_jifen_good_cart);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tv_left.setVisibility(View.VISIBLE);
        tv_title.setText("购物车");
        // mType has to be set before getgridviews, whose switch reads it.
        mType = getIntent().getStringExtra("type");

        token = SPUtils.getStringData(this, "token", "");
        // Pairs with the unregister in onDestroy, and lets Event reload the cart after a
        // pay_success message.
        EventBus.getDefault().register(this);
        getgridviews();
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_left, R.id.jifengoodcart_button, R.id.jifengoodcart_allischeck})
    public void onClick(View v) {
        // Three views are wired to this method by the binding class: back closes the screen, the
        // check-all image toggles every row, and the checkout button builds the order list.
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;

            case R.id.jifengoodcart_allischeck:
                // Example: with three rows, checking all sets each ischeck to true and shows
                // 结算(3); unchecking sets each to false and shows 结算(0).
                allischeck = !allischeck;
                if (allischeck) {
                    for (int i = 0; i < lists.size(); i++) {
                        lists.get(i).ischeck = true;
                    }
                    iv_allcheck.setImageResource(R.mipmap.sel_check);
                    jifengoodcart_button.setText("结算(" + lists.size() + ")");
                } else {
                    for (int i = 0; i < lists.size(); i++) {
                        lists.get(i).ischeck = false;
                    }
                    iv_allcheck.setImageResource(R.mipmap.unsel_check);
                    jifengoodcart_button.setText("结算" + "(" + 0 + ")");
                }
                // The total is recomputed from the new flags before the rows are redrawn.
                imputedprice();
                // The adapter exists only once the list request has answered.
                if (jifengoodCartAdapter != null) {
                    jifengoodCartAdapter.notifyDataSetChanged();
                }
                break;

            case R.id.jifengoodcart_button:

                // An empty cart stops here, before the total text is read.
                if (lists.size() <= 0) {
                    showToast("抱歉您的购物车空空如也，请添加喜欢的商品！");
                    return;
                }

                // imputedprice writes "0" when no row is checked, so this branch catches an empty
                // selection.
                if (tv_alljifen.getText().toString().replace("积分", "").equals("0")) {
                    Toast.makeText(this, "请选择商品", Toast.LENGTH_SHORT).show();
                } else {
                    // Each checked row is copied into a BuyCarBean; goods_num is passed on as a
                    // string.
                    List<BuyCarBean> buyCarBeans = new ArrayList<BuyCarBean>();

                    for (int i = 0; i < lists.size(); i++) {
                        if (lists.get(i).ischeck) {

                            BuyCarBean buyCarBean = new BuyCarBean();
                            buyCarBean.setId(lists.get(i).id);
                            buyCarBean.setGoods_id(lists.get(i).goods_id);
                            buyCarBean.setGoods_name(lists.get(i).goods_name);
                            buyCarBean.setImg(lists.get(i).img);
                            buyCarBean.setMerchant_id(lists.get(i).merchant_id);
                            buyCarBean.setNum("" + lists.get(i).goods_num);
                            buyCarBean.setOld_price(lists.get(i).old_price);
                            buyCarBean.setPrice(lists.get(i).price);
                            buyCarBean.setPostage(lists.get(i).postage);
                            buyCarBean.setDeduction_point(lists.get(i).deduction_point);

                            List<Selectbean> selectbeans = new ArrayList<>();

                            // sku_arr holds a JSON array of objects with attribute_id and value,
                            // and each becomes a Selectbean. If parsing fails, the error is
                            // printed and the row keeps the Selectbeans added before the failure.
                            try {
                                JSONArray jsonArray_sku_arr = new JSONArray(lists.get(i).sku_arr);
                                for (int j = 0; j < jsonArray_sku_arr.length(); j++) {
                                    selectbeans.add(new Selectbean(jsonArray_sku_arr.getJSONObject(j).getString("attribute_id"), jsonArray_sku_arr.getJSONObject(j).getString("value")));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            buyCarBean.setSelectbeans(selectbeans);
                            buyCarBeans.add(buyCarBean);
                        }
                    }

                    // Second guard, for a total text that is not "0" while no row ended up
                    // checked.
                    if (buyCarBeans.size() <= 0) {
                        showToast("请选择商品！");
                        return;
                    }

                    Bundle mBundle = new Bundle();
                    // ArrayList is Serializable, so the cast holds for the list itself;
                    // BuyGoodsActivity receives it under "buyCarBean" and the cart type under
                    // "type".
                    mBundle.putSerializable("buyCarBean", (Serializable) buyCarBeans);
                    mBundle.putSerializable("type", mType);
                    openActivity(BuyGoodsActivity.class, mBundle);
                }
                break;
            default:
                break;
        }
    }

    //获取列表
    public void getgridviews() {
        // A new empty list drops the rows of any earlier load, for example when a pay_success
        // event reloads the cart; the answer's rows are added later on the UI thread.
        lists = new ArrayList<>();

        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody formBody = null;

        // The type_area values match those in addToCar; the default case sends only the token.
        switch (mType) {
            case "12":
                formBody = new FormBody.Builder()
                        .add("token", token)
                        .add("type_area", "1")
                        .build();
                break;
            case "35":
                formBody = new FormBody.Builder()
                        .add("token", token)
                        .add("type_area", "0")
                        .build();
                break;
            case "36":
                formBody = new FormBody.Builder()
                        .add("token", token)
                        .add("type_area", "3")
                        .build();
                break;
            case "37":
                formBody = new FormBody.Builder()
                        .add("token", token)
                        .add("type_area", "2")
                        .build();
                break;
            default:
                formBody = new FormBody.Builder()
                        .add("token", token)
                        .build();
                break;
        }

        final Request request = new Request.Builder()
                .url("https://www.shop.example//app.php?c=Shopcart&a=getShopcartList")
                .post(formBody)
                .build();

        Call call = okHttpClient.newCall(request);

        // enqueue runs the callbacks on an OkHttp worker thread, so the list and view changes
        // below are posted with runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // body().string() reads the whole answer. It is expected as an object with data
                // holding a list array; a missing data or list throws JSONException, which is
                // caught below, and the screen keeps its empty list.
                final String string = response.body().string();
                Log.d("'dsfasd", string);

                try {
                    JSONObject jsonObject = new JSONObject(string);

                    JSONObject jsonObject_data = jsonObject.getJSONObject("data");
                    JSONArray jsonArray_list = jsonObject_data.getJSONArray("list");
                    int len = jsonArray_list.length();
                    // Rows are parsed into a list of their own and added to lists on the UI thread
                    // below, where the taps read lists. Each getString throws on a missing key. That
                    // stops the loop and skips the adapter setup, so no row of this answer is added.
                    final List<MallGoodsCarListBean> rows = new ArrayList<>();
                    for (int i = 0; i < len; i++) {
                        JSONObject good = (JSONObject) jsonArray_list.get(i);
                        //装载参数
                        MallGoodsCarListBean bean = new MallGoodsCarListBean();
                        bean.id = good.getString("id");
                        bean.user_id = good.getString("user_id");
                        bean.goods_id = good.getString("goods_id");
                        bean.goods_num = good.getString("goods_num");
                        bean.goods_name = good.getString("goods_name");
                        bean.img = good.getString("img");
                        bean.tmp_img = good.getString("tmp_img");
                        bean.old_price = good.getString("old_price");
                        bean.price = good.getString("price");
                        bean.clicknum = good.getString("clicknum");
                        bean.inventory = good.getString("inventory");
                        bean.sales_volume = good.getString("sales_volume");
                        bean.virtual_volume = good.getString("virtual_volume");
                        bean.sku_str = good.getString("sku_str");
                        bean.sku_arr = good.getString("sku_arr");
                        bean.postage = good.getString("postage");
                        bean.goods_sku = good.getString("goods_sku");
                        bean.deduction_point = good.getString("deduction_point");
                        rows.add(bean);
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A new adapter is made on each load, so the row listener is set again
                            // each time.
                            lists.addAll(rows);
                            //创建商品适配器
                            jifengoodCartAdapter = new MallGoodsCartAdapter(MallGoodsCartActivity.this, lists);
                            listView.setAdapter(jifengoodCartAdapter);
                            jifengoodCartAdapter.setsubClickListener(new MallGoodsCartAdapter.SubClickListener() {
                                @Override
                                public void OntopicClickListener(View v, String str, boolean onposition, int position) {
                                    // str names the row action ("del", "jia", "jian" or "ischeck")
                                    // and position indexes lists.
                                    if (str.equals("del")) {
                                        goodid = lists.get(position).goods_id;
                                        goodsku = lists.get(position).goods_sku;
                                        delgooditem(position);
                                    } else if (str.equals("jia")) {
                                        // Example: goods_num "2" becomes "3"; the total and rows
                                        // refresh at once, then addToCar sends 3 as the new count.
                                        int i = Integer.parseInt(lists.get(position).goods_num) + 1;
                                        lists.get(position).goods_num = i + "";
                                        imputedprice();
                                        jifengoodCartAdapter.notifyDataSetChanged();

                                        addToCar(lists.get(position).goods_id, i + "", lists.get(position).sku_arr);
                                    } else if (str.equals("jian")) {
                                        // A count of 1 is not lowered. From "3", the new count 2
                                        // is sent first and then shown.
                                        if (Integer.parseInt(lists.get(position).goods_num) != 1) {
                                            int j = Integer.parseInt(lists.get(position).goods_num) - 1;

                                            addToCar(lists.get(position).goods_id, j + "", lists.get(position).sku_arr);

                                            lists.get(position).goods_num = j + "";
                                            imputedprice();
                                            jifengoodCartAdapter.notifyDataSetChanged();
                                        }
                                    } else if (str.equals("ischeck")) {
                                        // isitem recounts from the ischeck flags, so the tapped
                                        // row's flag has to hold its new state by now.
                                        isitem();
                                    }
                                }
                            });
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //判断单项是否全部选中
    public void isitem() {
        // Counts checked rows. The check-all image ends checked only if the last row seen brings
        // count up to the size, and any unchecked row sets it unchecked. Example: checked,
        // unchecked, checked gives count 2 and an unchecked image; three checked rows give count 3
        // and a checked image. With an empty list the button shows 结算(0) and the image is left as
        // it was.
        int count = 0;
        for (int i = 0; i < lists.size(); i++) {
            if (lists.get(i).ischeck) {
                count++;
                if (count == lists.size()) {
                    allischeck = true;
                    iv_allcheck.setImageResource(R.mipmap.sel_check);
                }
            } else {
                allischeck = false;
                iv_allcheck.setImageResource(R.mipmap.unsel_check);
            }
        }
        jifengoodcart_button.setText("结算(" + count + ")");
        imputedprice();
    }

    //计算选中商品总价
    public void imputedprice() {
        // Sums price times goods_num over checked rows as a float, and writes the running total
        // after each checked row, rounded half up to two places. If every row is unchecked it
        // writes "0". Example: price "1.5" with goods_num "2" plus price "3" with goods_num "1"
        // gives 6.0. With an empty list nothing is written, so the text keeps its last value.
        int j = 0;
        float all_price = 0;
        for (int i = 0; i < lists.size(); i++) {
            if (lists.get(i).ischeck) {
                all_price += Float.valueOf(lists.get(i).price) * Float.valueOf(lists.get(i).goods_num);
                tv_alljifen.setText("" + new BigDecimal(all_price).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
            }
            if (!lists.get(i).ischeck) {
                j++;
                if (j == lists.size()) {
                    tv_alljifen.setText("0");
                }
            }
        }
    }


    /**
     * Sends the new count for one good to the cart add endpoint, with the type_area for mType and,
     * when sku_arr has entries, a goods_sku JSON array. A loading dialog is shown while the
     * request runs. The caller has already changed the local count, and the answer does not change
     * it.
     */
    private void addToCar(String goodid, String num, String sku_arr) {
        RequestParams params = new RequestParams();

        params.put("goods_id", goodid);
        params.put("num", num);

        // No default case, so an unknown type sends no type_area.
        switch (mType) {
            case "12":
                params.put("type_area", "1");
                break;
            case "35":
                params.put("type_area", "0");
                break;
            case "36":
                params.put("type_area", "3");
                break;
            case "37":
                params.put("type_area", "2");
                break;
        }

        // Each entry is rebuilt with attribute_id as an int and value as a string; a JSON error
        // leaves the entries built so far.
        JSONArray goodsSku = new JSONArray();
        try {
            JSONArray jsonArray = new JSONArray(sku_arr);
            for (int i = 0; i < jsonArray.length(); i++) {
                //准备一个json的类
                JSONObject jsonObjectChildren = new JSONObject();
                jsonObjectChildren.put("attribute_id", Integer.parseInt(jsonArray.getJSONObject(i).getString("attribute_id")));
                jsonObjectChildren.put("value", jsonArray.getJSONObject(i).getString("value"));
                goodsSku.put(jsonObjectChildren);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // goods_sku is left out for a good without attributes or with a sku_arr that did not
        // parse.
        if (goodsSku.length() > 0) {
            params.put("goods_sku", goodsSku.toString());
        }

        // onStart shows and onFinish closes the loading dialog, and onFinish runs after success or
        // failure alike.
        HttpUtils.post("https://www.shop.example//app.php?c=Shopcart&a=add", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {

                JSONObject jsonObject = null;

                try {
                    jsonObject = new JSONObject(response);
                    String msg = jsonObject.optString("msg");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });

    }

    //删除选中的项目
    public void delgooditem(final int position) {

        // Posts goodid and goodsku, set by the row callback just before this call, together with
        // the token to the delete endpoint. position is kept for removing the row locally once the
        // server answers.
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody formBody = null;

        // goods_sku is sent only when it is non-null, non-empty and not the text "null".
        if (!"".equals(goodsku) && goodsku != null && !"null".equals(goodsku)) {
            formBody = new FormBody.Builder()
                    .add("token", token)
                    .add("goods_id", goodid)
                    .add("goods_sku", goodsku)
                    .build();
        } else {
            formBody = new FormBody.Builder()
                    .add("token", token)
                    .add("goods_id", goodid)
                    .build();
        }

        final Request request = new Request.Builder()
                .url("https://www.shop.example//app.php?c=Shopcart&a=del")
                .post(formBody)
                .build();

        Call call = okHttpClient.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();

                try {
                    JSONObject json = new JSONObject(string);
                    // Both code and msg are required; if either is missing, getString throws and
                    // nothing is shown.
                    final String code = json.getString("code");
                    final String msg = json.getString("msg");

                    // Only code "0" removes the row; any other code just shows msg.
                    if ("0".equals(code)) {
                        //删除成功，刷新列表
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // position is the row index at the time of the tap. Removal is
                                // followed by a refresh of the rows and the total.
                                lists.remove(position);
                                jifengoodCartAdapter.notifyDataSetChanged();
                                imputedprice();
                                T.showShort(MallGoodsCartActivity.this, msg);
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                T.showShort(MallGoodsCartActivity.this, msg);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here ends the subscription started in initData, and unbind clears the
        // bound view fields.
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Subscribe
    public void Event(MessageEvent messageEvent) {
        if ("pay_success".equals(messageEvent.getMessage())) {
            getgridviews();
        }
    }
}
