/*
 * Runs each screen's setup in one fixed order in onCreate: layout, ButterKnife binding, a ready
 * loading dialog, a place on the ActivityManager stack, then the subclass's init(). Because init
 * runs last, subclasses can use bound views and progressDialog there. onDestroy undoes these
 * steps: it dismisses a showing dialog, leaves the stack, then unbinds. The other helpers set bar
 * colours, hand a Resource to a callback, and open the dialler.
 */
package com.garriro.wxl.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garriro.wxl.R;
import com.garriro.wxl.common.interfaceOrImplement.OnResourceParseCallback;
import com.garriro.wxl.common.net.Resource;
import com.garriro.wxl.util.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens: inflates getLayoutId(), binds the views, keeps the screen on the ActivityManager
 * stack, then calls init().
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    protected ProgressDialog progressDialog;
    private Unbinder unbinder;

    /**
     * The layout resource inflated in onCreate.
     */
    public abstract int getLayoutId();

    /**
     * Runs at the end of onCreate, after the views are bound.
     */
    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        // setContentView must come first, since binding looks up views in the inflated layout.
        unbinder = ButterKnife.bind(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("加载中...");
        ActivityManager.getScreenManager().pushActivity(this);
        init();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the screen goes would leak its window.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        ActivityManager.getScreenManager().removeActivity(this);
        // After this, bound view fields must not be used.
        unbinder.unbind();
        super.onDestroy();
    }

    /** The text of a field, trimmed; "" when empty. */
    protected String getTextStr(TextView textView) {
        return textView.getText() == null ? "" : textView.getText().toString().trim();
    }

    protected void setWhiteBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).init();
    }

    protected void setWhiteNavigationBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white)
                .navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
    }

    /** Hands a view-model result to the callback: its data on success; on error its message is shown first. */
    public <T> void parseResource(Resource<T> response, OnResourceParseCallback<T> callback) {
        if (response.status == Resource.Status.SUCCESS) {
            callback.onSuccess(response.data);
        } else {
            ToastUtil.toastShortMessage(response.message);
            callback.onError(response.errorCode, response.message);
        }
    }

    protected void callPhone(String phone) {
        // ACTION_DIAL only opens the dialler with the number filled in; the user places the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
