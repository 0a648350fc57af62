/*
 * Fragment screen that moves a work order to a new duty person. It uses the same layout and
 * WorkOrderAssignPresenter as the assign screen, relabels the duty title, starts with empty duty
 * fields, and on submit calls reassignWorkOrder. setQueryParam stores the order's ids and clears
 * the CC list, redrawing the tags if they are already bound, so a reused shared instance never
 * shows another order's CC users. Typed names go to the presenter for suggestions, and UserAccess
 * lookups by employee name turn names into UserBean records when tags are added and when
 * getAssignWorkOrderParam builds the request.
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
 * 工单流转类
 */
public class WorkOrderCirculationFragment extends BaseFragment<WorkOrderAssignPresenter> implements WorkOrderAssignContract.View {

    /**
     * One instance is shared by every caller; the CC list is reset whenever a new order is set.
     */
    private static WorkOrderCirculationFragment mInstance;
    private WorkOrderBean mWorkOrderBean;

    private TextView mResponsibleTv;        //责任人title

    private TextView mDutyDeptTv;        //执行机构
    private AutoEditTextView mDutyNameAuto;    //责任人
    private Button mSubmitBtn;           //提交按钮
    private TextView mCcAddBtnTv;        //抄送人添加按钮
    private AutoEditTextView mCcAddEt;    //添加抄送人
    private TagFlowLayout mCcTfl;        //抄送人
    /**
     * Null until the first setTagFlowView call; setQueryParam checks for this before redrawing.
     */
    private TagAdapter<UserBean> mTagAdapter;

    /**
     * Backing list of the CC tags. setQueryParam clears it, and setCcTv keeps it unique by
     * employee name.
     */
    private List<UserBean> mCcUserList = new ArrayList<>();
    /**
     * Scratch list that getAssignWorkOrderParam refills with employee ids each time it finds CC
     * users.
     */
    private List<String> ccIds = new ArrayList<>();//id 集合

    private String mWorkId;             //工单id
    private String mWorkNo;
    private String mOrderNo;
    private boolean mIsAssign = false;

    /**
     * Creates the shared instance on first use. The inner null check under the class lock stops
     * two racing callers from each creating one, and onDestroy takes the same lock when it clears
     * the instance.
     */
    public static WorkOrderCirculationFragment getInstance() {
        if (mInstance == null) {
            synchronized (WorkOrderCirculationFragment.class) {
                if (mInstance == null) {
                    mInstance = new WorkOrderCirculationFragment();
                }
            }
        }
        return mInstance;
    }

    /**
     * May run before or after the view exists: the list is cleared either way, and the tags are
     * redrawn only once an adapter is bound. workOrderBean must not be null, because its getters
     * are called directly.
     */
    public void setQueryParam(WorkOrderBean workOrderBean, boolean isAssign) {
        mWorkOrderBean = workOrderBean;
        mWorkId = workOrderBean.getWorkId();
        mWorkNo = workOrderBean.getWorkNo();
        mOrderNo = workOrderBean.getOrderNo();
        mIsAssign = isAssign;
        mCcUserList.clear();
        if (mTagAdapter != null) {
            mTagAdapter.notifyDataChanged();
        }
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
        mResponsibleTv = view.findViewById(R.id.work_order_assign_responsible_title);
        mDutyNameAuto = view.findViewById(R.id.work_order_assign_responsible_et);
        mDutyDeptTv = view.findViewById(R.id.work_order_assign_responsible_dept_tv);
        mSubmitBtn = view.findViewById(R.id.work_order_submit_btn);
        mCcAddEt = view.findViewById(R.id.work_order_assign_cc_add_aotv);
        mCcAddBtnTv = view.findViewById(R.id.work_order_assign_cc_add_btn_tv);
        mCcTfl = view.findViewById(R.id.work_order_assign_cc_tfl);
        // Overrides the duty title text from the layout; the rest of the layout is used as it is.
        mResponsibleTv.setText("新责任人");
        return true;
    }

    @Override
    protected void initEventAndData() {
        //抄送人流布局
        setTagFlowView();
        // The duty fields start empty. mCcUserList is cleared in setQueryParam, so a reused instance
        // shows only the CC tags of the current order.
        mDutyNameAuto.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Every edit sends the whole duty name to the presenter. Emptying the field clears the
            // department text so that it does not outlive the name.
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

        // This watcher has no empty check, so the field reset in setCcTv also sends an empty name
        // to the presenter.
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
        // Only a name that resolves to a local user becomes a tag. An unknown name leaves both the
        // field and the list as they are.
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
        // Submit calls reassignWorkOrder here. Nothing happens while ViewUtil.isFastClick()
        // returns true.
        mSubmitBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            mPresenter.reassignWorkOrder();
        });
    }

    /**
     * Wraps mCcUserList itself, so additions and removals appear after notifyDataChanged. Tapping
     * a tag removes the user at that position, which lines up because the tags are drawn from the
     * same list in order.
     */
    private void setTagFlowView() {
        mTagAdapter = new TagAdapter<UserBean>(mCcUserList) {
            @Override
            public View getView(FlowLayout parent, int position, UserBean userInfoBean) {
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
     * Duplicates are judged by employee name, not id. With tags [A, B], adding B leaves the list
     * unchanged, though the tags are still redrawn and the input still cleared.
     */
    private void setCcTv(UserBean userInfoBean) {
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
        AssignWorkOrderParam param = new AssignWorkOrderParam();
        param.setWorkId(mWorkId);
        // Duty fields are filled only when the typed name resolves to a local user, so an unknown
        // or empty name sends just the work id and any CC ids.
        if (!TextUtils.isEmpty(mDutyNameAuto.getText().toString())) {
            UserBean userBean = new UserAccess(getContext()).queryByEmpName(mDutyNameAuto.getText().toString());
            if (userBean != null) {
                param.setDutyDeptId(userBean.getDeptId());
                param.setDutyDeptName(userBean.getDeptName());
                param.setDutyUserId(userBean.getEmpId());
                param.setDutyUserName(userBean.getEmpName());
            }
        }
        // With no CC users, setFollowUserId is skipped. Otherwise ccIds is rebuilt in tag order:
        // users with ids 21 and 22 give [21, 22], which CommonUtil.list2String turns into the
        // single value that is passed on.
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

    @Override
    public void setViewEmployee(List<String> list) {
        // Replaces the suggestions and the item listener on every call.
        FilterAdapter adapter = new FilterAdapter(getContext(), android.R.layout.simple_list_item_1, list);
        mDutyNameAuto.setAdapter(adapter);
        // After a pick the field holds the chosen name, so the department is looked up by that
        // text. A name with no match leaves the department as it was.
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
        // Only the suggestions change; a chosen CC name is added through the add button.
        FilterAdapter adapter = new FilterAdapter(getContext(), android.R.layout.simple_list_item_1, list);
        mCcAddEt.setAdapter(adapter);
    }

    @Override
    protected void loadFragment() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same lock as getInstance, so clearing cannot interleave with a creation. The
        // identity check stops a newer instance from being dropped.
        synchronized (WorkOrderCirculationFragment.class) {
            if (mInstance == this) {
                mInstance = null;
            }
        }
    }
}
