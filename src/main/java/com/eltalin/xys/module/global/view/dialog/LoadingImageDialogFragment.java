/*
 * Loading dialog that only supplies its own layout to the base dialog.
 */
package com.eltalin.xys.module.global.view.dialog;

import com.eltalin.xys.R;

public class LoadingImageDialogFragment extends BaseDialogFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_loading_image;
    }
}
