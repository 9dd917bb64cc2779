/*
 * Payload-free marker; LiveDetailActivity shows its play button when it receives one.
 */
package com.zlw.superbroker.live.player.events;

public class PausedEvent {
}
