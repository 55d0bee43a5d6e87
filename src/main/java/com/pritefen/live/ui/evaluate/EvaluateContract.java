/*
 * Pairs a view with a presenter for the order evaluation and share screens. The presenter takes
 * requests to fetch evaluation details, submit an evaluation, fetch share data and change share
 * settings. The view receives each outcome through a matching complete callback, and it also gets
 * progress and failure callbacks for a video upload. Activities implement View and create their
 * own presenter.
 */
package com.pritefen.live.ui.evaluate;

import com.pritefen.live.protocol.entity.ReqShareOrderEvaluateSettingEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqOrderShareEntity;
import com.pritefen.live.protocol.entity.resp.ReseShareorderEvaluationSettingEntity;
import com.pritefen.live.protocol.entity.resp.RespCommitEvaluateInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespEvaluateDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespOderShareEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

import java.util.List;

public class EvaluateContract {

    /**
     * Each complete callback receives the response entity for the Presenter request of the same
     * kind. The upload callbacks report video progress as an int, signal completion and signal
     * failure.
     */
    public interface View extends BaseView<Presenter> {

        void completeEvaluateInfo(RespEvaluateDetailEntity entity);

        void completeCommitInfo(RespCommitEvaluateInfoEntity entity);

        void completeUpLoadVideoProgress();

        void updateUpLoadVideoProgress(int process);

        void upLoadVideoFailure();

        void completeOrderShare(RespOderShareEntity entity);

        void completeShareorderEvaluationSetting(ReseShareorderEvaluationSettingEntity entity);
    }

    public interface Presenter extends BasePresenter {

        void getEvaluateInfo(String orderId, String merchandiseId, String comefromType);

        void commitInfo(String orderId, String erId, List<String> image, String content, String aor, String shareComment, int position);

        void orderShare(ReqOrderShareEntity reqOrderCodeEntity);

        void shareorderEvaluationSetting(ReqShareOrderEvaluateSettingEntity entity);

    }
}
