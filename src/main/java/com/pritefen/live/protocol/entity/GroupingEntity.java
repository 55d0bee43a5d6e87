/*
 * Plain holder of four strings, k, v, amount and type, all set through the single constructor.
 */
package com.pritefen.live.protocol.entity;

public class GroupingEntity {
    public String k;
    public String v;
    public String amount;
    public String  type;

    public GroupingEntity(String k, String v, String amount, String type) {
        this.k = k;
        this.v = v;
        this.amount = amount;
        this.type = type;
    }
}
