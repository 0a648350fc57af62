/*
 * Drives the screen that creates or edits a leader group: it loads an existing group, the employee
 * list and the user list, and submits the form. Every request follows the same chain. It creates
 * LeaderGroupService from RetrofitUtil, applies RxObservableUtil.rxHttp, subscribes with a
 * BaseObserver bound to the view, and hands the subscription to addSubscribe. Successful responses
 * are forwarded to view callbacks. The add and edit methods first read the form from the view
 * through getLeaderGroupAddParam and flatten it into a string map.
 */
package com.prironor.main.moduleleadergroup.presenter;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleleadergroup.api.LeaderGroupService;
import com.prironor.main.moduleleadergroup.contract.AddLeaderGroupContract;
import com.prironor.main.moduleleadergroup.entity.bean.LoaderGroupAddLeaderBean;
import com.prironor.main.moduleleadergroup.entity.bean.LoaderGroupAddUserBean;
import com.prironor.main.moduleleadergroup.entity.bean.LoaderGroupBean;
import com.prironor.main.moduleleadergroup.entity.param.LoaderGroupAddParam;

import java.util.List;
import java.util.Map;

public class AddLeaderGroupPresenter extends BasePresenter<AddLeaderGroupContract.View>
        implements AddLeaderGroupContract.Presenter {

    /**
     * Kept apart from any view held by BasePresenter, and every call below goes through this
     * field, so the constructor argument must be the live view.
     */
    private AddLeaderGroupContract.View mView;

    public AddLeaderGroupPresenter(AddLeaderGroupContract.View view) {
        this.mView = view;
    }

    @Override
    public void selectLoaderGroupByGroupId(String groupId) {

        // Fetches one group by id and passes its rows, a single LoaderGroupBean, to showInfo.
        addSubscribe(
                RetrofitUtil.init()
                        .create(LeaderGroupService.class)
                        .selectLoaderGroupByGroupId(groupId)
                        .compose(RxObservableUtil.rxHttp())
                        .subscribeWith(new BaseObserver<BaseResponse<LoaderGroupBean>>(mView) {
                            @Override
                            public void onNext(BaseResponse<LoaderGroupBean> bean) {
                                // The outer-class qualifier makes sure the presenter's mView is
                                // used even if BaseObserver declares a member with the same name.
                                AddLeaderGroupPresenter.this.mView.showInfo(bean.getRows());
                            }
                        })
        );

    }

    @Override
    public void selectEmployeeList() {

        // Requests employees with the fixed arguments 1 and 100000 and hands the whole returned
        // list to setLeaderList in one call.
        addSubscribe(
                RetrofitUtil.init()
                        .create(LeaderGroupService.class)
                        .selectEmployeesByConditions(1, 100000)
                        .compose(RxObservableUtil.rxHttp())
                        .subscribeWith(new BaseObserver<BaseResponse<List<LoaderGroupAddLeaderBean>>>(mView) {
                            @Override
                            public void onNext(BaseResponse<List<LoaderGroupAddLeaderBean>> bean) {
                                AddLeaderGroupPresenter.this.mView.setLeaderList(bean.getRows());
                            }
                        })
        );

    }

    @Override
    public void selectUserList() {

        // Takes no parameters; every entry returned by selectLoaderAll goes to setUserList.
        addSubscribe(
                RetrofitUtil.init()
                        .create(LeaderGroupService.class)
                        .selectLoaderAll()
                        .compose(RxObservableUtil.rxHttp())
                        .subscribeWith(new BaseObserver<BaseResponse<List<LoaderGroupAddUserBean>>>(mView) {
                            @Override
                            public void onNext(BaseResponse<List<LoaderGroupAddUserBean>> bean) {
                                AddLeaderGroupPresenter.this.mView.setUserList(bean.getRows());
                            }
                        })
        );

    }

    @Override
    public void addLoaderGroup() {

        // The view supplies the current form contents. They are converted here into a Map of
        // String to String, so the service receives flat string fields.
        LoaderGroupAddParam param = mView.getLeaderGroupAddParam();
        Map<String, String> map;
        try {
            map = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询参数异常");
            return;
        }

        addSubscribe(
                RetrofitUtil.init()
                        .create(LeaderGroupService.class)
                        .addLoaderGroup(map)
                        .compose(RxObservableUtil.rxHttp())
                        .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                            @Override
                            public void onNext(BaseResponse<Object> bean) {
                                // The server message is shown first, and only then is the view
                                // told of success; neither step runs if the request fails.
                                ToastUtil.showToast(bean.getMsg());
                                AddLeaderGroupPresenter.this.mView.success();
                            }
                        })
        );

    }

    @Override
    public void editLoaderGroup() {

        // Same flow as addLoaderGroup, reading the same param from the view, but the map goes to
        // editLoaderGroup. Whether an entry is added or edited depends only on which of the two
        // methods the view calls.
        LoaderGroupAddParam param = mView.getLeaderGroupAddParam();
        Map<String, String> map;
        try {
            map = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询参数异常");
            return;
        }

        addSubscribe(
                RetrofitUtil.init()
                        .create(LeaderGroupService.class)
                        .editLoaderGroup(map)
                        .compose(RxObservableUtil.rxHttp())
                        .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                            @Override
                            public void onNext(BaseResponse<Object> bean) {
                                ToastUtil.showToast(bean.getMsg());
                                AddLeaderGroupPresenter.this.mView.success();
                            }
                        })
        );

    }

}
