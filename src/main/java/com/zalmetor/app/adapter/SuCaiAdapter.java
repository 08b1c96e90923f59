/*
 * Binds shared-material posts to rows: the post text, avatar, nickname, time and share count.
 * mob_img, a bracketed comma-separated list, becomes the image list of a one-column GridView.
 * Tapping an image opens TaskBigImgActivity with every path and the tapped index. Tapping the
 * share count either sends the user to MainActivity's login when no token is stored, or opens
 * ShareUtilsActivity with full image URLs and the post text.
 */
package com.zalmetor.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalmetor.app.MainActivity;
import com.zalmetor.app.R;
import com.zalmetor.app.activity.ShareUtilsActivity;
import com.zalmetor.app.activity.TaskBigImgActivity;
import com.zalmetor.app.bean.SuCaiBean;
import com.zalmetor.app.common.SPUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SuCaiAdapter extends CommonAdapter<SuCaiBean> {

    public SuCaiAdapter(Context context, int layoutId, List<SuCaiBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final SuCaiBean item, final int pos) {
        final TextView txt_content = holder.getView(R.id.txt_content);
        txt_content.setText(item.getMob_text());
        // Only the exact empty string hides the text; a null text leaves the view visible.
        if("".equals(item.getMob_text())){
            txt_content.setVisibility(View.GONE);
        }else {
            txt_content.setVisibility(View.VISIBLE);
        }
        ImageView imageView = holder.getView(R.id.img_head);
        Glide.with(mContext).load(item.getAvatar()).placeholder(R.mipmap.icon_defult_boy).dontAnimate().into(imageView);
        holder.setText(R.id.txt_nickname, item.getNickname());
        holder.setText(R.id.txt_time, item.getPubtime());
        holder.setText(R.id.txt_share_num, item.getShare_num());
        holder.getView(R.id.txt_high_yj).setVisibility(View.GONE);
        holder.getView(R.id.ll_shequ).setVisibility(View.GONE);
        holder.getView(R.id.txt_coupon_amount).setVisibility(View.GONE);
        GridView gridView = holder.getView(R.id.item_grid);
        String mob_img = item.getMob_img();
        // mob_img must not be null. Every bracket is removed, not only the outer pair, and quotes
        // stay in each entry: ["a.jpg","b.jpg"] gives "a.jpg" and "b.jpg" with their quote marks.
        mob_img=mob_img.replace("[", "");
        mob_img=mob_img.replace("]", "");
        String[] mob_imgs=mob_img.split(",");
        final ArrayList<String> list = new ArrayList<>();
        int limit;
        // An empty mob_img (or "[]") still splits into one empty entry, so the list is never
        // empty; the grid is hidden for it below.
        limit = mob_imgs.length;
        for (int i = 0; i < limit; i++) {
            list.add(mob_imgs[i]);
        }
        GridVIewAdapter adapter = new GridVIewAdapter(mContext, R.layout.shequ_item_grid, list ,1);
        gridView.setAdapter(adapter);
        gridView.setNumColumns(1);
        //GridView的点击事件
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // list is captured per bind, so each row's listener copies its own images rather
                // than those of another row.
                ArrayList<String> paths = new ArrayList<>();
                for (int k = 0; k < list.size(); k++) {
                    paths.add(list.get(k));
                }
                Intent intent = new Intent(mContext, TaskBigImgActivity.class);
                intent.putStringArrayListExtra("paths", paths);
                intent.putExtra("title", "图片");
                // The grid position of the tapped cell, which the viewer uses as its starting
                // image.
                intent.putExtra("position", i);
                mContext.startActivity(intent);
            }
        });
        // Nothing left once the brackets are stripped, as for "" or "[]", hides the grid.
        if("".equals(mob_img)) {
            gridView.setVisibility(View.GONE);
        } else {
            gridView.setVisibility(View.VISIBLE);
        }

        holder.getView(R.id.txt_share_num).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing or empty token triggers login through a cast to MainActivity, so this
                // adapter must be created with a MainActivity context.
                if (TextUtils.isEmpty(SPUtils.getStringData(mContext, "token", ""))) {
                    ((MainActivity)mContext).gotoLogin();
                } else {
                    if (item == null) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    if (item != null) {
                        // The URLs are rebuilt from mob_img at tap time, not taken from list. Each
                        // entry loses its quotes and backslashes and gets a fixed host prefix, so
                        // "a.jpg" with quotes becomes the host followed by a.jpg.
                        String mob_img = item.getMob_img();
                        mob_img=mob_img.replace("[", "");
                        mob_img=mob_img.replace("]", "");
                        String[] mob_imgs=mob_img.split(",");
                        ArrayList<String> urls = new ArrayList();
                        for (int i=0;i<mob_imgs.length;i++) {
                            urls.add("https://www.media-host.example/"+mob_imgs[i].replace("\"","").replace("\\",""));
                        }
                        bundle.putStringArrayList("urls", urls);
                    }
                    Intent intent = new Intent(mContext, ShareUtilsActivity.class);
                    // The receiving activity reads the URL list from the Bundle stored under
                    // "bitmap", under the key "urls".
                    intent.putExtra("bitmap", bundle);
                    intent.putExtra("content", item.getMob_text());
                    mContext.startActivity(intent);
                }

            }
        });

    }
}
