/*
 * Bottom share sheet whose layout is inflated by hand so that ButterKnife can bind the annotated
 * onClick to its three views before the view becomes the content. Tapping ll_wx passes
 * ShareUtils.WXSceneSession to OnShareListener.insure, and ll_pyq passes
 * ShareUtils.WXSceneTimeline. Cancel only dismisses, and every branch dismisses.
 */
package com.garriro.wxl.view.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garriro.wxl.R;
import com.garriro.wxl.util.ShareUtils;

public class ShareDialog extends Dialog {

    Context mContext;
    private OnShareListener onShareListener;

    public ShareDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating with the stored context and a null parent yields a detached view, which
        // ButterKnife binds before setContentView attaches it.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_share, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);//设置对话框在底部显示
        window.setAttributes(wl);
        window.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
    }


    public void setShareListener(OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
    }


    /**
     * ButterKnife routes clicks from these three IDs here through the generated binding class;
     * adding an ID needs both this list and a matching case below.
     */
    @OnClick({R.id.tv_cancel, R.id.ll_wx, R.id.ll_pyq})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_wx:
                if (onShareListener != null)
                    onShareListener.insure(ShareUtils.WXSceneSession);
                dismiss();
                break;
            case R.id.ll_pyq:
                if (onShareListener != null) onShareListener.insure(ShareUtils.WXSceneTimeline);
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }


    /**
     * scene is one of the two ShareUtils scene constants passed by onClick.
     */
    public interface OnShareListener {
        void insure(int scene);
    }
}
