/*
 * Holds a mini program link in jsAppUrl; unlike most responses here, it does not extend BaseResp.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespSubjectMiniProgramEntity {

    public SubjectMiniProgramEntity data;


    public class SubjectMiniProgramEntity {

        public String jsAppUrl;

    }
}
