/*
 * Pairs the team screen's view interface with its presenter interface: the presenter methods start
 * loads for the monthly bill, team list, team details, team user info and the team amount, and the
 * view methods receive each result. The three list results also carry isStart and hasMore so the
 * view can tell a first page from a continuation.
 */
package com.pritefen.live.ui.team;

import com.pritefen.live.protocol.entity.resp.RespMyTemamountEntity;
import com.pritefen.live.protocol.entity.resp.RespRecommendMonthiEntity;
import com.pritefen.live.protocol.entity.resp.RespTeamDetailsEntity;
import com.pritefen.live.protocol.entity.resp.RespTeamUserInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespTeamsEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

public class TeamContract {
    /**
     * Each method receives the unwrapped payload for one presenter request, either an inner entity
     * or, for completeGetTeams, the whole response.
     */
    public interface View extends BaseView<Presenter> {
        void completeTeamBillMonth(boolean isStart, boolean hasMore, RespRecommendMonthiEntity.RecommendMonthiEntity recommendMonthiEntity);
        void completeGetTeams(boolean isStart, boolean hasMore, RespTeamsEntity teamsEntity);
        void completeTeamDetails(boolean isStart, boolean hasMore, RespTeamDetailsEntity.TeamDetailsEntity teamsEntity);
        void completeTeamUser(RespTeamUserInfoEntity.TeamUserEntity teamUserEntity);
        void completeMyteamAmount(RespMyTemamountEntity.TemamountEntity temamountEntity);
    }

    /**
     * getTeams and getTeamDetails take an isStart flag, matching the isStart parameter on their
     * view callbacks.
     */
    public interface Presenter extends BasePresenter {
        void recommendmonthlist(String userId);
        void getTeams(boolean isStart, int code, String bestir, String status);
        void getTeamDetails(String month, String userId, boolean isStart);
        void getTeamDetailsUerInfo(String team_master_id);
        void getMyteamAmount();
    }
}
