/*
 * Form screen that creates a loader group or edits an existing one, chosen by whether the
 * "groupId" extra is empty. On start it asks the presenter for leader candidates and selectable
 * users; in edit mode it also loads the group, and showInfo fills the fields. Members are picked
 * in SelectUserDialog and kept in the adapter, and a row can be removed from its list item.
 * Confirm calls the presenter's add or edit method, and getLeaderGroupAddParam copies the form
 * into the single shared mParam. The leader list and the group data may arrive in either order, so
 * mLeaderEmpName carries the saved leader name until both have come.
 */
package com.prironor.main.moduleleadergroup.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.SpinnerUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.main.moduleleadergroup.R;
import com.prironor.main.moduleleadergroup.contract.AddLeaderGroupContract;
import com.prironor.main.moduleleadergroup.dialog.SelectUserDialog;
import com.prironor.main.moduleleadergroup.entity.bean.LoaderGroupAddLeaderBean;
import com.prironor.main.moduleleadergroup.entity.bean.LoaderGroupAddUserBean;
import com.prironor.main.moduleleadergroup.entity.bean.LoaderGroupBean;
import com.prironor.main.moduleleadergroup.entity.param.LoaderGroupAddParam;
import com.prironor.main.moduleleadergroup.presenter.AddLeaderGroupPresenter;

import java.util.ArrayList;
import java.util.List;

public class AddLoaderGroupActivity extends BaseActivity<AddLeaderGroupPresenter>
        implements AddLeaderGroupContract.View {

    /**
     * Created in initPresenter before initView and initEvent run, so the listener in initEvent
     * always has a dialog to attach to.
     */
    private SelectUserDialog dialog;
    private Spinner mLeaderSp;
    private AutoCompleteTextView mDeptAt;
    private EditText mNameEt;

    private EditText mBasicKgsLoadEt;
    private EditText mBasicKgsUnloadEt;
    private EditText mRemarkEt;
    private Button mAddBtn;
    private Button mConfirmBtn;
    private RecyclerView mRecyclerView;
    private BGARecyclerViewAdapter<LoaderGroupAddUserBean> mAdapter;
    private String groupId;
    private String mLeaderEmpName;
    /**
     * Users offered in the add dialog; it starts as an empty list, so the dialog can open before
     * setUserList replaces it.
     */
    private List<LoaderGroupAddUserBean> mList = new ArrayList<>();
    /**
     * One parameter object kept for the screen's whole life: showInfo stores server-side fields on
     * it, and getLeaderGroupAddParam overwrites the form fields just before each submit.
     */
    private LoaderGroupAddParam mParam = new LoaderGroupAddParam();


    @Override
    protected void initPresenter() {
        mPresenter = new AddLeaderGroupPresenter(this);
        dialog = new SelectUserDialog(this);
        // Both requests are sent before the views exist; the callbacks that use them come back
        // later, after initView.
        mPresenter.selectEmployeeList();
        mPresenter.selectUserList();
    }

    @Override
    protected int initLayout() {
        return R.layout.add_leander_group_activity;
    }

    @Override
    protected void initView() {
        mDeptAt = findViewById(R.id.groupAdd_dept_at);
        mNameEt = findViewById(R.id.groupAdd_name_et);
        mLeaderSp = findViewById(R.id.groupAdd_leader_sp);
        mBasicKgsLoadEt = findViewById(R.id.groupAdd_basicKgsLoad_et);
        mBasicKgsUnloadEt = findViewById(R.id.groupAdd_basicKgsUnload_et);
        mRemarkEt = findViewById(R.id.groupAdd_remark_et);
        mAddBtn = findViewById(R.id.groupAdd_add_btn);
        mConfirmBtn = findViewById(R.id.groupAdd_confirm_btn);

        mRecyclerView = findViewById(R.id.base_include_recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BGARecyclerViewAdapter<LoaderGroupAddUserBean>(mRecyclerView, R.layout.group_member_item) {
            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, LoaderGroupAddUserBean model) {
                helper.setText(R.id.groupAdd_user_tv, CommonUtil.judgmentTxtValue(model.getLoaderName()));
            }

            @Override
            protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
                super.setItemChildListener(helper, viewType);
                helper.setItemChildClickListener(R.id.groupAdd_remove_iv);
            }
        };
        mRecyclerView.setAdapter(mAdapter);

        // The list screen passes "" for a new group, so only a real id switches to edit mode.
        groupId = getIntent().getExtras().getString("groupId");
        if (!TextUtils.isEmpty(groupId)) {
            setToolbarTitle("编辑装卸组");
            // The group's own id also goes into mParam, so the edit request names the group being
            // changed.
            mPresenter.selectLoaderGroupByGroupId(groupId);
            mParam.setGroupId(groupId);
        } else {
            setToolbarTitle("新增装卸组");
        }
    }

    @Override
    protected void initEvent() {
        mDeptAt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.getDeptNameByQry(getContext(), mDeptAt);
            }
        });

        mAddBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) return;
            // Shows whatever setUserList last delivered, or the empty starting list if it has not
            // come yet.
            dialog.show(mList);
        });

        // Adds the picked user unless a member with the same loaderId is already listed. Picking
        // the same person twice returns early at the first match and leaves the list unchanged.
        dialog.setOnDialogQueryClickListener(new SelectUserDialog.onDialogQueryClickListener() {
            @Override
            public void queryClick(LoaderGroupAddUserBean bean) {
                List<LoaderGroupAddUserBean> mAdapterData = mAdapter.getData();
                for (LoaderGroupAddUserBean user : mAdapterData) {
                    if (user.getLoaderId().equals(bean.getLoaderId())) {
                        return;
                    }
                }
                // The adapter's own list is appended to and then handed back, so the new row shows
                // after the full refresh.
                mAdapterData.add(bean);
                mAdapter.setData(mAdapterData);
                mAdapter.notifyDataSetChanged();
            }
        });

        mAdapter.setOnItemChildClickListener((ViewGroup parent, View childView, int position) -> {
            if (childView.getId() == R.id.groupAdd_remove_iv) {
                // Removes by the clicked row's position, so the member list sent on confirm loses
                // that user.
                mAdapter.removeItem(position);
            }
        });

        mConfirmBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) return;
            // An empty groupId (new group) calls add; any other value calls edit, and mParam
            // already holds the id from initView.
            if (TextUtils.isEmpty(groupId)) {
                mPresenter.addLoaderGroup();
            } else {
                mPresenter.editLoaderGroup();
            }
        });
    }

    @Override
    public void showInfo(LoaderGroupBean data) {
        if (data != null) {
            mDeptAt.setText(CommonUtil.judgmentTxtValue(data.getDeptName()));
            mNameEt.setText(CommonUtil.judgmentTxtValue(data.getGroupName()));

            mLeaderEmpName = CommonUtil.judgmentTxtValue(data.getLeaderEmpName());
            // If the leader list is already in the spinner, the saved leader is selected here;
            // otherwise setLeaderList selects it when the list arrives.
            SpinnerUtil.setSpinnerItemSelectedByValue(mLeaderSp, mLeaderEmpName);

            mBasicKgsLoadEt.setText(CommonUtil.judgmentTxtValue(data.getBasicKgsLoad()));
            mBasicKgsUnloadEt.setText(CommonUtil.judgmentTxtValue(data.getBasicKgsUnload()));
            mRemarkEt.setText(CommonUtil.judgmentTxtValue(data.getRemark()));

            // A null member list leaves the adapter as it was, so no rows are lost or replaced.
            if (data.getLoaderList() != null) {
                mAdapter.setData(data.getLoaderList());
            }

            // These values are not shown on screen. They are kept on mParam so the edit request
            // sends them back as they were loaded.
            mParam.setLoaderCount(CommonUtil.judgmentTxtValue(data.getLoaderCount()));
            mParam.setInsTime(String.valueOf(data.getInsTime()));
            mParam.setLoaderNames(CommonUtil.judgmentTxtValue(data.getLoaderNames()));
            mParam.setUpdUser(CommonUtil.judgmentTxtValue(data.getUpdUser()));
            mParam.setUpdTime(String.valueOf(data.getUpdTime()));
            mParam.setInsUser(CommonUtil.judgmentTxtValue(data.getInsUser()));
            mParam.setTenantId(CommonUtil.judgmentTxtValue(data.getTenantId()));
            mParam.setCompanyId(CommonUtil.judgmentTxtValue(data.getCompanyId()));
            mParam.setClassX(CommonUtil.judgmentTxtValue(data.getClassX()));
        }
    }

    @Override
    public void setLeaderList(List<LoaderGroupAddLeaderBean> list) {
        if (list != null) {
            LoaderGroupAddLeaderBean bean = new LoaderGroupAddLeaderBean();
            bean.setEmpName("");
            bean.setEmpId("");
            // A blank entry is put first so "no leader" can be chosen and is what shows until a
            // saved leader is selected. This changes the list that was passed in.
            list.add(0, bean);
            SpinnerUtil.initObjectSpinnerAdapter(mLeaderSp, list, this);
            // mLeaderEmpName is only set by showInfo, so this selection runs in edit mode when the
            // group data came first.
            if (mLeaderEmpName != null) {
                SpinnerUtil.setSpinnerItemSelectedByValue(mLeaderSp, mLeaderEmpName);
            }
        }
    }

    @Override
    public void setUserList(List<LoaderGroupAddUserBean> list) {
        mList = list;
    }

    @Override
    public LoaderGroupAddParam getLeaderGroupAddParam() {
        mParam.setDeptName(mDeptAt.getText().toString());
        // The department id is looked up from the typed department name, not kept from a separate
        // selection.
        mParam.setDeptId(AccessUtil.getDeptIdByName(mDeptAt));

        mParam.setGroupName(mNameEt.getText().toString());

        // getSelectedItem() gives null on an empty spinner, so the leader is only set once
        // setLeaderList has filled it.
        LoaderGroupAddLeaderBean leaderInfo = (LoaderGroupAddLeaderBean) mLeaderSp.getSelectedItem();
        // The blank first entry gives an empty name and id, so choosing it sends no leader.
        if (leaderInfo != null) {
            mParam.setLeaderEmpName(leaderInfo.getEmpName());
            mParam.setLeaderEmpId(leaderInfo.getEmpId());
        }

        mParam.setBasicKgsLoad(mBasicKgsLoadEt.getText().toString());
        mParam.setBasicKgsUnload(mBasicKgsUnloadEt.getText().toString());
        mParam.setRemark(mRemarkEt.getText().toString());

        // The current adapter rows, including added and removed members, are turned into one
        // string for the request.
        mParam.setLoaderList(GsonUtil.GsonString(mAdapter.getData()));

        mParam.setModule("loaderGroupManger");

        return mParam;
    }

    @Override
    public void success() {
        // Closing returns to LoaderGroupActivity, whose onResume reloads the first page so the
        // change appears.
        finishThis();
    }
}
