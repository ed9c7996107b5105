/*
 * Feeds home entries to a banner carousel in which each page shows the entry's image with 15 dp
 * rounded corners and its prompt. Tapping a page opens HomeDetailActivity for that entry. The
 * holder looks up its image and text views once when it is created, so each bind only fills them
 * in.
 */
package com.valsavia.aidrawing.delegate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.valsavia.aidrawing.R;
import com.valsavia.aidrawing.engine.GlideEngine;
import com.valsavia.aidrawing.entity.HomeDetailEntity;
import com.valsavia.aidrawing.ui.HomeDetailActivity;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerDelegate extends BannerAdapter<HomeDetailEntity, BannerDelegate.BannerViewHolder> {
    /**
     * Used to inflate pages, load images and start the detail screen.
     */
    private final Context context;

    public BannerDelegate(Context context, List<HomeDetailEntity> data) {
        super(data);
        this.context = context;
    }


    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Every view type uses the same layout; with attach set to false, the parent supplies
        // layout params but the view is not added to it here.
        return new BannerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_banner, parent, false));
    }

    @Override
    public void onBindView(BannerViewHolder holder, HomeDetailEntity data, int position, int size) {
        GlideEngine.getInstance().loadCorners(context, data.getImg_url(), holder.mIv, SizeUtils.dp2px(15f));
        holder.mTvDesc.setText(data.getPrompt());

        // Set on every bind, so a reused page opens the entry it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeDetailActivity.start(context, data);
            }
        });
    }

    /**
     * Caches the image and text views of item_banner so they are not looked up again on each bind.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIv;
        private TextView mTvDesc;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            this.mIv = view.findViewById(R.id.iv);
            this.mTvDesc = view.findViewById(R.id.tv_desc);
        }
    }
}
