/*
 * Screen that lists articles by category in a tab strip over a ViewPager, with a side drawer for
 * choosing which categories appear as tabs. On start it reads the type extra, sets the title,
 * builds every adapter and then asks the presenter for the category list. onGetListSuccess splits
 * that list into selected and other categories using ids saved under "yxkTypes" plus the type.
 * showTitle then rebuilds the tabs and one YxkListFragment per category, saves the ids and swaps
 * the pager's fragments. Taps in the drawer grids move a category between the two lists and rerun
 * showTitle.
 */
package com.garriro.wxl.find.yxk.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garriro.wxl.R;
import com.garriro.wxl.base.BaseActivity;
import com.garriro.wxl.find.yxk.adapter.TabAdapter;
import com.garriro.wxl.find.yxk.adapter.YxkTypeListAdapter;
import com.garriro.wxl.find.yxk.bean.Category;
import com.garriro.wxl.find.yxk.bean.YxkArticleBean;
import com.garriro.wxl.find.yxk.presenter.InformationPresenter;
import com.garriro.wxl.find.yxk.view.InformationView;
import com.garriro.wxl.util.SPUtils;
import com.garriro.wxl.util.ToastUtil;
import com.garriro.wxl.view.CenterLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class YxkHomeActivity extends BaseActivity implements InformationView {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.rv_wdxqdata)
    RecyclerView rv_wdxqdata;
    @BindView(R.id.rv_qtdata)
    RecyclerView rv_qtdata;
    @BindView(R.id.rv_title)
    RecyclerView rv_title;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView tv_title;

    TabAdapter mTabAdapter;
    InformationPresenter informationPresenter;
    /**
     * Backs the drawer's selected grid; its order becomes the saved id order and the tab order.
     */
    List<Category> categoryListSelected = new ArrayList<>();
    /**
     * Backs the drawer's other grid, holding categories that are not selected.
     */
    List<Category> categoryList = new ArrayList<>();
    /**
     * Empty list the pager starts with; showTitle later gives the pager fresh lists of its own.
     */
    ArrayList<Fragment> mNewsFragmentList = new ArrayList<>();
    /**
     * Backs the tab strip; showTitle clears it and refills it, so the tab adapter keeps the same
     * list object.
     */
    List<Category> categoryListTitle = new ArrayList<>();
    FragmentManager fragmentManager;
    OtherFragmentAdapter mainPagerAdapter;
    private String type = "1";

    /**
     * Opens the screen for a content type; "1" gives the 看资讯 title, and any other value gives 医学库.
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent();
        intent.setClass(context, YxkHomeActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yxk_main;
    }

    @Override
    protected void init() {
        initViews();
    }

    private void initViews() {
        setWhiteNavigationBar();
        type = getIntent().getStringExtra("type");
        informationPresenter = new InformationPresenter(this);
        informationPresenter.attachView(this);
        tv_title.setText("1".equals(type) ? "看资讯" : "医学库");
        // Adapters are built before the category request, so onGetListSuccess can notify them and
        // call showTitle.
        initAdapter();
        informationPresenter.informationTypeList(type);
    }

    YxkTypeListAdapter selectedTypeListAdapter;
    YxkTypeListAdapter otherTypeListAdapter;

    private void initAdapter() {
        selectedTypeListAdapter = new YxkTypeListAdapter(this, categoryListSelected, "1");
        rv_wdxqdata.setAdapter(selectedTypeListAdapter);
        rv_wdxqdata.setLayoutManager(new GridLayoutManager(this, 3));
        selectedTypeListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read before it is removed, so position still points at it.
                categoryList.add(categoryListSelected.get(position));
                categoryListSelected.remove(position);
                selectedTypeListAdapter.notifyDataSetChanged();
                otherTypeListAdapter.notifyDataSetChanged();
                // When the last selected chip is removed, the tabs fall back to every remaining
                // category.
                if (categoryListSelected != null && categoryListSelected.size() > 0) {
                    showTitle(categoryListSelected);
                } else {
                    showTitle(categoryList);
                    // Runs after showTitle, which has just saved the ids of all categories, and
                    // overwrites them so no selection is stored.
                    SPUtils.put(YxkHomeActivity.this, "yxkTypes" + type, "");
                }
            }
        });
        otherTypeListAdapter = new YxkTypeListAdapter(this, categoryList, "2");
        rv_qtdata.setAdapter(otherTypeListAdapter);
        rv_qtdata.setLayoutManager(new GridLayoutManager(this, 3));
        otherTypeListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Same move in the other direction: the tapped chip is appended to the end of the
                // selected list and of the tabs.
                categoryListSelected.add(categoryList.get(position));
                categoryList.remove(position);
                selectedTypeListAdapter.notifyDataSetChanged();
                otherTypeListAdapter.notifyDataSetChanged();
                if (categoryListSelected != null && categoryListSelected.size() > 0) {
                    showTitle(categoryListSelected);
                } else {
                    showTitle(categoryList);
                    SPUtils.put(YxkHomeActivity.this, "yxkTypes" + type, "");
                }
            }
        });

        fragmentManager = getSupportFragmentManager();
        mainPagerAdapter = new OtherFragmentAdapter(fragmentManager, mNewsFragmentList);
        viewPager.setAdapter(mainPagerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab mark and the visible tab in step with swipes. mTabAdapter is
                // assigned below, before any page change can fire.
                mTabAdapter.selected(position);
                rv_title.scrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mTabAdapter = new TabAdapter(this, categoryListTitle);
        rv_title.setAdapter(mTabAdapter);
        LinearLayoutManager manager = new CenterLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_title.setLayoutManager(manager);
        mTabAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tab tap changes the page, and that page change then moves the tab mark through
                // onPageSelected.
                viewPager.setCurrentItem(position);
            }
        });
    }

    /**
     * Rebuilds the tab strip and the pager pages from the given list and saves its ids. For
     * categories with ids 3 and 7, it creates two fragments, builds "3,7," and saves "3,7". An
     * empty list saves "" and leaves no pages.
     */
    private void showTitle(List<Category> categoryListSelected) {
        categoryListTitle.clear();
        ArrayList<Fragment> mNewsFragmentList = new ArrayList<>();
        categoryListTitle.addAll(categoryListSelected);
        String typeIds = "";
        for (int i = 0; i < categoryListSelected.size(); i++) {
            mNewsFragmentList.add(createListFragments(categoryListSelected.get(i).getId(), type));
            typeIds = typeIds + categoryListSelected.get(i).getId() + ",";
        }
        // drop the trailing comma, if any ids were added
        SPUtils.put(YxkHomeActivity.this, "yxkTypes" + type,
                typeIds.isEmpty() ? "" : typeIds.substring(0, typeIds.length() - 1));
        mTabAdapter.notifyDataSetChanged();
        // The current item is reset before the fragments are swapped, so the pager lands on the
        // first page of the new set.
        viewPager.setCurrentItem(0);
        mainPagerAdapter.setFragments(mNewsFragmentList);
    }


    /**
     * Pager adapter whose whole page set can be replaced. FragmentPagerAdapter reattaches cached
     * fragments by position, so setFragments first removes every old fragment from the
     * FragmentManager. executePendingTransactions makes those removals happen before the new pages
     * are created.
     */
    class OtherFragmentAdapter extends FragmentPagerAdapter {

        private FragmentManager fm;
        private List<Fragment> mFragmentList;

        public OtherFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fm = fm;
            this.mFragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void setFragments(List<Fragment> mNewsFragmentList) {
            if (this.mFragmentList != null) {
                FragmentTransaction ft = fm.beginTransaction();
                for (Fragment f : this.mFragmentList) {
                    ft.remove(f);
                }
                ft.commit();
                fm.executePendingTransactions();
            }
            this.mFragmentList = mNewsFragmentList;
            notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged drop and re-request every page instead of
            // keeping the old ones.
            return FragmentPagerAdapter.POSITION_NONE;
        }
    }

    /**
     * Each list fragment gets its category id and the screen type as arguments.
     */
    private YxkListFragment createListFragments(String typeId, String type) {
        YxkListFragment yxkListFragment = new YxkListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("typeId", typeId);
        bundle.putString("type", type);
        yxkListFragment.setArguments(bundle);
        return yxkListFragment;
    }


    @OnClick({R.id.iv_back, R.id.iv_sx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_sx:
                // Opens the category drawer from the end edge.
                drawerLayout.openDrawer(Gravity.END);
                break;
        }
    }


    @Override
    public void onYxkArticleBeanSuccess(YxkArticleBean articleBean) {

    }

    @Override
    public void onGetYxkArticleListSuccess(List<YxkArticleBean> articleList, int totalPages) {

    }

    @Override
    public void onGetListSuccess(List<Category> list) {
        // The saved value is a comma-joined id list, written by showTitle.
        if (!TextUtils.isEmpty(SPUtils.getString("yxkTypes" + type))) {
            String[] typeIds = SPUtils.getString("yxkTypes" + type).split(",");
            // Walking the saved ids in their stored order keeps the tab order the user chose. Ids
            // no longer in the list are skipped, and the iterator's remove avoids a
            // ConcurrentModificationException.
            for (int i = 0; i < typeIds.length; i++) {
                Iterator<Category> it = list.iterator();
                while (it.hasNext()) {
                    Category item = it.next();
                    if (typeIds[i].equals(item.getId())) {
                        categoryListSelected.add(item);
                        it.remove();
                    }
                }
            }
            showTitle(categoryListSelected);
        } else {
            showTitle(list);
            // Showing every category is not a selection, so nothing stays saved, as when the
            // drawer's selected list is emptied.
            SPUtils.put(YxkHomeActivity.this, "yxkTypes" + type, "");
        }
        // After the loop, list holds only the unselected categories, or every category when
        // nothing was saved.
        categoryList.addAll(list);
        selectedTypeListAdapter.notifyDataSetChanged();
        otherTypeListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAddCollectSuccess() {

    }

    @Override
    public void onRemoveCollectSuccess() {

    }

    @Override
    public void onUpdateInformationCountSuccess() {

    }

    @Override
    public void onCancelLikeSuccess() {

    }

    @Override
    public void onFailed(String error) {
        // Every presenter failure is shown as a long toast.
        ToastUtil.toastLongMessage(error);
    }
}
