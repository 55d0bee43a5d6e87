/*
 * Pairs the wallet screen's view and presenter. The presenter loads a summary and pages of
 * history, and reports each back through the view's two completion callbacks, where isRefresh
 * tells whether a page replaces or extends the shown items.
 */
package com.pritefen.live.ui.wallet;

import com.pritefen.live.protocol.entity.resp.RespWalletDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespWalletSummaryEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

public class WalletContract {

    public interface View extends BaseView<Presenter> {

        public void completeWalletSummary(final boolean isRefresh, RespWalletSummaryEntity.WalletSummary walletSummary);

        public void completeWalletInfoList(final boolean isRefresh, boolean hasMore, boolean isEmpty, RespWalletDetailEntity.WalletDetail walletItemEntity);
    }

    public interface Presenter extends BasePresenter {
        public void loadWalletSummary();
        public void loadWalletInfolist(final boolean isRefresh);

    }
}
