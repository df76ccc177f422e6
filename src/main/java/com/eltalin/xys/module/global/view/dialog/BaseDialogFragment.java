/*
 * Base for dialogs built from a layout: a subclass supplies the layout and registers its text and
 * image views by name in onViews, and this class wires the confirm and cancel buttons and lets
 * outside callbacks restyle the views. Confirm and cancel both report to an optional result
 * listener and then dismiss. The callbacks are read when the view is created, so set them right
 * after showDialog returns, before the fragment manager builds the view.
 */
package com.eltalin.xys.module.global.view.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;

public abstract class BaseDialogFragment extends DialogFragment {
    private DialogFragmentSetText mSetText;
    private DialogFragmentSetImage mSetImage;
    private DialogFragmentResultListener mResultListener;

    public static BaseDialogFragment showDialog(Activity activity, Class<? extends BaseDialogFragment> cls) {
        try {
            // Reflection needs a public no-argument constructor; any failure, including an
            // activity that is not a FragmentActivity, is rethrown as RuntimeException.
            BaseDialogFragment fragment = cls.newInstance();
            // The class name doubles as the fragment tag.
            fragment.show(((FragmentActivity) activity).getSupportFragmentManager(), cls.getName());
            return fragment;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    protected abstract int getLayoutId();

    /**
     * Hook for subclasses to put views into the maps under names; the key confirm turns on the
     * button wiring below.
     */
    protected void onViews(View root, HashMap<String, TextView> texts, HashMap<String, ImageView> images) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        HashMap<String, TextView> texts = new HashMap<>();
        HashMap<String, ImageView> images = new HashMap<>();
        onViews(root, texts, images);
        // A subclass that registers confirm must also register cancel, since that entry is read
        // without a check.
        if (texts.containsKey("confirm")) {
            texts.get("confirm").setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onConfirm();
                }
            });
            texts.get("cancel").setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCancelClick();
                }
            });
        }
        // Runs after the buttons are wired, so a callback can change the texts while the click
        // handlers stay in place.
        if (mSetText != null) {
            mSetText.customDialogText(texts);
        }
        if (mSetImage != null) {
            mSetImage.customDialogImage(images);
        }
        return root;
    }

    private void onConfirm(String... args) {
        if (mResultListener != null) {
            // The buttons call this with no arguments, so the listener receives an empty array.
            mResultListener.confirm(args);
        }
        // dismissAllowingStateLoss avoids an exception when the click arrives after the activity
        // has saved its state.
        dismissAllowingStateLoss();
    }

    private void onCancelClick(String... args) {
        if (mResultListener != null) {
            mResultListener.cancel(args);
        }
        dismissAllowingStateLoss();
    }

    public void setOnCustomDialogText(DialogFragmentSetText setText) {
        mSetText = setText;
    }

    public void setOnCustomDialogImage(DialogFragmentSetImage setImage) {
        mSetImage = setImage;
    }

    public void setOnDialogFragmentResultListener(DialogFragmentResultListener listener) {
        mResultListener = listener;
    }

    public interface DialogFragmentSetText {
        void customDialogText(HashMap<String, TextView> textViews);
    }

    public interface DialogFragmentSetImage {
        void customDialogImage(HashMap<String, ImageView> imageViews);
    }

    public interface DialogFragmentResultListener {
        void cancel(String... args);

        void confirm(String... args);
    }
}
