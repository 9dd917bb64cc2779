/*
 * Marker interface with no methods, used as the upper bound for a presenter's view type.
 */
package com.zlw.superbroker.base.view;

public interface BaseView {
}
