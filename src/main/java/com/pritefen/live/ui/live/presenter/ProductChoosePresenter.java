/*
 * Fetches the product selection list with an empty request body and reports it to its view. The
 * constructor registers the presenter with the view, and the view also goes in as the request tag,
 * which detach hands to RequestHandler.cancalTag.
 */
package com.pritefen.live.ui.live.presenter;

import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqNullEntity;
import com.pritefen.live.protocol.entity.resp.RespProductChooseEntity;
import com.pritefen.live.ui.live.contract.ProductChooseContract;

public class ProductChoosePresenter implements ProductChooseContract.Presenter {

    private final String TAG = ProductChoosePresenter.class.getSimpleName();

    private ProductChooseContract.View view;

    public ProductChoosePresenter(ProductChooseContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void detach() {
        RequestHandler.cancalTag(view);
    }

    @Override
    public void getProductChooseList() {
        RequestHandler.getProductChooseListData(new ReqNullEntity(), new HttpTaskListener<RespProductChooseEntity>(RespProductChooseEntity.class) {
            @Override
            public void onResponse(RespProductChooseEntity result, ResponseStatus status) {
                // result.data is delivered only when the status succeeded and the code equals
                // Constants.COMPLETE. A failed status and a non-complete code both end in the same
                // message and error view, so the two branches differ only in which check failed.
                if (ResponseStatus.isSucceed(status)) {
                    if (result.code == Constants.COMPLETE) {
                        view.completeProductChooseList(result.data, status);
                    } else {
                        view.showMessage(result.msg);
                        view.showErrorView();
                    }
                } else {
                    view.showMessage(result.msg);
                    view.showErrorView();
                }
            }
        }, view);
    }

    @Override
    public void start() {

    }
}
