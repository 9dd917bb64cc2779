/*
 * Plain data holder for one row of MyFacadeRecycleAdapter: a title, a drawable resource id the
 * adapter shows as the icon, and a badge count.
 */
package com.zlw.superbroker.view.me.view;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MyFacadeItem implements MultiItemEntity {
    public String title;

    public int badgeCount;

    public int icon;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    @Override
    public int getItemType() {
        // Always 0, so every item is treated as the same view type.
        return 0;
    }
}
