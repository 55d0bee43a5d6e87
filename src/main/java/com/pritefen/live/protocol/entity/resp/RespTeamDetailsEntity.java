/*
 * Holds team commission details and turns them into display rows. TeamDetailsEntity lists
 * DetailsEntity entries, each with a date, a total amount and a list of Merchtype lines; builder
 * walks them in order and emits one TeamDetailsShowEntity per Merchtype. Of the nested types, only
 * TeamDetailsShowEntity is static, so it alone can be created without an enclosing instance.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.ArrayList;
import java.util.List;

public class RespTeamDetailsEntity extends BaseResp {

    public TeamDetailsEntity data;

    // Flattens each detail's merchtypes into rows; only the last row of a detail carries its date and total
    public static List<TeamDetailsShowEntity> builder(TeamDetailsEntity teamDetailsEntity){
        // Rows keep input order: all lines of the first detail, then those of the next.
        List<TeamDetailsShowEntity> data = new ArrayList<>();
        // A null teamDetailsEntity, or a null data or merchtypes list, throws
        // NullPointerException; an empty merchtypes list yields no row, so that detail's date and
        // total never appear.
        for (DetailsEntity detailsData : teamDetailsEntity.data){
            List<Merchtype> merchtypes = detailsData.merchtypes;
            for (int i=0; i<merchtypes.size();i++){
                TeamDetailsShowEntity show = new TeamDetailsShowEntity();
                Merchtype merchtype = merchtypes.get(i);
                show.title = merchtype.title;
                // The row holds the same merchtype list object as the source line; it is not
                // copied.
                show.merchtype = merchtype.merchtype;
                show.amount = merchtype.amount;
                show.teambrokerage = merchtype.teambrokerage;
                show.brokerage = merchtype.brokerage;
                // For a detail with three merchtypes, rows 0 and 1 get an empty dateline and
                // total, and row 2 gets the detail's dateline and amount.
                if (i==merchtypes.size()-1){
                    show.dateline = detailsData.dateline;
                    show.total = detailsData.amount;
                }else {
                    show.dateline = "";
                    show.total = "";
                }
                data.add(show);
            }
        }
        return data;
    }



    public class TeamDetailsEntity {

        public int total;
        public List<DetailsEntity> data;

    }

    public class DetailsEntity {
        public String avatra;
        public String dateline;
        public String nickname;
        public String amount;
        public List<Merchtype> merchtypes;

    }

    public class Merchtype {

        public String merchtypecontent;
        public String brokerage;
        public String quantity;
        public String twobrokerage;
        public String title;
        public String teambrokerage;
        public String amount;
        public List<MerchtypeEntity> merchtype;
    }

    public static class TeamDetailsShowEntity{
        public String dateline;
        public String title;
        public String total;
        public String amount;
        public List<MerchtypeEntity> merchtype;
        public String brokerage;
        public String teambrokerage;
    }
    public class MerchtypeEntity {

        public String merchtypecontent;
        public String quantity;
    }

}
