// Stand-in for Kotlin Android Extensions' synthetic view properties (kotlinx.android.synthetic) of the
// layout transfer_settle_activity_add_transfer_info: each view the screen uses, found by the id of the same name.
// Compiled with the app's Kotlin (app/pom.xml's Kotlin sourceDirs), as it needs the app's R.
package kotlinx.android.synthetic.main.transfer_settle_activity_add_transfer_info

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.prironor.main.moduletransfersettle.R

/**
 * Each property here calls findViewById on every read, unlike Kotlin Android Extensions, which
 * caches the views it has looked up in the activity.
 */
val Activity.transferAdd_recyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.transferAdd_recyclerView)
val Activity.add_transfer_info_orderNum_tv: TextView get() = findViewById<TextView>(R.id.add_transfer_info_orderNum_tv)
val Activity.add_transfer_info_arriveAddr_tv: TextView get() = findViewById<TextView>(R.id.add_transfer_info_arriveAddr_tv)
val Activity.add_transfer_info_goodsInfo_tv: TextView get() = findViewById<TextView>(R.id.add_transfer_info_goodsInfo_tv)
val Activity.add_transfer_info_goalAddr_tv: TextView get() = findViewById<TextView>(R.id.add_transfer_info_goalAddr_tv)
val Activity.add_transfer_info_weight_tv: TextView get() = findViewById<TextView>(R.id.add_transfer_info_weight_tv)
val Activity.add_transfer_info_amountFright_tv: TextView get() = findViewById<TextView>(R.id.add_transfer_info_amountFright_tv)
val Activity.add_transfer_info_dsk_tv: TextView get() = findViewById<TextView>(R.id.add_transfer_info_dsk_tv)
val Activity.add_transfer_info_dssxf_tv: TextView get() = findViewById<TextView>(R.id.add_transfer_info_dssxf_tv)
val Activity.transfer_transOrderNo_et: EditText get() = findViewById<EditText>(R.id.transfer_transOrderNo_et)
val Activity.trans_amountTransfer_et: EditText get() = findViewById<EditText>(R.id.trans_amountTransfer_et)
val Activity.trans_amountDbf_et: EditText get() = findViewById<EditText>(R.id.trans_amountDbf_et)
val Activity.trans_amountShf_et: EditText get() = findViewById<EditText>(R.id.trans_amountShf_et)
val Activity.transfee_payType_spn: Spinner get() = findViewById<Spinner>(R.id.transfee_payType_spn)
val Activity.trans_dssxf_et: EditText get() = findViewById<EditText>(R.id.trans_dssxf_et)
val Activity.trans_remark_et: EditText get() = findViewById<EditText>(R.id.trans_remark_et)
val Activity.trans_confirm_btn: Button get() = findViewById<Button>(R.id.trans_confirm_btn)
