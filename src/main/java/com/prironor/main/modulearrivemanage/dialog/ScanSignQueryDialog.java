/*
 * Builds a top-anchored query dialog with two area spinners and a query button, and fills both
 * spinners from DictionaryUtil.selectAllDeptArea. On click it turns the chosen area names back
 * into area codes inside a QuerySignOrderParam and hands that to the registered listener. The
 * constructor runs initView, which inflates the layout, builds the BaseDialog, looks up the
 * widgets and then wires the button, so show can be called right after construction. mDeptAreaList
 * is the lookup shared between the spinner fill and the name-to-code search.
 */
package com.prironor.main.modulearrivemanage.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.google.gson.reflect.TypeToken;
import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.modulearrivemanage.R;
import com.prironor.main.modulearrivemanage.entity.param.QuerySignOrderParam;
import com.prironor.main.modulebase.DictionaryUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.bean.DeptAreaBean;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

public class ScanSignQueryDialog {

    private NiceSpinner mBillDeptAreaSpn;
    private NiceSpinner mDiscDeptAreaSpn;
    private Button mQueryBt;
    private  View view;
    private BaseDialog dialog;
    /**
     * Starts empty, so until the area callback has run, every lookup in getDeptAreaCode finds
     * nothing and returns an empty code.
     */
    private List<DeptAreaBean> mDeptAreaList = new ArrayList<>();
    private Context context;

    public ScanSignQueryDialog(Context context){
        this.context = context;
        initView();
    }

    private void initView() {
        // Guarded so an existing view or dialog is kept; the findViewById calls run only in the
        // branch that first builds the dialog.
        if (view == null) {
            view = View.inflate(context, R.layout.dialog_scan_sign_query,null);
        }
        if (dialog == null) {
            dialog = new BaseDialog.Builder(context)
                    .setWy(DensityUtils.dp2px(context, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(view)
                    .create();

            mBillDeptAreaSpn = view.findViewById(R.id.dialog_query_billdeptArea_spn);
            mDiscDeptAreaSpn = view.findViewById(R.id.dialog_query_discdeptArea_spn);
            mQueryBt = view.findViewById(R.id.dialog_query_btn);
        }

        // Both spinners get the same list: a leading 全部 entry, then every area name in the order
        // the callback delivers them. 全部 matches no area name, so choosing it yields an empty
        // code.
        DictionaryUtil.selectAllDeptArea(deptAreaList -> {
            mDeptAreaList = GsonUtil.parseArray(GsonUtil.GsonString(deptAreaList),new TypeToken<List<DeptAreaBean>>(){});
            List<String> billAreaList = new ArrayList<>();
            List<String> discAreaList = new ArrayList<>();
            billAreaList.add("全部");
            discAreaList.add("全部");
            for (DeptAreaBean areaBean:deptAreaList){
                billAreaList.add(areaBean.getAreaName());
                discAreaList.add(areaBean.getAreaName());
            }
            mBillDeptAreaSpn.attachDataSource(billAreaList);
            mDiscDeptAreaSpn.attachDataSource(discAreaList);
        });

        initEvent();
    }

    private void initEvent() {
        // The dialog is dismissed after every click, even when no listener is registered.
        mQueryBt.setOnClickListener(view -> {
            if(listener != null){
                listener.queryClick(getQueryParam());
            }
            dismiss();
        });
    }

    private QuerySignOrderParam getQueryParam() {
       QuerySignOrderParam queryParam = new QuerySignOrderParam();
       // Each spinner's displayed text is trimmed and mapped back to an area code; the module name
       // comes from a permission lookup.
       queryParam.setBillAreaCode(getDeptAreaCode(mBillDeptAreaSpn.getText().toString().trim()));
       queryParam.setDiscAreaCode(getDeptAreaCode(mDiscDeptAreaSpn.getText().toString().trim()));
        queryParam.setModule(new PermissionAccess(X.app()).getPermissionByCode("Z.01.04.15").getName());
       return queryParam;
    }

    public void show(){
        if (dialog != null) {
            dialog.show();
        }
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private onDialogQueryClickListener listener;

    public void setOnDialogQueryClickListener(onDialogQueryClickListener listener) {
        this.listener = listener;
    }
    //根据机构名称获取机构Code
    private String getDeptAreaCode(String deptAreaName){
        if(deptAreaName==null){
            return "";
        }
        String deptAreaCode="";
        // Returns the code of the first area whose name equals the text exactly. With no match,
        // for example 全部 or any name chosen before the list loads, the result stays empty.
        for (DeptAreaBean deptAreaBean:mDeptAreaList){
            if (deptAreaBean.getAreaName().equals(deptAreaName)){
                deptAreaCode=deptAreaBean.getAreaCode();
                break;
            }
        }
        return deptAreaCode;
    }

    public interface onDialogQueryClickListener {
        void queryClick(QuerySignOrderParam queryParam);
    }
}
