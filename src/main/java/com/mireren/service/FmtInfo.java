/*
 * Holds one video format: size, frame rate, format code, name, video type code and quality, all
 * fixed at construction and read through getters. Equality and hashing use only the format code,
 * so formats that differ only in size or rate count as one entry in sets and maps.
 */
package com.mireren.service;

import java.io.Serializable;

public class FmtInfo implements Serializable {
    private String fmtName;
    private int height;
    private int width;
    private int frameHz;
    private int fmt;
    private int videoType;
    private int quality;
    private static final long serialVersionUID = 8588583978885003857L;

    // 构造函数
    public FmtInfo(int maxheight, int maxwidth, int nfmt, String nfmtName, int nvideoType, int nmaxframeHz, int nquality) {
        super();
        // Parameters come in height-then-width order, so callers must pass height first.
        width = maxwidth;
        height = maxheight;
        fmt = nfmt;
        frameHz = nmaxframeHz;
        fmtName = nfmtName;
        videoType = nvideoType;
        quality = nquality;
    }

    // 判断分辨率是否可用
    public Boolean IsValid() {
        // A zero in either dimension marks the format unusable, e.g. 1920 by 0 is invalid;
        // negative sizes still pass.
        return (height == 0 || width == 0) ? false : true;
    }

    public int GetHeight() {
        return height;
    }

    public int GetWidth() {
        return width;
    }

    public int GetHz() {
        return frameHz;
    }

    public int GetFmt() {
        return fmt;
    }

    public String GetFmtName() {
        return fmtName;
    }


    public int GetVideoType() {
        return videoType;
    }

    public String GetVideoTypeName() {

        String vtypename = "";
        // Only the five listed codes get a name; any other code returns the error text, never
        // null.
        switch (videoType) {
            case 0xD0:
                vtypename = "AHD";
                break;
            case 0xD1:
                vtypename = "CVI";
                break;
            case 0xD2:
                vtypename = "TVI";
                break;
            case 0xD3:
                vtypename = "SDI";
                break;
            case 0xD4:
                vtypename = "HDMI";
                break;
            default:
                vtypename = "ERROR TYPE !";
                break;

        }
        return vtypename;

    }

    public int GetQuality() {
        return quality;
    }


    /**
     * Equality looks only at fmt, and so does hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof FmtInfo) {
            FmtInfo fmtInfo = (FmtInfo) obj;
            if (fmt == fmtInfo.GetFmt())
                return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        return fmt;
    }
}
