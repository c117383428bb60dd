/*
 * Shows a popup under an anchor view where the user picks a province, then a city, then a
 * district, with three tabs marking the current level. showSelectList binds the list and tabs from
 * the caller's layout and opens the popup, so it must run before setItemData, which loads one
 * level's items as type "1", "2" or "3". Row taps report onSelectItem so the caller can load the
 * next level; a level-3 tap reports onConfirmAddress with the three chosen names and closes the
 * popup. Tab taps report onReset with the stored parent code so the caller can reload that level.
 */
package com.garriro.wxl.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garriro.wxl.R;
import com.garriro.wxl.maillist.adapter.DropDownMenuAdapter;
import com.garriro.wxl.user.bean.City;

import java.util.List;

public class DropDownMenu implements View.OnClickListener {

    /**
     * Replaced on every getInstance call; each call returns a new menu.
     */
    private static DropDownMenu instance;
    /**
     * Static, so the newest menu's context is the one setItemData's layout manager uses.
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
    TextView tv_p, tv_c, tv_a;
    View v_line_p, v_line_c, v_line_a;

    /**
     * Code and name last chosen per level; pCode keys the province and city tab resets, cCode the
     * district one.
     */
    String pCode, cCode, aCode;
    String pName, cName, aName;
    int selectIndex = 1;
    private String selectName;
    private String showName;

    DropDownMenuAdapter dropDownMenuAdapter;

    private DropDownMenu(Context context, OnListCkickListener onListCkickListener) {
        this.sContext = context;
        this.onListCkickListener = onListCkickListener;
    }

    public static DropDownMenu getInstance(Context context, OnListCkickListener onListCkickListener) {
        instance = new DropDownMenu(context, onListCkickListener);
        return instance;
    }

    /**
     * contextWidth becomes the popup width and its height wraps content; it opens 5 pixels left of
     * and 3 pixels below the anchor's lower-left corner.
     */
    public void showSelectList(int contextWidth, View inflate, View anchorView) {
        //初始化控件及内部点击事件
        if ( showShadow) {
            // The close view is optional here; when present, tapping it dismisses the popup.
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
        } else {
            dissmiss = inflate.findViewById(R.id.dissmiss);
            dissmiss.setVisibility(View.GONE);
        }
        popupWindow = new PopupWindow(inflate, contextWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(anchorView, -5, 3);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        // Applies the focus and outside-touch flags set after the popup was shown.
        popupWindow.update();
        tv_p.setOnClickListener(this);
        tv_c.setOnClickListener(this);
        tv_a.setOnClickListener(this);
    }

    /**
     * Installs a new adapter each call, so only itemDatas shows; a row tap reports its code via
     * onSelectItem before the level's state is updated.
     */
    public void setItemData(Context context, List<City> itemDatas, String selectType) {
        dropDownMenuAdapter = new DropDownMenuAdapter(context, itemDatas);
        rv_datalist.setAdapter(dropDownMenuAdapter);
        rv_datalist.setLayoutManager(new LinearLayoutManager(sContext, RecyclerView.VERTICAL, false));
        dropDownMenuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (onListCkickListener != null) {
                    onListCkickListener.onSelectItem(itemDatas.get(position).getCode(), selectType);
                    if ("1".equals(selectType)) {
                        pCode = itemDatas.get(position).getCode();
                        pName = itemDatas.get(position).getName();
                        tv_p.setText(pName);

                        // A new province clears the lower labels and the old city.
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
                        // Finishes the choice: picking 'A', 'B', then 'C' calls
                        // onConfirmAddress("A", "B", "C") and closes the popup; cName is null if
                        // no city was picked since the last province.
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

        // Highlights the tab of the level just loaded; other selectType values leave the tabs
        // unchanged.
        if ("1".equals(selectType)) {
            highlightTab(0);
        } else if ("2".equals(selectType)) {
            highlightTab(1);
        } else if ("3".equals(selectType)) {
            highlightTab(2);
        }
    }

    @Override
    public void onClick(View v) {
        // Each tab marks itself and asks for its level again: province and city pass pCode,
        // district passes cCode, which is null right after a new province.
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
     * Resets all tabs to the plain color with hidden underline, then marks the tab at index; a
     * value outside 0 to 2 marks none.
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
     * Level strings run "1" to "3"; onReset's parentCode can be null before the parent level is
     * chosen.
     */
    public interface OnListCkickListener {
        void onReset(String parentCode, String level);

        void onConfirmAddress(String pName, String cName, String aName);

        void onSelectItem(String code, String level);
    }
}
