/*
 * Subclasses build their view inside installViews, which onCreateView calls after saving the
 * inflater and container. setContentView inflates the layout, and the view it stores is what
 * onCreateView returns.
 */
package com.xys.app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment基类: 创建视图时调用installViews, 由setContentView填充布局
 */
public abstract class BSFragment extends Fragment {

    protected Activity mActivity;
    private LayoutInflater mInflater;
    private ViewGroup mContainer;
    private View mContentView;

    public abstract void installViews();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;
        mContainer = container;
        installViews();
        return mContentView;
    }

    public void setContentView(int layoutId) {
        // attachToRoot is false because the fragment manager adds the returned view itself;
        // mInflater stays null until onCreateView runs.
        mContentView = mInflater.inflate(layoutId, mContainer, false);
    }

    public View getContentView() {
        return mContentView;
    }
}
