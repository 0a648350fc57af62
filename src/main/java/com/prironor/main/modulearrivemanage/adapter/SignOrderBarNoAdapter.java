/*
 * Binds SignOrderBarNoBean rows for a per-barcode sign list, showing the barcode, the current
 * department and a readable arrival status whose color is picked from the raw status code. Whether
 * each row's selection checkbox is visible depends on a permission read once in the constructor
 * through the application context from X.app(). Long presses on the row layout, clicks on the
 * route and upload-exception buttons, and checkbox changes are registered as item-child events for
 * the hosting screen.
 */
package com.prironor.main.modulearrivemanage.adapter;

import android.content.res.Resources;
import java.util.Arrays;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.adapter.BaseSelectRecyclerViewAdapter;
import com.prironor.main.core.util.X;
import com.prironor.main.modulearrivemanage.R;
import com.prironor.main.modulearrivemanage.entity.bean.SignOrderBarNoBean;
import com.prironor.main.modulebase.cache.PermissionAccess;

/**
 * @desc   : 权限控制选择框隐藏显示
 */
public class SignOrderBarNoAdapter extends BaseSelectRecyclerViewAdapter<SignOrderBarNoBean> {

    private boolean selectOrderBarNoArrive;

    public SignOrderBarNoAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.arrive_voyage_item_sign_orderbarno);
        PermissionAccess permissionAccess = new PermissionAccess(X.app());
        // Read once here, and every row built by this adapter uses this cached value.
        selectOrderBarNoArrive = permissionAccess.hasPermissionByCode("Z.01.04.11");
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildLongClickListener(R.id.item_sign_orderBarNo_root_layout);
        helper.setItemChildClickListener(R.id.item_sign_orderBarNo_route_btn);
        helper.setItemChildClickListener(R.id.item_sign_orderBarNo_uploadException_btn);
        helper.setItemChildCheckedChangeListener(R.id.item_sign_orderBarNo_select_cbx);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SignOrderBarNoBean bean) {
        helper.setChecked(R.id.item_sign_orderBarNo_select_cbx, bean.isSelect());
        helper.setText(R.id.item_sign_orderBarNo_orderBarNo_tv, bean.getOrderBarNo());
        helper.setText(R.id.item_sign_orderBarNo_currentDeptName_tv, bean.getCurrentDeptName());
        // The shown text comes from getIsArrivedValue, while the color below is chosen from the
        // raw getIsArrived code.
        helper.setText(R.id.item_sign_orderBarNo_signStatus_tv, bean.getIsArrivedValue());
        Resources res = X.app().getResources();
        // The status is compared as a whole value against each listed value. The red test
        // runs before the green test.
        if (Arrays.asList("13001", "0").contains(bean.getIsArrived())) {
            helper.setTextColor(R.id.item_sign_orderBarNo_signStatus_tv, res.getColor(R.color.base_character_color_red));
        } else if (Arrays.asList("13002", "1").contains(bean.getIsArrived())) {
            helper.setTextColor(R.id.item_sign_orderBarNo_signStatus_tv, res.getColor(R.color.base_character_color_green));
        } else {
            // A value matching neither list is shown in dark gray.
            helper.setTextColor(R.id.item_sign_orderBarNo_signStatus_tv, res.getColor(R.color.base_character_color_darkGray));
        }

        // 权限控制选择框显示
        if (selectOrderBarNoArrive) {
            // Both branches set visibility because recycled rows keep their previous state. GONE
            // also frees the checkbox's space in the layout.
            helper.setVisibility(R.id.item_sign_orderBarNo_select_cbx, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_sign_orderBarNo_select_cbx, View.GONE);
        }
    }

}
