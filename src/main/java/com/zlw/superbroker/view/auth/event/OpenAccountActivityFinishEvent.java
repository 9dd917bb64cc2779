/*
 * Holds one string bc, fixed by the constructor and exposed only through getBc.
 */
package com.zlw.superbroker.view.auth.event;

/**
 * 开户结束
 */

public class OpenAccountActivityFinishEvent {

  private String bc;

  public OpenAccountActivityFinishEvent(String bc) {
    this.bc = bc;
  }

  public String getBc() {
    return bc;
  }
}
