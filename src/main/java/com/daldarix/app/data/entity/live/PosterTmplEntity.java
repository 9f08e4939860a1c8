/*
 * One poster template record with ids, title, cover, status and a selection flag.
 */
package com.daldarix.app.data.entity.live;

public class PosterTmplEntity {

    public long id;
    public long resId;
    public String title;
    public String coverUrl;
    public int status;
    public boolean isSelected;

}
