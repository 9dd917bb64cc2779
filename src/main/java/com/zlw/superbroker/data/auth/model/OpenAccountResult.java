/*
 * Wraps a list of OpenAccountModel entries, a nested type that declares no fields of its own.
 */
package com.zlw.superbroker.data.auth.model;

import java.util.List;

public class OpenAccountResult {

    private List<OpenAccountModel> data;

    public List<OpenAccountModel> getData() {
        return data;
    }

    public static class OpenAccountModel {
    }
}
