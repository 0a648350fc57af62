/*
 * Backs the leader group list screen: it loads the groups that match the view's query and deletes
 * single groups. selectLoaderGroupList reads the query from the view, flattens it into a string
 * map, and passes both the rows and the total count to setList. deleteLoaderGroup removes one
 * group by id and then tells the view through notifyData. Both use the same Retrofit and RxJava
 * chain with a BaseObserver bound to the view, and both register the subscription through
 * addSubscribe.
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
import com.prironor.main.moduleleadergroup.contract.LeaderGroupContract;
import com.prironor.main.moduleleadergroup.entity.bean.LoaderGroupBean;
import com.prironor.main.moduleleadergroup.entity.param.LoaderGroupQueryParam;

import java.util.List;
import java.util.Map;

public class LeaderGroupPresenter extends BasePresenter<LeaderGroupContract.View>
        implements LeaderGroupContract.Presenter {

    private LeaderGroupContract.View mView;

    public LeaderGroupPresenter(LeaderGroupContract.View view) {
        this.mView = view;
    }

    @Override
    public void selectLoaderGroupList() {

        // If ConvertMapUtils throws, a toast is shown and the method returns before any request.
        // In that case neither setList nor endRefreshing is called.
        LoaderGroupQueryParam param = mView.getQueryParam();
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
                        .selectLoaderGroupList(map)
                        .compose(RxObservableUtil.rxHttp())
                        .subscribeWith(new BaseObserver<BaseResponse<List<LoaderGroupBean>>>(mView) {
                            @Override
                            public void onNext(BaseResponse<List<LoaderGroupBean>> bean) {
                                // The total is passed alongside the rows, so the view has the
                                // overall record count as well as the rows in this response.
                                LeaderGroupPresenter.this.mView.setList(bean.getRows(), bean.getTotal());
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                LeaderGroupPresenter.this.mView.endRefreshing();
                            }
                        })
        );

    }

    @Override
    public void deleteLoaderGroup(String groupId) {

        addSubscribe(
                RetrofitUtil.init()
                        .create(LeaderGroupService.class)
                        .deleteLoaderGroup(groupId)
                        .compose(RxObservableUtil.rxHttp())
                        .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                            @Override
                            public void onNext(BaseResponse<Object> bean) {
                                // Shows the server message, then notifies the view that the data
                                // changed; neither step runs when the delete request fails.
                                ToastUtil.showToast(bean.getMsg());
                                LeaderGroupPresenter.this.mView.notifyData();
                            }
                        })
        );

    }


}
