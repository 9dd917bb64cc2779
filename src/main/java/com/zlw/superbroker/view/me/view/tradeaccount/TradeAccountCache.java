/*
 * Holds the account rows in one static list shared by every caller: setAccountInfo fills it,
 * initAdapter reads it and onDestroy releases it.
 */
package com.zlw.superbroker.view.me.view.tradeaccount;

import java.util.ArrayList;
import java.util.List;

public class TradeAccountCache {
    private static List<TradeAccountItem> items;

    public static void add(TradeAccountItem item){
        // Created lazily, so the list stays null until the first add after a clear or release.
        if(items==null){
            items=new ArrayList<>();
        }
        items.add(item);
    }

    /**
     * 第一次进入交易账户列表时items=null;
     */
    public static void clearItems(){
        items=null;
    }

    public static List<TradeAccountItem> getItems(){
        for(int i=0;items!=null&&i<items.size();i++){
            if(items.get(i).getItemType()==1){
            }
        }
        return items;
    }

    /**
     * 手动释放缓存
     */
    public static void releaseCache(){
        if(items!=null){
            items =null;
        }
    }
}
