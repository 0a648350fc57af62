/*
 * Shows a screen that either creates a material out-stock ticket or shows an existing one
 * read-only, depending on whether the starting intent carries a ticket id under the
 * MaterialOutTicket simple-name key. Without an id, the presenter loads the material catalogue
 * into the add dialog. Each material picked in the dialog is put at the top of the detail list,
 * and save hands the header fields from getAddParam and the rows from getMaterialAddList to the
 * presenter. With an id, the presenter loads the ticket and showOutTicketDetails fills and locks
 * every field. initView reads mTicketId, so initPresenter must have run before it.
 */
package com.prironor.main.modulematerialmanage.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.AutoEditTextView;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.view.dictionarySpinner.DictionarySpinner;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.main.modulematerialmanage.R;
import com.prironor.main.modulematerialmanage.adapter.MaterialAddAdapter;
import com.prironor.main.modulematerialmanage.contract.MaterialOutTicketCreateContract;
import com.prironor.main.modulematerialmanage.dialog.MaterialAddDialog;
import com.prironor.main.modulematerialmanage.entity.bean.MaterialBean;
import com.prironor.main.modulematerialmanage.entity.bean.MaterialOutTicket;
import com.prironor.main.modulematerialmanage.entity.bean.OutTicketDetails;
import com.prironor.main.modulematerialmanage.entity.param.MaterialAddParam;
import com.prironor.main.modulematerialmanage.entity.param.OutTicketAddParam;
import com.prironor.main.modulematerialmanage.presenter.MaterialOutTicketCreatePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 物料出库单创建或详情
 */
public class MaterialOutTicketCreateActivity extends BaseActivity<MaterialOutTicketCreatePresenter> implements MaterialOutTicketCreateContract.View {

    private DictionarySpinner mOutTypeDs;
    private AutoEditTextView mUseDeptNameAt;
    private EditText mUseUserNameEt;
    private EditText mRemarkEt;
    private Button mAddDtlBt;
    private Button mSaveBt;
    private MaterialAddAdapter mAdapter;
    private MaterialAddDialog mDialog;
    private List<MaterialAddParam> mList;
    /**
     * Null or empty means create mode; otherwise it holds the outstockId of the ticket to display.
     */
    private String mTicketId;
    /**
     * Becomes true only when the material list loaded by the presenter has at least one entry.
     */
    private boolean isHaveMaterial = false;

    @Override
    protected void initPresenter() {
        mTicketId = getIntent().getStringExtra(MaterialOutTicket.class.getSimpleName());
        mDialog = new MaterialAddDialog(this);
        mPresenter = new MaterialOutTicketCreatePresenter(this);
        // Only create mode needs the material catalogue, and only detail mode needs the saved
        // ticket, so exactly one request is made.
        if(TextUtils.isEmpty(mTicketId)){
            mPresenter.selectMaterialList();
        }else{
            mPresenter.selectMaterialOutTicketById(mTicketId);
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_material_out_ticket_create;
    }

    @Override
    protected void initView() {
        setToolbarTitle(TextUtils.isEmpty(mTicketId) ? "新增出库单" : "出库单详情");
        mOutTypeDs = findViewById(R.id.material_out_ticket_create_out_type_Ds);
        mUseDeptNameAt = findViewById(R.id.material_out_ticket_create_use_dept_name_et);
        mUseUserNameEt = findViewById(R.id.material_out_ticket_create_use_user_name_et);
        mRemarkEt = findViewById(R.id.material_out_ticket_create_remark_edit);
        mAddDtlBt = findViewById(R.id.material_out_ticket_create_add_dtl_bt);
        RecyclerView recyclerView = findViewById(R.id.material_out_ticket_create_dtl_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new MaterialAddAdapter(recyclerView);
        // Tells the adapter whether its rows belong to a new ticket or to a saved one.
        mAdapter.setAdd(TextUtils.isEmpty(mTicketId));
        recyclerView.setAdapter(mAdapter);
        mSaveBt = findViewById(R.id.material_out_ticket_create_save_bt);
        mAddDtlBt.setVisibility(TextUtils.isEmpty(mTicketId) ? View.VISIBLE : View.GONE);
        mSaveBt.setVisibility(TextUtils.isEmpty(mTicketId) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initEvent() {
        mUseDeptNameAt.addTextChangedListener(new OnTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke runs a department-name lookup against the field's current text.
                AccessUtil.getDeptNameByQry(getContext(), mUseDeptNameAt);
            }
        });
        mAddDtlBt.setOnClickListener(v -> {
            // Drops taps that come too close together, so a double tap does not open the dialog
            // twice or submit twice.
            if(ViewUtil.isFastClick()){
                return;
            }
            // If the catalogue was empty or not yet loaded, a toast appears instead of the dialog.
            if(!isHaveMaterial){
                ToastUtil.showToast("物料信息不存在，请先维护！");
                return;
            }
            mDialog.show();
        });

        mDialog.setOnMaterialAddClickListener(param -> {
            if(mList == null){
                mList = new ArrayList<>();
            }
            // Inserting at index 0 puts the newest pick first. For example, adding A and then B
            // shows B above A.
            mList.add(0, param);
            // The adapter receives the same mList that the delete handler later changes, so both
            // work on one list.
            mAdapter.setData(mList);
        });

        mAdapter.setOnItemChildClickListener((parent, view, position) -> {
            if(ViewUtil.isFastClick()){
                return;
            }
            if(view.getId() == R.id.item_material_add_delete_bt){
                // position is taken as an index into mList, so the rows must be in mList's order.
                mList.remove(position);
                mAdapter.notifyDataSetChanged();
            }
        });
        mSaveBt.setOnClickListener(v -> {
            if(ViewUtil.isFastClick()){
                return;
            }
            mPresenter.addSupplyOutTicket();
        });
    }

    @Override
    public OutTicketAddParam getAddParam() {
        OutTicketAddParam param = new OutTicketAddParam();
        param.setOutstockType(mOutTypeDs.getSelectDictionaryCode());
        // The department id is looked up from the text typed in the field, not from a stored
        // selection.
        param.setUseDeptId(AccessUtil.getDeptIdByName(mUseDeptNameAt));
        param.setUseDeptName(CommonUtil.getText(mUseDeptNameAt));
        param.setUseUserName(CommonUtil.getText(mUseUserNameEt));
        param.setOutstockRemark(CommonUtil.getText(mRemarkEt));
        return param;
    }

    @Override
    public List<MaterialAddParam> getMaterialAddList() {
        // Save reads the rows from the adapter, so they are whatever was last passed to setData.
        return mAdapter.getData();
    }

    @Override
    public void addOutTicketSuccess() {
        // -1 is Activity.RESULT_OK, the result the list screen waits for before it reloads.
        setResult(-1);
        finish();
    }

    @Override
    public void showMaterialBeanList(List<MaterialBean> list) {
        isHaveMaterial = list != null && list.size() > 0;
        mDialog.setMaterialList(list);
    }

    @Override
    public void showOutTicketDetails(OutTicketDetails outTicketDetails) {
        mAdapter.setData(outTicketDetails.getItemList());
        MaterialOutTicket outTicket = outTicketDetails.getOutstock();
        if(outTicket != null){
            mOutTypeDs.setDictionaryCode(outTicket.getOutstockType());
            mUseDeptNameAt.setText(outTicket.getUseDeptName());
            mUseUserNameEt.setText(outTicket.getUseUserName());
            mRemarkEt.setText(outTicket.getOutstockRemark());
        }
        // Detail mode is read-only: type, department, user and remark are all disabled after they
        // are filled.
        mOutTypeDs.setCanEdit(false);
        mUseDeptNameAt.setEnabled(false);
        mUseUserNameEt.setEnabled(false);
        mRemarkEt.requestFocus();
        mRemarkEt.setEnabled(false);
    }
}
