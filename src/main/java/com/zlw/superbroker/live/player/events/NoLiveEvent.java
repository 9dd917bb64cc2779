/*
 * Payload-free marker; LiveDetailActivity shows its no-live panel when it receives one.
 */
package com.zlw.superbroker.live.player.events;

public class NoLiveEvent {
}
