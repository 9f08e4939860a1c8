/*
 * Holds a poster resource id plus a string-to-string map of source data values.
 */
package com.daldarix.app.data.entity.live;

import java.util.HashMap;

public class PosterSourceDataResultEntity {

    public long posterResId;
    public HashMap<String, String> sourceData;
}
