package com.zlw.superbroker.data.auth.request;

/**
 * Body of the H5 user_login call (not sent by the app itself).
 */
public class H5LoginRequest {
}
