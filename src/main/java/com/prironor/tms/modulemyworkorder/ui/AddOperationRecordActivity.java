/*
 * Screen that collects the text of one operation record and hands it to the presenter. initView
 * reads the param object from the launching intent under the key "AddOperationRecordParam". On
 * save, the presenter pulls that object back through getAddOperationRecordParam, which first
 * copies the trimmed text into it. When the presenter reports success through addRecordSuc, the
 * screen returns RESULT_OK to its caller and closes.
 */
package com.prironor.tms.modulemyworkorder.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.tms.modulemyworkorder.R;
import com.prironor.tms.modulemyworkorder.contract.AddOperationRecordContract;
import com.prironor.tms.modulemyworkorder.entity.param.AddOperationRecordParam;
import com.prironor.tms.modulemyworkorder.presenter.AddOperationRecordPresenter;

public class AddOperationRecordActivity extends BaseActivity<AddOperationRecordPresenter> implements AddOperationRecordContract.View {


    private AddOperationRecordParam addOperationRecordParam;

    private EditText mContentEt;

    private Button mSaveBtn;

    @Override
    protected void initPresenter() {
        mPresenter = new AddOperationRecordPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.my_work_order_activity_add_record;
    }

    @Override
    protected void initView() {
        setToolbarTitle("添加操作内容");

        mContentEt = findViewById(R.id.work_order_add_record_text_et);

        mSaveBtn = findViewById(R.id.work_order_save_btn);

        // The cast yields null when the intent has no such extra, and the getter then returns null
        // without setting any content.
        addOperationRecordParam = (AddOperationRecordParam) getIntent().getSerializableExtra("AddOperationRecordParam");

    }

    @Override
    protected void initEvent() {
        mSaveBtn.setOnClickListener(v -> {
            // Taps that the click guard flags as too quick are dropped, so a fast double tap does
            // not start a second save.
            if (ViewUtil.isFastClick()) {
                return;
            }

            // The text is checked trimmed here, matching the trimmed text the getter sends.
            if (TextUtils.isEmpty(mContentEt.getText().toString().trim())) {
                ToastUtil.showToast("操作内容不能为空！");
                return;
            }

            mPresenter.addWorkOrderTracking();
        });
    }

    @Override
    public AddOperationRecordParam getAddOperationRecordParam() {

        if (addOperationRecordParam != null) {
            addOperationRecordParam.setOperationContent(mContentEt.getText().toString().trim());
        }

        return addOperationRecordParam;
    }

    @Override
    public void addRecordSuc() {
        // RESULT_OK tells the launching screen that a record was added, and finish closes this
        // screen.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
