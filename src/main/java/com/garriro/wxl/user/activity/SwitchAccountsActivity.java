/*
 * Lists the accounts saved under the "Account" preference and switches the session when an item
 * child is clicked. The click passes that account's id and token to
 * SwitchAccountPresenter.loginByToken. The success callback with a UserBean stores the new
 * session, updates the saved list, closes MainActivity1 and SettingActivity, restarts the chat
 * login for the new account and opens MainActivity1. The callback with no argument opens
 * LoginCodeActivity instead.
 */
package com.garriro.wxl.user.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.garriro.wxl.DemoHelper;
import com.garriro.wxl.MainActivity1;
import com.garriro.wxl.R;
import com.garriro.wxl.base.ActivityManager;
import com.garriro.wxl.base.BaseActivity;
import com.garriro.wxl.mine.activity.SettingActivity;
import com.garriro.wxl.mine.bean.UserBean;
import com.garriro.wxl.user.adapter.SwitchAccountsAdapter;
import com.garriro.wxl.user.presenter.SwitchAccountPresenter;
import com.garriro.wxl.user.view.SwitchAccountView;
import com.garriro.wxl.util.SPUtils;
import com.garriro.wxl.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SwitchAccountsActivity extends BaseActivity implements SwitchAccountView {

    @BindView(R.id.rv_datalist)
    RecyclerView rv_datalist;
    SwitchAccountsAdapter switchAccountsAdapter;
    SwitchAccountPresenter switchAccountPresenter;
    /**
     * The click handler reads this list by adapter position, so it must be the same list given to
     * the adapter.
     */
    List<UserBean> userBeanList;
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SwitchAccountsActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void init() {
        setWhiteBar();
        String jsonData = SPUtils.getString("Account");
        // The TypeToken lets Gson rebuild the saved JSON array as a collection of UserBean.
        Type listType = new TypeToken<Collection<UserBean>>(){}.getType();
        switchAccountPresenter = new SwitchAccountPresenter(this);
        switchAccountPresenter.attachView(this);
        userBeanList= new Gson().fromJson(jsonData, listType);
        initViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_accounts_switch;
    }

    private void initViews() {
        switchAccountsAdapter = new SwitchAccountsAdapter(this,userBeanList);
        rv_datalist.setAdapter(switchAccountsAdapter);
        rv_datalist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Listens for child-view clicks inside an item, not for clicks on the whole row.
        switchAccountsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switchAccountPresenter.loginByToken(userBeanList.get(position).getId(),userBeanList.get(position).getToken());
            }
        });
    }


    /**
     * rl_qhlogin opens LoginCodeActivity and leaves this screen open.
     */
    @OnClick({R.id.tv_back,R.id.rl_qhlogin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_qhlogin:
                LoginCodeActivity.start(this);
                break;
        }
    }


    @Override
    public void onLoginByTokenSuccess(UserBean userBean) {
        //切换账号前需要退出
        EMClient.getInstance().logout(true);
        // Stores the new session under fixed keys. Logo and real name go under keys built from the
        // account's jkNo; for example, jkNo "A1" gives "A1LOGO" and "A1NAME".
        SPUtils.saveString("token",userBean.getToken());
        SPUtils.saveString("userId",userBean.getId());
        SPUtils.saveString("UserBean",new Gson().toJson(userBean));
        SPUtils.saveString(userBean.getJkNo()+"LOGO",userBean.getLogo());
        SPUtils.saveString(userBean.getJkNo()+"NAME",userBean.getRealName());
        ToastUtil.toastLongMessage("切换成功");
        // Closes the old main and settings screens before a new MainActivity1 is started below.
        ActivityManager.getScreenManager().popActivity(MainActivity1.class);
        ActivityManager.getScreenManager().popActivity(SettingActivity.class);
        String jsonData = SPUtils.getString("Account");
        List<UserBean> userBeans =new ArrayList<>();
        // A missing or empty "Account" value leaves an empty list, so the switched account becomes
        // the only entry.
        if(!TextUtils.isEmpty(jsonData)) {
            Type listType = new TypeToken<Collection<UserBean>>() {}.getType();
            userBeans = new Gson().fromJson(jsonData, listType);
        }
        // Saved entries are matched by jkNo. The old entry is dropped and the fresh bean appended,
        // so the list holds the new token and ends with the latest account.
        for(int i=0;i<userBeans.size();i++){
            if(userBeans.get(i).getJkNo().equals(userBean.getJkNo())){
                userBeans.remove(i);
            }
        }
        userBeans.add(userBean);
        SPUtils.saveString("Account", new Gson().toJson(userBeans));
        // Chat login is asynchronous. MainActivity1 starts and this screen finishes without
        // waiting, and the error callback only logs.
        EMClient.getInstance().login(userBean.getJkNo(), userBean.getImPassword(), new EMCallBack() {
            @Override
            public void onSuccess() {
                // Only after a successful chat login are auto-login turned on and groups and
                // conversations loaded.
                DemoHelper.getInstance().setAutoLogin(true);
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                Log.d("main", "登录聊天服务器成功！");
            }
            @Override
            public void onProgress(int progress, String status) {
            }
            @Override
            public void onError(int code, String message) {
                Log.d("main", "登录聊天服务器失败！");
            }
        });
        MainActivity1.start(this);
        finish();
    }

    @Override
    public void onLoginByTokenSuccess() {
        LoginCodeActivity.start(this);
    }
    @Override
    public void onFailed(String msg) {
        ToastUtil.toastLongMessage(msg);
    }
}
