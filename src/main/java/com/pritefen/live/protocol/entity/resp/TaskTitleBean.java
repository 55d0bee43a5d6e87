/*
 * Task title row; only title is set by the constructor, others default.
 */
package com.pritefen.live.protocol.entity.resp;

public class TaskTitleBean {
    public TaskTitleBean(String title){
        this.title = title;
    }
    public String id;
    public String task;
    public String title;
    public int status;
    public String award;
}
