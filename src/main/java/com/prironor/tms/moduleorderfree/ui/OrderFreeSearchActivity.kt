/*
 * Collects order, shipper, department and arrival-date filters and opens OrderFreeListActivity
 * with them. initView shows the search button only when the user holds a permission code, so
 * without it no search can start. initEvent wires department-name autocomplete, a date picker for
 * the arrival start, and the search button. The button calls selectOrderFreeParam to snapshot the
 * fields into a serializable SelectOrderFreeParam, which is passed in the intent bundle.
 */
package com.prironor.tms.moduleorderfree.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.prironor.libdialog.DialogUtil
import com.prironor.main.core.presenter.BasePresenter
import com.prironor.main.core.ui.BaseActivity
import com.prironor.main.core.ui.IBaseView
import com.prironor.main.core.util.DateUtil
import com.prironor.main.modulebase.cache.AccessUtil
import com.prironor.main.modulebase.cache.DepartmentAccess
import com.prironor.main.modulebase.cache.PermissionAccess
import com.prironor.tms.moduleorderfree.R
import com.prironor.tms.moduleorderfree.entity.param.SelectOrderFreeParam

import kotlinx.android.synthetic.main.activity_order_free_search.*

@Route(path = "/orderFree/OrderFreeSearchActivity")
class OrderFreeSearchActivity : BaseActivity<BasePresenter<IBaseView>>() {

    override fun initLayout(): Int = R.layout.activity_order_free_search

    override fun initView() {
        setToolbarTitle("放货查询")

        // The permission is checked once, at view setup, so a change while the screen is open does
        // not show or hide the button.
        if (PermissionAccess(context).hasPermissionByCode("Z.04.02.01")) {
            orderFreeSearch_search_btn.visibility = View.VISIBLE
        } else {
            orderFreeSearch_search_btn.visibility = View.GONE
        }
    }

    override fun initEvent() {
        // 配送部门自动补全
        orderFreeSearch_discDeptName_et.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Every text change re-runs the department lookup against the current field content.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                AccessUtil.getDeptNameByQry(this@OrderFreeSearchActivity, orderFreeSearch_discDeptName_et)
            }
        })

        orderFreeSearch_arriveTimeBgnSelect_iv.setOnClickListener {
            DialogUtil.showDateDialog(this@OrderFreeSearchActivity, orderFreeSearch_arriveTimeBgn_et)
        }

        orderFreeSearch_search_btn.setOnClickListener {
            val intent = Intent(baseContext, OrderFreeListActivity::class.java)
            val bundle = Bundle()
            // The key is the fully qualified class name, so the receiving activity must read the
            // extra with that same key.
            bundle.putSerializable(SelectOrderFreeParam::class.java.name, selectOrderFreeParam())
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    private fun selectOrderFreeParam(): SelectOrderFreeParam {
        val selectOrderFreeParam = SelectOrderFreeParam()
        val departmentAccess = DepartmentAccess(baseContext)

        selectOrderFreeParam.orderNo = orderFreeSearch_orderNo_et.text.toString()
        selectOrderFreeParam.shipper = orderFreeSearch_shipper_et.text.toString()
        selectOrderFreeParam.shipperMobile = orderFreeSearch_shipperMobile_et.text.toString()
        // A name matching no department yields null, so discDeptId is left null instead of
        // failing.
        selectOrderFreeParam.discDeptId = departmentAccess.queryByDeptName(orderFreeSearch_discDeptName_et.text.toString())?.deptId
        // Appending midnight makes the picked date convert to the first instant of that day, e.g.
        // a chosen day becomes its 00:00:00:000 timestamp.
        selectOrderFreeParam.arriveTimeBgn = DateUtil.formatDateUnixFromString(orderFreeSearch_arriveTimeBgn_et.text.toString() + " 00:00:00:000")
        // The status filter is fixed here and never comes from the form.
        selectOrderFreeParam.freeStatus = "19001"

        return selectOrderFreeParam
    }

    override fun initPresenter() {}
}
