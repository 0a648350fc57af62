// Stand-in for Kotlin Android Extensions' synthetic view properties (kotlinx.android.synthetic) of the
// layout activity_order_free_search: each view the screen uses, found by the id of the same name.
// Compiled with the app's Kotlin (app/pom.xml's Kotlin sourceDirs), as it needs the app's R.
package kotlinx.android.synthetic.main.activity_order_free_search

import android.app.Activity
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView

import com.prironor.tms.moduleorderfree.R

val Activity.orderFreeSearch_orderNo_et: EditText get() = findViewById<EditText>(R.id.orderFreeSearch_orderNo_et)
val Activity.orderFreeSearch_shipper_et: EditText get() = findViewById<EditText>(R.id.orderFreeSearch_shipper_et)
val Activity.orderFreeSearch_shipperMobile_et: EditText get() = findViewById<EditText>(R.id.orderFreeSearch_shipperMobile_et)
val Activity.orderFreeSearch_discDeptName_et: AutoCompleteTextView get() = findViewById<AutoCompleteTextView>(R.id.orderFreeSearch_discDeptName_et)
val Activity.orderFreeSearch_arriveTimeBgn_et: EditText get() = findViewById<EditText>(R.id.orderFreeSearch_arriveTimeBgn_et)
val Activity.orderFreeSearch_arriveTimeBgnSelect_iv: ImageView get() = findViewById<ImageView>(R.id.orderFreeSearch_arriveTimeBgnSelect_iv)
val Activity.orderFreeSearch_search_btn: Button get() = findViewById<Button>(R.id.orderFreeSearch_search_btn)
