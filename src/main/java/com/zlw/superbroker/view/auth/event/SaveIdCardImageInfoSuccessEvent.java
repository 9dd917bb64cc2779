/*
 * Holds no state; its class is the only information carried.
 */
package com.zlw.superbroker.view.auth.event;

/**
 * 上传认证图片，审核成功后发送此类
 */

public class SaveIdCardImageInfoSuccessEvent {
  public SaveIdCardImageInfoSuccessEvent() {
  }
}
