package com.zlw.superbroker.data.auth.model;

/**
 * Common base of the gateway's result models.
 */
public class ServiceResult {
}
