/*
 * Pairs the person home screen with its presenter: the presenter fetches the top header for a user
 * id, and the view receives the resulting entity together with its response status.
 */
package com.pritefen.live.ui.mypage.contract;

import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.resp.RespPersonHomeTopEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

public class PersonHomeContract {

  public interface View extends BaseView<Presenter> {

    /**
     * The entity and the status arrive together, so the view can check the status before using the
     * entity.
     */
    void completePersonHomeTopHeader(RespPersonHomeTopEntity respPersonHomeTopEntity,ResponseStatus responseStatus);
  }

  public interface Presenter extends BasePresenter {
    void getPersonHomeTopHeader(String userId);
  }
}
