// Stand-in for Kotlin Android Extensions' synthetic view properties (kotlinx.android.synthetic) of the
// layout transfer_settle_activity_add_transfer_info_list: each view the screen uses, found by the id of the same name.
// Compiled with the app's Kotlin (app/pom.xml's Kotlin sourceDirs), as it needs the app's R.
package kotlinx.android.synthetic.main.transfer_settle_activity_add_transfer_info_list

import android.app.Activity
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import com.prironor.main.moduletransfersettle.R

val Activity.addTransInfo_recycler: RecyclerView get() = findViewById<RecyclerView>(R.id.addTransInfo_recycler)
val Activity.addTransInfo_next_btn: Button get() = findViewById<Button>(R.id.addTransInfo_next_btn)
val Activity.addTransInfo_confirm_btn: Button get() = findViewById<Button>(R.id.addTransInfo_confirm_btn)
