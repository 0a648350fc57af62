/*
 * Shows one order-edit application, which arrives serialized in the launching Intent, and reuses
 * the list-row layout for it. The base activity takes the layout id from initLayout. initView then
 * reads the bean stored under its class name, joins the text of its edit details into one block,
 * and fills each TextView through setText. The presenter and event hooks are left empty because
 * the screen only displays data.
 */
package com.prironor.main.moduleorder.ui.modifyorderappply.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.entity.bean.OrderModifyListBean;

/**
 * 改单申请详情：显示列表传来的申请（与列表行同一布局，不带操作按钮）
 */
public class OrderModifyDetailActivity extends BaseActivity<IBasePresenter> {

    @Override
    protected int initLayout() {
        return R.layout.order_item_modify_apply_recycler;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initView() {
        setToolbarTitle("改单申请详情");
        // The shared row layout includes the list's button bar, and hiding it leaves a read-only
        // view.
        findViewById(R.id.item_order_modify_btn_layout).setVisibility(View.GONE);
        // The extra key is the bean's fully qualified class name, so the sender must use the same
        // key. The bean is used below without a null check, so the extra has to be present.
        OrderModifyListBean bean = (OrderModifyListBean) getIntent().getSerializableExtra(OrderModifyListBean.class.getName());
        StringBuilder content = new StringBuilder();
        if (bean.getOrderEditDtls() != null) {
            for (OrderModifyListBean.OrderEditDtlsBean dtlsBean : bean.getOrderEditDtls()) {
                // Blank edit texts are skipped, and each kept text ends with ";\n". For example,
                // entries A, empty and B give "A;\nB;\n".
                if (!TextUtils.isEmpty(dtlsBean.getEditContent())) {
                    content.append(dtlsBean.getEditContent()).append(";\n");
                }
            }
        }
        setText(R.id.item_order_modify_orderNo_tv, bean.getOrderNo());
        setText(R.id.item_order_modify_time_tv, DateUtil.formatLongDate(bean.getApplyTime()));
        setText(R.id.item_order_modify_apply_dept_tv, bean.getApplyDeptName());
        setText(R.id.item_order_modify_apply_person_tv, bean.getApplyUserName());
        setText(R.id.item_order_modify_orderStatus_tv, bean.getEditStatusValue());
        setText(R.id.item_order_modify_apply_reason_tv, TextUtils.isEmpty(bean.getApplyReason()) ? "无" : bean.getApplyReason());
        // When no detail had text, the builder stays empty and the fallback text is shown.
        setText(R.id.item_order_modify_apply_content_tv, TextUtils.isEmpty(content) ? "未知" : content);
    }

    /**
     * Assumes every id passed in resolves to a TextView in the current layout.
     */
    private void setText(int id, CharSequence text) {
        ((TextView) findViewById(id)).setText(text);
    }

    @Override
    protected void initEvent() {
    }
}
