/*
 * Confirmation dialog with a text body and two buttons: onViews registers the content, confirm and
 * cancel TextViews under those keys in the map the base class passes in, so callers can address
 * them by name.
 */
package com.eltalin.xys.module.global.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltalin.xys.R;

import java.util.HashMap;

public class GlobalTextConfirmDialogFragment extends BaseDialogFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_global_text_confirm;
    }

    @Override
    protected void onViews(View root, HashMap<String, TextView> texts, HashMap<String, ImageView> images) {
        texts.put("content", (TextView) root.findViewById(R.id.dialog_content));
        texts.put("confirm", (TextView) root.findViewById(R.id.dialog_confirm));
        texts.put("cancel", (TextView) root.findViewById(R.id.dialog_cancel));
    }
}
