/*
 * Request item for one cart variant. Its merchtypeid and a selected action code are both given to
 * the constructor.
 */
package com.pritefen.live.protocol.entity;

public class ShoppingDeleteOpertaionEntity {
    public ShoppingDeleteOpertaionEntity(String merchtypeid,String selected){
        this.merchtypeid = merchtypeid;
        this.selected = selected;
    }
    public String merchtypeid;
    /*
     * 1选中
	 * 2未选中
	 * 3从购物车删除
     * */
    public String selected;
}
