/*
 * Offers three text views for picking a province, city and district in turn from one shared
 * drop-down PopupWindow. Each tap loads the children of the level above from GovernorAreaAccess
 * into a single adapter and records which level the popup serves in selectIndex. The level-one
 * list is keyed by a fixed parent code. A tapped item is stored for that level, and choosing a
 * different province or city resets the levels below it to placeholder text. Lower levels refuse
 * to open until the level above has a value.
 */
package com.prironor.main.modulebase.view.governorAreaSpinner;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.R;
import com.prironor.main.modulebase.cache.GovernorAreaAccess;
import com.prironor.main.modulebase.entity.bean.GovernorArea;
import com.prironor.main.modulebase.view.governorAreaSpinner.adapter.GovernorAreaAdapter;

public class GovernorAreaSpinner extends RelativeLayout {

    private TextView mGovernorAreaLevelOneEt;

    private TextView mGovernorAreaLevelTwoEt;

    private TextView mGovernorAreaLevelThreeEt;

    private View mView;

    private Context mContext;

    private PopupWindow mPopupView;

    private GovernorAreaAdapter mAdapter;

    /**
     * Parent code whose children form the level-one list.
     */
    private final String levelOneParentCode = "China";

    /**
     * Level the open list belongs to: 1, 2 or 3. It is -1 before any list has been shown, and
     * while it is -1 item taps are ignored.
     */
    private int selectIndex = -1;

    /**
     * Chosen area per level. Through the UI, a lower level can only be opened once the level above
     * is non-null.
     */
    private GovernorArea mGovernorAreaOne;

    private GovernorArea mGovernorAreaTwo;

    private GovernorArea mGovernorAreaThree;

    private GovernorAreaAccess mAccess;

    public GovernorAreaSpinner(Context context) {
        this(context, null);
    }

    public GovernorAreaSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GovernorAreaSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mAccess = new GovernorAreaAccess(mContext);
        initView();
        initEvent();
    }

    private void initView() {
        mView = View.inflate(mContext, R.layout.governor_area_spinner, this);
        mGovernorAreaLevelOneEt = mView.findViewById(R.id.governor_area_level_one);
        mGovernorAreaLevelTwoEt = mView.findViewById(R.id.governor_area_level_two);
        mGovernorAreaLevelThreeEt = mView.findViewById(R.id.governor_area_level_three);
        initSelectPopupWindow();
    }

    /**
     * 初始化选择PopupWindow
     */
    private void initSelectPopupWindow() {
        final View inflate = LayoutInflater.from(mContext).inflate(R.layout.governor_area_popup_window, null);
        // The RecyclerView and adapter are set up before the PopupWindow wraps the view; initEvent
        // relies on mAdapter existing once construction reaches it.
        initPopupRv(inflate);
        mPopupView = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupView.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.base_bg_color_white)));
        mPopupView.setOutsideTouchable(true);
    }

    /**
     * 初始化PopupRv
     */
    private void initPopupRv(View view) {
        final RecyclerView recyclerView = view.findViewById(R.id.governor_area_popup_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new MyDividerDecoration(getContext(), LinearLayoutManager.VERTICAL, R.color.base_divider_color_gray));
        mAdapter = new GovernorAreaAdapter(recyclerView);
        recyclerView.setAdapter(mAdapter);
    }

    private void initEvent() {
        // Stores the tapped area for the level recorded by the last show call, then closes the
        // popup.
        mAdapter.setOnRVItemClickListener((group, view, position) -> {
            if (selectIndex == -1) {
                return;
            }
            onSelectGovernorAreaSpinner(mAdapter.getData().get(position));
            if (mPopupView.isShowing()) {
                mPopupView.dismiss();
            }
        });

        mGovernorAreaLevelOneEt.setOnClickListener((v) -> {
            showGovernorAreaByClickIndex(1);
        });
        mGovernorAreaLevelTwoEt.setOnClickListener((v) -> {
            // The city list is queried from the province's code, so a tap shows a toast and opens
            // nothing until a province is chosen.
            if (mGovernorAreaOne == null) {
                ToastUtil.showToast("请选择省级信息");
                return;
            }
            showGovernorAreaByClickIndex(2);
        });
        mGovernorAreaLevelThreeEt.setOnClickListener((v) -> {
            if (mGovernorAreaTwo == null) {
                ToastUtil.showToast("请选择市级信息");
                return;
            }
            showGovernorAreaByClickIndex(3);
        });
    }

    /**
     * 选择Item
     */
    private void onSelectGovernorAreaSpinner(GovernorArea governorArea) {
        switch (selectIndex) {
            case 1:
                // Re-picking the same province keeps the city and district, while a different code
                // resets them. The check compares area codes, not object identity.
                if (mGovernorAreaOne != null && !mGovernorAreaOne.getAreaCode().equals(governorArea.getAreaCode())) {
                    clearGovernorAreaByClickIndex(1);
                }
                mGovernorAreaOne = governorArea;
                mGovernorAreaLevelOneEt.setText(governorArea.getAreaName());
                break;
            case 2:
                if (mGovernorAreaTwo != null && !mGovernorAreaTwo.getAreaCode().equals(governorArea.getAreaCode())) {
                    clearGovernorAreaByClickIndex(2);
                }
                mGovernorAreaTwo = governorArea;
                mGovernorAreaLevelTwoEt.setText(governorArea.getAreaName());
                break;
            // The district is the last level, so nothing below it needs clearing.
            case 3:
                mGovernorAreaThree = governorArea;
                mGovernorAreaLevelThreeEt.setText(governorArea.getAreaName());
                break;
        }
    }

    /**
     * 通过点击类型显示数据源
     */
    private void showGovernorAreaByClickIndex(int clickIndex) {
        // A tap while the popup is visible only closes it and leaves selectIndex unchanged.
        // Otherwise the adapter data is replaced with the children of the level above, and the
        // popup drops under the tapped text view.
        if (ViewUtil.isFastClick()) {
            return;
        }
        if (mPopupView.isShowing()) {
            mPopupView.dismiss();
            return;
        }
        switch (clickIndex) {
            case 1:
                mAdapter.setData(mAccess.queryNextLevelGovernorAreaByAreaCode(levelOneParentCode));
                mAdapter.notifyDataSetChanged();
                mPopupView.showAsDropDown(mGovernorAreaLevelOneEt);
                break;
            case 2:
                mAdapter.setData(mAccess.queryNextLevelGovernorAreaByAreaCode(mGovernorAreaOne.getAreaCode()));
                mAdapter.notifyDataSetChanged();
                mPopupView.showAsDropDown(mGovernorAreaLevelTwoEt);
                break;
            case 3:
                mAdapter.setData(mAccess.queryNextLevelGovernorAreaByAreaCode(mGovernorAreaTwo.getAreaCode()));
                mAdapter.notifyDataSetChanged();
                mPopupView.showAsDropDown(mGovernorAreaLevelThreeEt);
                break;
        }
        // Set after showing, so the next item tap is routed to this level in
        // onSelectGovernorAreaSpinner.
        selectIndex = clickIndex;
    }

    /**
     * 清除数据
     */
    private void clearGovernorAreaByClickIndex(int index) {
        switch (index) {
            case 1:
                // Restores placeholder text and clears the stored area for every level below the
                // changed one.
                mGovernorAreaLevelTwoEt.setText("市");
                mGovernorAreaTwo = null;
                mGovernorAreaLevelThreeEt.setText("区");
                mGovernorAreaThree = null;
                break;
            case 2:
                mGovernorAreaLevelThreeEt.setText("区");
                mGovernorAreaThree = null;
                break;
        }
    }

    /**
     * 设置数据
     */
    public void setGovernorAreaDate(GovernorArea governorAreaOne, GovernorArea governorAreaTwo, GovernorArea governorAreaThree) {
        // Applies levels in order and stops at the first null argument, so the levels from there
        // on keep what they held before. No check is made that each area is a child of the one
        // above.
        if (governorAreaOne == null) {
            return;
        }
        this.mGovernorAreaOne = governorAreaOne;
        mGovernorAreaLevelOneEt.setText(mGovernorAreaOne.getAreaName());
        if (governorAreaTwo == null) {
            return;
        }
        this.mGovernorAreaTwo = governorAreaTwo;
        mGovernorAreaLevelTwoEt.setText(mGovernorAreaTwo.getAreaName());
        if (governorAreaThree == null) {
            return;
        }
        this.mGovernorAreaThree = governorAreaThree;
        mGovernorAreaLevelThreeEt.setText(mGovernorAreaThree.getAreaName());
    }

    /**
     * Each getter returns null for a level not yet chosen.
     */
    public GovernorArea getGovernorAreaOne() {
        return mGovernorAreaOne;
    }

    public GovernorArea getGovernorAreaTwo() {
        return mGovernorAreaTwo;
    }

    public GovernorArea getGovernorAreaThree() {
        return mGovernorAreaThree;
    }
}
