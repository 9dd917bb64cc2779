/*
 * Empty prompt base that fragments extend as a type.
 */
package com.zlw.superbroker.base.view;

public abstract class BasePromptFragment extends BaseDataFragment {
}
