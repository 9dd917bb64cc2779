/*
 * Wraps an OptionalModel with a selected flag. The flag starts false and changes only through
 * setSelected. The model is set once, in the constructor.
 */
package com.zlw.superbroker.view.price.view.optional.item;

import com.zlw.superbroker.data.price.model.OptionalModel;

/**
 * 自选 Item 类
 */
public class OptionalItem {
    private boolean selected = false;       // 是否选中
    private OptionalModel model;            // 基础数据

    public OptionalItem(OptionalModel model) {
        this.model = model;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public OptionalModel getModel() {
        return model;
    }
}
