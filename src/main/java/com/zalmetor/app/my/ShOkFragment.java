/*
 * Inflates a layout holding a vertical RecyclerView and binds an ShOkRvAdapter to a new, empty
 * list of ShOkBean items. The adapter is created over mList but held only in a local variable.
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

public class ShOkFragment extends BaseLazyFragment {


    private RecyclerView shokRv;
    private View view;
    private List<ShOkBean> mList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        view=inflater.inflate( R.layout.fragment_sh_ok,container,false);
        // view must be assigned before initView, which looks up the RecyclerView inside it.
        initView();
        addListener();
        return view;
    }

    private void initView() {
        shokRv=view.findViewById(R.id.shok_rv);
        shokRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mList=new ArrayList<>();
        ShOkRvAdapter shOkRvAdapter=new ShOkRvAdapter(getContext(),R.layout.sh_ok_rv_item,mList);
        shokRv.setAdapter(shOkRvAdapter);
    }

    private void addListener(){

    }

    @Override
    protected void lazyload() {

    }
}
