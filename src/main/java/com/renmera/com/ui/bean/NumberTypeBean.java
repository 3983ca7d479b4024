/*
 * The data field is a plain list of counts, with a status code and no other fields.
 */
package com.renmera.com.ui.bean;

import java.util.List;

/**
 * Group sizes that have templates.
 */
public class NumberTypeBean {

    private int code;
    private List<Integer> data;

    public int getCode() {
        return code;
    }

    public List<Integer> getData() {
        return data;
    }
}
