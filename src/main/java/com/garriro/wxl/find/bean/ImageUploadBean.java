package com.garriro.wxl.find.bean;

/**
 * One picture of an upload: the local file to send (localUrl), the server's address of it once uploaded
 * (fileUrl, from common/uploadFile data.list[]), or the resource of the "add a photo" cell (resourceId).
 */
public class ImageUploadBean {
    private String localUrl;
    private String fileUrl;
    private int resourceId;

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }
}
