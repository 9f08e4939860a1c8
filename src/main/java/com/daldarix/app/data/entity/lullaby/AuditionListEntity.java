/*
 * Wraps a list of auditions as one response object.
 */
package com.daldarix.app.data.entity.lullaby;

import java.util.List;

public class AuditionListEntity {
    public List<AuditionEntity> list;
}
