/*
 * Collects the fields of a recommendation form and turns them into its request object. builder
 * copies each field across, and it replaces the three-part address with one city string made by
 * builderCity.
 */
package com.pritefen.live.protocol.entity;

import com.pritefen.live.protocol.entity.reqeust.BaseRequestEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqRecommendPostEntity;

public class RecommendInfoEntity extends BaseRequestEntity {

   public String recommendid;
   public String username;
   public String gender;
   public String job;
   public String knowwe;
   public String medesc;
   public String wxid;
   public String master;
   /**
    * Has three fixed slots, which builderCity joins into the request's city value.
    */
   public String[] address = new String[3];
   public String experience;

   public ReqRecommendPostEntity builder(){
       ReqRecommendPostEntity entity = new ReqRecommendPostEntity();
       entity.recommendid = recommendid;
       entity.username = username;
       entity.gender = gender;
       entity.job = job;
       entity.knowwe = knowwe;
       entity.medesc = medesc;
       entity.wxid = wxid;
       entity.master = master;
       entity.city = builderCity();
       entity.experience = experience;
       return entity;
   }

   /**
    * Joins the address parts in array order with no separator. Example: {"A","B","C"} gives "ABC".
    */
   public String builderCity(){
       StringBuffer sb = new StringBuffer();
       for(String v : address){
           sb.append(v);

       }
       return sb.toString();
   }
}
