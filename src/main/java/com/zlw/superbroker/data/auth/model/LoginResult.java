package com.zlw.superbroker.data.auth.model;

/**
 * Response of the old login call; the app now reads logins as LoginResultV2.
 */
public class LoginResult {
}
