/*
 * Row type derived from HomeBean that declares no extra fields.
 */
package com.pritefen.live.protocol.entity.resp;

public class SubjectLiveImageEntity extends HomeBean {

}
