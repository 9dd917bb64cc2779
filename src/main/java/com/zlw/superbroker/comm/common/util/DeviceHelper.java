package com.zlw.superbroker.comm.common.util;

import com.zlw.superbroker.comm.common.AppConfig;

/**
 * Device identity; DeviceInfo is AppConfig.DeviceInfo under this name.
 */
public class DeviceHelper {

    public static class DeviceInfo extends AppConfig.DeviceInfo {
    }
}
