/*
 * Login prompt built on the shared dialog base: onViews registers the confirm and cancel TextViews
 * and the login icon ImageView under the keys "confirm", "cancel" and "login_icon", so outside
 * code can set their text, image and actions by key.
 */
package com.eltalin.xys.module.global.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltalin.xys.R;
import com.eltalin.xys.module.global.view.dialog.BaseDialogFragment;

import java.util.HashMap;

public class LoginDialogFragment extends BaseDialogFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_login;
    }

    @Override
    protected void onViews(View root, HashMap<String, TextView> texts, HashMap<String, ImageView> images) {
        texts.put("confirm", (TextView) root.findViewById(R.id.login_confirm));
        texts.put("cancel", (TextView) root.findViewById(R.id.login_cancel));
        images.put("login_icon", (ImageView) root.findViewById(R.id.login_icon));
    }
}
