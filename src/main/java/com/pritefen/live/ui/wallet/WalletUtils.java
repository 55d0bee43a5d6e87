/*
 * Sends a tapped wallet entry to a detail screen chosen by its change type, passing on the type
 * and the account ID: types 1, 2, 3 and 6 open revenue details, 4 and 5 the withdrawal screen, 9
 * and 10 shop details, and 11 task rewards. Any other value does nothing.
 */
package com.pritefen.live.ui.wallet;

import com.pritefen.live.AppContext;

public class WalletUtils {
    public static void dealItemClick(int changeType, String accountId) {
        switch (changeType) {
            case 1:
            case 2:
            case 3:
            case 6:
                RevenueDetailsActivity.gotoActivity(AppContext.getApp(), changeType, accountId);
                break;

            case 4:
            case 5:
                WalletWithdrawActivity.gotoActivity(AppContext.getApp(), changeType, accountId);
                break;
            case 9:
            case 10:
                // Only this route starts from the current activity rather than the application
                // context.
                ShopDetailActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), changeType, accountId);
                break;
            case 11://任务奖励
                TaskRewardActivity.gotoActivity(AppContext.getApp(), accountId);
                break;

        }
    }
}
