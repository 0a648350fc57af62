/*
 * Lets the user add or edit the transfer details for the order passed in the launching intent,
 * then hands them back as the activity result. It shows the order's fields read-only and, when the
 * order already has transfer info, refills the form and the image grid from it. A text watcher
 * keeps the confirm button enabled only while a transfer order number is present, and recomputes
 * the transfer amount from two fee fields. Picked images are compressed off the main thread and
 * appended to the grid. On confirm, an OrderTransferInfoBean is built from the form plus order
 * fields and returned with RESULT_OK.
 */
package com.prironor.main.moduletransfersettle.transfermanage.addtransinfo

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.prironor.main.core.Config
import com.prironor.main.core.presenter.BasePresenter
import com.prironor.main.core.ui.BaseActivity
import com.prironor.main.core.util.CommonUtil
import com.prironor.main.core.util.SpinnerUtil
import com.prironor.main.core.util.file.FileOpenUtil
import com.prironor.main.modulebase.adapter.ImageAdapter
import com.prironor.main.modulebase.entity.dicts.AmountFreightType
import com.prironor.main.modulebase.entity.model.ImageModel
import com.prironor.main.modulebase.transferexception.FullyGridLayoutManager
import com.prironor.main.moduletransfersettle.R
import com.prironor.main.moduletransfersettle.entity.OrderHdr
import com.prironor.main.moduletransfersettle.entity.OrderTransferInfoBean
import com.zhihu.matisse.Matisse

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import java.io.File

import kotlinx.android.synthetic.main.transfer_settle_activity_add_transfer_info.*

import top.zibin.luban.Luban

class AddTransferInfoActivity : BaseActivity<BasePresenter<*>>(), TextWatcher {

    private lateinit var mOrderHdr: OrderHdr
    /**
     * Holds the raw paths from the last picker result; it is replaced on each result rather than
     * added to.
     */
    private lateinit var selectList: List<String>
    private val selectMax = 5
    private val REQUEST_CODE_CHOOSE = 102
    /**
     * Backs the image grid and is shared by the restore step in initView and the picker callback,
     * which both add to it before passing it to the adapter.
     */
    private var mFilePaths: MutableList<ImageModel>? = null
    private var mUploadedFileId: MutableList<String>? = null
    private lateinit var mGridImageAdapter: ImageAdapter

    override fun initPresenter() {
        selectList = ArrayList()
        mFilePaths = ArrayList()
        mUploadedFileId = ArrayList()
        val intent = intent
        if (intent != null) {
            // The caller must put an OrderHdr extra under the OrderHdr class name; initView and
            // the confirm handler read mOrderHdr directly.
            mOrderHdr = intent.getSerializableExtra(OrderHdr::class.java.name) as OrderHdr
        }
    }

    override fun initLayout(): Int {
        return R.layout.transfer_settle_activity_add_transfer_info
    }

    override fun initView() {
        mToolbarTitle.text = "添加转货信息"
        val layoutManager = FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
        transferAdd_recyclerView.layoutManager = layoutManager
        //图片适配器
        mGridImageAdapter = ImageAdapter(this, REQUEST_CODE_CHOOSE)
        // Editing is on and the grid is capped at selectMax, which is 5; REQUEST_CODE_CHOOSE is
        // the code this activity checks for picker results.
        mGridImageAdapter.setAllowEdit(true).setSelectMax(selectMax)
        transferAdd_recyclerView.adapter = mGridImageAdapter

        add_transfer_info_orderNum_tv.text = mOrderHdr.orderNo
        add_transfer_info_arriveAddr_tv.text = mOrderHdr.discDeptName
        add_transfer_info_goodsInfo_tv.text = String.format(
            "%s(%s%s)", mOrderHdr.itemDesc, mOrderHdr.itemQty,
            mOrderHdr.itemPkgValue
        )
        add_transfer_info_goalAddr_tv.text = mOrderHdr.destDeptName
        add_transfer_info_weight_tv.text = String.format(
            "%s Kg/%s m³", mOrderHdr.itemKgs,
            mOrderHdr.itemCbm
        )
        add_transfer_info_amountFright_tv.text = String.format(
            "%s %s", mOrderHdr.amountFreight,
            mOrderHdr.amountFreightPtValue
        )
        add_transfer_info_dsk_tv.text = mOrderHdr.amountCod.toString()
        add_transfer_info_dssxf_tv.text = mOrderHdr.amountCodStuff.toString()
        //如果已添加过转货信息，则回显数据
        if (mOrderHdr.addTansInfoStatus) {
            val bean = mOrderHdr.orderTransferBean
            transfer_transOrderNo_et.setText(bean.transOrderNo)
            trans_amountTransfer_et.setText(bean.amountTransfer)
            trans_amountDbf_et.setText(bean.amountDbf.toString())
            trans_amountShf_et.setText(bean.amountShf.toString())
            SpinnerUtil.setSpinnerItemSelectedByValue(
                transfee_payType_spn,
                AmountFreightType.amountFreightTypeByCode(bean.amountTransferPt)
            )
            trans_dssxf_et.setText(bean.transferCodStuff)
            trans_remark_et.setText(bean.transRemark)

            // Sets the initial enabled state from the restored number, using the same rule as
            // onTextChanged.
            trans_confirm_btn.isEnabled =
                !TextUtils.isEmpty(transfer_transOrderNo_et.text.toString())
            //回显图片
            if (!TextUtils.isEmpty(mOrderHdr.orderTransferBean.transImgUrl)) {
                // Stored paths are comma-joined and server-relative, so each one is prefixed with
                // Config.baseIp; "a.jpg,b.jpg" yields two grid items.
                val split = mOrderHdr.orderTransferBean.transImgUrl!!.split(",")
                for (s in split) {
                    mFilePaths!!.add(ImageModel(1003, Config.baseIp + s))
                }
                mGridImageAdapter.setNewData(mFilePaths)
            }
        }
    }

    override fun initEvent() {
        transfer_transOrderNo_et.addTextChangedListener(this)
        trans_amountDbf_et.addTextChangedListener(this)
        trans_amountShf_et.addTextChangedListener(this)
        trans_confirm_btn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val bean = OrderTransferInfoBean()
                bean.amountBzf = mOrderHdr.amountBzf
                bean.amountCcf = mOrderHdr.amountCcf
                bean.amountCod = mOrderHdr.amountCod
                bean.amountCodStuff = mOrderHdr.amountCodStuff
                bean.amountDbf =
                    CommonUtil.judgmentCostValue(trans_amountDbf_et.text.toString()).toDouble()
                bean.amountFreight = mOrderHdr.amountFreight
                bean.amountFreightPt = mOrderHdr.amountFreightPt
                bean.amountShf =
                    CommonUtil.judgmentCostValue(trans_amountShf_et.text.toString()).toDouble()
                bean.amountSlf = 0.0
                // The transfer amount and the collection handling fee are stored as
                // judgmentCostValue returns them, without conversion to Double.
                bean.amountTransfer =
                    CommonUtil.judgmentCostValue(trans_amountTransfer_et.text.toString())
                bean.amountTransferPt =
                    AmountFreightType.getAmountFreightTypeCode(transfee_payType_spn.selectedItem.toString())
                bean.amountZxf = 0.00
                // Identity and item figures are copied from the order unchanged, so the result can
                // be matched back to it.
                bean.orderNo = mOrderHdr.orderNo
                bean.orderId = mOrderHdr.orderId
                bean.transOrderNo = transfer_transOrderNo_et.text.toString()
                bean.transferCodStuff =
                    CommonUtil.judgmentCostValue(trans_dssxf_et.text.toString())
                bean.transRemark = trans_remark_et.text.toString()
                bean.transOutId = ""
                // Images go into the result through the adapter's upload URL list joined by
                // CommonUtil.list2String, not through mFilePaths.
                bean.transImgUrl = CommonUtil.list2String(mGridImageAdapter.uploadImageUrlList)
                bean.itemQty = mOrderHdr.itemQty
                bean.itemCbm = mOrderHdr.itemCbm
                bean.itemKgs = mOrderHdr.itemKgs
                val intent = Intent()
                intent.putExtra(OrderTransferInfoBean::class.java.name, bean)
                // The bean goes back under its class name as the key, mirroring how the order
                // arrived.
                setResult(RESULT_OK, intent)
                finish()
            }
        })
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    /**
     * Runs for any of the three watched fields. The transfer amount field is not watched, so
     * setting it here does not call this method again.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        trans_confirm_btn.isEnabled =
            !TextUtils.isEmpty(transfer_transOrderNo_et.text.toString())

        // When both fee fields are empty the amount is cleared instead of showing a computed zero.
        if (TextUtils.isEmpty(trans_amountDbf_et.text.toString()) && TextUtils.isEmpty(trans_amountShf_et.text.toString())) {
            trans_amountTransfer_et.setText("")
            return
        }
        // With parsed values 12.0 and 3.5 the amount field shows "15.5". Any manual edit to it is
        // overwritten on the next change to a watched field.
        val transferFreight =
            CommonUtil.judgmentCostValue(trans_amountDbf_et.text.toString()).toDouble() + CommonUtil.judgmentCostValue(
                trans_amountShf_et.text.toString()
            ).toDouble()
        trans_amountTransfer_et.setText(transferFreight.toString())
    }

    override fun afterTextChanged(s: Editable) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results for REQUEST_CODE_CHOOSE are handled; a cancelled pick leaves the
        // grid as it is.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                selectList = Matisse.obtainPathResult(data)
                //压缩图片
                Flowable.just(selectList)
                    .observeOn(Schedulers.io())
                    .map(object : Function<List<String>, List<File>> {
                        override fun apply(list: List<String>): List<File> {
                            // Luban's get() compresses synchronously, which is why this map runs
                            // after observeOn(Schedulers.io()). The compressed files are written
                            // to FileOpenUtil.getLubanPath().
                            return Luban.with(this@AddTransferInfoActivity)
                                .setTargetDir(FileOpenUtil.getLubanPath())
                                .load(list)
                                .get() // 启动压缩
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(
                        Consumer<Throwable> { it.printStackTrace() }
                    )
                    .onErrorResumeNext(Flowable.empty<List<File>>())
                    .subscribe(
                        Consumer<List<File>> { files ->
                            val filePaths = ArrayList<ImageModel>()
                            for (file in files) {
                                // Each item uses the compressed file's local path, not the
                                // original picked path.
                                filePaths.add(ImageModel(1003, file.path))
                            }
                            // New picks are appended, so images shown earlier, including those
                            // restored from transImgUrl, stay in the list.
                            mFilePaths!!.addAll(filePaths)
                            mGridImageAdapter.setNewData(mFilePaths)
                        }
                    )
            }
        }
    }
}
