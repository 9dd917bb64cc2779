package com.zlw.superbroker.live.module;

/**
 * Module of the live screens. Its presenters have injectable constructors, so it provides nothing
 * itself; LiveDetailActivity also posts an instance on the bus when leaving a screen that is not
 * playing.
 */
public class LiveModule {
}
