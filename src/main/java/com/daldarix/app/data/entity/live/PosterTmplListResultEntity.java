/*
 * Response wrapper holding a list of poster templates.
 */
package com.daldarix.app.data.entity.live;

import java.util.List;

public class PosterTmplListResultEntity {

    public List<PosterTmplEntity> list;
}
