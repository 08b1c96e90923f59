/*
 * Shows a vertical list of ShOkBean rows in the shared fragment_sh_ok layout, using sh_ing_rv_item
 * as the layout of each row. onCreateView inflates the view and then connects the RecyclerView to
 * an adapter over a list that starts empty. Nothing in this file adds items to that list.
 */
package com.zalmetor.app.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmetor.app.R;
import com.zalmetor.app.adapter.ShOkRvAdapter;
import com.zalmetor.app.base.BaseLazyFragment;
import com.zalmetor.app.bean.ShOkBean;

import java.util.ArrayList;
import java.util.List;

public class ShingFragment extends BaseLazyFragment {

    private View view;
    private RecyclerView shokRv;
    private List<ShOkBean> mList;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView reads the RecyclerView from this field, so inflation has to happen before
        // initView is called.
        view = inflater.inflate(R.layout.fragment_sh_ok, container, false);
        initView();
        addListener();
        return view;
    }

    private void addListener() {

    }

    private void initView() {
        shokRv = view.findViewById(R.id.shok_rv);
        shokRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mList = new ArrayList<>();

        ShOkRvAdapter fragmentRvAdapter = new ShOkRvAdapter(getContext(), R.layout.sh_ing_rv_item,mList);
        shokRv.setAdapter(fragmentRvAdapter);

    }

    @Override
    protected void lazyload() {
    }


}
