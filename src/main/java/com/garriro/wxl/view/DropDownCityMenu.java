/*
 * Shows a popup under an anchor view where the user picks a province, then a city, then a district
 * from a list, with three tabs marking the current level. showSelectList must run first: it binds
 * the list, tabs and location label from the given layout, opens the popup and asks for location
 * permission if it is missing. The caller then loads each level through setItemData with type "1",
 * "2" or "3". Row taps report onSelectItem so the caller can load the next level, and a level-3
 * tap reports onConfirmAddress and closes the popup. Tab taps report onReset so the caller can
 * reload that level.
 */
package com.garriro.wxl.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garriro.wxl.R;
import com.garriro.wxl.maillist.adapter.DropDownMenuAdapter;
import com.garriro.wxl.user.bean.City;
import com.garriro.wxl.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class DropDownCityMenu implements View.OnClickListener {

    /**
     * Overwritten by every getInstance call, so it always holds the latest menu rather than a
     * shared one.
     */
    private static DropDownCityMenu instance;
    /**
     * Static, so the context passed to the newest menu is the one the layout manager and
     * permission check use.
     */
    private static Context sContext;
    private final OnListCkickListener onListCkickListener;

    private View dissmiss;
    private Boolean showShadow = true;

    private PopupWindow popupWindow;
    private static int viewColor;

    private int indexColor;

    private int itemNum = 6;
    RecyclerView rv_datalist;
    TextView tv_p, tv_c, tv_a, tv_dqdw;
    View v_line_p, v_line_c, v_line_a;

    /**
     * Code and name of the item last chosen at each level; pCode keys the province and city tab
     * resets, cCode the district one.
     */
    String pCode, cCode, aCode;
    String pName, cName, aName;
    int selectIndex = 1;
    private String selectName;
    private String showName;

    DropDownMenuAdapter dropDownMenuAdapter;

    private DropDownCityMenu(Context context, OnListCkickListener onListCkickListener) {
        this.sContext = context;
        this.onListCkickListener = onListCkickListener;
    }

    public static DropDownCityMenu getInstance(Context context, OnListCkickListener onListCkickListener) {
        instance = new DropDownCityMenu(context, onListCkickListener);
        return instance;
    }

    /**
     * Call before setItemData, which writes into the list and tabs bound here; contextWidth
     * becomes the popup width while its height wraps the content.
     */
    public void showSelectList(int contextWidth, View inflate, View anchorView) {
        //初始化控件及内部点击事件
        if ( showShadow) {
            // The close view is optional in this branch; when present, a tap on it just dismisses
            // the popup.
            dissmiss = inflate.findViewById(R.id.dissmiss);
            if (dissmiss != null) {
                dissmiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }
                });
            }
            rv_datalist = inflate.findViewById(R.id.rv_datalist);
            tv_p = inflate.findViewById(R.id.tv_p);
            v_line_p = inflate.findViewById(R.id.v_line_p);
            tv_c = inflate.findViewById(R.id.tv_c);
            v_line_c = inflate.findViewById(R.id.v_line_c);
            tv_a = inflate.findViewById(R.id.tv_a);
            v_line_a = inflate.findViewById(R.id.v_line_a);
            tv_dqdw = inflate.findViewById(R.id.tv_dqdw);

            tv_dqdw.setText("当前定位：" + SPUtils.getString("locationProvince")
                    + SPUtils.getString("locationCity") + SPUtils.getString("locationDistrict"));
        } else {
            dissmiss = inflate.findViewById(R.id.dissmiss);
            dissmiss.setVisibility(View.GONE);
        }

        // Runs on every show and does not block it: missing permissions are requested while the
        // popup still opens.
        checkLocationPermission(sContext);

        popupWindow = new PopupWindow(inflate, contextWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Drops below the anchor, shifted 5 pixels left and 3 pixels down.
        popupWindow.showAsDropDown(anchorView, -5, 3);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        // Applies the focus and outside-touch flags that were set after the popup was already
        // shown.
        popupWindow.update();
        tv_p.setOnClickListener(this);
        tv_c.setOnClickListener(this);
        tv_a.setOnClickListener(this);
    }

    /**
     * Replaces the adapter on each call, so the list shows only itemDatas; selectType is the
     * level, "1" to "3", that taps on these rows fill in.
     */
    public void setItemData(Context context, List<City> itemDatas, String selectType) {
        dropDownMenuAdapter = new DropDownMenuAdapter(context, itemDatas);
        rv_datalist.setAdapter(dropDownMenuAdapter);
        rv_datalist.setLayoutManager(new LinearLayoutManager(sContext, RecyclerView.VERTICAL, false));
        dropDownMenuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (onListCkickListener != null) {
                    // Reports the tapped code first, at every level, so the caller can load the
                    // next level's list.
                    onListCkickListener.onSelectItem(itemDatas.get(position).getCode(), selectType);
                    if ("1".equals(selectType)) {
                        pCode = itemDatas.get(position).getCode();
                        pName = itemDatas.get(position).getName();
                        tv_p.setText(pName);

                        // A new province makes the city and district stale, so their labels go back
                        // to the prompt and the old city no longer keys the district tab.
                        tv_c.setText("请选择");
                        tv_a.setText("请选择");
                        cCode = null;
                        cName = null;
                    } else if ("2".equals(selectType)) {
                        cCode = itemDatas.get(position).getCode();
                        cName = itemDatas.get(position).getName();
                        tv_c.setText(cName);

                        tv_a.setText("请选择");
                    } else if ("3".equals(selectType)) {
                        // Ends the choice: picking 'A', then 'B', then 'C' calls
                        // onConfirmAddress("A", "B", "C") and closes the popup. cName is null here
                        // if no city was picked after the last province change.
                        aCode = itemDatas.get(position).getCode();
                        aName = itemDatas.get(position).getName();
                        tv_a.setText(aName);
                        onListCkickListener.onConfirmAddress(pName, cName, aName);
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }
                }
            }
        });

        // Moves the highlight to the tab of the level just loaded; any other selectType leaves the
        // tabs as they were.
        if ("1".equals(selectType)) {
            highlightTab(0);
        } else if ("2".equals(selectType)) {
            highlightTab(1);
        } else if ("3".equals(selectType)) {
            highlightTab(2);
        }
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Each tab highlights itself and asks for its level again: the province and city tabs pass
        // pCode, the district tab passes cCode, which is null right after a new province is
        // picked.
        switch (v.getId()) {
            case R.id.tv_p:
                highlightTab(0);
                if (onListCkickListener != null) {
                    onListCkickListener.onReset(pCode, "1");
                }
                break;
            case R.id.tv_c:
                highlightTab(1);
                if (onListCkickListener != null) {
                    onListCkickListener.onReset(pCode, "2");
                }
                break;
            case R.id.tv_a:
                highlightTab(2);
                if (onListCkickListener != null) {
                    onListCkickListener.onReset(cCode, "3");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Resets all three tabs to the plain color and hidden underline, then marks the one at index;
     * an index outside 0 to 2 leaves none marked.
     */
    private void highlightTab(int index) {
        tv_p.setTextColor(Color.parseColor("#333333"));
        tv_c.setTextColor(Color.parseColor("#333333"));
        tv_a.setTextColor(Color.parseColor("#333333"));
        v_line_p.setVisibility(View.INVISIBLE);
        v_line_c.setVisibility(View.INVISIBLE);
        v_line_a.setVisibility(View.INVISIBLE);

        switch (index) {
            case 0:
                tv_p.setTextColor(Color.parseColor("#3DA4BB"));
                v_line_p.setVisibility(View.VISIBLE);
                break;
            case 1:
                tv_c.setTextColor(Color.parseColor("#3DA4BB"));
                v_line_c.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv_a.setTextColor(Color.parseColor("#3DA4BB"));
                v_line_a.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Returns true below API 23 or when fine and coarse location are both granted; otherwise it
     * requests only the missing ones with request code 1 and returns false. The context must be an
     * Activity, or the cast throws ClassCastException.
     */
    public boolean checkLocationPermission(Context context) {
        //SDK版本是否不低于23
        List<String> permissionList = new ArrayList<>();
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }

            if (permissionList.size() > 0) {
                String[] permissions = new String[permissionList.size()];
                for (int i = 0; i < permissionList.size(); i++) {
                    permissions[i] = permissionList.get(i);
                }
                //请求授权
                ActivityCompat.requestPermissions((Activity) context,
                        permissions, 1);
                return false;
            }
        }
        return true;
    }

    /**
     * Callbacks carry level strings "1" to "3"; onReset's parentCode may be null when the parent
     * level has no choice yet.
     */
    public interface OnListCkickListener {
        void onReset(String parentCode, String level);

        void onConfirmAddress(String pName, String cName, String aName);

        void onSelectItem(String code, String level);
    }
}
