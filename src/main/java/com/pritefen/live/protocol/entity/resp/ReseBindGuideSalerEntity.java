/*
 * Guide-saler binding response whose static data entity declares no fields.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;

public class ReseBindGuideSalerEntity extends BaseResp implements Serializable {

    public Entity data;

    public static class Entity {
    }
}
