/*
 * Screen where the user types the content of a new operation record for a work order. The request
 * parameter arrives in the launching intent, and the save button checks the text before asking the
 * presenter to submit. The view contract exposes that parameter, filled with the typed text, and
 * on success the screen returns RESULT_OK and closes.
 */
package com.prironor.tms.moduleworkordermanager.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.tms.moduleworkordermanager.R;
import com.prironor.tms.moduleworkordermanager.contract.AddOperationRecordContract;
import com.prironor.tms.moduleworkordermanager.entity.param.AddOperationRecordParam;
import com.prironor.tms.moduleworkordermanager.presenter.AddOperationRecordPresenter;

public class AddOperationRecordActivity extends BaseActivity<AddOperationRecordPresenter>
                    implements AddOperationRecordContract.View {

    private EditText mContentEt;
    private Button mSaveBtn;

    private AddOperationRecordParam addOperationRecordParam;

    @Override
    protected void initPresenter() {
        mPresenter = new AddOperationRecordPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.work_order_activity_add_record;
    }

    @Override
    protected void initView() {
        setToolbarTitle("添加操作内容");
        mContentEt = findViewById(R.id.work_order_add_record_text_et);
        mSaveBtn = findViewById(R.id.work_order_save_btn);

        // If the extra is absent the field stays null, and the getter below then returns null.
        addOperationRecordParam = (AddOperationRecordParam)
                getIntent().getSerializableExtra("AddOperationRecordParam");
    }

    @Override
    protected void initEvent() {
        mSaveBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) return;
            // Whitespace-only input counts as empty because the text is trimmed before the check.
            if (TextUtils.isEmpty(mContentEt.getText().toString().trim())) {
                ToastUtil.showToast("操作内容不能为空！");
                return;
            }
            mPresenter.addWorkOrderTracking();
        });
    }

    /**
     * 获取添加操作内容请求参数
     */
    @Override
    public AddOperationRecordParam getAddOperationRecordParam() {
        if (addOperationRecordParam != null) {
            // The content is copied from the field when this getter is called, trimmed the same
            // way, so it matches what the click check accepted.
            addOperationRecordParam.setOperationContent(mContentEt.getText().toString().trim());
        }
        return addOperationRecordParam;
    }

    @Override
    public void addRecordSuc() {
        // RESULT_OK tells an activity that started this one for a result that a record was added.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
