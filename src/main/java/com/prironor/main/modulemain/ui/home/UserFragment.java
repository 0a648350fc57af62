/*
 * Shows the signed-in user's profile page: the name, department with address and mobile number
 * from the cached user, rows that open settings screens, a camera-gated scan entry and a logout
 * button. When the user holds permission code "Z.03.04", the prepaid account panel is shown and
 * the presenter is asked for account and department totals, which come back through
 * showPrAccountInfo and showDeptSum. initView binds every view field, and initEventAndData and
 * loadFragment then use those fields, so the views must be bound first. Taps on the plain rows all
 * go to onClick, which dispatches on the view id.
 */
package com.prironor.main.modulemain.ui.home;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.core.util.BigDecimalUtils;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.contract.UserContract;
import com.prironor.main.modulemain.entity.bean.DeptSumBean;
import com.prironor.main.modulemain.entity.bean.PrCenterAccount;
import com.prironor.main.modulemain.presenter.UserPresenter;
import com.prironor.main.modulemain.ui.LoginActivity;
import com.prironor.main.modulemain.ui.activity.ModifyPasswordActivity;
import com.prironor.main.modulemain.ui.activity.PrintSettingActivity;
import com.prironor.main.modulemain.ui.activity.ScanRingSettingActivity;
import com.prironor.main.modulemain.ui.activity.SystemUpdataActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class UserFragment extends BaseFragment<UserPresenter> implements UserContract.View, View.OnClickListener{

    private ImageView mUserPicImg;//用户头像
    private TextView mUserNameTv;//用户名称
    private TextView mUserDeptmentTv;//部门名称
    private TextView mUserMoblieTv;//用户电话号码
    private LinearLayout mUserModifyPwdLin;//修改密码
    private LinearLayout mUserUpdateLin;//软件更新
    private LinearLayout mUserSuggestLin;//投诉建议
    private LinearLayout mUserSettingLin;//打印机设置

    private LinearLayout mUserRingSetLin;//扫码铃声设置
    private LinearLayout mScanLoginLayout;//扫码登录
    private Button mUserExitBtn;//退出登录
    private TextView mVersionNumTv;//版本号
    /**
     * Loaded from SharedPreferencesUser on the first loadFragment and reused after that, so later
     * loads show the same user without reading preferences again.
     */
    private UserBean mUserBean;

    private LinearLayout mAccountLin;//预付款账户布局
    private TextView mRemainAmountTv;//账户余额
    private TextView mAvailableAmountTv;//可用余额
    private TextView mFrozenAmountTv;//冻结金额
    private TextView mMinAmountTv;//最低保留金额
    private TextView mCashAmountTv;//可提现金额
    private TextView mInAmountTv;//本月入账
    private TextView mOutAmountTv;//本月出账
    private TextView mClosedAmountTv;//锁定金额

    //部门金额统计
    private LinearLayout mDeptSumLl;//部门总额布局
    private TextView mTotalXfTv;//小票客户开单总和
    private TextView mTotalHkTv;//小票客户汇款总和
    private TextView mTotalCreditTv;//小票客户赊欠总和
    private TextView mCurrentXfTv;//小票当前开单
    private TextView mCurrentHkTv;//小票当前汇款
    private TextView mPreCreditTv;//小票赊欠总和


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.main_fragment_main_user, container, false);
        return view;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new UserPresenter(this);
    }

    @Override
    protected boolean initView(View root) {
        mUserPicImg = root.findViewById(R.id.fragment_user_pic_img);
        mUserNameTv = root.findViewById(R.id.fragment_user_name_tv);
        mUserDeptmentTv = root.findViewById(R.id.fragment_user_deptment_tv);
        mUserMoblieTv = root.findViewById(R.id.fragment_user_mobile_tv);
        mUserModifyPwdLin = root.findViewById(R.id.fragment_user_modify_pwd_lin);
        mUserUpdateLin = root.findViewById(R.id.fragment_user_update_lin);
        mScanLoginLayout = root.findViewById(R.id.fragment_user_scanLogin_layout);
        mUserSuggestLin = root.findViewById(R.id.fragment_user_suggest_lin);
        mUserSettingLin = root.findViewById(R.id.fragment_user_setting_lin);
        mUserRingSetLin = root.findViewById(R.id.fragment_user_ring_set_lin);
        mUserExitBtn = root.findViewById(R.id.fragment_user_exit_btn);
        mVersionNumTv = root.findViewById(R.id.fragment_user_version_tv);

        mAccountLin = root.findViewById(R.id.fragment_user_account_lin);
        mRemainAmountTv = root.findViewById(R.id.fragment_user_remainAmount_tv);
        mAvailableAmountTv = root.findViewById(R.id.fragment_user_availableAmount);
        mFrozenAmountTv = root.findViewById(R.id.fragment_user_frozenAmount);
        mMinAmountTv = root.findViewById(R.id.fragment_user_minAmount);
        mCashAmountTv = root.findViewById(R.id.fragment_user_cash_amount);
        mInAmountTv = root.findViewById(R.id.fragment_user_inAmount);
        mOutAmountTv = root.findViewById(R.id.fragment_user_outAmount);
        mClosedAmountTv = root.findViewById(R.id.fragment_user_closedAmount);

        //部门总额
        mDeptSumLl = root.findViewById(R.id.fragment_user_deptSum_ll);
        mTotalXfTv = root.findViewById(R.id.fragment_user_totalXf);
        mTotalHkTv = root.findViewById(R.id.fragment_user_totalHk);
        mTotalCreditTv = root.findViewById(R.id.fragment_user_totalCredit);
        mCurrentXfTv = root.findViewById(R.id.fragment_user_currentXf);
        mCurrentHkTv = root.findViewById(R.id.fragment_user_currentHk);
        mPreCreditTv = root.findViewById(R.id.fragment_user_preCredit);

        return true;
    }

    @Override
    protected void initEventAndData() {
        // Permission "Z.03.04" decides both whether the account panel is visible and whether the
        // two account queries are sent; without it the panel is GONE and no request is made from
        // here, so neither show callback is triggered by this fragment.
        PermissionAccess permissionAccess = new PermissionAccess(getActivity());
        boolean isHasPrMgrPermission = permissionAccess.hasPermissionByCode("Z.03.04");
        mAccountLin.setVisibility(isHasPrMgrPermission ? View.VISIBLE : View.GONE);
        if (isHasPrMgrPermission) {
            mPresenter.selectPrCenterAccountMapByLogin();
            mPresenter.selectDeptSum();
        }
        // The cast requires the host activity to be a FragmentActivity; this instance is captured
        // by the scan row's listener below.
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) getActivity());
        mUserModifyPwdLin.setOnClickListener(this);
        mUserUpdateLin.setOnClickListener(this);
        mUserSuggestLin.setOnClickListener(this);
        mUserSettingLin.setOnClickListener(this);
        mUserRingSetLin.setOnClickListener(this);
        mUserExitBtn.setOnClickListener(this);
        // The listener is set even without the permission, but a GONE view cannot be tapped, so
        // the account route in onClick is reachable only while the panel is visible.
        mAccountLin.setOnClickListener(this);
        // Each tap asks for the camera permission and keeps the subscription in
        // compositeDisposable; if the permission is refused the lambda does nothing, and if it is
        // granted the scanner opens for a result.
        mScanLoginLayout.setOnClickListener((v)-> compositeDisposable.add(rxPermissions
                .request(Manifest.permission.CAMERA)
                .subscribe((granted) ->{
                    if (granted){
                        Intent intent = new Intent(getContext(), ScanActivity.class);
                        // The scan result comes back to this fragment under request code 0x03E9,
                        // so any result handler must match that code.
                        startActivityForResult(intent, 0x03E9);
                    }
                })));
    }

    @Override
    protected void loadFragment() {
        // Because preferences are read only while the field is null, a user changed in preferences
        // after the first load is not picked up until a new fragment instance loads.
        if (mUserBean == null) {
            //用户基本信息
            mUserBean =  SharedPreferencesUser.getInstance().getUser(getContext());
        }
        // Department name and address are joined by a single space with "%s %s"; the address and
        // the mobile number pass through CommonUtil.judgmentTxtValue, while the employee and
        // department names are set as returned.
        mUserNameTv.setText(mUserBean.getEmpName());//用户名
        //所属部门，所属网点
        mUserDeptmentTv.setText(String.format("%s %s",
                mUserBean.getDeptName(),
                CommonUtil.judgmentTxtValue(mUserBean.getAddress())
        ));
        //移动电话
        mUserMoblieTv.setText(CommonUtil.judgmentTxtValue(mUserBean.getEmpMobile()));
    }

    @Override
    public void onClick(View v) {
        // Compares the clicked id with each row's id in turn; an id that matches none of them is
        // ignored.
        int vid = v.getId();
        if (vid == R.id.fragment_user_modify_pwd_lin) {
            Intent intent = new Intent(getActivity(), ModifyPasswordActivity.class);
            startActivity(intent);
        } else if (vid == R.id.fragment_user_update_lin) {
            Intent intent = new Intent(getActivity(), SystemUpdataActivity.class);
            startActivity(intent);
        } else if (vid == R.id.fragment_user_suggest_lin) {
            // The suggestion row only shows a toast and opens no screen.
            ToastUtil.showToast("投诉建议");

        } else if (vid == R.id.fragment_user_setting_lin) {
            Intent intent = new Intent(getActivity(), PrintSettingActivity.class);
            startActivity(intent);
        } else if (vid == R.id.fragment_user_ring_set_lin) {
            Intent intent = new Intent(getActivity(), ScanRingSettingActivity.class);
            startActivity(intent);
        } else if (vid == R.id.fragment_user_exit_btn) {
            //清空用户缓存信息
            SharedPreferencesUser.getInstance().clearUser(getContext());
            // The cached user is cleared before LoginActivity is started, so anything that screen
            // reads from SharedPreferencesUser is already cleared.
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else if(vid == R.id.fragment_user_account_lin){
            // Opens the prepaid account centre by its ARouter path string, which must match the
            // path the target screen registers; a mismatch is not caught at compile time.
            ARouter.getInstance().build("/prepaymanage/PrAccountCenterActivity").navigation(getActivity());
        }
    }

    @Override
    public void showPrAccountInfo(PrCenterAccount prCenterAccount) {
        // A null account leaves every text view as it was. The withdrawable amount is derived
        // rather than read: it is BigDecimalUtils.sub of the available amount and the closed
        // amount, so for example an available amount of 500 and a closed amount of 120 show 380.
        if (prCenterAccount != null) {
            mRemainAmountTv.setText(String.valueOf(prCenterAccount.getRemainAmount()));
            mAvailableAmountTv.setText(String.valueOf(prCenterAccount.getAvailableAmount()));
            mFrozenAmountTv.setText(String.valueOf(prCenterAccount.getFreezeAmount()));
            mMinAmountTv.setText(String.valueOf(prCenterAccount.getClosedAmount()));
            //计算出可提现金额
            mCashAmountTv.setText(String.valueOf(BigDecimalUtils.sub(prCenterAccount.getAvailableAmount(), prCenterAccount.getClosedAmount())));
            mInAmountTv.setText(String.valueOf(prCenterAccount.getInAmount()));
            mOutAmountTv.setText(String.valueOf(prCenterAccount.getOutAmount()));
            mClosedAmountTv.setText(String.valueOf(prCenterAccount.getClosedAmount()));
        }
    }

    @Override
    public void showDeptSum(DeptSumBean deptSumBean) {
        // The panel is made visible only when both the bean and its total credit are non-null;
        // otherwise the panel keeps its current visibility and no text is changed. Once the panel
        // is shown, the other totals are set as returned.
        if (deptSumBean != null && deptSumBean.getTotalCredit() != null) {
            mDeptSumLl.setVisibility(View.VISIBLE);
            mTotalXfTv.setText(deptSumBean.getTotalXf());//小票客户开单总和
            mTotalHkTv.setText(deptSumBean.getTotalHk());//小票客户汇款总和
            mTotalCreditTv.setText(deptSumBean.getTotalCredit());//小票客户赊欠总和
            mCurrentXfTv.setText(deptSumBean.getCurrentXf());//当前小票开单
            mCurrentHkTv.setText(deptSumBean.getCurrentHk());//当前小票汇款
            mPreCreditTv.setText(deptSumBean.getPreCredit());//小票赊欠总和
        }
    }


}
