/*
 * Keeps a list of items and binds the item at a position into a holder made by the subclass, whose
 * setData does the binding. onCreateViewHolder stores the parent's context in mContext before it
 * calls getViewHolder, so a subclass can inflate with mContext there.
 */
package com.garriro.wxl.easeui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the chat lists: holds the items; a subclass makes the row holder, which binds one item.
 */
public abstract class EaseBaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<EaseBaseRecyclerViewAdapter.ViewHolder> {

    protected Context mContext;
    private List<T> mData = new ArrayList<>();

    public abstract ViewHolder getViewHolder(ViewGroup parent, int viewType);

    public void setData(List<T> data) {
        // The given list is kept, not copied, and the whole list is redrawn.
        mData = data;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        // position must lie in 0..size-1.
        return mData.get(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return getViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The holder is a raw type, so the item is passed unchecked; a holder's item type must
        // match T.
        holder.setData(getItem(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /** One row: finds its views in initView, shows an item in setData. */
    public abstract static class ViewHolder<T> extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Runs inside the constructor, so initView sees itemView but no subclass field
            // initialisers have run yet.
            initView(itemView);
        }

        public void initView(View itemView) {
        }

        public abstract void setData(T item, int position);

        public <V extends View> V findViewById(int id) {
            // Looks only inside this row.
            return itemView.findViewById(id);
        }
    }
}
