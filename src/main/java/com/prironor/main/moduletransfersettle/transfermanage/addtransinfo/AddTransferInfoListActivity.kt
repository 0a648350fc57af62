/*
 * Collects transfer details for a batch of orders and submits them as one request. The order list
 * arrives in the intent. The presenter's carrier callback then replaces it and builds a
 * comma-joined order id string. Each row opens an editor for a result, and the returned bean is
 * stored on the row at changePoi. A bottom dialog picks the carrier and the departure and arrival
 * departments, writes them into the shared AddOrderTransferAndDtlParam and requests prices. The
 * confirm button checks every row, serializes the list into that param and calls
 * addOrderTransferAndDtl with no arguments, with the param exposed through addOrderTransParam.
 */
package com.prironor.main.moduletransfersettle.transfermanage.addtransinfo

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.prironor.libdialog.BaseDialog
import com.prironor.main.core.ui.BaseActivity
import com.prironor.main.core.util.CommonUtil
import com.prironor.main.core.util.GsonUtil
import com.prironor.main.core.util.SpinnerUtil
import com.prironor.main.core.util.log.ToastUtil
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus
import com.prironor.main.moduletransfersettle.R
import com.prironor.main.moduletransfersettle.adapter.AddTransferInfoListAdapter
import com.prironor.main.moduletransfersettle.entity.AddOrderTransferAndDtlParam
import com.prironor.main.moduletransfersettle.entity.OrderHdr
import com.prironor.main.moduletransfersettle.entity.OrderTransferInfoBean
import com.prironor.main.moduletransfersettle.entity.TransCarrierDept
import com.prironor.main.moduletransfersettle.entity.bean.TransferCarrierBean
import com.prironor.main.moduletransfersettle.entity.bean.TransferCarrierNewBean
import com.prironor.main.moduletransfersettle.entity.bean.TransferSchemeBean

import kotlinx.android.synthetic.main.transfer_settle_activity_add_transfer_info_list.*

import java.util.ArrayList

class AddTransferInfoListActivity : BaseActivity<AddTransferInfoPresenter>(), AddTransInfoContract.View {

    private lateinit var mAdapter: AddTransferInfoListAdapter
    /**
     * Single request object that the dialog listeners and the confirm button fill in step by step;
     * created in initPresenter so it exists before any listener can write to it.
     */
    private lateinit var mAddTransInfoParam: AddOrderTransferAndDtlParam

    /**
     * Orders shown in the list; setTransferCarrierListData replaces it wholesale, so changePoi and
     * the price indices in showTransferScheme refer to the latest list.
     */
    private var mList:List<OrderHdr> = ArrayList()
    /**
     * Carriers for the carrier spinner; empty until setTransferCarrierListData runs, so a dialog
     * opened earlier starts with an empty spinner.
     */
    private var mCarrierList:List<TransferCarrierBean> = ArrayList()
    /**
     * Assigned only by the carrier spinner's selection listener; the dialog's confirm button
     * checks isInitialized before using it.
     */
    lateinit var carrierBean: TransferCarrierBean
    /**
     * Row position of the last clicked child button; -1 until a row is clicked, and
     * onActivityResult indexes mList with it.
     */
    private var changePoi = -1

    /**
     * These three spinners are assigned in setTransConfirmDialog, which must run before
     * setTransArriveDeptListData, because reading a lateinit before assignment throws.
     */
    private lateinit var dialog_trans_confirm_et_carrier_spn: Spinner

    private lateinit var dialog_trans_confirm_arriveDept_spn: Spinner

    private lateinit var dialog_trans_confirm_startDept_spn: Spinner

    /**
     * Built once by setTransConfirmDialog and reused; null means the dialog has not been built
     * yet.
     */
    private var mDialogTransConfirm: BaseDialog? = null
    private var mDialogTransConfirmView: View?= null

    /**
     * Comma-joined order ids built in setTransferCarrierListData and passed to getTransferScheme.
     */
    private var orderIds: String = ""

    /**
     * Creates the presenter and the request param, then loads the rows from the "addTransInfoList"
     * extra, so mList is filled before initView reads it.
     */
    override fun initPresenter() {
        mPresenter = AddTransferInfoPresenter()
        mAddTransInfoParam = AddOrderTransferAndDtlParam()

        intent?.let {
            mList = it.getSerializableExtra("addTransInfoList") as MutableList<OrderHdr>
        }
    }

    override fun initLayout(): Int {
        return R.layout.transfer_settle_activity_add_transfer_info_list
    }

    override fun initView() {
        mToolbarTitle.text = "添加转货信息"
        mAdapter = AddTransferInfoListAdapter(addTransInfo_recycler)
        addTransInfo_recycler.layoutManager = LinearLayoutManager(context)
        addTransInfo_recycler.adapter = mAdapter

        // getOrderNos joins the intent's order numbers, so this request depends on initPresenter
        // having loaded mList first.
        mPresenter.getTransferCarrierList(getOrderNos().orEmpty())
    }

    override fun initEvent() {
        // Both buttons open the same editor with the row's OrderHdr under its class name and
        // request code 997; changePoi is recorded first so the result lands on the clicked row.
        mAdapter.setOnItemChildClickListener { _, childView, position ->
            changePoi = position
            if (childView.id == R.id.item_add_transfer_info_modify_btn) {
                val intent = Intent()
                intent.setClass(this@AddTransferInfoListActivity, AddTransferInfoActivity::class.java)
                intent.putExtra(OrderHdr::class.java.name, mAdapter.data[position])
                startActivityForResult(intent, 997)
            } else if (childView.id == R.id.item_add_transfer_info_add_btn) {
                val intent = Intent()
                intent.setClass(this@AddTransferInfoListActivity, AddTransferInfoActivity::class.java)
                intent.putExtra(OrderHdr::class.java.name, mAdapter.data[position])
                startActivityForResult(intent, 997)
            }
        }

        // The first tap finds no dialog and builds it through the elvis branch, which also shows
        // it; later taps show the stored dialog again.
        addTransInfo_next_btn.setOnClickListener {
            mDialogTransConfirm?.let {
                it.show()
            }?:"".run {
                setTransConfirmDialog()
            }
        }

        addTransInfo_confirm_btn.setOnClickListener {
            // Becomes true only if every row has addTansInfoStatus set; an empty list leaves it
            // false, so confirming with no rows is refused.
            var addState = false
            for(hdr in mList){
                if(!hdr.addTansInfoStatus){
                    addState = false
                    break
                }
                addState = true
            }
            if(!addState){
                ToastUtil.showToast("您有未添加转货信息的运单，请添加后点击")
                return@setOnClickListener
            }
            // carrierId is set only by the carrier spinner in the dialog, so the dialog must have
            // been used before confirming.
            if(TextUtils.isEmpty(mAddTransInfoParam.carrierId)){
                ToastUtil.showToast("您尚未选择承运公司，请选择后点击")
                return@setOnClickListener
            }
            // A second pass requires each row's transfer bean to carry a transOrderNo, then copies
            // the bean's amounts and transfer fields onto the header before serialization.
            for(hdr in mList){
                if(TextUtils.isEmpty(hdr.orderTransferBean.transOrderNo)){
                    ToastUtil.showToast("运单"+hdr.orderNo+"请添加转货信息")
                    return@setOnClickListener
                }
                hdr.amountDbf = hdr.orderTransferBean.amountDbf.toString()
                hdr.amountShf = hdr.orderTransferBean.amountShf.toString()
                hdr.amountTransfer = java.lang.Double.parseDouble(hdr.orderTransferBean.amountTransfer.toString())
                hdr.amountTransferPt = hdr.orderTransferBean.amountTransferPt.toString()
                hdr.amountSlf = hdr.orderTransferBean.amountSlf.toString()
                hdr.amountZxf = hdr.orderTransferBean.amountZxf.toString()
                hdr.transOrderNo = hdr.orderTransferBean.transOrderNo.toString()
                hdr.transOutId = hdr.orderTransferBean.transOutId.toString()
                hdr.transRemark = hdr.orderTransferBean.transRemark.toString()
                hdr.transferCodStuff = hdr.orderTransferBean.transferCodStuff.toString()
                hdr.transImgUrl = hdr.orderTransferBean.transImgUrl.toString()
            }
            // The whole list goes into the param as one JSON string; on success the presenter is
            // expected to call afterAddOrderTransfer.
            mAddTransInfoParam.orderTransferDtl = GsonUtil.GsonString(mList)
            mPresenter.addOrderTransferAndDtl()

        }
    }

    /**
     * Inflates the dialog view and builds a full-width bottom dialog only if the view is null,
     * then binds the fields, attaches spinner listeners and shows the dialog.
     */
    private fun setTransConfirmDialog() {
        if(mDialogTransConfirmView == null){
            mDialogTransConfirmView = LayoutInflater.from(this).inflate(R.layout.transfer_settle_dialog_trans_comfirm_view,null)
            mDialogTransConfirm = BaseDialog.Builder(this)
                    .setMargin(0, 0, 0, 0)
                    .setFillWidth(true)
                    .setGravity(Gravity.BOTTOM)
                    .setContentView(mDialogTransConfirmView)
                    .create()
            mDialogTransConfirm?.let {
                it.window?.let { window ->
                    window.setGravity(Gravity.BOTTOM)
                }
            }
        }
        dialog_trans_confirm_et_carrier_spn = mDialogTransConfirmView!!.findViewById(R.id.dialog_trans_confirm_et_carrier_spn)
        dialog_trans_confirm_arriveDept_spn = mDialogTransConfirmView!!.findViewById(R.id.dialog_trans_confirm_arriveDept_spn)
        dialog_trans_confirm_startDept_spn = mDialogTransConfirmView!!.findViewById(R.id.dialog_trans_confirm_startDept_spn)
        var btn = mDialogTransConfirmView!!.findViewById<Button>(R.id.dialog_trans_confirm_confirm_btn)
        var dialog_trans_confirm_startMobile_et = mDialogTransConfirmView!!.findViewById<TextView>(R.id.dialog_trans_confirm_startMobile_et)
        var dialog_trans_confirm_arrivePerson_et = mDialogTransConfirmView!!.findViewById<TextView>(R.id.dialog_trans_confirm_arrivePerson_et)
        var dialog_trans_confirm_arriveMobile_et = mDialogTransConfirmView!!.findViewById<TextView>(R.id.dialog_trans_confirm_arriveMobile_et)
        var dialog_trans_confirm_remark_et = mDialogTransConfirmView!!.findViewById<EditText>(R.id.dialog_trans_confirm_remark_et)
        var dialog_trans_confirm_carrierManagerName_tv = mDialogTransConfirmView!!.findViewById<TextView>(R.id.dialog_trans_confirm_carrierManagerName_tv)
        var dialog_trans_confirm_carrierManagerMobile_tv = mDialogTransConfirmView!!.findViewById<TextView>(R.id.dialog_trans_confirm_carrierManagerMobile_tv)

        //初始化承运公司spinner
        SpinnerUtil.initObjectSpinnerAdapter(dialog_trans_confirm_et_carrier_spn,mCarrierList,context)
        // Choosing a carrier stores its id in the param, shows its manager name and mobile, and
        // asks the presenter for that carrier's edit data using the transfer-settle menu
        // permission value.
        dialog_trans_confirm_et_carrier_spn.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                carrierBean = parent?.getItemAtPosition(position) as TransferCarrierBean
                mAddTransInfoParam.carrierId = carrierBean.carrierId
                dialog_trans_confirm_carrierManagerName_tv.text = carrierBean.managerName
                dialog_trans_confirm_carrierManagerMobile_tv.text = carrierBean.managerMobile
                mPresenter.getTransferCarrierEdit(carrierBean.carrierId, MenuPressionStatus.TRANSFER_SETTLE_MANAGE.toString())
            }
        }
        // The start department sets carrierBillDeptId and fills the start mobile field.
        dialog_trans_confirm_startDept_spn.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                var transCarrierDept = parent?.getItemAtPosition(position) as TransCarrierDept
                mAddTransInfoParam.carrierBillDeptId = transCarrierDept.deptId
                dialog_trans_confirm_startMobile_et.text = transCarrierDept.managerMobile
            }
        }
        // The arrival department sets carrierDeptId and fills the arrival person and mobile
        // fields.
        dialog_trans_confirm_arriveDept_spn.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                var transCarrierDept = parent?.getItemAtPosition(position) as TransCarrierDept
                mAddTransInfoParam.carrierDeptId = transCarrierDept.deptId
                dialog_trans_confirm_arrivePerson_et.text = transCarrierDept.managerName
                dialog_trans_confirm_arriveMobile_et.text = transCarrierDept.managerMobile
            }
        }

        // Copies the manager fields and remark into the param and clears transOutId and
        // transOutNo, then requires a chosen carrier. After that it maps departments onto the
        // rows, closes the dialog and requests price schemes for orderIds.
        btn.setOnClickListener {
            mAddTransInfoParam.transOutId = ""
            mAddTransInfoParam.transOutNo = ""
            mAddTransInfoParam.carrierManagerName = dialog_trans_confirm_carrierManagerName_tv.text.toString()
            mAddTransInfoParam.carrierManagerMobile = dialog_trans_confirm_carrierManagerMobile_tv.text.toString()
            mAddTransInfoParam.transRemark = dialog_trans_confirm_remark_et.text.toString()


            if (!::carrierBean.isInitialized) {
                ToastUtil.showToast("您尚未选择承运公司，请选择后点击")
                return@setOnClickListener
            }
            refreshData(carrierBean)
            mDialogTransConfirm?.dismiss()

            mPresenter.getTransferScheme(orderIds,carrierBean.carrierId)
        }

        mDialogTransConfirm?.show()
    }

    /**
     * Applies the edited bean only for request 997 with RESULT_OK and non-null extras; it marks
     * the row as added and refreshes only that adapter item.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == 997 && resultCode == Activity.RESULT_OK && data?.extras != null){
            data?.let {
                val bean = it.getSerializableExtra(OrderTransferInfoBean::class.java.name) as OrderTransferInfoBean
                mList[changePoi].orderTransferBean = bean
                mList[changePoi].addTansInfoStatus = true
                mAdapter.setItem(changePoi, mList[changePoi])
            }
        }
    }

    /**
     * Copies each order's destDeptName into carrierDiscDeptName and appends its id to orderIds;
     * for example, ids 11, 12 and 13 give "11,12,13".
     */
    override fun setTransferCarrierListData(transferCarrierListData: TransferCarrierNewBean) {
        mList = transferCarrierListData.orderHdrList
        mCarrierList = transferCarrierListData.transferCarrierList
        for (i in mList.indices){
            mList[i].carrierDiscDeptName = mList[i].destDeptName
            if(TextUtils.isEmpty(orderIds)){
                orderIds = mList[i].orderId
            }else{
                orderIds += ","+mList[i].orderId
            }
        }
        mAdapter.setData(mList)
    }

    /**
     * Both department spinners are filled from the same list, so start and arrival choose from
     * identical options.
     */
    override fun setTransArriveDeptListData(list: MutableList<TransCarrierDept>) {
        SpinnerUtil.initObjectSpinnerAdapter(dialog_trans_confirm_arriveDept_spn, list, context)
        SpinnerUtil.initObjectSpinnerAdapter(dialog_trans_confirm_startDept_spn, list, context)
    }

    /**
     * Pairs prices to rows by index. For example, with 3 rows and 2 schemes, rows 0 and 1 get
     * judgmentCostValue of their price and row 2 gets "0"; an empty list sets every row to "0".
     */
    override fun showTransferScheme(list: List<TransferSchemeBean>) {
        if(list.size > 0){
            for(i in 0 until mList.size){
                if(list.size > i){
                    if(list[i]!=null){
                        mList[i].predictPrice = CommonUtil.judgmentCostValue(list[i].price)
                    }else{
                        mList[i].predictPrice = "0"
                    }
                }else{
                    mList[i].predictPrice = "0"
                }
            }
        }else{
            for(i in 0 until mList.size){
                mList[i].predictPrice = "0"
            }
        }
        mAdapter.setData(mList)
    }

    /**
     * For each order, takes the first carrier department whose name equals destDeptName and copies
     * its id, mobile and address; with no match the row is left unchanged. A null department list
     * falls back to the order's own destination department.
     */
    private fun refreshData(bean: TransferCarrierBean) {
        val transCarrierDeptList = bean.transCarrierDeptList
        for (i in mList.indices) {
            val hdr = mList[i]
            if (transCarrierDeptList != null) {
                for (j in transCarrierDeptList.indices) {
                    // Destructures by position, taking the 1st, 6th, 7th, and 11th components, so
                    // it depends on the property order of the department entry's data class.
                    val (carrierDeptAddr, _, _, _, _, carrierDeptId, carrierDeptName, _, _, _, carrierDeptMobile) = transCarrierDeptList[j]
                    if (hdr.destDeptName == carrierDeptName) {
                        hdr.carrierDiscDeptId = carrierDeptId
                        hdr.carrierDiscDeptMobile = CommonUtil.judgmentTxtValue(carrierDeptMobile)
                        hdr.carrierDiscDeptAddr = CommonUtil.judgmentTxtValue(carrierDeptAddr)
                        break
                    }
                }
            } else {
                hdr.carrierDiscDeptName = hdr.destDeptName
                hdr.carrierDiscDeptId = hdr.destDeptId
            }
        }
        mAdapter.setData(mList)
    }

    /**
     * The getter always returns the activity's own param, and the setter ignores what it is given,
     * so the object the dialog fills is the one that gets submitted.
     */
    override var addOrderTransParam: AddOrderTransferAndDtlParam
        get() = mAddTransInfoParam
        set(param) {

        }

    /**
     * Runs after a successful submission: it closes the dialog if it is open and returns RESULT_OK
     * to the caller.
     */
    override fun afterAddOrderTransfer() {
        mDialogTransConfirm?.dismiss()
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Joins the order numbers with commas; for example, "A1" and "B2" give "A1,B2", and an empty
     * list gives "".
     */
    private fun getOrderNos(): String? {
        var orderNo: String? = ""
        for(i in 0 until mList.size){
            orderNo = if(com.alibaba.android.arouter.utils.TextUtils.isEmpty(orderNo)){
                mList[i].orderNo
            }else{
                "$orderNo,${mList[i].orderNo}"
            }
        }
        return orderNo
    }
}
