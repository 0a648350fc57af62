/*
 * Binds home menu categories, showing in each one only the child entries whose code matches a code
 * in the permission list. fillData filters each category's cached full child list and hides the
 * category when nothing passes. Otherwise it fills a four-column nested grid with a new
 * MainHomeChildAdapter. Clicks in a grid go to the ChildItemClickListener, and the category's more
 * view reports through the base adapter's item-child click mechanism.
 */
package com.prironor.main.modulemain.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.modulebase.entity.bean.HomeMenuPerissionBean;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.entity.bean.HomeMenuBean;
import com.prironor.main.modulemain.entity.bean.HomeMenuChildBean;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class MainHomeAdapter extends BGARecyclerViewAdapter<HomeMenuBean> {
    private ChildItemClickListener mChildItemClickListener;
    /**
     * Compares keys by identity, so each bean instance keeps the child list it had at its first
     * bind, even after its own list is overwritten.
     */
    private final Map<HomeMenuBean, List<HomeMenuChildBean>> mAllChildLists = new IdentityHashMap<>();
    /**
     * Must be set before any bind, because fillData reads it without a null check.
     */
    private List<HomeMenuPerissionBean> mMenuPermissionBeanList;
    public void setMenuPerissionBeanList(List<HomeMenuPerissionBean> list){
        mMenuPermissionBeanList = list;
    }

    public MainHomeAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.main_item_home_category);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int viewType, HomeMenuBean item) {
        List<HomeMenuChildBean> list = new ArrayList<>();
        List<HomeMenuChildBean> allChildren = mAllChildLists.get(item);
        if (allChildren == null) {
            allChildren = item.getMenuChildBeanList();
            mAllChildLists.put(item, allChildren);
        }
        // Adds a child once for each permission entry with an equal code and keeps the full list's
        // order; for example, children A, B, C with permission codes for C and A yield A, C.
        for (int i = 0; i < allChildren.size(); i++) {
            for (int j = 0; j < mMenuPermissionBeanList.size(); j++) {
                if(mMenuPermissionBeanList.get(j).getPermissionCode().equals(allChildren.get(i).getCode())){
                    list.add(allChildren.get(i));
                }
            }
        }
        // With nothing permitted, the title and grid are hidden and the bean's child list is left
        // as it was.
        if (list.size() == 0) {
            helper.setVisibility(R.id.home_menu_category_title_tv, View.GONE);
            helper.setVisibility(R.id.home_menu_child_recycle, View.GONE);
        }else{
            helper.setVisibility(R.id.home_menu_category_title_tv, View.VISIBLE);
            helper.setVisibility(R.id.home_menu_child_recycle, View.VISIBLE);
            MainHomeChildAdapter mainHomeChildAdapter = new MainHomeChildAdapter(mRecyclerView,mMenuPermissionBeanList);

            helper.setText(R.id.home_menu_category_title_tv, item.getMenuTitle());
            // Replaces the item's child list with the filtered list; the full list is kept in
            // mAllChildLists so a later bind of the same item filters it again.
            item.setMenuChildBeanList(list);
            mainHomeChildAdapter.setData(list);

            RecyclerView childRecycler=helper.getConvertView().findViewById(R.id.home_menu_child_recycle);
            childRecycler.setLayoutManager(new GridLayoutManager(mContext,4));
            childRecycler.setAdapter(mainHomeChildAdapter);
            // The listener is read at click time, so it must be set by then; fillData's int
            // argument is passed on as groupPosition.
            mainHomeChildAdapter.setOnItemChildClickListener((viewGroup, view, position) ->
                    mChildItemClickListener.onChildItemClick(viewGroup, view,viewType, position));
        }
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        helper.setItemChildClickListener(R.id.home_menu_category_more_tv);
    }

    public void setOnChildItemClickListener(ChildItemClickListener childItemClickListener) {
        mChildItemClickListener = childItemClickListener;
    }

    public interface ChildItemClickListener {
        /**
         * @param groupPosition item组位置
         * @param childPosition item子项位置
         */
        void onChildItemClick(ViewGroup viewGroup, View view, int groupPosition, int childPosition);
    }
}
