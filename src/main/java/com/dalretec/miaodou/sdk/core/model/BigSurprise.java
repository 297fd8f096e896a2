package com.dalretec.miaodou.sdk.core.model;

/**
 * A promotion the SDK server may attach to an opening.
 */
public class BigSurprise {
    public String title;
    public String content;
    public String url;
}
