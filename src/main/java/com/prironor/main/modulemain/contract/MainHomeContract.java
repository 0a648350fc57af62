/*
 * Couples the home screen view and presenter: getMenuListData and selectSystemImageUrl take no
 * arguments, and the view takes their results through showMenuList and showSystemImageUrl.
 */
package com.prironor.main.modulemain.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.HomeMenuPerissionBean;

import java.util.List;

/**
 * 首页：菜单权限及轮播图
 */
public interface MainHomeContract {

    interface View extends IBaseView {
        void showMenuList(List<HomeMenuPerissionBean> data);

        /**
         * Takes plain strings, not image beans, so the caller turns any image records into URL
         * text before calling.
         */
        void showSystemImageUrl(List<String> imgUrlList);
    }

    interface Presenter extends IBasePresenter<MainHomeContract.View> {
        void getMenuListData();

        void selectSystemImageUrl();
    }
}
