/*
 * Feeds VIP package rows to a list and tracks one selected row. Each row shows the package name,
 * price and a checkbox that is ticked only for the selected position. Tapping a row records its
 * position, redraws the list so the old tick clears, and passes that package to the callback.
 */
package com.eltalin.xys.module.user.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.eltalin.xys.R;
import com.eltalin.xys.module.user.bean.VipProductBean;

import java.util.List;

/**
 * vip套餐列表
 */
public class VipProductAdapter extends BaseAdapter {

    private Context mContext;
    private List<VipProductBean.Data> mDatas;
    private OnItemClickCallback mCallback;
    /**
     * -1 means nothing is selected yet, so no row starts checked.
     */
    private int mSelected = -1;

    public VipProductAdapter(Context context, List<VipProductBean.Data> datas, OnItemClickCallback callback) {
        mContext = context;
        mDatas = datas;
        mCallback = callback;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public VipProductBean.Data getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given. Every row field, including the checkbox and the
        // click listener, is rewritten below, so no state from the row's previous position carries
        // over.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_vip_product, parent, false);
        }
        VipProductBean.Data bean = getItem(position);
        ((TextView) convertView.findViewById(R.id.item_vip_product_tv_name)).setText(bean.getName());
        ((TextView) convertView.findViewById(R.id.item_vip_product_tv_money)).setText(bean.getMoney());
        ((CheckBox) convertView.findViewById(R.id.item_vip_product_chk)).setChecked(position == mSelected);
        convertView.setOnClickListener(v -> {
            mSelected = position;
            notifyDataSetChanged();
            mCallback.vipItemSelectCallback(bean);
        });
        return convertView;
    }

    public interface OnItemClickCallback {
        void vipItemSelectCallback(VipProductBean.Data bean);
    }
}
