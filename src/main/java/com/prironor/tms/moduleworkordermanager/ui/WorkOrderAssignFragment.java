/*
 * Fragment screen for assigning one work order. It pre-fills the duty person and department from
 * the order given to setQueryParam, lets the user pick a duty person and a list of CC users, and
 * on submit calls the presenter's assignWorkOrder. Typed names are sent to
 * WorkOrderAssignPresenter, and setViewEmployee and setViewCcEmployee install whatever suggestion
 * lists they receive. Names become UserBean records through local UserAccess lookups by employee
 * name, both for the pre-fill and when getAssignWorkOrderParam builds the request from the fields.
 * setQueryParam must run before the view is built, because initEventAndData reads mWorkOrderBean
 * only at that point.
 */
package com.prironor.tms.moduleworkordermanager.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.prironor.main.core.adapter.FilterAdapter;
import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.view.AutoEditTextView;
import com.prironor.main.modulebase.cache.UserAccess;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.tms.moduleworkordermanager.R;
import com.prironor.tms.moduleworkordermanager.contract.WorkOrderAssignContract;
import com.prironor.tms.moduleworkordermanager.entity.bean.WorkOrderBean;
import com.prironor.tms.moduleworkordermanager.entity.param.AssignWorkOrderParam;
import com.prironor.tms.moduleworkordermanager.presenter.WorkOrderAssignPresenter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 工单指派类
 */
public class WorkOrderAssignFragment extends BaseFragment<WorkOrderAssignPresenter> implements WorkOrderAssignContract.View {

    /**
     * One instance is shared by every caller until it is destroyed, so the CC list and query fields carry over from one
     * use of the screen to the next.
     */
    private static WorkOrderAssignFragment mInstance;
    /**
     * Order last passed to setQueryParam. While it is null, initEventAndData skips the pre-fill
     * and leaves the CC list as it was.
     */
    private WorkOrderBean mWorkOrderBean;

    private TextView mDutyDeptTv;        //执行机构
    private AutoEditTextView mDutyNameAuto;    //责任人
    private Button mSubmitBtn;           //提交按钮
    private TextView mCcAddBtnTv;        //抄送人添加按钮
    private AutoEditTextView mCcAddEt;    //添加抄送人
    private TagFlowLayout mCcTfl;        //抄送人
    /**
     * Built in setTagFlowView over mCcUserList itself, so list edits appear on screen once
     * notifyDataChanged is called.
     */
    private TagAdapter<UserBean> mTagAdapter;

    /**
     * Users shown as CC tags, in insertion order. setCcTv keeps added users unique by employee
     * name, but the pre-fill loop adds every matched name, repeats included.
     */
    private List<UserBean> mCcUserList = new ArrayList<>();
    /**
     * Scratch list reused by getAssignWorkOrderParam to collect employee ids; it is rebuilt on
     * each call that finds CC users.
     */
    private List<String> ccIds = new ArrayList<>();//id 集合

    private String mWorkId;             //工单id
    private String mOrderNo;

    private boolean mIsAssign = false;

    /**
     * Every caller gets the same fragment object until it is destroyed. Whatever setQueryParam stored last is what the
     * next view build sees.
     */
    public static WorkOrderAssignFragment getInstance() {
        // The outer null check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each creating one.
        if (mInstance == null) {
            synchronized (WorkOrderAssignFragment.class) {
                if (mInstance == null) {
                    mInstance = new WorkOrderAssignFragment();
                }
            }
        }
        return mInstance;
    }

    /**
     * Only stores values and leaves the views alone, so a change reaches the screen at the next
     * initEventAndData. workOrderBean must not be null, because its getters are called directly.
     */
    public void setQueryParam(WorkOrderBean workOrderBean,boolean isAssign) {
        mWorkOrderBean = workOrderBean;
        mWorkId = workOrderBean.getWorkId();
        mOrderNo = workOrderBean.getOrderNo();
        mIsAssign = isAssign;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.work_order_fragment_wo_assign, container, false);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new WorkOrderAssignPresenter(this);
    }

    @Override
    protected boolean initView(View view) {
        // Only finds the views here; listeners and data are attached later in initEventAndData.
        mDutyNameAuto = view.findViewById(R.id.work_order_assign_responsible_et);
        mDutyDeptTv = view.findViewById(R.id.work_order_assign_responsible_dept_tv);
        mSubmitBtn = view.findViewById(R.id.work_order_submit_btn);

        mCcAddEt = view.findViewById(R.id.work_order_assign_cc_add_aotv);
        mCcAddBtnTv = view.findViewById(R.id.work_order_assign_cc_add_btn_tv);
        mCcTfl = view.findViewById(R.id.work_order_assign_cc_tfl);
        return true;
    }

    @Override
    protected void initEventAndData() {
        // The pre-fill runs before the text watchers are added below, so setting the duty name
        // here does not start a presenter lookup.
        if (mWorkOrderBean != null) {
            mDutyNameAuto.setText(mWorkOrderBean.getDutyUserName());
            mDutyDeptTv.setText(mWorkOrderBean.getDutyDeptName());
            // Clearing first keeps a reused instance from stacking the previous order's CC users
            // on top of this order's.
            if (mCcUserList.size() != 0) {
                mCcUserList.clear();
            }
            // Follow names are comma-separated, so "A,B" gives two lookups. A name with no local
            // user is dropped, and split does not trim, so "A, B" looks up " B".
            if (!TextUtils.isEmpty(mWorkOrderBean.getFollowUserName())){
                String[] split = mWorkOrderBean.getFollowUserName().split(",");
                for (int i = 0; i < split.length; i++) {
                    UserBean userBean = new UserAccess(getContext()).queryByEmpName(split[i]);
                    if (userBean != null) {
                        mCcUserList.add(userBean);
                    }
                }
            }
        }
        //抄送人流布局
        setTagFlowView();
        // Each edit sends the full duty name to the presenter. Emptying the field clears the
        // department text instead, which would otherwise keep the last chosen department.
        mDutyNameAuto.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(mDutyNameAuto.getText().toString())) {
                    mPresenter.selectEmployeeByName(mDutyNameAuto.getText().toString(), "");
                } else {
                    mDutyDeptTv.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // This watcher has no empty check, so the reset in setCcTv also sends an empty name to the
        // presenter.
        mCcAddEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mPresenter.selectCcEmployeeByName(mCcAddEt.getText().toString(), "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Adds the typed CC name only if it resolves to a local user; an unknown name leaves both
        // the field and the list unchanged. Nothing happens while ViewUtil.isFastClick() returns
        // true.
        mCcAddBtnTv.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            if (!TextUtils.isEmpty(mCcAddEt.getText().toString())) {
                UserBean userBean = new UserAccess(getContext()).queryByEmpName(mCcAddEt.getText().toString());
                if (userBean != null) {
                    setCcTv(userBean);
                }
            }
        });
        mSubmitBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            mPresenter.assignWorkOrder();
        });
    }

    /**
     * Binds the tags to mCcUserList. Tapping a tag removes the user at that position, which lines
     * up because the tags are drawn from the same list in order.
     */
    private void setTagFlowView() {
        mTagAdapter = new TagAdapter<UserBean>(mCcUserList) {
            @Override
            public View getView(FlowLayout parent, int position, UserBean userInfoBean) {
                // Each tag is a new TextView inflated from core_wo_tv that shows only the employee
                // name.
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.core_wo_tv
                        , mCcTfl, false);
                tv.setText(userInfoBean.getEmpName());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
            }
        };
        mCcTfl.setAdapter(mTagAdapter);
        mCcTfl.setOnTagClickListener((view, position, parent) -> {
            //删除
            mCcUserList.remove(position);
            mTagAdapter.notifyDataChanged();
            return true;
        });
    }

    /**
     * 设置抄送人流布局列表
     * @param userInfoBean
     */
    private void setCcTv(UserBean userInfoBean) {
        // Duplicates are judged by employee name, not id. With tags [A, B], adding B leaves the
        // list unchanged, but the adapter is still refreshed and the input still cleared.
        boolean isAdd = true;   //添加至流布局
        if (mCcUserList.size() != 0) {
            for (int j = 0; j < mCcUserList.size(); j++) {
                if (userInfoBean.getEmpName().equals(mCcUserList.get(j).getEmpName())) {
                    isAdd = false;
                }
            }
        }
        if (isAdd) {
            mCcUserList.add(userInfoBean);
        }
        mTagAdapter.notifyDataChanged();
        mCcAddEt.setText("");
    }

    @Override
    public AssignWorkOrderParam getAssignWorkOrderParam() {
        // Duty fields are set only when the typed duty name resolves to a local user. Otherwise
        // the request carries only the work id and any CC ids.
        AssignWorkOrderParam param = new AssignWorkOrderParam();
        param.setWorkId(mWorkId);
        if (!TextUtils.isEmpty(mDutyNameAuto.getText().toString())) {
            UserBean userBean = new UserAccess(getContext()).queryByEmpName(mDutyNameAuto.getText().toString());
            if (userBean != null) {
                param.setDutyDeptId(userBean.getDeptId());
                param.setDutyDeptName(userBean.getDeptName());
                param.setDutyUserId(userBean.getEmpId());
                param.setDutyUserName(userBean.getEmpName());
            }
        }
        // With no CC users, setFollowUserId is never called. Otherwise ccIds is rebuilt in tag
        // order: users with ids 11 and 12 give [11, 12], which CommonUtil.list2String turns into
        // the single value that is passed on.
        if (mCcUserList.size() != 0) {
            if (ccIds.size() != 0) {
                ccIds.clear();
            }
            for (UserBean userInfoBean : mCcUserList) {
                ccIds.add(userInfoBean.getEmpId());
            }
            param.setFollowUserId(CommonUtil.list2String(ccIds));
        }
        return param;
    }

    /**
     * 设置当前设置的责任人集合
     * @param list
     */
    @Override
    public void setViewEmployee(List<String> list) {
        // Each call replaces the suggestion adapter and registers the duty field's item listener
        // again.
        FilterAdapter adapter = new FilterAdapter(getContext(), android.R.layout.simple_list_item_1, list);
        mDutyNameAuto.setAdapter(adapter);
        // After a pick the field holds the chosen name, so the lookup uses the field text rather
        // than the position. A name with no local user leaves the department unchanged.
        mDutyNameAuto.setOnItemClickListener(((parent, view, position, id) -> {
            //选中后改变执行机构文本
            UserBean employeeBean = new UserAccess(getContext()).queryByEmpName(mDutyNameAuto.getText().toString());
            if (employeeBean != null) {
                mDutyDeptTv.setText(employeeBean.getDeptName());
            }
        }));
    }

    @Override
    public void setViewCcEmployee(List<String> list) {
        // Only the suggestions change; a chosen CC name still needs the add button to become a
        // tag.
        FilterAdapter adapter = new FilterAdapter(getContext(), android.R.layout.simple_list_item_1, list);
        mCcAddEt.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check stops the destruction of an older fragment from dropping a newer
        // shared instance. After it is cleared, the next getInstance builds a fresh fragment with
        // empty state.
        if (mInstance == this) {
            mInstance = null;
        }
    }

    @Override
    protected void loadFragment() {

    }

}
