/*
 * Describes cart discount state: the promotion's rules, the tiers already reached, and the amount
 * still needed toward the next tier, with all amounts kept as strings.
 */
package com.pritefen.live.protocol.entity.resp;

import com.pritefen.live.protocol.entity.ShoppingCartOrderEntity;

import java.util.List;

/**
 * 购物车满减信息
 */
public class RespCarPromoteEntity extends BaseResp {
	public Promote data;

	/**
	 * One reached tier, pairing the amount that reached it with the rule it hit.
	 */
	public class Rules {
		public String hit_target_amount;//: "140"
		public ShoppingCartOrderEntity.PromoteRules hit_target_rules;//: {
		public String promote_rules_type;//": "2"
	}

	public class Promote{
		public List<ShoppingCartOrderEntity.PromoteRules> promote_rules;//" : [
		public String promote_id;//": "1",
		/**
		 * Several tiers can be reached at once, so each reached tier gets its own entry here.
		 */
		public List<Rules> hit_target_rules_list;//" : [
		public String about_target_amount;//": "80.00",
		public String promote_name;//": "购物车修改满120减15",
		public String promote_rules_type;//": "1"
		public String hit_target_amount;//" : "0.00",
		public ShoppingCartOrderEntity.PromoteRules hit_target_rules;//: {
		public ShoppingCartOrderEntity.PromoteRules about_target_rules;//: {

	}

}
