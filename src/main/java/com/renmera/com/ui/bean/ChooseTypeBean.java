package com.renmera.com.ui.bean;

/**
 * A cell of the group-photo type grid; the cell shows only its position.
 */
public class ChooseTypeBean {
}
