/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.zlw.superbroker.data.auth.model;

public class QueryTradePwdResult {
}
