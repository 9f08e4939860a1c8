/*
 * Wraps the list of pairing results as one response object.
 */
package com.daldarix.app.data.entity.live;

import java.util.List;

public class RoomMakePairResultEntity {
    public List<LiveCpPairEntity> pairResult; //店员撮Cp的结果
}
