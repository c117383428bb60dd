/*
 * Links the user to another person with a chosen relation. The person's id comes from the
 * launching intent. Tapping the title row opens InfoSelectEditDialog over the relations array and
 * writes the picked label into et_title. Confirm refuses an empty label and otherwise sends the id
 * and label to FamilyPresenter.addPatientFamily. On success it removes SearchFamilyActivity
 * through ActivityManager and finishes, so both screens close. On failure it toasts the message.
 */
package com.garriro.wxl.mine.activity.family;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garriro.wxl.R;
import com.garriro.wxl.base.ActivityManager;
import com.garriro.wxl.base.BaseActivity;
import com.garriro.wxl.mine.bean.UserBean;
import com.garriro.wxl.mine.presenter.FamilyPresenter;
import com.garriro.wxl.mine.view.FamilyView;
import com.garriro.wxl.util.ToastUtil;
import com.garriro.wxl.view.dialog.InfoSelectEditDialog;

import java.util.List;

public class AddFamilyActivity extends BaseActivity implements FamilyView{
    /**
     * The dialog reports an index, and onSelect maps it back through this same array, so the order
     * shown equals the order stored.
     */
    String[]relations={"父子","父女","母子","母女","配偶","姊妹","兄弟","直系亲属"};

    @BindView(R.id.et_title)
    TextView et_title;

    FamilyPresenter familyPresenter;
    String id;
    public static void start(Context context, String id) {
        Intent intent = new Intent();
        intent.setClass(context, AddFamilyActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        setWhiteBar();
        initViews();
        // getStringExtra returns null when the extra is absent, and that null is passed to the
        // presenter unchanged.
        id=getIntent().getStringExtra("id");
        familyPresenter=new FamilyPresenter(this);
        // attachView registers this activity as the FamilyView, so the presenter's results come
        // back through onFailed and onAddSuccess.
        familyPresenter.attachView(this);
    }

    @OnClick({R.id.tv_back, R.id.ll_title, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.ll_title:
                InfoSelectEditDialog dialog = new InfoSelectEditDialog(this, "亲属关系", relations);
                dialog.show();
                // Each selection overwrites et_title with the chosen label. For example, index 4
                // writes relations[4].
                dialog.setOnItemClickListener(new InfoSelectEditDialog.OnItemClickListener() {
                    @Override
                    public void onSelect(int index) {
                        et_title.setText(relations[index]);
                    }
                });

                break;
            case R.id.tv_confirm:
                // et_title starts empty and only the dialog fills it, so an empty text means no
                // relation has been picked yet.
                if("".equals(et_title.getText().toString())){
                    ToastUtil.toastLongMessage("请选择亲属关系");
                    return;
                }
                familyPresenter.addPatientFamily(id,et_title.getText().toString());
                break;
        }
    }

    private void initViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_add;
    }


    @Override
    public void onFailed(String error) {
        ToastUtil.toastLongMessage(error);
    }


    @Override
    public void onAddSuccess() {
        // The search screen that opened this one is closed as well, so after a successful add the
        // user returns to the screen before the search.
        ActivityManager.getScreenManager().popActivity(SearchFamilyActivity.class);
        ToastUtil.toastLongMessage("添加成功");
        finish();
    }

    /**
     * FamilyView callbacks that this screen never triggers are left empty.
     */
    @Override
    public void onDeleteSuccess() {

    }

    @Override
    public void onUserListSuccess(List<UserBean> list, int pages) {

    }
}
