package com.zlw.superbroker.data.auth.request;

/**
 * Body of the old login calls; the app now logs in with LoginRequestV3.
 */
public class LoginRequest {
}
