/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib.entity.LocalMedia), written from the
 * app's calls (getPath, getCompressPath, isCompressed, getPictureType): one picked media file.
 * The setters let a picker result (or a test) describe the file.
 */
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private String path;
    private String compressPath;
    private boolean compressed;
    /**
     * MIME type such as "image/jpeg", "video/mp4" or "audio/mpeg".
     */
    private String pictureType;

    public LocalMedia() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }
}
