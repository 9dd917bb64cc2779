/*
 * Has no fields, so an instance carries only its type.
 */
package com.zlw.superbroker.base.event;

public class CrashEvent {

}
