/*
 * Empty marker type with only a no-argument constructor and no state.
 */
package com.zlw.superbroker.view.auth.event;

public class LoginOutEvent {
  public LoginOutEvent() {
  }
}
