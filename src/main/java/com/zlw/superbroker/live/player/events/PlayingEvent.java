/*
 * Payload-free marker; LiveDetailActivity hides its play button when it receives one.
 */
package com.zlw.superbroker.live.player.events;

public class PlayingEvent {
}
