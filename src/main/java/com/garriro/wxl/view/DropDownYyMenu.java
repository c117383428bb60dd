/*
 * Shows a popup list of hospitals below an anchor view and passes the picked hospital's id and
 * name to the listener given at creation. The caller inflates the popup layout and calls
 * showSelectList, which finds the close view and the list and shows the window. The caller then
 * calls setItemData to fill that list. Each getInstance call returns a new menu.
 */
package com.garriro.wxl.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garriro.wxl.R;
import com.garriro.wxl.maillist.adapter.DropDownYyMenuAdapter;
import com.garriro.wxl.maillist.bean.Hospital;

import java.util.List;

/**
 * Popup that lists the hospitals of the chosen region; a pick reports the hospital and closes it.
 */
public class DropDownYyMenu {

    private final Context sContext;
    private final OnListCkickListener onListCkickListener;
    private PopupWindow popupWindow;
    /**
     * This is set by showSelectList and then filled by setItemData.
     */
    RecyclerView rv_datalist;

    private DropDownYyMenu(Context context, OnListCkickListener onListCkickListener) {
        this.sContext = context;
        this.onListCkickListener = onListCkickListener;
    }

    public static DropDownYyMenu getInstance(Context context, OnListCkickListener onListCkickListener) {
        return new DropDownYyMenu(context, onListCkickListener);
    }

    /**
     * Call this before setItemData, which fills the list found here.
     */
    public void showSelectList(int contextWidth, View inflate, View anchorView) {
        View dissmiss = inflate.findViewById(R.id.dissmiss);
        // The lambda reads popupWindow only when clicked, and by then the window below has been
        // created.
        dissmiss.setOnClickListener(v -> popupWindow.dismiss());
        rv_datalist = inflate.findViewById(R.id.rv_datalist);
        // The final true makes the popup focusable, so it takes input while shown. Its width comes
        // from the caller and its height wraps the list.
        popupWindow = new PopupWindow(inflate, contextWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable, together with outside-touchable, lets a touch outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        // The popup appears just under the anchor, shifted 5px left and 3px down.
        popupWindow.showAsDropDown(anchorView, -5, 3);
    }

    public void setItemData(Context context, List<Hospital> itemDatas) {
        DropDownYyMenuAdapter adapter = new DropDownYyMenuAdapter(context, itemDatas);
        rv_datalist.setAdapter(adapter);
        rv_datalist.setLayoutManager(new LinearLayoutManager(sContext, RecyclerView.VERTICAL, false));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes itemDatas directly, so it relies on the adapter showing the
                // items in the list's order.
                onListCkickListener.onSelectItem(itemDatas.get(position).getId(), itemDatas.get(position).getName());
                popupWindow.dismiss();
            }
        });
    }

    public interface OnListCkickListener {
        void onSelectItem(String id, String hospitalName);
    }
}
