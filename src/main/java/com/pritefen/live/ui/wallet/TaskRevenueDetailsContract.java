/*
 * Pairs a presenter that requests an account's task revenue details with a view that is told when
 * they arrive.
 */
package com.pritefen.live.ui.wallet;

import com.pritefen.live.ui.BasePresenter;

public class TaskRevenueDetailsContract {
    public interface Presenter extends BasePresenter {
        void getTaskRevenueDetailsInfo(String accountId);

    }

    public interface View {
        void completeTaskRevenueDetailsInfo();
    }
}
