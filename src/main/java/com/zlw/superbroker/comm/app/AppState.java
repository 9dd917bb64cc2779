/*
 * Process-wide mutable state in static fields: network and reconnect flags, and the screen size in
 * pixels. Values last only as long as the process.
 */
package com.zlw.superbroker.comm.app;

/**
 * 运行时状态
 */
public class AppState {

    /**
     * 网络及重连
     */
    public static class AppStateFlags {
        /**
         * Starts true, so code reads the network as available until something sets it otherwise.
         */
        public static boolean networkAvailable = true;
        public static String networkName;
        /**
         * 连接失败后是否立即重连
         */
        public static boolean reconnectEnabled;
        public static boolean retryOnFailure;
    }

    public static class Flags {
        /**
         * 连接失败后是否立即重连
         */
        public static boolean reconnectOnFailure;
    }

    /**
     * 屏幕尺寸(像素)
     */
    public static class ScreenSettings {

        /**
         * Zero until setWidth and setHeight are called.
         */
        private static int width;
        private static int height;

        public static int getWidth() {
            return width;
        }

        /**
         * Returns the same field as getWidth.
         */
        public static int getScreenWidth() {
            return width;
        }

        public static void setWidth(int width) {
            ScreenSettings.width = width;
        }

        public static void setHeight(int height) {
            ScreenSettings.height = height;
        }
    }
}
