/*
 * Splits adding a voyage between a view and a presenter. The view supplies the form as
 * AddVoyageParam and receives truck and driver details. The presenter saves the voyage and looks
 * up those details.
 */
package com.prironor.main.modulevoyageload.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.DriverBean;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.main.modulevoyageload.entity.param.AddVoyageParam;

/**
 * 新建车次。车牌可输入、选择或扫描车辆唯一标识，选中车牌或驾驶员时带出驾驶员和手机号。
 */
public interface VoyageAddContract {

    interface Presenter extends IBasePresenter<View> {
        /**
         * Takes no arguments; the presenter reads the form from addVoyageParam on the view at call
         * time.
         */
        void addVoyage();

        void getDriverAndDriverMobileByTruckCode(String truckCode);

        void getDriverMobile(String driverName);

        void selectVoyageByBarcodeNo(String barcodeNo);
    }

    interface View extends IBaseView {
        AddVoyageParam addVoyageParam();

        void setViewDriverMobile(DriverBean driverBean);

        void setViewDriverAndDriverMobile(String driverName, String driverMobile);

        void setViewTruckAndDriver(TruckBean truckBean);
    }
}
